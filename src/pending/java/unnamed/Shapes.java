/*
 * Holds five DebugFlag entries, which every instance takes from g55.a through g55.e in declaration
 * order. equals compares the fields pairwise through ObjectsUtil.s, and hashCode and toString also
 * follow declaration order.
 */
package unnamed;

public final class Shapes {
    public final DebugFlag extraSmall;
    public final DebugFlag small;
    public final DebugFlag medium;
    public final DebugFlag large;
    public final DebugFlag extraLarge;

    public Shapes() {
        final DebugFlag extraSmall = g55.a;
        final DebugFlag small = g55.b;
        final DebugFlag medium = g55.c;
        final DebugFlag large = g55.d;
        final DebugFlag extraLarge = g55.e;
        this.extraSmall = extraSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Shapes)) {
            return false;
        } else {
            final Shapes that = (Shapes)other;
            // Stops at the first field that differs, so later fields are not compared.
            if (!ObjectsUtil.s(this.extraSmall, that.extraSmall)) {
                return false;
            } else if (!ObjectsUtil.s(this.small, that.small)) {
                return false;
            } else if (!ObjectsUtil.s(this.medium, that.medium)) {
                return false;
            } else if (!ObjectsUtil.s(this.large, that.large)) {
                return false;
            } else if (!ObjectsUtil.s(this.extraLarge, that.extraLarge)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the field hashes with factor 31. For example, hashes 1, 2, 3, 4, 5 give 1, then
        // 1023, 31806, 986110 and finally 986115.
        int hash = this.extraSmall.hashCode();
        hash = (hash * 31 + this.small.hashCode()) * 31;
        hash = (hash + this.medium.hashCode()) * 31;
        hash = (hash + this.large.hashCode()) * 31;
        return hash + this.extraLarge.hashCode();
    }

    @Override
    public final String toString() {
        return "Shapes(extraSmall=" + this.extraSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", extraLarge=" + this.extraLarge + ')';
    }
}
