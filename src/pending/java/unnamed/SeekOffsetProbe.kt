/*
 * Posts a fling with bl second, or first when playHalf is true.
 */
package unnamed

private suspend fun SeekOffsetProbe(
    playHalf: Boolean,
    listener: SeekController,
    bl: Long,
) {
    if (!playHalf) {
        listener.flingDispatcher.postFling(0L, bl)
    } else {
        listener.flingDispatcher.postFling(bl, 0L)
    }
}
