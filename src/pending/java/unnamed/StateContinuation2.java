/*
 * Continuation for ComparatorFactory.awaitResult with fields for a message and a request. On
 * resume it records the result, sets label's top bit, and calls awaitResult again with null
 * arguments and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation2 extends ContinuationImpl {
   public ErrorMessage message;
   public StateRequest request;
   public Object result;
   public int label;

   public StateContinuation2(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ComparatorFactory.awaitResult((StateRequest) null, (ErrorMessage) null, this);
   }
}
