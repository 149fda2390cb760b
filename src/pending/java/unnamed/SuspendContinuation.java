package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

/**
 * State machine for the suspended animation call, or, when made with a handler, the continuation
 * for handler.onDrag; label tracks the resume point and result keeps the result between resumes.
 */
public final class SuspendContinuation extends ContinuationImpl {

        public int label;
        public Object result;
        public AnimationState2 owner;
        public PagingSource source;
        public Function1 target;
        public ErrorMessage options;
        public final DragValueHandler handler;

        @Override
        public final Object invokeSuspend(Object obj)
        {
            result = obj;
            // mark the continuation as resumed
            label |= 0x80000000;
            if (this.handler != null) {
                // The sign bit marks a resume, so onDrag reuses this object instead of making a new one.
                return this.handler.onDrag(null, 0.0f, this);
            }
            return AnimationRunner.animate(null, null, 0L, null, this);
        }

        public SuspendContinuation(Continuation continuation)
        {
            super(continuation);
            this.handler = null;
        }

        public SuspendContinuation(DragValueHandler handler, Continuation continuation) {
            super(continuation);
            this.handler = handler;
        }
}
