/*
 * Suspending pointer-input helpers that wait for a press, act on it and wait for its release, plus
 * a tracker that follows one held pointer and a generator that walks a view tree.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Both the down and its matching release are consumed; block sees the down's position before the
 * release is awaited.
 */
private suspend fun CoroutineScopeHolder2.runDeferredMeasure(block: Callback) {
    val down = GestureHelpers.awaitDown(this)
    down.consume()
    block.invoke(OffsetValue(down.position))
    CoroutineHelpers.waitForRelease(this, PointerPass.Main)?.consume()
}

private suspend fun CoroutineScopeHolder2.runDeferredAction(block: DeferredAction3) {
    CoroutineHelpers.awaitFirstDown(this, 1)
    // block runs only when waitForRelease returns a change; a null return skips it.
    if (CoroutineHelpers.waitForRelease(this, PointerPass.Initial) != null) {
        block()
    }
}

private suspend fun CoroutineScopeHolder2.trackScrollOffset(scrollState: ScrollState) {
    val initial = CoroutineHelpers.awaitFirstDown(this, 2)
    scrollState.trackedId = initial.id
    scrollState.trackedPosition = initial.position
    // Each event re-reads the pressed pointers: if tracked pointer 5 lifts while 7 stays down,
    // tracking moves to 7; the loop ends once none are pressed.
    while (true) {
        val packedOffsets = awaitPointerEvent().changes.filter { it.pressed }
        // Keep following the same pointer, else fall back to the first pressed one
        packedOffsets.find { it.id == scrollState.trackedId }?.let { pack ->
            scrollState.trackedId = pack.id
            scrollState.trackedPosition = pack.position
        } ?: packedOffsets.firstOrNull()?.let {
            scrollState.trackedId = it.id
            scrollState.trackedPosition = it.position
        }
        if (packedOffsets.isEmpty()) break
    }
    // -1 marks that no pointer is tracked.
    scrollState.trackedId = -1L
}

/**
 * The view itself is always yielded before anything from its children.
 */
private suspend fun SequenceScope<View>.walkViewGroup(view: View) {
    yield(view)
    if (view is ViewGroup) {
        yieldAll(TreeFlattener(ChildIterator(view)))
    }
}
