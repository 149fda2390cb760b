/*
 * Finishes a FastScroller animation. A cancel marks the listener so the end callback that follows
 * is ignored once. A normal end checks the show animator's value: at 0 it resets the animation
 * state and calls setState(0), and otherwise it sets animationState to 2 and redraws the
 * RecyclerView.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ProgressAnimatorListener extends AnimatorListenerAdapter {
    public boolean canceled = false;
    public final FastScroller owner;

    public ProgressAnimatorListener(FastScroller scroller) {
        this.owner = scroller;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.canceled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (this.canceled) {
            // The flag is cleared so that only the end right after a cancel is skipped.
            this.canceled = false;
            return;
        }
        FastScroller fastScroller = this.owner;
        float animatedValue = (Float) fastScroller.showAnimator.getAnimatedValue();
        if (animatedValue == 0F) {
            fastScroller.animationState = 0;
            fastScroller.setState(0);
            return;
        }
        fastScroller.animationState = 2;
        fastScroller.recyclerView.invalidate();
    }
}
