package unnamed

import kotlinx.coroutines.CancellationException

/**
 * Runs [animation] on a copy of the runner's state, starting at [startTimeNanos].
 * The outcome reports [ScrollResult.BoundReached] when a frame hit a bound, else [ScrollResult.Finished].
 */
internal suspend fun AnimatableRunner.boundedFlowStep(
    initialVelocity: Any?,
    animation: FlowAnimation,
    startTimeNanos: Long,
    onTick: (Any?) -> Unit,
): ScrollOutcome {
    // The animation runs on a separate FlowState copy; the runner state only supplies the starting
    // value and velocity.
    try {
        state.velocityVector = converter.toVector(initialVelocity)
        targetValue = animation.targetValue
        isRunning = true

        val current = state
        // Long.MIN_VALUE leaves the finish time unset.
        val endState = FlowState(
            current.converter,
            current.value,
            current.velocityVector.copy(),
            current.lastFrameTimeNanos,
            Long.MIN_VALUE,
            current.isRunning,
        )
        // Collects, frame by frame, whether any frame touched a bound.
        val hitsBoundArg = BoundedFlowStatus()
        endState.animate(animation, startTimeNanos) {
            onFrame(endState, onTick, hitsBoundArg)
        }

        val result = if (hitsBoundArg.boundReached) ScrollResult.BoundReached
        else ScrollResult.Finished
        // Runner state is reset on both normal finish and cancellation, so isRunning never stays
        // true.
        reset()
        return ScrollOutcome(endState, result)
    } catch (e: CancellationException) {
        // Clear the running state before passing the cancellation on.
        reset()
        throw e
    }
}
