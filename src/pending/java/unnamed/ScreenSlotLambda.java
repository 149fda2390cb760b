/*
 * Calls d5.b with the captured enabled flag, item, modifier and callbacks, plus the composer it is
 * invoked with. The incoming changed value is read as a number and discarded. The flag passed on
 * comes from changedBits with the value 1 set and then BitMath.J; for example, 0 becomes
 * BitMath.J(1).
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ScreenSlotLambda extends LambdaBase implements ComposeInvoker {

    public final o26 item;
    public final Modifier2 modifier;
    public final f60 callbacks;
    public final boolean enabled;
    public final int changedBits;

    public ScreenSlotLambda(
            final boolean enabled,
            final o26 item,
            final Modifier2 modifier,
            final f60 callbacks,
            final int changedBits) {
        super(2);
        this.enabled = enabled;
        this.item = item;
        this.modifier = modifier;
        this.callbacks = callbacks;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        Composer controller = (Composer) composer;
        ((Number) changed).intValue();
        final int changed2 = BitMath.J(this.changedBits | 1);
        d5.b(enabled, this.item, this.modifier, callbacks, controller, changed2);
        return Unit.INSTANCE;
    }
}
