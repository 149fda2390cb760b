/*
 * Click handler for a book card. In selection mode it toggles the book's id in the selected-id
 * set; otherwise it sets the open state to true.
 */
package unnamed;

import kotlin.collections.SetsKt;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import java.util.Set;

public final class ToggleIdInSet implements Function0 {
    public final boolean selectionMode;
    public final long bookId;
    public final MutableState selectedIds;
    public final MutableState openState;

    public ToggleIdInSet(boolean selectionMode, long bookId, MutableState selectedIds, MutableState openState) {
        this.selectionMode = selectionMode;
        this.bookId = bookId;
        this.selectedIds = selectedIds;
        this.openState = openState;
    }

    @Override
    public final Object invoke() {
        if (this.selectionMode) {
            MutableState mutableState = this.selectedIds;
            Set value = (Set) mutableState.getValue();
            long id = this.bookId;
            // The set is replaced by a new one rather than changed in place, so the state sees a
            // new value. With {3, 7}, id 7 gives {3} and id 5 gives {3, 5, 7}.
            mutableState.setValue(value.contains(Long.valueOf(id)) ? SetsKt.minus((Set) mutableState.getValue(), Long.valueOf(id)) : SetsKt.plus((Set) mutableState.getValue(), Long.valueOf(id)));
        } else {
            this.openState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
