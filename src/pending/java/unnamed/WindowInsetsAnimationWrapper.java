/*
 * Presents a platform WindowInsetsAnimation through the InsetsAnimationCompat type by passing each
 * getter and the fraction setter straight to the wrapped instance.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

public final class WindowInsetsAnimationWrapper extends InsetsAnimationCompat {

    public final WindowInsetsAnimation animation;

    public WindowInsetsAnimationWrapper(WindowInsetsAnimation animation) {
        // No override here reads the values given to the superclass; each one answers from the
        // wrapped animation.
        super(0, null, 0L);
        this.animation = animation;
    }

    @Override
    public float getAlpha() {
        return animation.getAlpha();
    }

    @Override
    public int getTypeMask() {
        return animation.getTypeMask();
    }

    @Override
    public long getDurationMillis() {
        return animation.getDurationMillis();
    }

    @Override
    public void setFraction(float fraction) {
        // Writes the fraction onto the platform animation, so later reads return it.
        animation.setFraction(fraction);
    }

    @Override
    public float getFraction() {
        return animation.getFraction();
    }

    @Override
    public float getInterpolatedFraction() {
        return animation.getInterpolatedFraction();
    }
}
