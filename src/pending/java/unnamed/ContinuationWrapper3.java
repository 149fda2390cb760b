/*
 * Resumable frame for the owner's suspending work, holding its result and label between
 * resumptions.
 */
package unnamed;

public final class ContinuationWrapper3 extends InterceptableContinuation {

   public ErrorMessage state;
   public Object result;
   public int label;
   public final ConstrainedMeasurer owner;

   public ContinuationWrapper3(final ConstrainedMeasurer ownerVal, final InterceptableContinuation completionVal) {
      super(completionVal);
      this.owner = ownerVal;
   }

   @Override
   public final Object invokeSuspend(final Object o) {
      result = o;
      // Sets the sign bit of label before re-entering owner.resume with this same frame.
      label |= Integer.MIN_VALUE;
      return owner.resume(this);
   }
}
