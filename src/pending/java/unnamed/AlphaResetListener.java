/*
 * Animator listener that, when its animation ends, sets the insets animation's alpha back to 1.0
 * and then hands the animation and view to AlphaHelper.finish.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AlphaResetListener extends AnimatorListenerAdapter {
   public final InsetsAnimationCompat animation;
   public final View view;

   public AlphaResetListener(InsetsAnimationCompat animation, View view) {
      super();
      this.animation = animation;
      this.view = view;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      InsetsAnimationCompat animation = this.animation;
      // Alpha is restored before finish runs, so the helper sees a fully opaque value whatever
      // point the animation stopped at.
      animation.impl.setAlpha(1.0F);
      AlphaHelper.finish(animation, this.view);
   }
}
