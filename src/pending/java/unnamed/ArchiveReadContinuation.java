/*
 * Resumes ArchivePageLoader.loadArchive: each invokeSuspend stores the incoming result, marks
 * label and calls loadArchive again, passing this object as its continuation.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import com.sydedex.elroro.library.ArchiveStreamBridge;

import java.util.concurrent.ConcurrentHashMap;

public final class ArchiveReadContinuation extends InterceptableContinuation {
    public int savedIndex;
    public ValueRef ref;
    public ConcurrentHashMap cache;
    public ArchiveStreamBridge inputStream;
    public CoroutineScope scope;
    public Object result;
    public int label;
    public final ArchivePageLoader loader;

    public ArchiveReadContinuation(ArchivePageLoader archivePageLoader, InterceptableContinuation interceptableContinuation) {
        super(interceptableContinuation);
        this.loader = archivePageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit of label is set, so the lower bits it already held stay intact for
        // loadArchive to read on re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadArchive(0, this);
    }
}
