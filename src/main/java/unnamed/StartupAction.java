/*
 * Click handler that starts saving a server connection at most once at a time. The first
 * constructor sets kind 0 for a Komga form and the second sets kind 1 for an OPDS form. The invoke
 * method acts only when enabled is true and busy holds false. It sets busy to true and then
 * launches a coroutine in the given scope that receives every state, including busy. The OPDS path
 * also clears the status and message states before launching.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;

public final class StartupAction implements ActionCallback {
    /**
     * Fixed by the constructor used: 0 for the Komga form, 1 for the OPDS form.
     */
    public final byte kind;
    public final boolean enabled;
    public final CoroutineScope scope;
    /**
     * Holds a Boolean; while it is true, further invocations do nothing.
     */
    public final MutableState busy;
    public final MutableState statusState;
    public final MutableState messageState;
    /**
     * An Android Context for kind 0 and an OpdsConnection for kind 1; invoke casts it to match.
     */
    public final Object context;
    public final MutableState firstInput;
    public final MutableState secondInput;
    public final MutableState thirdInput;
    public final MutableState fourthInput;
    public final MutableState fifthInput;
    /**
     * For kind 0, arg1 to arg3 are the callback, the connection and the store; for kind 1 they are
     * three more MutableStates.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public StartupAction(CoroutineScope coroutineScope, ActionCallback actionCallback, KomgaConnection komgaConnection, KomgaConnectionStore komgaConnectionStore, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, Context context, boolean z) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.busy = mutableState;
        this.context = context;
        this.arg1 = actionCallback;
        this.arg2 = komgaConnection;
        this.arg3 = komgaConnectionStore;
        this.statusState = mutableState2;
        this.messageState = mutableState3;
        this.firstInput = mutableState4;
        this.secondInput = mutableState5;
        this.thirdInput = mutableState6;
        this.fourthInput = mutableState7;
        this.fifthInput = mutableState8;
        this.enabled = z;
    }

    public StartupAction(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, OpdsConnection opdsConnection, boolean z) {
        this.kind = 1;
        this.scope = coroutineScope;
        this.busy = mutableState;
        this.statusState = mutableState2;
        this.messageState = mutableState3;
        this.firstInput = mutableState4;
        this.secondInput = mutableState5;
        this.thirdInput = mutableState6;
        this.fourthInput = mutableState7;
        this.fifthInput = mutableState8;
        this.context = opdsConnection;
        this.arg1 = mutableState9;
        this.arg2 = mutableState10;
        this.arg3 = mutableState11;
        this.enabled = z;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        if (this.kind != 0) {
            // Both checks must pass: the form must be enabled and no save may already be running.
            if (!((Boolean) this.busy.getValue()).booleanValue() && this.enabled) {
                // busy is set before launching, so a second invoke that arrives before the
                // coroutine runs sees true and returns.
                this.busy.setValue(true);
                // Clears the previous result so old status and message text are not shown during
                // the new attempt.
                this.statusState.setValue(null);
                this.messageState.setValue(null);
                // The task gets busy as well as the other states.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new SaveConnectionTask((OpdsConnection) this.context, this.firstInput, this.secondInput, this.thirdInput, this.fourthInput, this.fifthInput, (MutableState) this.arg1, (MutableState) this.arg2, (MutableState) this.arg3, this.statusState, this.messageState, this.busy, null));
            }
            return Unit.INSTANCE;
        }
        // The Object fields are copied into locals so the lambda below captures them and casts
        // them when it runs.
        Object obj = this.arg3;
        Object obj2 = this.arg2;
        Object obj3 = this.arg1;
        Object obj4 = this.context;
        if (this.enabled) {
            MutableState mutableState = this.busy;
            if (!((Boolean) mutableState.getValue()).booleanValue()) {
                mutableState.setValue(true);
                // A new LaunchBlock of kind 1 is built inside the coroutine body; unlike the OPDS
                // path, status and message are not cleared first.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (launchScope, continuation) -> new LaunchBlock((byte) 1, (Context) obj4, (ActionCallback) obj3, (KomgaConnection) obj2, (KomgaConnectionStore) obj, this.statusState, this.messageState, this.firstInput, this.secondInput, this.thirdInput, this.fourthInput, this.fifthInput, this.busy).run((Continuation) continuation));
                unit = Unit.INSTANCE;
                return unit;
            }
        }
        // Reached when disabled or already busy; nothing is launched.
        unit = Unit.INSTANCE;
        return unit;
    }
}
