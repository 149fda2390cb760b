/*
 * Static helpers return the index just past the visible items in the chosen direction: with z
 * true, one more than the last entry's index, otherwise one less than the first entry's index.
 */
package unnamed;

public final class AdjacentIndexHelper {
    public Object tag;
    public int count;
    public boolean pinned;
    public float scale;
    public int index;

    public static int nextOrPrevIndex(IndexList indexList, boolean z) {
        if (z) {
            return ((Entry) ListAccess.last(indexList.items)).index + 1;
        }
        return ((Entry) ListAccess.first(indexList.items)).index - 1;
    }

    public static int nextOrPrevLineIndex(LineList lineList, boolean z) {
        ScrollOrientation vertical = ScrollOrientation.Vertical;
        int i;
        if (z) {
            LineInfo lastInfo = (LineInfo) ListAccess.last(lineList.visibleItems);
            // Vertical orientation steps by row and any other orientation by column; for example,
            // a last visible row of 7 gives 8 going forward.
            if (lineList.orientation == vertical) {
                i = lastInfo.row;
            } else {
                i = lastInfo.column;
            }
            return i + 1;
        }
        LineInfo lineInfo = (LineInfo) ListAccess.first(lineList.visibleItems);
        if (lineList.orientation == vertical) {
            i = lineInfo.row;
        } else {
            i = lineInfo.column;
        }
        return i - 1;
    }
}
