/*
 * Renders the body of a library screen as a composable lambda that takes content padding, the
 * composer and change flags, and draws everything into one padded column. When the
 * `$isRefreshing$delegate` flag is true, it first shows a search field with up to ten recent
 * queries. It then shows a shelf row, an optional shelf label and an optional tag filter row. Last
 * comes either a progress spinner, an empty or no-match message, or the books as a single-column
 * list (layout mode 3) or a grid. Nearly all state is in MutableState objects passed to the
 * constructor and shared with the caller, so actions built here write the same states that drive
 * recomposition. Callbacks and effects are cached with rememberedValue, which hands out slots in
 * call order, so the order of remember, changed and group calls must stay the same between
 * compositions.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.sydedex.elroro.coil.CoverThumb;
import com.dorvatix.data.Book;
import com.dorvatix.data.SearchHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import androidx.compose.foundation.layout.SizeKt;

public final class LibraryContent implements Function3 {
    /**
     * Static, so the icon path is built once and then shared by every instance of this class for
     * the life of the process.
     */
    private static ImageVector filterAltIcon;
    /**
     * Read for the tag filter row switch. It is also passed into most action objects, and its
     * identity is a key when those cached actions are rebuilt.
     */
    public final SharedPreferences $prefs;
    public final boolean $isFiltering;
    /**
     * Despite its name, the value is read as the List of tag options given to the tag filter row.
     * This state is also a key when the shelf row content is rebuilt.
     */
    public final MutableState $filterMode$delegate;
    public final int $minCellWidthDp;
    public final Function2 $onBookClick;
    public final MutableState $selectedBooks$delegate;
    public final BookRepository $navigator;
    public final Function2 $onNoticeClick;
    /**
     * A GridCells column spec that goes to the grid as its cell layout. The list layout does not
     * use it.
     */
    public final GridCells $listState;
    /**
     * Its Boolean value decides whether the search panel is shown at the top of the column.
     */
    public final MutableState $isRefreshing$delegate;
    public final Context $context;
    /**
     * Holds a String. The search panel uses this same state object as its query, and the reset
     * action clears it along with the other filters.
     */
    public final MutableState $isSearching$delegate;
    public final MutableState $sorted$delegate;
    public final MutableState $fileCount$delegate;
    public final MutableState $shelfName$delegate;
    public final MutableState $searchText$delegate;
    public final MutableState $isSorted$delegate;
    public final MutableState $tagFilterState$delegate;
    public final MutableState $selectedTagsList$delegate;
    public final MutableState $excludedTagsList$delegate;
    public final MutableState $filteredBooks$delegate;
    public final MutableState $displayedBooks$delegate;
    public final MutableState $searchHistory$delegate;
    /**
     * Holds a String. An empty string is one of the conditions for the empty-library message
     * instead of the no-match message. It is also passed to the scroll restore effect.
     */
    public final MutableState $selectionMode;
    /**
     * Holds the Integer layout mode. Mode 3 picks the list and any other value picks the grid. The
     * value is also the key of the scroll restore effect.
     */
    public final MutableState $searchFocused$delegate;
    public final ActionCallback2 $gridMaxCol;
    public final MutableState $quickActionMode$delegate;
    public final MutableState $bookId$delegate;
    public final MutableState $bookCount$delegate;
    public final MutableState $byName$delegate;
    public final MutableState $private$delegate;
    public final MutableState $modifier$delegate;
    public final MutableState $rowsToLoad$delegate;

    /**
     * Only stores the references it is given. The MutableState arguments are the same objects the
     * caller holds, so a write made here through any action is seen by the caller and the caller's
     * writes are seen here.
     */
    public LibraryContent(SharedPreferences prefs, boolean isFiltering, MutableState filterMode, int minCellWidthDp,
            Function2 onBookClick, MutableState selectedBooks, BookRepository navigator, Function2 onNoticeClick, GridCells listState,
            MutableState isRefreshing, Context context, MutableState isSearching, MutableState sorted, MutableState fileCount, MutableState shelfName,
            MutableState searchText, MutableState isSorted, MutableState tagFilterState, MutableState selectedTagsList, MutableState excludedTagsList,
            MutableState filteredBooks, MutableState displayedBooks, MutableState searchHistory, MutableState selectionMode, MutableState searchFocused,
            ActionCallback2 gridMaxCol, MutableState quickActionMode, MutableState bookId, MutableState bookCount, MutableState byName,
            MutableState privateFlag, MutableState modifierState, MutableState rowsToLoad) {
        this.$prefs = prefs;
        this.$isFiltering = isFiltering;
        this.$filterMode$delegate = filterMode;
        this.$minCellWidthDp = minCellWidthDp;
        this.$onBookClick = onBookClick;
        this.$selectedBooks$delegate = selectedBooks;
        this.$navigator = navigator;
        this.$onNoticeClick = onNoticeClick;
        this.$listState = listState;
        this.$isRefreshing$delegate = isRefreshing;
        this.$context = context;
        this.$isSearching$delegate = isSearching;
        this.$sorted$delegate = sorted;
        this.$fileCount$delegate = fileCount;
        this.$shelfName$delegate = shelfName;
        this.$searchText$delegate = searchText;
        this.$isSorted$delegate = isSorted;
        this.$tagFilterState$delegate = tagFilterState;
        this.$selectedTagsList$delegate = selectedTagsList;
        this.$excludedTagsList$delegate = excludedTagsList;
        this.$filteredBooks$delegate = filteredBooks;
        this.$displayedBooks$delegate = displayedBooks;
        this.$searchHistory$delegate = searchHistory;
        this.$selectionMode = selectionMode;
        this.$searchFocused$delegate = searchFocused;
        this.$gridMaxCol = gridMaxCol;
        this.$quickActionMode$delegate = quickActionMode;
        this.$bookId$delegate = bookId;
        this.$bookCount$delegate = bookCount;
        this.$byName$delegate = byName;
        this.$private$delegate = privateFlag;
        this.$modifier$delegate = modifierState;
        this.$rowsToLoad$delegate = rowsToLoad;
    }

    /**
     * Called with the padding, the Composer and the change bitmask, in that order. It always
     * returns Unit, and any work it does is emitting UI nodes into the composer.
     */
    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        PaddingValues padding = (PaddingValues) paddingArg;
        Composer composerParam = (Composer) composerArg;
        int changed = (Integer) changedArg;
        Alignment.Horizontal emptyColumnAlignment = Alignment.Companion.getCenterHorizontally();
        Alignment boxAlignment = Alignment.Companion.getCenter();
        Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
        // When bits 1 and 2 say nothing about the padding, the code compares it with the last
        // value, then sets 4 (different) or 2 (same). For example, changed 0 becomes 2 when the
        // padding is equal.
        if ((changed & 6) == 0) {
            changed |= composerParam.changed(padding) ? 4 : 2;
        }
        // The body can be skipped only when the masked bits equal exactly 18, meaning the padding
        // is marked the same and the force bit 0 is clear. For example, changed 2 masks to 2, not
        // 18, so the body runs. shouldExecute makes the final call.
        boolean shouldCompose = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        Composer composer = composerParam;
        boolean compose = composer.shouldExecute(shouldCompose, forceFlag);
        Unit unit = Unit.INSTANCE;
        if (compose) {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier paddedModifier = PaddingKt.padding(modifier, padding);
            Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
            Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
            // Root column: top arrangement, start alignment. The search panel column below reuses
            // the same pair.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
            int columnKey = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Standard node emission: a node is created on first insertion and reused on later
            // passes. After it, the measure policy, composition locals, key hash and modifier are
            // written in this order. Each startReusableNode needs a matching endNode, and for the
            // root that is the one just before the return.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocals, columnLocals);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written to the node only on insertion or when it differs
            // from the remembered one, which avoids redundant node updates.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                composer.updateRememberedValue(columnKey);
                composer.apply(columnKey, setCompositeKey);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, columnModifier);
            // Every value remembered inside this branch belongs to its replace group. When the
            // flag turns false the group is dropped, so reopening the panel makes a new
            // SearchHistory, history state and focus requester.
            boolean searching = (Boolean) this.$isRefreshing$delegate.getValue();
            MutableState isSearchingState = this.$isSearching$delegate;
            Object empty = Composer.Companion.getEmpty();
            if (searching) {
                // Search field with the recent queries listed below it
                composer.startReplaceGroup(890518103);
                // On the first pass rememberedValue returns the Empty sentinel, so the
                // SearchHistory is built from the Context once and kept for as long as the panel
                // stays open.
                Object rememberedHistory = composer.rememberedValue();
                if (rememberedHistory == empty) {
                    rememberedHistory = new SearchHistory(this.$context);
                    composer.updateRememberedValue(rememberedHistory);
                }
                SearchHistory history = (SearchHistory) rememberedHistory;
                Object rememberedHistoryState = composer.rememberedValue();
                if (rememberedHistoryState == empty) {
                    // A snapshot of the stored history taken when the panel opens. The submit,
                    // clear and entry actions get this state, so changes they make show up without
                    // rereading the SearchHistory.
                    rememberedHistoryState = SnapshotStateKt.mutableStateOf(history.getHistory(), SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(rememberedHistoryState);
                }
                MutableState historyState = (MutableState) rememberedHistoryState;
                Object rememberedQueryState = composer.rememberedValue();
                if (rememberedQueryState == empty) {
                    // The field shows the library's query, so the list and the field agree; the
                    // host clears it when the panel closes, so the panel opens empty.
                    rememberedQueryState = isSearchingState;
                    composer.updateRememberedValue(rememberedQueryState);
                }
                // Because this slot holds the caller's state object, typing here writes the same
                // String that the reset action and the rest of the screen see.
                MutableState queryState = (MutableState) rememberedQueryState;
                Object rememberedFocus = composer.rememberedValue();
                if (rememberedFocus == empty) {
                    rememberedFocus = new FocusRequester();
                    composer.updateRememberedValue(rememberedFocus);
                }
                FocusRequester focusRequester = (FocusRequester) rememberedFocus;
                Object rememberedFocusEffect = composer.rememberedValue();
                if (rememberedFocusEffect == empty) {
                    // The focus requester is made before this effect, and the field's modifier
                    // below attaches it. LaunchedEffect runs after the composition is applied, so
                    // the requester is attached by the time the effect starts.
                    rememberedFocusEffect = new FocusEffect(focusRequester, null, (byte) 5);
                    composer.updateRememberedValue(rememberedFocusEffect);
                }
                // Keyed on Unit, so the effect starts once each time the panel enters the
                // composition and is not restarted by later recompositions.
                EffectsKt.LaunchedEffect(unit, (Function2) rememberedFocusEffect, composer, 0);
                MeasurePolicy searchColumnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
                int searchColumnKey = composer.getCompoundKeyHash();
                CompositionLocalMap searchColumnLocals = composer.getCurrentCompositionLocalMap();
                Modifier searchColumnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, searchColumnPolicy);
                NodeUpdater.set(composer, setLocals, searchColumnLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), searchColumnKey)) {
                    composer.updateRememberedValue(searchColumnKey);
                    composer.apply(searchColumnKey, setCompositeKey);
                }
                NodeUpdater.set(composer, setModifier, searchColumnModifier);
                String query = (String) queryState.getValue();
                // The field fills the width, gets symmetric padding of 16 and 8, and carries the
                // focus requester set up above.
                Modifier fieldModifier = FocusRequesterModifierKt.focusRequester(PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(modifier, 1.0F), 16.0F, 8.0F), focusRequester);
                RoundedCornerShape fieldShape = LibraryUi.roundedShape(12.0F);
                // The submit action is rebuilt only when the history instance changes. Since the
                // history is remembered, that normally happens once per opening of the panel.
                boolean historyChanged = composer.changedInstance(history);
                Object rememberedSubmit = composer.rememberedValue();
                if (historyChanged || rememberedSubmit == empty) {
                    rememberedSubmit = new SearchSubmitAction(history, queryState, historyState, (byte) 12);
                    composer.updateRememberedValue(rememberedSubmit);
                }
                Function1 onSubmit = (Function1) rememberedSubmit;
                Object rememberedQueryChange = composer.rememberedValue();
                if (rememberedQueryChange == empty) {
                    // No key is checked, so this action is built once per panel opening. It
                    // captures the query state twice, as queryState and as isSearchingState,
                    // because both refer to the same object here.
                    rememberedQueryChange = new QueryChangeAction(queryState, isSearchingState, (byte) 4);
                    composer.updateRememberedValue(rememberedQueryChange);
                }
                // The trailing icon is a remembered composable lambda under a fixed key. It
                // captures the same two query references as the change action.
                LibraryUi.SearchField(query, (Function1) rememberedQueryChange, fieldModifier,
                        ComposableLambdaKt.rememberComposableLambda(174761403, true, new SearchTrailingIcon(queryState, isSearchingState, (byte) 4), composer, 54),
                        onSubmit, fieldShape,
                        composer, 0);
                // The history list appears only when the history is non-empty and the query is
                // empty. Typing a single character hides it, and clearing the field brings it
                // back.
                if (!((List) historyState.getValue()).isEmpty() && ((String) queryState.getValue()).length() == 0) {
                    composer.startReplaceGroup(215739897);
                    Modifier headerModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(modifier, 1.0F), 20.0F, 2.0F);
                    // Space-between arrangement pushes the header text to the start of the row and
                    // the clear button to the end.
                    MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), rowAlignment, composer, 54);
                    int headerKey = composer.getCompoundKeyHash();
                    CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
                    Modifier headerRowModifier = ComposedModifierKt.materializeModifier(composer, headerModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, headerPolicy);
                    NodeUpdater.set(composer, setLocals, headerLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerKey)) {
                        composer.updateRememberedValue(headerKey);
                        composer.apply(headerKey, setCompositeKey);
                    }
                    NodeUpdater.set(composer, setModifier, headerRowModifier);
                    long headerTextSize = TextUnitKt.getSp(12);
                    // A 12 sp header in the theme's onSurfaceVariant color. The final integer
                    // flags which optional parameters take their defaults.
                    ActionButton.Text("\u641c\u7d22\u5386\u53f2", null, LibraryUi.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), headerTextSize, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131058);
                    boolean clearChanged = composer.changedInstance(history);
                    Object rememberedClear = composer.rememberedValue();
                    if (clearChanged || rememberedClear == empty) {
                        // The clear action gets both the SearchHistory and the history state, so
                        // the list on screen can be emptied along with what is stored.
                        rememberedClear = new ActionDispatcher5(history, historyState, (byte) 23);
                        composer.updateRememberedValue(rememberedClear);
                    }
                    // Zero content padding keeps the clear button in line with the header text.
                    LibraryUi.TextButton((Function0) rememberedClear, LibraryUi.paddingValues(0.0F, 0.0F, 0.0F, 0.0F), LibraryUi.clearHistoryLabel,
                            composer, 0);
                    // Closes the header row, so the history entries below are siblings of the
                    // header and not children of it.
                    composer.endNode();
                    // take(10) caps the list at ten rows. For example, 25 stored queries show only
                    // the first 10 in list order, and 4 show all 4.
                    for (String entry : (List<String>) CollectionsKt.take((List) historyState.getValue(), 10)) {
                        Modifier entryWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                        // Uses a bitwise OR instead of short-circuit OR, so both changed calls
                        // always run. Each one reads and writes its own slot, and skipping one
                        // would shift every later slot.
                        boolean entryChanged = composer.changed(entry) | composer.changedInstance(history);
                        Object rememberedEntryClick = composer.rememberedValue();
                        if (entryChanged || rememberedEntryClick == empty) {
                            // Each row's action captures its own entry string with the history,
                            // both query references and the history state. It is rebuilt when the
                            // entry or the history instance changes.
                            rememberedEntryClick = new LibraryActionTask(entry, history, queryState,
                                    isSearchingState, historyState, (byte) 8);
                            composer.updateRememberedValue(rememberedEntryClick);
                        }
                        // The clickable is applied before the padding, so it is the outer modifier
                        // and the touch area covers the padded space around the icon and text.
                        Modifier entryModifier = PaddingModifier.paddingSymmetric(ModifierBridgesKt.labelledClickable(entryWidth, false, null, (Function0) rememberedEntryClick, 3),
                                20.0F, 10.0F);
                        MeasurePolicy entryPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
                        int entryKey = composer.getCompoundKeyHash();
                        CompositionLocalMap entryLocals = composer.getCurrentCompositionLocalMap();
                        Modifier entryRowModifier = ComposedModifierKt.materializeModifier(composer, entryModifier);
                        Function0 entryNodeFactory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(entryNodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), entryPolicy);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), entryLocals);
                        Function2 entrySetKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), entryKey)) {
                            composer.updateRememberedValue(entryKey);
                            composer.apply(entryKey, entrySetKey);
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), entryRowModifier);
                        // A 16-unit history icon, then a 12-unit spacer, then the entry at 14 sp.
                        ActionButton.show(LibraryUi.historyIcon(), null, PaddingModifier.size(modifier, 16.0F), LibraryUi.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, 0, 0);
                        SpacerKt.Spacer(PaddingModifier.width(modifier, 12.0F), composer, 0);
                        ActionButton.Text(entry, null, 0L, TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 131062);
                        // Closes this entry's row node. The loop opens and closes one row per
                        // entry, so nodes stay balanced for any count from 0 to 10.
                        composer.endNode();
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(216869072);
                    composer.endReplaceGroup();
                }
                // Closes the search column and then its replace group, in the reverse of the order
                // they were opened.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // An empty group with its own key in the other branch, so the slot table keeps a
                // distinct group for each branch and the two sides never read each other's
                // remembered values.
                composer.startReplaceGroup(893047455);
                composer.endReplaceGroup();
            }
            PaddingValues listPadding = LibraryUi.paddingValues(16.0F, 4.0F, 16.0F, 4.0F);
            Arrangement.HorizontalOrVertical listSpacing = LibraryUi.spacedBy(8.0F);
            SharedPreferences prefs = this.$prefs;
            // The shelf row content is rebuilt when the preferences instance, the isFiltering flag
            // or the filter mode state changes. Other states it captures are passed by reference,
            // and their values are read later.
            boolean prefsChanged = composer.changedInstance(prefs);
            boolean isFiltering = this.$isFiltering;
            boolean flagsChanged = prefsChanged | composer.changed(isFiltering);
            MutableState filterModeState = this.$filterMode$delegate;
            boolean listChanged = flagsChanged | composer.changed(filterModeState);
            Object rememberedListContent = composer.rememberedValue();
            MutableState sortedState = this.$sorted$delegate;
            MutableState fileCountState = this.$fileCount$delegate;
            MutableState shelfNameState = this.$shelfName$delegate;
            MutableState tagFilterState = this.$tagFilterState$delegate;
            MutableState selectedTagsState = this.$selectedTagsList$delegate;
            MutableState excludedTagsState = this.$excludedTagsList$delegate;
            if (listChanged || rememberedListContent == empty) {
                rememberedListContent = new ShelfListContent(isFiltering, prefs, sortedState, fileCountState,
                        shelfNameState, this.$searchText$delegate, this.$isSorted$delegate, filterModeState,
                        tagFilterState, selectedTagsState, excludedTagsState);
                composer.updateRememberedValue(rememberedListContent);
            }
            // Padding 16/4/16/4 and 8-unit spacing between shelf row items.
            LibraryUi.ShelfRow(listPadding, listSpacing, (Function1) rememberedListContent,
                    composer, 0);
            // Shown only when not filtering and the fileCount state holds a non-null Long.
            // stringPlus turns a null shelf name into the text "null" after the prefix.
            if (!isFiltering && (Long) fileCountState.getValue() != null) {
                composer.startReplaceGroup(895944622);
                String shelfLabel = Intrinsics.stringPlus("\u4e66\u67b6: ", (String) shelfNameState.getValue());
                long labelSize = TextUnitKt.getSp(13);
                long labelColor = LibraryUi.primary(composer.consume(ColorSchemeKt.getLocalColorScheme()));
                ActionButton.Text(shelfLabel, PaddingModifier.paddingSymmetric(modifier, 16.0F, 2.0F), labelColor, labelSize, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 0, 0, 131056);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(896128607);
                composer.endReplaceGroup();
            }
            // The preference defaults to true, so the row is shown when the key has never been
            // written.
            if (!isFiltering && prefs.getBoolean("tag_filter_row_enabled", true)) {
                composer.startReplaceGroup(721647125);
                List tagOptions = (List) filterModeState.getValue();
                Set activeTags = (Set) tagFilterState.getValue();
                List tagList = (List) selectedTagsState.getValue();
                // The select, update and clear actions are each rebuilt only when the preferences
                // instance changes, and they share the tag filter state. Select also gets the
                // selected-tags state.
                boolean selectChanged = composer.changedInstance(prefs);
                Object rememberedSelect = composer.rememberedValue();
                if (selectChanged || rememberedSelect == empty) {
                    rememberedSelect = new TagSelectAction(prefs, tagFilterState, selectedTagsState, (byte) 2);
                    composer.updateRememberedValue(rememberedSelect);
                }
                Function1 onTagSelect = (Function1) rememberedSelect;
                boolean updateChanged = composer.changedInstance(prefs);
                Object rememberedUpdate = composer.rememberedValue();
                if (updateChanged || rememberedUpdate == empty) {
                    rememberedUpdate = new TagUpdateAction(prefs, tagFilterState, (byte) 9);
                    composer.updateRememberedValue(rememberedUpdate);
                }
                Function1 onTagUpdate = (Function1) rememberedUpdate;
                boolean tagClearChanged = composer.changedInstance(prefs);
                Object rememberedTagClear = composer.rememberedValue();
                if (tagClearChanged || rememberedTagClear == empty) {
                    rememberedTagClear = new TagClearAction(prefs, tagFilterState, (byte) 1);
                    composer.updateRememberedValue(rememberedTagClear);
                }
                Function0 onTagClear = (Function0) rememberedTagClear;
                // The toggle is built once with no key and captures only the excluded-tags state.
                Object rememberedToggle = composer.rememberedValue();
                if (rememberedToggle == empty) {
                    rememberedToggle = new StateToggleAction(excludedTagsState, (byte) 25);
                    composer.updateRememberedValue(rememberedToggle);
                }
                // The row gets the tag options, the active tag Set and the selected tag List, plus
                // four callbacks. The trailing integer is the change-flag mask for the call.
                TagFilterRowKt.TagFilterRow(tagOptions, activeTags, tagList, onTagSelect, onTagUpdate, onTagClear,
                        (Function0) rememberedToggle, composer, 1572864);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(896579967);
                composer.endReplaceGroup();
            }
            MutableState filteredBooksState = this.$filteredBooks$delegate;
            List filteredBooks = (List) filteredBooksState.getValue();
            MutableState displayedBooksState = this.$displayedBooks$delegate;
            // Both lists null is the loading state: a centered circular progress indicator fills
            // the space, and no other book UI is drawn.
            if (filteredBooks == null && (List) displayedBooksState.getValue() == null) {
                composer.startReplaceGroup(896641068);
                Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
                int boxKey = composer.getCompoundKeyHash();
                CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, fillModifier);
                Function0 boxNodeFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(boxNodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), boxLocals);
                Function2 boxSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKey)) {
                    composer.updateRememberedValue(boxKey);
                    composer.apply(boxKey, boxSetKey);
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), boxModifier);
                ProgressIndicators.circular(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // Reaching this branch means at least one list is non-null. When the displayed
                // list is null, the filtered list is non-null and each Book is wrapped in a
                // BookItem.
                List items = (List) displayedBooksState.getValue();
                if (items == null) {
                    Iterable source = (List) filteredBooksState.getValue();
                    // collectionSizeOrDefault gives the source size when it is a Collection and 10
                    // otherwise. For example, 37 filtered books make an ArrayList with capacity
                    // 37.
                    ArrayList wrapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
                    for (Book book : (Iterable<Book>) source) {
                        wrapped.add(new BookItem(book));
                    }
                    items = wrapped;
                }
                boolean noItems = items.isEmpty();
                MutableState searchHistoryState = this.$searchHistory$delegate;
                MutableState selectionModeState = this.$selectionMode;
                // The message appears only when there are no items and the
                // `$searchHistory$delegate` list is empty too. With no items but a non-empty list
                // of that kind, the code goes on to an empty list or grid.
                if (noItems && ((List) searchHistoryState.getValue()).isEmpty()) {
                    composer.startReplaceGroup(896989384);
                    Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
                    int boxKey = composer.getCompoundKeyHash();
                    CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                    Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, fillModifier);
                    Function0 boxNodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(boxNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 boxSetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(composer, boxSetMeasurePolicy, boxPolicy);
                    Function2 boxSetLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(composer, boxSetLocals, boxLocals);
                    Function2 boxSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKey)) {
                        composer.updateRememberedValue(boxKey);
                        composer.apply(boxKey, boxSetKey);
                    }
                    Function2 boxSetModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(composer, boxSetModifier, boxModifier);
                    // A horizontally centered column inside the centered full-size box, so the
                    // icon and texts stack in the middle of the screen.
                    MeasurePolicy emptyColumnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, emptyColumnAlignment, composer, 48);
                    int emptyColumnKey = composer.getCompoundKeyHash();
                    CompositionLocalMap emptyColumnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier emptyColumnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(boxNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, boxSetMeasurePolicy, emptyColumnPolicy);
                    NodeUpdater.set(composer, boxSetLocals, emptyColumnLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), emptyColumnKey)) {
                        composer.updateRememberedValue(emptyColumnKey);
                        composer.apply(emptyColumnKey, boxSetKey);
                    }
                    NodeUpdater.set(composer, boxSetModifier, emptyColumnModifier);
                    // All four checks hold only when no filter is active: no tag filter, no
                    // fileCount, filter ALL and an empty selectionMode string. Then the
                    // empty-library message shows. If any one fails, the no-match message with a
                    // reset button shows instead.
                    if (((Set) tagFilterState.getValue()).isEmpty() && (Long) fileCountState.getValue() == null
                            && (LibraryFilter) sortedState.getValue() == LibraryFilter.ALL
                            && ((String) selectionModeState.getValue()).length() <= 0) {
                        composer.startReplaceGroup(128709750);
                        ActionButton.show(LibraryUi.emptyLibraryIcon(), null, PaddingModifier.size(modifier, 72.0F), LibraryUi.outline(composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, 0, 0);
                        SpacerKt.Spacer(PaddingModifier.height(modifier, 16.0F), composer, 0);
                        ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
                        // Title text in the theme's titleMedium style, with an 8-unit spacer
                        // before the bodyMedium line below.
                        ActionButton.Text("\u8fd8\u6ca1\u6709\u6f2b\u753b", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((Typography) composer.consume(typography)).getTitleMedium(), composer, 0, 0, 65534);
                        SpacerKt.Spacer(PaddingModifier.height(modifier, 8.0F), composer, 0);
                        ActionButton.Text("\u70b9\u51fb\u8bbe\u7f6e\u5bfc\u5165\u6587\u4ef6\u5939", null, 0L, 0L, null, 0L, null,
                                0L, 0, false, 0, 0, ((Typography) composer.consume(typography)).getBodyMedium(), composer, 0, 0, 65534);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(127917204);
                        // Filled.FilterAlt icon, built on first use and cached
                        ImageVector filterIcon = filterAltIcon;
                        // Built lazily on the first render of the no-match state. Later passes and
                        // other instances reuse the cached vector.
                        if (filterIcon == null) {
                            PathBuilder path = LibraryUi.pathStart(4.25F, 5.61F);
                            path.curveTo(6.27F, 8.2F, 10.0F, 13.0F, 10.0F, 13.0F);
                            path.verticalLineToRelative(6.0F);
                            path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.verticalLineToRelative(-6.0F);
                            path.curveToRelative(0.0F, 0.0F, 3.72F, -4.8F, 5.74F, -7.39F);
                            path.curveTo(20.25F, 4.95F, 19.78F, 4.0F, 18.95F, 4.0F);
                            path.horizontalLineTo(5.04F);
                            path.curveTo(4.21F, 4.0F, 3.74F, 4.95F, 4.25F, 5.61F);
                            path.close();
                            // The node list from the path builder becomes a filled ImageVector
                            // with this name. It is then stored in the static field so the path is
                            // not built again.
                            filterIcon = LibraryUi.filledIcon("Filled.FilterAlt", path.getNodes());
                            filterAltIcon = filterIcon;
                        }
                        ActionButton.show(filterIcon, null, PaddingModifier.size(modifier, 72.0F), LibraryUi.outline(composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, 0, 0);
                        SpacerKt.Spacer(PaddingModifier.height(modifier, 16.0F), composer, 0);
                        ActionButton.Text("\u6ca1\u6709\u6ee1\u8db3\u7b5b\u9009\u6761\u4ef6\u7684\u6f2b\u753b", null, 0L, 0L, null,
                                0L, null, 0L, 0, false, 0, 0, composer.consume(TypographyKt.getLocalTypography()).getTitleMedium(), composer, 0, 0, 65534);
                        SpacerKt.Spacer(PaddingModifier.height(modifier, 8.0F), composer, 0);
                        // The reset action is rebuilt when the preferences instance changes. It
                        // captures the tag filter, fileCount, shelf name, filter and query states,
                        // which are the values the four checks above and the search field read.
                        boolean resetChanged = composer.changedInstance(prefs);
                        Object rememberedReset = composer.rememberedValue();
                        if (resetChanged || rememberedReset == empty) {
                            rememberedReset = new ResetFiltersAction(prefs, tagFilterState, fileCountState,
                                    shelfNameState, sortedState, isSearchingState, (byte) 8);
                            composer.updateRememberedValue(rememberedReset);
                        }
                        LibraryUi.TextButton((Function0) rememberedReset, null, LibraryUi.resetFiltersLabel, composer, 0);
                        composer.endReplaceGroup();
                    }
                    // The first endNode closes the inner column and the second closes the box, so
                    // both must stay together with the group end.
                    composer.endNode();
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(898835341);
                    // Computed from the current screen width in dp, the minimum cell width and two
                    // fixed spacings. The result is a key of the content lambdas below, so a width
                    // change such as rotation rebuilds them.
                    int decodePx = LibraryUi.gridDecodePx(
                            composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).screenWidthDp,
                            this.$minCellWidthDp, 12.0F, 8.0F, composer, 0);
                    // Derived the same way as the items above. When the displayed list is null, a
                    // new ArrayList is made on each pass, so the identity checks on gridItems
                    // below see a change every time.
                    List gridItems = (List) displayedBooksState.getValue();
                    if (gridItems == null) {
                        Iterable source = (List) filteredBooksState.getValue();
                        ArrayList wrapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
                        gridItems = wrapped;
                        for (Book book : (Iterable<Book>) source) {
                            wrapped.add(new BookItem(book));
                        }
                    }
                    Object rememberedKey = composer.rememberedValue();
                    if (rememberedKey == empty) {
                        // One key selector is kept for the whole time this branch is composed. It
                        // is shared by both effects and both content builders, so they all derive
                        // item keys the same way.
                        rememberedKey = new BookKeySelector((byte) 22);
                        composer.updateRememberedValue(rememberedKey);
                    }
                    Function1 itemKey = (Function1) rememberedKey;
                    // Both lazy states are remembered whatever the mode, so switching between list
                    // and grid keeps each one's scroll position and keeps the slot order the same.
                    LazyListState lazyListState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
                    LazyGridState lazyGridState = LazyGridStateKt.rememberLazyGridState(0, 0, composer, 0, 3);
                    // rememberUpdatedState lets a running effect read the newest item list without
                    // being restarted when the list changes.
                    State itemsState = SnapshotStateKt.rememberUpdatedState(gridItems, composer, 0);
                    Object rememberedRestored = composer.rememberedValue();
                    if (rememberedRestored == empty) {
                        // Starts false and is shared between the scroll restore effect and the
                        // load effect.
                        rememberedRestored = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(rememberedRestored);
                    }
                    MutableState restoredState = (MutableState) rememberedRestored;
                    MutableState layoutModeState = this.$searchFocused$delegate;
                    Integer layoutMode = (Integer) layoutModeState.getValue();
                    // Each changed call must run on every pass to keep its slot in order, hence
                    // the bitwise ORs.
                    boolean scrollChanged = composer.changed(lazyListState) | composer.changed(lazyGridState) | composer.changedInstance(prefs)
                            | composer.changed(itemsState);
                    Object rememberedScrollEffect = composer.rememberedValue();
                    if (scrollChanged || rememberedScrollEffect == empty) {
                        rememberedScrollEffect = new ScrollRestoreEffect(lazyListState, lazyGridState,
                                layoutModeState, itemsState, restoredState, selectionModeState, prefs, itemKey, null,
                                (byte) 2);
                        composer.updateRememberedValue(rememberedScrollEffect);
                    }
                    // LaunchedEffect restarts only when the layout mode or either lazy state
                    // changes. A rebuilt block with unchanged keys does not replace the one
                    // already running.
                    EffectsKt.LaunchedEffect(layoutMode, lazyListState, lazyGridState, (Function2) rememberedScrollEffect, composer, 0);
                    // The load effect is keyed on this Boolean, so it restarts only when the list
                    // switches between empty and non-empty, not on each change of size or content.
                    Boolean hasItems = !gridItems.isEmpty();
                    boolean itemsChanged = composer.changedInstance(gridItems) | composer.changedInstance(prefs) | composer.changed(lazyListState)
                            | composer.changed(lazyGridState);
                    Object rememberedLoadEffect = composer.rememberedValue();
                    if (itemsChanged || rememberedLoadEffect == empty) {
                        rememberedLoadEffect = new BookLoadEffect(gridItems, prefs, lazyListState, lazyGridState,
                                restoredState, itemKey, layoutModeState, null);
                        composer.updateRememberedValue(rememberedLoadEffect);
                    }
                    EffectsKt.LaunchedEffect(hasItems, (Function2) rememberedLoadEffect, composer, 0);
                    // The layout mode must be non-null here, because intValue is called on it
                    // without a null check.
                    int mode = ((Number) layoutModeState.getValue()).intValue();
                    Function2 onBookClick = this.$onBookClick;
                    MutableState selectedBooksState = this.$selectedBooks$delegate;
                    BookRepository navigator = this.$navigator;
                    Function2 onNoticeClick = this.$onNoticeClick;
                    ActionCallback2 gridMaxCol = this.$gridMaxCol;
                    MutableState quickActionModeState = this.$quickActionMode$delegate;
                    MutableState bookIdState = this.$bookId$delegate;
                    MutableState bookCountState = this.$bookCount$delegate;
                    MutableState byNameState = this.$byName$delegate;
                    MutableState privateState = this.$private$delegate;
                    MutableState modifierState = this.$modifier$delegate;
                    // Layout mode 3 shows a single column list, the other modes a grid
                    if (mode == 3) {
                        composer.startReplaceGroup(901652962);
                        // The list fills the screen but is capped at 640 units wide and centered,
                        // so wide screens do not stretch each row.
                        Modifier listModifier = LibraryUi.centeredMaxWidth(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 640.0F);
                        PaddingValues contentPadding = LibraryUi.paddingValues(12.0F, 12.0F, 12.0F, 12.0F);
                        Arrangement.HorizontalOrVertical itemSpacing = LibraryUi.spacedBy(8.0F);
                        // The list content is rebuilt when the click handlers, items, selection
                        // state, navigator or decodePx change. The other captured states are held
                        // by reference and read when the content runs.
                        boolean contentChanged = composer.changed(onBookClick) | composer.changedInstance(gridItems)
                                | composer.changed(selectedBooksState) | composer.changedInstance(navigator) | composer.changed(decodePx)
                                | composer.changed(onNoticeClick);
                        Object rememberedContent = composer.rememberedValue();
                        if (contentChanged || rememberedContent == empty) {
                            BookListContent listContent = new BookListContent(gridItems, itemKey, searchHistoryState,
                                    onBookClick, gridMaxCol, navigator, decodePx, onNoticeClick, quickActionModeState,
                                    bookIdState, bookCountState, selectedBooksState, byNameState, privateState,
                                    modifierState);
                            composer.updateRememberedValue(listContent);
                            rememberedContent = listContent;
                        }
                        // The list gets the remembered list state, 12-unit padding on all sides
                        // and 8-unit spacing between items.
                        LibraryUi.BookColumn(listModifier, lazyListState, contentPadding, itemSpacing,
                                (Function1) rememberedContent, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(904647438);
                        PaddingValues contentPadding = LibraryUi.paddingValues(12.0F, 12.0F, 12.0F, 12.0F);
                        Arrangement.HorizontalOrVertical itemSpacing = LibraryUi.spacedBy(8.0F);
                        // The grid uses 12-unit spacing between rows and 8-unit spacing between
                        // items in a row.
                        Arrangement.HorizontalOrVertical rowSpacing = LibraryUi.spacedBy(12.0F);
                        boolean contentChanged = composer.changed(onBookClick) | composer.changedInstance(gridItems)
                                | composer.changed(selectedBooksState) | composer.changedInstance(navigator) | composer.changed(decodePx)
                                | composer.changed(onNoticeClick);
                        Object rememberedContent = composer.rememberedValue();
                        if (contentChanged || rememberedContent == empty) {
                            // Unlike the list content, the grid content also gets the layout mode
                            // state and the rows-to-load state.
                            BookGridContent gridContent = new BookGridContent(gridItems, itemKey, searchHistoryState,
                                    onBookClick, gridMaxCol, navigator, decodePx, onNoticeClick, quickActionModeState,
                                    bookIdState, bookCountState, selectedBooksState, byNameState, privateState,
                                    layoutModeState, modifierState, this.$rowsToLoad$delegate);
                            composer.updateRememberedValue(gridContent);
                            rememberedContent = gridContent;
                        }
                        Function1 gridBody = (Function1) rememberedContent;
                        // The GridCells from the `$listState` field sets the columns, and the
                        // remembered grid state holds the scroll position.
                        LibraryUi.BookGrid(this.$listState, lazyGridState, contentPadding, rowSpacing, itemSpacing,
                                gridBody, composer, 0);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                }
            }
            // Closes the root column opened at the start of the body.
            composer.endNode();
            return unit;
        }
        // Reached only when shouldExecute says the body can be skipped. skipToGroupEnd keeps the
        // UI already emitted and its remembered values.
        composer.skipToGroupEnd();
        return unit;
    }
}
