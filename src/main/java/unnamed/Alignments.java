package unnamed;

import androidx.compose.ui.Alignment;

/**
 * Alignments under the names the app's compiled layouts read them by: rows centre their children
 * vertically by default, columns align them to the start.
 */
public final class Alignments {
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical CENTER_VERTICALLY = centerVertically;
    public static final Alignment.Vertical CENTER_VERTICAL = centerVertically;
    public static final Alignment.Vertical vertical = centerVertically;
    public static final Alignment.Vertical TOP = Alignment.Companion.getTop();
    public static final Alignment.Vertical VERTICAL_TOP = TOP;
    public static final Alignment.Vertical rowAlignment = TOP;
    public static final Alignment.Vertical VERTICAL_BOTTOM = Alignment.Companion.getBottom();
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final Alignment.Horizontal START = start;
    public static final Alignment.Horizontal HORIZONTAL_START = start;
    public static final Alignment.Horizontal horizontal = start;
    public static final Alignment.Horizontal columnAlignment = start;
    public static final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal CENTER_HORIZONTALLY = centerHorizontally;
    public static final Alignment.Horizontal CENTER_HORIZONTAL = centerHorizontally;
    public static final Alignment.Horizontal centered = centerHorizontally;
    public static final Alignment.Horizontal HORIZONTAL_END = Alignment.Companion.getEnd();
    public static final Alignment center = Alignment.Companion.getCenter();
    public static final Alignment CENTER = center;
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    public static final Alignment TOP_START = topStart;
    public static final Alignment TOP_END = Alignment.Companion.getTopEnd();
    public static final Alignment CENTER_END = Alignment.Companion.getCenterEnd();
    public static final Alignment BOTTOM_CENTER = Alignment.Companion.getBottomCenter();
    /** A badge sits at the top end of its box. */
    public static final Alignment BADGE_POSITION = TOP_END;

    private Alignments() {
    }
}
