package unnamed;

/**
 * Where PageView.cropGutter cut a two-page spread, as fractions of the cropped width: the left
 * page's right edge, the right page's start, and the half gutter kept as the seam.
 */
public final class CropInfo {
    public final float leftEnd;
    public final float rightStart;
    public final float halfGutter;

    public CropInfo(float leftEnd, float rightStart, float halfGutter) {
        this.leftEnd = leftEnd;
        this.rightStart = rightStart;
        this.halfGutter = halfGutter;
    }
}
