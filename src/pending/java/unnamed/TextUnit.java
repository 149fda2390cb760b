/*
 * Wraps a packed long text size. The low 32 bits hold the float value, and the byte at bits 32 to
 * 39 indexes the type table to give the unit kind. The string form is the value followed by sp or
 * em, or a word for the other kinds.
 */
package unnamed;

public final class TextUnit {
    /**
     * Type table ordered by index: 0, then 1 shifted left by 32, then 2 shifted left by 32.
     */
    public static final TextUnitKind[] b = {new TextUnitKind(0L), new TextUnitKind(4294967296L), new TextUnitKind(8589934592L)};
    /**
     * NaN packed with type 0.
     */
    public static final long c = TextUnits.pack(Float.NaN, 0L);

    public final long a;

    public TextUnit(long j) {
        this.a = j;
    }

    public static final boolean a(long j, long j2) {
        return j == j2;
    }

    public static final float c(long j) {
        // Reads the low 32 bits back as float bits.
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    public static final long b(long j) {
        // Example: a value whose bits 32 to 39 equal 2 yields b[2], which d renders with the em
        // suffix.
        return b[(int) ((j & 0xff00000000L) >>> 32)].packedType;
    }

    public static String d(long value) {
        long packedType = b(value);
        // Type 0 gives Unspecified, type 1 the value with sp, type 2 with em, and any other type
        // Invalid.
        return TextUnitKind.isSame(packedType, 0L) ? "Unspecified" : TextUnitKind.isSame(packedType, 4294967296L) ? c(value) + ".sp" : TextUnitKind.isSame(packedType, 8589934592L) ? c(value) + ".em" : "Invalid";
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TextUnit) && this.a == ((TextUnit) obj).a;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.a);
    }

    @Override
    public final String toString() {
        return d(this.a);
    }
}
