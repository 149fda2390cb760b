/*
 * Holds the suspended state of SmbScanner.scanFolderLocked: a saved lock, value and flag, the
 * label and the last result. On resumption it re-enters that method with zero, false and this
 * object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class ScanFolderContinuation extends ContinuationImpl {
    public long savedValue;
    public Mutex lock;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final SmbScanner scanner;

    public ScanFolderContinuation(SmbScanner scanner, ContinuationImpl completion) {
        super(completion);
        this.scanner = scanner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.scanner.scanFolderLocked(0L, false, this);
    }
}
