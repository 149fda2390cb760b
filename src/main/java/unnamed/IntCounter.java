/*
 * Abstract tagged integer count; increment reads the count and stores it plus one through the
 * abstract getter and setter.
 */
package unnamed;

public abstract class IntCounter {
    public abstract int getCount();

    public abstract void setCount(int i);

    public abstract Object getTag();

    public static void increment(IntCounter mutableState) {
        mutableState.setCount(mutableState.getCount() + 1);
    }
}
