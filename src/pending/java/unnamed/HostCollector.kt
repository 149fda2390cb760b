/*
 * Runs hostBookCollector in a child coroutine while waiting for source to complete. What it emits
 * then depends on whether that child is still running and whether the wait ended in completion.
 * pendingSettings is cleared on every path.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.hostCollect(
    source: FlowValue,
    bookId: Long,
    collector: EventChannel,
    holder: HostState
) {
    val job = launch {
        hostBookCollector(holder, bookId, collector)
    }
    val completed = source.awaitCompletion()
    if (job.isActive) {
        // The wait returns only after the child has finished, so the events below are not
        // interleaved with its output.
        job.cancelAndJoin()
        if (!completed) {
            holder.pendingSettings = null
            return
        }
        val event = ReaderSettings(bookId)
        val bundle = ReleasedEvent(event)
        collector.emit(event)
        collector.emit(bundle)
        holder.pendingSettings = null
    } else {
        val pending = holder.pendingSettings
        if (pending != null) {
            // Leftover settings from a finished child are reported as released after completion,
            // or as canceled otherwise.
            val event2 = if (completed) ReleasedEvent(pending) else CanceledEvent(pending)
            collector.emit(event2)
        }
        holder.pendingSettings = null
    }
}
