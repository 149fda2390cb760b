/*
 * Composes a padded, full-size column whose contents depend on the Boolean, String and List values
 * held in this object's state fields, read fresh on each composition. When the loading state is
 * true it first shows a search row: a text field and a button. If expanded is also true it then
 * shows a list of search results. Otherwise it shows a folder box holding, in priority order, a
 * path message with a button, a spinner, an empty-folder label, or the entries as a grid or a
 * centered list. Each UI node is opened with startNode and must be closed by a matching endNode in
 * the same branch. Callbacks are kept in composer slots and rebuilt only when their key states
 * change.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;

/**
 * Composable body with two layout variants chosen by which constructor built the instance; both
 * constructors take the same set of states in a different argument order, so a caller must match
 * the order of the one it picks or values land in the wrong fields. MutableValue stands for the
 * Compose MutableState that the state fields hold, under the name the compiled code gives it.
 */
public final class SearchPanelContent<MutableValue extends MutableState> implements SuspendFunction3 {
    /**
     * Set to 0 by the shown constructor; invoke switches on it to pick the layout.
     */
    public final byte mode;
    public final MutableValue folderState;
    public final CoroutineScope viewModel;
    public final MutableValue compact;
    /**
     * Used only as a key and capture for the folder-entry content lambdas.
     */
    public final Context context;
    /**
     * Compared with changed (equality) and passed into the results and folder-entry content
     * lambdas.
     */
    public final ComposeInvoker actions;
    public final MutableValue currentPath;
    public final MutableValue expanded;
    public final MutableValue filter;
    public final MutableValue history;
    public final MutableValue isRefreshing;
    public final MutableValue loading;
    public final MutableValue onDelete;
    public final MutableValue onOpenFile;
    public final MutableValue onOpenFolder;
    public final MutableValue onRename;
    public final MutableValue onShare;
    public final MutableValue parentPath;
    public final MutableValue query;
    public final MutableValue selection;
    public final MutableValue results;
    /**
     * A plain list rather than a state, so reading it triggers no recomposition; it is compared by
     * identity through changedInstance and passed to both folder-entry lambdas.
     */
    public final List entries;
    public final MutableValue showHint;

    /**
     * Copies each argument into the field of the same name and fixes mode at 0, so invoke takes
     * its case 0 branch. The parameter order differs from the field declaration order, so
     * positions, not field order, decide which state lands where.
     */
    public SearchPanelContent(MutableValue folderState, CoroutineScope viewModel, ComposeInvoker actions, MutableValue loading, MutableValue query, MutableValue showHint, MutableValue filter, MutableValue results, MutableValue selection, MutableValue expanded, MutableValue history, List entries, Context context, MutableValue currentPath, MutableValue isRefreshing, MutableValue parentPath, MutableValue compact, MutableValue onOpenFile, MutableValue onOpenFolder, MutableValue onRename, MutableValue onDelete, MutableValue onShare) {
        this.mode = (byte) 0;
        this.folderState = folderState;
        this.viewModel = viewModel;
        this.actions = actions;
        this.loading = loading;
        this.query = query;
        this.showHint = showHint;
        this.filter = filter;
        this.results = results;
        this.selection = selection;
        this.expanded = expanded;
        this.history = history;
        this.entries = entries;
        this.context = context;
        this.currentPath = currentPath;
        this.isRefreshing = isRefreshing;
        this.parentPath = parentPath;
        this.compact = compact;
        this.onOpenFile = onOpenFile;
        this.onOpenFolder = onOpenFolder;
        this.onRename = onRename;
        this.onDelete = onDelete;
        this.onShare = onShare;
    }


    /**
     * Takes the padding values, the Composer and the changed-flags Integer as plain Objects and
     * casts each one, so a wrong type fails with ClassCastException. Always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        byte mode = this.mode;
        Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
        Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
        Modifier.Companion modifier = Modifier.Companion;
        // rememberedValue returns this sentinel for a slot that has never been written, so
        // comparing against it detects the first composition of each remembered callback.
        Object empty = ComposerSentinels.EMPTY;
        // Each constructor selects its own layout variant.
        switch (mode) {
            case 0: {
                PaddingValues padding = (PaddingValues) scopeArg;
                Composer composerScope = (Composer) composerArg;
                int changedFlags = (Integer) changedArg;
                Alignment center = Alignment.Companion.getCenter();
                Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                // Throws NullPointerException on a null padding before any flag or state is read.
                padding.getClass();
                // When the caller set neither bit of mask 6, this parameter's change status is
                // unknown, so the composer is asked: 4 if the padding changed, 2 if it is the
                // same.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composerScope.changed(padding) ? 4 : 2;
                }
                // Worked case: caller flags 16 with unchanged padding become 18, and 18 & 0x13 is
                // 18, so shouldRun is false. Changed padding gives 20, and 20 & 0x13 is 16, so
                // shouldRun is true.
                boolean shouldRun = (changedFlags & 0x13) != 18;
                Composer composer = composerScope;
                // A false result skips the whole body and reuses the previous output through
                // skipToGroupEnd.
                if (composer.shouldExecute(shouldRun, changedFlags & 1)) {
                    Modifier paddedModifier = PaddingKt.padding(modifier, padding);
                    Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                    // fill is reused below as the modifier for the folder box, the centered boxes,
                    // the grid and the base of the 640-wide lists.
                    Modifier filledModifier = paddedModifier.then(fill);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, Alignment.Companion.getStart(), composer, 0);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, filledModifier);
                    ComposeUiNode.Companion.getClass();
                    // The same node factory is used for every node opened in this method.
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startNode();
                    // Creates a node on first insertion and otherwise reuses the existing one at
                    // this slot; endNode must later close it.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(composer, setLocals, locals);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only when inserting or when the stored value
                    // differs. For example, a stored 42 and a current 42 skip the update.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        NodeUpdater.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(composer, setModifier, materialized);
                    // Each Boolean state read here is unboxed, so a state holding null throws
                    // NullPointerException.
                    if ((Boolean) this.loading.getValue()) {
                        // Each branch gets its own group key, and the else branch opens an empty
                        // group. Flipping the loading state therefore replaces the whole group
                        // instead of mismatching slots.
                        composer.startReplaceGroup(-351766548);
                        Modifier rowModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(modifier, 1.0F), 12.0F, 6.0F);
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, Alignment.Companion.getCenterVertically(), composer, 48);
                        int rowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                        NodeUpdater.set(composer, setLocals, rowLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            NodeUpdater.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, setModifier, rowMaterialized);
                        String queryText = (String) this.query.getValue();
                        // Weight 1 with fill true gives the text field all row width the button
                        // does not take.
                        Modifier weightElement = new LayoutWeightElement(1.0F, true);
                        Shape rounded = LibraryUi.roundedShape(12.0F);
                        KeyboardOptions keyboardSettings = BrowsePanelUi.searchKeyboard();
                        // The non-short-circuit | makes both changed calls run every time, keeping
                        // the composer's slot positions aligned. Only the viewModel and
                        // folderState keys rebuild this callback; the other states it captures
                        // stay as they were when it was created.
                        boolean submitChanged = composer.changedInstance(this.viewModel) | composer.changed(this.folderState);
                        Object submitAction = composer.rememberedValue();
                        if (submitChanged || submitAction == empty) {
                            submitAction = new SearchQueryAction((byte) 0, this.viewModel, this.showHint, this.filter, this.query, this.results, this.folderState, this.selection, this.expanded, this.history);
                            composer.updateRememberedValue(submitAction);
                        }
                        // Pressing the keyboard search action invokes the remembered submit
                        // callback as a Function1.
                        KeyboardActions keyboardHandlers = BrowsePanelUi.onSearch((Function1) submitAction);
                        // Built only once, on first composition, because it has no keys; it keeps
                        // the query state it captured then.
                        Object onQueryChange = composer.rememberedValue();
                        if (onQueryChange == empty) {
                            onQueryChange = new ProgressCallback(this.query, (byte) 4);
                            composer.updateRememberedValue(onQueryChange);
                        }
                        // The trailing composable wrapping the query state is remembered under its
                        // own fixed key, so it persists across recompositions.
                        BrowsePanelUi.searchField(queryText, (Function1) onQueryChange, weightElement, ScrollHelper.leadingIcon, ScrollHelper.trailingIcon, ComposableLambdaKt.rememberComposableLambda(1829883954, true, new UiActionLambda(this.query, (byte) 9), composer, 54), keyboardSettings, keyboardHandlers, rounded, composer, 0);
                        boolean searchChanged = composer.changedInstance(this.viewModel) | composer.changed(this.folderState);
                        Object searchAction = composer.rememberedValue();
                        if (searchChanged || searchAction == empty) {
                            // Same keys as the submit callback, but filter comes before query and
                            // showHint here; keep each argument order with its own class.
                            searchAction = new SearchButtonAction((byte) 0, this.viewModel, this.filter, this.query, this.showHint, this.results, this.folderState, this.selection, this.expanded, this.history);
                            composer.updateRememberedValue(searchAction);
                        }
                        // Enabled only when the query text is not blank and showHint is false. For
                        // example, "  " disables it, and "a" with showHint false enables it.
                        ButtonKt.TextButton((Function0) searchAction, null, !StringsKt.isBlank((String) this.query.getValue()) && !(Boolean) this.showHint.getValue(), null, null, null, null, null, null, ScrollHelper.clearAction, composer, 805306368, 506);
                        // Closes the row opened for the search field and button.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-350584518);
                        composer.endReplaceGroup();
                    }
                    // The results list appears only when both loading and expanded are true. Any
                    // other combination falls through to the folder box.
                    if ((Boolean) this.loading.getValue() && (Boolean) this.expanded.getValue()) {
                        composer.startReplaceGroup(-350317949);
                        // The in-progress text shows only while showHint is true and the results
                        // list is still empty. The results state must hold a List.
                        if ((Boolean) this.showHint.getValue() && ((List) this.results.getValue()).isEmpty()) {
                            composer.startReplaceGroup(-350450753);
                            long sp = TextUnitKt.getSp(12);
                            long color = ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme()));
                            // Uses 12sp text in the scheme's onSurfaceVariant color, with 16
                            // horizontal and 0 vertical padding.
                            ActionButton.Text("正在搜索…", PaddingModifier.paddingSymmetric(modifier, 16.0F, 0.0F), color, sp, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-350191686);
                            composer.endReplaceGroup();
                        }
                        // The results list fills the space but is capped at 640 wide by
                        // LibraryUi.centeredMaxWidth.
                        Modifier listModifier = LibraryUi.centeredMaxWidth(fill, 640.0F);
                        // Rebuilt when folderState or actions compare unequal, or when viewModel
                        // is a different instance; all other captured states are kept from
                        // creation.
                        boolean resultsChanged = composer.changed(this.folderState) | composer.changedInstance(this.viewModel) | composer.changed(this.actions);
                        Object resultsContent = composer.rememberedValue();
                        if (resultsChanged || resultsContent == empty) {
                            resultsContent = new SearchResultsLambda(this.query, this.results, this.folderState, this.viewModel, this.actions, this.filter, this.selection, this.history, this.loading, this.expanded);
                            composer.updateRememberedValue(resultsContent);
                        }
                        LazyDslKt.LazyColumn(listModifier, null, null, false, null, null, null, true, null, (Function1) resultsContent, composer, 0, 510);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-343056323);
                        // The box fills the column and stacks its single child at the top start.
                        Modifier boxModifier = fill;
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int boxKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                        Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                        NodeUpdater.set(composer, setLocals, boxLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                            NodeUpdater.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, setModifier, boxMaterialized);
                        String pathText = (String) this.currentPath.getValue();
                        // A non-null path string takes priority over refreshing, empty and entry
                        // views, and shows that message with a button centered in the box.
                        if (pathText != null) {
                            composer.startReplaceGroup(1799359369);
                            MeasurePolicy centerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                            int centerKeyHash = composer.getCompoundKeyHash();
                            CompositionLocalMap centerLocals = composer.getCurrentCompositionLocalMap();
                            Modifier centerMaterialized = ComposedModifierKt.materializeModifier(composer, fill);
                            composer.startNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, centerPolicy);
                            NodeUpdater.set(composer, setLocals, centerLocals);
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), centerKeyHash)) {
                                NodeUpdater.updateKeyHash(centerKeyHash, composer, centerKeyHash, setKeyHash);
                            }
                            NodeUpdater.set(composer, setModifier, centerMaterialized);
                            // The column centers the message text and the button horizontally.
                            MeasurePolicy pathColumnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, centerHorizontally, composer, 48);
                            int pathKeyHash = composer.getCompoundKeyHash();
                            CompositionLocalMap pathLocals = composer.getCurrentCompositionLocalMap();
                            Modifier pathMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
                            composer.startNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, pathColumnPolicy);
                            NodeUpdater.set(composer, setLocals, pathLocals);
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), pathKeyHash)) {
                                NodeUpdater.updateKeyHash(pathKeyHash, composer, pathKeyHash, setKeyHash);
                            }
                            NodeUpdater.set(composer, setModifier, pathMaterialized);
                            String pathValue = (String) this.currentPath.getValue();
                            // The path text is read a second time and colored by
                            // SourceCardUi.error from the current color scheme.
                            ActionButton.Text(pathValue, null, SourceCardUi.error(composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                            boolean pathChanged = composer.changedInstance(this.viewModel) | composer.changed(this.folderState);
                            Object pathAction = composer.rememberedValue();
                            if (pathChanged || pathAction == empty) {
                                // Keyed like the search callbacks on viewModel and folderState;
                                // the variant byte comes last in this constructor's arguments.
                                pathAction = new PathAction(this.viewModel, this.currentPath, this.isRefreshing, this.folderState, this.filter, this.history, this.parentPath, (byte) 0);
                                composer.updateRememberedValue(pathAction);
                            }
                            ButtonKt.TextButton((Function0) pathAction, null, false, null, null, null, null, null, null, ScrollHelper.deleteAction, composer, 805306368, 510);
                            // Two endNode calls close the inner column and then the centered box,
                            // in reverse order of opening.
                            composer.endNode();
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            MutableValue parentState = this.parentPath;
                            // Order of checks: example path null, isRefreshing true and parentPath
                            // empty shows the spinner, not the empty label.
                            if ((Boolean) this.isRefreshing.getValue()) {
                                composer.startReplaceGroup(1799373319);
                                MeasurePolicy centerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                                int centerKeyHash = composer.getCompoundKeyHash();
                                CompositionLocalMap centerLocals = composer.getCurrentCompositionLocalMap();
                                Modifier centerMaterialized = ComposedModifierKt.materializeModifier(composer, fill);
                                composer.startNode();
                                if (composer.getInserting()) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.set(composer, setMeasurePolicy, centerPolicy);
                                NodeUpdater.set(composer, setLocals, centerLocals);
                                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), centerKeyHash)) {
                                    NodeUpdater.updateKeyHash(centerKeyHash, composer, centerKeyHash, setKeyHash);
                                }
                                NodeUpdater.set(composer, setModifier, centerMaterialized);
                                // The circular indicator is drawn with all defaults, centered in
                                // the fill-size box.
                                ProgressIndicators.circular(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
                                composer.endNode();
                                composer.endReplaceGroup();
                            } else if (((List) parentState.getValue()).isEmpty()) {
                                composer.startReplaceGroup(1799377679);
                                MeasurePolicy centerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                                int centerKeyHash = composer.getCompoundKeyHash();
                                CompositionLocalMap centerLocals = composer.getCurrentCompositionLocalMap();
                                Modifier centerMaterialized = ComposedModifierKt.materializeModifier(composer, fill);
                                composer.startNode();
                                if (composer.getInserting()) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.set(composer, setMeasurePolicy, centerPolicy);
                                NodeUpdater.set(composer, setLocals, centerLocals);
                                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), centerKeyHash)) {
                                    NodeUpdater.updateKeyHash(centerKeyHash, composer, centerKeyHash, setKeyHash);
                                }
                                NodeUpdater.set(composer, setModifier, centerMaterialized);
                                // The empty-folder label uses the scheme's onSurfaceVariant color
                                // with no size or padding override.
                                ActionButton.Text("空目录", null, ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                                composer.endNode();
                                composer.endReplaceGroup();
                            } else {
                                // False selects the grid and true the centered single-column list;
                                // both draw the same entries.
                                boolean compactValue = (Boolean) this.compact.getValue();
                                if (!compactValue) {
                                    composer.startReplaceGroup(-53504779);
                                    // The column count comes from BrowsePanelUi.gridColumns, given
                                    // isLargeScreen plus 96 and 3; padding and both spacings are
                                    // 8.
                                    GridCells columns = BrowsePanelUi.gridColumns(BrowsePanelUi.isLargeScreen(composer), 96.0F, 3);
                                    PaddingValues gridPadding = LibraryUi.paddingValues(8.0F, 8.0F, 8.0F, 8.0F);
                                    Arrangement.HorizontalOrVertical horizontalSpacing = LibraryUi.spacedBy(8.0F);
                                    Arrangement.HorizontalOrVertical verticalSpacing = LibraryUi.spacedBy(8.0F);
                                    // entries, viewModel and context are compared by identity
                                    // through changedInstance, while folderState and actions use
                                    // equality. A new list instance rebuilds the content even with
                                    // equal items.
                                    boolean gridChanged = composer.changedInstance(this.entries) | composer.changed(this.folderState) | composer.changedInstance(this.viewModel) | composer.changedInstance(this.context) | composer.changed(this.actions);
                                    Object gridContent = composer.rememberedValue();
                                    if (gridChanged || gridContent == empty) {
                                        // Grid variant byte 0: onOpenFile comes before filter and
                                        // onOpenFolder in this argument order.
                                        gridContent = new FolderListLambda(this.entries, this.folderState, this.viewModel, this.context, this.actions, this.onOpenFile, this.filter, this.onOpenFolder, this.history, this.currentPath, this.onRename, this.onDelete, this.onShare, (byte) 0);
                                        composer.updateRememberedValue(gridContent);
                                    }
                                    // The flags are LazyVerticalGrid's own: they default state, reverseLayout,
                                    // flingBehavior, userScrollEnabled and overscrollEffect; the content (its
                                    // eleventh argument, in the second changed word) is compared each time.
                                    LazyGridDslKt.LazyVerticalGrid(columns, fill, null, gridPadding, false, verticalSpacing, horizontalSpacing, null, true, null, (Function1) gridContent, composer, 1772592, 0, 916);
                                    composer.endReplaceGroup();
                                } else {
                                    composer.startReplaceGroup(1799549002);
                                    Modifier listModifier = LibraryUi.centeredMaxWidth(fill, 640.0F);
                                    boolean listChanged = composer.changedInstance(this.entries) | composer.changed(this.folderState) | composer.changedInstance(this.viewModel) | composer.changedInstance(this.context) | composer.changed(this.actions);
                                    Object listContent = composer.rememberedValue();
                                    if (listChanged || listContent == empty) {
                                        // The same states in a different order, with variant byte
                                        // 1 instead of 0. Reordering this call to match the grid
                                        // call would change which state lands in which position.
                                        listContent = new FolderListLambda(this.entries, this.folderState, this.viewModel, this.context, this.actions, this.onOpenFile, this.onRename, this.onDelete, this.onShare, this.onOpenFolder, this.filter, this.history, this.currentPath, (byte) 1);
                                        composer.updateRememberedValue(listContent);
                                    }
                                    // This list is capped at 640 wide like the results list, so
                                    // both lists share the same width rule.
                                    LazyDslKt.LazyColumn(listModifier, null, null, false, null, null, null, true, null, (Function1) listContent, composer, 0, 510);
                                    composer.endReplaceGroup();
                                }
                            }
                        }
                        // Closes the folder box opened at the start of this branch.
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                    // Closes the outer padded column; every branch above has already closed its
                    // own nodes.
                    composer.endNode();
                } else {
                    // Reached only when shouldExecute returned false; the previous output is kept
                    // unchanged.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("SearchPanelContent mode " + mode + " is not built (see SearchPanelContentUnbuilt.txt)");
        }
    }
}
