/*
 * Toggles one Long in a set held in Compose state when add is true, and otherwise does nothing;
 * invoke always returns Unit.
 */
package unnamed;

import kotlin.collections.SetsKt;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Set;

public final class ToggleSetElementAction implements Function0 {
    public final boolean add;
    public final long value;
    public final MutableState setState;

    public ToggleSetElementAction(boolean add, long value, MutableState setState) {
        this.add = add;
        this.value = value;
        this.setState = setState;
    }

    @Override
    public final Object invoke() {
        if (this.add) {
            MutableState setState = this.setState;
            Set current = (Set) setState.getValue();
            long element = this.value;
            // SetsKt.minus and plus build new sets instead of mutating the old one, so setValue
            // receives a distinct object and the state registers the change.
            setState.setValue(current.contains(Long.valueOf(element)) ? SetsKt.minus((Set) setState.getValue(), Long.valueOf(element)) : SetsKt.plus((Set) setState.getValue(), Long.valueOf(element)));
        }
        return Unit.INSTANCE;
    }
}
