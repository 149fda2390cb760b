/*
 * Composes one of several small dialog and panel fragments around a single shared MutableState,
 * chosen by a kind byte that is fixed at construction. invoke receives the Composer and an Integer
 * of change bits. It asks shouldExecute whether to run the block and otherwise skips to the group
 * end. When the block runs, it emits text buttons, a line of text, a clear icon button, a row of
 * two buttons or a pair of tabs. Click handlers are built from the same state plus their own kind
 * byte, as UiActionLambda2 or SrSettingsToggle instances. Most of them are remembered in the
 * composer slot table so that one instance survives recompositions. Every case returns Unit, and a
 * kind with no case throws.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.material3.ButtonKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import androidx.compose.material3.IconButtonKt;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Set;
import androidx.compose.ui.ComposedModifierKt;

/**
 * One instance renders one fragment: the byte picks the fragment, and the state feeds both the
 * displayed content and the callbacks it creates.
 */
public final class UiActionLambda implements ComposeInvoker {
    /**
     * Only the values 9 to 14 and 16 to 19 select a block; any other value, 15 included, reaches
     * the default branch and throws on the first invoke.
     */
    public final byte switchId;
    /**
     * Its value type depends on the kind: case 19 reads it as a List, case 9 as a String, and
     * cases 11 and 16 as a Number, so a state holding another type fails with ClassCastException
     * at the cast.
     */
    public final MutableState state;

    /**
     * Takes the state first and the kind second, the reverse of the field order.
     */
    public UiActionLambda(MutableState mutableState, byte b) {
        this.switchId = b;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte switchId = this.switchId;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // rememberedValue() returns this sentinel when no value has been stored yet, so each "== webDavTransfer"
        // check means create the callback once and store it with updateRememberedValue.
        Object webDavTransfer = ComposerSentinels.EMPTY;
        int i = 1;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (switchId) {
            case 18:
                Composer composerScope18 = (Composer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                // The low two bits of the change word decide skipping. With 2, 2 & 3 is 2, so
                // skip18 becomes 1 and shouldExecute gets false with flag 0, which lets the
                // composer skip. With 3, 3 & 3 is 3, so skip18 is 0 and the block is asked to run
                // with flag 1.
                int skip18 = (intValue18 & 3) == 2 ? 1 : 0;
                int flag18 = intValue18 & 1;
                Composer composerImpl18 = composerScope18;
                if (composerImpl18.shouldExecute(skip18 == 0, flag18)) {
                    Object remembered16 = composerImpl18.rememberedValue();
                    if (remembered16 == webDavTransfer) {
                        remembered16 = new SrSettingsToggle(mutableState, (byte) 15);
                        composerImpl18.updateRememberedValue(remembered16);
                    }
                    // The remembered SrSettingsToggle of kind 15 is the click handler, and
                    // EnhanceQueueSlots.shelfScanCancel supplies the button content.
                    ButtonKt.TextButton((Function0) remembered16, null, false, null, null, null, null, null, null, (Function3) EnhanceQueueSlots.shelfScanCancel, composerImpl18, 805306374, 510);
                } else {
                    // When shouldExecute returns false, the composer keeps what it emitted last
                    // time, which is why every case pairs its block with this call.
                    composerImpl18.skipToGroupEnd();
                }
                return unit;
            case 19:
                Composer composerScope19 = (Composer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                int skip19 = (intValue19 & 3) == 2 ? 1 : 0;
                int flag19 = intValue19 & 1;
                Composer composerImpl19 = composerScope19;
                if (composerImpl19.shouldExecute(skip19 == 0, flag19)) {
                    // Reading the state during composition ties this text to it, so a change in
                    // the list size recomposes the line; joinWithInt receives the size together
                    // with the leading and trailing text.
                    ActionButton.Text(MiscHelpersKt.joinWithInt(((List) mutableState.getValue()).size(), "加入 ", " 本未增强的书"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl19, 0, 0, 131070);
                } else {
                    composerImpl19.skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer composerScope9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                int skip9 = (intValue9 & 3) == 2 ? 1 : 0;
                int flag9 = intValue9 & 1;
                Composer composerImpl9 = composerScope9;
                if (composerImpl9.shouldExecute(skip9 == 0, flag9)) {
                    // The button appears only when the string is non-empty; both branches open a
                    // group under a different key and share the endReplaceGroup below, so the group
                    // start and end always pair up.
                    if (((String) mutableState.getValue()).length() > 0) {
                        composerImpl9.startReplaceGroup(-1946980226);
                        Object remembered6 = composerImpl9.rememberedValue();
                        if (remembered6 == webDavTransfer) {
                            remembered6 = new UiActionLambda2(mutableState, (byte) 13);
                            composerImpl9.updateRememberedValue(remembered6);
                        }
                        // Clicking runs the remembered UiActionLambda2 of kind 13, built over the
                        // same state, and ScrollHelper.clearFieldIcon is the button content.
                        IconButtonKt.IconButton((Function0) remembered6, null, false, null, null, ScrollHelper.clearFieldIcon, composerImpl9, 196614, 30);
                    } else {
                        composerImpl9.startReplaceGroup(-1946901424);
                    }
                    composerImpl9.endReplaceGroup();
                } else {
                    composerImpl9.skipToGroupEnd();
                }
                return unit;
            case 10:
                Composer composerScope10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                int skip10 = (intValue10 & 3) == 2 ? 1 : 0;
                int flag10 = intValue10 & 1;
                Composer composerImpl10 = composerScope10;
                if (composerImpl10.shouldExecute(skip10 == 0, flag10)) {
                    Object remembered7 = composerImpl10.rememberedValue();
                    if (remembered7 == webDavTransfer) {
                        remembered7 = new UiActionLambda2(mutableState, (byte) 22);
                        composerImpl10.updateRememberedValue(remembered7);
                    }
                    // Kind 22 of UiActionLambda2 handles the click for the gotIt label.
                    ButtonKt.TextButton((Function0) remembered7, null, false, null, null, null, null, null, null, UiActionLabels.gotIt, composerImpl10, 805306374, 510);
                } else {
                    composerImpl10.skipToGroupEnd();
                }
                return unit;
            case 11:
                Composer composerScope11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                int skip11 = (intValue11 & 3) == 2 ? 1 : 0;
                int flag11 = intValue11 & 1;
                Composer composerImpl11 = composerScope11;
                if (composerImpl11.shouldExecute(skip11 == 0, flag11)) {
                    // The state is read as a Number and truncated to int by intValue, and no count
                    // is filtered out: 0 is passed to joinWithInt like any other value.
                    ActionButton.Text(MiscHelpersKt.joinWithInt(((Number) mutableState.getValue()).intValue(), "已移除 ", " 本本地文件不存在的书籍及其下载任务。"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl11, 0, 0, 131070);
                } else {
                    composerImpl11.skipToGroupEnd();
                }
                return unit;
            case 12:
                Composer composerScope12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                int skip12 = (intValue12 & 3) == 2 ? 1 : 0;
                int flag12 = intValue12 & 1;
                Composer composerImpl12 = composerScope12;
                if (composerImpl12.shouldExecute(skip12 == 0, flag12)) {
                    Object remembered8 = composerImpl12.rememberedValue();
                    if (remembered8 == webDavTransfer) {
                        remembered8 = new UiActionLambda2(mutableState, (byte) 20);
                        composerImpl12.updateRememberedValue(remembered8);
                    }
                    // Same shape as case 10, with kind 20 behind the close label.
                    ButtonKt.TextButton((Function0) remembered8, null, false, null, null, null, null, null, null, UiActionLabels.close, composerImpl12, 805306374, 510);
                } else {
                    composerImpl12.skipToGroupEnd();
                }
                return unit;
            case 13:
                Composer composerScope13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                int skip13 = (intValue13 & 3) == 2 ? 1 : 0;
                int flag13 = intValue13 & 1;
                Composer composerImpl13 = composerScope13;
                if (composerImpl13.shouldExecute(skip13 == 0, flag13)) {
                    // Case 13 builds a layout node by hand: it takes the row policy, the key hash,
                    // local map and modifier first, then either creates the node (getInserting() true) or
                    // reuses it, then writes each value in turn.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(LibraryUi.spacedBy(8.0f), Alignment.Companion.getTop(), composerImpl13, 6);
                    // These three values are read before startReusableNode, in this order, and are
                    // written to the node once it exists.
                    int hashCode = composerImpl13.getCompoundKeyHash();
                    CompositionLocalMap localMap = composerImpl13.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl13, modifierCompanion);
                    ComposeUiNode.Companion.getClass();
                    Function0 settingsPreference = ComposeUiNode.Companion.getConstructor();
                    // Must be matched by endNode further down; between the two calls, the node is
                    // either freshly created from the ComposeUiNode constructor or reused.
                    composerImpl13.startReusableNode();
                    if (composerImpl13.getInserting()) {
                        composerImpl13.createNode(settingsPreference);
                    } else {
                        composerImpl13.useNode();
                    }
                    NodeUpdater.set(composerImpl13, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                    NodeUpdater.set(composerImpl13, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                    Function2 composeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only for a new node or when the stored value differs
                    // from hashCode, so a reused node whose stored hash matches skips the write.
                    // Slot reads are positional, so adding or removing a rememberedValue call in
                    // this sequence changes which slot each later read sees.
                    if (composerImpl13.getInserting() || !Intrinsics.areEqual(composerImpl13.rememberedValue(), hashCode)) {
                        NodeUpdater.updateKeyHash(hashCode, composerImpl13, hashCode, composeKey);
                    }
                    // The modifier is written after the key hash, as the last node property before
                    // the children.
                    NodeUpdater.set(composerImpl13, ComposeUiNode.Companion.getSetModifier(), materialized);
                    Object remembered9 = composerImpl13.rememberedValue();
                    if (remembered9 == webDavTransfer) {
                        // Kind 23 backs the deleteFilesAndTasks button and kind 24 the tasksOnly
                        // button; each has its own slot, and the slots are read in the order the
                        // buttons appear.
                        remembered9 = new UiActionLambda2(mutableState, (byte) 23);
                        composerImpl13.updateRememberedValue(remembered9);
                    }
                    // Two buttons are placed inside the node, each with its own remembered
                    // callback, and endNode() then closes the node opened by startReusableNode().
                    ButtonKt.TextButton((Function0) remembered9, null, false, null, null, null, null, null, null, UiActionLabels.deleteFilesAndTasks, composerImpl13, 805306374, 510);
                    Object remembered10 = composerImpl13.rememberedValue();
                    if (remembered10 == webDavTransfer) {
                        remembered10 = new UiActionLambda2(mutableState, (byte) 24);
                        composerImpl13.updateRememberedValue(remembered10);
                    }
                    ButtonKt.TextButton((Function0) remembered10, null, false, null, null, null, null, null, null, UiActionLabels.tasksOnly, composerImpl13, 805306374, 510);
                    composerImpl13.endNode();
                } else {
                    composerImpl13.skipToGroupEnd();
                }
                return unit;
            case 14:
                Composer composerScope14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                int skip14 = (intValue14 & 3) == 2 ? 1 : 0;
                int flag14 = intValue14 & 1;
                Composer composerImpl14 = composerScope14;
                if (composerImpl14.shouldExecute(skip14 == 0, flag14)) {
                    Object remembered11 = composerImpl14.rememberedValue();
                    if (remembered11 == webDavTransfer) {
                        // Kind 21 handles the cancel label.
                        remembered11 = new UiActionLambda2(mutableState, (byte) 21);
                        composerImpl14.updateRememberedValue(remembered11);
                    }
                    ButtonKt.TextButton((Function0) remembered11, null, false, null, null, null, null, null, null, UiActionLabels.cancel, composerImpl14, 805306374, 510);
                } else {
                    composerImpl14.skipToGroupEnd();
                }
                return unit;
            case 17:
                Composer composerScope17 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                int skip17 = (intValue17 & 3) == 2 ? 1 : 0;
                int flag17 = intValue17 & 1;
                Composer composerImpl17 = composerScope17;
                if (composerImpl17.shouldExecute(skip17 == 0, flag17)) {
                    Object remembered15 = composerImpl17.rememberedValue();
                    if (remembered15 == webDavTransfer) {
                        // Here the handler is a SrSettingsToggle of kind 14 rather than a
                        // UiActionLambda2, placed behind the close label.
                        remembered15 = new SrSettingsToggle(mutableState, (byte) 14);
                        composerImpl17.updateRememberedValue(remembered15);
                    }
                    ButtonKt.TextButton((Function0) remembered15, null, false, null, null, null, null, null, null, UiActionLabels.close, composerImpl17, 805306374, 510);
                } else {
                    composerImpl17.skipToGroupEnd();
                }
                return unit;
            case 16: {
                // The enhancement panel's tabs: 本次阅读 (0) and 离线增强 (1).
                Composer composer16 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                // (intValue16 & 3) != 2 is the same test that the other cases spell as skip == 0.
                if (composer16.shouldExecute((intValue16 & 3) != 2, intValue16 & 1)) {
                    // Tab 0 is selected when the state equals 0 and tab 1 when it equals 1. For a
                    // state of 1, the first call gets false and the second gets true, and any
                    // other value selects neither tab. The handlers of kinds 10 and 13 are created
                    // anew each time the block runs instead of being remembered.
                    PanelTabs.tab(((Number) mutableState.getValue()).intValue() == 0, new SrSettingsToggle(mutableState, (byte) 10), "本次阅读", composer16);
                    PanelTabs.tab(((Number) mutableState.getValue()).intValue() == 1, new SrSettingsToggle(mutableState, (byte) 13), "离线增强", composer16);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            }
            default:
                // Reached for any kind without a block; the message includes the byte, so a kind
                // of 15 reports 15.
                throw new IllegalStateException("UiActionLambda kind " + switchId + " has no block");
        }
    }
}
