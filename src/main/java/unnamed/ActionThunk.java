/*
 * Wraps a one-argument action and a fixed BookEntry as a no-argument function: invoke() applies
 * the action to the stored entry and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionThunk implements Function0 {
    public final byte kind;
    public final Function1 action;
    public final BookEntry argument;

    public ActionThunk(Function1 action, BookEntry argument, byte b) {
        this.kind = b;
        this.action = action;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        BookEntry bookEntry = this.argument;
        Function1 function = this.action;
        // Both branches make the same call, so the kind byte does not change the result.
        switch (kind) {
            case 0:
                function.invoke(bookEntry);
                return unit;
            default:
                function.invoke(bookEntry);
                return unit;
        }
    }
}
