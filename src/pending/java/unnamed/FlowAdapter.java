/*
 * Exposes a MutableSharedBuffer as a flow. Collection goes straight to the upstream buffer, and
 * buffering requests wrap this adapter through ComparatorFactory.create.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;

public final class FlowAdapter implements LayoutMarker, Flow, ViewFactory {
   public final MutableSharedBuffer upstream;
   private final Job2 job;

   public FlowAdapter(MutableSharedBuffer upstream) {
      super();
      this.upstream = upstream;
      this.job = null;
   }

   @Override
   public final Flow buffer(ElementContext coroutineContext, int capacity, BufferOverflow onBufferOverflow) {
      // Capacity and overflow policy pass through unchanged, and this adapter itself is not
      // altered.
      return ComparatorFactory.create(this, coroutineContext, capacity, onBufferOverflow);
   }

   @Override
   public final Object collect(FlowCollector6 flowCollector, Continuation completion) {
      this.upstream.collect(flowCollector, completion);
      // The value upstream.collect returns is dropped, so the caller always sees the suspended
      // marker.
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
