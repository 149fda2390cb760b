/*
 * Adapts a two-argument Compose callback into a single ActionContent call chosen by kind. Each
 * call passes the stored block and callback, the Composer from the first argument, and z42.J(1).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchInvoker implements Function2 {
    public final byte kind;
    public final Function0 block;
    public final Function2 callback;

    public DispatchInvoker(Function0 block, Function2 callback, int index, byte kind) {
        this.kind = kind;
        this.block = block;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function2 callback = this.callback;
        Function0 block = this.block;
        // A first argument that is not a Composer fails here with ClassCastException before any
        // branch runs.
        Composer scope = (Composer) obj;
        ((Integer) obj2).getClass();
        // Routing: kind 0 goes to TextStyles, kinds 1 to 5 go to ActionContentKt, and kinds 6 to 9
        // go to PainterKt.
        switch (kind) {
            case 0:
                TextStyles.ActionContent(block, callback, scope, z42.J(1));
                return unit;
            case 1:
                ActionContentKt.ActionContent(block, callback, scope, z42.J(1));
                return unit;
            case 2:
                ActionContentKt.ActionContent(block, callback, scope, z42.J(1));
                return unit;
            case 3:
                ActionContentKt.ActionContent(block, callback, scope, z42.J(1));
                return unit;
            case 4:
                ActionContentKt.ActionContent(block, callback, scope, z42.J(1));
                return unit;
            case 5:
                ActionContentKt.ActionContent(block, callback, scope, z42.J(1));
                return unit;
            case 6:
                PainterKt.ActionContent(block, callback, scope, z42.J(1));
                return unit;
            case 7:
                PainterKt.ActionContent(block, callback, scope, z42.J(1));
                return unit;
            case 8:
                PainterKt.ActionContent(block, callback, scope, z42.J(1));
                return unit;
            case 9:
                PainterKt.ActionContent(block, callback, scope, z42.J(1));
                return unit;
            // Catches kind 10 and above plus any negative byte and sends them all to PainterKt, so
            // an unlisted kind still renders instead of throwing.
            default:
                PainterKt.ActionContent(block, callback, scope, z42.J(1));
                return unit;
        }
    }
}
