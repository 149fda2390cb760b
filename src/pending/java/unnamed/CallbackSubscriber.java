/*
 * Modifier node that adds semantics by handing each semantics receiver to a stored callback, so
 * the caller decides which properties are set.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

final public class CallbackSubscriber extends ModifierNode implements SemanticsNode {
    public CallbackSubscriber(Function1 callback) {
        super();
        this.callback = callback;
    }

    public final Function1 callback;

    @Override
    public final void z0(SemanticsPropertyReceiver semanticsPropertyReceiver) {
        this.callback.invoke(semanticsPropertyReceiver);
    }
}
