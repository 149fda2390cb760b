/*
 * Runnable whose kind picks one of two jobs using its four stored objects. Kind 0 runs a book
 * action coroutine to completion on the calling thread and reports any failure to a continuation.
 * The other kind tells a view that an insets animation is starting, then starts its animator.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class TaskRunnable implements Runnable {
    public final byte kind;
    public final Object target;
    public final Object callback;
    public final Object arg;
    public final Object animator;

    public TaskRunnable(Object target, Object callback, Object arg, Object animator, byte kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
        this.arg = arg;
        this.animator = animator;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.kind;
        Object obj = this.animator;
        Object obj2 = this.arg;
        Object obj3 = this.callback;
        Object obj4 = this.target;
        switch (b) {
            case 0:
                CancellableContinuation cancellableContinuation = (CancellableContinuation) obj3;
                try {
                    ElementContext elementContext = (ElementContext) obj4;
                    // Blocks this thread until the coroutine ends, with the interceptor element
                    // removed from the context first. Any throwable cancels the continuation with
                    // that cause instead of escaping the runnable.
                    CoroutineRunner.runBlocking(elementContext.minusKey(Key2.INTERCEPTOR_KEY), new BookActionCoroutine((BookAction) obj2, cancellableContinuation, (ChannelReceiver) obj, null, (byte) 26));
                    return;
                } catch (Throwable th) {
                    cancellableContinuation.cancel(th);
                    return;
                }
            default:
                View view = (View) obj4;
                WindowInsetsAnimationCompat windowInsetsAnimationCompat = (WindowInsetsAnimationCompat) obj3;
                AnimationBounds animationBounds = (AnimationBounds) obj2;
                // Start callbacks are dispatched before the animator starts, so listeners get the
                // start bounds before the animation runs.
                InsetsHelper.dispatchOnStart(view, windowInsetsAnimationCompat, animationBounds);
                ((ValueAnimator) obj).start();
                return;
        }
    }
}
