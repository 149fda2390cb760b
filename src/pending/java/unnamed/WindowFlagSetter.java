/*
 * Adjuster that passes a non-null window's layout attributes to
 * WindowParamsHelper.applyAttributes.
 */
package unnamed;

import android.view.Window;

public final class WindowFlagSetter extends WindowAdjuster {
    @Override
    public void apply(Window window) {
        window.getClass();
        WindowParamsHelper.applyAttributes(window.getAttributes());
    }
}
