/*
 * Holds fixed toolbar sizes: three int values, one float item height and one shared rounded shape
 * with a 3.0 corner. All of them are set once, when the class loads.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;

public abstract class ToolbarDimens {

    public static final int defaultPadding;

    public static final float itemHeight;

    public static final int headerHeight;

    public static final int labelSize;

    public static final RoundedCornerShape cornerShape = RoundedShapes.of(3.0F);

    static {
        defaultPadding = 35;
        itemHeight = 48.0F;
        headerHeight = 26;
        labelSize = 15;
    }
}
