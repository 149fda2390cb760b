package unnamed;

import java.util.List;

/**
 * The panels found on one page, in reading order, with the detector's confidence. noGrid marks a
 * page shown whole, as one full-page region.
 */
public final class PageLayout {
    public final List<PageRegion> pages;
    public final float confidence;
    public final boolean noGrid;

    public PageLayout(List<PageRegion> pages, float confidence, boolean noGrid) {
        this.pages = pages;
        this.confidence = confidence;
        this.noGrid = noGrid;
    }
}
