package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.dorvatix.App;
import com.dorvatix.data.Book;
import com.dorvatix.data.MangaDao;
import com.dorvatix.data.ReadingProgress;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Composable body for the continue-reading card: it works out the subtitle, the target progress
 * entry, the display texts and the remembered callbacks.
 */
public final class ContinueReadingComposable implements ComposeInvoker {
    public final List bookPages;
    public final Context context;
    public final SharedPreferences prefs;
    public final long fallbackTime;
    public final Activity activity;
    public final IntProperty indexCounter;
    public final App app;
    public final MangaDao mangaDao;
    public final ReaderContent content;
    public final CoroutineContextOwner scope;
    public final ComposeInvoker readingMode;
    public final boolean flag;
    public final NoArgFunction footerHint;
    public final MutableValue favoriteState;
    public final MutableValue isLoading;
    public final IntProperty totalCounter;
    public final MutableValue recentProgress;
    public final MutableValue paths;
    public final MutableValue progressList;
    public final MutableValue bookState;
    public final MutableValue dimState;
    public final IntProperty pageIndex;
    public final IntProperty pageCount;
    public final FloatProperty gestureState;
    public final MutableValue bookmarkState;
    public final MutableValue zoomState;
    public final MutableValue tintState;
    public final MutableValue selectedPage;
    public final MutableValue brightness;
    public final MutableValue fullscreenState;
    public final MutableValue pinnedState;
    public final MutableValue contrast;
    public final MutableValue sortState;
    public final MutableValue labelState;
    public final MutableValue pagerState;
    public final MutableValue footerState;
    public final MutableValue orientation;
    public final MutableValue tapZones;
    public final SnapshotList keepAwake;
    public final MutableValue overlayState;
    public final MutableValue confirmState;
    public final MutableValue hintState;
    public final MutableValue cancelState;
    public final MutableValue selection;
    public final MutableValue highlightState;
    public final SnapshotList selectedEntries;
    public final MutableValue showJumpToPage;
    public final MutableValue jumpToPageText;

    public ContinueReadingComposable(List bookPages, Context context, SharedPreferences prefs, long fallbackTime,
            Activity activity, IntProperty indexCounter, App app, MangaDao mangaDao, ReaderContent content,
            CoroutineContextOwner scope, ComposeInvoker readingMode, boolean flag, NoArgFunction footerHint,
            MutableValue favoriteState, MutableValue isLoading, IntProperty totalCounter, MutableValue recentProgress,
            MutableValue paths, MutableValue progressList, MutableValue bookState, MutableValue dimState,
            IntProperty pageIndex, IntProperty pageCount, FloatProperty gestureState, MutableValue bookmarkState,
            MutableValue zoomState, MutableValue tintState, MutableValue selectedPage, MutableValue brightness,
            MutableValue fullscreenState, MutableValue pinnedState, MutableValue contrast, MutableValue sortState,
            MutableValue labelState, MutableValue pagerState, MutableValue footerState, MutableValue orientation,
            MutableValue tapZones, SnapshotList keepAwake, MutableValue overlayState, MutableValue confirmState,
            MutableValue hintState, MutableValue cancelState, MutableValue selection, MutableValue highlightState,
            SnapshotList selectedEntries, MutableValue showJumpToPage, MutableValue jumpToPageText) {
        this.bookPages = bookPages;
        this.context = context;
        this.prefs = prefs;
        this.fallbackTime = fallbackTime;
        this.activity = activity;
        this.indexCounter = indexCounter;
        this.app = app;
        this.mangaDao = mangaDao;
        this.content = content;
        this.scope = scope;
        this.readingMode = readingMode;
        this.flag = flag;
        this.footerHint = footerHint;
        this.favoriteState = favoriteState;
        this.isLoading = isLoading;
        this.totalCounter = totalCounter;
        this.recentProgress = recentProgress;
        this.paths = paths;
        this.progressList = progressList;
        this.bookState = bookState;
        this.dimState = dimState;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.gestureState = gestureState;
        this.bookmarkState = bookmarkState;
        this.zoomState = zoomState;
        this.tintState = tintState;
        this.selectedPage = selectedPage;
        this.brightness = brightness;
        this.fullscreenState = fullscreenState;
        this.pinnedState = pinnedState;
        this.contrast = contrast;
        this.sortState = sortState;
        this.labelState = labelState;
        this.pagerState = pagerState;
        this.footerState = footerState;
        this.orientation = orientation;
        this.tapZones = tapZones;
        this.keepAwake = keepAwake;
        this.overlayState = overlayState;
        this.confirmState = confirmState;
        this.hintState = hintState;
        this.cancelState = cancelState;
        this.selection = selection;
        this.highlightState = highlightState;
        this.selectedEntries = selectedEntries;
        this.showJumpToPage = showJumpToPage;
        this.jumpToPageText = jumpToPageText;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        AlbumArtComposable composer = (AlbumArtComposable) o;
        int changedFlags = (Integer) o1;
        // Low bits 01 in changedFlags mean nothing changed; in that case shouldExecute may skip
        // the body and leave the previous output.
        boolean shouldRun = (changedFlags & 3) != 2;
        int forceFlag = changedFlags & 1;
        SlotComposer df = (SlotComposer) composer;
        if (df.shouldExecute(forceFlag, shouldRun)) {
            MutableValue isLoading = this.isLoading;
            boolean loading = (Boolean) isLoading.getValue();
            IntProperty indexCounter = this.indexCounter;
            IntProperty totalCounter = this.totalCounter;
            String continueText = "";
            List pages;
            IntCounter index;
            String subtitle;
            // Page position and name, e.g. "3/12  name"
            if (loading && !(pages = this.bookPages).isEmpty() && (index = (IntCounter) indexCounter).get() >= 0) {
                IntCounter total = (IntCounter) totalCounter;
                int totalCount = total.get() > 0 ? total.get() : pages.size();
                // An index past the end shows the last page instead of throwing.
                PageEntry entry = (PageEntry) (index.get() < pages.size() ? pages.get(index.get()) : ListUtils.last(pages));
                String name = entry.title;
                if (name.length() == 0) {
                    String path = entry.path;
                    // With no title, "/a/b/ch01.cbz" gives "ch01"; a path without '/' or '.' is
                    // used whole.
                    String fileName = StringUtils.substringAfterLast(path, "/", path);
                    name = StringUtils.substringBeforeLast(fileName, ".", fileName);
                }
                subtitle = index.get() + 1 + "/" + totalCount + "  " + name;
            } else {
                subtitle = "";
            }
            Context context = this.context;
            boolean hideTitles = context.getSharedPreferences("manga_reader", 0).getBoolean("hide_all_titles", false);
            SharedPreferences prefs = this.prefs;
            boolean continueReadEnabled = prefs.getBoolean("inbook_continue_read", true);
            MutableValue recentProgress = this.recentProgress;
            MutableValue paths = this.paths;
            EmptyValue empty = CompositionDefaults.EMPTY;
            NoArgFunction continueAction = null;
            ReadingProgress progress;
            // Both branches open a group with a different key so the slot table stays aligned
            // whichever branch runs.
            if (continueReadEnabled && !(Boolean) isLoading.getValue() && !((List) recentProgress.getValue()).isEmpty()) {
                df.startGroup(801081942);
                List recent = (List) recentProgress.getValue();
                List pathList = (List) paths.getValue();
                ReadableValue progressList = this.progressList;
                List progressValues = (List) progressList.getValue();
                boolean recentChanged = df.changed(recent);
                boolean pathsChanged = df.changed(pathList) | recentChanged;
                boolean anyChanged = df.changed(progressValues) | pathsChanged;
                Object remembered = df.rememberedValue();
                // The latest progress is recomputed only when the recent list, paths or progress
                // list change, or on first composition.
                if (anyChanged || remembered == empty) {
                    String currentFolder = (String) ListUtils.lastOrNull((List) paths.getValue());
                    Iterable allProgress = (List) progressList.getValue();
                    if (currentFolder == null) {
                        remembered = null;
                    } else {
                        String folder = ReaderTextUtils.normalizePath(currentFolder);
                        String folderPrefix = !StringPredicates.endsWith(folder, "/", false)
                                && !StringPredicates.endsWith(folder, "\\", false) ? folder.concat("/") : folder;
                        ArrayList inFolder = new ArrayList<>();
                        for (Object item : allProgress) {
                            String itemPath = ReaderTextUtils.normalizePath(((ReadingProgress) item).getPath());
                            if (!itemPath.equals(folder) && StringPredicates.startsWith(itemPath, folderPrefix, false)) {
                                inFolder.add(item);
                            }
                        }
                        // Most recently updated progress inside the current folder
                        Iterator iterator = inFolder.iterator();
                        Object latest;
                        if (!iterator.hasNext()) {
                            latest = null;
                        } else {
                            latest = iterator.next();
                            if (iterator.hasNext()) {
                                long latestUpdate = ((ReadingProgress) latest).getUpdatedAt();
                                do {
                                    Object candidate = iterator.next();
                                    long updatedAt = ((ReadingProgress) candidate).getUpdatedAt();
                                    // Strict comparison keeps the earliest entry when updatedAt
                                    // ties; an empty folder yields null.
                                    if (latestUpdate < updatedAt) {
                                        latest = candidate;
                                        latestUpdate = updatedAt;
                                    }
                                } while (iterator.hasNext());
                            }
                        }
                        remembered = (ReadingProgress) latest;
                    }
                    df.updateRememberedValue(remembered);
                }
                progress = (ReadingProgress) remembered;
                df.endGroup(false);
            } else {
                df.startGroup(801276373);
                df.endGroup(false);
                progress = null;
            }
            MutableValue bookState = this.bookState;
            String title = ReaderTextUtils.buildTitle((Book) bookState.getValue(), (List) paths.getValue(),
                    (Boolean) isLoading.getValue(), hideTitles);
            boolean readerMode = (Boolean) isLoading.getValue();
            long color;
            // The colour is the fallbackTime value while loading and the theme accent otherwise;
            // the branches use distinct group keys for the same reason as above.
            if ((Boolean) isLoading.getValue()) {
                df.startGroup(-943975697);
                df.endGroup(false);
                color = this.fallbackTime;
            } else {
                df.startGroup(-943974449);
                color = ((ThemeColors) df.consume(ThemeLocals.COLORS)).accent;
                df.endGroup(false);
            }
            Book book = (Book) bookState.getValue();
            boolean favorite = book != null ? book.isFavorite() : false;
            Book currentBook = (Book) bookState.getValue();
            boolean hidden = currentBook != null ? currentBook.isHidden() : false;
            Activity activity = this.activity;
            // The rememberedValue calls must run in the same order on every composition, because
            // each call reads the next slot.
            boolean changed1 = df.changedInstance(activity) | df.changed(indexCounter);
            App app = this.app;
            boolean changed2 = changed1 | df.changedInstance(app);
            MangaDao mangaDao = this.mangaDao;
            boolean changed3 = changed2 | df.changedInstance(mangaDao);
            ReaderContent content = this.content;
            boolean changed4 = changed3 | df.changedInstance(content);
            CoroutineContextOwner scope = this.scope;
            boolean changed5 = changed4 | df.changedInstance(scope);
            ComposeInvoker readingMode = this.readingMode;
            boolean changed6 = changed5 | df.changedInstance(readingMode) | df.changedInstance(context);
            boolean flag = this.flag;
            boolean changed7 = changed6 | df.changed(flag);
            NoArgFunction footerHint = this.footerHint;
            boolean changed8 = changed7 | df.changed(footerHint) | df.changedInstance(prefs);
            MutableValue favoriteState = this.favoriteState;
            boolean changed9 = changed8 | df.changed(favoriteState);
            Object topBarValue = df.rememberedValue();
            // The top bar action is rebuilt only when one of the instances or states checked above
            // changes; the other captured states are held as references and are not compared.
            if (changed9 || topBarValue == empty) {
                topBarValue = new TopBarAction(activity, footerHint, app, bookState, dimState, pageIndex, pageCount,
                        gestureState, bookmarkState, indexCounter, zoomState, tintState, paths, totalCounter,
                        selectedPage, mangaDao, scope, content, isLoading, brightness, recentProgress,
                        fullscreenState, pinnedState, this.contrast, context, prefs, flag, sortState, readingMode,
                        labelState, pagerState, footerState, orientation, tapZones, keepAwake, overlayState,
                        confirmState, hintState, cancelState, selection, highlightState, selectedEntries,
                        favoriteState, (byte) 0);
                df.updateRememberedValue(topBarValue);
            }
            NoArgFunction topBarAction = (NoArgFunction) topBarValue;
            boolean favoriteChanged = df.changedInstance(scope) | df.changedInstance(mangaDao);
            Object favoriteValue = df.rememberedValue();
            if (favoriteChanged || favoriteValue == empty) {
                favoriteValue = new BookFavoriteAction(bookState, scope, mangaDao, (byte) 2);
                df.updateRememberedValue(favoriteValue);
            }
            NoArgFunction toggleFavoriteAction = (NoArgFunction) favoriteValue;
            Object jumpValue = df.rememberedValue();
            // No inputs are checked, so this callback is created once and reused for the lifetime
            // of the composition.
            if (jumpValue == empty) {
                jumpValue = new DoneCallback(bookState, showJumpToPage, jumpToPageText, (byte) 8);
                df.updateRememberedValue(jumpValue);
            }
            NoArgFunction jumpToPageAction = (NoArgFunction) jumpValue;
            boolean markChanged = df.changedInstance(scope) | df.changedInstance(mangaDao);
            Object markValue = df.rememberedValue();
            if (markChanged || markValue == empty) {
                // Same construction as the favourite action but with variant 3; it has its own
                // slot, so both must stay in this order.
                markValue = new BookFavoriteAction(bookState, scope, mangaDao, (byte) 3);
                df.updateRememberedValue(markValue);
            }
            NoArgFunction markAsReadAction = (NoArgFunction) markValue;
            // The continue action exists only when a progress entry was found; otherwise null is
            // passed and the card gets no continue handler.
            if (progress != null) {
                df.startGroup(802769520);
                boolean continueChanged = df.changedInstance(scope) | df.changedInstance(content) | df.changed(progress)
                        | df.changedInstance(mangaDao) | df.changedInstance(readingMode) | df.changedInstance(context)
                        | df.changed(flag) | df.changed(indexCounter) | df.changed(footerHint)
                        | df.changedInstance(prefs) | df.changed(favoriteState);
                Object continueValue = df.rememberedValue();
                if (continueChanged || continueValue == empty) {
                    ContinueReadingAction action = new ContinueReadingAction(scope, fullscreenState, isLoading,
                            bookmarkState, pinnedState, progress, paths, bookState, content, brightness, context, prefs,
                            flag, mangaDao, sortState, readingMode, labelState, pagerState, zoomState, tintState,
                            footerState, orientation, indexCounter, tapZones, keepAwake, overlayState, recentProgress,
                            this.contrast, footerHint, confirmState, hintState, cancelState, selection,
                            highlightState, selectedEntries, favoriteState);
                    df.updateRememberedValue(action);
                    continueValue = action;
                }
                continueAction = (NoArgFunction) continueValue;
                df.endGroup(false);
            } else {
                df.startGroup(803707765);
                df.endGroup(false);
            }
            // Short display name taken from the last segment of the progress path
            if (progress != null) {
                String path = progress.getPath();
                // Example: "z:/books/vol1.zip//ch02/" gives "ch02"; with nothing after "//" the
                // archive name "vol1.zip" is used, cut after the last '%'.
                if (StringPredicates.startsWith(path, "z:", false)) {
                    String inner = StringUtils.removePrefix(path, "z:");
                    // Any "//" in the text after "z:" counts as the archive and entry separator.
                    int separator = StringUtils.indexOf(inner, "//", 0, false, 6);
                    if (separator == -1) {
                        String trimmed = StringUtils.trimEnd(inner, '/', '\\');
                        String afterSlash = StringUtils.substringAfterLast('/', trimmed, trimmed);
                        String afterBackslash = StringUtils.substringAfterLast('\\', afterSlash, afterSlash);
                        continueText = StringUtils.substringAfterLast('%', afterBackslash, afterBackslash);
                    } else {
                        String entryPart = StringUtils.trimEnd(inner.substring(separator + 2), '/', '\\');
                        if (entryPart.length() > 0) {
                            String afterSlash = StringUtils.substringAfterLast('/', entryPart, entryPart);
                            continueText = StringUtils.substringAfterLast('\\', afterSlash, afterSlash);
                        } else {
                            String archivePart = StringUtils.trimEnd(inner.substring(0, separator), '/', '\\');
                            String afterSlash = StringUtils.substringAfterLast('/', archivePart, archivePart);
                            String afterBackslash = StringUtils.substringAfterLast('\\', afterSlash, afterSlash);
                            continueText = StringUtils.substringAfterLast('%', afterBackslash, afterBackslash);
                        }
                    }
                } else if (!StringPredicates.startsWith(path, "a:", false) && !StringPredicates.startsWith(path, "d:", false)) {
                    String trimmed = StringUtils.trimEnd(path, '/', '\\');
                    String afterSlash = StringUtils.substringAfterLast('/', trimmed, trimmed);
                    continueText = StringUtils.substringAfterLast('\\', afterSlash, afterSlash);
                } else {
                    // For "a:" and "d:" paths the third '|'-separated field holds the location; if
                    // that field is missing, the whole path is trimmed instead.
                    String segment = (String) ListUtils.getOrNull(StringUtils.split(path, new char[]{'|'}, 6), 2);
                    if (segment != null) {
                        String trimmed = StringUtils.trimEnd(segment, '/', '\\');
                        String afterSlash = StringUtils.substringAfterLast('/', trimmed, trimmed);
                        String afterBackslash = StringUtils.substringAfterLast('\\', afterSlash, afterSlash);
                        continueText = StringUtils.substringAfterLast('%', afterBackslash, afterBackslash);
                    } else {
                        String trimmed = StringUtils.trimEnd(path, '/', '\\');
                        String afterSlash = StringUtils.substringAfterLast('/', trimmed, trimmed);
                        continueText = StringUtils.substringAfterLast('\\', afterSlash, afterSlash);
                    }
                }
            }
            // The card receives the current subtitle, title, colour and flags together with the
            // four remembered callbacks.
            ContinueReadingCardKt.ContinueReadingCard(title, subtitle, readerMode, color, favorite, hidden, topBarAction,
                    toggleFavoriteAction, jumpToPageAction, markAsReadAction, continueAction, continueText, df,
                    100663296);
        } else {
            df.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
