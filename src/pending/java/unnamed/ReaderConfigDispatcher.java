/*
 * A one-argument function that returns one ReaderConfig property, chosen by a selector byte fixed
 * at construction, so one class serves as many different getter functions. Selectors 0 to 28 each
 * map to a specific accessor, and every other byte value, negatives included, maps to readerTheme.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.dorvatix.data.ReaderConfig;

public final class ReaderConfigDispatcher implements Function1 {
    /**
     * Fixed for the life of the instance. For example, an instance built with 5 always returns
     * cropBorders.
     */
    public final byte selector;

    public ReaderConfigDispatcher(byte selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object value) {
        byte selector = this.selector;
        // The argument must be a ReaderConfig, or a ClassCastException is thrown before any
        // selector is checked.
        ReaderConfig config = (ReaderConfig) value;
        // The case numbers are the mapping itself, so renumbering them changes what every existing
        // instance returns.
        switch (selector) {
            case 0:
                return ReaderConfig.readingDirection(config);
            case 1:
                return ReaderConfig.pageLayout(config);
            case 2:
                return ReaderConfig.scaleType(config);
            case 3:
                return ReaderConfig.zoomStart(config);
            case 4:
                return ReaderConfig.backgroundColor(config);
            case 5:
                return ReaderConfig.cropBorders(config);
            case 6:
                return ReaderConfig.keepScreenOn(config);
            case 7:
                return ReaderConfig.showPageNumber(config);
            case 8:
                return ReaderConfig.fullscreen(config);
            case 9:
                return ReaderConfig.volumeKeysEnabled(config);
            case 10:
                return ReaderConfig.invertVolumeKeys(config);
            case 11:
                return ReaderConfig.tapZonesEnabled(config);
            case 12:
                return ReaderConfig.animatePageTransitions(config);
            case 13:
                return ReaderConfig.doubleTapZoom(config);
            case 14:
                return ReaderConfig.sidePadding(config);
            case 15:
                return ReaderConfig.brightness(config);
            case 16:
                return ReaderConfig.colorFilter(config);
            case 17:
                return ReaderConfig.grayscale(config);
            case 18:
                return ReaderConfig.invertColors(config);
            case 19:
                return ReaderConfig.showNavigationOverlay(config);
            case 20:
                return ReaderConfig.dualPageSplit(config);
            case 21:
                return ReaderConfig.dualPageInvert(config);
            case 22:
                return ReaderConfig.preloadCount(config);
            case 23:
                return ReaderConfig.imageQuality(config);
            case 24:
                return ReaderConfig.landscapeZoom(config);
            case 25:
                return ReaderConfig.navigationMode(config);
            case 26:
                return ReaderConfig.orientation(config);
            case 27:
                return ReaderConfig.hideStatusBar(config);
            case 28:
                return ReaderConfig.showChapterTransition(config);
            // Covers 29 to 127 and all negative selectors, so an out-of-range selector returns
            // readerTheme instead of throwing.
            default:
                return ReaderConfig.readerTheme(config);
        }
    }
}
