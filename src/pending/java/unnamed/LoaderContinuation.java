/*
 * Suspension state for ArchiveStreamPageLoader.load; its public fields carry the loader's locals
 * between suspensions. invokeSuspend records the resumed value, sets the top bit of label as the
 * resumption marker and re-enters load with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import com.sydedex.elroro.library.ArchiveStreamBridge;

import java.util.concurrent.ConcurrentHashMap;

public final class LoaderContinuation extends InterceptableContinuation {
    public int index;
    public ProgressTracker cache;
    public ConcurrentHashMap entries;
    public ArchiveStreamBridge bridge;
    public kotlinx.coroutines.CoroutineScope scope;
    public Object result;
    public int label;
    /**
     * Fixed at construction, so every resumption goes back into the same loader.
     */
    public final ArchiveStreamPageLoader loader;

    public LoaderContinuation(ArchiveStreamPageLoader archiveStreamPageLoader, InterceptableContinuation interceptableContinuation) {
        super(interceptableContinuation);
        this.loader = archiveStreamPageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loader.load(0, this);
    }
}
