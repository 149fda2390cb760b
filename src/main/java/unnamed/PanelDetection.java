package unnamed;

import android.graphics.RectF;

import java.util.List;

/**
 * What PanelDetector found on a page: the panel boxes as fractions of the page in reading order,
 * the detector's confidence, and whether it fell back to the whole page.
 */
public final class PanelDetection {
    public final List<RectF> boxes;
    public final float confidence;
    public final boolean fallback;

    public PanelDetection(List<RectF> boxes, float confidence, boolean fallback) {
        this.boxes = boxes;
        this.confidence = confidence;
        this.fallback = fallback;
    }
}
