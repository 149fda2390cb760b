/*
 * Coroutine body that keeps extending the index of a streamed tar archive, growing the page loader
 * and the shared member list as new entries appear. Each pass asks the native index to continue,
 * then compares the reported page count with the loader's size. It then decides whether to grow,
 * finish, or stop for lack of progress. Progress is saved through onComplete at multiples of 24
 * pages and when indexing finishes, unless the reader network cache setting is disabled.
 * Cancellation propagates; any other error is logged and ends the loop.
 */
package unnamed;

import kotlin.io.CloseableKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import com.elroro.core.util.LogcatKt;
import com.sydedex.elroro.Settings;
import com.sydedex.elroro.gallery.PageLoader;
import com.sydedex.elroro.gallery.StreamArchivePageLoaderKt;
import com.sydedex.elroro.jni.ArchiveKt;
import com.sydedex.elroro.library.ArchiveStreamBridge;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class ArchiveStreamLoader extends SuspendLambda implements ComposeInvoker {
    public Object scope;
    public final ArchiveStreamPageLoader pageLoader;
    public final ArchiveStreamBridge bridge;
    /**
     * Holds the latest member list built from the page count; it is replaced on every growth and
     * at completion.
     */
    public final AtomicReference membersRef;
    public final ArchiveIndexSaver2 onComplete;
    public final String path;

    public ArchiveStreamLoader(ArchiveStreamPageLoader pageLoader, ArchiveStreamBridge bridge, AtomicReference membersRef, ArchiveIndexSaver2 onComplete, String path, Continuation continuation) {
        super(2, continuation);
        this.pageLoader = pageLoader;
        this.bridge = bridge;
        this.membersRef = membersRef;
        this.onComplete = onComplete;
        this.path = path;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        ArchiveIndexSaver2 onComplete = this.onComplete;
        String path = this.path;
        // Each launch gets a fresh instance that carries the same collaborators plus the coroutine
        // scope that the loop checks.
        ArchiveStreamLoader loader = new ArchiveStreamLoader(this.pageLoader, this.bridge, this.membersRef, onComplete, path, continuation);
        loader.scope = scope;
        return loader;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ArchiveStreamLoader loader = (ArchiveStreamLoader) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend is called directly and the loop has no suspension points, so the whole
        // indexing run happens inside this call.
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PageLoader pageLoader = this.pageLoader;
        CoroutineScope scope = (CoroutineScope) this.scope;
        ResultKt.throwOnFailure(result);
        // Keep indexing the tar stream until it is complete or the scope is no longer active.
        while (true) {
            Throwable error;
            failed: {
                int oldSize;
                int pages;
                int newSize;
                try {
                    if (!CloseableKt.isActive(scope) || ArchiveKt.isStreamIndexComplete()) {
                        break;
                    }
                    // The size before the step is kept so that a pass which made no progress can
                    // be detected.
                    oldSize = pageLoader.getSize();
                    ArchiveStreamBridge bridge = this.bridge;
                    try {
                        pages = ArchiveKt.continueStreamTarIndex(12);
                    } finally {
                        // This check runs in the finally block, so a terminal bridge failure
                        // surfaces even when the native step itself threw.
                        bridge.throwIfTerminalFailure();
                    }
                    newSize = pageLoader.getSize();
                } catch (CancellationException e) {
                    throw e;
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                ArchiveIndexSaver2 onComplete = this.onComplete;
                AtomicReference membersRef = this.membersRef;
                try {
                    // Example: the size is 10 before and after the step, and the step reports 24.
                    // Members are rebuilt for 24, the loader grows to 24, and because 24 % 24 ==
                    // 0, onComplete receives the current completion flag.
                    if (pages > newSize) {
                        membersRef.set(StreamArchivePageLoaderKt.buildStreamMembers(pages, null));
                        pageLoader.growTo(pages);
                        if ((pages % 24 == 0 || ArchiveKt.isStreamIndexComplete()) && !(((Boolean) Settings.INSTANCE.getDisableReaderNetworkCache().getValue()).booleanValue())) {
                            onComplete.invoke(Boolean.valueOf(ArchiveKt.isStreamIndexComplete()));
                        }
                        continue;
                    }
                    // Complete without growth: members cover the larger of the loader size and the
                    // page count. A final save with true is made if caching is allowed, and the
                    // loop ends.
                    if (ArchiveKt.isStreamIndexComplete()) {
                        int currentSize = pageLoader.getSize();
                        membersRef.set(StreamArchivePageLoaderKt.buildStreamMembers(currentSize >= pages ? currentSize : pages, null));
                        if (!(((Boolean) Settings.INSTANCE.getDisableReaderNetworkCache().getValue()).booleanValue())) {
                            onComplete.invoke(Boolean.TRUE);
                        }
                        break;
                    }
                    // Neither growth nor completion. If the count did not exceed the size before
                    // the step, nothing moved and the loop stops; otherwise the loader grew on its
                    // own and another pass runs.
                    if (pages <= oldSize) {
                        LogHelper.INSTANCE.getClass();
                        break;
                    }
                    continue;
                } catch (CancellationException e) {
                    throw e;
                } catch (Throwable e) {
                    error = e;
                }
            }
            // Errors from either try block arrive here, are logged under StreamTarIndex, and end
            // indexing without being rethrown.
            LogcatKt.logcat("StreamTarIndex", error);
            break;
        }

        return Unit.INSTANCE;
    }
}
