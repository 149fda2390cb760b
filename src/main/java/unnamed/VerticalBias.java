/*
 * Value type for a vertical alignment bias: -1 puts content at the start of the free space, 0 at
 * its center and 1 at its end, as align computes.
 */
package unnamed;

public final class VerticalBias {
    public final float bias;

    public VerticalBias(float f) {
        this.bias = f;
    }

    public final int align(int i, int i2) {
        // The offset is round((1 + bias) * (i2 - i) / 2). For i=20 and i2=100, bias -1 gives 0,
        // bias 0 gives 40 and bias 1 gives 80.
        return Math.round((1.0f + this.bias) * ((i2 - i) / 2.0f));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalBias)) {
            return false;
        }
        VerticalBias verticalBias = (VerticalBias) obj;
        return Float.compare(this.bias, verticalBias.bias) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    public final String toString() {
        return new StringBuilder("Vertical(bias=").append(this.bias).append(')').toString();
    }
}
