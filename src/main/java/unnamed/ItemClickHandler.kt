package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The tap on an entry of an OPDS feed (ItemBuilder kind 2): a navigation entry opens its feed on top
 * of [pathStack]; an entry with acquisition links is downloaded into the library (LibraryCoroutine
 * kind 12, while [downloading] is set) and its book opens in the reader through [onNavigate]'s
 * route, or the download's error shows in [downloadMessage].
 */
class ItemClickHandler(
    private val entry: OpdsEntry,
    private val scope: CoroutineScope,
    private val pathStack: MutableState<ArrayDeque<String>>,
    private val connectionId: String,
    private val onNavigate: (String) -> Unit,
    private val downloading: MutableState<Boolean>,
    private val downloadMessage: MutableState<String?>,
) : () -> Unit {

    override fun invoke() {
        val feed = entry.subsectionLink
        if (feed != null) {
            pathStack.value = ArrayDeque(pathStack.value).apply { addLast(feed) }
            return
        }
        if (entry.acquisitionLinks.isEmpty()) return
        val open = { bookId: Long -> onNavigate("reader/$bookId") }
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = LibraryCoroutine(connectionId, entry, open, downloading, downloadMessage, 12) as suspend CoroutineScope.() -> Unit)
    }
}
