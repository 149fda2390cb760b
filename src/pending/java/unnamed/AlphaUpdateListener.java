/*
 * Animator listener that fades a scrollbar. On each frame it turns the animated fraction into an
 * alpha for both the vertical thumb and the track, then redraws the RecyclerView.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener
{

    public final ScrollbarController owner;

    public AlphaUpdateListener(final ScrollbarController owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator)
    {
        // The cast truncates, so a fraction of 0.5f gives alpha 127 and 1.0f gives 255.
        final int animatedValue = (int) ((Float) valueAnimator.getAnimatedValue() * 255.0f);
        owner.verticalThumbDrawable.setAlpha(animatedValue);
        owner.verticalTrackDrawable.setAlpha(animatedValue);
        owner.recyclerView.invalidate();
    }

}
