package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Finds the rectangular panels of a page from the gutters between them: rows, then columns inside
 * each row (and, at level 1 and above, rows again inside each cell) made of the background colour,
 * dark or light. A page is cut along each gutter's centre line, so the panels cover it; where no
 * gutter is found, or the gutters are less clean than minConfidence, the whole page comes back
 * with fallback set.
 */
public final class PanelDetector {
    /** A line is a gutter when at least this share of its pixels is background. */
    private static final float LINE_SHARE = 0.9f;

    private final int[] luma;
    private final int[] rgb;
    private final int width;
    private final boolean dark;
    private final int tolerance;
    /** The cleanliness of every gutter cut so far: 0 at LINE_SHARE, 1 for a pure gutter. */
    private float confidence = 1;

    private PanelDetector(int[] luma, int width, boolean dark, int level, int[] rgb) {
        this.luma = luma;
        this.rgb = rgb;
        this.width = width;
        this.dark = dark;
        this.tolerance = level == 0 ? 48 : 32;
    }

    /**
     * Panels of a width x height page given as luma (0-255) and, when useColor is set, its 0xRRGGBB
     * pixels: a background pixel must then be grey as well. mode chooses the caller's preset only.
     */
    public static PanelDetection detect(int[] luma, int width, int height, boolean darkBackground, float minConfidence,
            int level, int[] rgb, boolean useColor, int mode) {
        PanelDetector d = new PanelDetector(luma, width, darkBackground, level, useColor ? rgb : null);
        List<RectF> boxes = new ArrayList<>();
        for (int[] row : d.cut(true, 0, 0, width, height)) {
            for (int[] cell : d.cut(false, 0, row[0], width, row[1])) {
                List<int[]> parts = level >= 1 ? d.cut(true, cell[0], row[0], cell[1], row[1]) : Collections.singletonList(row);
                for (int[] part : parts) {
                    boxes.add(new RectF((float) cell[0] / width, (float) part[0] / height, (float) cell[1] / width, (float) part[1] / height));
                }
            }
        }
        if (boxes.size() <= 1 || d.confidence < minConfidence) {
            List<RectF> whole = new ArrayList<>();
            whole.add(new RectF(0, 0, 1, 1));
            return new PanelDetection(whole, boxes.size() <= 1 ? 0 : d.confidence, true);
        }
        return new PanelDetection(boxes, d.confidence, false);
    }

    /**
     * The boxes in reading order: a box wholly above another comes first; boxes side by side go
     * left to right, or right to left when rightToLeft.
     */
    public static List<RectF> order(List<RectF> boxes, boolean rightToLeft) {
        List<RectF> sorted = new ArrayList<>(boxes);
        // Insertion sort, since "wholly above" orders only the boxes it separates.
        for (int i = 1; i < sorted.size(); i++) {
            RectF box = sorted.get(i);
            int j = i;
            while (j > 0 && before(box, sorted.get(j - 1), rightToLeft)) {
                sorted.set(j, sorted.get(j - 1));
                j--;
            }
            sorted.set(j, box);
        }
        return sorted;
    }

    private static boolean before(RectF a, RectF b, boolean rightToLeft) {
        if (a.bottom <= b.top) return true;
        if (b.bottom <= a.top) return false;
        return rightToLeft ? a.right > b.right : a.left < b.left;
    }

    private boolean isBackground(int index) {
        int l = luma[index];
        if (dark ? l > tolerance : l < 255 - tolerance) return false;
        if (rgb == null) return true;
        int p = rgb[index];
        int r = (p >> 16) & 255, g = (p >> 8) & 255, b = p & 255;
        return Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b)) <= tolerance;
    }

    /**
     * Splits [x0, x1) x [y0, y1) along y (rows) or x (columns) at the centre of each gutter band
     * that does not touch the area's edge and leaves at least 4% of the span on its sides; returns
     * the [start, end) spans between the cuts, the first and last reaching the area's edges.
     */
    private List<int[]> cut(boolean rows, int x0, int y0, int x1, int y1) {
        int start = rows ? y0 : x0;
        int end = rows ? y1 : x1;
        int minSpan = Math.max(2, (end - start) / 25);
        float[] share = new float[end - start];
        for (int p = start; p < end; p++) {
            int count = 0;
            int from = rows ? x0 : y0;
            int to = rows ? x1 : y1;
            for (int q = from; q < to; q++) {
                if (isBackground(rows ? p * width + q : q * width + p)) count++;
            }
            share[p - start] = (float) count / Math.max(1, to - from);
        }
        List<int[]> spans = new ArrayList<>();
        int spanStart = start;
        int p = start;
        while (p < end) {
            if (share[p - start] < LINE_SHARE) {
                p++;
                continue;
            }
            int bandStart = p;
            float clean = 0;
            while (p < end && share[p - start] >= LINE_SHARE) {
                clean += (share[p - start] - LINE_SHARE) / (1 - LINE_SHARE);
                p++;
            }
            if (bandStart == start || p == end) continue;
            int centre = (bandStart + p) / 2;
            if (bandStart - spanStart < minSpan || end - p < minSpan) continue;
            spans.add(new int[]{spanStart, centre});
            spanStart = centre;
            confidence = Math.min(confidence, clean / (p - bandStart));
        }
        spans.add(new int[]{spanStart, end});
        return spans;
    }
}
