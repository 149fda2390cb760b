/*
 * A scale source that reports 1.0 for both font scale and density, whatever the variant byte
 * holds.
 */
package unnamed;

public final class ConstantScale implements ScaleProvider {
    public final byte variant;

    public ConstantScale(byte variant) {
        this.variant = variant;
    }

    @Override
    public final float getFontScale() {
        switch (this.variant) {
            case 0:
                return 1.0f;
            default:
                return 1.0f;
        }
    }

    @Override
    public final float getDensity() {
        switch (this.variant) {
            case 0:
                return 1.0f;
            default:
                return 1.0f;
        }
    }
}
