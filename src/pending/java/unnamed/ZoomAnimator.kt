/*
 * Zoom behaviour that runs a ZoomAnimatorTask on the MotionScales dispatcher and reduces its
 * outcome to a scale. fitScale chooses between a decay approach and a snap approach, based on how
 * far the velocity would coast.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.withContext

class ZoomAnimator(
    val scope: ElementRef,
    val density: DecayModel,
    val repository: ScaleAnimationSpec,
) : ZoomBehavior {
    val dispatcher = MotionScales.DEFAULT

    override suspend fun animateTo(easing: EasingFunction, velocity: Float): Float =
        computeScale(easing, velocity, AppHelpers.ignoreFloat)

    /**
     * After the task finishes, onUpdate is called once more with 0.
     */
    suspend fun runZoom(
        receiver: ScrollReceiver,
        velocity: Float,
        onUpdate: (Float) -> Unit,
    ): AnimationOutcome = withContext(dispatcher, ZoomAnimatorTask(this, velocity, onUpdate, receiver, null))
        .also { onUpdate.invoke(0.0f) }

    suspend fun computeScale(
        receiver: ScrollReceiver,
        velocity: Float,
        onUpdate: (Float) -> Unit,
    ): Float {
        val outcome = runZoom(receiver, velocity, onUpdate)
        // Zero remaining yields 0; otherwise the animation state's current value is returned.
        return if (outcome.remaining.toFloat() != 0f) (outcome.state.current() as Number).toFloat() else 0f
    }

    suspend fun fitScale(
        receiver: ScrollReceiver,
        offset: Float,
        velocity: Float,
        listener: StepListener,
    ): AnimationSnapshot {
        if (abs(offset) == 0f || abs(velocity) == 0f) return AnimationSnapshots.create(28, offset, velocity)
        val decay = density
        // Decays from 0 at the given velocity. If that travel reaches the size of offset, the
        // decay approach is used; otherwise the snap spec is used. For example, a decay of 120
        // with offset 80 decays, while offset 200 snaps.
        val target = if (abs((DecayCalculator(23.toByte(), decay.curve).targetValue(FloatVector(0.0f), FloatVector(velocity)) as FloatVector).value) >= abs(offset)) {
            DecayApproach(16.toByte(), decay)
        } else {
            SnapApproach(4.toByte(), repository)
        }
        return target.approach(receiver, offset, velocity, listener).state
    }

    override fun equals(other: Any?): Boolean =
        other is ZoomAnimator && other.repository == repository
                && other.density == density && other.scope === scope

    override fun hashCode(): Int =
        (repository.hashCode() * 31 + density.hashCode()) * 31 + scope.hashCode()
}
