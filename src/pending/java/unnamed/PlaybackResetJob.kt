/*
 * Runs one reset action on the controller, chosen by kind: 0 snaps alpha to 1, 1 rewinds position
 * and playback to 0 and pauses, 2 stops position, and any other value stops alpha.
 */
package unnamed

class PlaybackResetJob(
    private val controller: ViewModelHost,
    private val kind: Byte,
) {
    suspend fun run() {
        when (kind.toInt()) {
            0 -> controller.alpha.snapTo(1f)
            1 -> {
                controller.position.snapTo(LongBox(0L))
                controller.seekTo(0L)
                controller.playing.value = false
            }
            2 -> controller.position.stop()
            3 -> controller.alpha.stop()
            else -> controller.alpha.stop()
        }
    }
}
