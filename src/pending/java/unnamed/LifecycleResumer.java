/*
 * Connects a lifecycle to a frame clock and a compose host. ON_CREATE launches a coroutine with
 * the UNDISPATCHED start mode. ON_START wakes the frame clock's queued continuations once, then
 * clears the host's stopped flag and resumes the waiter that takeWaiter returns, if any. ON_STOP
 * sets that flag again and ON_DESTROY releases the host. ON_RESUME, ON_PAUSE and ON_ANY do
 * nothing.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.Continuation;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;

import android.view.View;

import java.util.ArrayList;

public final class LifecycleResumer implements LifecycleListener {
    public final Closeable2 scope;
    public final AndroidFrameClock androidFrameClock;
    public final ComposeHost composeHost;
    public final ErrorMessage readFlowReference;
    public final View view;

    public LifecycleResumer(Closeable2 scope2, AndroidFrameClock androidFrameClock2, ComposeHost composeHost2, ErrorMessage readFlowReference2, View view2) {
        this.scope = scope2;
        this.androidFrameClock = androidFrameClock2;
        this.composeHost = composeHost2;
        this.readFlowReference = readFlowReference2;
        this.view = view2;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        Waiter waiter = null;
        switch (lifecycleEvent) {
            case ON_CREATE:
                BuildersKt2.launch(this.scope, null, StartMode.UNDISPATCHED, new LibraryTaskCoroutine(this.readFlowReference, this.composeHost, lifecycleOwner, this, this.view, null, (byte) 15), 1);
                return;
            case ON_START:
                AndroidFrameClock androidFrameClock2 = this.androidFrameClock;
                // A null frame clock skips straight to the host step.
                if (androidFrameClock2 != null) {
                    FrameQueue frameQueue = (FrameQueue) androidFrameClock2.frameState;
                    synchronized (frameQueue.lock) {
                        // This runs only while resumed is false, and it sets resumed. The current
                        // and next lists are swapped first, so the loop works on the former
                        // current list, which is no longer reachable as current while
                        // continuations run. That list is cleared afterwards and stays as next.
                        if (!frameQueue.resumed) {
                            ArrayList arrayList = (ArrayList) frameQueue.current;
                            frameQueue.current = (ArrayList) frameQueue.next;
                            frameQueue.next = arrayList;
                            frameQueue.resumed = true;
                            // Each continuation is resumed with Unit while the lock is still held.
                            int size = arrayList.size();
                            for (int i = 0; i < size; i++) {
                                ((Continuation) arrayList.get(i)).resumeWith(Unit.INSTANCE);
                            }
                            arrayList.clear();
                        }
                    }
                }
                ComposeHost composeHost2 = this.composeHost;
                // The flag is cleared and the waiter taken inside the monitor, but the waiter is
                // resumed after leaving it. If the host was not stopped, no waiter is taken.
                synchronized (composeHost2.monitor) {
                    if (composeHost2.stopped) {
                        composeHost2.stopped = false;
                        waiter = composeHost2.takeWaiter();
                    }
                }
                if (waiter != null) {
                    ((CancellableContinuation) waiter).resumeWith(Unit.INSTANCE);
                    return;
                }
                return;
            case ON_RESUME:
                return;
            case ON_PAUSE:
                return;
            case ON_STOP:
                ComposeHost composeHost3 = this.composeHost;
                synchronized (composeHost3.monitor) {
                    composeHost3.stopped = true;
                }
                return;
            case ON_DESTROY:
                this.composeHost.release();
                return;
            case ON_ANY:
                return;
            default:
                // Any other event value is treated as unreachable and handed to Logger2.fail.
                Logger2.fail();
                return;
        }
    }
}
