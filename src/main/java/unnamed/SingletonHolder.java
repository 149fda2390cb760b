/*
 * Builds its one shared instance when the class is first initialized.
 */
package unnamed;

public final class SingletonHolder {
    public static final SingletonHolder instance;
    public static int instanceCount;

    static {
        SingletonHolder holder = new SingletonHolder();
        instance = holder;
    }
}
