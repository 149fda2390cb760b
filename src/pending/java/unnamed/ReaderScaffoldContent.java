/*
 * Builds the reader scaffold's composable content from a set of state holders captured once at
 * construction. On each call it takes the composer and the changed flags, then either skips or
 * runs. When it runs, it reads controlsVisible, controlsReady and the reader config from their
 * MutableState holders, joins the visibility checks into one flag for animatedContentSwitch, and
 * hands over a remembered ReaderScaffoldBody built from most of the other fields. controlsVisible
 * is shared: it gates visibility here and is also passed into the body.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import android.content.Context;

import com.dorvatix.data.MangaDao;
import com.dorvatix.data.ReaderConfig;

/**
 * Composable body for the reader scaffold. It animates the controls overlay in and out and passes
 * all reader state through to ReaderScaffoldBody.
 */
public final class ReaderScaffoldContent implements ComposeInvoker {
    /**
     * Fixed at construction, unlike the two state flags below; when true, the controls stay hidden
     * whatever those flags hold.
     */
    public final boolean overlayHidden;
    /**
     * Read for the visibility check and also given to ReaderScaffoldBody, so both work on the same
     * state holder.
     */
    public final MutableState controlsVisible;
    /**
     * Read only in the visibility check here; it is not passed on to the body.
     */
    public final MutableState controlsReady;
    /**
     * Must hold a ReaderConfig, since its value is cast; only its e-ink flag is read, and in e-ink
     * mode the switch gets false as its third argument.
     */
    public final MutableState readerConfig;
    public final long chapterId;
    /**
     * Passed through to ReaderScaffoldBody without being invoked here.
     */
    public final ComposableLambda content;
    public final IntProperty pageState;
    public final CoroutineContextOwner coroutineOwner;
    public final MangaDao mangaDao;
    public final Context context;
    public final boolean isVertical;
    public final MutableState pagesState;
    public final MutableState scrollState;
    public final MutableState zoomState;
    public final MutableState sliderState;
    public final MutableState prefetchState;
    public final IntProperty readerMode;
    public final MutableState loadState;
    public final MutableState bookmarkState;
    public final MutableState pageSource;
    public final MutableState offsetState;
    public final MutableState progressState;
    public final MutableState settingsState;

    /**
     * Stores each argument as given, with no checks; all fields are final, so a new instance is
     * needed for new values.
     */
    public ReaderScaffoldContent(boolean overlayHidden, MutableState controlsVisible, MutableState controlsReady, MutableState readerConfig,
                                 long chapterId, ComposableLambda content, IntProperty pageState, CoroutineContextOwner coroutineOwner,
                                 MangaDao mangaDao, Context context, boolean isVertical, MutableState pagesState,
                                 MutableState scrollState, MutableState zoomState, MutableState sliderState,
                                 MutableState prefetchState, IntProperty readerMode, MutableState loadState,
                                 MutableState bookmarkState, MutableState pageSource, MutableState offsetState,
                                 MutableState progressState, MutableState settingsState) {
        this.overlayHidden = overlayHidden;
        this.controlsVisible = controlsVisible;
        this.controlsReady = controlsReady;
        this.readerConfig = readerConfig;
        this.chapterId = chapterId;
        this.content = content;
        this.pageState = pageState;
        this.coroutineOwner = coroutineOwner;
        this.mangaDao = mangaDao;
        this.context = context;
        this.isVertical = isVertical;
        this.pagesState = pagesState;
        this.scrollState = scrollState;
        this.zoomState = zoomState;
        this.sliderState = sliderState;
        this.prefetchState = prefetchState;
        this.readerMode = readerMode;
        this.loadState = loadState;
        this.bookmarkState = bookmarkState;
        this.pageSource = pageSource;
        this.offsetState = offsetState;
        this.progressState = progressState;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke(Object commandBuffer, Object stageCount) {
        // The arguments are cast to ActiveComposer and Integer, so callers must pass those types
        // or a ClassCastException follows.
        ActiveComposer composer = (ActiveComposer) commandBuffer;
        // Bit 0 of the changed flags marks forced execution. When bits 0 and 1 read exactly 2,
        // nothing changed and the composer may skip this group.
        if (composer.shouldExecute(((Integer) stageCount).intValue() & 1, (((Integer) stageCount).intValue() & 3) != 2)) {
            // Controls show only when they are visible and ready and the overlay is not hidden.
            ReaderUtils2.animatedContentSwitch(
                    ((Boolean) this.controlsVisible.getValue()).booleanValue() && ((Boolean) this.controlsReady.getValue()).booleanValue() && !this.overlayHidden,
                    null,
                    !((ReaderConfig) this.readerConfig.getValue()).isEinkMode(),
                    ObjectsUtil.rememberLambda(1854884457, new ReaderScaffoldBody(this.chapterId, this.content, this.pageState, this.coroutineOwner, this.mangaDao, this.context, this.isVertical, this.pagesState, this.scrollState, this.zoomState, this.controlsVisible, this.sliderState, this.prefetchState, this.readerMode, this.loadState, this.bookmarkState, this.pageSource, this.offsetState, this.progressState, this.settingsState), composer),
                    composer,
                    3072
            );
        } else {
            // When skipped, the previous composition stays in place as it was.
            composer.skipToGroupEnd();
        }
        // Both branches end here with Unit, since the result carries no value.
        return Unit.INSTANCE;
    }
}
