package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.util.LruCache;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Composable body for the reader's contents panel: a tab strip, then bookmarks, a table of
 * contents or a page grid depending on the selected tab. All inputs are captured once; the lambdas
 * it builds are cached and rebuilt only when the inputs they capture change.
 */
public final class ReaderContent implements ComposeInvoker {
    public final boolean compactLayout;

    public final List titles;

    public final Context context;

    public final long bookId;

    public final List volumes;

    public final boolean showAll;

    public final List bookmarks;

    public final ItemCallback onBookmarkClick;

    public final SimpleDateFormat dateFormat;

    public final ItemCallback onBookmarkDelete;

    public final ListScrollState listState;

    public final List volumeList;

    public final Map volumeMap;

    public final ItemCallback onVolumeClick;

    public final ItemCallback onPageClick;

    public final ItemCallback onPageLongPress;

    public final ActionCallback onBack;

    public final int initialPage;

    public final ComposeInvoker pageContent;

    public final boolean allowSingleMark;

    public final int selectedIndex;

    public final LruCache thumbCache;

    public final ItemCallback onPageSelect;

    public final Set markedPages;

    public final IntProperty pageModeState;

    public final ObservableState currentPage;

    public final ItemCallback onPageLoad;

    public final boolean showHint;

    public final ActionCallback onDismiss;

    public final ItemCallback onNavigate;

    public ReaderContent(boolean compactLayout, List titles, Context context, long bookId, List volumes, boolean showAll,
            List bookmarks, ItemCallback onBookmarkClick, SimpleDateFormat dateFormat, ItemCallback onBookmarkDelete,
            ListScrollState listState, List volumeList, Map volumeMap, ItemCallback onVolumeClick,
            ItemCallback onPageClick, ItemCallback onPageLongPress, ActionCallback onBack, int initialPage,
            ComposeInvoker pageContent, boolean allowSingleMark, int selectedIndex, LruCache thumbCache,
            ItemCallback onPageSelect, Set markedPages, IntProperty pageModeState, ObservableState currentPage,
            ItemCallback onPageLoad, boolean showHint, ActionCallback onDismiss, ItemCallback onNavigate) {
        this.compactLayout = compactLayout;
        this.titles = titles;
        this.context = context;
        this.bookId = bookId;
        this.volumes = volumes;
        this.showAll = showAll;
        this.bookmarks = bookmarks;
        this.onBookmarkClick = onBookmarkClick;
        this.dateFormat = dateFormat;
        this.onBookmarkDelete = onBookmarkDelete;
        this.listState = listState;
        this.volumeList = volumeList;
        this.volumeMap = volumeMap;
        this.onVolumeClick = onVolumeClick;
        this.onPageClick = onPageClick;
        this.onPageLongPress = onPageLongPress;
        this.onBack = onBack;
        this.initialPage = initialPage;
        this.pageContent = pageContent;
        this.allowSingleMark = allowSingleMark;
        this.selectedIndex = selectedIndex;
        this.thumbCache = thumbCache;
        this.onPageSelect = onPageSelect;
        this.markedPages = markedPages;
        this.pageModeState = pageModeState;
        this.currentPage = currentPage;
        this.onPageLoad = onPageLoad;
        this.showHint = showHint;
        this.onDismiss = onDismiss;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerScope composerScope = (ComposerScope) obj;
        int flags = (Integer) obj2;
        VerticalAlignment rowAlignment = Alignments.rowAlignment;
        // The low two bits of flags carry the caller's change state; the value 2 means nothing
        // changed, so the body may be skipped unless the composer demands otherwise.
        boolean changedAny = (flags & 3) != 2;
        int forceBit = flags & 1;
        GroupComposer composer = (GroupComposer) composerScope;
        boolean execute = composer.shouldExecute(forceBit, changedAny);
        UnitValue unit = UnitValue.INSTANCE;
        if (execute) {
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            UiModifier containerModifier;
            // Compact layout uses plain padding, otherwise the column is limited to 80% of the screen height.
            if (compactLayout) {
                composer.startGroup(-2064636738);
                composer.endGroup(false);
                containerModifier = Paddings.padding(Sizes.fillModifier, 16.0F);
            } else {
                composer.startGroup(-2064632034);
                // screenHeightDp is read from the local configuration, so a rotation or resize
                // recomposes with the new 80% height.
                containerModifier = Paddings.padding(Sizes.height(Sizes.fillWidth(modifierCompanion, 1.0F),
                        ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenHeightDp * 0.8F), 16.0F);
                composer.endGroup(false);
            }
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.columnArrangement, Alignments.columnAlignment, composer, 0);
            int hashCode = Long.hashCode(composer.compositeKeyHashCode);
            LocalValueMap localMap = composer.currentLocalMap();
            UiModifier materialized = ModifierApplier.applyModifier(composer, containerModifier);
            NodeFactory nodeFactory = NodeSetters.factory;
            // Node creation and the setter order (measure policy, locals, composite hash,
            // modifier) must match on every composition so the slot table lines up; the matching
            // endGroup(true) closes this node at the end.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposeSupport.applySetter(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = NodeSetters.setLocals;
            ComposeSupport.applySetter(composer, setLocals, localMap);
            NodeSetter setHashCode = NodeSetters.setHashCode;
            // The composite hash is rewritten only on insert or when it differs, to avoid needless
            // node updates.
            if (composer.inserting || !ObjectsUtil.areEqual(composer.rememberedValue(), hashCode)) {
                NodeHelpers.updateCompositeHash(hashCode, composer, hashCode, setHashCode);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            ComposeSupport.applySetter(composer, setModifier, materialized);
            IntProperty tabState;
            // The tab index is read once for the strip and again below; both reads go through the
            // same state object so the strip and the body agree.
            IntProperty tabStateRef = tabState = pageModeState;
            IndexState tabIndex = (IndexState) tabState;
            int selectedTab = tabIndex.index();
            ProvidableKey colorsKey = ThemeColors.localScheme;
            List bookmarks;
            TabStrip.show(selectedTab, null, ((ColorPalette) composer.consume(colorsKey)).surfaceColor,
                    ((ColorPalette) composer.consume(colorsKey)).primaryColor, null, null,
                    ObjectsUtil.composableLambda(1888002530, new TabsContent(tabStateRef, bookmarks = this.bookmarks, (byte) 16), composer),
                    composer, 1572864, 50);
            Spacers.spacer(composer, Sizes.height(modifierCompanion, 8.0F));
            ListScrollRestorer listScroll = ComposeDefaults.rememberDefaults(composer);
            List titles = this.titles;
            String firstTitle = (String) ListUtils.firstOrNull(titles);
            // An empty title list yields "" rather than null, so the load effects always receive a
            // non-null title.
            ObservableState titleState = ComposeSupport.rememberUpdatedState(firstTitle == null ? "" : firstTitle, composer);
            boolean scrollChanged = composer.changed(listScroll);
            Context context = this.context;
            boolean contextChanged = scrollChanged | composer.changedInstance(context);
            long bookId = this.bookId;
            // Any change to scroll state, context, book id or title state replaces the load
            // effect, restarting the load for the new book.
            boolean loadChanged = contextChanged | composer.changed(bookId) | composer.changed(titleState);
            Object loadEffect = composer.rememberedValue();
            SharedMarker empty = ComposerSentinels.EMPTY;
            if (loadChanged || loadEffect == empty) {
                loadEffect = new ReaderLoadCoroutine(listScroll, context, bookId, titleState, null);
                composer.updateValue(loadEffect);
            }
            // Keyed on the unit value, so this effect restarts only when the lambda itself is
            // replaced.
            EffectRunner.runEffect(composer, (ComposeInvoker) loadEffect, unit);
            Object loadingHolder = composer.rememberedValue();
            if (loadingHolder == empty) {
                // Loading flag starts false and survives recompositions; it is shared with the
                // volume loader below.
                loadingHolder = ComposeSupport.mutableStateOf(Boolean.FALSE);
                composer.updateValue(loadingHolder);
            }
            ObservableState loadingState = (ObservableState) loadingHolder;
            Object titleValue = titleState.getValue();
            boolean keyChanged = composer.changedInstance(context) | composer.changed(bookId) | composer.changed(titleState);
            List volumes = this.volumes;
            boolean volumesChanged = keyChanged | composer.changedInstance(volumes);
            boolean showAll = this.showAll;
            boolean volumesEffectChanged = volumesChanged | composer.changed(showAll) | composer.changed(listScroll);
            Object volumesEffect = composer.rememberedValue();
            if (volumesEffectChanged || volumesEffect == empty) {
                volumesEffect = new LoadVolumesCoroutine(context, bookId, titleState, volumes, showAll, listScroll, loadingState, null);
                composer.updateValue(volumesEffect);
            }
            // Keyed on the current title value, so a new first title restarts the volume load even
            // when the lambda is reused.
            EffectRunner.runEffect(composer, (ComposeInvoker) volumesEffect, titleValue);
            // Tab 2 lists bookmarks, tab 0 the table of contents, any other tab the page grid.
            if (tabIndex.index() == 2) {
                composer.startGroup(-14407210);
                // An empty bookmark list shows a hint text instead of an empty list.
                if (bookmarks.isEmpty()) {
                    composer.startGroup(-14399398);
                    TextLabel.show("\u8fd8\u6ca1\u6709\u4e66\u7b7e\uff08\u9605\u8bfb\u4e2d\u70b9\u5e95\u90e8\u300c\u4e66\u7b7e\u300d\u6309\u94ae\u6dfb\u52a0\u5f53\u524d\u9875\uff09",
                            null, ((ColorPalette) composer.consume(colorsKey)).secondaryTextColor, TextUnits.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0,
                            131058);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-14193341);
                    UiModifier listModifier = ChildLayout.fillRemaining(modifierCompanion);
                    SpacedArrangement spacing = new SpacedArrangement(4.0F, true, new ArrangementLambda((byte) 6));
                    boolean bookmarksChanged = composer.changedInstance(bookmarks);
                    ItemCallback onBookmarkClick = this.onBookmarkClick;
                    boolean clickChanged = bookmarksChanged | composer.changed(onBookmarkClick);
                    SimpleDateFormat dateFormat = this.dateFormat;
                    boolean formatChanged = clickChanged | composer.changedInstance(dateFormat);
                    ItemCallback onBookmarkDelete = this.onBookmarkDelete;
                    boolean deleteChanged = formatChanged | composer.changed(onBookmarkDelete);
                    Object listContent = composer.rememberedValue();
                    // The list content is rebuilt only when bookmarks, either callback or the date
                    // format changes.
                    if (deleteChanged || listContent == empty) {
                        listContent = new SwitchLambda(bookmarks, onBookmarkClick, onBookmarkDelete, dateFormat, (byte) 17);
                        composer.updateValue(listContent);
                    }
                    LazyColumns.show(listModifier, null, null, spacing, null, null, false, null, (ItemCallback) listContent, composer, 24576, 494);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else {
                int tab = tabIndex.index();
                ListScrollState listState = this.listState;
                ActionCallback onBack = this.onBack;
                SharedMarker rowArrangement = Arrangements.rowArrangement;
                if (tab == 0) {
                    composer.startGroup(-11941997);
                    // The contents grid appears only when there is more than one volume; zero or
                    // one volume shows the "no contents" text.
                    if (volumes.size() > 1) {
                        composer.startGroup(-11866791);
                        UiModifier rowModifier = Sizes.fillWidth(modifierCompanion, 1.0F);
                        RowPolicy rowPolicy = RowLayouts.measurePolicy(rowArrangement, rowAlignment, composer, 54);
                        int rowHash = Long.hashCode(composer.compositeKeyHashCode);
                        LocalValueMap rowLocals = composer.currentLocalMap();
                        UiModifier rowMaterialized = ModifierApplier.applyModifier(composer, rowModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeSupport.applySetter(composer, setMeasurePolicy, rowPolicy);
                        ComposeSupport.applySetter(composer, setLocals, rowLocals);
                        if (composer.inserting || !ObjectsUtil.areEqual(composer.rememberedValue(), rowHash)) {
                            NodeHelpers.updateCompositeHash(rowHash, composer, rowHash, setHashCode);
                        }
                        ComposeSupport.applySetter(composer, setModifier, rowMaterialized);
                        TextLabel.show(StringJoin.wrap(volumes.size(), "\u76ee\u5f55 (", "\u7ae0)"), null, ((ColorPalette) composer.consume(colorsKey)).textColor, TextUnits.sp(16),
                                FontWeights.bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                        Object toggleAction = composer.rememberedValue();
                        ObservableState currentPage = this.currentPage;
                        // Remembered once with no keys; it keeps the currentPage captured on first
                        // composition.
                        if (toggleAction == empty) {
                            toggleAction = new PageStateCallback(currentPage, (byte) 0);
                            composer.updateValue(toggleAction);
                        }
                        Buttons.textButton((ActionCallback) toggleAction, null, false, null, null, null,
                                ObjectsUtil.composableLambda(496081658, new ToggleButtonContent(currentPage, (byte) 17), composer), composer,
                                805306374, 510);
                        LayoutSteps.endRowAndSpace(composer, true, modifierCompanion, 8.0F, composer);
                        UiModifier gridModifier = ChildLayout.fillRemaining(modifierCompanion);
                        Insets gridPadding = new Insets(8.0F, 8.0F, 8.0F, 8.0F);
                        SpacedArrangement firstSpacing = new SpacedArrangement(6.0F, true, new ArrangementLambda((byte) 6));
                        SpacedArrangement secondSpacing = new SpacedArrangement(6.0F, true, new ArrangementLambda((byte) 6));
                        // Every captured value is checked; omitting one would leave the grid with
                        // a stale lambda holding old data.
                        boolean listsChanged = composer.changedInstance(volumes) | composer.changedInstance(titles) | composer.changed(showAll);
                        List volumeList = this.volumeList;
                        boolean volumeListChanged = listsChanged | composer.changedInstance(volumeList);
                        Map volumeMap = this.volumeMap;
                        boolean mapChanged = volumeListChanged | composer.changedInstance(volumeMap) | composer.changedInstance(context);
                        ItemCallback onVolumeClick = this.onVolumeClick;
                        boolean volumeClickChanged = mapChanged | composer.changed(onVolumeClick);
                        ItemCallback onPageClick = this.onPageClick;
                        boolean pageClickChanged = volumeClickChanged | composer.changed(onPageClick);
                        ItemCallback onPageLongPress = this.onPageLongPress;
                        boolean tocChanged = pageClickChanged | composer.changed(onPageLongPress) | composer.changed(onBack);
                        Object tocContent = composer.rememberedValue();
                        if (tocChanged || tocContent == empty) {
                            tocContent = new ListContentLambda(volumes, titles, showAll, volumeList, onVolumeClick, onPageClick, onPageLongPress, onBack, volumeMap, context, onPageLoad, showHint);
                            composer.updateValue(tocContent);
                        }
                        LazyGrids.show(listState, gridModifier, listScroll, gridPadding, secondSpacing, firstSpacing, null, false, null, (ItemCallback) tocContent, composer, 1772544, 912);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-4585015);
                        TextLabel.show("\u65e0\u76ee\u5f55\uff08\u5355\u672c\u6f2b\u753b\uff09", null, ((ColorPalette) composer.consume(colorsKey)).secondaryTextColor,
                                TextUnits.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-4235893);
                    int pageCount = initialPage;
                    ComposeInvoker content;
                    // The page grid needs both a positive page count and page content; otherwise
                    // the "no pages" text is shown.
                    if (pageCount > 0 && (content = pageContent) != null) {
                        composer.startGroup(-4152038);
                        Object menuHolder = composer.rememberedValue();
                        if (menuHolder == empty) {
                            // -1 means no page menu is open; a page index opens the menu for that
                            // page.
                            menuHolder = ComposeSupport.mutableStateOf(-1);
                            composer.updateValue(menuHolder);
                        }
                        ObservableState menuPage = (ObservableState) menuHolder;
                        boolean singleMark = allowSingleMark;
                        Set markedPages = this.markedPages;
                        if (singleMark) {
                            composer.startGroup(-4086690);
                            UiModifier hintModifier = Paddings.paddingSymmetric(Sizes.fillWidth(modifierCompanion, 1.0F), 4.0F, 0.0F, 2);
                            RowPolicy rowPolicy = RowLayouts.measurePolicy(rowArrangement, rowAlignment, composer, 54);
                            int rowHash = Long.hashCode(composer.compositeKeyHashCode);
                            LocalValueMap rowLocals = composer.currentLocalMap();
                            UiModifier rowMaterialized = ModifierApplier.applyModifier(composer, hintModifier);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeSupport.applySetter(composer, setMeasurePolicy, rowPolicy);
                            ComposeSupport.applySetter(composer, setLocals, rowLocals);
                            if (composer.inserting || !ObjectsUtil.areEqual(composer.rememberedValue(), rowHash)) {
                                NodeHelpers.updateCompositeHash(rowHash, composer, rowHash, setHashCode);
                            }
                            ComposeSupport.applySetter(composer, setModifier, rowMaterialized);
                            long hintSize = TextUnits.sp(11);
                            TextLabel.show("\u957f\u6309\u9875\u9762\u53ef\u6807\u8bb0\u300c\u5355\u72ec\u663e\u793a\u300d\uff08\u4e0d\u53c2\u4e0e\u53cc\u9875\u5408\u5e76\uff09",
                                    null, ((ColorPalette) composer.consume(colorsKey)).secondaryTextColor, hintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0,
                                    131058);
                            // The dismiss button appears only when some pages are marked; the
                            // empty branch keeps the group structure stable.
                            if (!markedPages.isEmpty()) {
                                composer.startGroup(1369949689);
                                Insets buttonPadding = new Insets(8.0F, 0.0F, 8.0F, 0.0F);
                                ComposableBlock buttonLabel = ObjectsUtil.composableLambda(380021604, new MarkedPagesLabel((byte) 7, markedPages), composer);
                                Buttons.textButton(onDismiss, null, false, null, null, buttonPadding, buttonLabel, composer, 817889280, 382);
                                composer.endGroup(false);
                            } else {
                                composer.startGroup(1370269702);
                                composer.endGroup(false);
                            }
                            // Closes the hint row node opened above; the following endGroup closes
                            // the singleMark group.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-3246776);
                            composer.endGroup(false);
                        }
                        ListScrollRestorer pageScroll = ComposeDefaults.rememberDefaults(composer);
                        int selectedIndex = this.selectedIndex;
                        // The scroll effect restarts when the selected index changes, scrolling
                        // the grid to it.
                        boolean scrollEffectChanged = composer.changed(selectedIndex) | composer.changed(pageScroll);
                        Object scrollEffect = composer.rememberedValue();
                        if (scrollEffectChanged || scrollEffect == empty) {
                            scrollEffect = new ScrollToIndexEffect(selectedIndex, pageScroll, null);
                            composer.updateValue(scrollEffect);
                        }
                        EffectRunner.runEffect(composer, (ComposeInvoker) scrollEffect, unit);
                        UiModifier gridModifier = ChildLayout.fillRemaining(modifierCompanion);
                        Insets gridPadding = new Insets(8.0F, 8.0F, 8.0F, 8.0F);
                        SpacedArrangement firstSpacing = new SpacedArrangement(6.0F, true, new ArrangementLambda((byte) 6));
                        SpacedArrangement secondSpacing = new SpacedArrangement(6.0F, true, new ArrangementLambda((byte) 6));
                        boolean countChanged = composer.changed(pageCount);
                        LruCache thumbCache = this.thumbCache;
                        boolean cacheChanged = countChanged | composer.changedInstance(thumbCache) | composer.changedInstance(content) | composer.changed(singleMark);
                        ItemCallback onPageSelect = this.onPageSelect;
                        // All captured values feed the key; the menu state is remembered itself so
                        // it is not part of the key.
                        boolean pagesChanged = cacheChanged | composer.changed(onPageSelect) | composer.changed(onBack) | composer.changed(selectedIndex) | composer.changedInstance(markedPages);
                        Object pagesContent = composer.rememberedValue();
                        if (pagesChanged || pagesContent == empty) {
                            pagesContent = new PageGridContent(pageCount, thumbCache, content, singleMark, onPageSelect, onBack, menuPage, selectedIndex, markedPages);
                            composer.updateValue(pagesContent);
                        }
                        LazyGrids.show(listState, gridModifier, pageScroll, gridPadding, secondSpacing, firstSpacing, null, false, null, (ItemCallback) pagesContent, composer, 1772544, 912);
                        // A non-negative value means the page menu is open for that page index.
                        if (((Number) menuPage.getValue()).intValue() >= 0) {
                            composer.startGroup(826345);
                            // The menu shows a 1-based page number: menu index 0 shows as page 1.
                            int pageNumber = ((Number) menuPage.getValue()).intValue() + 1;
                            boolean marked = markedPages.contains(((Number) menuPage.getValue()).intValue());
                            Object dismissMenu = composer.rememberedValue();
                            if (dismissMenu == empty) {
                                dismissMenu = new PageStateCallback(menuPage, (byte) 1);
                                composer.updateValue(dismissMenu);
                            }
                            CommonHelpers.showPageMenu((ActionCallback) dismissMenu, ObjectsUtil.composableLambda(1524635857, new MarkedPageLambda(onNavigate, menuPage, marked), composer), null,
                                    ObjectsUtil.composableLambda(105774291, new ScreenContentLambda(menuPage, (byte) 16), composer),
                                    ObjectsUtil.composableLambda(-1313087275, new NavLambda(pageNumber, (byte) 9), composer),
                                    ObjectsUtil.composableLambda(124965590, new ReaderActionContent((byte) 4, marked), composer), null, 0L, 0L, 0L, 0L, null, composer,
                                    1772598, 16276);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(2024712);
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(2052457);
                        TextLabel.show("\u8fd8\u6ca1\u6709\u53ef\u6d4f\u89c8\u7684\u9875\u9762", null, ((ColorPalette) composer.consume(colorsKey)).secondaryTextColor,
                                TextUnits.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                }
            }
            // Closes the outer column node opened before the tab strip.
            composer.endGroup(true);
            return unit;
        }
        // Nothing changed: reuse the previous output for this group.
        composer.skipToGroupEnd();
        return unit;
    }
}
