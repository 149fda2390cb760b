/*
 * Three wrappers emit onto one EventChannel. Two of them wrap the handle in a dispose or dismiss
 * ScrollAction, and the third emits the bare handle.
 */
package unnamed

private suspend fun runDisposeAction(channel: EventChannel<ScrollAction>, handle: DisposableHandle) {
    channel.emit(ScrollAction.DisposeAction(handle))
}

private suspend fun runDismissAction(channel: EventChannel<ScrollAction>, handle: DisposableHandle) {
    channel.emit(ScrollAction.DismissAction(handle))
}

private suspend fun runEmitHandle(channel: EventChannel<ScrollAction>, handle: DisposableHandle) {
    channel.emit(handle)
}
