package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The continue-reading card's top-bar action (ContinueReadingComposable): it leaves the reader
 * through the host's back callback, the card's second argument. The other reader states it is
 * handed are not read.
 */
public final class TopBarAction implements Function0 {
    public final Function0 onBack;

    public TopBarAction(Object activity, Function0 onBack, Object app, Object bookState, Object dimState, Object pageIndex,
            Object pageCount, Object gestureState, Object bookmarkState, Object indexCounter, Object zoomState, Object tintState,
            Object paths, Object totalCounter, Object selectedPage, Object mangaDao, Object scope, Object content,
            Object isLoading, Object brightness, Object recentProgress, Object fullscreenState, Object pinnedState,
            Object contrast, Object context, Object prefs, boolean flag, Object sortState, Object readingMode,
            Object labelState, Object pagerState, Object footerState, Object orientation, Object tapZones, Object keepAwake,
            Object overlayState, Object confirmState, Object hintState, Object cancelState, Object selection,
            Object highlightState, Object selectedEntries, Object favoriteState, byte kind) {
        this.onBack = onBack;
    }

    @Override
    public Object invoke() {
        return onBack.invoke();
    }
}
