/*
 * Continuation for HandleFactoryKt.collect with fields for a logger, decoder, handler and active
 * flag. On resume it stores the result, sets label's sign bit, and re-enters collect with
 * placeholder arguments and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
   public ObserverHolder logger;
   public FlowCollector6 decoder;
   public Channel handler;
   public boolean active;
   public Object result;
   public int label;

   public SyncContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return HandleFactoryKt.collect((ObserverHolder) null, (Channel) null, false, this);
   }
}
