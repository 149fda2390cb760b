/*
 * Saved state for a suspended call to ArchiveStreamPageLoader.t. The fields keep its locals while
 * it is suspended, and resuming re-enters t with this object.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import com.sydedex.elroro.library.ArchiveStreamBridge;

import java.util.concurrent.ConcurrentHashMap;

public final class ArchiveStreamContinuation extends InterceptableContinuation {
    public int index;
    public ParseState state;
    public CoroutineScope scope;
    public ArchiveStreamBridge bridge;
    public String name;
    public ConcurrentHashMap entries;
    public Object result;
    public int label;
    public final ArchiveStreamPageLoader this$0;

    public ArchiveStreamContinuation(ArchiveStreamPageLoader archiveStreamPageLoader, InterceptableContinuation interceptableContinuation) {
        super(interceptableContinuation);
        this.this$0 = archiveStreamPageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is ORed into label before re-entry, leaving untouched the lower bits that
        // hold the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.t(0, this);
    }
}
