/*
 * Replays one composable ItemList call: the constructor stores its list, selection set, two flags,
 * three Function1 callbacks and two ActionCallbacks, and each invoke sends them unchanged to
 * PainterKt.ItemList with the Composer it is given. Since every field is final, repeated invokes
 * differ only in that composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.List;
import java.util.Set;

/**
 * Recompose hook for ItemList that passes all captured arguments back in again.
 */
public final class ItemListLambda implements ComposeInvoker {
    /**
     * Read only in invoke, where it is ORed with 1 on the way out; the stored value itself never
     * changes.
     */
    public final int flags;
    public final List items;
    public final Set selected;
    public final boolean enabled;
    public final boolean multiSelect;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function1 onDismiss;
    public final ActionCallback leading;
    public final ActionCallback trailing;
    /**
     * Narrowed from int in the constructor, so only the low 8 bits remain; for example 256 becomes
     * 0.
     */
    public final byte kind;

    public ItemListLambda(List list, Set set, boolean z, boolean z2, Function1 function1, Function1 function12, Function1 function13, ActionCallback actionCallback, ActionCallback actionCallback2, int i, int i2) {
        this.items = list;
        this.selected = set;
        this.enabled = z;
        this.multiSelect = z2;
        this.onClick = function1;
        this.onLongClick = function12;
        this.onDismiss = function13;
        this.leading = actionCallback;
        this.trailing = actionCallback2;
        this.flags = i;
        this.kind = (byte) i2;
    }

    @Override // unnamed.ComposeInvoker
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // The second argument is cast to Integer only as a type check, and its value is ignored.
        Composer composerScope = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is set on the saved flags so the call is treated as forced; kind is passed as the
        // defaults mask.
        PainterKt.ItemList(this.items, this.selected, this.enabled, this.multiSelect, this.onClick, this.onLongClick, this.onDismiss, this.leading, this.trailing, composerScope, ClassifierBase.updateChangedFlags(this.flags | 1), this.kind);
        return unit;
    }
}
