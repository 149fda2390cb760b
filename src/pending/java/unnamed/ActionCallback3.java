/*
 * Acts as a one-argument callback on a LayoutNode, with kind choosing the action. Kind 0 stores a
 * Boolean into the node's enabled state. Kind 1 handles a Selection: if the item id changed it
 * resets the paging direction and clears one flag, then resets two packed values, notifies the
 * selection listener and invalidates the node's update scope. Kinds 2 and above pass an
 * EventWrapper's event to the node's event handler.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionCallback3 implements Function1 {
    public final byte kind;
    public final LayoutNode node;

    public ActionCallback3(LayoutNode layoutNode, byte kind) {
        this.kind = kind;
        this.node = layoutNode;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        LayoutNode layoutNode = this.node;
        switch (kind) {
            case 0: {
                Boolean bool = (Boolean) obj;
                // Unboxing first makes a null argument fail here with NullPointerException instead
                // of being stored.
                bool.booleanValue();
                layoutNode.enabledState.setValue(bool);
                return unit;
            }
            case 1: {
                MutableState2 mutableState2 = layoutNode.primaryState;
                Selection selection = (Selection) obj;
                String selectedId = selection.item.id;
                ItemInfo currentItem = layoutNode.currentItem;
                // The comparison is null-safe: with no current item the selected id is compared
                // against null, so any non-null id counts as a change.
                if (!Intrinsics.areEqual(selectedId, currentItem != null ? currentItem.id : null)) {
                    PageDirection direction = PageDirection.None;
                    layoutNode.directionState.setValue(direction);
                    // Only one flag is cleared, the primary one if it is set and otherwise the
                    // secondary one.
                    if (((Boolean) mutableState2.getValue()).booleanValue()) {
                        mutableState2.setValue(Boolean.FALSE);
                    } else {
                        layoutNode.secondaryState.setValue(Boolean.FALSE);
                    }
                }
                // Both values are reset on every selection, even when the item did not change.
                long resetValue = PackedValues.DEFAULT;
                layoutNode.updatePrimary(resetValue);
                layoutNode.updateSecondary(resetValue);
                layoutNode.selectionListener.invoke(selection);
                ScopeUpdateScope scopeUpdateScope = layoutNode.updateScope;
                DrawModifier drawModifier = scopeUpdateScope.owner;
                if (drawModifier != null) {
                    drawModifier.invalidate(scopeUpdateScope, null);
                }
                return unit;
            }
            // Kind 2 discards the handler's result and returns Unit; any other kind returns the
            // handler's result itself.
            case 2:
                layoutNode.eventHandler.handle(((EventWrapper) obj).event);
                return unit;
            default:
                return layoutNode.eventHandler.handle(((EventWrapper) obj).event);
        }
    }
}
