/*
 * Fixed size constants set in a static initializer. Reading DebugFlags.current first makes that
 * class initialize before these values are assigned.
 */
package unnamed;

public abstract class SizeConstants {
    public static final int iconSize;
    public static final int labelSize;
    public static final int spacing;
    public static final float itemSize;
    public static final int smallIconSize;
    public static final int largeIconSize;

    static {
        DebugFlag flag = DebugFlags.current;
        iconSize = 26;
        labelSize = 18;
        spacing = 10;
        itemSize = 40f;
        smallIconSize = 18;
        largeIconSize = 19;
    }
}
