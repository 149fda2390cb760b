/*
 * Renders a Compose screen body as a lambda that takes content padding, the composer and change
 * flags, and picks one layout from MutableState values supplied by the caller. With the hint flag
 * on and a library selected, it shows a title text field above an entry list. Otherwise it tries,
 * in order: a centred spinner while loading with no entries and no library list yet, an error
 * message with a retry button, the library list (or a fixed text when that list is empty), or the
 * entry list of the selected library. The states arrive through the constructor and are read
 * during composition. Remembered callbacks built from them are handed to child composables, and
 * each branch sits in its own replace group so the composer can tell the layouts apart between
 * recompositions.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;

public final class BookListScreen implements Function3 {
    /**
     * Always set to 0 by the constructor, so invoke only ever takes its case 0 branch.
     */
    public final byte switchId;
    /**
     * Holds the LazyListState that is passed on to both entryList calls.
     */
    public final Object source;
    /**
     * Holds the BookPageApi, which is likewise passed to both entryList calls.
     */
    public final Object header;
    /**
     * MutableState that case 0 reads as the Boolean loading flag.
     */
    public final Object filter;
    /**
     * MutableState read as a nullable error String; a non-null value selects the error layout, and
     * the retry action receives this state.
     */
    public final Object onItemClick;
    /**
     * MutableState from which every remembered entry-selection callback is built.
     */
    public final Object context;
    /**
     * MutableState read as a nullable List of libraries. Null counts as not yet loaded in the
     * spinner test, and counts as empty when the library list is built.
     */
    public final Object onRefresh;
    /**
     * Boolean; the title-field layout appears only when this is true and a library is also
     * selected.
     */
    public final MutableState showEmptyHint;
    /**
     * Nullable LibraryDto; null selects the library list, and non-null selects an entry list.
     */
    public final MutableState selectedBook;
    /**
     * String shown in the title text field and captured by its remembered callback.
     */
    public final MutableState title;
    /**
     * List of entries shown by both entryList calls; being empty is part of the spinner condition.
     */
    public final MutableState items;

    /**
     * Parameters are stored out of declaration order: state goes to items, mutableState6 to
     * filter, mutableState7 to onItemClick, state2 to context and mutableState8 to onRefresh, so
     * callers must pass them positionally in exactly this order.
     */
    public BookListScreen(LazyListState scrollRestorer, BookPageApi bookPageApi, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState state, MutableState mutableState6, MutableState mutableState7, MutableState state2, MutableState mutableState8) {
        this.switchId = (byte) 0;
        this.source = scrollRestorer;
        this.header = bookPageApi;
        this.showEmptyHint = mutableState3;
        this.selectedBook = mutableState4;
        this.title = mutableState5;
        this.items = state;
        this.filter = mutableState6;
        this.onItemClick = mutableState7;
        this.context = state2;
        this.onRefresh = mutableState8;
    }

    // switchId picks which of the two screen variants this lambda renders
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Arguments follow the Compose lambda shape: first is the PaddingValues, second the
        // Composer, third the Int change flags.
        byte switchId = this.switchId;
        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
        Modifier.Companion modifier = Modifier.Companion;
        // Sentinel returned for a slot never written; each remember below compares against it so
        // its value is built only once.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object onRefreshRef = this.onRefresh;
        MutableState selectedBook = this.selectedBook;
        MutableState showEmptyHint = this.showEmptyHint;
        Object contextRef = this.context;
        Object onItemClickRef = this.onItemClick;
        Object filterRef = this.filter;
        Object headerRef = this.header;
        Object sourceRef = this.source;
        switch (switchId) {
            case 0:
                {
                    LazyListState scrollRestorer = (LazyListState) sourceRef;
                    BookPageApi pageApi = (BookPageApi) headerRef;
                    MutableState loadingState = (MutableState) filterRef;
                    MutableState errorState = (MutableState) onItemClickRef;
                    MutableState targetState = (MutableState) contextRef;
                    MutableState librariesState = (MutableState) onRefreshRef;
                    PaddingValues padding = (PaddingValues) first;
                    Composer composerScope = (Composer) second;
                    int changedFlags = (Integer) third;
                    Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                    Alignment center = Alignment.Companion.getCenter();
                    // If the caller left padding's change bits unset, the padding is compared now:
                    // 4 marks it changed, 2 marks it unchanged.
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= composerScope.changed(padding) ? 4 : 2;
                    }
                    // The mask keeps bits 0x10, 0x02 and the force bit 0x01, and changed is false
                    // only for exactly 18. For example, unchanged padding adds 2, so with 0x10 set
                    // and no force the result is 18 and the body may be skipped. Changed padding
                    // adds 4 instead, leaving 0x02 clear, so changed is true.
                    boolean changed = (changedFlags & 0x13) != 18;
                    int forceFlag = changedFlags & 1;
                    Composer composer = composerScope;
                    // When this is false, the else branch keeps the previous output through
                    // skipToGroupEnd.
                    if (composer.shouldExecute(changed, forceFlag)) {
                        boolean showHint = (Boolean) showEmptyHint.getValue();
                        MutableState items = this.items;
                        // Needs both the hint flag and a selected LibraryDto; any other
                        // combination falls through to the else chain.
                        if (showHint && (LibraryDto) selectedBook.getValue() != null) {
                            // Each branch opens a replace group with its own key so the composer
                            // can swap content when the chosen branch changes between
                            // recompositions.
                            composer.startReplaceGroup(1579600282);
                            // Fills the available space first, then insets by the content padding.
                            Modifier paddedModifier = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), padding);
                            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composer, 0);
                            // Column layout node built by hand: compute the key hash, the locals
                            // and the materialized modifier, then create or reuse the node and
                            // push each property into it.
                            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                            Function0 factory = ComposeUiNode.Companion.getConstructor();
                            composer.startReusableNode();
                            // On first composition a node is created from the factory; on
                            // recomposition the existing node is reused in place.
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            // The key hash is written only for a new node or when the remembered
                            // hash differs, so an unchanged node is left untouched.
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                                NodeUpdater.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                            }
                            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                            MutableState title = this.title;
                            String titleText = (String) title.getValue();
                            Modifier fieldModifier = PaddingModifier.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 16.0F);
                            // Created once and kept in the slot, so the callback keeps the title
                            // state it captured on first composition.
                            Object onTitleChange = composer.rememberedValue();
                            if (onTitleChange == empty) {
                                onTitleChange = new StateSetterLambda(title, (byte) 15);
                                composer.updateRememberedValue(onTitleChange);
                            }
                            TextFields.textField(titleText, (Function1) onTitleChange, fieldModifier, false, false, null, UiLambdas.textFieldLabel, null, null, null, null, null, null,
                                    false, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
                            // This entry list also receives the current error text, unlike the
                            // later entryList call, which passes null.
                            List entries = (List) items.getValue();
                            boolean loading = (Boolean) loadingState.getValue();
                            String errorText = (String) errorState.getValue();
                            Object onSelect = composer.rememberedValue();
                            if (onSelect == empty) {
                                // Remembered once in its own slot, capturing the target state; the
                                // order of remember calls must stay the same between
                                // recompositions for slots to line up.
                                onSelect = new StateSetterLambda(targetState, (byte) 16);
                                composer.updateRememberedValue(onSelect);
                            }
                            // No padding is passed here because the enclosing Column already
                            // insets by it; the later call, which has no wrapping layout, passes
                            // padding itself.
                            EntryLists.entryList(entries, loading, errorText, (Function1) onSelect, scrollRestorer, pageApi, null, composer, 0, 64);
                            // Closes the Column node before its replace group ends.
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            // Empty group with its own key for the path not taken; it is still
                            // recorded, so start and end must stay paired.
                            composer.startReplaceGroup(1580310461);
                            composer.endReplaceGroup();
                            // Spinner shows only while loading, with no entries and a library list
                            // that is still null. For example, loading with libraries already an
                            // empty list, no error and no selection skips the spinner and shows
                            // the fixed empty-library text instead.
                            if ((Boolean) loadingState.getValue() && ((List) items.getValue()).isEmpty()
                                    && (List) librariesState.getValue() == null) {
                                composer.startReplaceGroup(1580383900);
                                Modifier paddedModifier = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), padding);
                                // Box node centred in the padded area, built with the same
                                // create-or-reuse sequence as the Column above.
                                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                                int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                                Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                                Function0 factory = ComposeUiNode.Companion.getConstructor();
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(factory);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
                                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                                    NodeUpdater.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                                }
                                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                                // Circular progress indicator with every argument left at its
                                // default.
                                ProgressIndicators.circular(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
                                composer.endNode();
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(1580569373);
                                composer.endReplaceGroup();
                                // A non-null error takes priority over both the library list and
                                // the entry list.
                                String errorText = (String) errorState.getValue();
                                if (errorText == null) {
                                    composer.startReplaceGroup(1580604154);
                                    composer.endReplaceGroup();
                                    if ((LibraryDto) selectedBook.getValue() == null) {
                                        composer.startReplaceGroup(1581236865);
                                        List libraries = (List) librariesState.getValue();
                                        // A null list is treated as empty here, whereas the
                                        // spinner test above required null.
                                        if (libraries == null) {
                                            libraries = CollectionsKt.emptyList();
                                        }
                                        if (libraries.isEmpty()) {
                                            composer.startReplaceGroup(1581286434);
                                            Modifier paddedModifier = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), padding);
                                            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                                            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                                            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                                            Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                                            Function0 factory = ComposeUiNode.Companion.getConstructor();
                                            composer.startReusableNode();
                                            if (composer.getInserting()) {
                                                composer.createNode(factory);
                                            } else {
                                                composer.useNode();
                                            }
                                            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
                                            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                                            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                                                NodeUpdater.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                                            }
                                            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                                            // Fixed message in the current scheme's
                                            // onSurfaceVariant colour, shown when there are no
                                            // libraries.
                                            ActionButton.Text("\u8fd8\u6ca1\u6709\u4e66\u5e93", null, LibraryUi.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L,
                                                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                                            composer.endNode();
                                            composer.endReplaceGroup();
                                        } else {
                                            composer.startReplaceGroup(1581531582);
                                            // Fills the screen, centres the content horizontally,
                                            // passes it through PaddingModifier.maxWidth with 640,
                                            // then insets it by the content padding.
                                            Modifier listModifier = PaddingKt.padding(PaddingModifier.maxWidth(SizeKt.wrapContentWidth(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), Alignment.Companion.getCenterHorizontally(), false), 640.0F), padding);
                                            // changedInstance compares by identity, so the item
                                            // builder is rebuilt whenever a different libraries
                                            // list instance arrives.
                                            boolean librariesChanged = composer.changedInstance(libraries);
                                            Object listContent = composer.rememberedValue();
                                            if (librariesChanged || listContent == empty) {
                                                // Builds the list content from the libraries and the
                                                // selectedBook state.
                                                listContent = new LibraryListBuilder(libraries, selectedBook, (byte) 18);
                                                composer.updateRememberedValue(listContent);
                                            }
                                            LazyDslKt.LazyColumn(listModifier, null, null, false, null, null, null, true, null, (Function1) listContent, composer, 0, 510);
                                            composer.endReplaceGroup();
                                        }
                                        // Closes the group of the no-selection branch, after the
                                        // inner group of whichever sub-branch ran.
                                        composer.endReplaceGroup();
                                    } else {
                                        // Reached only with a library selected and the hint flag
                                        // false, so the entry list is shown without the title
                                        // field.
                                        composer.startReplaceGroup(1582448717);
                                        List entries = (List) items.getValue();
                                        boolean loading = (Boolean) loadingState.getValue();
                                        Object onSelect = composer.rememberedValue();
                                        if (onSelect == empty) {
                                            // A separate remembered slot from the title branch's
                                            // callback, though both are built from the same target
                                            // state.
                                            onSelect = new StateSetterLambda(targetState, (byte) 17);
                                            composer.updateRememberedValue(onSelect);
                                        }
                                        // Passes padding itself because no wrapping layout applies
                                        // it, and passes a null error because this path is reached
                                        // only when there is no error.
                                        EntryLists.entryList(entries, loading, null, (Function1) onSelect, scrollRestorer, pageApi, padding, composer, 0, 0);
                                        composer.endReplaceGroup();
                                    }
                                } else {
                                    // Error layout: a centred Box holding a horizontally centred
                                    // Column.
                                    composer.startReplaceGroup(1580604155);
                                    Modifier paddedModifier = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), padding);
                                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                                    int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                                    composer.startReusableNode();
                                    if (composer.getInserting()) {
                                        composer.createNode(factory);
                                    } else {
                                        composer.useNode();
                                    }
                                    // Property setters are kept in locals so the nested Column can
                                    // apply them too.
                                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                                    NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                                    NodeUpdater.set(composer, setLocals, localMap);
                                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                                        NodeUpdater.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                                    }
                                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                                    NodeUpdater.set(composer, setModifier, materialized);
                                    // The inner Column reuses the factory taken for the Box and
                                    // centres its children horizontally.
                                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48);
                                    int columnKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                                    // The bare modifier lets the inner Column size to its content
                                    // inside the centred Box.
                                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                                    composer.startReusableNode();
                                    if (composer.getInserting()) {
                                        composer.createNode(factory);
                                    } else {
                                        composer.useNode();
                                    }
                                    NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                                    NodeUpdater.set(composer, setLocals, columnLocals);
                                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                                        NodeUpdater.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                                    }
                                    NodeUpdater.set(composer, setModifier, columnModifier);
                                    // Shows the error message in the current scheme's error
                                    // colour.
                                    ActionButton.Text(errorText, null, LibraryUi.error(composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                            null, composer, 0, 0, 131066);
                                    SpacerKt.Spacer(PaddingModifier.height(modifier, 8.0F), composer, 0);
                                    Object onRetry = composer.rememberedValue();
                                    if (onRetry == empty) {
                                        // Built once from the error, selected-book and library
                                        // states, then kept in the slot.
                                        onRetry = new ResetAction(errorState, selectedBook, librariesState, (byte) 0);
                                        composer.updateRememberedValue(onRetry);
                                    }
                                    ButtonKt.Button((Function0) onRetry, null, false, null, null, null, null, null, null, UiLambdas.buttonContent, composer, 805306374, 510);
                                    // Two endNode calls close the inner Column first and then the
                                    // Box.
                                    composer.endNode();
                                    composer.endNode();
                                    composer.endReplaceGroup();
                                }
                            }
                        }
                    } else {
                        // Nothing changed, so the body is skipped and the last composed output is
                        // kept.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
        // Variant 1 was cut (BookListScreenUncreatedKinds.txt): nothing creates it.
        throw new IllegalArgumentException("BookListScreen variant " + switchId);
    }
}
