/*
 * Builds a reader's contents panel as a Compose lambda that takes a Composer and change flags. It
 * draws a padded column holding a tab row, a spacer and one of three bodies, chosen by the integer
 * in pageModeState. Tab 2 shows a bookmark list or a message when there are none. Tab 0 shows a
 * volume grid under a header row when there is more than one volume. Any other tab shows a page
 * grid with an optional marking hint and a per-page menu dialog. All data and callbacks come in
 * through the constructor. The only state made here is a loading flag, a menu page index and two
 * grid scroll states, all kept in the composer's slots, plus a volume-loading coroutine keyed on
 * the first title.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import android.content.Context;
import android.content.res.Configuration;
import android.util.LruCache;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.SizeKt;

public final class ReaderContent implements ComposeInvoker {
    /**
     * Chooses which of the two container modifiers is built at the top of invoke.
     */
    public final boolean compactLayout;

    /**
     * Only the first entry is used as the title key for the loading effect, and an empty list
     * gives an empty string there. The whole list also goes to the volume grid content.
     */
    public final List titles;

    /**
     * Passed to the loading coroutine and the volume grid content; a different instance rebuilds
     * both.
     */
    public final Context context;

    /**
     * Compared with changed() on every composition; a new id rebuilds the loading coroutine
     * object.
     */
    public final long bookId;

    /**
     * Its size decides tab 0's body: more than one entry shows the grid, otherwise a fixed
     * message.
     */
    public final List volumes;

    /**
     * Passed to both the loading coroutine and the volume grid content, and is a rebuild key for
     * each.
     */
    public final boolean showAll;

    /**
     * An empty list shows a fixed message on tab 2. The list is also captured by the tab row
     * content.
     */
    public final List bookmarks;

    public final Function1 onBookmarkClick;

    public final SimpleDateFormat dateFormat;

    public final Function1 onBookmarkDelete;

    /**
     * Column layout given to both grids, not a scroll position; the scroll states are remembered
     * inside invoke.
     */
    public final GridCells listState;

    public final List volumeList;

    public final Map volumeMap;

    public final Function1 onVolumeClick;

    public final Function1 onPageClick;

    public final Function1 onPageLongPress;

    /**
     * Handed to both grid contents and counted among the rebuild keys of each.
     */
    public final Function0 onBack;

    /**
     * Used as the page count: the page grid is shown only when this is above zero and pageContent
     * is non-null.
     */
    public final int initialPage;

    /**
     * Draws each page cell; when null, the page tab shows the no-pages message instead of a grid.
     */
    public final Function2 pageContent;

    /**
     * Enables the hint row above the page grid and is passed on to the page cells.
     */
    public final boolean allowSingleMark;

    /**
     * Page index the page grid is scrolled to; a new value relaunches the scroll effect and
     * rebuilds the grid content.
     */
    public final int selectedIndex;

    public final LruCache thumbCache;

    public final Function1 onPageSelect;

    /**
     * Holds page indices. Membership sets the marked flag in the page menu, and a non-empty set
     * shows the button that calls onDismiss.
     */
    public final Set markedPages;

    /**
     * Selected tab index, read for the tab row and again to pick the body: 2, 0, or any other
     * value.
     */
    public final MutableIntState pageModeState;

    /**
     * State shared by the toggle button's action and by its label in the volume header row.
     */
    public final MutableState currentPage;

    /**
     * Read straight from the field into the volume grid content and its rebuild keys, like
     * showHint below.
     */
    public final Function1 onPageLoad;

    public final boolean showHint;

    /**
     * Click action of the button shown beside the hint when at least one page is marked.
     */
    public final Function0 onDismiss;

    /**
     * Given to the first content lambda of the page menu dialog together with the menu page state.
     */
    public final Function1 onNavigate;

    /**
     * Stores each argument by plain assignment with no checks, so the lists, set, map and cache
     * stay shared with the caller.
     */
    public ReaderContent(boolean compactLayout, List titles, Context context, long bookId, List volumes, boolean showAll,
            List bookmarks, Function1 onBookmarkClick, SimpleDateFormat dateFormat, Function1 onBookmarkDelete,
            GridCells listState, List volumeList, Map volumeMap, Function1 onVolumeClick,
            Function1 onPageClick, Function1 onPageLongPress, Function0 onBack, int initialPage,
            Function2 pageContent, boolean allowSingleMark, int selectedIndex, LruCache thumbCache,
            Function1 onPageSelect, Set markedPages, MutableIntState pageModeState, MutableState currentPage,
            Function1 onPageLoad, boolean showHint, Function0 onDismiss, Function1 onNavigate) {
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

    /**
     * Runs as the composable body: obj is the Composer and obj2 the change flags. Both exits
     * return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerScope = (Composer) obj;
        int flags = (Integer) obj2;
        androidx.compose.ui.Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
        // Low two bits equal to 2 mean no input changed. For example, flags 2 gives false and lets
        // the composer skip, while flags 3 or 0 gives true.
        boolean changedAny = (flags & 3) != 2;
        int forceBit = flags & 1;
        Composer composer = composerScope;
        // When false, the body is not run and skipToGroupEnd keeps the previous output.
        boolean execute = composer.shouldExecute(changedAny, forceBit);
        Unit unit = Unit.INSTANCE;
        if (execute) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier containerModifier;
            // Compact layout uses plain padding, otherwise the column is limited to 80% of the screen height.
            if (compactLayout) {
                // Each branch opens a replace group with its own key, so flipping compactLayout
                // swaps slot groups rather than reusing mismatched ones. This group stays empty
                // because nothing here reads from the composer.
                composer.startReplaceGroup(-2064636738);
                composer.endReplaceGroup();
                containerModifier = PaddingModifier.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 16.0F);
            } else {
                composer.startReplaceGroup(-2064632034);
                // For example, a screenHeightDp of 800 gives a 640 dp tall column. The 16 dp
                // padding is applied after the height, so it falls inside those 640 dp.
                containerModifier = PaddingModifier.padding(PaddingModifier.height(SizeKt.fillMaxWidth(modifierCompanion, 1.0F),
                        ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenHeightDp * 0.8F), 16.0F);
                composer.endReplaceGroup();
            }
            // Top-arranged, start-aligned column. The steps through the modifier setter emit its
            // layout node directly instead of calling a Column composable.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int hashCode = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, containerModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A new node is created on first insertion, otherwise the existing one is reused. The
            // matching endNode closes this column at the end of the executed branch.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // Measure policy, composition locals, key hash and modifier are applied to the current
            // node in this order, the same order used for each row node below.
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocals, localMap);
            Function2 setHashCode = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the stored value differs from the
            // current one.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                NodeHelpers.updateCompositeHash(hashCode, composer, hashCode, setHashCode);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, materialized);
            MutableIntState tabState;
            MutableIntState tabStateRef = tabState = pageModeState;
            MutableIntState tabIndex = tabState;
            // Reading the int state during composition ties this scope to tab changes; the body
            // reads it again to choose what to draw.
            int selectedTab = tabIndex.getIntValue();
            // The color scheme is read once and used for the colors of every text below.
            ColorScheme colors = composer.consume(ColorSchemeKt.getLocalColorScheme());
            List bookmarks;
            // The tab row's content lambda captures the tab state and bookmarks, and is remembered
            // under a fixed key with the composer.
            ReaderContentsUi.tabRow(selectedTab,
                    ComposableLambdaKt.rememberComposableLambda(1888002530, true, new TabsContent(tabStateRef, bookmarks = this.bookmarks, (byte) 16), composer, 54),
                    composer, 0);
            SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 8.0F), composer, 0);
            // Scroll state for the volume grid. It is remembered before the loading effect because
            // it is one of that effect's keys.
            LazyGridState listScroll = LazyGridStateKt.rememberLazyGridState(0, 0, composer, 0, 3);
            List titles = this.titles;
            String firstTitle = (String) CollectionsKt.firstOrNull(titles);
            // rememberUpdatedState keeps the state object stable while its value follows the
            // current first title, so the coroutine can read the latest one.
            State titleState = SnapshotStateKt.rememberUpdatedState(firstTitle == null ? "" : firstTitle, composer, 0);
            Context context = this.context;
            long bookId = this.bookId;
            Object empty = ComposerSentinels.EMPTY;
            // ReaderLoadCoroutine variant 1 (the grid's scroll collected into the title state,
            // restarted when the scroll state, context, book id or title state changes) would run
            // here; it stays in src/pending/java: its SourceReader and StateCollector are in no file.
            Object loadingHolder = composer.rememberedValue();
            // The EMPTY sentinel marks a slot not yet filled. The loading flag is created once as
            // false and handed to the coroutine; nothing in this body reads it.
            if (loadingHolder == empty) {
                loadingHolder = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(loadingHolder);
            }
            MutableState loadingState = (MutableState) loadingHolder;
            Object titleValue = titleState.getValue();
            // Each changed or changedInstance call consumes the next stored slot, so the order and
            // number of these calls must stay the same on every composition.
            boolean keyChanged = composer.changedInstance(context) | composer.changed(bookId) | composer.changed(titleState);
            List volumes = this.volumes;
            boolean volumesChanged = keyChanged | composer.changedInstance(volumes);
            boolean showAll = this.showAll;
            boolean volumesEffectChanged = volumesChanged | composer.changed(showAll) | composer.changed(listScroll);
            Object volumesEffect = composer.rememberedValue();
            // The coroutine object is rebuilt on first composition or when the context, book id,
            // title state, volumes, showAll or scroll state changes.
            if (volumesEffectChanged || volumesEffect == empty) {
                volumesEffect = new LoadVolumesCoroutine(context, bookId, titleState, volumes, showAll, listScroll, loadingState, null);
                composer.updateRememberedValue(volumesEffect);
            }
            // LaunchedEffect restarts only when the title value changes. A coroutine object
            // rebuilt for another key runs only at the next restart.
            EffectsKt.LaunchedEffect(titleValue, (Function2) volumesEffect, composer, 0);
            // Tab 2 lists bookmarks, tab 0 the table of contents, any other tab the page grid.
            if (tabIndex.getIntValue() == 2) {
                composer.startReplaceGroup(-14407210);
                // With no bookmarks, a fixed message is shown in onSurfaceVariant at 14 sp, inside
                // its own replace group.
                if (bookmarks.isEmpty()) {
                    composer.startReplaceGroup(-14399398);
                    ActionButton.Text("\u8fd8\u6ca1\u6709\u4e66\u7b7e\uff08\u9605\u8bfb\u4e2d\u70b9\u5e95\u90e8\u300c\u4e66\u7b7e\u300d\u6309\u94ae\u6dfb\u52a0\u5f53\u524d\u9875\uff09",
                            null, ColorSchemeRoles.onSurfaceVariant(colors), TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0,
                            131058);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-14193341);
                    // Weight 1 with fill lets the list take the column height left under the tab
                    // row and spacer.
                    Modifier listModifier = ColumnScopeInstance.INSTANCE.weight(modifierCompanion, 1.0F, true);
                    Arrangement.HorizontalOrVertical spacing = LibraryUi.spacedBy(4.0F);
                    boolean bookmarksChanged = composer.changedInstance(bookmarks);
                    Function1 onBookmarkClick = this.onBookmarkClick;
                    boolean clickChanged = bookmarksChanged | composer.changed(onBookmarkClick);
                    SimpleDateFormat dateFormat = this.dateFormat;
                    boolean formatChanged = clickChanged | composer.changedInstance(dateFormat);
                    Function1 onBookmarkDelete = this.onBookmarkDelete;
                    boolean deleteChanged = formatChanged | composer.changed(onBookmarkDelete);
                    Object listContent = composer.rememberedValue();
                    // The list content is rebuilt only on first composition or when the bookmarks,
                    // either callback or the date format changes.
                    if (deleteChanged || listContent == empty) {
                        listContent = new SwitchLambda(bookmarks, onBookmarkClick, onBookmarkDelete, dateFormat, (byte) 17);
                        composer.updateRememberedValue(listContent);
                    }
                    LazyDslKt.LazyColumn(listModifier, null, null, false, spacing, null, null, false, null, (Function1) listContent, composer, 0, 494);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                // Tab is read again; onBack and the grid column layout are fetched once here
                // because both grid bodies use them.
                int tab = tabIndex.getIntValue();
                GridCells listState = this.listState;
                Function0 onBack = this.onBack;
                Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getSpaceBetween();
                if (tab == 0) {
                    composer.startReplaceGroup(-11941997);
                    // More than one volume is needed for the grid; with zero or one, the else
                    // branch shows a fixed message.
                    if (volumes.size() > 1) {
                        composer.startReplaceGroup(-11866791);
                        Modifier rowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                        // Header row: full width, children spaced to both ends and centered
                        // vertically. It is emitted as its own node like the column.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 54);
                        int rowHash = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                        NodeUpdater.set(composer, setLocals, rowLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                            NodeHelpers.updateCompositeHash(rowHash, composer, rowHash, setHashCode);
                        }
                        NodeUpdater.set(composer, setModifier, rowMaterialized);
                        // Bold 16 sp header with the volume count placed between two fixed
                        // strings.
                        ActionButton.Text("\u76ee\u5f55 (" + volumes.size() + "\u7ae0)", null, ColorSchemeRoles.onSurface(colors), TextUnitKt.getSp(16),
                                FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                        Object toggleAction = composer.rememberedValue();
                        MutableState currentPage = this.currentPage;
                        // Remembered once with no keys, so the action keeps the currentPage state
                        // object from the first composition.
                        if (toggleAction == empty) {
                            toggleAction = new PageStateCallback(currentPage, (byte) 0);
                            composer.updateRememberedValue(toggleAction);
                        }
                        ButtonKt.TextButton((Function0) toggleAction, null, false, null, null, null, null, null, null,
                                (Function3) ComposableLambdaKt.rememberComposableLambda(496081658, true, new ToggleButtonContent(currentPage, (byte) 17), composer, 54), composer,
                                805306374, 510);
                        // Closes the header row node before the spacer and grid join the outer
                        // column.
                        composer.endNode();
                        SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 8.0F), composer, 0);
                        Modifier gridModifier = ColumnScopeInstance.INSTANCE.weight(modifierCompanion, 1.0F, true);
                        // 8 dp padding on every side, and 6 dp between cells in both directions.
                        androidx.compose.foundation.layout.PaddingValues gridPadding = LibraryUi.paddingValues(8.0F, 8.0F, 8.0F, 8.0F);
                        Arrangement.HorizontalOrVertical firstSpacing = LibraryUi.spacedBy(6.0F);
                        Arrangement.HorizontalOrVertical secondSpacing = LibraryUi.spacedBy(6.0F);
                        boolean listsChanged = composer.changedInstance(volumes) | composer.changedInstance(titles) | composer.changed(showAll);
                        List volumeList = this.volumeList;
                        boolean volumeListChanged = listsChanged | composer.changedInstance(volumeList);
                        Map volumeMap = this.volumeMap;
                        boolean mapChanged = volumeListChanged | composer.changedInstance(volumeMap) | composer.changedInstance(context);
                        Function1 onVolumeClick = this.onVolumeClick;
                        boolean volumeClickChanged = mapChanged | composer.changed(onVolumeClick);
                        Function1 onPageClick = this.onPageClick;
                        boolean pageClickChanged = volumeClickChanged | composer.changed(onPageClick);
                        Function1 onPageLongPress = this.onPageLongPress;
                        // Twelve inputs decide whether the grid content is rebuilt: volumes,
                        // titles, showAll, volumeList, volumeMap, context, the three click
                        // callbacks, onBack, onPageLoad and showHint.
                        boolean tocChanged = pageClickChanged | composer.changed(onPageLongPress) | composer.changed(onBack) | composer.changed(onPageLoad) | composer.changed(showHint);
                        Object tocContent = composer.rememberedValue();
                        if (tocChanged || tocContent == empty) {
                            tocContent = new ListContentLambda(volumes, titles, showAll, volumeList, onVolumeClick, onPageClick, onPageLongPress, onBack, volumeMap, context, onPageLoad, showHint);
                            composer.updateRememberedValue(tocContent);
                        }
                        // Uses listScroll, the same scroll state the loading coroutine receives.
                        LazyGridDslKt.LazyVerticalGrid(listState, gridModifier, listScroll, gridPadding, false, secondSpacing, firstSpacing, null, false, null, (Function1) tocContent, composer, 0, 0, 912);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-4585015);
                        ActionButton.Text("\u65e0\u76ee\u5f55\uff08\u5355\u672c\u6f2b\u753b\uff09", null, ColorSchemeRoles.onSurfaceVariant(colors),
                                TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-4235893);
                    int pageCount = initialPage;
                    Function2 content;
                    // Both a positive count and a non-null cell renderer are required. A count of
                    // 0 or a null renderer shows the no-pages message.
                    if (pageCount > 0 && (content = pageContent) != null) {
                        composer.startReplaceGroup(-4152038);
                        Object menuHolder = composer.rememberedValue();
                        if (menuHolder == empty) {
                            // Starts at -1, so the dialog is closed on first composition. A cell
                            // sets the index it wants the menu for.
                            menuHolder = SnapshotStateKt.mutableStateOf(-1, SnapshotStateKt.structuralEqualityPolicy());
                            composer.updateRememberedValue(menuHolder);
                        }
                        MutableState menuPage = (MutableState) menuHolder;
                        boolean singleMark = allowSingleMark;
                        Set markedPages = this.markedPages;
                        // With allowSingleMark false, an empty replace group takes the row's place
                        // so the slot layout stays consistent.
                        if (singleMark) {
                            composer.startReplaceGroup(-4086690);
                            // Full-width hint row padded horizontally, spaced to both ends and
                            // centered vertically, like the header row.
                            Modifier hintModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 4.0F, 0.0F, 2);
                            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 54);
                            int rowHash = composer.getCompoundKeyHash();
                            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, hintModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                            NodeUpdater.set(composer, setLocals, rowLocals);
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                                NodeHelpers.updateCompositeHash(rowHash, composer, rowHash, setHashCode);
                            }
                            NodeUpdater.set(composer, setModifier, rowMaterialized);
                            // The hint is drawn smaller than the other messages, at 11 sp.
                            long hintSize = TextUnitKt.getSp(11);
                            ActionButton.Text("\u957f\u6309\u9875\u9762\u53ef\u6807\u8bb0\u300c\u5355\u72ec\u663e\u793a\u300d\uff08\u4e0d\u53c2\u4e0e\u53cc\u9875\u5408\u5e76\uff09",
                                    null, ColorSchemeRoles.onSurfaceVariant(colors), hintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0,
                                    131058);
                            // The button appears only when at least one page is marked. Its label
                            // lambda receives the set itself.
                            if (!markedPages.isEmpty()) {
                                composer.startReplaceGroup(1369949689);
                                androidx.compose.foundation.layout.PaddingValues buttonPadding = LibraryUi.paddingValues(8.0F, 0.0F, 8.0F, 0.0F);
                                Function3 buttonLabel = (Function3) ComposableLambdaKt.rememberComposableLambda(380021604, true, new MarkedPagesLabel((byte) 7, markedPages), composer, 54);
                                ButtonKt.TextButton(onDismiss, null, false, null, null, null, null, buttonPadding, null, buttonLabel, composer, 817889280, 382);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(1370269702);
                                composer.endReplaceGroup();
                            }
                            // Closes the hint row node so the page grid is added to the outer
                            // column.
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-3246776);
                            composer.endReplaceGroup();
                        }
                        // A separate scroll state, so the volume grid and the page grid each keep
                        // their own position.
                        LazyGridState pageScroll = LazyGridStateKt.rememberLazyGridState(0, 0, composer, 0, 3);
                        int selectedIndex = this.selectedIndex;
                        boolean scrollEffectChanged = composer.changed(selectedIndex) | composer.changed(pageScroll);
                        Object scrollEffect = composer.rememberedValue();
                        // The scroll effect object is rebuilt on a new selectedIndex or scroll
                        // state. LaunchedEffect restarts only on a new selectedIndex.
                        if (scrollEffectChanged || scrollEffect == empty) {
                            scrollEffect = new ScrollToIndexEffect(selectedIndex, pageScroll, null);
                            composer.updateRememberedValue(scrollEffect);
                        }
                        EffectsKt.LaunchedEffect(selectedIndex, (Function2) scrollEffect, composer, 0);
                        Modifier gridModifier = ColumnScopeInstance.INSTANCE.weight(modifierCompanion, 1.0F, true);
                        androidx.compose.foundation.layout.PaddingValues gridPadding = LibraryUi.paddingValues(8.0F, 8.0F, 8.0F, 8.0F);
                        Arrangement.HorizontalOrVertical firstSpacing = LibraryUi.spacedBy(6.0F);
                        Arrangement.HorizontalOrVertical secondSpacing = LibraryUi.spacedBy(6.0F);
                        boolean countChanged = composer.changed(pageCount);
                        LruCache thumbCache = this.thumbCache;
                        boolean cacheChanged = countChanged | composer.changedInstance(thumbCache) | composer.changedInstance(content) | composer.changed(singleMark);
                        Function1 onPageSelect = this.onPageSelect;
                        boolean pagesChanged = cacheChanged | composer.changed(onPageSelect) | composer.changed(onBack) | composer.changed(selectedIndex) | composer.changedInstance(markedPages);
                        Object pagesContent = composer.rememberedValue();
                        // Rebuilt when the count, cache, renderer, marking flag, select callback,
                        // onBack, selectedIndex or marked set changes. menuPage is not a key
                        // because it is remembered once and stays the same object.
                        if (pagesChanged || pagesContent == empty) {
                            pagesContent = new ReaderPageGridContent(pageCount, thumbCache, content, singleMark, onPageSelect, onBack, menuPage, selectedIndex, markedPages);
                            composer.updateRememberedValue(pagesContent);
                        }
                        LazyGridDslKt.LazyVerticalGrid(listState, gridModifier, pageScroll, gridPadding, false, secondSpacing, firstSpacing, null, false, null, (Function1) pagesContent, composer, 0, 0, 912);
                        // A non-negative value means the page menu is open for that page index.
                        if (((Number) menuPage.getValue()).intValue() >= 0) {
                            composer.startReplaceGroup(826345);
                            // The dialog gets a one-based number: menu index 4 gives page 5.
                            int pageNumber = ((Number) menuPage.getValue()).intValue() + 1;
                            // Whether the page under the menu is in the marked set; it feeds two
                            // of the dialog's lambdas.
                            boolean marked = markedPages.contains(((Number) menuPage.getValue()).intValue());
                            Object dismissMenu = composer.rememberedValue();
                            // Remembered once on the same menuPage object, so the callback stays
                            // stable across compositions.
                            if (dismissMenu == empty) {
                                dismissMenu = new PageStateCallback(menuPage, (byte) 1);
                                composer.updateRememberedValue(dismissMenu);
                            }
                            // Four composable lambdas fill the dialog. They capture onNavigate,
                            // the menu state, the page number and the marked flag as shown.
                            LibraryUi.AlertDialog((Function0) dismissMenu, ComposableLambdaKt.rememberComposableLambda(1524635857, true, new MarkedPageLambda(onNavigate, menuPage, marked), composer, 54),
                                    ComposableLambdaKt.rememberComposableLambda(105774291, true, new ScreenContentLambda(menuPage, (byte) 16), composer, 54),
                                    ComposableLambdaKt.rememberComposableLambda(-1313087275, true, new NavLambda(pageNumber, (byte) 9), composer, 54),
                                    ComposableLambdaKt.rememberComposableLambda(124965590, true, new ReaderActionContent((byte) 4, marked), composer, 54), composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(2024712);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(2052457);
                        // Shown when there is no positive page count or no cell renderer.
                        ActionButton.Text("\u8fd8\u6ca1\u6709\u53ef\u6d4f\u89c8\u7684\u9875\u9762", null, ColorSchemeRoles.onSurfaceVariant(colors),
                                TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                }
            }
            // Closes the outer column node. Every branch above must close its own groups and nodes
            // before this point.
            composer.endNode();
            return unit;
        }
        // Skipped composition leaves the previously emitted column in place and still returns
        // Unit.
        composer.skipToGroupEnd();
        return unit;
    }
}
