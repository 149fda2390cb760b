package unnamed

import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The tap on an entry of an OPDS feed (ItemBuilder kind 2): a navigation entry opens its feed on top
 * of [pathStack]; an entry with acquisition links is downloaded into the library
 * (OpdsBookHandler.openOpdsBook, while [downloading] is set) and opened in the reader through
 * [onNavigate]'s route, or its error shows in [downloadMessage].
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
        downloading.value = true
        scope.launch {
            val opened = try {
                withContext(Dispatchers.IO) { OpdsBookHandler.bookHandler.openOpdsBook("opds:$connectionId:${entry.entryId}", 0) }
            } finally {
                downloading.value = false
            }
            when (opened) {
                is OpenedBook -> onNavigate("reader/" + opened.bookId + "?jump=" + Uri.encode(opened.path))
                is OpenBookError -> downloadMessage.value = opened.message
            }
        }
    }
}
