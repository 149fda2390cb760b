/*
 * Paints with one fixed color held as a packed long value. applyTo resets the paint alpha, writes
 * the color with its own alpha scaled by the given factor, and removes any shader so the solid
 * color is what draws. Equality and hashing depend only on value.
 */
package unnamed;

import android.graphics.Shader;

public final class SolidColorBrush extends FontHandle {
    public final long value;

    public SolidColorBrush(long j) {
        this.value = j;
    }

    @Override
    public final void applyTo(float f, long j, PaintState paintState) {
        PaintImpl paint = (PaintImpl) paintState;
        paint.setAlpha(1.0f);
        long j2 = this.value;
        // Example: a color with alpha 0.8 and factor 0.5 is written with alpha 0.4, while factor 1
        // leaves the color unchanged.
        if (f != 1.0f) {
            j2 = ColorConstants.withAlpha(ColorConstants.alpha(j2) * f, j2);
        }
        paint.setColor(j2);
        if (((Shader) paint.shader) != null) {
            paint.setShader(null);
        }
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SolidColorBrush) {
                long other = ((SolidColorBrush) obj).value;
                int i = ColorConstants.MARKER;
                if (ULongs.areEqual(this.value, other)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i = ColorConstants.MARKER;
        return Long.hashCode(this.value);
    }

    public final String toString() {
        return "SolidColor(value=" + ((Object) ColorConstants.describe(this.value)) + ')';
    }
}
