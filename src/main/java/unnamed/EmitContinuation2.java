/*
 * Holds the resume state of a suspended DistinctUntilChangedCollector.emit call. On resumption it
 * saves the result, sets the sign bit of flags so emit sees a resumed call, and re-enters emit
 * with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation2 extends ContinuationImpl {
   public Object result;
   public int flags;
   public final DistinctUntilChangedCollector flow;

   public EmitContinuation2(DistinctUntilChangedCollector flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= Integer.MIN_VALUE;
      return this.flow.emit(null, this);
   }
}
