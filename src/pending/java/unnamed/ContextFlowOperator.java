/*
 * Wraps an upstream flow and collects it, switching coroutine context only when needed. With
 * capacity -3, collect() merges the operator's context into the collector's. An identical result
 * collects upstream in place, and a result with the same interceptor runs collection in the new
 * context without dispatching. Every other case goes to FlowSource.collect. flowCollect() is the
 * one point where upstream is collected and may be overridden; collectTo() feeds it a FlowSink
 * around the given scope.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public abstract class ContextFlowOperator extends FlowSource {
   public final Flow upstream;

   public ContextFlowOperator(Flow upstream, CacheFlow context, int capacity, BufferOverflow onBufferOverflow) {
      super(context, capacity, onBufferOverflow);
      this.upstream = upstream;
   }

   @Override
   public final Object collect(FlowCollector6 collector, Continuation continuation) {
      Object result;
      if (this.capacity == -3) {
         CacheFlow collectContext = continuation.getContext();
         CacheFlow ownContext = this.context;
         CacheFlow newContext;
         // The fold with DispatchingFunction2 mode 12 decides whether a plain plus() is enough or
         // the contexts need ContextMerging.combine.
         if (!((Boolean) ownContext.fold(Boolean.FALSE, new DispatchingFunction2((byte) 12))).booleanValue()) {
            newContext = collectContext.plus(ownContext);
         } else {
            newContext = ContextMerging.combine(collectContext, ownContext, false);
         }

         if (Intrinsics.areEqual(newContext, collectContext)) {
            result = this.flowCollect(collector, continuation);
            // A suspended marker goes straight back to the caller; any finished result is reported
            // as Unit.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return result;
            }

            return Unit.INSTANCE;
         }

         // Same interceptor: collect in the new context without dispatching
         if (Intrinsics.areEqual(newContext.get(Key2.INTERCEPTOR), collectContext.get(Key2.INTERCEPTOR))) {
            CacheFlow currentContext = continuation.getContext();
            // Collectors that are already a FlowSink or NoOpCollector pass through unchanged.
            // Others are wrapped in FlowCollector2, bound to the caller's current context, before
            // collection moves to newContext.
            FlowCollector6 target = !(collector instanceof FlowSink) && !(collector instanceof NoOpCollector)
                  ? new FlowCollector2(collector, currentContext) : collector;
            SuspendBlock block = new SuspendBlock(this, null, (byte) 8);
            Object value = TextStyles.withContextUndispatched(newContext, target, TextStyles.threadContextElements(newContext), block, continuation);
            if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return value;
            }

            return Unit.INSTANCE;
         }
      }

      result = super.collect(collector, continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object collectTo(Subject scope, Continuation continuation) {
      Object result = this.flowCollect(new FlowSink(scope), continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }

      return Unit.INSTANCE;
   }

   public Object flowCollect(FlowCollector6 collector, Continuation continuation) {
      Object result = this.upstream.collect(collector, continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }

      return Unit.INSTANCE;
   }

   @Override
   public final String toString() {
      // Renders as the upstream, then " -> ", then the FlowSource description.
      StringBuilder builder = new StringBuilder();
      builder.append(this.upstream);
      builder.append(" -> ");
      builder.append(super.toString());
      return builder.toString();
   }
}
