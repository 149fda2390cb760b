package unnamed;

import com.dorvatix.data.Bookshelf;

import java.util.Set;

// Variant 0 toggles the shelf id in the selected set when the flag is on, else sets the prompt state;
// other variants clear the flag and store the shelf and its name.
public final class BookshelfSelectionAction implements Action {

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
                if (ResultKt.readFlag(this.modeState)) {
                    MutableState selected = this.targetState;
                    Set set = (Set) selected.getValue();
                    // Toggle: an id already in the set is removed, otherwise added; a new set is
                    // stored each time.
                    selected.setValue(set.contains(Long.valueOf(this.bookshelf.getId()))
                            ? SetUtils.minus((Set) selected.getValue(), Long.valueOf(this.bookshelf.getId()))
                            : SetUtils.plus((Set) selected.getValue(), Long.valueOf(this.bookshelf.getId())));
                } else {
                    this.promptState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                // Leaves selection mode before storing the shelf and its name.
                this.modeState.setValue(Boolean.FALSE);
                this.targetState.setValue(this.bookshelf);
                this.promptState.setValue(this.bookshelf.getName());
                return Unit.INSTANCE;
        }
    }
}
