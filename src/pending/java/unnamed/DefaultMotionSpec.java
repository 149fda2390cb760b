/*
 * Fixed ViewportSpec holding no state: width 300 and height 400 units, minimum size 0 and density
 * 16, returned on every call.
 */
package unnamed;

public final class DefaultMotionSpec implements ViewportSpec {
    @Override // unnamed.ViewportSpec
    public final long getWidthUnits() {
        return 300L;
    }

    @Override // unnamed.ViewportSpec
    public final long getHeightUnits() {
        return 400L;
    }

    @Override // unnamed.ViewportSpec
    public final long getMinimumSize() {
        return 0L;
    }

    @Override // unnamed.ViewportSpec
    public final float getDensity() {
        return 16.0f;
    }
}
