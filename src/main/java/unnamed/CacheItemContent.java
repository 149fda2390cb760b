/*
 * Draws one row of a lazy list for the string at the given index, with the string, a delete button
 * and then a divider. The lazy list passes in the item scope, the index, the composer and the
 * change flags. The row's delete callback is built from that string and the shared selection
 * state, so pressing it acts on that entry through the state. Only variant 0 composes anything;
 * any other variant returns Unit at once.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;

import com.dorvatix.data.Folder;

import java.util.List;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SizeKt;

public final class CacheItemContent implements ComposeFunction4 {
    public final byte variant;
    public final List items;
    public final MutableState selection;

    /**
     * The variant picks the branch in invoke. The list and the selection state are held by
     * reference, so every row built from this instance sees the same list and state.
     */
    public CacheItemContent(List list, MutableState mutableState, byte b) {
        this.variant = b;
        this.items = list;
        this.selection = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        byte b = this.variant;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        List list = this.items;
        MutableState state = this.selection;
        switch (b) {
            case 0: {
                LazyItemScope flowBuilder = (LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composerScope = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // Bits in mask 6 describe the item scope. If the caller left them at zero, the
                // composer is asked and 4 (changed) or 2 (unchanged) is recorded.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composerScope.changed(flowBuilder) ? 4 : 2;
                }
                // Mask 48 does the same for the index: 32 when it changed, 16 when it did not.
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composerScope.changed(intValue) ? 32 : 16;
                }
                Composer composerImpl2 = composerScope;
                // The body may be skipped only when the masked flags equal 146, meaning bits 2, 16
                // and 128 are set and bit 0 is clear; bit 0 is passed on as the force flag. For
                // example, 146 lets the composer skip, while 162 (the index changed, so bit 16 is
                // clear) runs the body.
                if (composerImpl2.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
                    // The index must lie inside the list, or get throws.
                    String str = (String) list.get(intValue);
                    composerImpl2.startReplaceGroup(-579939666);
                    // Full-width row padded by 16 and 10, with children 8 apart and centred
                    // vertically.
                    Modifier paddedModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 16.0f, 10.0f);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(LibraryUi.spacedBy(8.0F), Alignment.Companion.getCenterVertically(), composerImpl2, 54);
                    int hashCode = composerImpl2.getCompoundKeyHash();
                    CompositionLocalMap compositionLocalMap = composerImpl2.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composerImpl2, paddedModifier);
                    Function0 layout2 = ComposeUiNode.Companion.getConstructor();
                    // Node setup runs in a fixed order: start the node, create it on first
                    // composition or reuse the existing one, then set the measure policy, the
                    // locals, the key hash and the modifier. The endNode below must pair with this
                    // start.
                    composerImpl2.startReusableNode();
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(layout2);
                    } else {
                        composerImpl2.useNode();
                    }
                    NodeUpdater.set(composerImpl2, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                    NodeUpdater.set(composerImpl2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocalMap);
                    Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on insertion or when it differs from the
                    // remembered one.
                    if (composerImpl2.getInserting() || !Intrinsics.areEqual(composerImpl2.rememberedValue(), hashCode)) {
                        NodeUpdater.updateKeyHash(hashCode, composerImpl2, hashCode, setHash);
                    }
                    NodeUpdater.set(composerImpl2, ComposeUiNode.Companion.getSetModifier(), modifier);
                    // Weight 1 with fill lets the 15 sp text take all the width the delete button
                    // leaves.
                    ActionButton.Text(str, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), 0L, TextUnitKt.getSp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl2, 3072, 0, 131060);
                    // The callback is rebuilt only when the string changes or nothing has been
                    // remembered yet. A row that shows a new string therefore gets a callback
                    // bound to that string.
                    boolean changed = composerImpl2.changed(str);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new SettingsTask((byte) 3, str, state, false);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    IconButtonKt.IconButton((ActionCallback) rememberedValue, null, false, null, null, PasswordDialogs.deleteIcon, composerImpl2, 196608, 30);
                    composerImpl2.endNode();
                    // The divider is emitted after endNode, so it sits below the row rather than
                    // inside it.
                    SpacerDividerKt.SpacerDivider(null, 0.0F, 0L, 7, composerImpl2, 0);
                    composerImpl2.endReplaceGroup();
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            }
        }
        return unit;
    }
}
