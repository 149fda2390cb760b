/*
 * Maps the last requested node kind (loading, error, done or other) to one of four thresholds and
 * drives levelFlow toward it. animateTo animates the change, while snap jumps straight to the
 * target for lastState.
 */
package unnamed

class ViewStateTracker(var defaultThreshold: Float, var loadingThreshold: Float, var errorThreshold: Float, var doneThreshold: Float) {
    var currentState: ModifierNode? = null
    var lastState: ModifierNode? = null
    val levelFlow = Animator2(FloatUtils(defaultThreshold), Closeables.floatUtilsConverter)

    suspend fun animateTo(to: ModifierNode?) {
        val target = when (to) {
            is LoadingNode -> loadingThreshold
            is ErrorNode -> errorThreshold
            is DoneNode -> doneThreshold
            else -> defaultThreshold
        }
        // lastState is recorded before the animation so that snap can finish an interrupted
        // transition.
        lastState = to
        try {
            if (levelFlow.targetValue != FloatUtils(target)) {
                levelFlow.animateLevel(FloatUtils(target), currentState, to)
            }
        } finally {
            // Set in finally, so currentState advances even if the animation is cancelled.
            currentState = to
        }
    }

    suspend fun snap() {
        val target = when (lastState) {
            is LoadingNode -> loadingThreshold
            is ErrorNode -> errorThreshold
            is DoneNode -> doneThreshold
            else -> defaultThreshold
        }
        // Nothing happens when the target already matches, and currentState is then left
        // untouched.
        if (levelFlow.targetValue == FloatUtils(target)) return
        try {
            levelFlow.snapTo(FloatUtils(target))
        } finally {
            currentState = lastState
        }
    }
}
