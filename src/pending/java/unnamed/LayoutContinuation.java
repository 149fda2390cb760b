/*
 * Saved state for a suspended ScrollAnimations.k call; two offsets, an animation state and a
 * scroll target survive suspension here.
 */
package unnamed;

import androidx.compose.animation.core.AnimationState;

import kotlin.coroutines.Continuation;

public final class LayoutContinuation extends InterceptableContinuation {
    public float offsetX;
    public float offsetY;
    public AnimationState animation;
    public ScrollTarget target;
    public Object result;
    public int stage;

    public LayoutContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stage |= Integer.MIN_VALUE;
        // Resuming ORs the sign bit into stage and re-enters k with null and zero arguments plus
        // this object.
        return ScrollAnimations.k(null, 0.0f, 0.0f, null, null, null, this);
    }
}
