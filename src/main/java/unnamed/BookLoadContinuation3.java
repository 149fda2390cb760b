/*
 * Suspension frame for KomgaBridge.openKomgaBook. Its public fields keep that method's locals
 * between suspension points. Resuming stores the delivered value in result and then calls the
 * method again with this frame.
 */
package unnamed;

import com.dorvatix.data.Book;
import com.dorvatix.data.MangaDao;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BookLoadContinuation3 extends ContinuationImpl {
    public String bookCover;
    public KomgaPath source;
    public BookPageApi repository;
    public MangaDao mangaDao;
    public Book book;
    public String bookPath;
    public String bookTitle;
    public List pages;
    public String bookUrl;
    public int index;
    public boolean isLoaded;
    public Object result;
    public int continuationFlags;
    public final KomgaBridge owner;

    public BookLoadContinuation3(KomgaBridge komgaBridge, ContinuationImpl continuation) {
        super(continuation);
        owner = komgaBridge;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of continuationFlags marks the frame as resumed, following the
        // Kotlin coroutine convention, before openKomgaBook is re-entered.
        continuationFlags |= 0x80000000;
        return owner.openKomgaBook(null, 0, this);
    }
}
