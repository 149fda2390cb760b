/*
 * Lazy view of a sequence limited to positions from startIndex up to, but not including, endIndex.
 * drop and take return narrower views over the same underlying sequence, and iteration is handed
 * to Cursor2.
 */
package unnamed;

import java.util.Iterator;

public final class SlicedSequence implements Sequence, ConstrainedSequence {
    public final int endIndex;
    public final Sequence sequence;
    public final int startIndex;

    public SlicedSequence(Sequence sequence, int i, int i2) {
        this.sequence = sequence;
        this.startIndex = i;
        this.endIndex = i2;
        // Both bounds must be non-negative and endIndex not below startIndex, so start 3 and end 3
        // is a valid empty slice.
        if (this.startIndex < 0) {
            TransferCurve.throwIllegalArgument(BookmarkAdder.concat(i, "startIndex should be non-negative, but is "));
            throw null;
        } else if (this.endIndex < 0) {
            TransferCurve.throwIllegalArgument(BookmarkAdder.concat(i2, "endIndex should be non-negative, but is "));
            throw null;
        } else if (i2 >= i) {
        } else {
            TransferCurve.throwIllegalArgument(BookmarkAdder.concatRange(i2, i, "endIndex should be not less than startIndex, but was ", " < "));
            throw null;
        }
    }

    @Override
    public final Sequence drop(int i) {
        int i2 = this.endIndex;
        int i3 = this.startIndex;
        // With start 2 and end 7 the slice holds 5 items: drop(3) gives start 5 and end 7, and
        // drop(5) or more gives the empty sequence.
        if (i >= i2 - i3) {
            return EmptySequence.INSTANCE;
        }
        return new SlicedSequence(this.sequence, i3 + i, i2);
    }

    @Override
    public final Iterator iterator() {
        return new Cursor2(this);
    }

    @Override
    public final Sequence take(int i) {
        int i2 = this.endIndex;
        int i3 = this.startIndex;
        // On that slice, take(2) gives start 2 and end 4, while take(5) or more returns this
        // unchanged.
        if (i >= i2 - i3) {
            return this;
        }
        return new SlicedSequence(this.sequence, i3, i + i3);
    }
}
