/*
 * Composable lambda that draws one settings slider row. It passes the captured title, value,
 * range, step count, value text, enabled flag and change callback to ReaderSettingsKt.SliderRow.
 * The constructor's final int argument is not stored.
 */
package unnamed;

import kotlin.Unit;

public final class RenderAction implements ComposeInvoker {
    public final String title;
    public final float value;
    public final kotlin.ranges.ClosedFloatingPointRange range;
    public final short steps;
    public final String valueText;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onChange;

    public RenderAction(String title, float value, kotlin.ranges.ClosedFloatingPointRange range, int steps, String valueText, boolean enabled, kotlin.jvm.functions.Function1 onChange, int mode) {
        super();
        this.title = title;
        this.value = value;
        this.range = range;
        // steps is narrowed to short, so a value outside -32768..32767 wraps; e.g. 40000 becomes
        // -25536.
        this.steps = (short) steps;
        this.valueText = valueText;
        this.enabled = enabled;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer scope = (androidx.compose.runtime.Composer) composer;
        // The constant 3079 goes through updateChangedFlags, and the result becomes the
        // changed-flags argument of SliderRow.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3079);
        ReaderSettingsKt.SliderRow(this.title, this.value, this.range, this.steps, this.valueText, this.enabled, this.onChange, scope, flags);
        return Unit.INSTANCE;
    }
}
