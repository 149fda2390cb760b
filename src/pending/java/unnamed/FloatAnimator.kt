/*
 * Passes value and mapper to y12.f and forwards each current value to holder.update.
 */
package unnamed

class FloatAnimator(
    val value: Float,
    val mapper: Mapper,
    val holder: FloatHolder,
) {

    suspend fun animate(scope: AnimationScope) {
        y12.f(value, mapper) { current, _ -> holder.update(scope, current) }
    }
}
