package unnamed;

import android.graphics.Bitmap;

import com.dorvatix.native_.ViewerNavigation;
import com.dorvatix.sr.SrPipeline;
import com.dorvatix.sr.SrUiState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * What a PageView shows and how: the book's cache key and page list, the reader's current page
 * and navigation callbacks, and the display options (view and transition mode, panel layout,
 * margins, frame, mask, rotation and preloading) read while drawing and turning pages; the tap
 * zones and swipe direction; how a page's panels are detected; and how a page is decoded.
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
    /** What a tap does where it lands; tapZonesSwapped swaps its back and next zones. */
    public final ViewerNavigation tapZones;
    public final boolean tapZonesSwapped;
    /** A left swipe goes back. */
    public final boolean swipeReversed;
    /** A tap on the menu zone. */
    public final Function0 onMenu;
    /** Shows the panel number (n/total) at the bottom. */
    public final boolean showPageNumber;
    /** Detection engine: 0 框选法, else 坐标法 at level layoutParts. */
    public final int layoutMode;
    public final int layoutParts;
    /** Panels side by side are read right to left. */
    public final boolean reverseOrder;
    /** The least detector confidence that is shown as panels. */
    public final float sensitivity;
    /** Gutters must be grey as well as light (坐标法). */
    public final boolean strictDetect;
    /** Decodes the page of an index to its image (null when it can't be read). */
    public final Function1 decoder;

    public BookConfig(String bookKey, List pages, Function0 currentPage, Function1 onNavigate, Function0 onReachEnd,
            int viewMode, int transitionMode, boolean fixedLayout, boolean showRegionsOnLoad, boolean preloadAdjacentPages,
            int lowCoverageMode, int marginMode, int maskMode, int frameMode, int frameWidth, int frameColor,
            int backgroundColor, boolean cropGutter, boolean autoRotate, int rotateDirection, boolean readingRtl,
            long animDuration, boolean zoomLocked, ViewerNavigation tapZones, boolean tapZonesSwapped, boolean swipeReversed,
            Function0 onMenu, boolean showPageNumber, int layoutMode, int layoutParts, boolean reverseOrder, float sensitivity,
            boolean strictDetect, Function1 decoder) {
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
        this.tapZones = tapZones;
        this.tapZonesSwapped = tapZonesSwapped;
        this.swipeReversed = swipeReversed;
        this.onMenu = onMenu;
        this.showPageNumber = showPageNumber;
        this.layoutMode = layoutMode;
        this.layoutParts = layoutParts;
        this.reverseOrder = reverseOrder;
        this.sensitivity = sensitivity;
        this.strictDetect = strictDetect;
        this.decoder = decoder;
    }

    /**
     * A page's 画质增强 state: its enhanced image (LoadedPageState) when there is one, PendingPageState
     * while 画质增强 is on and still making it, else null (the page is shown as decoded).
     */
    public Object pageStateOf(int page) {
        Bitmap enhanced = SrPipeline.INSTANCE.peekSr(page);
        if (enhanced != null) return new LoadedPageState(enhanced);
        return SrUiState.INSTANCE.getScope().getIntValue() != SrUiState.SCOPE_OFF ? PendingPageState.INSTANCE : null;
    }

    /** Waits for the enhanced image of a page and hands it to onLoaded. */
    public void loadPage(int page, Function1<? super Bitmap, kotlin.Unit> onLoaded) {
        SrPipeline.INSTANCE.pollForResult(page, onLoaded);
    }
}
