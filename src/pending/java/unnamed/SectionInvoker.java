/*
 * Holds the arguments of one row or column layout call so the call can be replayed later with a
 * fresh composer. invoke chooses the layout by mode. With mode 0, first and second are cast to
 * NestedScrollHandler and Tracker and passed to layoutRow. Otherwise they are cast to Layout and
 * Typography and passed to layoutColumn. Either way it returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Recomposition callback that re-invokes a row layout (mode 0) or a column layout (other modes)
 * with the saved arguments.
 */
public final class SectionInvoker implements SuspendFunction2 {
    public final byte mode;
    public final Modifier2 owner;
    public final Style style;
    public final Slot slot;
    /**
     * first and second are untyped because their expected types depend on mode, so a mismatch
     * surfaces only as a ClassCastException inside invoke.
     */
    public final Object first;
    public final Object second;
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    public final Function1 content;
    public final int flags;
    /**
     * Stored as a short, so values outside the 16-bit range wrap.
     */
    public final short padding;

    public SectionInvoker(Modifier2 modifier2, Style style, Slot slot, Object obj, Object obj2, Modifier modifier, boolean z10, Shape shape, Function1 function1, int i10, int i11, byte b) {
        this.mode = b;
        this.owner = modifier2;
        this.style = style;
        this.slot = slot;
        this.first = obj;
        this.second = obj2;
        this.modifier = modifier;
        this.enabled = z10;
        this.shape = shape;
        this.content = function1;
        this.flags = i10;
        this.padding = (short) i11;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        // Only mode 0 selects the row branch; every other byte value, negatives included, falls to
        // the column branch.
        switch (this.mode) {
            case 0:
                NestedScrollHandler nestedScrollHandler = (NestedScrollHandler) this.first;
                Tracker tracker = (Tracker) this.second;
                // Only the first invoke argument is read, as the composer; the second plays no
                // part in either branch.
                Composer2 composer2 = (Composer2) obj;
                // OR-ing in 1 forces the restarted call to recompose rather than skip.
                SetUtils.layoutRow(this.owner, this.style, this.slot, nestedScrollHandler, tracker, this.modifier, this.enabled, this.shape, this.content, composer2, BitMath.updateChangedFlags(this.flags | 1), this.padding);
                return Unit.INSTANCE;
            default:
                Layout layout = (Layout) this.first;
                Typography typography = (Typography) this.second;
                Composer2 composer22 = (Composer2) obj;
                // Same flag handling as the row branch: saved flags 4 become 5 before being passed
                // through updateChangedFlags.
                SetUtils.layoutColumn(this.owner, this.style, this.slot, layout, typography, this.modifier, this.enabled, this.shape, this.content, composer22, BitMath.updateChangedFlags(this.flags | 1), this.padding);
                return Unit.INSTANCE;
        }
    }
}
