/*
 * Computes a menu's vertical position against an anchor from two bias alignments and a fixed pixel
 * offset. Equality covers those three values.
 */
package unnamed;

public final class VerticalPositionProvider implements VerticalPosition {
    public final VerticalBias menuAlignment;
    public final VerticalBias anchorAlignment;
    public final int offset;

    public VerticalPositionProvider(VerticalBias menuAlignment, VerticalBias anchorAlignment, int offset) {
        this.menuAlignment=menuAlignment;
        this.anchorAlignment=anchorAlignment;
        this.offset=offset;
    }

    @Override
    public final int calculatePosition(Bounds anchorBounds, long windowSize, int menuHeight) {
        int startX;
        // The anchor bias picks a point within the anchor's height, and the menu bias picks a
        // point within the menu's height. Placing the menu point on the anchor point gives top +
        // anchorPoint - menuPoint + offset. Only the anchor's top and height and the menu height
        // affect the result.
        int anchorOriginX = anchorBounds.height();
        int anchorStart = this.anchorAlignment.align(0, anchorOriginX);
        int menuEnd = -this.menuAlignment.align(0, menuHeight);
        startX = anchorBounds.top;
        return startX + anchorStart + menuEnd + this.offset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VerticalPositionProvider)) return false;
        VerticalPositionProvider that = (VerticalPositionProvider) other;
        if (!this.menuAlignment.equals(that.menuAlignment)) return false;
        if (!this.anchorAlignment.equals(that.anchorAlignment)) return false;
        if (this.offset != that.offset) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the menu bias, then the anchor bias, then the offset, scaling by 31 at each step.
        int result = HashMix.addFloat(Float.hashCode(this.menuAlignment.bias) * 31, this.anchorAlignment.bias, 31);
        return Integer.hashCode(this.offset) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Vertical(menuAlignment=");
        sb.append(this.menuAlignment);
        sb.append(", anchorAlignment=");
        sb.append(this.anchorAlignment);
        sb.append(", offset=");
        return ComposerStore.appendClosing(sb, this.offset, ')');
    }
}
