/*
 * Captures the arguments of one ComposeRenderer.render call and replays them each time it is
 * invoked with a composer, so the same content can be recomposed later.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ComposeRenderLambda extends LambdaBase implements SuspendFunction2 {
    public final int selectedTabIndex;
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final SuspendTriFunction indicator;
    public final SuspendFunction2 divider;
    public final ColorSource tabs;
    public final int changed;
    public final byte defaults;

    /**
     * defaults is narrowed to a byte, so only its low eight bits survive; for example, 0x1FF is
     * stored as 0xFF, which reads back as -1.
     */
    public ComposeRenderLambda(int selectedTabIndex, Modifier modifier, long containerColor, long contentColor, SuspendTriFunction indicator, SuspendFunction2 divider, ColorSource tabs, int changed, int defaults) {
        super(2);
        this.selectedTabIndex = selectedTabIndex;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.indicator = indicator;
        this.divider = divider;
        this.tabs = tabs;
        this.changed = changed;
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer2 composer = (Composer2) obj;
        ((Number) obj2).intValue();
        // Bit 0 of the stored mask is set before updateChangedFlags, so the replayed call always
        // runs with the force bit on.
        int updatedChanged = BitMath.updateChangedFlags(this.changed | 1);
        byte defaults = this.defaults;
        ComposeRenderer.render(selectedTabIndex, modifier, containerColor, contentColor, this.indicator, divider, tabs, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
