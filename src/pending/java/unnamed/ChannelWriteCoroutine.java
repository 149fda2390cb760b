/*
 * Runs a one-argument suspending block as a two-step coroutine state machine. On first entry label
 * goes from 0 to 1, a failed result is rethrown, and the block is invoked with this continuation.
 * On resumption label becomes 2 and the result is returned after the same failure check. Any later
 * entry raises an illegal-state error.
 */
package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;

import kotlin.jvm.functions.Function1;

import io.ktor.utils.io.ByteWriteChannelOperationsKt$NO_CALLBACK$1;

public final class ChannelWriteCoroutine extends InterceptableContinuation {
    public final Function1 block;
    public byte label;

    public ChannelWriteCoroutine(ByteWriteChannelOperationsKt$NO_CALLBACK$1 callback, ElementContext elementContext, Function1 function1) {
        super(callback, elementContext);
        this.block = function1;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte coroutine_suspended = this.label;
        if (coroutine_suspended != 0) {
            if (coroutine_suspended != 1) {
                TransferCurve.throwIllegalState("This coroutine had already completed");
                return null;
            }
            this.label = (byte) 2;
            ResultKt.throwOnFailure(result);
            return result;
        }
        this.label = (byte) 1;
        ResultKt.throwOnFailure(result);
        Function1 function1 = this.block;
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(1, function1);
        return function1.invoke(this);
    }
}
