/*
 * Wraps two ShapeSpec values and answers each side query by asking both with the same arguments
 * and combining the results. It compares, hashes and prints itself by that ordered pair.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

// Each side is the first spec's value minus the second's, never below zero.
public final class DifferenceSpacing implements ShapeSpec {
    public final ShapeSpec a;
    public final ShapeSpec b;

    public DifferenceSpacing(ShapeSpec first, ShapeSpec second) {
        this.a = first;
        this.b = second;
    }

    @Override // unnamed.ShapeSpec
    public final int top(Config config) {
        // Example: if a gives 8 and b gives 12, value is -4 and top returns 0; if a gives 12 and b
        // gives 8, it returns 4.
        int value = this.a.top(config) - this.b.top(config);
        if (value < 0) {
            return 0;
        }
        return value;
    }

    @Override // unnamed.ShapeSpec
    public final int left(Config config, ReadingDirection direction) {
        // Both specs receive the same direction, so a direction-dependent side is subtracted like
        // for like.
        int value = this.a.left(config, direction) - this.b.left(config, direction);
        if (value < 0) {
            return 0;
        }
        return value;
    }

    @Override // unnamed.ShapeSpec
    public final int bottom(Config config) {
        int value = this.a.bottom(config) - this.b.bottom(config);
        if (value < 0) {
            return 0;
        }
        return value;
    }

    @Override // unnamed.ShapeSpec
    public final int right(Config config, ReadingDirection direction) {
        int value = this.a.right(config, direction) - this.b.right(config, direction);
        if (value < 0) {
            return 0;
        }
        return value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DifferenceSpacing)) {
            return false;
        }
        DifferenceSpacing differenceSpacing = (DifferenceSpacing) obj;
        // Order matters: (x, y) and (y, x) are unequal unless x equals y, which matches the
        // subtraction not being symmetric.
        return Intrinsics.areEqual(differenceSpacing.a, this.a) && Intrinsics.areEqual(differenceSpacing.b, this.b);
    }

    @Override
    public final int hashCode() {
        // Multiplying a's hash by 31 usually makes swapped pairs hash differently, and equal pairs
        // always hash alike, consistent with equals.
        return this.b.hashCode() + (this.a.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Produces, for example, "(A - B)", using each spec's own toString.
        return "(" + this.a + " - " + this.b + ")";
    }
}
