/*
 * Dismiss handler with two kinds that differ only in the PendingValueTask kind they launch: 2 for
 * kind 0 and 3 otherwise. Each call hands any non-null value in resultState to a coroutine on
 * scope. It then calls onDismiss if isShowing is true, and finally sets isShowing to false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ResetOnDismissLambda extends Lambda implements Function0 {

    public final MutableState isShowing;
    public final CoroutineScope scope;
    public final MutableState resultState;
    public final Function0 onDismiss;
    public final byte kind;

    public ResetOnDismissLambda(
            final Function0 onDismiss,
            final MutableState resultState,
            final CoroutineScope scope,
            final MutableState isShowing,
            final byte type) {
        super(0);
        this.kind = type;
        this.onDismiss = onDismiss;
        this.resultState = resultState;
        this.scope = scope;
        this.isShowing = isShowing;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    final Logger3Value value = (Logger3Value) this.resultState.getValue();
                    if (value != null) {
                        // launch returns without waiting, so onDismiss can run before the task
                        // finishes. A null value starts no task.
                        BuildersKt.launch$default(this.scope, null, null, new PendingValueTask(value, null, (byte) 2), 3, null);
                    }

                    // isShowing is read before it is cleared, so repeated calls invoke onDismiss
                    // only once: the second call sees false and skips it.
                    final boolean showing = ((Boolean) this.isShowing.getValue()).booleanValue();
                    if (showing) {
                        this.onDismiss.invoke();
                    }

                    // Cleared even when it was already false or no value was pending.
                    this.isShowing.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            default:
                {
                    final Logger3Value value = (Logger3Value) this.resultState.getValue();
                    if (value != null) {
                        // Same flow as kind 0, launching the task with kind 3.
                        BuildersKt.launch$default(this.scope, null, null, new PendingValueTask(value, null, (byte) 3), 3, null);
                    }

                    final boolean showing = ((Boolean) this.isShowing.getValue()).booleanValue();
                    if (showing) {
                        this.onDismiss.invoke();
                    }

                    this.isShowing.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
        }
    }
}
