package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Switches light status bar styling on a window through window flags and the decor view's system
 * UI visibility bits.
 */
public class LightStatusBarController extends StatusBarStyler {

    public final Window window;

    public LightStatusBarController(Window window) {
        this.window = window;
    }

    @Override
    public final void setLightStatusBar(boolean on) {
        Window w = this.window;
        // Turning on clears window flag bit 0x4000000, sets the top bit (Integer.MIN_VALUE) and
        // ORs 8192 into the visibility. Turning off only clears 8192 (-8193 is its complement) and
        // leaves the window flags unchanged.
        if (on) {
            w.clearFlags(67108864);
            w.addFlags(Integer.MIN_VALUE);
            View decorView = w.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
        } else {
            View decorView = w.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -8193);
        }
    }
}
