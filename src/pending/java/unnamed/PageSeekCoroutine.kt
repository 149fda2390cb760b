/*
 * Moves the repository's scrollLogic to an offset in one of four ways: seekTo with a false or true
 * flag, a user-input scroll, or an awaited measured step.
 */
package unnamed

suspend fun seekToPosition(receiver: ReaderRepository, offset: Long) {
  receiver.scrollLogic.seekTo(offset, false)
}

suspend fun seekToPositionWithRequest(receiver: ReaderRepository, offset: Long) {
  receiver.scrollLogic.scroll(MutationAction.UserInput, CoverResolution(offset, null))
}

suspend fun seekToPositionAsync(receiver: ReaderRepository, offset: Long) {
  receiver.scrollLogic.seekTo(offset, true)
}

suspend fun DurationUtils.seekToOffset(receiver: ReaderRepository): Any? {
  val offset = this.value
  return ScheduleUtils.awaitAndMeasure(receiver.scrollLogic, offset)
}
