/*
 * Serves a shelf screen with three entry points. computeReadingStatus turns stored
 * reading-progress records into a status for a file or a directory entry. buildLookupKey builds a
 * progress key in the scheme of the first key of a range, and its "a:", "d:" and "z:" layouts are
 * the ones computeReadingStatus parses back. ShelfContent is a composable that remembers its list
 * order, counters, caches and preference flags across recompositions. It wraps everything in one
 * content lambda and shows that lambda as a side panel in landscape or as a bottom sheet
 * otherwise.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.LruCache;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.sydedex.elroro.Settings;
import com.dorvatix.data.ReadingProgress;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * 书架面板 — 显示分卷/章节列表。
 */
public abstract class ShelfHelpers {
    /**
     * 计算阅读状态（基于阅读进度）
     */
    public static final ReadingStatus computeReadingStatus(final BookEntry item, final List progresses) {
        // An entry with an empty name cannot be matched against any record, so it is UNREAD
        // without scanning.
        String targetFileName = item.name;
        if (targetFileName.length() == 0) {
            return ReadingStatus.UNREAD;
        }
        // Directory entries aggregate every record that falls under remotePath. File entries
        // instead look for the single newest record with the same base name.
        if (item.isDirectory) {
            String collectionKey = item.remotePath;
            String prefixWithSlash = StringUtils.ensureSuffix(collectionKey, "/");
            int totalCount = 0;
            int completedCount = 0;
            boolean hasProgress = false;

            // Each record is tested against one key scheme chosen by its prefix, and records with
            // no known prefix are skipped.
            for (ReadingProgress it : (List<ReadingProgress>) progresses) {
                boolean matches;
                // "a:" keys split into at most four fields, and the third is the path. For
                // example, "a:srv|lib|comics/vol/ch1.cbz|cbz" with key "comics/vol" matches
                // because the path begins with "comics/vol/". A path equal to the key also
                // matches.
                if (StringsKt.startsWith(it.getPath(), "a:", false)) {
                    List parts = StringsKt.split(StringsKt.removePrefix(it.getPath(), "a:"), new String[]{"|"}, false, 4);
                    if (parts.size() < 3) {
                        matches = false;
                    } else {
                        String subPath = (String) parts.get(2);
                        if (!StringsKt.startsWith(subPath, prefixWithSlash, false) && !subPath.equals(collectionKey)) {
                            matches = false;
                        } else {
                            matches = true;
                        }
                    }
                } else if (StringsKt.startsWith(it.getPath(), "d:", false)) {
                    // "d:" keys use a limit of 3, so any later '|' stays inside the third field.
                    // That field must equal the key exactly, so entries below the directory do not
                    // count.
                    List parts = StringsKt.split(StringsKt.removePrefix(it.getPath(), "d:"), new String[]{"|"}, false, 3);
                    if (parts.size() >= 3) {
                        matches = Intrinsics.areEqual(parts.get(2), collectionKey);
                    } else {
                        matches = false;
                    }
                } else if (!StringsKt.startsWith(it.getPath(), "z:", false)) {
                    matches = false;
                } else {
                    // For "z:" keys the part before the first "//" is the archive path. If "//" is
                    // missing or sits at the very start, the record does not match.
                    String remainder = StringsKt.removePrefix(it.getPath(), "z:");
                    int specialIndex = StringsKt.indexOf(remainder, "//", 0, false);
                    if (specialIndex <= 0) {
                        matches = false;
                    } else {
                        String zipPath = remainder.substring(0, specialIndex);
                        if (!StringsKt.endsWith(zipPath, prefixWithSlash, false) && !StringsKt.endsWith(zipPath, collectionKey, false)) {
                            matches = false;
                        } else {
                            matches = true;
                        }
                    }
                }

                // A completed record skips the lastPage check, so hasProgress reflects only
                // unfinished records.
                if (matches) {
                    ++totalCount;
                    if (it.getCompleted()) {
                        ++completedCount;
                        continue;
                    }
                    if (it.getLastPage() > 0) {
                        hasProgress = true;
                    }
                }
            }

            // Outcome: no matches gives UNREAD, all completed gives FINISHED, and nothing
            // completed with no page read gives UNREAD. Everything else is READING. For example, 3
            // matches with 1 completed gives READING.
            if (totalCount == 0) {
                return ReadingStatus.UNREAD;
            }

            if (completedCount == totalCount) {
                return ReadingStatus.FINISHED;
            }

            if (completedCount <= 0 && !hasProgress) {
                return ReadingStatus.UNREAD;
            }
            return ReadingStatus.READING;
        }
        // The last extension is dropped, so "ch1.cbz" becomes "ch1". A name like ".cbz" leaves an
        // empty base, and then the full name is kept.
        String baseName = StringsKt.substringBeforeLast(targetFileName, '.', targetFileName);
        if (baseName.length() != 0) {
            targetFileName = baseName;
        }

        ReadingProgress bestMatch = null;
        for (ReadingProgress it : (List<ReadingProgress>) progresses) {
            String progressPath = it.getPath();
            // The file part is whatever follows the last '/', and a trailing "|field" is then cut.
            // For example, "a:srv|lib|comics/ch1.cbz|cbz" gives "ch1.cbz|cbz", then "ch1.cbz",
            // then "ch1".
            String progressFile = StringsKt.substringAfterLast(progressPath, '/', progressPath);
            if (progressFile.length() > 0 && StringsKt.contains(progressFile, '|', false)) {
                progressFile = StringsKt.substringBeforeLast(progressFile, '|', progressFile);
            } else if (progressFile.length() <= 0) {
                // When the path ends in '/', the segment is empty and the text after the last '|'
                // is used instead.
                String pp2 = it.getPath();
                progressFile = StringsKt.substringAfterLast(pp2, '|', pp2);
            }

            String progressBaseName = StringsKt.substringBeforeLast(progressFile, '.', progressFile);
            if (progressBaseName.length() != 0) {
                progressFile = progressBaseName;
            }
            // Comparison ignores case. With several matches the largest updatedAt wins, and on
            // equal times the earlier record is kept.
            if (progressFile.equalsIgnoreCase(targetFileName) && (bestMatch == null || it.getUpdatedAt() > bestMatch.getUpdatedAt())) {
                bestMatch = it;
            }
        }

        if (bestMatch == null) {
            return ReadingStatus.UNREAD;
        }

        if (bestMatch.getCompleted()) {
            return ReadingStatus.FINISHED;
        }

        // A matched but uncompleted record counts as READING only once a page beyond 0 was
        // reached.
        if (bestMatch.getLastPage() > 0) {
            return ReadingStatus.READING;
        }

        return ReadingStatus.UNREAD;
    }

    /**
     * 构建进度查找键
     */
    public static final String buildLookupKey(final BookEntry item, final List range) {
        String path = item.remotePath;
        String libName = item.account;
        String srcName = item.server;
        boolean multi = item.isDirectory;
        // Only the first key of the range decides the scheme. An empty range, or a null first
        // element, becomes "" and ends with null.
        String anchor = (String) CollectionsKt.firstOrNull(range);
        if (anchor == null) {
            anchor = "";
        }
        // Only directory entries whose anchor contains "//" get a "z:" key; any other "z:" case
        // returns null.
        if (StringsKt.startsWith(anchor, "z:", false)) {
            if (multi) {
                String inner = StringsKt.removePrefix(anchor, "z:");
                int separatorIndex = StringsKt.indexOf(inner, "//", 0, false);
                if (separatorIndex >= 0) {
                    String collectionKeyInner = inner.substring(0, separatorIndex);
                    // The archive part is forced to carry an "a:" prefix and is joined with
                    // item.path, not remotePath. For example, anchor "z:srv|lib|x.zip//p" gives
                    // "z:a:srv|lib|x.zip//" followed by item.path.
                    return "z:" + (!StringsKt.startsWith(collectionKeyInner, "a:", false) ? "a:".concat(collectionKeyInner) : collectionKeyInner) + "//" + item.path;
                }
            }
        } else if (StringsKt.startsWith(anchor, "d:", false)) {
            if (multi) {
                // Directories use the three-field "d:" layout that computeReadingStatus compares
                // against remotePath.
                return "d:" + srcName + "|" + libName + "|" + path;
            }
            String id = item.name;
            // The extension is lowercased in the root locale. A name without a dot yields the
            // whole lowercased name, and only an empty name or a trailing dot leaves ext empty and
            // returns null.
            String ext = StringsKt.substringAfterLast(id, ".", id).toLowerCase(Locale.ROOT);

            if (ext.length() != 0) {
                return "a:" + srcName + "|" + libName + "|" + path + "|" + ext;
            }
        }

        return null;
    }

    /**
     * Recomposes only when a compared parameter changed. It then rebuilds the remembered order and
     * cached values it needs and hands them, with the callbacks, to ReaderContent.
     */
    public static final void ShelfContent(
            final List volumePages,
            final List pageTransitionTimes,
            final boolean gridViewEnabled,
            final List volumeInfoMap,
            final long currentPage,
            final Function0 onDismiss,
            final Function1 onPageSelect,
            final Function1 onPageLongClick,
            final List bookmarks,
            final Function1 onBookmarkClick,
            final Function1 onBookmarkDelete,
            final int gridMaxColumns,
            final int textFontSizeSpLevel,
            final Function1 onTableOfContentsPageSelect,
            final Function2 onPageCountLoad,
            final Set thumbnailMap,
            final boolean lockedPageCache,
            final Function1 onVolumeSwipe,
            final Function0 isEpubFormat,
            final Map isFolderFormat,
            final Function1 onHorizontalPagerReady,
            final Composer $composer,
            final int $changed
    ) {
        Composer it = $composer.startRestartGroup(802412826);

        // Each compared parameter writes a changed or unchanged marker into its own bit slot.
        // $dirty covers the first parameters and $dirty2 covers the rest.
        int $dirty = $changed;
        $dirty |= it.changed(volumePages) ? 4 : 2;
        $dirty |= it.changed(pageTransitionTimes) ? 32 : 16;
        $dirty |= it.changed(gridViewEnabled) ? 256 : 128;
        $dirty |= it.changed(volumeInfoMap) ? 2048 : 1024;
        $dirty |= it.changed(currentPage) ? 16384 : 8192;
        $dirty |= it.changedInstance(onPageSelect) ? 1048576 : 524288;
        $dirty |= it.changedInstance(onPageLongClick) ? 8388608 : 4194304;
        $dirty |= it.changed(bookmarks) ? 67108864 : 33554432;
        $dirty |= it.changedInstance(onBookmarkClick) ? 536870912 : 268435456;

        int $dirty2 = (it.changedInstance(onBookmarkDelete) ? 4 : 2) | (it.changed(gridMaxColumns) ? 32 : 16)
            | (it.changed(textFontSizeSpLevel) ? 256 : 128) | (it.changedInstance(onTableOfContentsPageSelect) ? 2048 : 1024)
            | (it.changed(onPageCountLoad) ? 16384 : 8192) | (it.changed(thumbnailMap) ? 131072 : 65536)
            | (it.changed(lockedPageCache) ? 1048576 : 524288) | (it.changedInstance(onVolumeSwipe) ? 8388608 : 4194304)
            | (it.changedInstance(isEpubFormat) ? 67108864 : 33554432) | (it.changed(isFolderFormat) ? 536870912 : 268435456);

        // The body is skipped only when every checked slot in both words reports unchanged and the
        // force bit of $changed is clear.
        if (it.shouldExecute(($dirty & 306783379) != 306783378 || ($dirty2 & 306783379) != 306783378, $dirty & 1)) {

            // Each remembered slot is read in the same order on every composition. Reordering or
            // conditionally skipping one would hand later reads the wrong object.
            Object expandedValue = it.rememberedValue();
            Object empty = ComposerSentinels.EMPTY;
            if (expandedValue == empty) {
                // 默认展开所有分卷文件夹
                expandedValue = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                it.updateRememberedValue(expandedValue);
            }

            MutableState expandedState = (MutableState) expandedValue;
            Object counterValue = it.rememberedValue();
            if (counterValue == empty) {
                // Starts at 1 when there is at most one volume and at 0 otherwise, for example 3
                // volumes gives 0. It is created only once, so later size changes do not reset it.
                int singleVolume = volumePages.size() > 1 ? 0 : 1;//只有一个分卷时视为单分卷
                MutableIntState counter = SnapshotIntStateKt.mutableIntStateOf(singleVolume);
                it.updateRememberedValue(counter);
                counterValue = counter;
            }

            MutableIntState source$delegate = (MutableIntState) counterValue;
            Object formatValue = it.rememberedValue();
            if (formatValue == empty) {
                // The pattern is built once with the default locale of the first composition.
                formatValue = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                it.updateRememberedValue(formatValue);
            }

            SimpleDateFormat dateFormat = (SimpleDateFormat) formatValue;
            ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
            Context context = (Context) it.consume(localContext);

            // The order is recomputed when the volumePages slot reports changed or the flag
            // flipped, and otherwise the remembered list is reused.
            boolean sortKeyChanged = ($dirty & 0xe) == 4 | it.changed(((Boolean) expandedState.getValue()).booleanValue());
            Object sortedValue = it.rememberedValue();
            if (sortKeyChanged || sortedValue == empty) {
                // The host hands the chapters in natural order: MangaUiUtils.sortChaptersNaturally
                // (with the library's group order) stays in MangaUiUtilsUnbuilt.txt, whose natural
                // compare no file holds.
                List sortedPages = volumePages;
                // A false flag shows the list reversed, so [v1, v2, v3] becomes [v3, v2, v1]. A
                // true flag keeps the host's order.
                sortedValue = !((Boolean) expandedState.getValue()).booleanValue() ? CollectionsKt.reversed(sortedPages) : sortedPages;
                it.updateRememberedValue(sortedValue);
            }

            List fileList2 = (List) sortedValue;
            Configuration configuration = it.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            Settings settings = Settings.INSTANCE;
            State portColsState$delegate = SnapshotStateKt.collectAsState(settings.getThumbColumnsPortrait().valueFlow(),
                    settings.getThumbColumnsPortrait().getValue(), EmptyCoroutineContext.INSTANCE, it, 0, 2);
            State landColsState$delegate = SnapshotStateKt.collectAsState(settings.getThumbColumnsLandscape().valueFlow(),
                    settings.getThumbColumnsLandscape().getValue(), EmptyCoroutineContext.INSTANCE, it, 0, 2);
            int orientation = configuration.orientation;
            int columns = ((Number) portColsState$delegate.getValue()).intValue();
            int landColumns = ((Number) landColsState$delegate.getValue()).intValue();
            // Orientation 2 is landscape, which uses the landscape column setting instead of the
            // portrait one.
            if (orientation == 2) {
                columns = landColumns;
            }
            // Only 1 to 20 columns give a fixed grid. Any other value, such as 0 or 25, falls back
            // to adaptive cells of 96.
            GridCells sharedGridColumns2 = (1 <= columns && columns < 21) ? new GridCells.Fixed(columns) : SeriesBooks.adaptiveCells(96.0F);

            Object cacheValue = it.rememberedValue();
            if (cacheValue == empty) {
                // Holds at most 20 entries and lives as long as this composition.
                cacheValue = new LruCache<>(20);
                it.updateRememberedValue(cacheValue);
            }

            LruCache cache = (LruCache) cacheValue;
            Context ctx = (Context) it.consume(localContext);
            Object prefsValue = it.rememberedValue();
            if (prefsValue == empty) {
                // Mode 0 opens the file privately. The preferences handle is fetched once per
                // composition.
                prefsValue = ctx.getSharedPreferences("manga_reader", 0);
                it.updateRememberedValue(prefsValue);
            }

            SharedPreferences prefs = (SharedPreferences) prefsValue;

            Object smartTitleValue = it.rememberedValue();
            if (smartTitleValue == empty) {
                // These three flags are read once when first composed and kept, so later
                // preference edits appear only after the panel is composed anew.
                smartTitleValue = prefs.getBoolean("smart_title", false);
                it.updateRememberedValue(smartTitleValue);
            }

            boolean smartTitle = (Boolean) smartTitleValue;

            Object t2sValue = it.rememberedValue();
            if (t2sValue == empty) {
                t2sValue = prefs.getBoolean("t2s_enabled", false);
                it.updateRememberedValue(t2sValue);
            }

            boolean t2sEnabled = (Boolean) t2sValue;
            Object marqueeValue = it.rememberedValue();
            if (marqueeValue == empty) {
                marqueeValue = prefs.getBoolean("shelf_title_marquee", false);
                it.updateRememberedValue(marqueeValue);
            }

            boolean titleMarquee = (Boolean) marqueeValue;

            Object transformValue = it.rememberedValue();
            if (transformValue == empty) {
                // The transform is built from the two title flags read above, with kind 2.
                transformValue = new TitleTransformCallback(smartTitle, t2sEnabled, (byte) 2);
                it.updateRememberedValue(transformValue);
            }

            Function1 titleTransform = (Function1) transformValue;

            // Landscape chooses both the side panel below and the horizontal layout inside the
            // content.
            boolean useHorizontalPager = configuration.orientation == 2;
            // One remembered lambda carries all state and callbacks, so the side panel and the
            // sheet render identical content.
            ComposableLambda sheetContentCompose = ComposableLambdaKt.rememberComposableLambda(547571632, true,
                    new ReaderContent(useHorizontalPager, pageTransitionTimes, context, currentPage
                            , fileList2, gridViewEnabled, bookmarks, onBookmarkClick
                            , dateFormat, onBookmarkDelete, sharedGridColumns2, volumeInfoMap
                            , isFolderFormat, onHorizontalPagerReady, onPageSelect, onPageLongClick
                            , onDismiss, gridMaxColumns, onPageCountLoad, lockedPageCache
                            , textFontSizeSpLevel, cache, onTableOfContentsPageSelect, thumbnailMap
                            , source$delegate, expandedState, titleTransform, titleMarquee
                            , isEpubFormat, onVolumeSwipe), it, 54);

            // 横屏时以侧边滑入的面板显示，否则使用底部弹出面板
            if (useHorizontalPager) {
                it.startReplaceGroup(-1084655036);
                Object visibleValue = it.rememberedValue();
                if (visibleValue == empty) {
                    // Starting at false with target true makes the panel animate in on its first
                    // appearance.
                    MutableTransitionState transitionState = new MutableTransitionState(Boolean.FALSE);
                    visibleValue = transitionState;
                    transitionState.setTargetState(Boolean.TRUE);
                    it.updateRememberedValue(visibleValue);
                }

                MutableTransitionState visibleState = (MutableTransitionState) visibleValue;
                // The scrim is a 30% alpha fill over the whole box. Its click handler is
                // onDismiss, so tapping outside the panel closes it; the panel slides in and out
                // from the end edge.
                ReaderContentsUi.sidePanel(visibleState, onDismiss, sheetContentCompose, it, 0);
                it.endReplaceGroup();
            } else {
                it.startReplaceGroup(-1083457010);
                // Bottom sheet at most 520 dp wide, in the palette's surface colour.
                ReaderContentsUi.bottomSheet(onDismiss, sheetContentCompose, it, 0);
                it.endReplaceGroup();
            }
        } else {
            // Nothing compared changed, so the previous output is kept as is.
            it.skipToGroupEnd();
        }

        // The scope re-invokes this function with the same arguments when state read inside it
        // changes.
        ScopeUpdateScope scope = it.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DispatchAction(volumePages, pageTransitionTimes, gridViewEnabled, volumeInfoMap, currentPage, onDismiss, onPageSelect, onPageLongClick, bookmarks, onBookmarkClick, onBookmarkDelete, gridMaxColumns, textFontSizeSpLevel, onTableOfContentsPageSelect, onPageCountLoad, thumbnailMap, lockedPageCache, onVolumeSwipe, isEpubFormat, isFolderFormat, onHorizontalPagerReady, $changed));
        }

    }
}
