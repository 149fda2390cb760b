package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Java entry point for the circular progress indicator (see ProgressCircular). */
public final class ProgressIndicators {
    private ProgressIndicators() {
    }

    public static void circular(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, Composer composer, int changed, int mask) {
        ProgressIndicatorViewsKt.ProgressCircular(modifier, color, strokeWidth, trackColor, strokeCap, mask, composer, 0);
    }
}
