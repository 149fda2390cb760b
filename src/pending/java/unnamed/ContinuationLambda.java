/*
 * Runs a one-argument callback as a suspendable body and passes itself as the continuation, with
 * label tracking which step has been reached.
 */
package unnamed;

import io.ktor.utils.io.ByteWriteChannelOperationsKt$NO_CALLBACK$1;

public final class ContinuationLambda extends SuspendLambdaBase {
   public byte label;
   public final Callback $block;

   public ContinuationLambda(ByteWriteChannelOperationsKt$NO_CALLBACK$1 completion, Callback block) {
      super(completion);
      this.$block = block;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      byte state = this.label;
      // Label 1 means the callback suspended and has now resumed: its result is checked for
      // failure and returned, and label moves to 2; any other nonzero label means the body has
      // already finished.
      if (state != 0) {
         if (state == 1) {
            this.label = 2;
            ResultChecks.throwOnFailure(result);
            return result;
         }
         Failures.illegalState("This coroutine had already completed");
         return null;
      }
      this.label = 1;
      ResultChecks.throwOnFailure(result);
      Callback block = this.$block;
      BuildersKt2.checkArity(1, block);
      return block.invoke(this);
   }
}
