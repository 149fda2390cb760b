package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Java entry points for the progress indicators under the other name the compiled calls use: the
 * circular one (see ProgressCircular) and the linear one with a progress lambda (ProgressLinear).
 */
public final class ProgressIndicator {
    private ProgressIndicator() {
    }

    public static void show(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, Composer composer, int changed, int mask) {
        ProgressIndicatorViewsKt.ProgressCircular(modifier, color, strokeWidth, trackColor, strokeCap, mask, composer, 0);
    }

    public static void show(Function0 progress, Modifier modifier, long color, long trackColor, int strokeCap, float gapSize, Function1 drawStopIndicator, Composer composer, int changed, int mask) {
        ProgressIndicatorViewsKt.ProgressLinear(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator, mask, composer, 0);
    }
}
