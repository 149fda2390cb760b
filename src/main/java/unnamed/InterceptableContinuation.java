package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Base of the suspended states of the project's Java suspend functions: kotlin's ContinuationImpl,
 * which keeps the context, intercepts through its ContinuationInterceptor and releases the
 * intercepted continuation when done.
 */
public abstract class InterceptableContinuation extends ContinuationImpl {

   public InterceptableContinuation(Continuation completion, CoroutineContext context) {
      super(completion, context);
   }

   public InterceptableContinuation(Continuation completion) {
      // When there is no completion there is no context either, so getContext would then throw.
      super(completion);
   }
}
