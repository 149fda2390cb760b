/*
 * Holds Compose content for three screens, picked by the variant byte that each constructor sets.
 * Variant 0 shows an OPDS server list, or a centered message when the list is empty. Variant 1
 * lays out one clickable chip per tag. Variant 2 shows a scrolling column with a heading and one
 * clickable row per bookshelf, coloring the selected shelf. The four Object fields hold different
 * types per variant and are cast back inside invoke, so each constructor must be paired with its
 * own branch. Every branch follows the same composer pattern: derive a changed flag, skip when
 * nothing changed, and otherwise remember click handlers keyed on their inputs.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ListKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import kotlinx.coroutines.CoroutineScope;

import android.content.SharedPreferences;

import com.dorvatix.data.Book;
import com.dorvatix.data.Bookshelf;
import com.dorvatix.data.MangaDao;
import com.dorvatix.data.TagWithCount;

import java.util.List;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;

public final class ShelfScreenLambda implements Function3 {
    /**
     * Set to 0 by the OpdsConnectionStore constructor, 1 by the tag-list constructor and 2 by the
     * SharedPreferences constructor. Value 2 reaches invoke's default branch.
     */
    public final byte variant;
    /**
     * Holds the OpdsConnectionStore in variant 0, the tag list in variant 1 and the
     * SharedPreferences in variant 2.
     */
    public final Object subject;
    /**
     * Holds the CoroutineScope in variants 0 and 1, and a third MutableState in variant 2.
     */
    public final Object scope;
    /**
     * Holds a MutableState in variants 0 and 2, and the MangaDao in variant 1.
     */
    public final Object dependency;
    /**
     * Holds a MutableState in variants 0 and 2, and the Book in variant 1.
     */
    public final Object argument;
    /**
     * Read as the server List in variant 0 and as the Bookshelf list in variant 2. In variant 1 it
     * is only handed to each chip's click handler.
     */
    public final MutableState listState;
    /**
     * In variant 2 this holds the selected shelf's Long id, which is compared with each shelf id.
     * A null value highlights no shelf.
     */
    public final MutableState selectionState;

    /**
     * Builds variant 2. The last parameter, despite its name, is a MutableState and is read back
     * as the third state.
     */
    public ShelfScreenLambda(MutableState listState, SharedPreferences preferences, MutableState selectionState, MutableState dependency, MutableState argument, MutableState scope) {
        this.variant = (byte) 2;
        this.listState = listState;
        this.subject = preferences;
        this.selectionState = selectionState;
        this.dependency = dependency;
        this.argument = argument;
        this.scope = scope;
    }

    /**
     * Builds variant 1, the tag chips.
     */
    public ShelfScreenLambda(List list, CoroutineScope coroutineContextOwner, MangaDao mangaDao, Book book, MutableState listState, MutableState selectionState) {
        this.variant = (byte) 1;
        this.subject = list;
        this.scope = coroutineContextOwner;
        this.dependency = mangaDao;
        this.argument = book;
        this.listState = listState;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        byte variant = this.variant;
        Modifier modifier = Modifier.Companion;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The composer returns this sentinel from rememberedValue when nothing has been stored in
        // the slot yet. Each branch compares against it to decide whether to create a handler.
        Object empty = ComposerSentinels.EMPTY;
        Object scope = this.scope;
        Object argument = this.argument;
        Object dependency = this.dependency;
        Object subject = this.subject;
        switch (variant) {
            case 0: {
                OpdsConnectionStore picker = (OpdsConnectionStore) subject;
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                MutableState firstState = (MutableState) dependency;
                MutableState secondState = (MutableState) argument;
                PaddingValues boxScope = (PaddingValues) receiver;
                Composer composerScope = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                // Throws NullPointerException if the scope is null.
                boxScope.getClass();
                // When bits 1 and 2 (mask 6) are both clear, the caller left the padding's state
                // unknown. The composer is then asked directly: 4 marks it changed and 2 marks it
                // unchanged.
                if ((flags & 6) == 0) {
                    flags |= composerScope.changed(boxScope) ? 4 : 2;
                }
                // Only the value 18 under mask 0x13 counts as unchanged. For example, flags 18
                // gives false, while flags 20 gives 0x10 | 0x4 = 20, so the result is true.
                boolean changed = (flags & 0x13) != 18;
                int skipBit = flags & 1;
                Composer composer = composerScope;
                // Bit 0 goes along with the changed result, and the composer decides whether to
                // run the body or skip it.
                if (composer.shouldExecute(changed, skipBit)) {
                    State servers = this.listState;
                    // The two replace groups have different keys, so switching between the empty
                    // message and the list does not reuse the other branch's slots.
                    if (((List) servers.getValue()).isEmpty()) {
                        composer.startReplaceGroup(837415840);
                        // The box fills the screen inside the padding it receives and centers its
                        // content.
                        Modifier boxModifier = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), boxScope);
                        MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        // On first composition a new layout node is created. On recomposition the
                        // existing node is reused.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), policy);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                        Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written only when inserting, or when the stored value
                        // differs from the current one.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            NodeUpdater.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                        // Draws the fixed empty-state message in the theme's onSurfaceVariant
                        // color.
                        ActionButton.Text("\u8fd8\u6ca1\u6709 OPDS \u670d\u52a1\u5668\uff0c\u70b9\u51fb\u53f3\u4e0a\u89d2 + \u6dfb\u52a0", null, ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(837758793);
                        // The list fills the available space but is capped at 640 wide, then inset
                        // by the received padding.
                        Modifier listModifier = PaddingKt.padding(PaddingModifier.maxWidth(SizeKt.fillMaxWidth(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 1.0F), 640.0F), boxScope);
                        // Both changedInstance calls run because of the non-short-circuit `|`,
                        // which keeps the slot order fixed. The item builder is rebuilt only when
                        // the picker or the scope instance changes. A change in the captured
                        // states alone reuses the remembered builder.
                        boolean changedDeps = composer.changedInstance(picker) | composer.changedInstance(coroutineScope);
                        Object content = composer.rememberedValue();
                        if (changedDeps || content == empty) {
                            ReaderDispatcher serverList = new ReaderDispatcher(servers, picker, this.selectionState, firstState, coroutineScope, secondState, (byte) 2);
                            composer.updateRememberedValue(serverList);
                            content = serverList;
                        }
                        LazyDslKt.LazyColumn(listModifier, null, null, false, null, null, null, false, null, (Function1) content, composer, 0, 510);
                        composer.endReplaceGroup();
                    }
                } else {
                    // Skipping leaves the previously emitted content in place.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Iterable tags = (List) subject;
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                MangaDao mangaDao = (MangaDao) dependency;
                Book book = (Book) argument;
                FlowRowScope listScope = (FlowRowScope) receiver;
                Composer composerScope = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                listScope.getClass();
                // Under mask 0x11, only the value 16 counts as unchanged. For example, flags 17
                // makes this true.
                boolean changed = (flags & 0x11) != 16;
                int skipBit = flags & 1;
                Composer composer = composerScope;
                if (composer.shouldExecute(changed, skipBit)) {
                    // Emits one chip per tag in list order. An empty list draws nothing.
                    for (TagWithCount tagWithCount : (Iterable<TagWithCount>) tags) {
                        // A 50 percent corner radius gives pill-shaped chips.
                        Shape shape = RoundedCornerShapeKt.RoundedCornerShape(50);
                        long background = ColorSchemeRoles.surfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme()));
                        // Every changed check runs because `|` does not short-circuit, so the
                        // slots are read in the same order on each pass. The handler is rebuilt if
                        // the scope, DAO, book, tag, list state or selection state changes.
                        boolean changedDeps = composer.changedInstance(coroutineScope) | composer.changedInstance(mangaDao) | composer.changed(book) | composer.changedInstance(tagWithCount);
                        MutableState listState = this.listState;
                        boolean changedList = changedDeps | composer.changed(listState);
                        MutableState selectionState = this.selectionState;
                        boolean changedAll = changedList | composer.changed(selectionState);
                        Object onClick = composer.rememberedValue();
                        if (changedAll || onClick == empty) {
                            onClick = new TagOrShelfClick(coroutineScope, mangaDao, book, tagWithCount, selectionState, listState);
                            composer.updateRememberedValue(onClick);
                        }
                        // The chip surface is clickable through the remembered handler, and its
                        // content is a remembered composable lambda that renders this tag.
                        SurfaceWrapperKt.SurfaceWrapper(ModifierBridgesKt.labelledClickable(modifier, false, null, (Function0) onClick, 15), shape, background, 0L, 0.0F, 0.0F, null, ComposableLambdaKt.rememberComposableLambda(-626257109, true, new TagChipLambda2(tagWithCount, (byte) 0), composer, 54), 120, composer, 0);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                SharedPreferences preferences = (SharedPreferences) subject;
                MutableState firstState = (MutableState) dependency;
                MutableState secondState = (MutableState) argument;
                MutableState thirdState = (MutableState) scope;
                ColumnScope columnScope = (ColumnScope) receiver;
                Composer composerScope = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                columnScope.getClass();
                boolean changed = (flags & 0x11) != 16;
                int skipBit = flags & 1;
                Composer composer = composerScope;
                if (composer.shouldExecute(changed, skipBit)) {
                    // Builds a padded column with a height constraint that scrolls vertically,
                    // using a scroll state remembered from position 0.
                    Modifier columnModifier = ScrollKt.verticalScroll(PaddingModifier.heightIn(PaddingModifier.paddingEdges(PaddingModifier.paddingSymmetric(modifier, 16.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 24.0F, 7), 0.0F, Float.NaN, 1), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                    Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        NodeUpdater.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                    // Draws the fixed heading at 18sp in semibold.
                    ActionButton.Text("\u5168\u90e8\u4e66\u67b6", null, 0L, TextUnitKt.getSp(18), FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
                    SpacerKt.Spacer(PaddingModifier.height(modifier, 8.0F), composer, 0);
                    // A replace group wraps the loop so the number of shelf rows can change
                    // between compositions.
                    composer.startReplaceGroup(-1185595017);
                    // Reads the shelf list from the state, so a recomposition reading it picks up
                    // changes.
                    for (Bookshelf bookshelf : (List<Bookshelf>) this.listState.getValue()) {
                        Modifier rowBase = SizeKt.fillMaxWidth(modifier, 1.0F);
                        // The handler is keyed on the shelf value and the preferences instance.
                        // The other captured states do not trigger a rebuild.
                        boolean changedShelf = composer.changed(bookshelf) | composer.changedInstance(preferences);
                        Object onClick = composer.rememberedValue();
                        MutableState selectionState = this.selectionState;
                        Bookshelf currentShelf;
                        MutableState currentSelection;
                        SharedPreferences currentPreferences;
                        // Reuses the remembered handler. The locals alias the current values
                        // either way, for use below.
                        if (!changedShelf && onClick != empty) {
                            currentShelf = bookshelf;
                            currentSelection = selectionState;
                            currentPreferences = preferences;
                        } else {
                            onClick = new TagOrShelfClick(currentShelf = bookshelf, currentPreferences = preferences, currentSelection = selectionState, firstState, secondState, thirdState);
                            composer.updateRememberedValue(onClick);
                        }
                        // The whole row is clickable and gets 12 of vertical padding after the
                        // click area is applied.
                        Modifier rowModifier = PaddingModifier.paddingSymmetric(ModifierBridgesKt.labelledClickable(rowBase, false, null, (Function0) onClick, 15), 0.0F, 12.0F, 1);
                        Alignment.Vertical verticalAlign = Alignment.Companion.getTop();
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlign, composer, 48);
                        int rowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        Function0 rowConstructor = ComposeUiNode.Companion.getConstructor();
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocalMap);
                        Function2 rowKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            NodeUpdater.updateKeyHash(rowKeyHash, composer, rowKeyHash, rowKeyHashSetter);
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), rowMaterialized);
                        // An 18-size list icon followed by a 10-wide gap comes before the shelf
                        // name.
                        ActionButton.show(ListKt.getList(Icons.Filled.INSTANCE), null, PaddingModifier.size(modifier, 18.0F), 0L, composer, 432, 8);
                        SpacerKt.Spacer(PaddingModifier.width(modifier, 10.0F), composer, 0);
                        String name = currentShelf.getName();
                        long fontSize = TextUnitKt.getSp(15);
                        Long selectedId = (Long) currentSelection.getValue();
                        long id = currentShelf.getId();
                        long color;
                        // A shelf is drawn in the primary color only when the selected id equals
                        // its id. For example, selection 5 and shelf id 5 give primary, while a
                        // null selection gives onSurface for every row.
                        if (selectedId == null || selectedId.longValue() != id) {
                            // Each color branch gets its own replace group so their composer slots
                            // stay separate.
                            composer.startReplaceGroup(-1300648194);
                            color = ColorSchemeRoles.onSurface(composer.consume(ColorSchemeKt.getLocalColorScheme()));
                        } else {
                            composer.startReplaceGroup(-1300649444);
                            color = ColorSchemeRoles.primary(composer.consume(ColorSchemeKt.getLocalColorScheme()));
                        }
                        composer.endReplaceGroup();
                        ActionButton.Text(name, null, color, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                        // Closes this shelf's row node. The column node is closed after the loop.
                        composer.endNode();
                        preferences = currentPreferences;
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Builds variant 0, the OPDS server screen.
     */
    public ShelfScreenLambda(OpdsConnectionStore albumPicker, CoroutineScope coroutineContextOwner, MutableState listState, MutableState selectionState, MutableState dependency, MutableState argument) {
        this.variant = (byte) 0;
        this.subject = albumPicker;
        this.scope = coroutineContextOwner;
        this.listState = listState;
        this.selectionState = selectionState;
        this.dependency = dependency;
        this.argument = argument;
    }
}
