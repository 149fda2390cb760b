/*
 * Wires a pair of reader views to shared Compose state and reader callbacks when invoked as a
 * two-argument function with a first and a second View. Both raw views are stored, then each is
 * narrowed by type: only a WebtoonReaderView first view and only a PagerReaderView second view get
 * listeners and display settings copied from the current ReaderConfig. Settings are read once per
 * call, so the views see config changes only when this runs again.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.dorvatix.data.ReaderConfig;
import com.dorvatix.native_.PagerReaderView;
import com.dorvatix.native_.WebtoonReaderView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PagerWebtoonViewBinder implements Function2 {

    /**
     * Holds the first argument as given, whatever its type; secondViewState does the same for the
     * second.
     */
    public final MutableState firstViewState;

    public final MutableState secondViewState;

    /**
     * Set to the second view when it is a PagerReaderView and to null otherwise, so it is cleared
     * when the second view is of another type.
     */
    public final MutableState pagerViewState;

    public final MutableState webtoonViewState;

    /**
     * The same listener is registered as the chapter-end callback on both view types.
     */
    public final Function1 chapterEndListener;

    public final ReaderSession readerSession;

    public final MutableState widthState;

    public final MutableState heightState;

    public final MutableState pageCountState;

    public final MutableState pageIndexState;

    public final MutableState readerConfigState;

    public final SharedPreferences preferences;

    public final List pageList;

    public final Context context;

    public final ActivityResultLauncher chapterNavigator;

    public final CoroutineScope readerScope;

    /**
     * Passed only into the pager's long-press handler, together with the preferences, page list,
     * context, navigator and scope.
     */
    public final MutableIntState longPressHandler;

    public PagerWebtoonViewBinder(MutableState firstViewState, MutableState secondViewState,
            MutableState pagerViewState, MutableState webtoonViewState, Function1 chapterEndListener,
            ReaderSession readerSession, MutableState widthState, MutableState heightState,
            MutableState pageCountState, MutableState pageIndexState, MutableState readerConfigState,
            SharedPreferences preferences, List pageList, Context context,
            ActivityResultLauncher chapterNavigator, CoroutineScope readerScope,
            MutableIntState longPressHandler) {
        this.firstViewState = firstViewState;
        this.secondViewState = secondViewState;
        this.pagerViewState = pagerViewState;
        this.webtoonViewState = webtoonViewState;
        this.chapterEndListener = chapterEndListener;
        this.readerSession = readerSession;
        this.widthState = widthState;
        this.heightState = heightState;
        this.pageCountState = pageCountState;
        this.pageIndexState = pageIndexState;
        this.readerConfigState = readerConfigState;
        this.preferences = preferences;
        this.pageList = pageList;
        this.context = context;
        this.chapterNavigator = chapterNavigator;
        this.readerScope = readerScope;
        this.longPressHandler = longPressHandler;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        View firstView = (View) obj;
        View secondView = (View) obj2;
        this.firstViewState.setValue(firstView);
        this.secondViewState.setValue(secondView);
        // A non-pager second view stores null here, so the pager state never keeps a view from an
        // earlier call.
        PagerReaderView pagerView = secondView instanceof PagerReaderView ? (PagerReaderView) secondView : null;
        this.pagerViewState.setValue(pagerView);
        WebtoonReaderView webtoonView = firstView instanceof WebtoonReaderView ? (WebtoonReaderView) firstView : null;
        this.webtoonViewState.setValue(webtoonView);
        WebtoonReaderView firstWebtoon = firstView instanceof WebtoonReaderView ? (WebtoonReaderView) firstView : null;

        if (firstWebtoon != null) {
            firstWebtoon.setOnAnimDetected(new ReaderConfigAccessor((byte) 19));
            firstWebtoon.setOnChapterEnd(this.chapterEndListener);
            // The probed-sizes callback is built over the session and the width, height, page
            // count and page index states; the pager's long-press handler receives the same count
            // and index states.
            PageIndexer probedSizes = new PageIndexer(
                this.readerSession, this.widthState, this.heightState,
                this.pageCountState, this.pageIndexState, (byte) 8);
            firstWebtoon.setOnProbedSizes(probedSizes);
        }
        PagerReaderView secondPager = secondView instanceof PagerReaderView ? (PagerReaderView) secondView : null;
        if (secondPager != null) {
            secondPager.setOnAnimDetected(new ReaderConfigAccessor((byte) 20));
        }
        PagerReaderView secondPager2 = secondView instanceof PagerReaderView ? (PagerReaderView) secondView : null;
        if (secondPager2 != null) {
            // Each setting is read from the state at this moment, and readerConfigState must hold
            // a ReaderConfig or the cast fails.
            secondPager2.setFlipAnimationEnabled(((ReaderConfig) this.readerConfigState.getValue()).isFlipAnimation());
            secondPager2.setImageMarginH(((ReaderConfig) this.readerConfigState.getValue()).getImageMarginH());
            // The pager's page loads dither for e-ink (灰阶抖动, shown on the 阅读设置 page while
            // 墨水屏模式 is on) with the algorithm, levels and 白底保护 stored there.
            ReaderConfig config = (ReaderConfig) this.readerConfigState.getValue();
            // Dithering is on only when both e-ink mode and e-ink dither are set: with e-ink mode
            // off, a stored dither flag of true still gives false.
            secondPager2.setEinkDither(config.isEinkMode() && config.isEinkDither());
            secondPager2.setEinkDitherAlgorithm(config.getEinkDitherAlgorithm());
            secondPager2.setEinkDitherLevels(config.getEinkDitherLevels());
            secondPager2.setEinkEndpointPassthrough(config.getEinkEndpointPassthrough());
            secondPager2.setOnChapterEnd(this.chapterEndListener);
            DiskAtlasIndex longPress = new DiskAtlasIndex(
                this.preferences, this.pageList, this.context,
                this.chapterNavigator, this.readerScope, this.longPressHandler,
                this.readerSession, this.pageCountState, this.pageIndexState);
            secondPager2.setOnPageLongPress(longPress);
        }
        // The webtoon gets only the horizontal margin here, the same getImageMarginH value the
        // pager receives.
        WebtoonReaderView firstWebtoon2 = firstView instanceof WebtoonReaderView ? (WebtoonReaderView) firstView : null;
        if (firstWebtoon2 != null) {
            firstWebtoon2.setImageMarginH(((ReaderConfig) this.readerConfigState.getValue()).getImageMarginH());
        }
        // Returns Unit.INSTANCE because the Kotlin function type expects a value, though the
        // result carries nothing.
        return Unit.INSTANCE;
    }
}
