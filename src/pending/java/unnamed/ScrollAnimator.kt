/*
 * Scrolls restorer continuously in short linear animations, driven by requests posted to a
 * conflated channel. scroll checks the edge, starts one consumer coroutine if none is active, and
 * posts the request. processRequests keeps repeating the latest request until the list edge, a
 * STOP, or cancellation. stop posts STOP, then cancels the job and waits for it to finish.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScrollAnimator(
    val restorer: ScrollRestorer,
    val scope: CoroutineScope,
    val reporter: Reporter,
) {
    var job: Job? = null
    /**
     * CONFLATED keeps only the newest unreceived request, so a burst of scroll calls collapses
     * into one.
     */
    val channel = Channel<SourceQuery>(Channel.CONFLATED)

    suspend fun processRequests() {
        var query: SourceQuery? = null
        while (true) {
            // A newer request replaces the current one; otherwise the current one keeps running.
            val received = channel.tryReceive().getOrNull()
            if (received != null) {
                query = received
            }
            if (query == null || query == SourceQuery.STOP) return

            val direction = query.direction
            val speed = query.speed
            val distance = query.distance
            val onTick = query.onTick

            // Distance covered per millisecond.
            val step = reporter.invoke() * speed / 1000f
            onTick.invoke()

            val canScroll = when (direction) {
                ScrollDirection.BACKWARD -> restorer.canScrollBackward()
                ScrollDirection.FORWARD -> restorer.canScrollForward()
            }
            // Scrolling ends on its own at the list edge; a later scroll call starts a new loop.
            if (!canScroll) return

            val remaining = distance.invoke()
            if (remaining <= 0f) {
                // With nothing left to cover, the loop waits 100 ms before polling again instead
                // of spinning.
                delay(100L)
            } else {
                val steps = remaining / step
                val duration = steps.toLong().coerceIn(1L, 100L)
                // scaled works out to duration times step, so the scroll keeps the requested
                // speed. For remaining 300 and step 1 this gives 100 ms and 100 units. For
                // remaining 0.4 it gives 1 ms and 1 unit.
                val scaled = duration / steps * remaining
                val delta = when (direction) {
                    ScrollDirection.BACKWARD -> -scaled
                    ScrollDirection.FORWARD -> scaled
                }
                restorer.animateScrollBy(delta, tween(duration.toInt(), easing = LinearEasing))
            }
        }
    }

    fun scroll(direction: ScrollDirection, speed: Float, distance: Action, onTick: Callback): Boolean {
        val canScroll = when (direction) {
            ScrollDirection.BACKWARD -> restorer.canScrollBackward()
            ScrollDirection.FORWARD -> restorer.canScrollForward()
        }
        if (!canScroll) return false
        // Only one consumer loop runs at a time; later calls just replace its request.
        if (job?.isActive != true) {
            job = scope.launch { processRequests() }
        }
        channel.trySend(SourceQuery(direction, speed, distance, onTick))
        return true
    }

    suspend fun stop() {
        channel.send(SourceQuery.STOP)
        // Cancelling also ends an animation that is in flight, which the STOP alone would only
        // reach after that step.
        job?.cancelAndJoin()
        job = null
    }
}
