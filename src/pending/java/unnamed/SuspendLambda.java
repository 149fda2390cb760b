package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Base for suspending lambdas; arity is the number of parameters the lambda takes.
 */
public abstract class SuspendLambda extends ContinuationImpl implements ArityFunction {
    private final int arity;

    public SuspendLambda(int arity, CoroutineContinuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // A lambda with no completion is not yet bound to a call, so it renders as a lambda rather
        // than a continuation.
        if (getCompletion() == null) {
            return LambdaRenderer.INSTANCE.renderLambda(this);
        }
        return super.toString();
    }
}
