/*
 * Keeps one item's id, title, two state suppliers and subtitle from construction and, on each
 * invoke, passes them with the given Composer to DebugFlags.show, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Captures item fields and forwards them to a composable on every call.
 */
public final class ServiceCallLambda implements ComposeInvoker {
    public final long itemId;
    public final String title;
    public final Function0 primaryState;
    public final Function0 secondaryState;
    public final String subtitle;

    /**
     * The last constructor argument is accepted but never stored.
     */
    public ServiceCallLambda(long sessionId, String title, Function0 stateObject, Function0 tagCode, String entityId, int additionalParams) {
        this.itemId = sessionId;
        this.title = title;
        this.primaryState = stateObject;
        this.secondaryState = tagCode;
        this.subtitle = entityId;
    }

    @Override
    public Object invoke(Object composer, Object v) {
        Composer recycler = (Composer) composer;
        ((Integer) v).getClass();
        // The changed-flags value comes from a constant, not from v, so the integer argument is
        // only cast and never used; a non-Integer v throws ClassCastException before this call.
        DebugFlags.show(this.itemId, this.title, this.primaryState, this.secondaryState, this.subtitle, recycler, RecomposeScopeImplKt.updateChangedFlags(3457));
        return Unit.INSTANCE;
    }
}
