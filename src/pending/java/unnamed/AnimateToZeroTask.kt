/*
 * Animates currentValue toward zero one frame-clock tick at a time and calls onChange after each
 * frame; FrameStepCallback and FinalFrameCallback receive this task and onFrame. The isAnimating
 * flag limits it to one run at a time, and the run state is reset when the run ends.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.abs

class AnimateToZeroTask(
    mapper: Mapper,
) {
    @JvmField
    val mutatorContext: Animation = mapper.apply(Closeables.DEFAULT_KEY)

    @JvmField
    var isAnimating = false

    @JvmField
    var currentValue = 0f

    @JvmField
    var lastFrameNanos = Long.MIN_VALUE

    @JvmField
    var lastValue = ZERO_FLOAT

    suspend fun animateToZero(onFrame: DispatchLambda2, onChange: ChangeCallback) {
        if (isAnimating) {
            StateChecks.fail("animateToZero called while previous animation is running")
        }

        // A missing scale element counts as 1; a scale of 0 ends the loop after a single frame.
        val scope = coroutineContext[OpdsBookHandler.variantEe] as AnimationSpeedScale?
        val baseAnimationDuration = scope?.scale() ?: 1f

        isAnimating = true
        try {
            do {
                // Values under 0.01 stop the stepping. For example, 0.005 skips the loop entirely
                // but still gets the final frame below.
                if (abs(currentValue) < 0.01f) {
                    break // close enough
                }

                val interval = FrameStepCallback(this, baseAnimationDuration, onFrame, 2)
                // The frame clock takes the continuation directly and may suspend
                suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                    StateWriter.frameClock(cont.context).withFrame(cont, interval)
                }

                onChange.invoke()

                if (baseAnimationDuration.toDouble() == 0.0) {
                    break // animation not enabled
                }
            } while (true)

            // Runs one closing frame whenever the value is not exactly zero.
            if (abs(currentValue) != 0f) {
                val remaining = FinalFrameCallback(this, onFrame, 1)
                suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                    StateWriter.frameClock(cont.context).withFrame(cont, remaining)
                }

                onChange.invoke()
            }
        } finally {
            // The reset also runs on cancellation or error, so the next call starts clean and
            // passes the isAnimating check.
            lastFrameNanos = Long.MIN_VALUE
            lastValue = ZERO_FLOAT
            isAnimating = false
        }
    }

    companion object {
        @JvmField
        val ZERO_FLOAT = FloatVector1D(0f)
    }
}
