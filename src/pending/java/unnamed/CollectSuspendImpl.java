/*
 * Suspended state of DispatchFlow.collect: its fields carry the locals and resume label of collect
 * between suspensions, and invokeSuspend saves the result and re-enters collect with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectSuspendImpl extends InterceptableContinuation {
   public Object value;
   public int label;
   public FlowCollector6 collector;
   public ChunkHolder chunk;
   public int pending;
   public final DispatchFlow flow;

   public CollectSuspendImpl(DispatchFlow flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      // the high bit tells collect() that it is being resumed
      this.label |= Integer.MIN_VALUE;
      return this.flow.collect(null, this);
   }
}
