/*
 * Saved coroutine state for a suspending AnimationRunner.run call; its fields keep run's locals
 * across suspension. invokeSuspend stores the resumed result and sets label's top bit to mark a
 * resumption. It then calls run again with this object, so run continues from the saved step.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FloatContinuation extends ContinuationImpl {
    public float animationValue;
    public Ref.FloatRef data;
    public AnimationTarget owner;
    public Object result;
    public int label;

    public FloatContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AnimationRunner.run(null, 0.0f, null, null, null, this);
    }
}
