/*
 * Read-only view of a range of a parent list: index i maps to parent index fromIndex + i, and the
 * size is fixed when the view is built.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends BaseReadOnlyList implements RandomAccess {
    public final BaseReadOnlyList parentList;
    public final int fromIndex;
    public final int subSize;

    public SubList(BaseReadOnlyList parentListIn, int fromIndexIn, int toIndexIn) {
        super(0);
        this.parentList = parentListIn;
        this.fromIndex = fromIndexIn;
        // Checked against the parent's size before the size is stored, so a bad range fails in the
        // constructor. Example: parent size 10 with range 3 to 7 gives size 4.
        ChannelFactory.checkRangeIndexes(fromIndexIn, toIndexIn, this.parentList.getSize());
        this.subSize = toIndexIn - fromIndexIn;
    }

    @Override
    public final int getSize() {
        return this.subSize;
    }

    @Override
    public final Object get(int index) {
        if (index >= 0 && index < subSize) {
            // With fromIndex 3, get(0) reads parent element 3.
            return this.parentList.get(this.fromIndex + index);
        }

        TransferCurve.throwIndexError(MessageBuilder.describe(index, this.subSize, "index: ", ", size: "));
        return null;
    }

    @Override
    public final List subList(int fromIndexIn, int toIndexIn) {
        ChannelFactory.checkRangeIndexes(fromIndexIn, toIndexIn, this.subSize);
        // Nested views point straight at the parent with the offsets added: view 3 to 7, then
        // subList(1, 2), gives parent range 4 to 5.
        return new SubList(this.parentList, this.fromIndex + fromIndexIn, this.fromIndex + toIndexIn);
    }
}
