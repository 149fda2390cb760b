/*
 * Page-change handler for the reader. It receives the new page index, tells SrPipeline about it,
 * and then either commits or skips the change. In vertical mode the change is committed only while
 * the WebtoonReaderView in readerViewRef exists and reports neither a pending setup scroll nor an
 * active settle window; horizontal mode always commits. Committing sets currentPageState and
 * passes the shared reader states, DAO and session to commitPageChange. Both paths write a debug
 * log line at most once per 5000 ms, each path with its own timestamp holder.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.dorvatix.App;
import com.dorvatix.data.MangaDao;
import com.dorvatix.native_.WebtoonReaderView;
import com.dorvatix.sr.SrPipeline;

import java.util.List;

public final class PageChangeCallback implements Function1 {

    public final List pages;
    public final boolean isVertical;
    public final Context context;
    public final MutableState readerViewRef;
    /**
     * Last time a SKIP line was written to the debug log, in System.currentTimeMillis
     * milliseconds.
     */
    public final ActionCallback2 progressTimer;
    /**
     * Last time an EXEC line was written, in SystemClock.uptimeMillis milliseconds; the two clocks
     * differ, so these holders are not interchangeable.
     */
    public final ActionCallback2 throttle;
    public final IntProperty currentPageState;
    public final App app;
    public final MutableState pageOffsetState;
    public final MutableState scrollState;
    public final IntProperty zoomState;
    public final IntProperty chapterState;
    public final FloatState2 progressState;
    public final MutableState bookmarkState;
    public final MutableState sliderState;
    public final MutableState prefetchState;
    public final MutableState loadState;
    public final IntProperty readerMode;
    public final MutableState pageSource;
    public final MangaDao mangaDao;
    public final CoroutineContextOwner sessionCache;
    public final ReaderSession eventBus;

    public PageChangeCallback(List pages, boolean isVertical, Context context, MutableState readerViewRef, ActionCallback2 progressTimer, ActionCallback2 throttle, IntProperty currentPageState, App app, MutableState pageOffsetState, MutableState scrollState, IntProperty zoomState, IntProperty chapterState, FloatState2 progressState, MutableState bookmarkState, MutableState sliderState, MutableState prefetchState, MutableState loadState, IntProperty readerMode, MutableState pageSource, MangaDao mangaDao, CoroutineContextOwner sessionCache, ReaderSession eventBus) {
        this.pages = pages;
        this.isVertical = isVertical;
        this.context = context;
        this.readerViewRef = readerViewRef;
        this.progressTimer = progressTimer;
        this.throttle = throttle;
        this.currentPageState = currentPageState;
        this.app = app;
        this.pageOffsetState = pageOffsetState;
        this.scrollState = scrollState;
        this.zoomState = zoomState;
        this.chapterState = chapterState;
        this.progressState = progressState;
        this.bookmarkState = bookmarkState;
        this.sliderState = sliderState;
        this.prefetchState = prefetchState;
        this.loadState = loadState;
        this.readerMode = readerMode;
        this.pageSource = pageSource;
        this.mangaDao = mangaDao;
        this.sessionCache = sessionCache;
        this.eventBus = eventBus;
    }

    @Override
    public final Object invoke(Object newPage) {
        List list = this.pages;
        ActionCallback2 execThrottle = this.throttle;
        // The argument must be an Integer page index; any other type fails the cast.
        int i = (Integer) newPage;
        // Failures in the pipeline notification are swallowed so they cannot stop the page update.
        try {
            SrPipeline.INSTANCE.onPageChanged(i, list.size());
        } catch (Exception ignored) {
        }
        WebtoonReaderView wtv = (WebtoonReaderView) this.readerViewRef.getValue();
        boolean z = this.isVertical;
        Context context = this.context;
        // A vertical reader with no view yet falls to the skip path, because wtv == null fails the
        // inner test.
        if (!z || (wtv != null && !wtv.isSetupScrollPending() && !wtv.isSettleWindowActive())) {
            Log.d("ReaderProgress", "onPageChanged EXEC newCur=" + i + " isVert=" + z);
            try {
                long now = SystemClock.uptimeMillis();
                // Example: last write at 1000 and now 7000 gives 6000 > 5000, so the line is
                // written and 7000 stored; at 5500 it would be skipped.
                if (now - execThrottle.getLongValue() > 5000) {
                    execThrottle.setLongValue(now);
                    BuildersKt2.writeDebugLog(context, "page cur=" + i);
                }
            } catch (Exception ignored) {
            }
            // commitPageChange also receives currentPageState, so setting it first lets that call
            // see the new page.
            ReaderActionsKt.setPage(this.currentPageState, i);
            ReaderActionsKt.commitPageChange(this.app, this.pageOffsetState, this.scrollState, this.zoomState, this.chapterState, this.progressState, this.bookmarkState, this.currentPageState, this.sliderState, this.prefetchState, this.loadState, this.readerMode, this.pageSource, this.mangaDao, this.sessionCache, this.eventBus);
            return Unit.INSTANCE;
        }
        Boolean settleActive = null;
        // These flags are read only for logging and are null when there is no view.
        Boolean setupPending = wtv != null ? Boolean.valueOf(wtv.isSetupScrollPending()) : null;
        Boolean windowActive = wtv != null ? Boolean.valueOf(wtv.isSettleWindowActive()) : null;
        Log.d("ReaderProgress", "onPageChanged SKIP newCur=" + i + " isVert=" + z + " pend=" + setupPending + " win=" + windowActive);
        long nowMillis = System.currentTimeMillis();
        ActionCallback2 skipTimer = this.progressTimer;
        if (nowMillis - skipTimer.getLongValue() > 5000) {
            skipTimer.setLongValue(nowMillis);
            try {
                // The flags are read again here, so this line can differ from the logcat line
                // above if they changed between reads.
                Boolean pendingNow = wtv != null ? Boolean.valueOf(wtv.isSetupScrollPending()) : null;
                if (wtv != null) {
                    settleActive = Boolean.valueOf(wtv.isSettleWindowActive());
                }
                BuildersKt2.writeDebugLog(context, "pageCb SKIP newCur=" + i + " pend=" + pendingNow + " win=" + settleActive);
            } catch (Exception ignored) {
            }
        }
        return Unit.INSTANCE;
    }
}
