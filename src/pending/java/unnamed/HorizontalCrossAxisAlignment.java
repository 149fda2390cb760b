/*
 * Wraps one horizontal alignment value and delegates its work to it. Two instances are equal when
 * k52.s accepts their alignments, and the hash and string output come from that alignment alone.
 */
package unnamed;

public final class HorizontalCrossAxisAlignment extends sr6 {
    public final n6 horizontal;

    public HorizontalCrossAxisAlignment(bt alignment) {
        this.horizontal = alignment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HorizontalCrossAxisAlignment)) {
            return false;
        }

        HorizontalCrossAxisAlignment that = (HorizontalCrossAxisAlignment) other;
        return k52.s(this.horizontal, that.horizontal);
    }

    /**
     * Passes 0 as the first argument, forwards both parameters unchanged and returns the result as
     * it is.
     */
    @Override
    public final int g(int placeable, sn2 placeableContent) {
        return this.horizontal.a(0, placeable, placeableContent);
    }

    @Override
    public final int hashCode() {
        return this.horizontal.hashCode();
    }

    public final String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + this.horizontal + ')';
    }
}
