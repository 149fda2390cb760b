/*
 * Finishes one half of a change animation. When the view's property animation ends, it detaches
 * itself and restores the view to alpha 1 with no translation. It then reports the holder as
 * finished to the owning DefaultItemAnimator and drops it from the owner's mChangeAnimations. Kind
 * 0 handles the old holder of the ChangeInfo, and any other kind handles the new holder.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final byte kind;
    public final DefaultItemAnimator owner;
    public final ChangeInfo changeInfo;
    public final ViewPropertyAnimator animator;
    public final View view;

    public ViewAnimatorListener(DefaultItemAnimator defaultItemAnimator, ChangeInfo changeInfo, ViewPropertyAnimator viewPropertyAnimator, View view, byte kind) {
        super();
        this.kind = kind;
        this.owner = defaultItemAnimator;
        this.changeInfo = changeInfo;
        this.animator = viewPropertyAnimator;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        byte kind = this.kind;
        ChangeInfo info = this.changeInfo;
        DefaultItemAnimator defaultItemAnimator = this.owner;
        View view = this.view;
        ViewPropertyAnimator viewPropertyAnimator = this.animator;
        switch (kind) {
            case 0:
                // Clearing the listener first stops this callback from running for later
                // animations on the same ViewPropertyAnimator.
                viewPropertyAnimator.setListener(null);
                // Alpha and translation are reset before the dispatch, so the view is back at its
                // resting values when the holder is reported finished.
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                defaultItemAnimator.dispatchAnimationFinished(info.oldHolder);
                // The holder leaves mChangeAnimations before dispatchFinishedWhenDone runs, so
                // that call no longer finds it in the list.
                defaultItemAnimator.mChangeAnimations.remove(info.oldHolder);
                defaultItemAnimator.dispatchFinishedWhenDone();
                return;
            default:
                viewPropertyAnimator.setListener(null);
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                defaultItemAnimator.dispatchAnimationFinished(info.newHolder);
                defaultItemAnimator.mChangeAnimations.remove(info.newHolder);
                defaultItemAnimator.dispatchFinishedWhenDone();
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                this.owner.getClass();
                return;
            default:
                this.owner.getClass();
                return;
        }
    }
}
