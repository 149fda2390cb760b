package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.LruCache;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.sydedex.elroro.Settings;
import com.dorvatix.data.ReadingProgress;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 书架面板 — 显示分卷/章节列表。
 */
public abstract class ShelfHelpers {
    public static final IntSpec DEFAULT_SPEC;

    static {
        int defaultValue = IntSpecs.DEFAULT;
        DEFAULT_SPEC = new IntSpec(3);
    }

    /**
     * Composable that shows the shelf panel. Landscape uses a side panel that slides in over a
     * dimmed scrim, any other orientation uses a modal bottom sheet. Both wrap the same sheet
     * content lambda.
     */
    public static final void ShelfContent(
            final List volumePages,
            final List pageTransitionTimes,
            final boolean gridViewEnabled,
            final List volumeInfoMap,
            final long currentPage,
            final Action onDismiss,
            final Callback onPageSelect,
            final Callback onPageLongClick,
            final List bookmarks,
            final Callback onBookmarkClick,
            final Callback onBookmarkDelete,
            final int gridMaxColumns,
            final int textFontSizeSpLevel,
            final Callback onTableOfContentsPageSelect,
            final SuspendFunction2 onPageCountLoad,
            final Set thumbnailMap,
            final boolean lockedPageCache,
            final Callback onVolumeSwipe,
            final Action isEpubFormat,
            final Map isFolderFormat,
            final Callback onHorizontalPagerReady,
            final Composer $composer,
            final int $changed
    ) {
        ComposerImpl it = (ComposerImpl) $composer;
        it.startRestartGroup(802412826);

        // Each parameter takes two bits in $dirty or $dirty2: the upper bit means changed, the
        // lower bit means unchanged. With 3 bits per slot, one int holds 10 parameters.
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

        // The body is skipped only when every slot in both masks reads "unchanged" (the pattern
        // 306783378) and the force bit is clear. Otherwise it runs again.
        if (it.shouldExecute($dirty & 1, ($dirty & 306783379) != 306783378 || ($dirty2 & 306783379) != 306783378)) {

            Object expandedValue = it.rememberedValue();
            EmptySlot empty = ComposerCompanion.EMPTY;
            if (expandedValue == empty) {
                // 默认展开所有分卷文件夹
                expandedValue = TimeoutKt.createState(Boolean.TRUE);
                it.updateRememberedValue(expandedValue);
            }

            MutableState expandedState = (MutableState) expandedValue;
            Object counterValue = it.rememberedValue();
            if (counterValue == empty) {
                // The counter starts at 1 when there are zero or one volumes and at 0 when there
                // are more. It is remembered, so later changes to volumePages do not reset it.
                int singleVolume = volumePages.size() > 1 ? 0 : 1;//只有一个分卷时视为单分卷
                BookmarkCounter counter = new BookmarkCounter(singleVolume);
                it.updateRememberedValue(counter);
                counterValue = counter;
            }

            BookSource source$delegate = (BookSource) counterValue;
            Object formatValue = it.rememberedValue();
            if (formatValue == empty) {
                formatValue = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                it.updateRememberedValue(formatValue);
            }

            SimpleDateFormat dateFormat = (SimpleDateFormat) formatValue;
            CompositionLocalKey localContext = AndroidCompositionLocals_androidKt.b;
            Context context = (Context) it.consume(localContext);

            // The sorted list is rebuilt when volumePages changed (slot bits equal 4) or when the
            // expanded flag flips. Otherwise the cached order is reused across recompositions.
            boolean sortKeyChanged = ($dirty & 0xe) == 4 | it.changed(((Boolean) expandedState.getValue()).booleanValue());
            Object sortedValue = it.rememberedValue();
            if (sortKeyChanged || sortedValue == empty) {
                List sortedPages = MangaUiUtils.sortChaptersNaturally(volumePages
                        , LibraryDb.INSTANCE.getDatabase(context), new SortKeySelector((byte) 1)
                        , new SortKeySelector((byte) 2));
                // When the expanded state is false the naturally sorted list is reversed. The flag
                // therefore doubles as the sort direction.
                sortedValue = !((Boolean) expandedState.getValue()).booleanValue() ? CollectionUtils.reversed(sortedPages) : sortedPages;
                it.updateRememberedValue(sortedValue);
            }

            List fileList2 = (List) sortedValue;
            Configuration configuration = (Configuration) it.consume(AndroidCompositionLocals_androidKt.a);
            Settings settings = Settings.INSTANCE;
            StateHolder portColsState$delegate = FlowBuilders.collectAsState(settings.getThumbColumnsPortrait().valueFlow(),
                    settings.getThumbColumnsPortrait().getValue(), it, 0, 2);
            StateHolder landColsState$delegate = FlowBuilders.collectAsState(settings.getThumbColumnsLandscape().valueFlow(),
                    settings.getThumbColumnsLandscape().getValue(), it, 0, 2);
            int orientation = configuration.orientation;
            int columns = ((Number) portColsState$delegate.getValue()).intValue();
            int landColumns = ((Number) landColsState$delegate.getValue()).intValue();
            // Orientation 2 is landscape in Configuration, so the landscape column setting
            // replaces the portrait one.
            if (orientation == 2) {
                columns = landColumns;
            }
            // Only column counts from 1 to 20 give fixed columns. Zero, negative or larger values
            // fall back to adaptive cells of at least 96 dp.
            ListScrollState sharedGridColumns2 = (1 <= columns && columns < 21) ? new FixedColumns(columns) : new AdaptiveColumns(96.0F);

            Object cacheValue = it.rememberedValue();
            if (cacheValue == empty) {
                // Holds at most 20 entries and is remembered, so it survives recomposition but not
                // leaving the composition.
                cacheValue = new LruCache<>(20);
                it.updateRememberedValue(cacheValue);
            }

            LruCache cache = (LruCache) cacheValue;
            Context ctx = (Context) it.consume(localContext);
            Object prefsValue = it.rememberedValue();
            if (prefsValue == empty) {
                prefsValue = ctx.getSharedPreferences("manga_reader", 0);
                it.updateRememberedValue(prefsValue);
            }

            SharedPreferences prefs = (SharedPreferences) prefsValue;

            // The three preferences are read only once per composition slot. Later edits to
            // SharedPreferences are not seen until the panel is recreated.
            Object smartTitleValue = it.rememberedValue();
            if (smartTitleValue == empty) {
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
                // Built from the snapshot booleans above. It keeps those values even if the
                // preferences change later.
                transformValue = new TitleTransformCallback(smartTitle, t2sEnabled, (byte) 2);
                it.updateRememberedValue(transformValue);
            }

            Callback titleTransform = (Callback) transformValue;
            ModalBottomSheetState sheetState = SheetHelpers.rememberSheetState(6, it, 2);

            // The same landscape test chooses between the side panel and the bottom sheet below.
            boolean useHorizontalPager = configuration.orientation == 2;
            ComposableLambda sheetContentCompose = Objects2.composableLambda(547571632,
                    new ReaderContent(useHorizontalPager, pageTransitionTimes, context, currentPage
                            , fileList2, gridViewEnabled, bookmarks, onBookmarkClick
                            , dateFormat, onBookmarkDelete, sharedGridColumns2, volumeInfoMap
                            , isFolderFormat, onHorizontalPagerReady, onPageSelect, onPageLongClick
                            , onDismiss, gridMaxColumns, onPageCountLoad, lockedPageCache
                            , textFontSizeSpLevel, cache, onTableOfContentsPageSelect, thumbnailMap
                            , source$delegate, expandedState, titleTransform, titleMarquee
                            , isEpubFormat, onVolumeSwipe), it);

            // 横屏时以侧边滑入的面板显示，否则使用底部弹出面板
            if (useHorizontalPager) {
                it.startReplaceableGroup(-1084655036);
                Object visibleValue = it.rememberedValue();
                if (visibleValue == empty) {
                    // Starts hidden with a target of visible, so the side panel animates in on
                    // first show instead of appearing at once.
                    TransitionState transitionState = new TransitionState(Boolean.FALSE);
                    visibleValue = transitionState;
                    transitionState.target.setValue(Boolean.TRUE);
                    it.updateRememberedValue(visibleValue);
                }

                TransitionState visibleState = (TransitionState) visibleValue;
                // The scrim is a 30% alpha fill over the whole box. Its click handler is
                // onDismiss, so tapping outside the panel closes it.
                Modifier scrimModifier = ApkFiles.background(CacheFiles.sized(DimensionKeys.sizeBuilder,
                        ColorConstants.withAlpha(0.3F, ColorConstants.base), Objects2.RECTANGLE), null, null, false, null, onDismiss, 28);
                MeasurePolicy measurePolicy = BoxSupport.lookupModifier(BoxScopeInstance.center, false);
                int hash = Long.hashCode(it.compositeKeyHash);
                CompositionLocalMap localMap = it.currentCompositionLocalMap();
                Modifier materialized = ApkFiles.applyTo(it, scrimModifier);
                NodeFactory factory = ComposeKeys.constructor;
                // Inline layout node for a Box. The node is created on first insertion and reused
                // after that, and the key is set only when it is new or its hash changed.
                it.startReusableNode();
                if (it.inserting) {
                    it.createNode(factory);
                } else {
                    it.useNode();
                }
                TimeoutKt.updateValue(it, ComposeKeys.setMeasurePolicy, measurePolicy);
                TimeoutKt.updateValue(it, ComposeKeys.setDensity, localMap);
                NodeSetter setKey = ComposeKeys.setKey;
                if (it.inserting || !Objects2.areEqual(it.rememberedValue(), hash)) {
                    GroupUpdater.updateIfChanged(hash, it, hash, setKey);
                }
                TimeoutKt.updateValue(it, ComposeKeys.setModifier, materialized);
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;

                Object enterOffsetValue = it.rememberedValue();
                if (enterOffsetValue == empty) {
                    enterOffsetValue = new OffsetLambda((byte) 21);
                    it.updateRememberedValue(enterOffsetValue);
                }

                Callback enterOffset = (Callback) enterOffsetValue;
                VectorConverter converter = Converters.intOffset;
                Map thresholds = VisibilityThresholds.thresholds;
                // Both enter and exit use the same spring over an integer offset. 4294967297L
                // packs 1 into each 32-bit half, a visibility threshold of one pixel on each axis.
                AnimationSpec2 slideSpring = PreferenceUtils.createSpring(1, new PackedOffset(4294967297L));
                SlideDistance slideInDistance = new SlideDistance(enterOffset, (byte) 2);
                EnterTransitionSpec slideInTransition = new EnterTransitionSpec(
                        new TransitionData(null, new SlideSpec(slideInDistance, slideSpring), null, null, null, 61));

                Object exitOffsetValue = it.rememberedValue();
                if (exitOffsetValue == empty) {
                    exitOffsetValue = new OffsetLambda((byte) 21);
                    it.updateRememberedValue(exitOffsetValue);
                }

                Callback exitOffset = (Callback) exitOffsetValue;
                AnimationSpec2 slideOutSpring = PreferenceUtils.createSpring(1, new PackedOffset(4294967297L));
                SlideDistance slideOutDistance = new SlideDistance(exitOffset, (byte) 4);
                ExitTransitionSpec slideOutTransition = new ExitTransitionSpec(
                        new TransitionData(null, new SlideSpec(slideOutDistance, slideOutSpring), null, null, null, 61));

                Alignment sheetAlignment = BoxScopeInstance.sheetAlignment;
                CollectionSizeKt.ShelfScaffold(visibleState, boxScope.align(Modifiers.base, sheetAlignment), slideInTransition,
                        slideOutTransition, null, Objects2.composableLambda(-1756643245, new ContentWrapper(sheetContentCompose, (byte) 0), it),
                        it, 200064);
                // Closes the reusable node group first and then the replaceable group opened for
                // the landscape branch. This order must match the start calls.
                it.endGroup(true);
                it.endGroup(false);
            } else {
                it.startReplaceableGroup(-1083457010);
                // Bottom sheet with a fixed value of 520, using the base color from the current
                // palette.
                SheetHelpers.ModalSheet(onDismiss, null, sheetState, 520.0F, null,
                        ((ColorPalette) it.consume(ColorPalettes.local)).base, 0L, 0L, null, null, null,
                        Objects2.composableLambda(-2106616549, new ContentWrapper(sheetContentCompose, (byte) 2), it),
                        it, 805309446, 3538);
                it.endGroup(false);
            }
        } else {
            it.skipToGroupEnd();
        }

        ScopeUpdateScope scope = it.endRestartGroup();
        if (scope != null) {
            // Stores the same arguments so the runtime can re-invoke this composable on its own
            // when only this scope is invalidated.
            scope.block = new DispatchAction(volumePages, pageTransitionTimes, gridViewEnabled, volumeInfoMap, currentPage, onDismiss, onPageSelect, onPageLongClick, bookmarks, onBookmarkClick, onBookmarkDelete, gridMaxColumns, textFontSizeSpLevel, onTableOfContentsPageSelect, onPageCountLoad, thumbnailMap, lockedPageCache, onVolumeSwipe, isEpubFormat, isFolderFormat, onHorizontalPagerReady, $changed);
        }

    }

    /**
     * 计算阅读状态（基于阅读进度）
     */
    public static final ReadingStatus computeReadingStatus(final Downloader item, final List progresses) {
        String targetFileName = item.id;
        if (targetFileName.length() == 0) {
            return ReadingStatus.UNREAD;
        }
        if (item.multi) {
            String collectionKey = item.path;
            String prefixWithSlash = StringUtils.ensureSuffix(collectionKey, "/");
            int totalCount = 0;
            int completedCount = 0;
            boolean hasProgress = false;

            // A record matches if its path starts with "a:", "d:" or "z:" and that entry points
            // into this collection. Paths with any other prefix never match.
            for (ReadingProgress it : (List<ReadingProgress>) progresses) {
                boolean matches;
                if (StringChecks.startsWith(it.getPath(), "a:", false)) {
                    // Splits into at most 4 parts so that '|' after the third field stays in the
                    // sub path. Field index 2 must equal the collection key or start with the key
                    // plus "/".
                    List parts = StringUtils2.split(StringUtils2.removePrefix(it.getPath(), "a:"), new String[]{"|"}, 4, 2);
                    if (parts.size() < 3) {
                        matches = false;
                    } else {
                        String subPath = (String) parts.get(2);
                        if (!StringChecks.startsWith(subPath, prefixWithSlash, false) && !subPath.equals(collectionKey)) {
                            matches = false;
                        } else {
                            matches = true;
                        }
                    }
                } else if (StringChecks.startsWith(it.getPath(), "d:", false)) {
                    List parts = StringUtils2.split(StringUtils2.removePrefix(it.getPath(), "d:"), new String[]{"|"}, 3, 2);
                    if (parts.size() >= 3) {
                        matches = Objects2.areEqual(parts.get(2), collectionKey);
                    } else {
                        matches = false;
                    }
                } else if (!StringChecks.startsWith(it.getPath(), "z:", false)) {
                    matches = false;
                } else {
                    String remainder = StringUtils2.removePrefix(it.getPath(), "z:");
                    // The zip path is the text before the first "//". A missing separator or one
                    // at index 0 means no match.
                    int specialIndex = StringUtils2.indexOf$default(remainder, "//", 0, false, 6);
                    if (specialIndex <= 0) {
                        matches = false;
                    } else {
                        String zipPath = remainder.substring(0, specialIndex);
                        if (!StringUtils2.endsWith(zipPath, prefixWithSlash, false) && !StringUtils2.endsWith(zipPath, collectionKey, false)) {
                            matches = false;
                        } else {
                            matches = true;
                        }
                    }
                }

                if (matches) {
                    ++totalCount;
                    // A completed record counts only toward completion, and its lastPage is
                    // ignored.
                    if (it.getCompleted()) {
                        ++completedCount;
                        continue;
                    }
                    if (it.getLastPage() > 0) {
                        hasProgress = true;
                    }
                }
            }

            if (totalCount == 0) {
                return ReadingStatus.UNREAD;
            }

            if (completedCount == totalCount) {
                return ReadingStatus.FINISHED;
            }

            // Returns READING when at least one record is complete but not all, or when any
            // incomplete record has a lastPage above 0. Example: 3 matches with 0 complete and all
            // lastPage 0 gives UNREAD.
            if (completedCount <= 0 && !hasProgress) {
                return ReadingStatus.UNREAD;
            }
            return ReadingStatus.READING;
        }
        // Strips the extension. A name with no base part, such as ".cbz", is kept whole.
        String baseName = StringUtils2.substringBeforeLast('.', targetFileName, targetFileName);
        if (baseName.length() != 0) {
            targetFileName = baseName;
        }

        ReadingProgress bestMatch = null;
        for (ReadingProgress it : (List<ReadingProgress>) progresses) {
            String progressPath = it.getPath();
            String progressFile = StringUtils2.substringAfterLast('/', progressPath, progressPath);
            // Takes the text after the last '/' and drops any '|' suffix. If the path ends in '/',
            // the text after the last '|' is used instead. The comparison ignores case and
            // extension.
            if (progressFile.length() > 0 && StringUtils2.contains(progressFile, '|')) {
                progressFile = StringUtils2.substringBeforeLast('|', progressFile, progressFile);
            } else if (progressFile.length() <= 0) {
                String pp2 = it.getPath();
                progressFile = StringUtils2.substringAfterLast('|', pp2, pp2);
            }

            String progressBaseName = StringUtils2.substringBeforeLast('.', progressFile, progressFile);
            if (progressBaseName.length() != 0) {
                progressFile = progressBaseName;
            }
            // When several records match, the one with the greatest updatedAt wins. Ties keep the
            // first one found.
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

        if (bestMatch.getLastPage() > 0) {
            return ReadingStatus.READING;
        }

        return ReadingStatus.UNREAD;
    }

    /**
     * 构建进度查找键
     */
    public static final String buildLookupKey(final Downloader item, final List range) {
        String path = item.path;
        String libName = item.libraryName;
        String srcName = item.sourceName;
        boolean multi = item.multi;
        String anchor = (String) CollectionUtils.firstOrNull(range);
        if (anchor == null) {
            anchor = "";
        }
        if (StringChecks.startsWith(anchor, "z:", false)) {
            if (multi) {
                String inner = StringUtils2.removePrefix(anchor, "z:");
                int separatorIndex = StringUtils2.indexOf$default(inner, "//", 0, false, 6);
                if (separatorIndex >= 0) {
                    String collectionKeyInner = inner.substring(0, separatorIndex);
                    // Makes sure the collection part carries an "a:" prefix, then appends the item
                    // prefix after "//". Without "//" the method falls through to null.
                    return StringUtils.concat("z:", !StringChecks.startsWith(collectionKeyInner, "a:", false) ? "a:".concat(collectionKeyInner) : collectionKeyInner, "//", item.prefix);
                }
            }
        } else if (StringChecks.startsWith(anchor, "d:", false)) {
            if (multi) {
                return StringBuilderUtils.newBuilder("d:", srcName, "|", libName, "|").append(path).toString();
            }
            String id = item.id;
            // Lowercases the extension with the root locale, so that keys do not depend on the
            // device language.
            String ext = StringUtils2.substringAfterLastDelimiter(id, ".", id).toLowerCase(Locale.ROOT);

            if (ext.length() != 0) {
                return StringBuilderTail.appendAndBuild(StringBuilderUtils.newBuilder("a:", srcName, "|", libName, "|"), path, "|", ext);
            }
        }

        return null;
    }
}
