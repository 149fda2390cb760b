/*
 * Adapts a list of items to the Modifier3 interface. Item count and content type come from the
 * ActionQueue. A key comes from the StateHolderBinding, or from the queue when the binding has
 * none. Each item is rendered inside a Compose restart group that can skip work when none of its
 * inputs changed. Equality and hashing depend only on the queue.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScope;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

public final class ScrollHandler implements Modifier3 {
    public final ScrollRestorer restorer;
    public final ActionQueue queue;
    public final FlowBuilder flowBuilder;
    public final StateHolderBinding binding;

    public ScrollHandler(ScrollRestorer scrollRestorer, ActionQueue actionQueue, FlowBuilder flowBuilder, StateHolderBinding stateHolderBinding) {
        this.restorer = scrollRestorer;
        this.queue = actionQueue;
        this.flowBuilder = flowBuilder;
        this.binding = stateHolderBinding;
    }

    @Override // unnamed.Modifier3
    public final int getItemCount() {
        return this.queue.getItems().count;
    }

    @Override // unnamed.Modifier3
    public final void renderItem(final int i, final Object obj, Composer composerScope, final int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composerScope;
        composerImpl.startGroup(-462424778);
        // Builds change flags for the three inputs: 4 or 2 for the index, 32 or 16 for the item,
        // 256 or 128 for this handler. The larger value of each pair means that input changed.
        int i3 = (composerImpl.changed(i) ? 4 : 2) | i2 | (composerImpl.changed(obj) ? 32 : 16);
        int i4 = i3 | (composerImpl.changedInstance(this) ? 256 : 128);
        // When all three inputs report unchanged (2 + 16 + 128 = 146 under mask 147) and bit 0 of
        // the flags is clear, the content is skipped and the group's previous output is kept.
        if (composerImpl.shouldExecute(i4 & 1, (i4 & 147) != 146)) {
            ItemContainer.render(obj, i, this.restorer.state, ObjectsUtil.composableLambda(-824725566, new ScrollItemContent(this, i, (byte) 1), composerImpl), composerImpl, (i4 >> 3) & 14 | 3072 | ((i3 << 3) & 112));
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // The restart block lets Compose re-run renderItem on its own later with the same
            // index, item and flags.
            recomposeScopeEndRestartGroup.updateBlock = new PolyNavEntry$Content$1(this, i, obj, i2, (byte) 6);
        }
    }

    @Override // unnamed.Modifier3
    public final Object getKey(int i) {
        Object state = this.binding.getState(i);
        // The binding's state is preferred. Only a null result falls back to the queue, so a
        // binding state that is present always wins.
        return state == null ? this.queue.getFallback(i) : state;
    }

    @Override // unnamed.Modifier3
    public final Object getContentType(int i) {
        return this.queue.getKey(i);
    }

    @Override // unnamed.Modifier3
    public final int getIndex(Object obj) {
        return this.binding.getIndex(obj);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the queue is compared: two handlers sharing a queue are equal even if their
        // restorer or binding differ. hashCode matches this.
        return (obj instanceof ScrollHandler) && Intrinsics.areEqual(this.queue, ((ScrollHandler) obj).queue);
    }

    public final int hashCode() {
        return this.queue.hashCode();
    }
}
