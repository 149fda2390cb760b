/*
 * Fling helpers: the distance goes to onStart wrapped in DurationUtils, the sign-adjusted
 * velocity's axis component goes to onStop, and the animatable is animated to the amount with the
 * target's spec.
 */
package unnamed


import kotlinx.coroutines.CoroutineScope as CoroutineContextOwner
suspend fun CoroutineContextOwner.flingScrollByDistance(amount: Long, context: OperatorArgs) {
  context.onStart.invoke(this, DurationUtils(amount))
}

suspend fun CoroutineContextOwner.flingScrollByVelocity(amount: Long, context: OperatorArgs) {
  // Reversed flips the sign of the whole velocity before the axis component is picked.
  val offset = if (context.reversed) -1f else 1f
  val velocity = VelocityVector.times(offset, amount)
  // Vertical takes the Y component; any other orientation takes X.
  context.onStop.invoke(
    this,
    if (context.orientation == ScrollAxis.Vertical) VelocityVector.getY(velocity) else VelocityVector.getX(velocity)
  )
}

suspend fun ScrollOwner.flingScrollAnimate(amount: Long, context: ScrollTarget) {
  AnimatableRunner.animateTo(this.animatable, FloatValue(amount), context.animationSpec)
}
