/*
 * Keeps the suspended state of SmbScanner.repairZipAsDirBooks$comic_reader. The fields save its
 * locals across suspension points, and label records where it resumes.
 */
package unnamed;

import com.dorvatix.data.MangaDao;

import java.util.Iterator;

public final class MangaDaoContinuation extends InterceptableContinuation {
    public MangaDao L$0;
    public Iterator L$1;
    public int I$0;
    public Object result;
    public int label;
    public final SmbScanner this$0;

    public MangaDaoContinuation(SmbScanner smbScanner, InterceptableContinuation interceptableContinuation) {
        super(interceptableContinuation);
        this.this$0 = smbScanner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so the re-entered function takes
        // its state from this object and not from its null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.repairZipAsDirBooks$comic_reader(null, null, this);
    }
}
