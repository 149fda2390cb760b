package unnamed;

/**
 * A panel-detection preset of PanelDetectTask: the longest side a page is scaled down to before
 * detection. The other three values of its callers are not read by PanelDetector.
 */
public final class DetectionPreset {
    public final int maxSide;

    public DetectionPreset(int maxSide, float minArea, int minGutter, int passes) {
        this.maxSide = maxSide;
    }
}

/** The preset level PanelDetectTask starts from: 1 (精细). */
final class DetectionPresets {
    static final int DEFAULT = 1;
}
