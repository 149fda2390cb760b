/*
 * Builds a card that lists two caches, each with a heading, a clear button, a live summary line
 * and a fixed description. Variant 1 or higher wraps a full-width Card around a new instance with
 * variant 0, which draws the content. All instances share one coroutine scope and four states: two
 * are passed to the clear callbacks, and the two summary states are read here as text. Because the
 * summaries are read during composition, a change to either one recomposes the card. The layout is
 * an outer column holding two column-and-row blocks with a divider between them. Every startNode
 * is matched by exactly one endNode, in order.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.SizeKt;

public final class CacheSettingsContent implements Function3 {
    /**
     * 0 selects the card content; any other value selects the Card wrapper.
     */
    public final byte variant;
    /**
     * Passed to both clear callbacks and used as their only remember key.
     */
    public final CoroutineScope scope;
    public final MutableState realtimeState;
    public final MutableState batchState;
    /**
     * Text shown under the first cache row.
     */
    public final MutableState realtimeSummary;
    /**
     * Text shown under the second cache row.
     */
    public final MutableState batchSummary;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        switch (b) {
            case 0: {
                Composer composerScope = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                Composer composerImpl = composerScope;
                // Bit 0 and bit 4 decide skipping: flags of exactly 16 (bit 4 set, bit 0 clear)
                // allow the composer to skip, and any other combination runs the body.
                if (composerImpl.shouldExecute((intValue & 17) != 16 ? true : false, intValue & 1)) {
                    // Outer column, padded 16 with a gap of 10 between children. It stays open
                    // until the last endNode of this branch.
                    Modifier paddedModifier = PaddingModifier.padding(modifierCompanion, 16.0f);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(LibraryUi.spacedBy(10.0f), Alignment.Companion.getStart(), composerImpl, 6);
                    int hashCode = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap compositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composerImpl, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    // One node constructor, along with setHash and setModifier below, is fetched
                    // once and reused for every node in this branch.
                    Function0 layout2 = ComposeUiNode.Companion.getConstructor();
                    composerImpl.startNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(layout2);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocalMap);
                    Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
                        NodeUpdater.updateKeyHash(hashCode, composerImpl, hashCode, setHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(composerImpl, setModifier, modifier);
                    // Bold heading.
                    ActionButton.Text("缓存管理", null, 0L, 0L, FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 196614, 0, 131038);
                    // The inner column keeps the first row and its two captions only 2 apart,
                    // tighter than the outer gap of 10.
                    MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(LibraryUi.spacedBy(2.0f), Alignment.Companion.getStart(), composerImpl, 6);
                    int hashCode2 = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap compositionLocalMap2 = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifier2 = ComposedModifierKt.materializeModifier(composerImpl, modifierCompanion);
                    composerImpl.startNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(layout2);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy2);
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocalMap2);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode2)) {
                        NodeUpdater.updateKeyHash(hashCode2, composerImpl, hashCode2, setHash);
                    }
                    NodeUpdater.set(composerImpl, setModifier, modifier2);
                    // The start arrangement is shared by both button rows.
                    Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.getCenterVertically(), composerImpl, 48);
                    int hashCode3 = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap compositionLocalMap3 = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifier3 = ComposedModifierKt.materializeModifier(composerImpl, modifierCompanion);
                    composerImpl.startNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(layout2);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocalMap3);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode3)) {
                        NodeUpdater.updateKeyHash(hashCode3, composerImpl, hashCode3, setHash);
                    }
                    NodeUpdater.set(composerImpl, setModifier, modifier3);
                    // Weight 1 pushes the clear button to the row's end.
                    ActionButton.Text("实时缓存", RowWeights.weight(modifierCompanion, 1.0f), 0L, TextUnitKt.getSp(14), FontWeight.Companion.getMedium(), 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 199686, 0, 131028);
                    CoroutineScope coroutineContextOwner = this.scope;
                    // Only the scope instance is a key. The four states are captured when the
                    // callback is first built or when the scope changes.
                    boolean changed = composerImpl.changedInstance(coroutineContextOwner);
                    Object rememberedValue = composerImpl.rememberedValue();
                    MutableState mutableState = this.realtimeState;
                    MutableState mutableState2 = this.batchState;
                    MutableState mutableState3 = this.realtimeSummary;
                    MutableState mutableState4 = this.batchSummary;
                    Object obj6 = ComposerSentinels.EMPTY;
                    if (changed || rememberedValue == obj6) {
                        // Variant 0 of the clear task is bound to the first cache. The same states
                        // are passed to the second button with variant 1.
                        rememberedValue = new CacheClearTask((byte) 0, coroutineContextOwner, mutableState, mutableState2, mutableState3, mutableState4);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    // Horizontal padding 8 and vertical 0 keep the button compact inside the row.
                    ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, LibraryUi.paddingValues(8.0f, 0.0f, 8.0f, 0.0f), null, (Function3) EnhanceQueueSlots.clearRealtimeContent, composerImpl, 817889280, 382);
                    // Closes the first row; the captions below belong to the inner column.
                    composerImpl.endNode();
                    // Reading the state here subscribes this composition to it.
                    String str = (String) mutableState3.getValue();
                    long t = TextUnitKt.getSp(12);
                    // The colour scheme local is consumed once per caption so that every caption
                    // uses the onSurfaceVariant colour.
                    ProvidableCompositionLocal colorRole = ColorSchemeKt.getLocalColorScheme();
                    ActionButton.Text(str, null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(colorRole)), t, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131058);
                    // Fixed description of the first cache: images enhanced while reading, limited
                    // and trimmed oldest-first automatically, which can be cleared without harm.
                    String str2 = "阅读时临时算的增强图，自动限额、自动清最旧，清了无影响";
                    long t2 = TextUnitKt.getSp(12);
                    ActionButton.Text(str2, null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(colorRole)), t2, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                    // Closes the first inner column before the divider, so the divider is a direct
                    // child of the outer column.
                    composerImpl.endNode();
                    SpacerDividerKt.SpacerDivider(null, 0.0f, 0L, 7, composerImpl, 0);
                    // The second block repeats the first block's layout for the batch cache.
                    MeasurePolicy columnPolicy4 = ColumnKt.columnMeasurePolicy(LibraryUi.spacedBy(2.0f), Alignment.Companion.getStart(), composerImpl, 6);
                    int hashCode4 = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap compositionLocalMap4 = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifier4 = ComposedModifierKt.materializeModifier(composerImpl, modifierCompanion);
                    composerImpl.startNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(layout2);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy4);
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocalMap4);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode4)) {
                        NodeUpdater.updateKeyHash(hashCode4, composerImpl, hashCode4, setHash);
                    }
                    NodeUpdater.set(composerImpl, setModifier, modifier4);
                    MeasurePolicy rowPolicy5 = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.getCenterVertically(), composerImpl, 48);
                    int hashCode5 = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap compositionLocalMap5 = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifier5 = ComposedModifierKt.materializeModifier(composerImpl, modifierCompanion);
                    composerImpl.startNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(layout2);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy5);
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocalMap5);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode5)) {
                        NodeUpdater.updateKeyHash(hashCode5, composerImpl, hashCode5, setHash);
                    }
                    NodeUpdater.set(composerImpl, setModifier, modifier5);
                    ActionButton.Text("批量产物", RowWeights.weight(modifierCompanion, 1.0f), 0L, TextUnitKt.getSp(14), FontWeight.Companion.getMedium(), 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 199686, 0, 131028);
                    boolean changed2 = composerImpl.changedInstance(coroutineContextOwner);
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    // Keyed on the scope like the first button's callback, but remembered in its
                    // own slot.
                    if (changed2 || rememberedValue2 == obj6) {
                        rememberedValue2 = new CacheClearTask((byte) 1, coroutineContextOwner, mutableState, mutableState2, mutableState3, mutableState4);
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    ButtonKt.TextButton((Function0) rememberedValue2, null, false, null, null, null, null, LibraryUi.paddingValues(8.0f, 0.0f, 8.0f, 0.0f), null, (Function3) EnhanceQueueSlots.clearBatchContent, composerImpl, 817889280, 382);
                    composerImpl.endNode();
                    String str3 = (String) mutableState4.getValue();
                    long t3 = TextUnitKt.getSp(12);
                    ActionButton.Text(str3, null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(colorRole)), t3, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131058);
                    // Fixed description of the second cache: offline results of batch enhancement,
                    // kept permanently, which must be regenerated by rerunning the batch once
                    // cleared.
                    String str4 = "批量增强的离线成品，永久保留，打开书直接高清；清了要重新跑批量";
                    long t4 = TextUnitKt.getSp(12);
                    ActionButton.Text(str4, null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(colorRole)), t4, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                    // This endNode closes the second inner column and the next one closes the
                    // outer column.
                    composerImpl.endNode();
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composerScope2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                Composer composerImpl2 = composerScope2;
                if (composerImpl2.shouldExecute((intValue2 & 17) != 16 ? true : false, intValue2 & 1)) {
                    // The Card fills the width, and its content lambda is remembered under a fixed
                    // key. The lambda is a fresh variant 0 instance carrying the same scope and
                    // states.
                    CardKt.Card(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1934786636, true, new CacheSettingsContent(this.scope, this.realtimeState, this.batchState, this.realtimeSummary, this.batchSummary, (byte) 0), composerImpl2, 54), composerImpl2, 196614, 30);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    public CacheSettingsContent(CoroutineScope coroutineContextOwner, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, byte b) {
        this.variant = b;
        this.scope = coroutineContextOwner;
        this.realtimeState = mutableState;
        this.batchState = mutableState2;
        this.realtimeSummary = mutableState3;
        this.batchSummary = mutableState4;
    }
}
