/*
 * An immutable record that places one paragraph inside a longer text by its character range, its
 * line range and its vertical extent. The helpers convert between paragraph-local and global
 * coordinates. offsetTop and offsetBottom move rectangles by top in opposite directions.
 * coerceOffset adds startIndex to both ends of a packed range. lineIndexToLocal clamps an index
 * into the character range and then subtracts the start.
 */
package unnamed;

public final class ParagraphInfo {
    public final SelectionText paragraph;
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    public final float top;
    public final float bottom;

    public ParagraphInfo(SelectionText text, int startCharIndex, int endCharIndex, int startLineIndex, int endLineIndex,
            float paragraphTop, float paragraphBottom) {
        this.paragraph = text;
        this.startIndex = startCharIndex;
        this.endIndex = endCharIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = paragraphTop;
        this.bottom = paragraphBottom;
    }

    public final FloatRect offsetTop(FloatRect rect) {
        float positionOnLineY = this.top;
        // x = 0 goes in the high 32 bits and y = top in the low 32 bits, both as raw float bits.
        // With top 120, a local y of 5 becomes 125.
        return rect.translatePacked(((long) Float.floatToRawIntBits(0.0f)) << 32 | (4294967295L & Float.floatToRawIntBits(positionOnLineY)));
    }

    /**
     * When oneBased is set, an offset equal to Constants.ZERO is returned unchanged instead of
     * being shifted.
     */
    public final long coerceOffset(long offset, boolean oneBased) {
        if (oneBased) {
            long empty = Constants.ZERO;
            if (Constants.equalsPacked(offset, empty)) {
                return empty;
            }
        }
        int mask = Constants.DEFAULT_VALUE;
        int start = this.startIndex;
        // The high 32 bits hold the range start and the low 32 bits the end. Both get startIndex
        // added, so local (2, 7) in a paragraph starting at 100 becomes (102, 107).
        int packed = ((int) (offset >> 32)) + start;
        int end = ((int) (offset & 4294967295L)) + start;
        return ValueFactories.packRange(packed, end);
    }

    public final FloatRect offsetBottom(FloatRect rect) {
        float top = this.top;
        // The negated top shifts the opposite way, so a global y of 125 with top 120 becomes a
        // local 5.
        float deltaY = -top;
        return rect.translatePacked(((long) Float.floatToRawIntBits(0.0f)) << 32 | (4294967295L & Float.floatToRawIntBits(deltaY)));
    }

    public final int lineIndexToLocal(int i) {
        int end = this.endIndex;
        int start = this.startIndex;
        // With start 100 and end 150, an index of 160 maps to 50 and an index of 90 maps to 0.
        int bounded = CoreUtils.coerceIn(i, start, end);
        return bounded - start;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            boolean isEqual = other instanceof ParagraphInfo;
            if (isEqual) {
                ParagraphInfo that = (ParagraphInfo) other;
                // The paragraph is compared by reference, so two infos over equal but distinct
                // paragraph objects are not equal.
                if (this.paragraph == that.paragraph) {
                    int start = this.startIndex;
                    int otherStart = that.startIndex;
                    if (start == otherStart && this.endIndex == that.endIndex && this.startLineIndex == that.startLineIndex && this.endLineIndex == that.endLineIndex) {
                        float topDiff = this.top;
                        float bottomDiff = this.bottom;
                        // Float.compare treats NaN as equal to itself and treats 0.0 and -0.0 as
                        // different, unlike ==.
                        int compare1 = Float.compare(topDiff, that.top);
                        int compare2 = Float.compare(bottomDiff, that.bottom);
                        boolean zBoolean = false;
                        if (compare1 == 0) {
                            if (compare2 == 0) {
                                zBoolean = true;
                            }
                        }
                        return zBoolean;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in the paragraph hash, then the four indices, then top and bottom: every field
        // that equals checks feeds the hash.
        int iC = BookmarkAdder.mixInt(this.endLineIndex, BookmarkAdder.mixInt(this.startLineIndex, BookmarkAdder.mixInt(this.endIndex, BookmarkAdder.mixInt(this.startIndex, this.paragraph.hashCode() * 31, 31), 31), 31), 31);
        float f = this.top;
        int iB = BookmarkAdder.mixFloat(iC, f, 31);
        float f2 = this.bottom;
        return Float.hashCode(f2) + iB;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ParagraphInfo(paragraph=");
        sb.append(this.paragraph);
        sb.append(", startIndex=");
        sb.append(this.startIndex);
        sb.append(", endIndex=");
        sb.append(this.endIndex);
        sb.append(", startLineIndex=");
        sb.append(this.startLineIndex);
        sb.append(", endLineIndex=");
        sb.append(this.endLineIndex);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", bottom=");
        return ComposerStore.finishWithFloat(sb, this.bottom, ')');
    }
}
