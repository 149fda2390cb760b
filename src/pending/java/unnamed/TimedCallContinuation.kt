package unnamed

/**
 * Two merged steps chosen by [updated]: 0 seeks [label] to [n], anything else animates it to the offset [n].
 */
class TimedCallContinuation(
    private val label: Any?,
    private val n: Long,
    private val updated: Byte,
) {
    /**
     * Always returns Unit after the seek or the animation finishes.
     */
    suspend fun invokeSuspend(): Any? {
        when (updated.toInt()) {
            0 -> {
                label as SeekController
                val ref = label.seeker
                ref.seekTo(n)
            }
            else -> {
                label as AnimatableRunner
                // A non-zero updated requires label to be an AnimatableRunner; any other type
                // throws ClassCastException.
                label.animateTo(Offset(n), offsetSpring)
            }
        }
        return Unit
    }
}
