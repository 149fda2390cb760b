/*
 * Runnables that carry page results back to a PageView, writing into its fields only if the view
 * has not moved on. Both variants compare the view's bookConfig by reference with the config
 * captured at creation, so a result meant for a book that has since been replaced is dropped. The
 * two constructors are told apart by parameter order.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Two updates posted to a PageView. Variant 0 swaps in a new page image (flag: it still waits for
 * 画质增强); variant 1 starts a page-turn transition (flag: the turn goes forward).
 */
public final class CoverImageUpdater implements Runnable {
    public final byte variant;
    public final PageView pageView;
    public final BookConfig pageInfo;
    public final int pageNumber;
    public final boolean flag;
    public final Bitmap bitmap;
    public final PageLayout pageData;

    public CoverImageUpdater(PageView pageView, BookConfig pageInfo, int pageNumber, boolean flag, Bitmap bitmap, PageLayout pageData) {
        this.variant = 0;
        this.pageView = pageView;
        this.pageInfo = pageInfo;
        this.pageNumber = pageNumber;
        this.flag = flag;
        this.bitmap = bitmap;
        this.pageData = pageData;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                {
                    PageView pageView = this.pageView;
                    BookConfig pageInfo = this.pageInfo;
                    int pageNumber = this.pageNumber;
                    boolean flag = this.flag;
                    Bitmap bitmap = this.bitmap;
                    PageLayout pageData = this.pageData;
                    // Apply only if the view still shows the same book and page
                    if (pageView.bookConfig == pageInfo && pageView.requestedPage == pageNumber) {
                        pageView.waitingEnhance = flag;
                        pageView.pageBitmap = bitmap;
                        // With layout data, the page goes through setPageData. Without it, only
                        // invalidate is called to redraw with the new bitmap.
                        if (pageData != null) {
                            pageView.setPageData(pageNumber, pageData);
                        } else {
                            pageView.invalidate();
                        }
                    }
                    return;
                }
            default:
                {
                    PageView pageView = this.pageView;
                    BookConfig pageInfo = this.pageInfo;
                    Bitmap bitmap = this.bitmap;
                    PageLayout pageData = this.pageData;
                    int pageNumber = this.pageNumber;
                    boolean flag = this.flag;
                    // A null bitmap skips the transition entirely.
                    if (pageView.bookConfig == pageInfo && bitmap != null) {
                        pageView.transitioning = true;
                        pageView.transitionBitmap = bitmap;
                        pageView.transitionPage = pageData;
                        pageView.transitionStartTime = System.currentTimeMillis();
                        long duration = pageInfo.animDuration;
                        // A configured duration of 0 or less falls back to 180 ms: 250 stays 250,
                        // and 0 or -1 becomes 180.
                        pageView.animDuration = duration <= 0L ? 180L : duration;
                        // In this variant pageNumber is written to pendingDirection.
                        pageView.pendingDirection = pageNumber;
                        pageView.transitionForward = flag;
                        // Requests the redraw on the next animation frame.
                        pageView.postInvalidateOnAnimation();
                    }
                    return;
                }
        }
    }

    public CoverImageUpdater(PageView pageView, BookConfig pageInfo, Bitmap bitmap, PageLayout pageData, int pageNumber, boolean flag) {
        this.variant = 1;
        this.pageView = pageView;
        this.pageInfo = pageInfo;
        this.bitmap = bitmap;
        this.pageData = pageData;
        this.pageNumber = pageNumber;
        this.flag = flag;
    }
}
