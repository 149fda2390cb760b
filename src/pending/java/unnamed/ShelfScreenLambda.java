package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import android.content.SharedPreferences;

import com.dorvatix.data.Book;
import com.dorvatix.data.Bookshelf;
import com.dorvatix.data.MangaDao;
import com.dorvatix.data.TagWithCount;

import java.util.List;

/**
 * One Compose content lambda shared by three screens; variant picks the branch in invoke and fixes
 * how subject, scope, dependency and argument are cast, so each constructor must store fields in
 * the shape its branch expects.
 */
public final class ShelfScreenLambda implements ThreeArgFunction {
    public final byte variant;
    public final Object subject;
    public final Object scope;
    public final Object dependency;
    public final Object argument;
    public final MutableValueState listState;
    public final MutableValueState selectionState;

    /**
     * Variant 2, the bookshelf column: subject holds the preferences, and listState must hold a
     * List of Bookshelf while selectionState holds a nullable Long id.
     */
    public ShelfScreenLambda(MutableValueState listState, SharedPreferences preferences, MutableValueState selectionState, MutableValueState dependency, MutableValueState argument, MutableValueState scope) {
        this.variant = (byte) 2;
        this.listState = listState;
        this.subject = preferences;
        this.selectionState = selectionState;
        this.dependency = dependency;
        this.argument = argument;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        // Fields are copied to locals once so each branch casts them to its own types; a
        // constructor storing a different type makes the cast throw ClassCastException.
        byte variant = this.variant;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        SentinelValue empty = ComposerSentinels.EMPTY;
        Object scope = this.scope;
        Object argument = this.argument;
        Object dependency = this.dependency;
        Object subject = this.subject;
        switch (variant) {
            case 0: {
                AlbumPicker picker = (AlbumPicker) subject;
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                MutableValueState firstState = (MutableValueState) dependency;
                MutableValueState secondState = (MutableValueState) argument;
                BoxContentScope boxScope = (BoxContentScope) receiver;
                Composer composerScope = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                boxScope.getClass();
                // When the caller has not supplied the receiver's change state (bits 0x6 clear),
                // it is probed here: 4 means changed, 2 means unchanged.
                if ((flags & 6) == 0) {
                    flags |= ((ComposerCore) composerScope).changed(boxScope) ? 4 : 2;
                }
                // The group may be skipped only when the masked flags are exactly 18, that is, no
                // input changed and skipping is allowed; otherwise the body runs.
                boolean changed = (flags & 0x13) != 18;
                int skipBit = flags & 1;
                ComposerCore composer = (ComposerCore) composerScope;
                if (composer.shouldExecute(skipBit, changed)) {
                    ReadableState servers = this.listState;
                    // An empty server list shows a centred hint instead of the list; both paths
                    // open distinct group keys so the composer never mixes their slots.
                    if (((List) servers.getValue()).isEmpty()) {
                        composer.startGroup(837415840);
                        Modifier2 boxModifier = Defaults.applyBoxScope(PaddingModifier.fillMaxSize, boxScope);
                        LayoutPolicy policy = BoxLayout.measurePolicy(DimensionKeys.boxAlignment, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap = composer.currentLocalMap();
                        Modifier2 materialized = ApkFiles.materialize(composer, boxModifier);
                        SettingsPreference constructor = RootMeasureBlocks.CONSTRUCTOR;
                        // Node creation happens only while inserting; on recomposition the
                        // existing node is reused, so the setters below must run in the same order
                        // on both paths.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        StateWriter.set(composer, RootMeasureBlocks.SET_MEASURE_POLICY, policy);
                        StateWriter.set(composer, RootMeasureBlocks.SET_LOCAL_MAP, localMap);
                        ComposeKey keyHashSetter = RootMeasureBlocks.SET_KEY_HASH;
                        // The key hash is written only when new or different from the remembered
                        // one, avoiding a redundant update on every recomposition.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposerStore.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
                        }
                        StateWriter.set(composer, RootMeasureBlocks.SET_MODIFIER, materialized);
                        ActionButton.render("\u8fd8\u6ca1\u6709 OPDS \u670d\u52a1\u5668\uff0c\u70b9\u51fb\u53f3\u4e0a\u89d2 + \u6dfb\u52a0", null, ((ColorPalette) composer.consume(LocalTextSize.CURRENT)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                        // The first end closes the node opened by startNode, the second closes the
                        // group; swapping them breaks the slot table.
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.startGroup(837758793);
                        // The list fills the box but is capped at 640 wide, so on wide screens it
                        // does not stretch edge to edge.
                        Modifier2 listModifier = Defaults.applyBoxScope(PaddingModifier.maxWidth(PaddingModifier.fillWidth(PaddingModifier.fillMaxSize, 2), 640.0F), boxScope);
                        // The list content is rebuilt only when picker or coroutine scope change;
                        // the state holders are read through, so their new values reach the lambda
                        // without rebuilding it.
                        boolean changedDeps = composer.changedInstance(picker) | composer.changedInstance(coroutineScope);
                        Object content = composer.rememberedValue();
                        if (changedDeps || content == empty) {
                            ServerListLambda serverList = new ServerListLambda(servers, picker, this.selectionState, firstState, coroutineScope, secondState, (byte) 2);
                            composer.updateRememberedValue(serverList);
                            content = serverList;
                        }
                        SetUtils.lazyColumn(listModifier, null, null, null, null, null, false, null, (OneArgFunction) content, composer, 0, 510);
                        composer.end(false);
                    }
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 1: {
                Iterable tags = (List) subject;
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                MangaDao mangaDao = (MangaDao) dependency;
                Book book = (Book) argument;
                ListScope listScope = (ListScope) receiver;
                Composer composerScope = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                listScope.getClass();
                // Here the changed check uses mask 0x11 against 16, since this receiver's change
                // bits are not probed.
                boolean changed = (flags & 0x11) != 16;
                int skipBit = flags & 1;
                ComposerCore composer = (ComposerCore) composerScope;
                if (composer.shouldExecute(skipBit, changed)) {
                    // One chip per tag; the click callback is remembered per chip and recreated
                    // when any captured value changes, so a click never acts on a stale book or
                    // tag.
                    for (TagWithCount tagWithCount : (Iterable<TagWithCount>) tags) {
                        DebugFlag shape = DebugFlags.get();
                        long background = ((ColorPalette) composer.consume(LocalTextSize.CURRENT)).surfaceVariant;
                        boolean changedDeps = composer.changedInstance(coroutineScope) | composer.changedInstance(mangaDao) | composer.changed(book) | composer.changedInstance(tagWithCount);
                        MutableValueState listState = this.listState;
                        boolean changedList = changedDeps | composer.changed(listState);
                        MutableValueState selectionState = this.selectionState;
                        boolean changedAll = changedList | composer.changed(selectionState);
                        Object onClick = composer.rememberedValue();
                        if (changedAll || onClick == empty) {
                            onClick = new ResultKtLambda(coroutineScope, mangaDao, book, tagWithCount, selectionState, listState);
                            composer.updateRememberedValue(onClick);
                        }
                        SurfaceBox.create(ApkFiles.clickable(modifier, false, null, (Function0) onClick, 15), shape, background, 0L, 0.0F, 0.0F, null, ObjectsUtil.composableLambda(-626257109, new TagChipLambda2(tagWithCount, (byte) 0), composer), composer, 12582912, 120);
                    }
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            default: {
                SharedPreferences preferences = (SharedPreferences) subject;
                MutableValueState firstState = (MutableValueState) dependency;
                MutableValueState secondState = (MutableValueState) argument;
                MutableValueState thirdState = (MutableValueState) scope;
                ColumnContentScope columnScope = (ColumnContentScope) receiver;
                Composer composerScope = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                columnScope.getClass();
                boolean changed = (flags & 0x11) != 16;
                int skipBit = flags & 1;
                ComposerCore composer = (ComposerCore) composerScope;
                if (composer.shouldExecute(skipBit, changed)) {
                    // The column scrolls vertically and is capped at the maximum content height,
                    // with 16 horizontal padding and 24 at the bottom.
                    Modifier2 columnModifier = ScrollModifiers.verticalScroll(PaddingModifier.heightRange(Defaults.paddingEdges(Defaults.paddingSymmetric(modifier, 16.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 24.0F, 7), 0.0F, ScopeUtils.maxContentHeight(composer), 1), ScrollModifiers.rememberScroll(composer), true);
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(ColorTokens.TOP, DimensionKeys.columnAlignment, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap localMap = composer.currentLocalMap();
                    Modifier2 materialized = ApkFiles.materialize(composer, columnModifier);
                    SettingsPreference constructor = RootMeasureBlocks.CONSTRUCTOR;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    StateWriter.set(composer, RootMeasureBlocks.SET_MEASURE_POLICY, columnPolicy);
                    StateWriter.set(composer, RootMeasureBlocks.SET_LOCAL_MAP, localMap);
                    ComposeKey keyHashSetter = RootMeasureBlocks.SET_KEY_HASH;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposerStore.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    StateWriter.set(composer, RootMeasureBlocks.SET_MODIFIER, materialized);
                    ActionButton.render("\u5168\u90e8\u4e66\u67b6", null, 0L, TextUnits.sp(18), FontWeights.HEADING, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
                    UiHelpers.spacer(composer, PaddingModifier.height(modifier, 8.0F));
                    composer.startGroup(-1185595017);
                    // One clickable row per shelf; the click callback captures the shelf,
                    // preferences and the three states, and is rebuilt only when the shelf or
                    // preferences instance changes.
                    for (Bookshelf bookshelf : (List<Bookshelf>) this.listState.getValue()) {
                        Modifier2 rowBase = PaddingModifier.fillMaxWidth(modifier, 1.0F);
                        boolean changedShelf = composer.changed(bookshelf) | composer.changedInstance(preferences);
                        Object onClick = composer.rememberedValue();
                        MutableValueState selectionState = this.selectionState;
                        Bookshelf currentShelf;
                        MutableValueState currentSelection;
                        SharedPreferences currentPreferences;
                        // On reuse the current locals still point at this iteration's shelf, so
                        // the row text and highlight always match the row being drawn.
                        if (!changedShelf && onClick != empty) {
                            currentShelf = bookshelf;
                            currentSelection = selectionState;
                            currentPreferences = preferences;
                        } else {
                            onClick = new ResultKtLambda(currentShelf = bookshelf, currentPreferences = preferences, currentSelection = selectionState, firstState, secondState, thirdState);
                            composer.updateRememberedValue(onClick);
                        }
                        Modifier2 rowModifier = Defaults.paddingSymmetric(ApkFiles.clickable(rowBase, false, null, (Function0) onClick, 15), 0.0F, 12.0F, 1);
                        VerticalAlign verticalAlign = DimensionKeys.rowAlignment;
                        RowPolicy rowPolicy = IconFactory.rowPolicy(ColorTokens.START, verticalAlign, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap rowLocalMap = composer.currentLocalMap();
                        Modifier2 rowMaterialized = ApkFiles.materialize(composer, rowModifier);
                        SettingsPreference rowConstructor = RootMeasureBlocks.CONSTRUCTOR;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(rowConstructor);
                        } else {
                            composer.useNode();
                        }
                        StateWriter.set(composer, RootMeasureBlocks.SET_MEASURE_POLICY, rowPolicy);
                        StateWriter.set(composer, RootMeasureBlocks.SET_LOCAL_MAP, rowLocalMap);
                        ComposeKey rowKeyHashSetter = RootMeasureBlocks.SET_KEY_HASH;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            ComposerStore.applyKeyHash(rowKeyHash, composer, rowKeyHash, rowKeyHashSetter);
                        }
                        StateWriter.set(composer, RootMeasureBlocks.SET_MODIFIER, rowMaterialized);
                        ButtonItem.icon(PreferenceUtils.shelfIcon(), null, PaddingModifier.size(modifier, 18.0F), 0L, composer, 432, 8);
                        UiHelpers.spacer(composer, PaddingModifier.width(modifier, 10.0F));
                        String name = currentShelf.getName();
                        long fontSize = TextUnits.sp(15);
                        Long selectedId = (Long) currentSelection.getValue();
                        long id = currentShelf.getId();
                        long color;
                        // The selected shelf is drawn in the primary colour and all others in
                        // onSurface; a null selection highlights nothing. Each case opens its own
                        // group key.
                        if (selectedId == null || selectedId.longValue() != id) {
                            composer.startGroup(-1300648194);
                            color = ((ColorPalette) composer.consume(LocalTextSize.CURRENT)).onSurface;
                        } else {
                            composer.startGroup(-1300649444);
                            color = ((ColorPalette) composer.consume(LocalTextSize.CURRENT)).primary;
                        }
                        composer.end(false);
                        ActionButton.render(name, null, color, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                        composer.end(true);
                        // Keeps the preferences local in step with the value captured by the
                        // callback for the next iteration.
                        preferences = currentPreferences;
                    }
                    // Closes the per-shelf group, then the column node.
                    composer.end(false);
                    composer.end(true);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
        }
    }

    /**
     * Variant 0, the OPDS server list: listState holds the servers shown in the box.
     */
    public ShelfScreenLambda(AlbumPicker albumPicker, CoroutineScope coroutineContextOwner, MutableValueState listState, MutableValueState selectionState, MutableValueState dependency, MutableValueState argument) {
        this.variant = (byte) 0;
        this.subject = albumPicker;
        this.scope = coroutineContextOwner;
        this.listState = listState;
        this.selectionState = selectionState;
        this.dependency = dependency;
        this.argument = argument;
    }

    /**
     * Variant 1, the tag chips for a book: list holds the TagWithCount entries drawn as chips.
     */
    public ShelfScreenLambda(List list, CoroutineScope coroutineContextOwner, MangaDao mangaDao, Book book, MutableValueState listState, MutableValueState selectionState) {
        this.variant = (byte) 1;
        this.subject = list;
        this.scope = coroutineContextOwner;
        this.dependency = mangaDao;
        this.argument = book;
        this.listState = listState;
        this.selectionState = selectionState;
    }
}
