package unnamed

/**
 * Example: initial 100, preFling takes 20, dispatch uses 50, postFling takes 10; result 100 - (50
 * - 10) = 60.
 */
private suspend fun sumOffsets(scrollView: ActionDispatcher2, initial: Long): VelocityVector {
    val remaining = VelocityVector(initial) - scrollView.connection.preFling(VelocityVector(initial))
    val dispatched = scrollView.dispatch(remaining)
    val postConsumed = scrollView.connection.postFling(remaining - dispatched, dispatched)
    // Velocity still left after the post-fling pass is subtracted from the initial one
    return VelocityVector(initial) - (dispatched - postConsumed)
}
