package unnamed

import androidx.compose.runtime.MutableState

/**
 * A click bound to one download of the download list (BookListItemLambda kind 2): kind 28 selects
 * [first] (the task) in the state [second], which shows its detail dialog; kind 29 opens the
 * completed download's book through [first], the list's opener (book id, page to jump to), with
 * [second] the task. [flag] is false from every caller.
 */
class BoundCallback(private val kind: Byte, private val first: Any?, private val second: Any?, private val flag: Boolean) : Action<Unit> {
    override fun invoke() {
        when (kind.toInt()) {
            28 -> {
                @Suppress("UNCHECKED_CAST")
                (second as MutableState<Any?>).value = first
            }
            29 -> {
                @Suppress("UNCHECKED_CAST")
                (first as (Any?, Any?) -> Any?).invoke((second as DownloadTask).bookId, null)
            }
            else -> throw IllegalStateException("BoundCallback kind $kind has no block")
        }
    }
}
