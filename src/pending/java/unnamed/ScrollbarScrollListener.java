/*
 * Keeps the fast scroller's thumb geometry and state in step with the RecyclerView on each scroll.
 * For each axis it decides whether a thumb is needed, then derives that thumb's centre and length
 * from the current offset, the scroll range and the scroller's own size. State becomes 1 when
 * either thumb is needed and the current state is 0 or 1, and becomes 0 when neither is needed.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollbarScrollListener extends RecyclerScrollListener {
    public final FastScroller scrollbar;

    public ScrollbarScrollListener(FastScroller scrollbar) {
        this.scrollbar = scrollbar;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
        int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
        FastScroller fastScroller = this.scrollbar;
        int verticalRangeStart = fastScroller.verticalRangeStart;
        int verticalScrollRange = fastScroller.recyclerView.computeVerticalScrollRange();
        int height = fastScroller.height;
        // A vertical thumb is needed only when the content is taller than the scroller and its
        // height reaches verticalRangeStart; the horizontal check below reuses the same threshold.
        fastScroller.isDragging = verticalScrollRange - height > 0 && height >= verticalRangeStart;
        int horizontalScrollRange = fastScroller.recyclerView.computeHorizontalScrollRange();
        int width = fastScroller.width;
        fastScroller.hasMoved = horizontalScrollRange - width > 0 && width >= verticalRangeStart;
        if (fastScroller.isDragging || fastScroller.hasMoved) {
            if (fastScroller.isDragging) {
                // Example: height 1000, range 4000 and offset 0 give centre (500 + 0) * 1000 /
                // 4000 = 125, and length min(1000, 1000000 / 4000) = 250, using integer division.
                fastScroller.horizontalThumbCenterY = (int) ((((height / 2.0f) + computeVerticalScrollOffset) * height) / verticalScrollRange);
                fastScroller.horizontalThumbHeight = Math.min(height, (height * height) / verticalScrollRange);
            }
            if (fastScroller.hasMoved) {
                fastScroller.verticalThumbCenterX = (int) ((((width / 2.0f) + computeHorizontalScrollOffset) * width) / horizontalScrollRange);
                fastScroller.verticalThumbWidth2 = Math.min(width, (width * width) / horizontalScrollRange);
            }
            byte state = fastScroller.state;
            // States other than 0 and 1 are left unchanged while a thumb is needed.
            if (state == 0 || state == 1) {
                fastScroller.setState(1);
                return;
            }
            return;
        }
        if (fastScroller.state == 0) {
            return;
        }
        fastScroller.setState(0);
    }
}
