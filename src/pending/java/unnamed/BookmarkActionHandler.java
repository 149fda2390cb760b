/*
 * Handles one reader action chosen by the stage byte, holding every piece of reader state it must
 * pass on. Stages 0 and 1 take a BookEntry and forward it, with all held state, to
 * ReaderActionsKt.runAction. Any other stage, set by the second constructor, takes a Bookmark. If
 * the bookmark belongs to the book already open and pages are loaded, it seeks to the bookmarked
 * page. Otherwise it rewrites the chapter path list and launches BookOpenCoroutine on the IO
 * dispatcher to open the book. Every path returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvatix.data.Bookmark;
import com.dorvatix.data.MangaDao;
import com.dorvatix.data.RemotePaths;

import java.util.Iterator;
import java.util.List;

public final class BookmarkActionHandler implements Function1 {
    public final ActionCallback2 configInitializer;
    public final MutableState rotationState;
    public final MutableState lockState;
    public final MutableState speedState;
    public final MutableState volumeState;
    public final MutableState tapState;
    public final MutableState flipState;
    public final Function0 eventSink;
    public final MutableState modeState;
    public final ActionCallback2 drawer;
    /**
     * Receives the clamped page index through ReaderActionsKt.seekTo.
     */
    public final IntProperty property;
    public final MutableState orientationState;
    public final MutableState pagerState;
    public final MutableState fontState;
    public final MutableState brightnessState;
    public final MutableState scrollState;
    public final MutableState zoomState;
    public final AwaitAllHandler repository;
    public final MutableState pageState;
    public final MangaDao mangaDao;
    public final MutableState readingState;
    public final ReaderSession ioDispatcher;
    public final boolean enabled;
    public final SharedPreferences preferences;
    public final Context context;
    public final MutableState chapterState;
    public final MutableState bookmarkState;
    public final MutableState selection;
    public final MutableState progressState;
    /**
     * Cleared through ReaderActionsKt.setFlag before a reopen is launched.
     */
    public final MutableState saving;
    /**
     * List of FileEntry values for the open book; when it is empty, a bookmark reopens the book
     * instead of seeking.
     */
    public final MutableState pages;
    /**
     * List of path strings whose first entry identifies the open book; the bookmark branch may
     * replace it with a two-entry list.
     */
    public final MutableState chapterPaths;
    public final MutableState loading;
    public final CoroutineScope scope;
    /**
     * Selects the branch of invoke: 0 and 1 forward a BookEntry, and any other value handles a
     * Bookmark.
     */
    public final byte stage;
    public final MutableState layoutState;

    /**
     * Takes the stage from the caller; stages 0 and 1 both lead to runAction.
     */
    public BookmarkActionHandler(CoroutineScope scope, MutableState loading, MutableState chapterPaths, MutableState pages, MutableState saving, MutableState progressState, MutableState selection, MutableState bookmarkState, MutableState chapterState, Context context, SharedPreferences preferences, boolean enabled, ReaderSession ioDispatcher, MutableState readingState, MangaDao mangaDao, MutableState pageState, AwaitAllHandler repository, MutableState zoomState, MutableState scrollState, MutableState brightnessState, MutableState fontState, MutableState pagerState, MutableState orientationState, IntProperty property, MutableState layoutState, ActionCallback2 drawer, MutableState modeState, Function0 eventSink, MutableState flipState, MutableState tapState, MutableState volumeState, MutableState speedState, MutableState lockState, ActionCallback2 configInitializer, MutableState rotationState, byte stage) {
        this.stage = stage;
        this.scope = scope;
        this.loading = loading;
        this.chapterPaths = chapterPaths;
        this.pages = pages;
        this.saving = saving;
        this.progressState = progressState;
        this.selection = selection;
        this.bookmarkState = bookmarkState;
        this.chapterState = chapterState;
        this.context = context;
        this.preferences = preferences;
        this.enabled = enabled;
        this.ioDispatcher = ioDispatcher;
        this.readingState = readingState;
        this.mangaDao = mangaDao;
        this.pageState = pageState;
        this.repository = repository;
        this.zoomState = zoomState;
        this.scrollState = scrollState;
        this.brightnessState = brightnessState;
        this.fontState = fontState;
        this.pagerState = pagerState;
        this.orientationState = orientationState;
        this.property = property;
        this.layoutState = layoutState;
        this.drawer = drawer;
        this.modeState = modeState;
        this.eventSink = eventSink;
        this.flipState = flipState;
        this.tapState = tapState;
        this.volumeState = volumeState;
        this.speedState = speedState;
        this.lockState = lockState;
        this.configInitializer = configInitializer;
        this.rotationState = rotationState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.stage) {
            case 0:
                BookEntry bookEntry = (BookEntry) obj;
                // getClass() throws NullPointerException on a null argument before any state is
                // touched.
                bookEntry.getClass();
                ReaderActionsKt.runAction(this.scope, this.loading, this.chapterPaths, this.pages, this.saving, this.progressState, this.selection, this.bookmarkState, this.chapterState, this.context, this.preferences, this.enabled, this.ioDispatcher, this.readingState, this.mangaDao, this.pageState, this.repository, this.zoomState, this.scrollState, this.brightnessState, this.fontState, this.pagerState, this.orientationState, this.property, this.layoutState, this.drawer, this.modeState, this.eventSink, this.flipState, this.tapState, this.volumeState, this.speedState, this.lockState, this.configInitializer, this.rotationState, bookEntry);
                return Unit.INSTANCE;
            // Stage 1 does the same work as stage 0.
            case 1:
                BookEntry bookEntry2 = (BookEntry) obj;
                bookEntry2.getClass();
                ReaderActionsKt.runAction(this.scope, this.loading, this.chapterPaths, this.pages, this.saving, this.progressState, this.selection, this.bookmarkState, this.chapterState, this.context, this.preferences, this.enabled, this.ioDispatcher, this.readingState, this.mangaDao, this.pageState, this.repository, this.zoomState, this.scrollState, this.brightnessState, this.fontState, this.pagerState, this.orientationState, this.property, this.layoutState, this.drawer, this.modeState, this.eventSink, this.flipState, this.tapState, this.volumeState, this.speedState, this.lockState, this.configInitializer, this.rotationState, bookEntry2);
                return Unit.INSTANCE;
            default:
                Bookmark bookmark = (Bookmark) obj;
                bookmark.getClass();
                Boolean boolFalse = Boolean.FALSE;
                this.loading.setValue(boolFalse);
                MutableState chapterPaths = this.chapterPaths;
                // A missing first path is compared as the empty string.
                String currentPath = (String) CollectionsKt.firstOrNull((List) chapterPaths.getValue());
                RemotePaths remotePaths = RemotePaths.INSTANCE;
                // Compares the normalized keys of the two paths rather than the raw strings.
                boolean sameBook = Intrinsics.areEqual(remotePaths.normalizeBookKey(bookmark.getChapterPath()),
                        remotePaths.normalizeBookKey(currentPath == null ? "" : currentPath));
                MutableState pages = this.pages;
                IntProperty property = this.property;
                // Reopens when the bookmark is for another book or no pages are loaded, since
                // seeking needs loaded pages.
                if (!sameBook || ((List) pages.getValue()).isEmpty()) {
                    // Keep a "z:" entry, else a trailing "d:" one, as base path and reopen at the bookmarked chapter
                    Iterator it = ((List) chapterPaths.getValue()).iterator();
                    Object next;
                    // Linear scan that stops at the first entry starting with "z:"; next is null
                    // if no entry does.
                    do {
                        if (!it.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it.next();
                    } while (!StringPredicates.startsWith((String) next, "z:", false));
                    String basePath = (String) next;
                    // Fallback order: the first "z:" entry, then the last entry only if it starts
                    // with "d:", then the bookmark's own path. For example, ["d:/a", "c/1"] has no
                    // "z:" entry and its last entry lacks "d:", so the base becomes the bookmark
                    // path.
                    if (basePath == null) {
                        String lastPath = (String) CollectionsKt.lastOrNull((List) chapterPaths.getValue());
                        if (lastPath != null) {
                            basePath = !StringPredicates.startsWith(lastPath, "d:", false) ? null : lastPath;
                        } else {
                            basePath = null;
                        }
                        if (basePath == null) {
                            basePath = bookmark.getChapterPath();
                        }
                    }
                    MutableState saving = this.saving;
                    // Clears saving before the path list changes and the coroutine starts.
                    ReaderActionsKt.setFlag(saving, false);
                    // The base goes first, so the next bookmark's sameBook check compares against
                    // it. When the base fell back to the bookmark path, the list holds that path
                    // twice.
                    chapterPaths.setValue(CollectionUtils.listOf(new String[]{basePath, bookmark.getChapterPath()}));
                    Dispatcher dispatcher = IoDispatcher.INSTANCE;
                    MutableState progressState = this.progressState;
                    ReaderSession ioDispatcher = this.ioDispatcher;
                    Context context = this.context;
                    SharedPreferences preferences = this.preferences;
                    boolean enabled = this.enabled;
                    CoroutineScope scope = this.scope;
                    MutableState selection = this.selection;
                    MangaDao mangaDao = this.mangaDao;
                    MutableState bookmarkState = this.bookmarkState;
                    AwaitAllHandler repository = this.repository;
                    MutableState chapterState = this.chapterState;
                    MutableState readingState = this.readingState;
                    MutableState pageState = this.pageState;
                    MutableState zoomState = this.zoomState;
                    MutableState scrollState = this.scrollState;
                    MutableState brightnessState = this.brightnessState;
                    MutableState fontState = this.fontState;
                    MutableState pagerState = this.pagerState;
                    ActionCallback2 drawer = this.drawer;
                    MutableState orientationState = this.orientationState;
                    MutableState layoutState = this.layoutState;
                    Function0 eventSink = this.eventSink;
                    MutableState modeState = this.modeState;
                    MutableState flipState = this.flipState;
                    MutableState tapState = this.tapState;
                    MutableState volumeState = this.volumeState;
                    // Opens the bookmarked chapter on the IO dispatcher; invoke returns Unit
                    // without waiting for it.
                    BuildersKt2.launch(scope, dispatcher, null, new BookOpenCoroutine(bookmark, progressState, ioDispatcher, context, preferences, enabled, scope, selection, mangaDao, saving, bookmarkState, repository, chapterState, readingState, pageState, zoomState, pages, scrollState, brightnessState, property, fontState, pagerState, drawer, orientationState, chapterPaths, layoutState, eventSink, modeState, flipState, tapState, volumeState, this.speedState, this.lockState, this.configInitializer, this.rotationState, null), 2);
                    return Unit.INSTANCE;
                }
                List list = (List) pages.getValue();
                // -1 means no page matched, and the raw bookmark page number is used instead.
                int targetIndex = -1;
                // Map the bookmarked page to its position once any entry has content
                if (list == null || !list.isEmpty()) {
                    for (FileEntry fileEntry : (List<FileEntry>) list) {
                        // Entries with size at most 0 and kind 0 are skipped. The search below
                        // runs once, at the first entry that fails this test, and never runs if
                        // every entry passes it.
                        if (fileEntry.size <= 0 && fileEntry.kind == 0) {
                            continue;
                        }
                        int index = 0;
                        // Searches the whole list from its start and takes the first position
                        // whose page equals the bookmark page.
                        for (FileEntry entry : (List<FileEntry>) pages.getValue()) {
                            if (entry.page == bookmark.getPage()) {
                                targetIndex = index;
                                break;
                            }
                            index++;
                        }
                        break;
                    }
                }
                // For example, pages numbered 10 to 14 with bookmark page 12 give index 2.
                int page = targetIndex < 0 ? bookmark.getPage() : targetIndex;
                int lastIndex = ((List) pages.getValue()).size() - 1;
                // Clamps to [0, size - 1], so with 5 pages an unmatched page 7 seeks to 4.
                // lastIndex is floored at 0 so the range is never inverted.
                ReaderActionsKt.seekTo(property, ResultKt.coerceIn(page, 0, lastIndex < 0 ? 0 : lastIndex));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes stage at 2, so invoke treats its argument as a Bookmark; the parameter order differs
     * from the first constructor.
     */
    public BookmarkActionHandler(MutableState loading, CoroutineScope scope, MutableState chapterPaths, MutableState pages, IntProperty property, MutableState saving, MutableState progressState, ReaderSession ioDispatcher, Context context, SharedPreferences preferences, boolean enabled, MutableState selection, MangaDao mangaDao, MutableState bookmarkState, AwaitAllHandler repository, MutableState chapterState, MutableState readingState, MutableState pageState, MutableState zoomState, MutableState scrollState, MutableState brightnessState, MutableState fontState, MutableState pagerState, ActionCallback2 drawer, MutableState orientationState, MutableState layoutState, Function0 eventSink, MutableState modeState, MutableState flipState, MutableState tapState, MutableState volumeState, MutableState speedState, MutableState lockState, ActionCallback2 configInitializer, MutableState rotationState) {
        this.stage = 2;
        this.loading = loading;
        this.scope = scope;
        this.chapterPaths = chapterPaths;
        this.pages = pages;
        this.property = property;
        this.saving = saving;
        this.progressState = progressState;
        this.ioDispatcher = ioDispatcher;
        this.context = context;
        this.preferences = preferences;
        this.enabled = enabled;
        this.selection = selection;
        this.mangaDao = mangaDao;
        this.bookmarkState = bookmarkState;
        this.repository = repository;
        this.chapterState = chapterState;
        this.readingState = readingState;
        this.pageState = pageState;
        this.zoomState = zoomState;
        this.scrollState = scrollState;
        this.brightnessState = brightnessState;
        this.fontState = fontState;
        this.pagerState = pagerState;
        this.drawer = drawer;
        this.orientationState = orientationState;
        this.layoutState = layoutState;
        this.eventSink = eventSink;
        this.modeState = modeState;
        this.flipState = flipState;
        this.tapState = tapState;
        this.volumeState = volumeState;
        this.speedState = speedState;
        this.lockState = lockState;
        this.configInitializer = configInitializer;
        this.rotationState = rotationState;
    }
}
