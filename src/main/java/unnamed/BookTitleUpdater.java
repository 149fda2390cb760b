/*
 * Saves an edited book title from Compose state when invoked as a no-argument callback. The
 * constructor that was used fixes the state byte, and invoke() switches on it. In state 0 it reads
 * the title holder, trims the text and compares it with the book in the book holder. When they
 * differ, it launches a LibraryCoroutine on the stored scope with the DAO and both holders.
 * Nothing is written on the calling thread: invoke() only starts the coroutine and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import com.dorvatix.data.Book;
import com.dorvatix.data.MangaDao;

/**
 * Title edit actions. Only state 0 (save the trimmed title) is built; states 1 and 2 rest on
 * LoadProgressHistoryJob kinds no file holds and are cut into BookTitleUpdaterUnbuilt.txt.
 */
public final class BookTitleUpdater implements Function0 {
    // selects which action invoke() runs; set by the constructor used
    public final byte state;
    /**
     * Scope the save coroutine is launched in; invoke() does not wait for that coroutine.
     */
    public final CoroutineScope scope;
    /**
     * Handed unchanged to the launched coroutine; invoke() itself never reads or writes it.
     */
    public final MutableState editingFlow;
    /**
     * Holds the current Book or null; state 0 reads it twice, once for the comparison and once for
     * the book that is saved.
     */
    public final MutableState bookFlow;
    public final MangaDao mangaDao;
    public final MutableState titleFlow;

    /**
     * All three constructors take the same five values and differ only in parameter order; the
     * order picks the state, here 1.
     */
    public BookTitleUpdater(CoroutineScope scope, MutableState titleFlow, MangaDao mangaDao, MutableState bookFlow, MutableState editingFlow) {
        this.state = 1;
        this.scope = scope;
        this.titleFlow = titleFlow;
        this.mangaDao = mangaDao;
        this.bookFlow = bookFlow;
        this.editingFlow = editingFlow;
    }

    public BookTitleUpdater(CoroutineScope scope, MangaDao mangaDao, MutableState titleFlow, MutableState bookFlow, MutableState editingFlow) {
        this.state = 2;
        this.scope = scope;
        this.mangaDao = mangaDao;
        this.titleFlow = titleFlow;
        this.bookFlow = bookFlow;
        this.editingFlow = editingFlow;
    }

    public BookTitleUpdater(MutableState titleFlow, MutableState bookFlow, CoroutineScope scope, MangaDao mangaDao, MutableState editingFlow) {
        this.state = 0;
        this.titleFlow = titleFlow;
        this.bookFlow = bookFlow;
        this.scope = scope;
        this.mangaDao = mangaDao;
        this.editingFlow = editingFlow;
    }

    @Override
    public final Object invoke() {
        byte b = this.state;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineContextOwner = this.scope;
        switch (b) {
            case 0:
                // Example: a title of "  Dune " becomes "Dune"; an all-blank title trims to "" and
                // ends the action without a save.
                String newTitle = StringsKt.trim((String) this.titleFlow.getValue()).toString();
                if (newTitle.length() > 0) {
                    MutableState dualPage = this.bookFlow;
                    Book book = (Book) dualPage.getValue();
                    // A null book compares as unequal here, so the null check below is what stops
                    // a save when no book is loaded; an unchanged title launches nothing.
                    if (!newTitle.equals(book != null ? book.getDisplayTitle() : null)) {
                        Book book2 = (Book) dualPage.getValue();
                        if (book2 != null) {
                            // The book, new title, DAO and both holders are passed to the
                            // coroutine, and invoke() itself changes none of them.
                            BuildersKt.launch(coroutineContextOwner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new LibraryCoroutine(book2, newTitle, this.mangaDao, dualPage, this.editingFlow, null, (byte) 15));
                        }
                    }
                }
                return unit;
            default:
                // States 1 and 2 launch LoadProgressHistoryJob kinds that no file holds; they stand in
                // BookTitleUpdaterUnbuilt.txt.
                throw new IllegalStateException("BookTitleUpdater state " + b + " has no block");
        }
    }
}
