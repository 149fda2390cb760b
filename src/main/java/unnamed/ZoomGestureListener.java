/*
 * Scale-gesture callback that pinch-zooms a page view by writing its zoom and pan fields directly
 * and asking it to redraw. A gesture only starts when the view's book config is absent or not
 * zoom-locked.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import kotlin.ranges.RangesKt;

public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final PageView zoomView;

    public ZoomGestureListener(PageView pageView) {
        this.zoomView = pageView;
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        scaleGestureDetector.getClass();
        PageView pageView = this.zoomView;
        float f = pageView.zoomFactor;
        // Scale factors are incremental, so they multiply the current zoom, and the result is
        // clamped to [1, maxZoom]. Zoom 2 with factor 1.5 gives 3; with factor 3 and maxZoom 4 it
        // gives 4.
        pageView.zoomFactor = RangesKt.coerceIn(scaleGestureDetector.getScaleFactor() * f, 1.0f, pageView.maxZoom);
        // At the minimum zoom the pan is reset so the page is no longer shifted.
        if (pageView.zoomFactor == 1.0f) {
            pageView.panX = 0.0f;
            pageView.panY = 0.0f;
        }
        pageView.invalidate();
        return true;
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        scaleGestureDetector.getClass();
        BookConfig bookConfig = zoomView.bookConfig;
        // Returning false makes the detector ignore the gesture, so a zoom-locked config blocks
        // pinch zoom; a missing config allows it.
        return !(bookConfig != null ? bookConfig.zoomLocked : false);
    }
}
