package unnamed;

import androidx.compose.runtime.Composer;
import com.dorvatix.data.Book;
import kotlin.Unit;

import java.util.Locale;

/**
 * A library card's badge content over a book (kind 1, as BookCard creates it): a remote book's
 * source upper-cased (SMB, WEBDAV, KOMGA), as the library list row shows it.
 */
public final class BookContent implements ComposeInvoker {
    public final Book book;
    public final byte kind;

    public BookContent(Book book, byte kind) {
        this.book = book;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        BookCardParts.badgeLabel(this.book.getSource().toUpperCase(Locale.ROOT), (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
