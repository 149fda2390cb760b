/*
 * Immutable value holding four ripple alpha levels, one each for the dragged, focused, hovered and
 * pressed states, with value equality, hashing and a readable string form.
 */
package unnamed;

public final class RippleAlpha {
    public final float draggedAlpha;
    public final float focusedAlpha;
    public final float hoveredAlpha;
    public final float pressedAlpha;

    public RippleAlpha(float f, float f2, float f3, float f4) {
        this.draggedAlpha = f;
        this.focusedAlpha = f2;
        this.hoveredAlpha = f3;
        this.pressedAlpha = f4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleAlpha)) {
            return false;
        }
        RippleAlpha rippleAlpha = (RippleAlpha) obj;
        // This uses primitive float ==, unlike Float.compare: 0.0f and -0.0f count as equal, and a
        // NaN field makes two instances unequal even to an identical copy.
        return this.draggedAlpha == rippleAlpha.draggedAlpha && this.focusedAlpha == rippleAlpha.focusedAlpha && this.hoveredAlpha == rippleAlpha.hoveredAlpha && this.pressedAlpha == rippleAlpha.pressedAlpha;
    }

    public final int hashCode() {
        // The hash starts from draggedAlpha's hash times 31, then folds in focusedAlpha and
        // hoveredAlpha through hashStep with factor 31, then adds pressedAlpha's hash.
        return Float.hashCode(this.pressedAlpha) + StringHashLayoutHelpers.hashStep(StringHashLayoutHelpers.hashStep(Float.hashCode(this.draggedAlpha) * 31, this.focusedAlpha, 31), this.hoveredAlpha, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RippleAlpha(draggedAlpha=");
        sb.append(this.draggedAlpha);
        sb.append(", focusedAlpha=");
        sb.append(this.focusedAlpha);
        sb.append(", hoveredAlpha=");
        sb.append(this.hoveredAlpha);
        sb.append(", pressedAlpha=");
        // The last field and the closing ')' are written through ComposerStore.appendAndClose, and
        // its result is returned as the finished string.
        return ComposerStore.appendAndClose(sb, this.pressedAlpha, ')');
    }
}
