package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * What a PageView shows and how: the book's cache key and page list, the reader's current page
 * and navigation callbacks, and the display options (view and transition mode, panel layout,
 * margins, frame, mask, rotation and preloading) read while drawing and turning pages.
 */
public final class BookConfig {
    /** Key of the book in the page cache. */
    public final String bookKey;
    public final List pages;
    /** Returns the index of the page the reader is on. */
    public final Function0 currentPage;
    /** Called with the index of the page to go to. */
    public final Function1 onNavigate;
    /** Called when turning past the last page. */
    public final Function0 onReachEnd;
    /** 0 single page, 1 scroll. */
    public final int viewMode;
    public final int transitionMode;
    /** Pages are shown whole, without panel regions. */
    public final boolean fixedLayout;
    public final boolean showRegionsOnLoad;
    public final boolean preloadAdjacentPages;
    public final int lowCoverageMode;
    public final int marginMode;
    public final int maskMode;
    public final int frameMode;
    public final int frameWidth;
    public final int frameColor;
    public final int backgroundColor;
    public final boolean cropGutter;
    public final boolean autoRotate;
    public final int rotateDirection;
    public final boolean readingRtl;
    /** Page animation length in ms; 0 or less uses the default. */
    public final long animDuration;
    public final boolean zoomLocked;

    public BookConfig(String bookKey, List pages, Function0 currentPage, Function1 onNavigate, Function0 onReachEnd,
            int viewMode, int transitionMode, boolean fixedLayout, boolean showRegionsOnLoad, boolean preloadAdjacentPages,
            int lowCoverageMode, int marginMode, int maskMode, int frameMode, int frameWidth, int frameColor,
            int backgroundColor, boolean cropGutter, boolean autoRotate, int rotateDirection, boolean readingRtl,
            long animDuration, boolean zoomLocked) {
        this.bookKey = bookKey;
        this.pages = pages;
        this.currentPage = currentPage;
        this.onNavigate = onNavigate;
        this.onReachEnd = onReachEnd;
        this.viewMode = viewMode;
        this.transitionMode = transitionMode;
        this.fixedLayout = fixedLayout;
        this.showRegionsOnLoad = showRegionsOnLoad;
        this.preloadAdjacentPages = preloadAdjacentPages;
        this.lowCoverageMode = lowCoverageMode;
        this.marginMode = marginMode;
        this.maskMode = maskMode;
        this.frameMode = frameMode;
        this.frameWidth = frameWidth;
        this.frameColor = frameColor;
        this.backgroundColor = backgroundColor;
        this.cropGutter = cropGutter;
        this.autoRotate = autoRotate;
        this.rotateDirection = rotateDirection;
        this.readingRtl = readingRtl;
        this.animDuration = animDuration;
        this.zoomLocked = zoomLocked;
    }
}
