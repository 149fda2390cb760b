/*
 * Wraps a window insets animation and its callback so the same calls work across Android versions.
 * From API 30 it delegates to the platform WindowInsetsAnimation; below that it uses a compat
 * implementation. The animation wrapper is held in impl, and setAnimationCallback installs the
 * callback on a view, either directly or through view tags and an insets listener.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.dorvatix.R;

public final class InsetsAnimationCompat {
    public AnimationImpl impl;

    /**
     * The implementation is chosen by SDK level when the object is constructed.
     */
    public InsetsAnimationCompat(int i, Interpolator interpolator, long j) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new WindowInsetsAnimationWrapper(Api30Helper.create(i, interpolator, j));
        } else {
            this.impl = new CompatAnimationImpl(i, interpolator, j);
        }
    }

    public static void setAnimationCallback(View view, AnimationCallback animationCallback) {
        if (Build.VERSION.SDK_INT >= 30) {
            // A null callback clears any platform callback on the view.
            WindowInsetsAnimation.Callback callbackWindowInsetsAnimationCallbackWrapper = animationCallback != null ? new WindowInsetsAnimationCallbackWrapper(animationCallback) : null;
            view.setWindowInsetsAnimationCallback(callbackWindowInsetsAnimationCallbackWrapper);
        } else {
            PathInterpolator defaultInterpolator = CompatAnimationImpl.defaultInterpolator;
            CompatCallbackWrapper compatCallbackWrapper = animationCallback != null ? new CompatCallbackWrapper(view, animationCallback) : null;
            // Below API 30 the wrapper is kept as a view tag, and passing null clears that tag.
            view.setTag(R.id.tag_window_insets_animation_callback, compatCallbackWrapper);
            // Only take over insets dispatch when no other listener owns it.
            if (view.getTag(R.id.tag_compat_insets_dispatch) == null && view.getTag(R.id.tag_on_apply_window_listener) == null) {
                // The wrapper doubles as the view's insets listener so it can see insets changes
                // on older versions.
                view.setOnApplyWindowInsetsListener(compatCallbackWrapper);
            }
        }
    }
}
