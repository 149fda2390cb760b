/*
 * Disposal callback for a reader screen. When the effect leaves composition, it unregisters the
 * activity, cancels any pending save job and launches a final progress save. It reads the book,
 * chapter list, chapter and page positions, scroll fraction and reader view from shared Compose
 * state at dispose time, so it saves the values as they stand at that moment. The write itself
 * runs in a BookHistorySaver launched on the app's scope rather than the screen's.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;

import androidx.compose.runtime.MutableState;

import android.app.Activity;
import android.util.Log;

import com.dorvatix.App;
import com.dorvatix.data.Book;
import com.dorvatix.data.MangaDao;
import com.dorvatix.data.RemotePaths;
import com.dorvatix.native_.PagerReaderView;

import java.util.List;

public final class ProgressSaver2 implements DisposableEffectResult {
    public final App app;
    public final Activity activity;
    public final MutableState bookState;
    public final IntProperty chapterCountState;
    public final IntProperty chapterIndex;
    public final MutableState chapters;
    public final MutableState layoutState;
    public final MangaDao mangaDao;
    public final IntProperty pageCount;
    public final IntProperty pageIndex;
    public final MutableState pageKeys;
    public final MutableState pagerState;
    public final MutableState readerView;
    public final CoroutineContextOwner repository;
    public final MutableState saveJob;
    public final ReaderSession settings;
    public final FloatState2 scrollFraction;

    public ProgressSaver2(App app, Activity activity, MutableState saveJob, MutableState bookState, MutableState chapters, IntProperty chapterIndex, MutableState pageKeys, IntProperty chapterCountState, IntProperty pageIndex, IntProperty pageCount, FloatState2 scrollFraction, MutableState readerView, MutableState pagerState, MutableState layoutState, MangaDao mangaDao, CoroutineContextOwner repository, ReaderSession settings) {
        this.app = app;
        this.activity = activity;
        this.saveJob = saveJob;
        this.bookState = bookState;
        this.chapters = chapters;
        this.chapterIndex = chapterIndex;
        this.pageKeys = pageKeys;
        this.chapterCountState = chapterCountState;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.scrollFraction = scrollFraction;
        this.readerView = readerView;
        this.pagerState = pagerState;
        this.layoutState = layoutState;
        this.mangaDao = mangaDao;
        this.repository = repository;
        this.settings = settings;
    }

    @Override // unnamed.DisposableEffectResult
    public final void dispose() {
        TextUnits.unregisterActivity(this.activity);
        // The pending save job is cancelled first, so it does not run alongside the final save
        // launched below.
        Job2 job = (Job2) this.saveJob.getValue();
        if (job != null) {
            job.cancel(null);
        }
        Book book = (Book) this.bookState.getValue();
        List list = (List) this.chapters.getValue();
        // Nothing is saved when no book is loaded or the chapter list is empty.
        if (book == null || list.isEmpty()) {
            return;
        }
        int chapter = ((BookmarkCounter) this.chapterIndex).get();
        RemotePaths remotePaths = RemotePaths.INSTANCE;
        // The book key is the first page key when there is one, otherwise the book's file path,
        // normalized through RemotePaths in either case.
        String firstKey = (String) ListUtils.firstOrNull((List) this.pageKeys.getValue());
        String bookKey = remotePaths.normalizeBookKey(firstKey == null ? book.getFilePath() : firstKey);
        long now = System.currentTimeMillis();
        // A positive stored chapter count wins; zero or less falls back to the chapter list size.
        int chapterCount = ((BookmarkCounter) this.chapterCountState).get() > 0 ? ((BookmarkCounter) this.chapterCountState).get() : list.size();
        // Done means the last chapter is reached, and only when there are at least two chapters.
        // Count 5 with chapter 4 gives true, and a one-chapter book is never done here.
        boolean done = chapterCount > 1 && chapter >= chapterCount - 1;
        // Logs the book id, short key, position, size and done flag under the ReaderProgress tag.
        StringBuilder message = StringUtils.buildMessage("onDispose-save bookId=", book.getId(), " chKey=", ReaderActionsKt.shortKey(bookKey));
        HttpRequests.appendProgress(chapter, chapterCount, " cur=", " size=", message);
        message.append(" done=" + done);
        Log.d("ReaderProgress", message.toString());
        int page = ((BookmarkCounter) this.pageIndex).get();
        int pages = ((BookmarkCounter) this.pageCount).get();
        float fraction = ((MutableFloatState) this.scrollFraction).get();
        PagerReaderView view = (PagerReaderView) this.readerView.getValue();
        // With no reader view present, the half flag is false.
        boolean halfRight = view != null ? view.getCurrentHalfRight() : false;
        // Maps the current chapter to a start index within the chapter list for the saved record.
        int startIndex = ReaderActionsKt.findPageIndex(list, chapter);
        boolean saveProgress = ReaderActionsKt.shouldSaveProgress(this.pagerState, this.layoutState, list, chapter, halfRight);
        // All values are captured into BookHistorySaver before launching, so the save does not
        // read the disposed state holders later.
        BuildersKt2.launch(this.app.getAppScope(), null, null, new BookHistorySaver(book, startIndex, page, pages, fraction, now, chapterCount, this.mangaDao, bookKey, done, saveProgress, this.repository, this.settings, null, (byte) 0), 3);
    }
}
