/*
 * Holds one static r71, built at class load from new yg4((byte) 13) and the byte 1.
 */
package unnamed;

public abstract class ThemeDefaults {
    public static final r71 LocalDefaultColors;

    static {
        yg4 defaultFactory = new yg4((byte) 13);
        LocalDefaultColors = new r71(defaultFactory, (byte) 1);
    }
}
