package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.dorvatix.data.TagWithCount;

import java.util.List;
import java.util.Set;
import androidx.compose.ui.ComposedModifierKt;

/**
 * One composable body per classId: 0 draws the heading and the chip flow of up to 12 sorted tags,
 * 1 draws a single row of weighted chip cells, any other value draws chips for every tag in the
 * list.
 */
public final class TagFilterLambda implements Function3 {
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
        Modifier.Companion companion = Modifier.Companion;
        Object empty = Composer.Companion.getEmpty();
        Set set = this.selectedTags;
        Unit unit = Unit.INSTANCE;
        boolean defaultRender = false;
        List list = this.tags;
        switch (variant) {
            case 0:
                {
                    LazyItemScope itemScope = (LazyItemScope) scope;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedFlags;
                    itemScope.getClass();
                    // Bits 0 and 4 of the change flags both equal to 16 means nothing changed and
                    // the group may be skipped; any other pattern forces execution.
                    boolean shouldRender = (flags & 0x11) != 16;
                    int forceBit = flags & 1;
                    Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(shouldRender, forceBit)) {
                        long fontSize = TextUnitKt.getSp(12);
                        ActionButton.Text("热门", null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())),
                                fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                        SpacerKt.Spacer(PaddingModifier.height(companion, 4.0F), composerImpl, 0);
                        // Only the first 12 tags after sorting reach the chip flow, so a list of
                        // 30 tags shows 12 chips.
                        List topTags = CollectionsKt.take(CollectionsKt.sortedWith(list, new SortComparator((byte) 17)), 12);
                        // The nested lambda reuses this class with classId 2, which draws one chip
                        // per tag in topTags.
                        FlowLayoutKt.FlowRow(null, LibraryUi.spacedBy(8.0F),
                                LibraryUi.spacedBy(2.0F), null, 0, 0,
                                (Function3) ComposableLambdaKt.rememberComposableLambda(-1926623654, true, new TagFilterLambda(topTags, this.stateDriven,
                                        this.selectedTags, this.selectionState, this.onToggle, (byte) 2), composerImpl, 54),
                                composerImpl, 1573296, 57);
                        SpacerKt.Spacer(PaddingModifier.height(companion, 10.0F), composerImpl, 0);
                    } else {
                        // Skipping keeps the previously emitted nodes in place; nothing below may
                        // run on this path.
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    LazyItemScope itemScope = (LazyItemScope) scope;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedFlags;
                    itemScope.getClass();
                    boolean shouldRender = (flags & 0x11) != 16;
                    int forceBit = flags & 1;
                    Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(shouldRender, forceBit)) {
                        Modifier rowModifier = SizeKt.fillMaxWidth(companion, 1.0F);
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(),
                                composerImpl, 0);
                        int keyHash = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        // startNode must come before createNode or useNode, and each node opened
                        // here needs a matching end call.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                        NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                        Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written only on insert or when it differs from the
                        // remembered one, which avoids a write on every recomposition.
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                            NodeUpdater.updateKeyHash(keyHash, composerImpl, keyHash, keyHashSetter);
                        }
                        NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), materialized);
                        composerImpl.startReplaceGroup(-1435202008);
                        // Each tag gets its own weighted box, so cells in a row share the width
                        // equally.
                        for (TagWithCount tagWithCount : (List<TagWithCount>) list) {
                            Modifier cellModifier = RowScopeInstance.INSTANCE.weight(companion, 1.0F, true);
                            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                            int cellKeyHash = composerImpl.getCompoundKeyHash();
                            CompositionLocalMap cellLocals = composerImpl.getCurrentCompositionLocalMap();
                            Modifier cellMaterialized = ComposedModifierKt.materializeModifier(composerImpl, cellModifier);
                            Function0 cellFactory = ComposeUiNode.Companion.getConstructor();
                            composerImpl.startReusableNode();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(cellFactory);
                            } else {
                                composerImpl.useNode();
                            }
                            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
                            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), cellLocals);
                            Function2 cellKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), cellKeyHash)) {
                                NodeUpdater.updateKeyHash(cellKeyHash, composerImpl, cellKeyHash, cellKeyHashSetter);
                            }
                            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), cellMaterialized);
                            boolean stateDriven = this.stateDriven;
                            MutableState selectionState = this.selectionState;
                            // In state-driven mode selection comes from the mutable state,
                            // otherwise from the fixed set passed in; either way membership is
                            // tested by tag id.
                            boolean selected = (stateDriven ? (Set) selectionState.getValue() : set)
                                    .contains(tagWithCount.getTag().getId());
                            // Non-short-circuit "|" is required so every changed() call runs and
                            // the composer's slot positions stay aligned on each pass.
                            boolean changed = composerImpl.changed(stateDriven) | composerImpl.changed(selectionState);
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
                            TagFilterPartsKt.TagChip(tagWithCount, selected, (Function0) callback, composerImpl, 0);
                            // Closes the box node opened for this cell.
                            composerImpl.endNode();
                        }
                        composerImpl.endReplaceGroup();
                        // With exactly one tag a weighted spacer fills the other half of the row,
                        // so a lone chip does not stretch across the full width.
                        if (list.size() == 1) {
                            composerImpl.startReplaceGroup(-1435190795);
                            SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(companion, 1.0F, true), composerImpl, 0);
                        } else {
                            // The empty replace group keeps the group structure balanced when no
                            // spacer is drawn.
                            composerImpl.startReplaceGroup(-1541215736);
                        }
                        composerImpl.endReplaceGroup();
                        composerImpl.endNode();
                        SpacerKt.Spacer(PaddingModifier.height(companion, 6.0F), composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    FlowRowScope contentScope = (FlowRowScope) scope;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedFlags;
                    contentScope.getClass();
                    // Same skip test as the other branches; the ternary falls back to false when
                    // nothing changed.
                    boolean shouldRender = (flags & 0x11) != 16 ? true : defaultRender;
                    int forceBit = flags & 1;
                    Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(shouldRender, forceBit)) {
                        for (TagWithCount tagWithCount : (List<TagWithCount>) list) {
                            boolean stateDriven = this.stateDriven;
                            MutableState selectionState = this.selectionState;
                            boolean selected = (stateDriven ? (Set) selectionState.getValue() : set)
                                    .contains(tagWithCount.getTag().getId());
                            boolean changed = composerImpl.changed(stateDriven) | composerImpl.changed(selectionState);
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
                            TagFilterPartsKt.TagChip(tagWithCount, selected, (Function0) callback, composerImpl, 0);
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
