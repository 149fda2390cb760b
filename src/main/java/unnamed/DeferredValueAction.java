/*
 * Builds a no-argument action that starts deleting a saved server connection and records that
 * connection's id in a Compose state. Case 0 treats the holder as a Komga connection and deletes
 * it through DeleteConnectionAction with its store; any other classId treats it as an OPDS
 * connection and calls deleteConnection with its store. In both, the delete runs in a coroutine
 * launched on the given scope.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class DeferredValueAction implements Function0 {
    public final byte classId;
    public final MutableState setter;
    public final Object valueHolder;
    public final Object source;
    public final CoroutineScope scope;

    /**
     * The holder and source are cast inside each branch, so callers must pair a connection with
     * the store type that matches the classId.
     */
    public DeferredValueAction(CoroutineScope coroutineScope, Object obj, Object obj2, MutableState mutableState, byte b) {
        this.classId = b;
        this.scope = coroutineScope;
        this.valueHolder = obj;
        this.source = obj2;
        this.setter = mutableState;
    }

    @Override
    public final Object invoke() {
        byte b = this.classId;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.setter;
        Object obj = this.valueHolder;
        Object obj2 = this.source;
        CoroutineScope coroutineScope = this.scope;
        switch (b) {
            case 0:
                KomgaConnection komgaConnection = (KomgaConnection) obj;
                // The launch is not awaited, so the id is set before the delete finishes.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteConnectionAction((byte) 0, komgaConnection, (KomgaConnectionStore) obj2));
                mutableState.setValue(komgaConnection.id);
                return unit;
            default:
                OpdsConnection opdsConnection = (OpdsConnection) obj;
                OpdsConnectionStore store = (OpdsConnectionStore) obj2;
                // The lambda ignores its own scope argument and returns what deleteConnection
                // returns, so that call can suspend through the given continuation.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (launchScope, continuation) -> ConnectionDeleterKt.deleteConnection(store, opdsConnection, continuation));
                mutableState.setValue(opdsConnection.id);
                return unit;
        }
    }
}
