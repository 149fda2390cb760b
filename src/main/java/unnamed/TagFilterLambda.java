package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.dorvatix.data.TagWithCount;

import java.util.List;
import java.util.Set;

/**
 * One composable body per classId: 0 draws the heading and the chip flow of up to 12 sorted tags,
 * 1 draws a single row of weighted chip cells, any other value draws chips for every tag in the
 * list.
 */
public final class TagFilterLambda implements SuspendFunction3 {
    public final byte classId;
    public final List tags;
    public final boolean stateDriven;
    public final Set selectedTags;
    public final MutableState selectionState;
    public final Function1 onToggle;

    public TagFilterLambda(List tags, boolean stateDriven, Set selectedTags, MutableState selectionState,
                           Function1 onToggle, byte classId) {
        this.classId = classId;
        this.tags = tags;
        this.stateDriven = stateDriven;
        this.selectedTags = selectedTags;
        this.selectionState = selectionState;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedFlags) {
        // Fields are read once up front so each branch below works from the same values.
        byte variant = this.classId;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        SentinelValue empty = ComposerSentinels.EMPTY;
        Set set = this.selectedTags;
        Unit unit = Unit.INSTANCE;
        boolean defaultRender = false;
        List list = this.tags;
        switch (variant) {
            case 0:
                {
                    FlowBuilder flowBuilder = (FlowBuilder) scope;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedFlags;
                    flowBuilder.getClass();
                    // Bits 0 and 4 of the change flags both equal to 16 means nothing changed and
                    // the group may be skipped; any other pattern forces execution.
                    boolean shouldRender = (flags & 0x11) != 16;
                    int forceBit = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceBit, shouldRender)) {
                        long fontSize = TextUnits.sp(12);
                        ActionButton.render("热门", null, ((TextStyle) composerImpl.consume(LocalTextSize.KEY)).smallStyle,
                                fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                        UiHelpers.ComposeNodeContent(composerImpl, PaddingModifier.height(companion, 4.0F));
                        // Only the first 12 tags after sorting reach the chip flow, so a list of
                        // 30 tags shows 12 chips.
                        List topTags = CollectionsKt.limit(CollectionsKt.sorted(list, new SortComparator((byte) 17)), 12);
                        // The nested lambda reuses this class with classId 2, which draws one chip
                        // per tag in topTags.
                        TextStyles.flowRow(null, new SpacedArrangement(8.0F, true, new SwitchLambda2((byte) 6)),
                                new SpacedArrangement(2.0F, true, new SwitchLambda2((byte) 6)), null, 0, 0,
                                ObjectsUtil.composableLambda(-1926623654, new TagFilterLambda(topTags, this.stateDriven,
                                        this.selectedTags, this.selectionState, this.onToggle, (byte) 2), composerImpl),
                                composerImpl, 1573296, 57);
                        UiHelpers.ComposeNodeContent(composerImpl, PaddingModifier.height(companion, 10.0F));
                    } else {
                        // Skipping keeps the previously emitted nodes in place; nothing below may
                        // run on this path.
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    FlowBuilder flowBuilder = (FlowBuilder) scope;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedFlags;
                    flowBuilder.getClass();
                    boolean shouldRender = (flags & 0x11) != 16;
                    int forceBit = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceBit, shouldRender)) {
                        Modifier2 rowModifier = PaddingModifier.fillWidth(companion, 1.0F);
                        RowMeasurePolicy rowPolicy = ColorTokens.rowMeasurePolicy(Arrangements.START, Key2.CENTER_VERTICALLY,
                                composerImpl, 0);
                        int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        ComposerCore locals = composerImpl.currentLocals();
                        Modifier2 materialized = ApkFiles.materializeModifier(composerImpl, rowModifier);
                        NodeKeys.COMPANION.getClass();
                        NodeFactory factory = PreferenceKeys.nodeFactory;
                        // startNode must come before createNode or useNode, and each node opened
                        // here needs a matching end call.
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        StateWriter.update(composerImpl, PreferenceKeys.measurePolicyKey, rowPolicy);
                        StateWriter.update(composerImpl, PreferenceKeys.densityKey, locals);
                        KeyHashSetter keyHashSetter = PreferenceKeys.compositeKeyHashKey;
                        // The key hash is written only on insert or when it differs from the
                        // remembered one, which avoids a write on every recomposition.
                        if (composerImpl.inserting || !ObjectsUtil.areEqual(composerImpl.rememberedValue(), keyHash)) {
                            ComposeHelpers.setCompositeKeyHash(keyHash, composerImpl, keyHash, keyHashSetter);
                        }
                        StateWriter.update(composerImpl, PreferenceKeys.modifierKey, materialized);
                        composerImpl.startReplaceGroup(-1435202008);
                        // Each tag gets its own weighted box, so cells in a row share the width
                        // equally.
                        for (TagWithCount tagWithCount : (List<TagWithCount>) list) {
                            Modifier2 cellModifier = ActionScope.weight(companion, 1.0F);
                            BoxMeasurePolicy boxPolicy = BoxSupport.measurePolicy(Key2.TOP_START, false);
                            int cellKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                            ComposerCore cellLocals = composerImpl.currentLocals();
                            Modifier2 cellMaterialized = ApkFiles.materializeModifier(composerImpl, cellModifier);
                            NodeKeys.COMPANION.getClass();
                            NodeFactory cellFactory = PreferenceKeys.nodeFactory;
                            composerImpl.startNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(cellFactory);
                            } else {
                                composerImpl.useNode();
                            }
                            StateWriter.update(composerImpl, PreferenceKeys.measurePolicyKey, boxPolicy);
                            StateWriter.update(composerImpl, PreferenceKeys.densityKey, cellLocals);
                            KeyHashSetter cellKeyHashSetter = PreferenceKeys.compositeKeyHashKey;
                            if (composerImpl.inserting || !ObjectsUtil.areEqual(composerImpl.rememberedValue(), cellKeyHash)) {
                                ComposeHelpers.setCompositeKeyHash(cellKeyHash, composerImpl, cellKeyHash, cellKeyHashSetter);
                            }
                            StateWriter.update(composerImpl, PreferenceKeys.modifierKey, cellMaterialized);
                            boolean stateDriven = this.stateDriven;
                            MutableState selectionState = this.selectionState;
                            // In state-driven mode selection comes from the mutable state,
                            // otherwise from the fixed set passed in; either way membership is
                            // tested by tag id.
                            boolean selected = (stateDriven ? (Set) selectionState.getValue() : set)
                                    .contains(tagWithCount.getTag().getId());
                            // Non-short-circuit "|" is required so every changed() call runs and
                            // the composer's slot positions stay aligned on each pass.
                            boolean changed = composerImpl.changedBoolean(stateDriven) | composerImpl.changed(selectionState);
                            Function1 onToggle = this.onToggle;
                            boolean invalid = changed | composerImpl.changed(onToggle) | composerImpl.changedInstance(tagWithCount);
                            // Reuse the remembered toggle callback unless one of its inputs changed
                            Object callback = composerImpl.rememberedValue();
                            if (invalid || callback == empty) {
                                // Variant 0 of the callback is used for row cells; the flow branch
                                // uses variant 1.
                                callback = new TagToggleCallback(tagWithCount, stateDriven, onToggle, selectionState, (byte) 0);
                                composerImpl.updateRememberedValue(callback);
                            }
                            PainterKt.tagChip(tagWithCount, selected, (Function0) callback, composerImpl, TagWithCount.$stable);
                            // Closes the box node opened for this cell.
                            composerImpl.end(true);
                        }
                        composerImpl.end(false);
                        // With exactly one tag a weighted spacer fills the other half of the row,
                        // so a lone chip does not stretch across the full width.
                        if (list.size() == 1) {
                            composerImpl.startReplaceGroup(-1435190795);
                            UiHelpers.ComposeNodeContent(composerImpl, ActionScope.weight(companion, 1.0F));
                        } else {
                            // The empty replace group keeps the group structure balanced when no
                            // spacer is drawn.
                            composerImpl.startReplaceGroup(-1541215736);
                        }
                        composerImpl.end(false);
                        BookmarkAdder.finishRow(composerImpl, true, companion, 6.0F, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    FlowContentScope contentScope = (FlowContentScope) scope;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedFlags;
                    contentScope.getClass();
                    // Same skip test as the other branches; the ternary falls back to false when
                    // nothing changed.
                    boolean shouldRender = (flags & 0x11) != 16 ? true : defaultRender;
                    int forceBit = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceBit, shouldRender)) {
                        for (TagWithCount tagWithCount : (List<TagWithCount>) list) {
                            boolean stateDriven = this.stateDriven;
                            MutableState selectionState = this.selectionState;
                            boolean selected = (stateDriven ? (Set) selectionState.getValue() : set)
                                    .contains(tagWithCount.getTag().getId());
                            boolean changed = composerImpl.changedBoolean(stateDriven) | composerImpl.changed(selectionState);
                            Function1 onToggle = this.onToggle;
                            boolean invalid = changed | composerImpl.changed(onToggle) | composerImpl.changedInstance(tagWithCount);
                            Object callback = composerImpl.rememberedValue();
                            // Like the row branch, the callback is rebuilt only when an input
                            // changed or no value has been remembered yet.
                            if (invalid || callback == empty) {
                                TagToggleCallback toggleCallback =
                                        new TagToggleCallback(tagWithCount, stateDriven, onToggle, selectionState, (byte) 1);
                                composerImpl.updateRememberedValue(toggleCallback);
                                callback = toggleCallback;
                            }
                            PainterKt.tagChip(tagWithCount, selected, (Function0) callback, composerImpl, TagWithCount.$stable);
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
