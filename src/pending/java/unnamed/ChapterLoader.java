package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.IconKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import android.content.Context;

import com.dorvatix.data.Bookshelf;
import com.dorvatix.data.MangaDao;

import java.util.List;

/**
 * Holds one of several Compose bodies or a channel cleanup in a single class; lambdaId picks the
 * branch in invoke, and each branch casts firstArg, secondArg and thirdArg to its own types.
 */
public final class ChapterLoader implements SuspendFunction3 {
    public final byte lambdaId;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * The state argument goes to thirdArg, not firstArg, so callers using this constructor must
     * pass the state first even though branches read it from the third slot.
     */
    public ChapterLoader(MutableState mutableState, Object first, Object second, byte id) {
        this.lambdaId = id;
        this.thirdArg = mutableState;
        this.firstArg = first;
        this.secondArg = second;
    }

    @Override
    public final Object invoke(Object input1, Object input2, Object input3) {
        HorizontalArrangement start = Arrangements.START;
        VerticalArrangement top = Arrangements.TOP;
        EmptyMarker empty = ComposerDefaults.EMPTY;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        // Any id other than 0 to 3 falls through to the titled section card in the default branch.
        switch (this.lambdaId) {
            case 0: {
                BooleanState booleanState = (BooleanState) first;
                ComposeInvoker composeInvoker = (ComposeInvoker) second;
                MutableState mutableState = (MutableState) third;
                PaddingValues paddingValues = (PaddingValues) input1;
                Composer composer = (Composer) input2;
                int flags = (Integer) input3;
                HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
                // Fails fast on a null padding value before any composition work starts.
                paddingValues.getClass();
                // Bits 2 and 4 unset mean the caller did not report the padding's state, so it is
                // compared here: 4 for changed, 2 for unchanged.
                if ((flags & 6) == 0) {
                    flags |= ((Composer) composer).changed(paddingValues) ? 4 : 2;
                }
                // Masking with 0x13 and comparing to 18 is true unless the padding is known
                // unchanged and bit 1 is clear; for example flags 18 lets the body be skipped,
                // while 20 forces a run.
                boolean shouldRun = (flags & 0x13) != 18;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, flags & 1)) {
                    // An empty list shows the centered placeholder; otherwise the lazy list is
                    // composed. Each branch opens its own replaceable group so the two layouts
                    // never share slots.
                    if (((List) booleanState.getValue()).isEmpty()) {
                        composerImpl.startReplaceableGroup(-205985803);
                        Modifier boxModifier = PaddingKt.padding(modifier, paddingValues).then(SizeKt.FILL_MAX_SIZE);
                        MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignments.CENTER, false);
                        int boxHash = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalMap boxLocals = composerImpl.currentCompositionLocalMap();
                        Modifier boxMaterialized = ComposedModifierKt.materialize(composerImpl, boxModifier);
                        UiNode.COMPANION.getClass();
                        NodeConstructor constructor = Layout2.CONSTRUCTOR;
                        // The node is created on first composition and reused afterwards; setters
                        // below must run in this order after the node starts.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeSetter setMeasurePolicy = Layout2.SET_MEASURE_POLICY;
                        Updater.set(composerImpl, setMeasurePolicy, boxPolicy);
                        NodeSetter setLocalMap = Layout2.SET_LOCAL_MAP;
                        Updater.set(composerImpl, setLocalMap, boxLocals);
                        NodeSetter setHashCode = Layout2.SET_HASH_CODE;
                        // The hash is only reapplied on insert or when it differs from the
                        // remembered one, so unchanged recompositions skip that write.
                        if (composerImpl.getInserting() || !ComposeUtils.areEqual(composerImpl.rememberedValue(), boxHash)) {
                            ComposerHelpers.applyHashCode(boxHash, composerImpl, boxHash, setHashCode);
                        }
                        NodeSetter setModifier = Layout2.SET_MODIFIER;
                        Updater.set(composerImpl, setModifier, boxMaterialized);
                        ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composerImpl, 48);
                        int columnHash = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalMap columnLocals = composerImpl.currentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifierKt.materialize(composerImpl, modifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
                        Updater.set(composerImpl, setLocalMap, columnLocals);
                        if (composerImpl.getInserting() || !ComposeUtils.areEqual(composerImpl.rememberedValue(), columnHash)) {
                            ComposerHelpers.applyHashCode(columnHash, composerImpl, columnHash, setHashCode);
                        }
                        Updater.set(composerImpl, setModifier, columnMaterialized);
                        ImageVector icon = AppIcons.queueIcon();
                        Modifier iconModifier = SizeKt.size(modifier, 48.0F);
                        CompositionLocal colorSchemeLocal = ColorSchemeKt.LOCAL_COLOR_SCHEME;
                        IconKt.icon(icon, null, iconModifier, ColorUtils.withAlpha(0.4F, ((ColorScheme) composerImpl.consume(colorSchemeLocal)).onSurfaceVariant), composerImpl, 432, 0);
                        long titleSize = InlineHelpers.spacerThenFontSize(modifier, 12.0F, composerImpl, 16);
                        TextKt.text("\u961f\u5217\u4e3a\u7a7a", null, ((ColorScheme) composerImpl.consume(colorSchemeLocal)).onSurfaceVariant, titleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                        long hintSize = InlineHelpers.spacerThenFontSize(modifier, 8.0F, composerImpl, 12);
                        TextKt.text("\u5728\u6d4f\u89c8\u9875\u591a\u9009\u4e66\u7c4d\u540e\u70b9\u51fb\u4e0b\u8f7d", null, ColorUtils.withAlpha(0.6F, ((ColorScheme) composerImpl.consume(colorSchemeLocal)).onSurfaceVariant), hintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                        // Closes, in order, the column node, the box node and the replaceable
                        // group opened for the empty case.
                        composerImpl.endGroup(true);
                        composerImpl.endGroup(true);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startReplaceableGroup(-205270416);
                        // The list fills the padded area but is capped at 640 wide.
                        Modifier listModifier = SizeKt.widthMax(SizeKt.wrapWidth(PaddingKt.padding(modifier, paddingValues).then(SizeKt.FILL_MAX_SIZE), 2), 640.0F);
                        PaddingValuesImpl paddingValuesImpl = new PaddingValuesImpl(16.0F, 16.0F, 16.0F, 16.0F);
                        SpacedArrangement spacedArrangement = new SpacedArrangement(12.0F, true, new AlignmentLambda((byte) 6));
                        // The item-content lambda is rebuilt only when the list state or the
                        // invoker changes; mutableState is captured but not used as a key.
                        boolean changed = composerImpl.changed(booleanState) | composerImpl.changed(composeInvoker);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new ContentLambda(booleanState, composeInvoker, mutableState, (byte) 27);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        LazyColumnKt.lazyColumn(listModifier, null, paddingValuesImpl, spacedArrangement, null, null, false, null, (Function1) rememberedValue, composerImpl, 24960, 490);
                        composerImpl.endGroup(false);
                    }
                } else {
                    // When skipping is allowed, the whole group is left as previously composed.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                BufferedChannel channel = (BufferedChannel) second;
                SelectInstance selectInstance = (SelectInstance) third;
                Throwable cause = (Throwable) input1;
                CoroutineContext context = (CoroutineContext) input3;
                // Only a real received element is handed to the channel's undelivered-element
                // handler; the marker value means nothing was received, so there is nothing to
                // release.
                if (first != ChannelSymbols.NO_RECEIVE_RESULT) {
                    UndeliveredElements.callUndeliveredElement(channel.onUndeliveredElement, first, selectInstance.getContext());
                }
                return unit;
            }
            case 2: {
                MutableState mutableState2 = (MutableState) third;
                Context context = (Context) first;
                CoroutineScope coroutineScope = (CoroutineScope) second;
                AnimatedScope animatedScope = (AnimatedScope) input1;
                Composer composer = (Composer) input2;
                int flags = (Integer) input3;
                animatedScope.getClass();
                boolean shouldRun = (flags & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, flags & 1)) {
                    // When the flag is false an empty group is still opened and closed, keeping
                    // the group structure stable between the two states.
                    if ((Boolean) mutableState2.getValue()) {
                        composerImpl.startReplaceableGroup(-667169442);
                        Object rememberedValue2 = composerImpl.rememberedValue();
                        // The dismiss callback has no keys, so it is created once and kept for the
                        // life of this slot.
                        if (rememberedValue2 == empty) {
                            rememberedValue2 = new StateCallback(mutableState2, (byte) 5);
                            composerImpl.updateRememberedValue(rememberedValue2);
                        }
                        UiHelpers.alertDialog((ActionCallback) rememberedValue2, ComposeUtils.composableLambda(-1777604351, new StateContentLambda(mutableState2, (byte) 21), composerImpl), null, null, AppIcons.DIALOG_ICON,
                                ComposeUtils.composableLambda(2138170140, new ContextScopeLambda(context, coroutineScope, (byte) 23), composerImpl), null, 0L, 0L, 0L, 0L, null,
                                composerImpl, 1769526, 16284);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startReplaceableGroup(-658168716);
                        composerImpl.endGroup(false);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                MutableState mutableState3 = (MutableState) third;
                CoroutineScope coroutineScope2 = (CoroutineScope) first;
                MangaDao mangaDao = (MangaDao) second;
                ColumnScope columnScope = (ColumnScope) input1;
                Composer composer = (Composer) input2;
                int flags = (Integer) input3;
                columnScope.getClass();
                boolean shouldRun = (flags & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, flags & 1)) {
                    // The placeholder text appears only for an empty list; the loop below then
                    // iterates nothing. A non-empty list opens an empty group instead.
                    if (((List) mutableState3.getValue()).isEmpty()) {
                        composerImpl.startReplaceableGroup(113732746);
                        long emptySize = TextUnits.sp(13);
                        TextKt.text("\u6ca1\u6709\u9690\u85cf\u7684\u4e66\u67b6", null, ((ColorScheme) composerImpl.consume(ColorSchemeKt.LOCAL_COLOR_SCHEME)).onSurfaceVariant, emptySize, null,
                                0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startReplaceableGroup(113832287);
                        composerImpl.endGroup(false);
                    }
                    // Each entry gets one row node, closed by endGroup(true) at the end of the
                    // iteration.
                    for (Bookshelf bookshelf : (List<Bookshelf>) mutableState3.getValue()) {
                        Modifier rowModifier = PaddingKt.paddingSymmetric(SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F, 2.0F, 1);
                        RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, Alignments.CENTER_VERTICALLY, composerImpl, 48);
                        int rowHash = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalMap rowLocals = composerImpl.currentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materialize(composerImpl, rowModifier);
                        UiNode.COMPANION.getClass();
                        NodeConstructor constructor = Layout2.CONSTRUCTOR;
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(composerImpl, Layout2.SET_MEASURE_POLICY, rowPolicy);
                        Updater.set(composerImpl, Layout2.SET_LOCAL_MAP, rowLocals);
                        NodeSetter setHashCode = Layout2.SET_HASH_CODE;
                        if (composerImpl.getInserting() || !ComposeUtils.areEqual(composerImpl.rememberedValue(), rowHash)) {
                            ComposerHelpers.applyHashCode(rowHash, composerImpl, rowHash, setHashCode);
                        }
                        Updater.set(composerImpl, Layout2.SET_MODIFIER, rowMaterialized);
                        String name = bookshelf.getName();
                        long nameSize = TextUnits.sp(13);
                        // The name takes the remaining row width, leaving the icon button at its
                        // natural size.
                        TextKt.text(name, new WeightElement(1.0F, true), 0L, nameSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131060);
                        // The button callback is rebuilt when the scope, the DAO or this entry
                        // changes, so each row acts on its own entry.
                        boolean changed2 = composerImpl.changedInstance(coroutineScope2) | composerImpl.changedInstance(mangaDao) | composerImpl.changed(bookshelf);
                        Object rememberedValue5 = composerImpl.rememberedValue();
                        if (changed2 || rememberedValue5 == empty) {
                            rememberedValue5 = new BookshelfCallback(coroutineScope2, mangaDao, bookshelf, mutableState3, (byte) 1);
                            composerImpl.updateRememberedValue(rememberedValue5);
                        }
                        IconButtonKt.iconButton((ActionCallback) rememberedValue5, null, false, null, null, null, ComposableSingletons.ICON_BUTTON_CONTENT, composerImpl, 805306368, 510);
                        composerImpl.endGroup(true);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ComposableLambda content = (ComposableLambda) first;
                ImageVector icon = (ImageVector) second;
                String title = (String) third;
                ColumnScope columnScope = (ColumnScope) input1;
                Composer composer = (Composer) input2;
                int flags = (Integer) input3;
                columnScope.getClass();
                // Here bits 0x10 and 0x1 decide skipping: flags 16 means no change and no forced
                // run.
                boolean shouldRun = (flags & 0x11) != 16;
                int skipFlag = flags & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, skipFlag)) {
                    Modifier padded = PaddingKt.paddingAll(modifier, 14.0F);
                    ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, Alignments.START, composerImpl, 0);
                    int columnHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocalMap columnLocals = composerImpl.currentCompositionLocalMap();
                    Modifier columnMaterialized = ComposedModifierKt.materialize(composerImpl, padded);
                    UiNode.COMPANION.getClass();
                    NodeConstructor constructor = Layout2.CONSTRUCTOR;
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeSetter setMeasurePolicy = Layout2.SET_MEASURE_POLICY;
                    Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
                    NodeSetter setLocalMap = Layout2.SET_LOCAL_MAP;
                    Updater.set(composerImpl, setLocalMap, columnLocals);
                    NodeSetter setHashCode = Layout2.SET_HASH_CODE;
                    if (composerImpl.getInserting() || !ComposeUtils.areEqual(composerImpl.rememberedValue(), columnHash)) {
                        ComposerHelpers.applyHashCode(columnHash, composerImpl, columnHash, setHashCode);
                    }
                    NodeSetter setModifier = Layout2.SET_MODIFIER;
                    Updater.set(composerImpl, setModifier, columnMaterialized);
                    RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, Alignments.CENTER_VERTICALLY, composerImpl, 48);
                    int rowHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocalMap rowLocals = composerImpl.currentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materialize(composerImpl, modifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, setMeasurePolicy, rowPolicy);
                    Updater.set(composerImpl, setLocalMap, rowLocals);
                    if (composerImpl.getInserting() || !ComposeUtils.areEqual(composerImpl.rememberedValue(), rowHash)) {
                        ComposerHelpers.applyHashCode(rowHash, composerImpl, rowHash, setHashCode);
                    }
                    Updater.set(composerImpl, setModifier, rowMaterialized);
                    IconKt.icon(icon, null, SizeKt.size(modifier, 18.0F), ((ColorScheme) composerImpl.consume(ColorSchemeKt.LOCAL_COLOR_SCHEME)).primary, composerImpl, 432, 0);
                    SpacerKt.spacer(composerImpl, SizeKt.width(modifier, 8.0F));
                    TextKt.text(title, null, 0L, TextUnits.sp(15), FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 199680, 0, 131030);
                    // Ends the header row and adds an 8-wide gap before the caller's content.
                    NodeHelpers.endNodeWithSpacer(composerImpl, true, modifier, 8.0F, composerImpl);
                    // The content is composed inside the padded column, below the icon-and-title
                    // row.
                    content.invoke(ColumnScope.INSTANCE, composerImpl, 6);
                    composerImpl.endGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Stores the arguments in slot order, unlike the state-first constructor above.
     */
    public ChapterLoader(Object first, Object second, Object third, byte id) {
        this.lambdaId = id;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }
}
