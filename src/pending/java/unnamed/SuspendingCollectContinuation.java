/*
 * Carries the state of a suspended CacheCleaner.clean call. On resumption it saves the result,
 * sets the sign bit of label to mark the call as resumed, and re-enters clean with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCollectContinuation extends ContinuationImpl {
   public CacheCleaner state;
   public CollectorHandle collector;
   public Object result;
   public int label;
   public final CacheCleaner owner;

   public SuspendingCollectContinuation(CacheCleaner owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.clean(this);
   }
}
