package unnamed;

import com.dorvatix.data.ReadingProgress;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The continue-reading card's 继续阅读 (ContinueReadingComposable): opens the chapter of the
 * folder's latest progress entry through the host's chapter opener (book id, chapter path). The
 * other reader states it is handed are not read.
 */
public final class ContinueReadingAction implements Function0 {
    public final ReadingProgress progress;
    public final Function2 openChapter;

    public ContinueReadingAction(Object scope, Object fullscreenState, Object isLoading, Object bookmarkState,
            Object pinnedState, ReadingProgress progress, Object paths, Object bookState, Object content, Object brightness,
            Object context, Object prefs, boolean flag, Object mangaDao, Object sortState, Function2 openChapter,
            Object labelState, Object pagerState, Object zoomState, Object tintState, Object footerState, Object orientation,
            Object indexCounter, Object tapZones, Object keepAwake, Object overlayState, Object recentProgress,
            Object contrast, Object footerHint, Object confirmState, Object hintState, Object cancelState, Object selection,
            Object highlightState, Object selectedEntries, Object favoriteState) {
        this.progress = progress;
        this.openChapter = openChapter;
    }

    @Override
    public Object invoke() {
        return openChapter.invoke(progress.getBookId(), progress.getPath());
    }
}
