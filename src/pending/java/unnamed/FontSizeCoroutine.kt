/*
 * Animates either the state's font-size value (variant 0) or its line-height value (any other
 * variant) toward target. For each call, invoke builds a fresh instance through create and runs
 * invokeSuspend with Unit, so the started flag always begins false. On first entry, invokeSuspend
 * starts the animation with a spec chosen by useSpring and returns the suspend marker if the
 * animation suspends. When the block is resumed later, it only rethrows a failed result and
 * finishes with Unit.
 */
package unnamed

/** Animates one of the state's animated values to [target]; [variant] picks which one. */
class FontSizeCoroutine(
    state: FontSizeState,
    target: Float,
    continuation: Resumable?,
    variant: Byte,
) : CoroutineBlock(2, continuation), Lambda2 {
    // Set once the animation has been started, so a later resume only checks the result.
    @JvmField
    var started: Boolean = false

    /**
     * Zero selects fontSizeAnim and every other value selects lineHeightAnim; create turns any
     * non-zero value into 1, so variant 5 produces a copy with variant 1 that still drives line
     * height.
     */
    @JvmField
    val variant: Byte = variant

    @JvmField
    val state: FontSizeState = state

    @JvmField
    val target: Float = target

    /**
     * The value argument is ignored; only state, target and the variant's category are copied,
     * along with the new completion.
     */
    override fun create(value: Any?, completion: Resumable): Resumable {
        val variant = this.variant
        val target = this.target
        val state = this.state
        return when (variant.toInt()) {
            0 -> FontSizeCoroutine(state, target, completion, 0)
            else -> FontSizeCoroutine(state, target, completion, 1)
        }
    }

    /**
     * p1 must be a TaskScope and p2 a Resumable, or the casts throw ClassCastException; both
     * branches behave the same.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val unit = UnitValue.VALUE
        val scope = p1 as TaskScope
        val completion = p2 as Resumable
        return when (variant.toInt()) {
            0 -> (create(scope, completion) as FontSizeCoroutine).invokeSuspend(unit)
            else -> (create(scope, completion) as FontSizeCoroutine).invokeSuspend(unit)
        }
    }

    /**
     * result is Unit on first entry and the animation's outcome when this instance is resumed as
     * the continuation.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val unit: Any? = UnitValue.VALUE
        val target = this.target
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = this.state
        var current = result
        when (variant.toInt()) {
            0 -> {
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CommonUi.throwOnFailure(current)
                } else {
                    CommonUi.throwOnFailure(current)
                    // If there is no animatable, this finishes at once without animating and
                    // started stays false.
                    val animated = state.fontSizeAnim ?: return unit
                    val boxedTarget: Float? = target
                    // When useSpring is true, fontSizeAnimationSpec is used; otherwise
                    // normalAnimationSpec is used.
                    val spec = if (state.useSpring) MotionSpecs.fontSizeAnimationSpec else MotionSpecs.normalAnimationSpec
                    // started must be set before animateValue so that a resume after suspension
                    // takes the check-only branch instead of starting a second animation.
                    started = true
                    current = AnimatedValue.animateValue(animated, boxedTarget, spec, null, this, 12)
                    // The marker is passed up so the caller knows the block is pending;
                    // animateValue will later resume this instance.
                    if (current === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            else -> {
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CommonUi.throwOnFailure(current)
                } else {
                    CommonUi.throwOnFailure(current)
                    // This path is the same as variant 0, except it drives the line-height
                    // animatable.
                    val animated = state.lineHeightAnim ?: return unit
                    val boxedTarget: Float? = target
                    val spec = if (state.useSpring) MotionSpecs.fontSizeAnimationSpec else MotionSpecs.normalAnimationSpec
                    started = true
                    current = AnimatedValue.animateValue(animated, boxedTarget, spec, null, this, 12)
                    if (current === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
