package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun animateToTarget(holder: AnimationHolder, target: Float, spec: AnimationSpec<Float>) {
    holder.animatable.animateTo(target, spec)
}

// Calls the ticker once per frame for as long as the scope is active.
suspend fun CoroutineScope.continuousUpdate(ticker: FrameTicker) {
    // The duration scale is read once, so a change made while looping is not picked up.
    val scale = readDurationScale(coroutineContext)
    while (isActive) {
        // Suspends until the next frame, so the loop runs at most once per frame and stops when
        // the scope is cancelled.
        withFrameNanos { frameTimeNanos -> ticker.onFrame(frameTimeNanos, scale) }
    }
}
