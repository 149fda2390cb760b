package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/**
 * Row and column arrangements under the names the app's compiled layouts read them by: rows lay
 * out from the start, columns from the top, unless a call names another.
 */
public final class Arrangements {
    public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical TOP = top;
    public static final Arrangement.Vertical columnArrangement = top;
    public static final Arrangement.Vertical COLUMN_ARRANGEMENT = top;
    public static final Arrangement.Vertical defaultColumn = top;
    public static final Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal START = start;
    public static final Arrangement.Horizontal rowArrangement = start;
    public static final Arrangement.Horizontal defaultRow = start;
    public static final Arrangement.Horizontal horizontal = start;
    public static final Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
    public static final Arrangement.HorizontalOrVertical SPACE_BETWEEN = spaceBetween;
    public static final Arrangement.HorizontalOrVertical center = Arrangement.INSTANCE.getCenter();
    public static final Arrangement.HorizontalOrVertical CENTER = center;

    private Arrangements() {
    }
}
