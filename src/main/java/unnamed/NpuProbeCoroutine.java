/*
 * Two-parameter coroutine body that runs the transport probe for a captured Android context and
 * returns the probe's result. invoke builds a fresh instance through create and starts it with
 * Unit. create copies only the context, so each run begins from a new instance.
 */
package unnamed;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import android.content.Context;

import com.dorvatix.sr.NpuTransportProbe;

public final class NpuProbeCoroutine extends SuspendLambda implements ComposeInvoker<Object, Object, Object> {
    public final Context $context;

    public NpuProbeCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NpuProbeCoroutine(this.$context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows any failure carried in the resume value before the probe runs, so an error
        // passed in by the caller is not lost.
        kotlin.ResultKt.throwOnFailure(obj);
        return NpuTransportProbe.INSTANCE.run(this.$context);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NpuProbeCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
