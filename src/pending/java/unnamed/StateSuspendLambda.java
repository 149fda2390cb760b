/*
 * Runs a short coroutine body that calls either start() or stop() on the shared FlowValue owner,
 * picked by the variant byte. invoke(scope, continuation) builds a fresh instance through create
 * with the same owner and variant, then runs invokeSuspend on it with Unit, so each call works on
 * its own copy. Variants 0, 3 and 6 start the owner. Variants 1, 2, 4, 5 and any other value stop
 * it.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * One coroutine body shared by eight variants, each of which either starts or stops the owner.
 */
public final class StateSuspendLambda extends SuspendLambda implements ComposeInvoker<Object, Object, Object> {
    /**
     * Fixed at construction. create copies it into each new instance and maps any value outside
     * 0..6 to 7, which takes the default case.
     */
    public final byte variant;
    /**
     * Shared by every copy that create makes, and used here only for start and stop.
     */
    public final FlowValue owner;

    /**
     * Arity 2 matches the receiver and continuation passed to invoke.
     */
    public StateSuspendLambda(FlowValue flowValue, Continuation continuation, byte b) {
        super(2, continuation);
        this.variant = b;
        this.owner = flowValue;
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        FlowValue flowValue = this.owner;
        Unit unit = Unit.INSTANCE;
        // No case has a suspension point, so each one returns Unit directly.
        switch (this.variant) {
            case 0:
                // Rethrows a failed result before touching the owner, so a failure never triggers
                // start or stop.
                ResultKt.throwOnFailure(obj);
                flowValue.start();
                return unit;
            // Cases differ only in which owner method they call.
            case 1:
                ResultKt.throwOnFailure(obj);
                flowValue.stop();
                return unit;
            case 2:
                ResultKt.throwOnFailure(obj);
                flowValue.stop();
                return unit;
            case 3:
                ResultKt.throwOnFailure(obj);
                flowValue.start();
                return unit;
            case 4:
                ResultKt.throwOnFailure(obj);
                flowValue.stop();
                return unit;
            case 5:
                ResultKt.throwOnFailure(obj);
                flowValue.stop();
                return unit;
            case 6:
                ResultKt.throwOnFailure(obj);
                flowValue.start();
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                flowValue.stop();
                return unit;
        }
    }

    @Override // unnamed.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // The byte is widened to int for the switch, and each case rebuilds with the same variant
        // number.
        int i = this.variant;
        FlowValue flowValue = this.owner;
        switch (i) {
            case 0:
                // The receiver obj is ignored, and only the continuation and owner go into the new
                // instance.
                return new StateSuspendLambda(flowValue, continuation, (byte) 0);
            case 1:
                return new StateSuspendLambda(flowValue, continuation, (byte) 1);
            case 2:
                return new StateSuspendLambda(flowValue, continuation, (byte) 2);
            case 3:
                return new StateSuspendLambda(flowValue, continuation, (byte) 3);
            case 4:
                return new StateSuspendLambda(flowValue, continuation, (byte) 4);
            case 5:
                return new StateSuspendLambda(flowValue, continuation, (byte) 5);
            case 6:
                return new StateSuspendLambda(flowValue, continuation, (byte) 6);
            default:
                return new StateSuspendLambda(flowValue, continuation, (byte) 7);
        }
    }

    @Override // unnamed.ComposeInvoker
    public final Object invoke(Object obj, Object obj2) {
        // The scope is cast but only forwarded to create, which ignores it.
        CoroutineScope coroutineContextOwner = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.variant) {
            case 0:
                ((StateSuspendLambda) create(coroutineContextOwner, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((StateSuspendLambda) create(coroutineContextOwner, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((StateSuspendLambda) create(coroutineContextOwner, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((StateSuspendLambda) create(coroutineContextOwner, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((StateSuspendLambda) create(coroutineContextOwner, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((StateSuspendLambda) create(coroutineContextOwner, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                ((StateSuspendLambda) create(coroutineContextOwner, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            // Values outside 0..6 come here, and create turns them into variant 7, which stops the
            // owner.
            default:
                ((StateSuspendLambda) create(coroutineContextOwner, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
