package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class ContinuationQueue {
    var isOpen = false
    val waiters = ArrayList<CancellableContinuation<Unit>>()

    // Returns at once when open; otherwise waits in the list until resumed.
    suspend fun acquire() {
        // When open, no waiter is recorded and no suspension happens.
        if (isOpen) return
        var continuation: CancellableContinuation<Unit>? = null
        try {
            suspendCancellableCoroutine<Unit> { cont ->
                continuation = cont
                waiters.add(cont)
            }
        } finally {
            // Runs on resume and on cancellation alike, so a cancelled waiter never lingers in the
            // list.
            waiters.remove(continuation)
        }
    }
}
