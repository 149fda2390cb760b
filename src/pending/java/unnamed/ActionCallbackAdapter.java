/*
 * Cancels a held coroutine scope when the back or cancel callback fires, and does nothing on
 * detach.
 */
package unnamed;

import kotlin.io.CloseableKt;

import kotlinx.coroutines.CoroutineScope;

public final class ActionCallbackAdapter implements ScopeLifecycleObserver {
    public final CoroutineScope scope;

    public ActionCallbackAdapter(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override // unnamed.ScopeLifecycleObserver
    public final void onBack() {
        CoroutineScope scope = this.scope;
        // A CancellableScope is cancelled through its own method; any other scope is cancelled
        // with a new ScopeCancellation built with id 1.
        if (scope instanceof CancellableScope) {
            ((CancellableScope) scope).cancel();
        } else {
            CloseableKt.cancel(scope, new ScopeCancellation((byte) 1));
        }
    }

    @Override // unnamed.ScopeLifecycleObserver
    public final void onCancel() {
        CoroutineScope scope = this.scope;
        if (scope instanceof CancellableScope) {
            ((CancellableScope) scope).cancel();
        } else {
            CloseableKt.cancel(scope, new ScopeCancellation((byte) 1));
        }
    }

    /**
     * Detach leaves the scope running.
     */
    @Override // unnamed.ScopeLifecycleObserver
    public final void onDetach() {
    }
}
