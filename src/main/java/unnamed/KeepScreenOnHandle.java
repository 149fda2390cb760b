/*
 * Cleanup result for a Compose DisposableEffect: on dispose it clears the view's keep-screen-on
 * flag, and only when enabled was true.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.DisposableEffectResult;

public final class KeepScreenOnHandle implements DisposableEffectResult {
    public final boolean enabled;
    public final View view;

    public KeepScreenOnHandle(View view, boolean enabled) {
        this.enabled = enabled;
        this.view = view;
    }

    @Override
    public final void dispose() {
        if (this.enabled) {
            this.view.setKeepScreenOn(false);
        }
    }
}
