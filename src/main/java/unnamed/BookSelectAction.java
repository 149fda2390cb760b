/*
 * Click handler that makes its stored book the current selection and clears a second state holder,
 * returning Unit as a no-argument Kotlin function. Both states belong to the caller; this action
 * only writes them.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.dorvatix.data.Book;

public final class BookSelectAction implements Function0 {
    public final byte kind;
    public final Book book;
    public final MutableState bookState;
    public final MutableState menuState;

    public BookSelectAction(Book book, MutableState mutableState, MutableState mutableState2, byte b) {
        this.kind = b;
        this.book = book;
        this.bookState = mutableState;
        this.menuState = mutableState2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.menuState;
        MutableState mutableState2 = this.bookState;
        Book book = this.book;
        // Every kind value takes the same path: write the book into the selection state, then set
        // the menu state to null.
        switch (this.kind) {
            case 0:
                mutableState2.setValue(book);
                mutableState.setValue(null);
                return unit;
            default:
                mutableState2.setValue(book);
                mutableState.setValue(null);
                return unit;
        }
    }
}
