/*
 * Callback that starts a server search only when none is running. If the loading state is false
 * and the enabled flag is set, it marks loading, clears the error state and launches
 * ServerSearchCoroutine in the captured scope. That coroutine receives the connection, the seven
 * result states, the error state and the loading state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchOnceAction implements ActionCallback {
    public final boolean enabled;
    public final CoroutineScope scope;
    public final MutableState loading;
    public final MutableState error;
    public final KomgaConnection connection;
    public final MutableState firstResultState;
    public final MutableState secondResultState;
    public final MutableState thirdResultState;
    public final MutableState fourthResultState;
    public final MutableState fifthResultState;
    public final MutableState sixthResultState;
    public final MutableState seventhResultState;

    /**
     * Parameter order differs from field order. The first two states become loading and error, and
     * the next seven become the result states in order. The trailing boolean is enabled.
     */
    public LaunchOnceAction(CoroutineScope coroutineContextOwner, KomgaConnection komgaConnection, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, boolean z) {
        this.enabled = z;
        this.scope = coroutineContextOwner;
        this.loading = mutableState;
        this.error = mutableState2;
        this.connection = komgaConnection;
        this.firstResultState = mutableState3;
        this.secondResultState = mutableState4;
        this.thirdResultState = mutableState5;
        this.fourthResultState = mutableState6;
        this.fifthResultState = mutableState7;
        this.sixthResultState = mutableState8;
        this.seventhResultState = mutableState9;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.loading;
        // Only start a search when none is running and searching is enabled.
        if (!((Boolean) mutableState.getValue()).booleanValue() && this.enabled) {
            // Loading is set before the launch, so a second invoke that arrives before the
            // coroutine starts already sees true and does nothing.
            mutableState.setValue(Boolean.TRUE);
            MutableState mutableState2 = this.error;
            mutableState2.setValue(null);
            // EmptyCoroutineContext adds nothing to the scope's context, and
            // CoroutineStart.DEFAULT schedules the coroutine right away. invoke returns without
            // waiting for it.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServerSearchCoroutine(this.connection, this.firstResultState, this.secondResultState, this.thirdResultState, this.fourthResultState, this.fifthResultState, this.sixthResultState, this.seventhResultState, mutableState2, mutableState));
        }
        return Unit.INSTANCE;
    }
}
