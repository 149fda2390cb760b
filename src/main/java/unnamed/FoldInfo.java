/*
 * Immutable value of three floats, u0, u1 and pad, with field-by-field equality and a hash that
 * agrees with it.
 */
package unnamed;

public final class FoldInfo {
    public final float u0;
    public final float u1;
    public final float pad;

    public FoldInfo(float u0, float u1, float pad) {
        this.u0 = u0;
        this.u1 = u1;
        this.pad = pad;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FoldInfo)) {
            return false;
        }
        FoldInfo other = (FoldInfo) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==, so
        // equality matches what Float.hashCode produces.
        if (Float.compare(this.u0, other.u0) != 0 || Float.compare(this.u1, other.u1) != 0 || Float.compare(this.pad, other.pad) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.pad) + (Float.hashCode(this.u0) * 31 + Float.hashCode(this.u1)) * 31;
    }

    @Override
    public final String toString() {
        return "FoldInfo(u0=" + this.u0 + ", u1=" + this.u1 + ", pad=" + this.pad + ")";
    }
}
