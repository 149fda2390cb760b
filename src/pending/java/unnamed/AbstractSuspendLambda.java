/*
 * Base for suspending lambdas: a continuation that stores the fixed arity it reports through
 * ArityFunction.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public abstract class AbstractSuspendLambda extends ContinuationImpl implements ArityFunction {
    private final int arity;

    public AbstractSuspendLambda(int arity, Continuation continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // Without a completion continuation the lambda is rendered through TypeReflector.factory;
        // otherwise the continuation's own string form is used.
        return getCompletion() == null ? TypeReflector.factory.renderLambdaToString(this) : super.toString();
    }
}
