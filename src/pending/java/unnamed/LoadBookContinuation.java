/*
 * Suspend frame for ReaderActionsKt.loadChapter. Its fields match loadChapter's parameters and
 * working values (book, progress, page numbers, callbacks and many Compose states) and are not set
 * in this class. invokeSuspend stores the value it is resumed with and calls loadChapter again
 * with this frame.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import android.content.Context;

import com.dorvatix.data.Book;
import com.dorvatix.data.ReadingProgress;

public final class LoadBookContinuation extends InterceptableContinuation
{
    public Book book;
    public String chapterUrl;
    public ReadingProgress progress;
    public boolean loadRequested;
    public boolean forceReload;
    public int pageIndex;
    public int pageCount;
    public Object result;
    public int labelBits;
    public ComposeInvoker callback;
    public ActionCallback navigator;
    public Context context;
    public MutableState visibleState;
    public MutableState menuState;
    public MutableState chapterState;
    public MutableState progressState;
    public MutableState bookState;
    public IntStateRef listState;
    public MutableState pageState;
    public MutableState selectionState;
    public MutableState loadingState;
    public IntStateHolder indexState;
    public MutableState scrollState;
    public MutableState sizeState;
    public ReaderSession dispatcher;
    public MutableState errorState;

    @Override
    public final Object invokeSuspend(final Object o)
    {
        result = o;
        // Integer.MIN_VALUE sets only the sign bit and leaves the lower label bits unchanged.
        labelBits |= Integer.MIN_VALUE;
        // With the sign bit set, loadChapter treats the call as a resume of this frame; every
        // other argument is passed as null, false or 0.
        return ReaderActionsKt.loadChapter(null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, false, this);
    }

    public LoadBookContinuation(final ContinuationHandle continuation)
    {
        super(continuation);
    }
}
