/*
 * Resumption record for AnimatedDrawableDecoder.applyAnimationOptions, a ContinuationImpl that
 * also carries a Drawable across the suspension. invokeSuspend saves the result, sets the top bit
 * of label with 0x80000000, and calls the method again with null and itself, so the method resumes
 * from these fields.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.graphics.drawable.Drawable;

public final class DrawableContinuation extends ContinuationImpl {
    public final AnimatedDrawableDecoder decoder;
    public Drawable drawable;
    public int label;
    public Object result;

    public DrawableContinuation(final AnimatedDrawableDecoder owner, final Continuation continuation) {
        super(continuation);
        this.decoder = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.decoder.applyAnimationOptions(null, this);
    }
}
