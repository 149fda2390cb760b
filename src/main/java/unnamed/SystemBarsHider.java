/*
 * Applies an activity's display preferences to its window when run, typically posted to a thread.
 * Keep-screen-on is set or cleared every time, so running again with false undoes an earlier true.
 * Without fullscreen, the bars are painted black and either stay visible or have only the
 * navigation bar hidden. With fullscreen, both bars are hidden. On API 30 and later it uses
 * WindowInsetsController; older releases get system UI visibility flags. Hiding failures are
 * swallowed, so run never throws from those blocks.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class SystemBarsHider implements Runnable {
    public final Activity activity;
    public final boolean fullscreen;
    public final boolean hideNavigation;
    public final boolean keepScreenOn;

    public SystemBarsHider(Activity activity, boolean fullscreen, boolean hideNavigation, boolean keepScreenOn) {
        this.activity = activity;
        this.fullscreen = fullscreen;
        this.hideNavigation = hideNavigation;
        this.keepScreenOn = keepScreenOn;
    }

    @Override
    public final void run() {
        Window window = this.activity.getWindow();
        // Draw the system bar backgrounds
        window.addFlags(Integer.MIN_VALUE);
        boolean fullscreen = this.fullscreen;
        boolean keepScreenOn = this.keepScreenOn;
        if (keepScreenOn) {
            // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.
            window.addFlags(128);
        } else {
            window.clearFlags(128);
        }
        if (!fullscreen) {
            // -16777216 is 0xFF000000, opaque black in ARGB; the fullscreen branch leaves the bar
            // colors unchanged.
            window.setStatusBarColor(-16777216);
            window.setNavigationBarColor(-16777216);
            if (!this.hideNavigation) {
                // Layout stable and fullscreen, bars stay visible
                window.getDecorView().setSystemUiVisibility(1280);
                return;
            }
            try {
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowInsetsController insetsController = window.getInsetsController();
                    // With no controller yet, nothing is hidden and the swipe behavior is not set.
                    if (insetsController == null) {
                        return;
                    }
                    try {
                        // An IllegalStateException from hide is ignored.
                        insetsController.hide(WindowInsets.Type.navigationBars());
                    } catch (IllegalStateException ignored) {
                    }
                    // Hidden bars can be brought back briefly by a swipe from the edge, then hide
                    // again.
                    insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                } else {
                    // Immersive sticky with the navigation bar hidden
                    window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | 0x1302);
                }
            } catch (Exception ignored) {
            }
        } else {
            try {
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowInsetsController insetsController2 = window.getInsetsController();
                    if (insetsController2 == null) {
                        return;
                    }
                    try {
                        // Fullscreen hides the status and navigation bars together.
                        insetsController2.hide(WindowInsets.Type.systemBars());
                    } catch (IllegalStateException ignored) {
                    }
                    insetsController2.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                } else {
                    // Immersive sticky with status and navigation bars hidden
                    window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | 0x1706);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
