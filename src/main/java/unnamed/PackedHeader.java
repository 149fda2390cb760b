/*
 * Immutable holder of a 16-bit tag with start and end positions.
 */
package unnamed;

public final class PackedHeader {
    public final short tag;
    public final int start;
    public final int end;

    public PackedHeader(int tag, int start, int end) {
        // The cast keeps only the low 16 bits, so 70000 is stored as 4464.
        this.tag = (short) tag;
        this.start = start;
        this.end = end;
    }
}
