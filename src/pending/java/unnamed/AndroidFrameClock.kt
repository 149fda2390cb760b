/*
 * Supplies frame timestamps to suspending callers from one of three sources, chosen by the
 * constructor. The choreographer form batches callbacks into a shared frame state when that state
 * drives the same choreographer, posting one dispatch callback per frame. Otherwise it posts each
 * callback directly. The dispatcher form registers a callback record with its own Dispatcher. The
 * wrapping form waits for a gate to open and then delegates to its parent clock. Each form
 * installs a cancellation handler tied to its own registration.
 */
package unnamed

import android.view.Choreographer
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class AndroidFrameClock : ContextElement {
    // Selects the frame source: a choreographer, a dispatcher, or another clock behind a gate.
    private val kind: Int

    /**
     * Both fields are typed Any and cast according to kind, so each constructor must pair them
     * exactly as it does.
     */
    private val kotlinSource: Any?
    private val kotlinState: Any?

    constructor(choreographer: Choreographer, frameState: ContextKey) {
        kind = 1
        kotlinSource = choreographer
        kotlinState = frameState
    }

    constructor(dispatcher: ActionDispatcher) {
        kind = 2
        kotlinSource = dispatcher
        kotlinState = Dispatcher(0)
    }

    constructor(parent: AndroidFrameClock) {
        kind = 3
        kotlinSource = parent
        kotlinState = FrameGate()
    }

    override val key: ContextKey2 get() = ContextKeys.FRAME_CLOCK

    suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = when (kind) {
        1 -> {
            val frameState = kotlinState as ContextKey
            suspendCancellableCoroutine { co ->
                val frameCallback = FrameContinuation(co, this, onFrame)
                val state = frameState
                // Batching applies only when the shared state drives this very choreographer; any
                // other choreographer bypasses the frame state.
                if (state.choreographer == kotlinSource as Choreographer) {
                    synchronized(state.lock) {
                        state.pendingCallbacks.add(frameCallback)
                        // frameScheduled keeps the dispatch callback to one post per frame. The
                        // first waiter posts it, and later waiters only queue.
                        if (!state.frameScheduled) {
                            state.frameScheduled = true
                            state.choreographer.postFrameCallback(state.dispatchCallback)
                        }
                    }
                    // This handler is given the shared state and the callback, while the direct
                    // branch passes this clock instead.
                    co.invokeOnCancellation(FrameRemover(state, frameCallback, 6))
                } else {
                    (kotlinSource as Choreographer).postFrameCallback(frameCallback)
                    co.invokeOnCancellation(FrameRemover(this, frameCallback, 7))
                }
            }
        }

        2 -> {
            suspendCancellableCoroutine { co ->
                val frameState = kotlinState as Dispatcher
                val uiFrameCallback = Ref()
                uiFrameCallback.continuation = co
                uiFrameCallback.onFrame = onFrame
                val scheduler = frameState.register(uiFrameCallback, kotlinSource as ActionDispatcher)
                co.invokeOnCancellation(DisposeHandle(6, scheduler))
            }
        }

        else -> {
            withFrameNanosSuspended(onFrame)
        }
    }

    private suspend fun <R> withFrameNanosSuspended(onFrame: (Long) -> R): R {
        val global = kotlinSource as AndroidFrameClock
        val gate = kotlinState as FrameGate
        // Reading the gate under its lock first avoids suspending at all when it is already open.
        val opened = synchronized(gate.lock) {
            gate.isOpen
        }
        if (!opened) {
            suspendCancellableCoroutine<Unit> { cont ->
                synchronized(gate.lock) {
                    // The gate is rechecked under the lock, so if it opened after the first check
                    // the caller resumes at once instead of being queued.
                    if (gate.isOpen) cont.resume(Unit) else gate.awaiters.add(cont)
                }
                cont.invokeOnCancellation(MutexRemover(gate, cont, 8))
            }
        }
        // Once past the gate, timing comes wholly from the parent, which can itself be any of the
        // three kinds.
        return global.withFrameNanos(onFrame)
    }
}
