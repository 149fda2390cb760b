package unnamed;

import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import java.util.List;

/**
 * Composable body lambda with two layouts chosen by switchId. The fields are untyped because each
 * constructor stores different kinds of object in them, and invoke casts them back per variant.
 */
public final class BookListScreen implements Callback3 {
    public final byte switchId;
    public final Object source;
    public final Object header;
    public final Object filter;
    public final Object onItemClick;
    public final Object context;
    public final Object onRefresh;
    public final MutableState showEmptyHint;
    public final MutableState selectedBook;
    public final MutableState title;
    public final MutableState items;

    /**
     * Variant 1 stores the coroutine owner, header and filter strings, click callback, context and
     * refresh action. Here selectedBook carries an error message string, not a LibraryInfo.
     */
    public BookListScreen(CoroutineScope coroutineContextOwner, String str, String str2, Callback1 callback, Context context, MutableState mutableState, MutableState mutableState2, Function0 actionCallback, MutableState mutableState3, MutableState mutableState4) {
        this.switchId = (byte) 1;
        this.source = coroutineContextOwner;
        this.header = str;
        this.filter = str2;
        this.onItemClick = callback;
        this.context = context;
        this.showEmptyHint = mutableState;
        this.selectedBook = mutableState2;
        this.onRefresh = actionCallback;
        this.title = mutableState3;
        this.items = mutableState4;
    }

    /**
     * Variant 0 stores the scroll restorer and page api in source and header, and loading, error,
     * target and library-list states in filter, onItemClick, context and onRefresh.
     */
    public BookListScreen(ScrollRestorer scrollRestorer, BookPageApi bookPageApi, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState state, MutableState mutableState6, MutableState mutableState7, MutableState state2, MutableState mutableState8) {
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
        byte switchId = this.switchId;
        VerticalArrangement top = Arrangements.top;
        Modifier.Companion modifier = Modifier.Companion;
        EmptyMarker empty = ComposerSentinels.EMPTY;
        UnitResult unit = UnitResult.INSTANCE;
        Object onRefreshRef = this.onRefresh;
        MutableState selectedBook = this.selectedBook;
        ReadableState showEmptyHint = this.showEmptyHint;
        Object contextRef = this.context;
        Object onItemClickRef = this.onItemClick;
        Object filterRef = this.filter;
        Object headerRef = this.header;
        Object sourceRef = this.source;
        switch (switchId) {
            case 0:
                {
                    ScrollRestorer scrollRestorer = (ScrollRestorer) sourceRef;
                    BookPageApi pageApi = (BookPageApi) headerRef;
                    ReadableState loadingState = (MutableState) filterRef;
                    MutableState errorState = (MutableState) onItemClickRef;
                    MutableState targetState = (MutableState) contextRef;
                    MutableState librariesState = (MutableState) onRefreshRef;
                    ContentPadding padding = (ContentPadding) first;
                    Composer composerScope = (Composer) second;
                    int changedFlags = (Integer) third;
                    HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                    BoxAlignment center = Alignments.center;
                    // Bits 1-2 (mask 6) hold the padding's change state. When they are unset, the
                    // padding is compared and the result recorded: 4 means changed, 2 means same.
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= ((Composer) composerScope).changed(padding) ? 4 : 2;
                    }
                    // The body may be skipped only when the masked bits equal 18 (0x13 & flags ==
                    // 0x12), that is, the padding is unchanged and nothing forces a run. Bit 0
                    // forces execution.
                    boolean changed = (changedFlags & 0x13) != 18;
                    int forceFlag = changedFlags & 1;
                    Composer composer = (Composer) composerScope;
                    if (composer.shouldExecute(changed, forceFlag)) {
                        boolean showHint = (Boolean) showEmptyHint.getValue();
                        ReadableState items = this.items;
                        // The title field and entry list appear only while the hint flag is on and
                        // a library is selected. A selection alone is not enough.
                        if (showHint && (LibraryInfo) selectedBook.getValue() != null) {
                            // Each replace group key must stay distinct and stable per branch.
                            // Changing or reusing a key makes the composer treat the branch as new
                            // content and drop its remembered state.
                            composer.startReplaceGroup(1579600282);
                            UiModifier paddedModifier = Paddings.padding(SizeModifiers.fillMaxSize, padding);
                            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(top, Alignments.start, composer, 0);
                            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                            LocalMap localMap = composer.currentLocalMap();
                            UiModifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                            UiNodeCompanion.INSTANCE.getClass();
                            NodeConstructor factory = UiNodeSetters.factory;
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            Updaters.set(composer, UiNodeSetters.setMeasurePolicy, columnPolicy);
                            Updaters.set(composer, UiNodeSetters.setLocals, localMap);
                            NodeSetter setKeyHash = UiNodeSetters.setCompositeKeyHash;
                            // The composite key hash is rewritten only on insertion or when it
                            // differs from the remembered one, which avoids redundant node updates
                            // on recomposition.
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                                ComposerStore.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                            }
                            Updaters.set(composer, UiNodeSetters.setModifier, materialized);
                            MutableState title = this.title;
                            String titleText = (String) title.getValue();
                            UiModifier fieldModifier = Paddings.paddingAll(SizeModifiers.fillMaxWidth(modifier, 1.0F), 16.0F);
                            // The setter lambda is built once and remembered. Because it only
                            // captures the state object, it never needs rebuilding.
                            Object onTitleChange = composer.rememberedValue();
                            if (onTitleChange == empty) {
                                onTitleChange = new StateSetter(title, (byte) 15);
                                composer.updateRememberedValue(onTitleChange);
                            }
                            TextFields.textField(titleText, (Callback1) onTitleChange, fieldModifier, false, false, null, UiLambdas.textFieldLabel, null, null, null, null, null, null,
                                    false, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
                            List entries = (List) items.getValue();
                            boolean loading = (Boolean) loadingState.getValue();
                            String errorText = (String) errorState.getValue();
                            Object onSelect = composer.rememberedValue();
                            if (onSelect == empty) {
                                onSelect = new StateSetter(targetState, (byte) 16);
                                composer.updateRememberedValue(onSelect);
                            }
                            EntryLists.entryList(entries, loading, errorText, (Callback1) onSelect, scrollRestorer, pageApi, null, composer, 265216, 64);
                            // end(true) closes the reusable node opened above and end(false)
                            // closes the replace group. The order must mirror the starts.
                            composer.end(true);
                            composer.end(false);
                        } else {
                            // Empty groups like this one keep the group structure identical across
                            // branches, so sibling slots line up when the branch changes.
                            composer.startReplaceGroup(1580310461);
                            composer.end(false);
                            // The full-screen spinner shows only during the first load: loading is
                            // on, no entries exist yet, and the library list has never been
                            // fetched (null, not empty).
                            if ((Boolean) loadingState.getValue() && ((List) items.getValue()).isEmpty()
                                    && (List) librariesState.getValue() == null) {
                                composer.startReplaceGroup(1580383900);
                                UiModifier paddedModifier = Paddings.padding(SizeModifiers.fillMaxSize, padding);
                                BoxPolicy boxPolicy = BoxLayouts.boxPolicy(center, false);
                                int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                                LocalMap localMap = composer.currentLocalMap();
                                UiModifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                                UiNodeCompanion.INSTANCE.getClass();
                                NodeConstructor factory = UiNodeSetters.factory;
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(factory);
                                } else {
                                    composer.useNode();
                                }
                                Updaters.set(composer, UiNodeSetters.setMeasurePolicy, boxPolicy);
                                Updaters.set(composer, UiNodeSetters.setLocals, localMap);
                                NodeSetter setKeyHash = UiNodeSetters.setCompositeKeyHash;
                                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                                    ComposerStore.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                                }
                                Updaters.set(composer, UiNodeSetters.setModifier, materialized);
                                ProgressIndicators.circular(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
                                composer.end(true);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(1580569373);
                                composer.end(false);
                                String errorText = (String) errorState.getValue();
                                // A null error falls through to the library list or entries. A
                                // non-null error shows the message with a retry button.
                                if (errorText == null) {
                                    composer.startReplaceGroup(1580604154);
                                    composer.end(false);
                                    if ((LibraryInfo) selectedBook.getValue() == null) {
                                        composer.startReplaceGroup(1581236865);
                                        List libraries = (List) librariesState.getValue();
                                        // A null library list is treated as empty, so the
                                        // empty-library message appears instead of a crash.
                                        if (libraries == null) {
                                            libraries = EmptyLists.INSTANCE;
                                        }
                                        if (libraries.isEmpty()) {
                                            composer.startReplaceGroup(1581286434);
                                            UiModifier paddedModifier = Paddings.padding(SizeModifiers.fillMaxSize, padding);
                                            BoxPolicy boxPolicy = BoxLayouts.boxPolicy(center, false);
                                            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                                            LocalMap localMap = composer.currentLocalMap();
                                            UiModifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                                            UiNodeCompanion.INSTANCE.getClass();
                                            NodeConstructor factory = UiNodeSetters.factory;
                                            composer.startReusableNode();
                                            if (composer.getInserting()) {
                                                composer.createNode(factory);
                                            } else {
                                                composer.useNode();
                                            }
                                            Updaters.set(composer, UiNodeSetters.setMeasurePolicy, boxPolicy);
                                            Updaters.set(composer, UiNodeSetters.setLocals, localMap);
                                            NodeSetter setKeyHash = UiNodeSetters.setCompositeKeyHash;
                                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                                                ComposerStore.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                                            }
                                            Updaters.set(composer, UiNodeSetters.setModifier, materialized);
                                            Texts.text("\u8fd8\u6ca1\u6709\u4e66\u5e93", null, ((TextStyles) composer.consume(TypographyLocals.local)).hintStyle, 0L,
                                                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                                            composer.end(true);
                                            composer.end(false);
                                        } else {
                                            composer.startReplaceGroup(1581531582);
                                            // The list is capped at 640 wide and centred by the
                                            // wrap-width modifier, so it does not stretch across
                                            // wide screens.
                                            UiModifier listModifier = Paddings.padding(SizeModifiers.maxWidth(SizeModifiers.wrapWidth(SizeModifiers.fillMaxSize, 2), 640.0F), padding);
                                            // The row builder is rebuilt whenever the library list
                                            // instance changes. Otherwise it would keep rendering
                                            // the old list.
                                            boolean librariesChanged = composer.changedInstance(libraries);
                                            Object listContent = composer.rememberedValue();
                                            if (librariesChanged || listContent == empty) {
                                                listContent = new LibraryListBuilder(libraries, selectedBook, (byte) 18);
                                                composer.updateRememberedValue(listContent);
                                            }
                                            AppHolder.lazyColumn(listModifier, null, null, null, null, null, false, null, (Callback1) listContent, composer, 0, 510);
                                            composer.end(false);
                                        }
                                        composer.end(false);
                                    } else {
                                        composer.startReplaceGroup(1582448717);
                                        List entries = (List) items.getValue();
                                        boolean loading = (Boolean) loadingState.getValue();
                                        Object onSelect = composer.rememberedValue();
                                        if (onSelect == empty) {
                                            onSelect = new StateSetter(targetState, (byte) 17);
                                            composer.updateRememberedValue(onSelect);
                                        }
                                        EntryLists.entryList(entries, loading, null, (Callback1) onSelect, scrollRestorer, pageApi, padding, composer,
                                                0x40d80 | 0x380000 & changedFlags << 18, 0);
                                        composer.end(false);
                                    }
                                } else {
                                    // The key differs by one from the no-error branch so that both
                                    // branches have their own slot.
                                    composer.startReplaceGroup(1580604155);
                                    UiModifier paddedModifier = Paddings.padding(SizeModifiers.fillMaxSize, padding);
                                    BoxPolicy boxPolicy = BoxLayouts.boxPolicy(center, false);
                                    int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                                    LocalMap localMap = composer.currentLocalMap();
                                    UiModifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                                    UiNodeCompanion.INSTANCE.getClass();
                                    NodeConstructor factory = UiNodeSetters.factory;
                                    composer.startReusableNode();
                                    if (composer.getInserting()) {
                                        composer.createNode(factory);
                                    } else {
                                        composer.useNode();
                                    }
                                    NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                                    Updaters.set(composer, setMeasurePolicy, boxPolicy);
                                    NodeSetter setLocals = UiNodeSetters.setLocals;
                                    Updaters.set(composer, setLocals, localMap);
                                    NodeSetter setKeyHash = UiNodeSetters.setCompositeKeyHash;
                                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                                        ComposerStore.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                                    }
                                    NodeSetter setModifier = UiNodeSetters.setModifier;
                                    Updaters.set(composer, setModifier, materialized);
                                    // The column sits inside the centred box, so the error text
                                    // and button are stacked and centred as one block.
                                    ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(top, centerHorizontally, composer, 48);
                                    int columnKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                                    LocalMap columnLocals = composer.currentLocalMap();
                                    UiModifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                                    composer.startReusableNode();
                                    if (composer.getInserting()) {
                                        composer.createNode(factory);
                                    } else {
                                        composer.useNode();
                                    }
                                    Updaters.set(composer, setMeasurePolicy, columnPolicy);
                                    Updaters.set(composer, setLocals, columnLocals);
                                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                                        ComposerStore.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                                    }
                                    Updaters.set(composer, setModifier, columnModifier);
                                    Texts.text(errorText, null, ((TextStyles) composer.consume(TypographyLocals.local)).messageStyle, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                            null, composer, 0, 0, 131066);
                                    Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));
                                    Object onRetry = composer.rememberedValue();
                                    if (onRetry == empty) {
                                        // The retry action is remembered once. It receives the
                                        // error, selection and library states so that it can reset
                                        // them.
                                        onRetry = new ResetAction(errorState, selectedBook, librariesState, (byte) 0);
                                        composer.updateRememberedValue(onRetry);
                                    }
                                    Buttons.button((Function0) onRetry, null, false, null, null, null, null, null, UiLambdas.buttonContent, composer, 805306374, 510);
                                    composer.end(true);
                                    // This closes the column node, then the box node, then the
                                    // replace group, in reverse order of opening.
                                    composer.end(true);
                                    composer.end(false);
                                }
                            }
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    CoroutineScope owner = (CoroutineScope) sourceRef;
                    String headerText = (String) headerRef;
                    String filterText = (String) filterRef;
                    Callback1 onItemClickCallback = (Callback1) onItemClickRef;
                    Context context = (Context) contextRef;
                    Function0 refreshAction = (Function0) onRefreshRef;
                    ContentPadding padding = (ContentPadding) first;
                    Composer composerScope = (Composer) second;
                    int changedFlags = (Integer) third;
                    HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                    BoxAlignment center = Alignments.center;
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= ((Composer) composerScope).changed(padding) ? 4 : 2;
                    }
                    boolean changed = (changedFlags & 0x13) != 18;
                    int forceFlag = changedFlags & 1;
                    Composer composer = (Composer) composerScope;
                    if (composer.shouldExecute(changed, forceFlag)) {
                        // In this variant showEmptyHint acts as a loading flag. While it is true,
                        // only a spinner is shown.
                        if ((Boolean) showEmptyHint.getValue()) {
                            composer.startReplaceGroup(-916586295);
                            UiModifier paddedModifier = Paddings.padding(SizeModifiers.fillMaxSize, padding);
                            BoxPolicy boxPolicy = BoxLayouts.boxPolicy(center, false);
                            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                            LocalMap localMap = composer.currentLocalMap();
                            UiModifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                            UiNodeCompanion.INSTANCE.getClass();
                            NodeConstructor factory = UiNodeSetters.factory;
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            Updaters.set(composer, UiNodeSetters.setMeasurePolicy, boxPolicy);
                            Updaters.set(composer, UiNodeSetters.setLocals, localMap);
                            NodeSetter setKeyHash = UiNodeSetters.setCompositeKeyHash;
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                                ComposerStore.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                            }
                            Updaters.set(composer, UiNodeSetters.setModifier, materialized);
                            ProgressIndicators.circular(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
                            composer.end(true);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-916427730);
                            composer.end(false);
                            // For this variant, selectedBook holds an error string, not a book.
                            String errorText = (String) selectedBook.getValue();
                            if (errorText == null) {
                                composer.startReplaceGroup(-916398343);
                                composer.end(false);
                                UiModifier listModifier = Paddings.padding(SizeModifiers.maxWidth(SizeModifiers.wrapWidth(SizeModifiers.fillMaxSize, 2), 640.0F), padding);
                                // Every captured input is checked, so the list content is rebuilt
                                // whenever any of them changes. Non-short-circuit | makes sure
                                // every changed() call runs and records its slot.
                                boolean inputsChanged = composer.changedInstance(owner) | composer.changed(headerText) | composer.changed(filterText) | composer.changed(onItemClickCallback) | composer.changedInstance(context);
                                Object listContent = composer.rememberedValue();
                                if (inputsChanged || listContent == empty) {
                                    listContent = new DirectoryListBuilder(this.title, this.items, owner, headerText, filterText, onItemClickCallback, context);
                                    composer.updateRememberedValue(listContent);
                                }
                                AppHolder.lazyColumn(listModifier, null, null, null, null, null, false, null, (Callback1) listContent, composer, 0, 510);
                            } else {
                                composer.startReplaceGroup(-916398342);
                                UiModifier paddedModifier = Paddings.padding(SizeModifiers.fillMaxSize, padding);
                                BoxPolicy boxPolicy = BoxLayouts.boxPolicy(center, false);
                                int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                                LocalMap localMap = composer.currentLocalMap();
                                UiModifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                                UiNodeCompanion.INSTANCE.getClass();
                                NodeConstructor factory = UiNodeSetters.factory;
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(factory);
                                } else {
                                    composer.useNode();
                                }
                                NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                                Updaters.set(composer, setMeasurePolicy, boxPolicy);
                                NodeSetter setLocals = UiNodeSetters.setLocals;
                                Updaters.set(composer, setLocals, localMap);
                                NodeSetter setKeyHash = UiNodeSetters.setCompositeKeyHash;
                                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                                    ComposerStore.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                                }
                                NodeSetter setModifier = UiNodeSetters.setModifier;
                                Updaters.set(composer, setModifier, materialized);
                                ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(top, centerHorizontally, composer, 48);
                                int columnKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                                LocalMap columnLocals = composer.currentLocalMap();
                                UiModifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(factory);
                                } else {
                                    composer.useNode();
                                }
                                Updaters.set(composer, setMeasurePolicy, columnPolicy);
                                Updaters.set(composer, setLocals, columnLocals);
                                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                                    ComposerStore.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                                }
                                Updaters.set(composer, setModifier, columnModifier);
                                Texts.text(errorText, null, ((TextStyles) composer.consume(TypographyLocals.local)).messageStyle, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                        composer, 0, 0, 131066);
                                Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));
                                // Retry here invokes the refresh action passed to the constructor
                                // directly, and nothing is remembered.
                                Buttons.button(refreshAction, null, false, null, null, null, null, null, MoreUiLambdas.buttonContent, composer, 805306368, 510);
                                composer.end(true);
                                composer.end(true);
                                composer.end(false);
                            }
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
