package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click of one TagListLambda menu item: passes the item's index to the select callback. The kind
 * byte does not change the behaviour.
 */
public final class TagIndexSelectAction implements Function0 {
    public final byte kind;
    public final Function1 onSelect;
    public final int index;

    public TagIndexSelectAction(Function1 onSelect, int index, byte kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(this.index);
        return Unit.INSTANCE;
    }
}
