/*
 * Supplies a long picked by kind. Kind 0 reads a TagChip's colour and replaces the unset value 16
 * with fallbacks, while any other kind returns the value of a LongHolder source. The source object
 * is cast according to the kind, so it must match the kind given.
 */
package unnamed;

public final class SwitchingLongSource implements LongSource {
    public final byte kind;
    public final Object source;

    public SwitchingLongSource(byte b, Object obj) {
        this.kind = b;
        this.source = obj;
    }

    @Override
    public final long resolveLong() {
        switch (this.kind) {
            case 0: {
                TagChip tagChip = (TagChip) this.source;
                long color = ((LongHolder) tagChip.colorState.current).value;
                // 16L stands for an unset color: fall back to the ripple color, then the default one
                if (color == 16L) {
                    RippleConfig rippleConfig = (RippleConfig) Closeables.getOrNull(tagChip, RippleKeys.RIPPLE);
                    if (rippleConfig != null) {
                        color = rippleConfig.color;
                        if (color != 16L) {
                            return color;
                        }
                    }
                    // Reached when no ripple config exists or its colour is also 16; the default
                    // value is returned even if it is 16 itself.
                    color = ((ColorValues) Closeables.getOrNull(tagChip, DefaultCodecs.DEFAULT)).value;
                }
                return color;
            }
            default:
                return ((LongHolder) this.source).value;
        }
    }
}
