package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Opens the remote book [bookId] once its row exists, on the main thread: [onOpen] is the browse
 * screen's open callback (book id, start page), and -1 opens the book at its saved page. Kind 0
 * comes from the SMB browser and kind 1 from the WebDAV browser; both open the same way.
 */
class OpenRemoteBookLambda(
    private val bookId: Long,
    private val onOpen: Function<*>,
    private val kind: Int,
) : (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope) {
        (onOpen as (Long, Int) -> Unit)(bookId, -1)
    }
}
