/*
 * Composable slot that runs the content function of one indexed entry, with kind choosing how
 * receiver is cast and which entry type and content field are read. invoke receives the composer
 * and an integer of changed bits, looks up the entry for index through the receiver, and either
 * calls that entry's content with the position relative to the entry or calls W on the composer.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ComposableSlotLambda implements ComposeInvoker {
    public final byte kind;
    public final Modifier receiver;
    /**
     * Position across all entries; it is used both for the lookup and to derive the entry-relative
     * position.
     */
    public final int index;

    public ComposableSlotLambda(Modifier receiver, int index, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        Modifier receiver = this.receiver;
        boolean falseValue = false;
        switch (kind) {
            case 0: {
                Composer scope = (Composer) composer;
                int bits = ((Number) changed).intValue();
                // skipCheck is true unless the low two bits of changed equal 2, and flag is the
                // low bit; both go to T, whose result chooses between running the content and
                // calling W.
                boolean skipCheck = (bits & 3) != 2 ? true : falseValue;
                int flag = bits & 1;
                Composer composerImpl = (Composer) scope;
                if (composerImpl.T(flag, skipCheck)) {
                    // Kind 0 casts receiver to PointerHandler and looks index up through b.k.b.
                    ScopeEntry entry = ((PointerHandler) receiver).b.k.b(index);
                    // Subtracts the entry's a from index; with index 7 and a of 5 the content
                    // receives 2.
                    int groupIndex = index - entry.a;
                    jc0 itemContent = ((TypedEntry) entry.c).d;
                    Integer groupBoxed = groupIndex;
                    // Kind 0 passes 6 as the last argument, while the other kinds pass 0.
                    Integer flags = 6;
                    itemContent.invoke(ListItemScope.INSTANCE, groupBoxed, composerImpl, flags);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 1: {
                Composer scope = (Composer) composer;
                int bits = ((Number) changed).intValue();
                boolean skipCheck = (bits & 3) != 2;
                int flag = bits & 1;
                Composer composerImpl = (Composer) scope;
                if (composerImpl.T(flag, skipCheck)) {
                    // Kind 1 passes handler.c as the content's first argument instead of a fixed
                    // scope singleton.
                    ScrollHandler handler = (ScrollHandler) receiver;
                    ScopeEntry entry = handler.b.j.b(index);
                    int groupIndex = index - entry.a;
                    ((ScopedItemInterval) entry.c).c.invoke(handler.c, Integer.valueOf(groupIndex), composerImpl, Integer.valueOf(0));
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            // Every kind other than 0 or 1, negative bytes included, takes the ClickHandler path.
            default: {
                Composer scope = (Composer) composer;
                int bits = ((Number) changed).intValue();
                boolean skipCheck = (bits & 3) != 2;
                int flag = bits & 1;
                Composer composerImpl = (Composer) scope;
                if (composerImpl.T(flag, skipCheck)) {
                    ScopeEntry entry = ((ClickHandler) receiver).b.A().b(index);
                    int groupIndex = index - entry.a;
                    ComposeFunction4 function = ((ItemInterval) entry.c).b;
                    Integer groupBoxed = groupIndex;
                    Integer zero = 0;
                    function.invoke(DefaultItemScope.INSTANCE, groupBoxed, composerImpl, zero);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
        }
    }
}
