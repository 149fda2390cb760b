package unnamed;

import android.graphics.Bitmap;

/**
 * Two updates posted to a PageView. Variant 0 swaps in a new page image; variant 1 starts a
 * page-turn transition.
 */
public final class CoverImageUpdater implements Runnable {
    public final byte variant;
    public final PageView pageView;
    public final PageInfo pageInfo;
    public final int pageNumber;
    public final boolean rightToLeft;
    public final Bitmap bitmap;
    public final PageData pageData;

    public CoverImageUpdater(PageView pageView, PageInfo pageInfo, int pageNumber, boolean rightToLeft, Bitmap bitmap, PageData pageData) {
        this.variant = 0;
        this.pageView = pageView;
        this.pageInfo = pageInfo;
        this.pageNumber = pageNumber;
        this.rightToLeft = rightToLeft;
        this.bitmap = bitmap;
        this.pageData = pageData;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                {
                    PageView pageView = this.pageView;
                    PageInfo pageInfo = this.pageInfo;
                    int pageNumber = this.pageNumber;
                    boolean rightToLeft = this.rightToLeft;
                    Bitmap bitmap = this.bitmap;
                    PageData pageData = this.pageData;
                    // Apply only if the view still shows the same book and page
                    if (pageView.bookConfig == pageInfo && pageView.currentPage == pageNumber) {
                        pageView.currentRightToLeft = rightToLeft;
                        pageView.currentBitmap = bitmap;
                        // With page data the page is shown again in full. Without it, only a
                        // redraw is requested so the new bitmap appears.
                        if (pageData != null) {
                            pageView.showPage(pageNumber, pageData);
                        } else {
                            pageView.invalidate();
                        }
                    }
                    return;
                }
            default:
                {
                    PageView pageView = this.pageView;
                    PageInfo pageInfo = this.pageInfo;
                    Bitmap bitmap = this.bitmap;
                    PageData pageData = this.pageData;
                    int pageNumber = this.pageNumber;
                    boolean rightToLeft = this.rightToLeft;
                    // The transition starts only with a non-null bitmap and only if the view still
                    // shows the same book config. Unlike variant 0, the current page is not
                    // checked.
                    if (pageView.bookConfig == pageInfo && bitmap != null) {
                        pageView.transitionActive = true;
                        pageView.transitionBitmap = bitmap;
                        pageView.transitionPage = pageData;
                        pageView.transitionStartTime = System.currentTimeMillis();
                        long duration = pageInfo.transitionDuration;
                        // A duration of zero or below falls back to 180 ms, so a missing setting
                        // still animates.
                        pageView.animDuration = duration <= 0L ? 180L : duration;
                        // In this variant pageNumber is stored as the pending direction, not as a
                        // page to show.
                        pageView.pendingDirection = pageNumber;
                        pageView.rightToLeft = rightToLeft;
                        pageView.postInvalidateOnAnimation();
                    }
                    return;
                }
        }
    }

    public CoverImageUpdater(PageView pageView, PageInfo pageInfo, Bitmap bitmap, PageData pageData, int pageNumber, boolean rightToLeft) {
        this.variant = 1;
        this.pageView = pageView;
        this.pageInfo = pageInfo;
        this.bitmap = bitmap;
        this.pageData = pageData;
        this.pageNumber = pageNumber;
        this.rightToLeft = rightToLeft;
    }
}
