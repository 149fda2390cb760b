/*
 * Holds the saved state of a suspended OpdsBookHandler.updateBookRecord call: its file, book,
 * names, paths, DAO, step label and last result. On resumption it stores the incoming result,
 * flags the label and calls updateBookRecord again with null arguments, passing itself as the
 * continuation.
 */
package unnamed;

import com.dorvatix.data.Book;
import com.dorvatix.data.MangaDao;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BookFileContinuation extends ContinuationImpl {
    public File file;
    public Book book;
    public String name;
    public String filePath;
    public String outputPath;
    public MangaDao mangaDao;
    public int label;
    public Object result;
    public final OpdsBookHandler owner;

    public BookFileContinuation(OpdsBookHandler associateBookHandler,
                                ContinuationImpl continuation) {
        super(continuation);
        this.owner = associateBookHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label marks this continuation as being resumed, while the lower
        // bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateBookRecord(null, null,
                null, this);
    }
}
