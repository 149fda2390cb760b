/*
 * Continuation for Holder2.execute. On resume it stores the result, sets the sign bit of labelBits
 * and calls execute again with itself, so execution continues from the saved state.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation7 extends ContinuationImpl {
   public final Holder2 owner;
   public Object result;
   public CollectorState collector;
   public int labelBits;
   public int index;

   public SuspendContinuation7(Holder2 owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.execute(0, null, this);
   }
}
