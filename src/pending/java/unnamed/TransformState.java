package unnamed;

/**
 * Mutable transform values starting at unit scale, zero rotation and offset, elevation 8, and a
 * default seed from Seeds.
 */
public final class TransformState {
    public long seed;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float rotation;
    public float offsetX;
    public float offsetY;
    public float elevation = 8.0f;

    public TransformState() {
        int i = Seeds.initMarker;
        this.seed = Seeds.defaultValue;
    }
}
