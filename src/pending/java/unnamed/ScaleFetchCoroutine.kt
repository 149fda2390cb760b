/*
 * Animates a scale value whose magnitude is above 1 and returns the value it ends on. Values from
 * -1 to 1 return unchanged, so 0.8 comes back at once while -1.5 runs the animation.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs

private suspend fun scaleFetch(initialValue: Float, config: ScaleConfig, callback: EasingFunction): Float {
    return if (abs(initialValue) > 1f) {
        val tempValue = FloatHolder().also { it.value = initialValue }
        val animatable = AppSettings.createAnimatable(28, 0f, initialValue)
        try {
            AnimationRunner.run(animatable, config.source, false, DispatchLambda2(FloatHolder(), callback, tempValue, config))
        } catch (e: CancellationException) {
            // When cancelled, keep the value the animation had reached so far.
            tempValue.value = animatable.currentValue() as Float
        }
        // The result is whatever the holder last received: the lambda's writes, or the
        // animatable's value at cancellation.
        tempValue.value
    } else {
        initialValue
    }
}
