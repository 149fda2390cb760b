/*
 * Drains a FrameDispatcher's queued frame callbacks. It can be reached from a Choreographer frame
 * or as a Runnable on the dispatcher's handler.
 */
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameCallbackRunner implements Choreographer.FrameCallback, Runnable
{
    public final FrameDispatcher dispatcher;

    public FrameCallbackRunner(final FrameDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void doFrame(final long n) {
        // Removes this runnable from the handler so that run does not also fire for this frame.
        this.dispatcher.handler.removeCallbacks(this);
        this.dispatcher.flushPending();
        final FrameDispatcher dispatcher = this.dispatcher;
        int n2;
        ArrayList list;
        synchronized (dispatcher.lock) {
            if (!dispatcher.scheduled) {
                return;
            }
            n2 = 0;
            // Swaps pending and running under the lock, so callbacks queued while the loop runs
            // land in the other list and wait for a later frame.
            dispatcher.scheduled = false;
            list = dispatcher.pending;
            dispatcher.pending = dispatcher.running;
            dispatcher.running = list;
        }
        final int size = list.size();
        // Callbacks run outside the lock; the list is cleared afterwards so it can be reused at
        // the next swap.
        for (; n2 < size; ++n2) {
            ((Choreographer.FrameCallback)list.get(n2)).doFrame(n);
        }
        list.clear();
    }

    @Override
    public final void run() {
        this.dispatcher.flushPending();
        final FrameDispatcher dispatcher = this.dispatcher;
        synchronized (dispatcher.lock) {
            // Cancels the frame callback and clears scheduled only when nothing is pending;
            // otherwise the frame will still dispatch them.
            if (dispatcher.pending.isEmpty()) {
                dispatcher.choreographer.removeFrameCallback(this);
                dispatcher.scheduled = false;
            }
        }
    }
}
