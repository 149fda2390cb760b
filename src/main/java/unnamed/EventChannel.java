package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventChannel {
    /**
     * No replay and 16 extra slots, dropping the oldest when full, means producers never wait on
     * a slow collector.
     */
    public final MutableSharedFlow channel = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    public final Object emit(DisposableJob disposableJob, Continuation continuation) {
        Object emit = this.channel.emit(disposableJob, continuation);
        // The suspension marker has to go back unchanged so the coroutine machinery can resume
        // this emit.
        if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return emit;
        }
        return Unit.INSTANCE;
    }

    public final void trySend(DisposableJob disposableJob) {
        // The result of tryEmit is ignored; with drop-oldest overflow an old event is lost instead
        // of the new one.
        this.channel.tryEmit(disposableJob);
    }
}
