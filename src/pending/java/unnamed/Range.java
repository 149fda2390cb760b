/*
 * An immutable value that pairs an item with integer bounds start..end and a string tag, and
 * rejects start greater than end at construction. Equality compares all four fields, hashCode
 * combines them through BookmarkAdder.mixHash, and toString lists them as Range(item=…, start=…,
 * end=…, tag=…).
 */
package unnamed;

public final class Range
{
    public final int end;
    public final Object item;
    public final int start;
    public final String tag;

    public Range(final int start, final int end, final Object item, final String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
        // Equal bounds are allowed, so 3..3 passes, while 5..3 calls Checks.fail; the fields are
        // assigned before this check runs.
        if (!(start <= end)) {
            Checks.fail("Reversed range is not supported");
        }
    }

    public Range(int start, int end, Object item) {
        // A range built this way equals a four-argument Range only if that range's tag is also
        // empty.
        this(start, end, item, "");
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Range)) {
            return false;
        }
        final Range range = (Range)o;
        if (!ObjectsUtil.areEqual(this.item, range.item)) {
            return false;
        }
        if (this.start != range.start) {
            return false;
        }
        if (this.end != range.end) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.tag, range.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final Object item = this.item;
        int n;
        if (item == null) {
            n = 0;
        }
        else {
            n = item.hashCode();
        }
        // A null item contributes 0, but tag must be non-null because its hashCode is called
        // directly.
        return this.tag.hashCode() + BookmarkAdder.mixHash(this.end, BookmarkAdder.mixHash(this.start, n * 31, 31), 31);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Range(item=");
        sb.append(this.item);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", tag=");
        return MiscHelpersKt.appendStringAndChar(sb, this.tag, ')');
    }
}
