/*
 * Places an item of size i within a space whose size sits in the low 32 bits of j, keeping margin
 * pixels clear at both ends when the item fits. An item too large for the space inside both
 * margins is centered instead. Equality and hashing use the bias and the margin.
 */
package unnamed;

public final class VerticalAlignment implements LayoutAligner {
    public final VerticalBias alignment;
    public final int margin;

    public VerticalAlignment(VerticalBias verticalBias, int i) {
        this.alignment = verticalBias;
        this.margin = i;
    }

    @Override
    public final int align(LayoutDirection layoutDirection, long j, int i) {
        // Keeps only the low 32 bits of the packed value as the available size m.
        int m = (int) (4294967295L & j);
        int i2 = this.margin;
        if (i >= m - (i2 * 2)) {
            // For example, m = 100, margin 10 and i = 85: 85 >= 80, so the result is round(15 / 2)
            // = round(7.5) = 8.
            return Math.round((m - i) / 2.0f * 1.0f);
        }
        // The bias-aligned offset is clamped to [margin, m - margin - i]; with m = 100, margin 10
        // and i = 30, any result lands between 10 and 60.
        return ResultKt.coerceIn(this.alignment.align(i, m), i2, (m - i2) - i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VerticalAlignment) {
                VerticalAlignment verticalAlignment = (VerticalAlignment) obj;
                if (this.alignment.equals(verticalAlignment.alignment) && this.margin == verticalAlignment.margin) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.margin) + (Float.hashCode(this.alignment.bias) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Vertical(alignment=");
        sb.append(this.alignment);
        sb.append(", margin=");
        return GroupUpdater.appendIntAndClose(sb, this.margin, ')');
    }
}
