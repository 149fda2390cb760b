package unnamed;

/**
 * State machine for the suspended animation call; label tracks the resume point.
 */
public final class SuspendContinuation extends InterceptableContinuation {

        public int label;
        public Object result;
        public AnimationState2 owner;
        public PagingSource source;
        public Function1 target;
        public ErrorMessage options;

        @Override
        public final Object invokeSuspend(Object obj)
        {
            result = obj;
            // mark the continuation as resumed
            label |= 0x80000000;
            return AnimationRunner.animate(null, null, 0L, null, this);
        }

        public SuspendContinuation(Continuation continuation)
        {
            super(continuation);
        }
}
