/*
 * Builds the content of a book screen's top card and hands it to ContinueReadingCard. When
 * isLoading is true and pages exist, the subtitle gives the position in the page list. When it is
 * false, the card may instead offer to continue reading: the most recently updated ReadingProgress
 * below the last entry of paths. invoke reads the shared MutableState holders it was built with
 * and keeps its callback objects in Compose's remembered slots. It rebuilds each one only when its
 * listed inputs change, so they survive recomposition.
 */
package unnamed;

import kotlin.text.StringsKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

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

public final class ContinueReadingComposable implements Function2 {
    /**
     * Page list whose items are cast to FileEntry; indexCounter selects the current one for the
     * subtitle.
     */
    public final List bookPages;
    public final Context context;
    public final SharedPreferences prefs;
    /**
     * Used as the card's color value while isLoading is true, in place of the color scheme's
     * primary.
     */
    public final long fallbackTime;
    public final Activity activity;
    public final MutableIntState indexCounter;
    public final App app;
    public final MangaDao mangaDao;
    public final Object content;
    public final CoroutineScope scope;
    public final Function2 readingMode;
    public final boolean flag;
    public final Function0 footerHint;
    public final MutableState favoriteState;
    public final MutableState isLoading;
    public final MutableIntState totalCounter;
    public final MutableState recentProgress;
    public final MutableState paths;
    public final MutableState progressList;
    public final MutableState bookState;
    public final MutableState dimState;
    public final MutableIntState pageIndex;
    public final MutableIntState pageCount;
    public final MutableFloatState gestureState;
    public final MutableState bookmarkState;
    public final MutableState zoomState;
    public final MutableState tintState;
    public final MutableState selectedPage;
    public final MutableState brightness;
    public final MutableState fullscreenState;
    public final MutableState pinnedState;
    public final MutableState contrast;
    public final MutableState sortState;
    public final MutableState labelState;
    public final MutableState pagerState;
    public final MutableState footerState;
    public final MutableState orientation;
    public final MutableState tapZones;
    public final Object keepAwake;
    public final MutableState overlayState;
    public final MutableState confirmState;
    public final MutableState hintState;
    public final MutableState cancelState;
    public final MutableState selection;
    public final MutableState highlightState;
    public final Object selectedEntries;
    public final MutableState showJumpToPage;
    public final MutableState jumpToPageText;

    /**
     * Every argument is stored unchanged so invoke can read the states and pass them on to the
     * action objects it creates; none is checked for null here.
     */
    public ContinueReadingComposable(List bookPages, Context context, SharedPreferences prefs, long fallbackTime,
            Activity activity, MutableIntState indexCounter, App app, MangaDao mangaDao, Object content,
            CoroutineScope scope, Function2 readingMode, boolean flag, Function0 footerHint,
            MutableState favoriteState, MutableState isLoading, MutableIntState totalCounter, MutableState recentProgress,
            MutableState paths, MutableState progressList, MutableState bookState, MutableState dimState,
            MutableIntState pageIndex, MutableIntState pageCount, MutableFloatState gestureState, MutableState bookmarkState,
            MutableState zoomState, MutableState tintState, MutableState selectedPage, MutableState brightness,
            MutableState fullscreenState, MutableState pinnedState, MutableState contrast, MutableState sortState,
            MutableState labelState, MutableState pagerState, MutableState footerState, MutableState orientation,
            MutableState tapZones, Object keepAwake, MutableState overlayState, MutableState confirmState,
            MutableState hintState, MutableState cancelState, MutableState selection, MutableState highlightState,
            Object selectedEntries, MutableState showJumpToPage, MutableState jumpToPageText) {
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
        Composer composer = (Composer) o;
        int changedFlags = (Integer) o1;
        // The body runs unless the low two bits of changedFlags equal 2 and the Composer allows
        // skipping; otherwise skipToGroupEnd below reuses the previous output.
        boolean shouldRun = (changedFlags & 3) != 2;
        int forceFlag = changedFlags & 1;
        Composer df = composer;
        if (df.shouldExecute(shouldRun, forceFlag)) {
            MutableState isLoading = this.isLoading;
            boolean loading = (Boolean) isLoading.getValue();
            MutableIntState indexCounter = this.indexCounter;
            MutableIntState totalCounter = this.totalCounter;
            String continueText = "";
            List pages;
            MutableIntState index;
            String subtitle;
            // Page position and name, e.g. "3/12  name"
            if (loading && !(pages = this.bookPages).isEmpty() && (index = indexCounter).getIntValue() >= 0) {
                MutableIntState total = totalCounter;
                // A positive totalCounter wins; with totalCounter 0 and 12 pages the total shown
                // is 12.
                int totalCount = total.getIntValue() > 0 ? total.getIntValue() : pages.size();
                // An index past the end falls back to the last page, while the number shown still
                // comes from the raw index: index 15 with 12 pages shows "16/12" beside the last
                // page's name.
                FileEntry entry = (FileEntry) (index.getIntValue() < pages.size() ? pages.get(index.getIntValue()) : CollectionsKt.last(pages));
                // A page has no title of its own: its name comes from its path.
                String name = "";
                if (name.length() == 0) {
                    String path = entry.path;
                    String fileName = StringsKt.substringAfterLast(path, "/", path);
                    // Only the last dot is cut, so "/a/b/ch1.page01.jpg" gives "ch1.page01", and a
                    // name with no dot is kept whole.
                    name = StringsKt.substringBeforeLast(fileName, ".", fileName);
                }
                subtitle = index.getIntValue() + 1 + "/" + totalCount + "  " + name;
            } else {
                subtitle = "";
            }
            Context context = this.context;
            // Mode 0 is Context.MODE_PRIVATE; titles are shown unless "hide_all_titles" is set,
            // and the flag is passed on to buildTitle.
            boolean hideTitles = context.getSharedPreferences("manga_reader", 0).getBoolean("hide_all_titles", false);
            SharedPreferences prefs = this.prefs;
            // The continue-reading offer is on by default when the key is missing.
            boolean continueReadEnabled = prefs.getBoolean("inbook_continue_read", true);
            MutableState recentProgress = this.recentProgress;
            MutableState paths = this.paths;
            Object empty = Composer.Companion.getEmpty();
            Function0 continueAction = null;
            ReadingProgress progress;
            // The lookup runs only when the feature is on, isLoading is false and there is at
            // least one recent progress entry; otherwise progress stays null and no continue
            // action is made.
            if (continueReadEnabled && !(Boolean) isLoading.getValue() && !((List) recentProgress.getValue()).isEmpty()) {
                df.startReplaceGroup(801081942);
                List recent = (List) recentProgress.getValue();
                List pathList = (List) paths.getValue();
                MutableState progressList = this.progressList;
                List progressValues = (List) progressList.getValue();
                // The cached result is keyed on recent, paths and progress values, so a change to
                // any one of them triggers a new search; recent is a key even though the search
                // only reads paths and progressList.
                boolean recentChanged = df.changed(recent);
                boolean pathsChanged = df.changed(pathList) | recentChanged;
                boolean anyChanged = df.changed(progressValues) | pathsChanged;
                Object remembered = df.rememberedValue();
                if (anyChanged || remembered == empty) {
                    // The last entry of paths is taken as the current folder; with an empty path
                    // list nothing is found and null is remembered.
                    String currentFolder = (String) CollectionsKt.lastOrNull((List) paths.getValue());
                    Iterable allProgress = (List) progressList.getValue();
                    if (currentFolder == null) {
                        remembered = null;
                    } else {
                        String folder = ReaderTextUtils.normalizePath(currentFolder);
                        // A trailing separator is added so "/books/a" does not match
                        // "/books/ab/x"; the prefix becomes "/books/a/", which matches
                        // "/books/a/vol1" at any depth.
                        String folderPrefix = !StringsKt.endsWith(folder, "/", false)
                                && !StringsKt.endsWith(folder, "\\", false) ? folder.concat("/") : folder;
                        ArrayList inFolder = new ArrayList<>();
                        for (Object item : allProgress) {
                            String itemPath = ReaderTextUtils.normalizePath(((ReadingProgress) item).getPath());
                            // The folder's own entry is skipped, so only strict descendants count.
                            if (!itemPath.equals(folder) && StringsKt.startsWith(itemPath, folderPrefix, false)) {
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
                                // A strict less-than keeps the earlier item on ties: with
                                // updatedAt values 5, 9, 9 the first item with 9 wins.
                                long latestUpdate = ((ReadingProgress) latest).getUpdatedAt();
                                do {
                                    Object candidate = iterator.next();
                                    long updatedAt = ((ReadingProgress) candidate).getUpdatedAt();
                                    if (latestUpdate < updatedAt) {
                                        latest = candidate;
                                        latestUpdate = updatedAt;
                                    }
                                } while (iterator.hasNext());
                            }
                        }
                        remembered = (ReadingProgress) latest;
                    }
                    // A null result is also stored, so "no progress" stays cached until one of the
                    // keys changes.
                    df.updateRememberedValue(remembered);
                }
                progress = (ReadingProgress) remembered;
                df.endReplaceGroup();
            } else {
                // The empty group keeps the slot structure of both branches matched, so remembered
                // values after this point stay in their slots when the branch taken changes.
                df.startReplaceGroup(801276373);
                df.endReplaceGroup();
                progress = null;
            }
            MutableState bookState = this.bookState;
            // The title depends on the book, the paths, isLoading and the hide flag read above.
            String title = ReaderTextUtils.buildTitle((Book) bookState.getValue(), (List) paths.getValue(),
                    (Boolean) isLoading.getValue(), hideTitles);
            boolean readerMode = (Boolean) isLoading.getValue();
            long color;
            // While isLoading is true the stored value is used as the color; otherwise the primary
            // of the current color scheme is read from the composition.
            if ((Boolean) isLoading.getValue()) {
                df.startReplaceGroup(-943975697);
                df.endReplaceGroup();
                color = this.fallbackTime;
            } else {
                df.startReplaceGroup(-943974449);
                color = LibraryUi.primary(df.consume(ColorSchemeKt.getLocalColorScheme()));
                df.endReplaceGroup();
            }
            Book book = (Book) bookState.getValue();
            // With no book loaded, favorite and hidden both default to false.
            boolean favorite = book != null ? book.isFavorite() : false;
            Book currentBook = (Book) bookState.getValue();
            boolean hidden = currentBook != null ? currentBook.isHidden() : false;
            Activity activity = this.activity;
            // Only the inputs chained here cause the top-bar action to be rebuilt; the other state
            // holders it captures are passed in but not compared.
            boolean changed1 = df.changedInstance(activity) | df.changed(indexCounter);
            App app = this.app;
            boolean changed2 = changed1 | df.changedInstance(app);
            MangaDao mangaDao = this.mangaDao;
            boolean changed3 = changed2 | df.changedInstance(mangaDao);
            Object content = this.content;
            boolean changed4 = changed3 | df.changedInstance(content);
            CoroutineScope scope = this.scope;
            boolean changed5 = changed4 | df.changedInstance(scope);
            Function2 readingMode = this.readingMode;
            boolean changed6 = changed5 | df.changedInstance(readingMode) | df.changedInstance(context);
            boolean flag = this.flag;
            boolean changed7 = changed6 | df.changed(flag);
            Function0 footerHint = this.footerHint;
            boolean changed8 = changed7 | df.changed(footerHint) | df.changedInstance(prefs);
            MutableState favoriteState = this.favoriteState;
            boolean changed9 = changed8 | df.changed(favoriteState);
            Object topBarValue = df.rememberedValue();
            if (changed9 || topBarValue == empty) {
                // The remembered object is rebuilt on the first composition or after a keyed input
                // changes, and it is shared by all later recompositions until then.
                topBarValue = new TopBarAction(activity, footerHint, app, bookState, dimState, pageIndex, pageCount,
                        gestureState, bookmarkState, indexCounter, zoomState, tintState, paths, totalCounter,
                        selectedPage, mangaDao, scope, content, isLoading, brightness, recentProgress,
                        fullscreenState, pinnedState, this.contrast, context, prefs, flag, sortState, readingMode,
                        labelState, pagerState, footerState, orientation, tapZones, keepAwake, overlayState,
                        confirmState, hintState, cancelState, selection, highlightState, selectedEntries,
                        favoriteState, (byte) 0);
                df.updateRememberedValue(topBarValue);
            }
            Function0 topBarAction = (Function0) topBarValue;
            boolean favoriteChanged = df.changedInstance(scope) | df.changedInstance(mangaDao);
            Object favoriteValue = df.rememberedValue();
            if (favoriteChanged || favoriteValue == empty) {
                // Rebuilt only when scope or mangaDao changes; variant byte 2 sets it apart from
                // the mark action below, which uses the same class with byte 3.
                favoriteValue = new BookFavoriteAction(bookState, scope, mangaDao, (byte) 2);
                df.updateRememberedValue(favoriteValue);
            }
            Function0 toggleFavoriteAction = (Function0) favoriteValue;
            Object jumpValue = df.rememberedValue();
            // No keys: the jump-to-page callback is made once on the first composition and then
            // reused.
            if (jumpValue == empty) {
                jumpValue = new DoneCallback(bookState, showJumpToPage, jumpToPageText, (byte) 8);
                df.updateRememberedValue(jumpValue);
            }
            Function0 jumpToPageAction = (Function0) jumpValue;
            boolean markChanged = df.changedInstance(scope) | df.changedInstance(mangaDao);
            Object markValue = df.rememberedValue();
            if (markChanged || markValue == empty) {
                markValue = new BookFavoriteAction(bookState, scope, mangaDao, (byte) 3);
                df.updateRememberedValue(markValue);
            }
            Function0 markAsReadAction = (Function0) markValue;
            // Without progress, continueAction stays null and the card receives null for it.
            if (progress != null) {
                df.startReplaceGroup(802769520);
                // The keys include progress itself, so a different progress entry yields a new
                // action that carries it.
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
                continueAction = (Function0) continueValue;
                df.endReplaceGroup();
            } else {
                df.startReplaceGroup(803707765);
                df.endReplaceGroup();
            }
            // Short display name taken from the last segment of the progress path
            if (progress != null) {
                String path = progress.getPath();
                // For "z:" paths, "//" splits an archive part from an entry inside it:
                // "z:/lib/vol1.zip//ch1/" gives "ch1".
                if (StringsKt.startsWith(path, "z:", false)) {
                    String inner = StringsKt.removePrefix(path, "z:");
                    int separator = StringsKt.indexOf(inner, "//", 0, false);
                    // With no "//", the last segment of the whole remainder is used, after the
                    // last slash, backslash and '%'.
                    if (separator == -1) {
                        String trimmed = StringsKt.trimEnd(inner, '/', '\\');
                        String afterSlash = StringsKt.substringAfterLast(trimmed, '/', trimmed);
                        String afterBackslash = StringsKt.substringAfterLast(afterSlash, '\\', afterSlash);
                        continueText = StringsKt.substringAfterLast(afterBackslash, '%', afterBackslash);
                    } else {
                        String entryPart = StringsKt.trimEnd(inner.substring(separator + 2), '/', '\\');
                        // An empty entry part, as in "z:/lib/vol1.zip//", falls back to the
                        // archive part, giving "vol1.zip".
                        if (entryPart.length() > 0) {
                            String afterSlash = StringsKt.substringAfterLast(entryPart, '/', entryPart);
                            continueText = StringsKt.substringAfterLast(afterSlash, '\\', afterSlash);
                        } else {
                            String archivePart = StringsKt.trimEnd(inner.substring(0, separator), '/', '\\');
                            String afterSlash = StringsKt.substringAfterLast(archivePart, '/', archivePart);
                            String afterBackslash = StringsKt.substringAfterLast(afterSlash, '\\', afterSlash);
                            continueText = StringsKt.substringAfterLast(afterBackslash, '%', afterBackslash);
                        }
                    }
                } else if (!StringsKt.startsWith(path, "a:", false) && !StringsKt.startsWith(path, "d:", false)) {
                    String trimmed = StringsKt.trimEnd(path, '/', '\\');
                    String afterSlash = StringsKt.substringAfterLast(trimmed, '/', trimmed);
                    continueText = StringsKt.substringAfterLast(afterSlash, '\\', afterSlash);
                } else {
                    // "a:" and "d:" paths are split on '|' and their third field is used:
                    // "a:x|y|/dir/Ch 3" gives "Ch 3".
                    String segment = CollectionsKt.getOrNull(StringsKt.split(path, new char[]{'|'}, false, 0), 2);
                    if (segment != null) {
                        String trimmed = StringsKt.trimEnd(segment, '/', '\\');
                        String afterSlash = StringsKt.substringAfterLast(trimmed, '/', trimmed);
                        String afterBackslash = StringsKt.substringAfterLast(afterSlash, '\\', afterSlash);
                        continueText = StringsKt.substringAfterLast(afterBackslash, '%', afterBackslash);
                    } else {
                        String trimmed = StringsKt.trimEnd(path, '/', '\\');
                        String afterSlash = StringsKt.substringAfterLast(trimmed, '/', trimmed);
                        continueText = StringsKt.substringAfterLast(afterSlash, '\\', afterSlash);
                    }
                }
            }
            // All values computed above reach the card in one call; continueText stays empty when
            // there is no progress.
            ContinueReadingCardKt.ContinueReadingCard(title, subtitle, readerMode, color, favorite, hidden, topBarAction,
                    toggleFavoriteAction, jumpToPageAction, markAsReadAction, continueAction, continueText, df,
                    100663296, 0);
        } else {
            df.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
