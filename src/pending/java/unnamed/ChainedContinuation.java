/*
 * Suspend-state holder for owner.process: on resume it stores the result, sets label's sign bit to
 * mark a resumption, and re-enters process with placeholder arguments and itself.
 */
package unnamed;

public final class ChainedContinuation extends InterceptableContinuation {
   public Object result;
   public int label;
   public final ChainOwner owner;

   public ChainedContinuation(ChainOwner owner, InterceptableContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.process(null, 0.0F, 0.0F, null, this);
   }
}
