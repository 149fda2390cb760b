package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * The card content of one OPDS server row (ItemBuilder's connection row): the server, whether it is
 * the active one, the page's opened, edited and deleted server states, and its count of books
 * hidden from the shelf. OpdsServerScreenKt.OpdsConnectionRow draws it.
 */
public final class ConnectionRowContent implements Function3 {
    public final OpdsConnection connection;
    public final boolean active;
    public final MutableState opened;
    public final MutableState editing;
    public final CoroutineScope scope;
    public final OpdsConnectionStore store;
    public final MutableState deleting;
    public final boolean hidden;
    public final MutableState hiddenCount;

    public ConnectionRowContent(OpdsConnection connection, boolean active, MutableState opened, MutableState editing, CoroutineScope scope, OpdsConnectionStore store, MutableState deleting, boolean hidden, MutableState hiddenCount) {
        this.connection = connection;
        this.active = active;
        this.opened = opened;
        this.editing = editing;
        this.scope = scope;
        this.store = store;
        this.deleting = deleting;
        this.hidden = hidden;
        this.hiddenCount = hiddenCount;
    }

    @Override
    public final Object invoke(Object columnScope, Object composer, Object changed) {
        OpdsServerScreenKt.OpdsConnectionRow(connection, active, opened, editing, scope, store, deleting, hidden, hiddenCount, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
