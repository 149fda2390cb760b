/*
 * Turns a click on a bookshelf into writes to the three Compose state holders it was built with,
 * and returns Unit. The variant decides what each holder carries. In variant 0, modeState holds a
 * Boolean, targetState holds a set of Long shelf ids, and promptState holds a Boolean. In the
 * other variants, targetState receives the Bookshelf itself and promptState receives its name.
 * Each instance therefore has to be given holders that match the variant it runs.
 */
package unnamed;

import kotlin.collections.SetsKt;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import com.dorvatix.data.Bookshelf;

import java.util.Set;

// Variant 0 toggles the shelf id in the selected set when the flag is on, else sets the prompt state;
// other variants clear the flag and store the shelf and its name.
public final class BookshelfSelectionAction implements Function0 {

    public final byte variant;
    public final Bookshelf bookshelf;
    public final MutableState modeState;
    public final MutableState targetState;
    public final MutableState promptState;

    public BookshelfSelectionAction(Bookshelf bookshelf, MutableState modeState, MutableState targetState, MutableState promptState, byte variant) {
        this.variant = variant;
        this.bookshelf = bookshelf;
        this.modeState = modeState;
        this.targetState = targetState;
        this.promptState = promptState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // modeState must hold a Boolean here. A null or non-Boolean value fails the cast
                // before any state changes.
                if (((Boolean) this.modeState.getValue()).booleanValue()) {
                    MutableState selected = this.targetState;
                    Set set = (Set) selected.getValue();
                    // The state gets a new set instead of a changed copy of the old one. For
                    // example, {3, 7} with shelf id 7 becomes {3}, and with id 5 it becomes {3, 5,
                    // 7}.
                    selected.setValue(set.contains(Long.valueOf(this.bookshelf.getId()))
                            ? SetsKt.minus((Set) selected.getValue(), Long.valueOf(this.bookshelf.getId()))
                            : SetsKt.plus((Set) selected.getValue(), Long.valueOf(this.bookshelf.getId())));
                } else {
                    this.promptState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                this.modeState.setValue(Boolean.FALSE);
                // In these variants targetState receives the Bookshelf object, not the id set that
                // variant 0 reads and writes.
                this.targetState.setValue(this.bookshelf);
                this.promptState.setValue(this.bookshelf.getName());
                return Unit.INSTANCE;
        }
    }
}
