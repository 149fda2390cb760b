package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import java.util.List;

/**
 * Composable body with two layout variants chosen by which constructor built the instance; both
 * constructors take the same set of states in a different argument order, so a caller must match
 * the order of the one it picks or values land in the wrong fields.
 */
public final class SearchPanelContent implements SuspendFunction3 {
    /**
     * Set only by the constructors: 0 from the first, 1 from the second. Any value other than 0
     * falls into the default branch of invoke.
     */
    public final byte mode;
    public final MutableValue folderState;
    public final CoroutineScope viewModel;
    public final BooleanState compact;
    public final Context context;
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
    public final List entries;
    public final MutableValue showHint;

    /**
     * Builds the variant that draws search results in a box filling the column, with no result
     * summary line.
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
     * Builds the variant that adds a "query · count" summary above the results and gives the
     * results list a weight in the column instead of filling it.
     */
    public SearchPanelContent(MutableValue folderState, CoroutineScope viewModel, ComposeInvoker actions, List entries, Context context, MutableValue loading, MutableValue query, MutableValue showHint, MutableValue filter, MutableValue results, MutableValue selection, MutableValue expanded, MutableValue history, MutableValue currentPath, MutableValue isRefreshing, MutableValue parentPath, MutableValue compact, MutableValue onOpenFile, MutableValue onOpenFolder, MutableValue onRename, MutableValue onDelete, MutableValue onShare) {
        this.mode = (byte) 1;
        this.folderState = folderState;
        this.viewModel = viewModel;
        this.actions = actions;
        this.entries = entries;
        this.context = context;
        this.loading = loading;
        this.query = query;
        this.showHint = showHint;
        this.filter = filter;
        this.results = results;
        this.selection = selection;
        this.expanded = expanded;
        this.history = history;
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

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Read once so both branches share one copy; each branch casts its three arguments itself.
        byte mode = this.mode;
        HorizontalArrangement rowArrangement = Arrangements.rowArrangement;
        VerticalArrangement columnArrangement = Arrangements.columnArrangement;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        EmptySlot empty = SlotMarkers.EMPTY;
        // Each constructor selects its own layout variant.
        switch (mode) {
            case 0: {
                PaddingSpec padding = (PaddingSpec) scopeArg;
                Composer composerScope = (Composer) composerArg;
                int changedFlags = (Integer) changedArg;
                BoxAlignment center = Alignments.center;
                HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                // Fails with a NullPointerException before any group is opened if the padding
                // argument is null.
                padding.getClass();
                // Bits 1-2 of the changed flags describe the padding argument. When they are 0 the
                // caller gave no stability info, so the composer is asked; 4 marks it changed and
                // 2 marks it the same.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= ((ComposerState) composerScope).changed(padding) ? 4 : 2;
                }
                // Skipping is allowed only when the bits masked by 0x13 equal exactly 18, that is,
                // padding is known unchanged (2) and bit 16 is set with the force bit clear. For
                // example flags 0x12 give 18 and may skip, while 0x14 give 0x10 and must run.
                boolean shouldRun = (changedFlags & 0x13) != 18;
                ComposerState composer = (ComposerState) composerScope;
                // When this returns false the whole body is skipped via skipToGroupEnd below, so
                // every group opened inside must be closed on every path or the slot table goes
                // out of balance.
                if (composer.shouldExecute(changedFlags & 1, shouldRun)) {
                    Modifier2 paddedModifier = IconBuilder.align(modifier, padding);
                    FillModifier fill = PaddingModifier.fillElement;
                    Modifier2 filledModifier = paddedModifier.then(fill);
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(columnArrangement, Alignments.start, composer, 0);
                    // The key hash is taken before the node starts, so it is the hash for this
                    // column's position, not for any child.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap locals = composer.currentLocals();
                    Modifier2 materialized = ApkFiles.materializeModifier(composer, filledModifier);
                    PreferenceDefaults.instance.getClass();
                    SettingsPreference nodeFactory = PreferenceKeys.constructor;
                    // Node creation order: start the node, then create it on first insertion or
                    // reuse it on recomposition, then write policy, locals, key hash and modifier.
                    // Every nested layout below repeats this same order.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeKey setMeasurePolicy = PreferenceKeys.setMeasurePolicy;
                    StateWriter.write(composer, setMeasurePolicy, columnPolicy);
                    ComposeKey setLocals = PreferenceKeys.setLocals;
                    StateWriter.write(composer, setLocals, locals);
                    ComposeKey setKeyHash = PreferenceKeys.setCompositeKeyHash;
                    // The key hash is only written on insertion or when the remembered value
                    // differs, so an unchanged recomposition skips the setter.
                    if (composer.inserting || !ComposeUtil.isSame(composer.rememberedValue(), keyHash)) {
                        CompositeKeyHelper.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeKey setModifier = PreferenceKeys.setModifier;
                    StateWriter.write(composer, setModifier, materialized);
                    // The search row exists only while loading is true; the else branch opens and
                    // closes an empty group with its own key so the group structure stays stable
                    // when the row appears or goes away.
                    if ((Boolean) this.loading.getValue()) {
                        composer.startReplaceGroup(-351766548);
                        // Weight 1 lets the row share the column's space; the insets are 12
                        // horizontal and 6 vertical.
                        Modifier2 rowModifier = IconBuilder.inset(PaddingModifier.weight(modifier, 1.0F), 12.0F, 6.0F);
                        RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(rowArrangement, Alignments.centerVertically, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap rowLocals = composer.currentLocals();
                        Modifier2 rowMaterialized = ApkFiles.materializeModifier(composer, rowModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        StateWriter.write(composer, setMeasurePolicy, rowPolicy);
                        StateWriter.write(composer, setLocals, rowLocals);
                        if (composer.inserting || !ComposeUtil.isSame(composer.rememberedValue(), rowKeyHash)) {
                            CompositeKeyHelper.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        StateWriter.write(composer, setModifier, rowMaterialized);
                        String queryText = (String) this.query.getValue();
                        ScaleBorderElement weightElement = new ScaleBorderElement(1.0F, true);
                        CornerShape rounded = CornerShapes.rounded(12.0F);
                        KeyboardSettings keyboardSettings = new KeyboardSettings(0, 119);
                        // Both changed checks always run because "|" does not short-circuit; each
                        // call moves the composer's comparison slot, so turning this into "||"
                        // would shift every slot read after it.
                        boolean submitChanged = composer.changedRef(this.viewModel) | composer.changed(this.folderState);
                        Object submitAction = composer.rememberedValue();
                        if (submitChanged || submitAction == empty) {
                            // Rebuilt whenever the view model or folder state changes, so the
                            // keyboard submit never works on an older instance.
                            submitAction = new SearchQueryAction((byte) 0, this.viewModel, this.showHint, this.filter, this.query, this.results, this.folderState, this.selection, this.expanded, this.history);
                            composer.updateRememberedValue(submitAction);
                        }
                        // This is the submit handler attached to the keyboard; the field's own
                        // text change callback is remembered separately below.
                        KeyboardHandlers keyboardHandlers = new KeyboardHandlers(47, (UnaryCallback) submitAction);
                        Object onQueryChange = composer.rememberedValue();
                        // Remembered with no keys, so it is built once per position and keeps its
                        // first reference to the query state.
                        if (onQueryChange == empty) {
                            onQueryChange = new ProgressCallback(this.query, (byte) 4);
                            composer.updateRememberedValue(onQueryChange);
                        }
                        SearchField.render(queryText, (UnaryCallback) onQueryChange, weightElement, false, false, null, null, ScrollHelper.leadingIcon, ScrollHelper.trailingIcon, ComposeUtil.composableLambda(1829883954, new UiActionLambda(this.query, (byte) 9), composer), null, null, null, false, null, keyboardSettings, keyboardHandlers, true, 0, 0, rounded, null, composer, 918552624, 12779520, 6061176);
                        boolean searchChanged = composer.changedRef(this.viewModel) | composer.changed(this.folderState);
                        Object searchAction = composer.rememberedValue();
                        if (searchChanged || searchAction == empty) {
                            searchAction = new SearchButtonAction((byte) 0, this.viewModel, this.filter, this.query, this.showHint, this.results, this.folderState, this.selection, this.expanded, this.history);
                            composer.updateRememberedValue(searchAction);
                        }
                        // The button is enabled only when the query is not blank and showHint is
                        // false, so it cannot be pressed again while a search is showing its hint.
                        ChannelFactory.iconButton((Function0) searchAction, null, !TextUtil.isBlank((String) this.query.getValue()) && !(Boolean) this.showHint.getValue(), null, null, null, ScrollHelper.clearAction, composer, 805306368, 506);
                        // The first call closes the row node and the second closes the replace
                        // group opened for the loading branch.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-350584518);
                        composer.endGroup(false);
                    }
                    // Results replace the folder view only when loading and expanded are both
                    // true; otherwise the folder content is drawn below.
                    if ((Boolean) this.loading.getValue() && (Boolean) this.expanded.getValue()) {
                        composer.startReplaceGroup(-350317949);
                        // "Searching…" shows only while showHint is set and no results have
                        // arrived yet; once the first result lands the label is gone even if
                        // showHint is still set.
                        if ((Boolean) this.showHint.getValue() && ((List) this.results.getValue()).isEmpty()) {
                            composer.startReplaceGroup(-350450753);
                            long sp = TextUnits.sp(12);
                            long color = ((ThemeColors) composer.consume(ThemeLocals.colors)).subtleColor;
                            ActionButton.text("正在搜索…", IconBuilder.insetEdges(modifier, 16.0F, 0.0F, 2), color, sp, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-350191686);
                            composer.endGroup(false);
                        }
                        // Results width is capped at 640 so the list stays readable on wide
                        // screens.
                        Modifier2 listModifier = FolderItem.align(PaddingModifier.maxWidth(PaddingModifier.padding(fill, 2), 640.0F));
                        // Folder state and actions use changed while the view model uses
                        // changedRef, so the view model is compared by identity only.
                        boolean resultsChanged = composer.changed(this.folderState) | composer.changedRef(this.viewModel) | composer.changed(this.actions);
                        Object resultsContent = composer.rememberedValue();
                        // The lambda captures mutable states, so it reads current values when it
                        // runs; it is rebuilt only when one of the three keys above changes.
                        if (resultsChanged || resultsContent == empty) {
                            resultsContent = new SearchResultsLambda(this.query, this.results, this.folderState, this.viewModel, this.actions, this.filter, this.selection, this.history, this.loading, this.expanded);
                            composer.updateRememberedValue(resultsContent);
                        }
                        AppHolder.scaffoldContent(listModifier, null, null, null, null, null, false, null, (UnaryCallback) resultsContent, composer, 0, 510);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-343056323);
                        Modifier2 boxModifier = FolderItem.align(fill);
                        // A top-start box holds whichever folder view follows: path prompt,
                        // spinner, empty label, grid or list.
                        BoxMeasurePolicy boxPolicy = BoxSupport.lookupModifier(Alignments.topStart, false);
                        int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap boxLocals = composer.currentLocals();
                        Modifier2 boxMaterialized = ApkFiles.materializeModifier(composer, boxModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        StateWriter.write(composer, setMeasurePolicy, boxPolicy);
                        StateWriter.write(composer, setLocals, boxLocals);
                        if (composer.inserting || !ComposeUtil.isSame(composer.rememberedValue(), boxKeyHash)) {
                            CompositeKeyHelper.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                        }
                        StateWriter.write(composer, setModifier, boxMaterialized);
                        String pathText = (String) this.currentPath.getValue();
                        // A non-null current path takes priority over the refresh spinner and the
                        // folder listing; it is shown centred, with an action button beside it.
                        if (pathText != null) {
                            composer.startReplaceGroup(1799359369);
                            BoxMeasurePolicy centerPolicy = BoxSupport.lookupModifier(center, false);
                            int centerKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalValueMap centerLocals = composer.currentLocals();
                            Modifier2 centerMaterialized = ApkFiles.materializeModifier(composer, fill);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            StateWriter.write(composer, setMeasurePolicy, centerPolicy);
                            StateWriter.write(composer, setLocals, centerLocals);
                            if (composer.inserting || !ComposeUtil.isSame(composer.rememberedValue(), centerKeyHash)) {
                                CompositeKeyHelper.applyKeyHash(centerKeyHash, composer, centerKeyHash, setKeyHash);
                            }
                            StateWriter.write(composer, setModifier, centerMaterialized);
                            ColumnMeasurePolicy pathColumnPolicy = ColumnLayout.measurePolicy(columnArrangement, centerHorizontally, composer, 48);
                            int pathKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalValueMap pathLocals = composer.currentLocals();
                            Modifier2 pathMaterialized = ApkFiles.materializeModifier(composer, modifier);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            StateWriter.write(composer, setMeasurePolicy, pathColumnPolicy);
                            StateWriter.write(composer, setLocals, pathLocals);
                            if (composer.inserting || !ComposeUtil.isSame(composer.rememberedValue(), pathKeyHash)) {
                                CompositeKeyHelper.applyKeyHash(pathKeyHash, composer, pathKeyHash, setKeyHash);
                            }
                            StateWriter.write(composer, setModifier, pathMaterialized);
                            // The path is read a second time here rather than reusing pathText;
                            // both reads come from the same state in the same pass.
                            String pathValue = (String) this.currentPath.getValue();
                            ActionButton.text(pathValue, null, ((ThemeColors) composer.consume(ThemeLocals.colors)).emphasisColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                            boolean pathChanged = composer.changedRef(this.viewModel) | composer.changed(this.folderState);
                            Object pathAction = composer.rememberedValue();
                            if (pathChanged || pathAction == empty) {
                                pathAction = new PathAction(this.viewModel, this.currentPath, this.isRefreshing, this.folderState, this.filter, this.history, this.parentPath, (byte) 0);
                                composer.updateRememberedValue(pathAction);
                            }
                            ChannelFactory.iconButton((Function0) pathAction, null, false, null, null, null, ScrollHelper.deleteAction, composer, 805306368, 510);
                            // Three closes in order: the inner column node, the centring box node,
                            // and the replace group for this branch.
                            composer.endGroup(true);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            BooleanState parentState = this.parentPath;
                            // The refresh spinner takes priority over the empty label, so an empty
                            // folder that is still loading shows the spinner.
                            if ((Boolean) this.isRefreshing.getValue()) {
                                composer.startReplaceGroup(1799373319);
                                BoxMeasurePolicy centerPolicy = BoxSupport.lookupModifier(center, false);
                                int centerKeyHash = Long.hashCode(composer.compoundKeyHash);
                                LocalValueMap centerLocals = composer.currentLocals();
                                Modifier2 centerMaterialized = ApkFiles.materializeModifier(composer, fill);
                                composer.startNode();
                                if (composer.inserting) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                StateWriter.write(composer, setMeasurePolicy, centerPolicy);
                                StateWriter.write(composer, setLocals, centerLocals);
                                if (composer.inserting || !ComposeUtil.isSame(composer.rememberedValue(), centerKeyHash)) {
                                    CompositeKeyHelper.applyKeyHash(centerKeyHash, composer, centerKeyHash, setKeyHash);
                                }
                                StateWriter.write(composer, setModifier, centerMaterialized);
                                LoadingIndicator.show(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
                                composer.endGroup(true);
                                composer.endGroup(false);
                            } else if (((List) parentState.getValue()).isEmpty()) {
                                composer.startReplaceGroup(1799377679);
                                BoxMeasurePolicy centerPolicy = BoxSupport.lookupModifier(center, false);
                                int centerKeyHash = Long.hashCode(composer.compoundKeyHash);
                                LocalValueMap centerLocals = composer.currentLocals();
                                Modifier2 centerMaterialized = ApkFiles.materializeModifier(composer, fill);
                                composer.startNode();
                                if (composer.inserting) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                StateWriter.write(composer, setMeasurePolicy, centerPolicy);
                                StateWriter.write(composer, setLocals, centerLocals);
                                if (composer.inserting || !ComposeUtil.isSame(composer.rememberedValue(), centerKeyHash)) {
                                    CompositeKeyHelper.applyKeyHash(centerKeyHash, composer, centerKeyHash, setKeyHash);
                                }
                                StateWriter.write(composer, setModifier, centerMaterialized);
                                ActionButton.text("空目录", null, ((ThemeColors) composer.consume(ThemeLocals.colors)).subtleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                                composer.endGroup(true);
                                composer.endGroup(false);
                            } else {
                                // compact picks the one-column list; when it is false a grid is
                                // drawn instead.
                                boolean compactValue = (Boolean) this.compact.getValue();
                                if (!compactValue) {
                                    composer.startReplaceGroup(-53504779);
                                    // Large screens get adaptive columns at least 96 wide; other
                                    // screens always get exactly 3 columns.
                                    GridColumns columns = WindowInfo.isLargeScreen(composer) ? new AdaptiveColumns(96.0F) : new FixedColumns(3);
                                    FixedPadding gridPadding = new FixedPadding(8.0F, 8.0F, 8.0F, 8.0F);
                                    SpacedArrangement horizontalSpacing = new SpacedArrangement(8.0F, true, new AlignmentLambda((byte) 6));
                                    SpacedArrangement verticalSpacing = new SpacedArrangement(8.0F, true, new AlignmentLambda((byte) 6));
                                    // The entries list and context are compared by reference; a
                                    // list changed in place without a new reference will not
                                    // rebuild the lambda.
                                    boolean gridChanged = composer.changedRef(this.entries) | composer.changed(this.folderState) | composer.changedRef(this.viewModel) | composer.changedRef(this.context) | composer.changed(this.actions);
                                    Object gridContent = composer.rememberedValue();
                                    if (gridChanged || gridContent == empty) {
                                        // The last byte tells FolderListLambda which layout it
                                        // serves, 0 for grid and 1 for list here. The two calls
                                        // also pass the callback states in a different order, and
                                        // each order must match its byte.
                                        gridContent = new FolderListLambda(this.entries, this.folderState, this.viewModel, this.context, this.actions, this.onOpenFile, this.filter, this.onOpenFolder, this.history, this.currentPath, this.onRename, this.onDelete, this.onShare, (byte) 0);
                                        composer.updateRememberedValue(gridContent);
                                    }
                                    GridHolder.gridContent(columns, fill, null, gridPadding, horizontalSpacing, verticalSpacing, null, false, null, (UnaryCallback) gridContent, composer, 1772592, 916);
                                    composer.endGroup(false);
                                } else {
                                    composer.startReplaceGroup(1799549002);
                                    Modifier2 listModifier = PaddingModifier.maxWidth(PaddingModifier.padding(fill, 2), 640.0F);
                                    boolean listChanged = composer.changedRef(this.entries) | composer.changed(this.folderState) | composer.changedRef(this.viewModel) | composer.changedRef(this.context) | composer.changed(this.actions);
                                    Object listContent = composer.rememberedValue();
                                    if (listChanged || listContent == empty) {
                                        listContent = new FolderListLambda(this.entries, this.folderState, this.viewModel, this.context, this.actions, this.onOpenFile, this.onRename, this.onDelete, this.onShare, this.onOpenFolder, this.filter, this.history, this.currentPath, (byte) 1);
                                        composer.updateRememberedValue(listContent);
                                    }
                                    AppHolder.scaffoldContent(listModifier, null, null, null, null, null, false, null, (UnaryCallback) listContent, composer, 0, 510);
                                    composer.endGroup(false);
                                }
                            }
                        }
                        // Closes the top-start box node and then its replace group.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    }
                    // Closes the outer column node opened at the top of this branch.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                // Returns Unit as the suspend-function contract expects; the UI is produced by
                // side effects on the composer.
                return UnitValue.INSTANCE;
            }
            // Any mode other than 0 is handled here. The structure matches case 0, but it uses
            // different group keys and icon sources, passes byte 1 to its actions and bytes 2 and
            // 3 to the folder lambdas.
            default: {
                PaddingSpec padding = (PaddingSpec) scopeArg;
                Composer composerScope = (Composer) composerArg;
                int changedFlags = (Integer) changedArg;
                BoxAlignment center = Alignments.center;
                HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                padding.getClass();
                if ((changedFlags & 6) == 0) {
                    changedFlags |= ((ComposerState) composerScope).changed(padding) ? 4 : 2;
                }
                boolean shouldRun = (changedFlags & 0x13) != 18;
                // The force bit makes shouldExecute run the body even when shouldRun is false.
                int forceFlag = changedFlags & 1;
                ComposerState composer = (ComposerState) composerScope;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    Modifier2 paddedModifier = IconBuilder.align(modifier, padding);
                    FillModifier fill = PaddingModifier.fillElement;
                    Modifier2 filledModifier = paddedModifier.then(fill);
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(columnArrangement, Alignments.start, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap locals = composer.currentLocals();
                    Modifier2 materialized = ApkFiles.materializeModifier(composer, filledModifier);
                    PreferenceDefaults.instance.getClass();
                    SettingsPreference nodeFactory = PreferenceKeys.constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeKey setMeasurePolicy = PreferenceKeys.setMeasurePolicy;
                    StateWriter.write(composer, setMeasurePolicy, columnPolicy);
                    ComposeKey setLocals = PreferenceKeys.setLocals;
                    StateWriter.write(composer, setLocals, locals);
                    ComposeKey setKeyHash = PreferenceKeys.setCompositeKeyHash;
                    if (composer.inserting || !ComposeUtil.isSame(composer.rememberedValue(), keyHash)) {
                        CompositeKeyHelper.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeKey setModifier = PreferenceKeys.setModifier;
                    StateWriter.write(composer, setModifier, materialized);
                    // Same search row as case 0. Its group keys differ, so the two variants never
                    // share remembered slots.
                    if ((Boolean) this.loading.getValue()) {
                        composer.startReplaceGroup(884752613);
                        Modifier2 rowModifier = IconBuilder.inset(PaddingModifier.weight(modifier, 1.0F), 12.0F, 6.0F);
                        RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(rowArrangement, Alignments.centerVertically, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap rowLocals = composer.currentLocals();
                        Modifier2 rowMaterialized = ApkFiles.materializeModifier(composer, rowModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        StateWriter.write(composer, setMeasurePolicy, rowPolicy);
                        StateWriter.write(composer, setLocals, rowLocals);
                        if (composer.inserting || !ComposeUtil.isSame(composer.rememberedValue(), rowKeyHash)) {
                            CompositeKeyHelper.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        StateWriter.write(composer, setModifier, rowMaterialized);
                        String queryText = (String) this.query.getValue();
                        ScaleBorderElement weightElement = new ScaleBorderElement(1.0F, true);
                        CornerShape rounded = CornerShapes.rounded(12.0F);
                        KeyboardSettings keyboardSettings = new KeyboardSettings(0, 119);
                        boolean submitChanged = composer.changedRef(this.viewModel) | composer.changed(this.folderState);
                        Object submitAction = composer.rememberedValue();
                        if (submitChanged || submitAction == empty) {
                            submitAction = new SearchQueryAction((byte) 1, this.viewModel, this.showHint, this.filter, this.query, this.results, this.folderState, this.selection, this.expanded, this.history);
                            composer.updateRememberedValue(submitAction);
                        }
                        KeyboardHandlers keyboardHandlers = new KeyboardHandlers(47, (UnaryCallback) submitAction);
                        Object onQueryChange = composer.rememberedValue();
                        if (onQueryChange == empty) {
                            // A different byte from case 0 picks another behaviour in
                            // ProgressCallback for the same query state.
                            onQueryChange = new ProgressCallback(this.query, (byte) 18);
                            composer.updateRememberedValue(onQueryChange);
                        }
                        SearchField.render(queryText, (UnaryCallback) onQueryChange, weightElement, false, false, null, null, SearchIcons.leadingIcon, SearchIcons.trailingIcon, ComposeUtil.composableLambda(-114250459, new UiActionLambda(this.query, (byte) 27), composer), null, null, null, false, null, keyboardSettings, keyboardHandlers, true, 0, 0, rounded, null, composer, 918552624, 12779520, 6061176);
                        boolean searchChanged = composer.changedRef(this.viewModel) | composer.changed(this.folderState);
                        Object searchAction = composer.rememberedValue();
                        if (searchChanged || searchAction == empty) {
                            searchAction = new SearchButtonAction((byte) 1, this.viewModel, this.filter, this.query, this.showHint, this.results, this.folderState, this.selection, this.expanded, this.history);
                            composer.updateRememberedValue(searchAction);
                        }
                        ChannelFactory.iconButton((Function0) searchAction, null, !TextUtil.isBlank((String) this.query.getValue()) && !(Boolean) this.showHint.getValue(), null, null, null, SearchIcons.clearAction, composer, 805306368, 506);
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(885934643);
                        composer.endGroup(false);
                    }
                    if ((Boolean) this.loading.getValue() && (Boolean) this.expanded.getValue()) {
                        composer.startReplaceGroup(886198329);
                        if ((Boolean) this.showHint.getValue() && ((List) this.results.getValue()).isEmpty()) {
                            composer.startReplaceGroup(886068408);
                            long sp = TextUnits.sp(12);
                            long color = ((ThemeColors) composer.consume(ThemeLocals.colors)).subtleColor;
                            ActionButton.text("正在搜索…", IconBuilder.insetEdges(modifier, 16.0F, 0.0F, 2), color, sp, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(886327475);
                            composer.endGroup(false);
                        }
                        // The query is trimmed for display, so stray spaces do not show in the
                        // quotes. The count is the current size of the results list and the "2000"
                        // in the text is fixed. For example query " abc " with 5 results gives
                        // "「abc」· 5 个结果（上限 2000）".
                        String summary = "「" + TextUtil.trim((String) this.query.getValue()).toString() + "」· "
                                + ((List) this.results.getValue()).size() + " 个结果（上限 2000）";
                        long summarySp = TextUnits.sp(12);
                        long summaryColor = ((ThemeColors) composer.consume(ThemeLocals.colors)).subtleColor;
                        ActionButton.text(summary, IconBuilder.inset(modifier, 16.0F, 4.0F), summaryColor, summarySp, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
                        // Weight 1 plus the scale element make the list fill what remains under
                        // the summary instead of the full box, unlike case 0.
                        Modifier2 listModifier = PaddingModifier.maxWidth(PaddingModifier.padding(PaddingModifier.weight(modifier, 1.0F), 2), 640.0F).then(new ScaleBorderElement(1.0F, true));
                        boolean resultsChanged = composer.changed(this.folderState) | composer.changedRef(this.viewModel) | composer.changed(this.actions);
                        Object resultsContent = composer.rememberedValue();
                        if (resultsChanged || resultsContent == empty) {
                            // The arguments come in a different order from case 0;
                            // SearchResultsLambda must tell the two apart by this order.
                            resultsContent = new SearchResultsLambda(this.results, this.folderState, this.viewModel, this.actions, this.filter, this.selection, this.history, this.loading, this.expanded, this.query);
                            composer.updateRememberedValue(resultsContent);
                        }
                        AppHolder.scaffoldContent(listModifier, null, null, null, null, null, false, null, (UnaryCallback) resultsContent, composer, 0, 510);
                        composer.endGroup(false);
                    } else {
                        // Unlike case 0 this branch opens no box node, so only one group is closed
                        // at its end.
                        composer.startReplaceGroup(-1910844705);
                        String pathText = (String) this.currentPath.getValue();
                        if (pathText != null) {
                            composer.startReplaceGroup(-1910857647);
                            BoxMeasurePolicy centerPolicy = BoxSupport.lookupModifier(center, false);
                            int centerKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalValueMap centerLocals = composer.currentLocals();
                            Modifier2 centerMaterialized = ApkFiles.materializeModifier(composer, fill);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            StateWriter.write(composer, setMeasurePolicy, centerPolicy);
                            StateWriter.write(composer, setLocals, centerLocals);
                            if (composer.inserting || !ComposeUtil.isSame(composer.rememberedValue(), centerKeyHash)) {
                                CompositeKeyHelper.applyKeyHash(centerKeyHash, composer, centerKeyHash, setKeyHash);
                            }
                            StateWriter.write(composer, setModifier, centerMaterialized);
                            ColumnMeasurePolicy pathColumnPolicy = ColumnLayout.measurePolicy(columnArrangement, centerHorizontally, composer, 48);
                            int pathKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalValueMap pathLocals = composer.currentLocals();
                            Modifier2 pathMaterialized = ApkFiles.materializeModifier(composer, modifier);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            StateWriter.write(composer, setMeasurePolicy, pathColumnPolicy);
                            StateWriter.write(composer, setLocals, pathLocals);
                            if (composer.inserting || !ComposeUtil.isSame(composer.rememberedValue(), pathKeyHash)) {
                                CompositeKeyHelper.applyKeyHash(pathKeyHash, composer, pathKeyHash, setKeyHash);
                            }
                            StateWriter.write(composer, setModifier, pathMaterialized);
                            String pathValue = (String) this.currentPath.getValue();
                            ActionButton.text(pathValue, null, ((ThemeColors) composer.consume(ThemeLocals.colors)).emphasisColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                            boolean pathChanged = composer.changedRef(this.viewModel) | composer.changed(this.folderState);
                            Object pathAction = composer.rememberedValue();
                            if (pathChanged || pathAction == empty) {
                                pathAction = new PathAction(this.viewModel, this.currentPath, this.isRefreshing, this.folderState, this.filter, this.history, this.parentPath, (byte) 1);
                                composer.updateRememberedValue(pathAction);
                            }
                            ChannelFactory.iconButton((Function0) pathAction, null, false, null, null, null, SearchIcons.deleteAction, composer, 805306368, 510);
                            composer.endGroup(true);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            BooleanState parentState = this.parentPath;
                            // As in case 0, the spinner wins over the empty label while
                            // refreshing.
                            if ((Boolean) this.isRefreshing.getValue()) {
                                composer.startReplaceGroup(-1910843697);
                                BoxMeasurePolicy centerPolicy = BoxSupport.lookupModifier(center, false);
                                int centerKeyHash = Long.hashCode(composer.compoundKeyHash);
                                LocalValueMap centerLocals = composer.currentLocals();
                                Modifier2 centerMaterialized = ApkFiles.materializeModifier(composer, fill);
                                composer.startNode();
                                if (composer.inserting) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                StateWriter.write(composer, setMeasurePolicy, centerPolicy);
                                StateWriter.write(composer, setLocals, centerLocals);
                                if (composer.inserting || !ComposeUtil.isSame(composer.rememberedValue(), centerKeyHash)) {
                                    CompositeKeyHelper.applyKeyHash(centerKeyHash, composer, centerKeyHash, setKeyHash);
                                }
                                StateWriter.write(composer, setModifier, centerMaterialized);
                                LoadingIndicator.show(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
                                composer.endGroup(true);
                                composer.endGroup(false);
                            } else if (((List) parentState.getValue()).isEmpty()) {
                                composer.startReplaceGroup(-1910839337);
                                BoxMeasurePolicy centerPolicy = BoxSupport.lookupModifier(center, false);
                                int centerKeyHash = Long.hashCode(composer.compoundKeyHash);
                                LocalValueMap centerLocals = composer.currentLocals();
                                Modifier2 centerMaterialized = ApkFiles.materializeModifier(composer, fill);
                                composer.startNode();
                                if (composer.inserting) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                StateWriter.write(composer, setMeasurePolicy, centerPolicy);
                                StateWriter.write(composer, setLocals, centerLocals);
                                if (composer.inserting || !ComposeUtil.isSame(composer.rememberedValue(), centerKeyHash)) {
                                    CompositeKeyHelper.applyKeyHash(centerKeyHash, composer, centerKeyHash, setKeyHash);
                                }
                                StateWriter.write(composer, setModifier, centerMaterialized);
                                ActionButton.text("空目录", null, ((ThemeColors) composer.consume(ThemeLocals.colors)).subtleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                                composer.endGroup(true);
                                composer.endGroup(false);
                            } else {
                                boolean compactValue = (Boolean) this.compact.getValue();
                                if (!compactValue) {
                                    composer.startReplaceGroup(893881772);
                                    GridColumns columns = WindowInfo.isLargeScreen(composer) ? new AdaptiveColumns(96.0F) : new FixedColumns(3);
                                    FixedPadding gridPadding = new FixedPadding(8.0F, 8.0F, 8.0F, 8.0F);
                                    SpacedArrangement horizontalSpacing = new SpacedArrangement(8.0F, true, new AlignmentLambda((byte) 6));
                                    SpacedArrangement verticalSpacing = new SpacedArrangement(8.0F, true, new AlignmentLambda((byte) 6));
                                    boolean gridChanged = composer.changedRef(this.entries) | composer.changed(this.folderState) | composer.changedRef(this.viewModel) | composer.changedRef(this.context) | composer.changed(this.actions);
                                    Object gridContent = composer.rememberedValue();
                                    if (gridChanged || gridContent == empty) {
                                        // Bytes 2 and 3 mark the grid and the list for this
                                        // variant, as 0 and 1 do in case 0.
                                        gridContent = new FolderListLambda(this.entries, this.folderState, this.viewModel, this.context, this.actions, this.onOpenFile, this.filter, this.onOpenFolder, this.history, this.currentPath, this.onRename, this.onDelete, this.onShare, (byte) 2);
                                        composer.updateRememberedValue(gridContent);
                                    }
                                    GridHolder.gridContent(columns, fill, null, gridPadding, horizontalSpacing, verticalSpacing, null, false, null, (UnaryCallback) gridContent, composer, 1772592, 916);
                                    composer.endGroup(false);
                                } else {
                                    composer.startReplaceGroup(-1910671305);
                                    Modifier2 listModifier = PaddingModifier.maxWidth(PaddingModifier.padding(fill, 2), 640.0F);
                                    boolean listChanged = composer.changedRef(this.entries) | composer.changed(this.folderState) | composer.changedRef(this.viewModel) | composer.changedRef(this.context) | composer.changed(this.actions);
                                    Object listContent = composer.rememberedValue();
                                    if (listChanged || listContent == empty) {
                                        listContent = new FolderListLambda(this.entries, this.folderState, this.viewModel, this.context, this.actions, this.onOpenFile, this.onRename, this.onDelete, this.onShare, this.onOpenFolder, this.filter, this.history, this.currentPath, (byte) 3);
                                        composer.updateRememberedValue(listContent);
                                    }
                                    AppHolder.scaffoldContent(listModifier, null, null, null, null, null, false, null, (UnaryCallback) listContent, composer, 0, 510);
                                    composer.endGroup(false);
                                }
                            }
                        }
                        // Closes only the replace group; there is no box node here to close.
                        composer.endGroup(false);
                    }
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
