package unnamed

import androidx.compose.runtime.MutableState
import com.dorvatix.sr.SrCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Shows one queue progress event: the chapter's pages, its book while it runs, and the queue length. */
class QueueProgressUpdater(
    private val scope: CoroutineScope,
    private val sPen: MutableState<Int>,
    private val sPenMax: MutableState<Int>,
    private val sPenPage: MutableState<Int>,
    private val sPenStatus: MutableState<String>
) : FlowCollector<SrCore.QueueProgress> {
    override suspend fun emit(value: SrCore.QueueProgress) {
        sPenPage.value = value.item.processedPages
        sPenMax.value = value.item.totalPages
        sPenStatus.value = if (value.running) value.item.bookTitle else ""
        // The queue is read from disk, off the collecting coroutine.
        scope.launch(Dispatchers.IO) { sPen.value = SrCore.queueStore.load().size }
    }
}
