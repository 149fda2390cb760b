/*
 * Deletes a finished chapter's enhanced pages from the disk cache on a background coroutine, then
 * asks SrUiHelpers to reload the queue page's four states.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.dorvatix.sr.SRDiskCache
import com.dorvatix.sr.SrCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A finished chapter's delete button: its enhanced pages go, then the enhancement queue page reloads. */
class RemoveOutputAction(
    private val chapter: SRDiskCache.BatchCompletedChapter,
    private val scope: CoroutineScope,
    private val queue: MutableState<Any?>,
    private val completed: MutableState<Any?>,
    private val realtimeUsage: MutableState<Any?>,
    private val batchUsage: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        // The cache removal runs on Dispatchers.IO, off the click's thread.
        scope.launch(Dispatchers.IO) {
            SrCore.diskCache.removeBatchChapter(chapter.bookTitle, chapter.chapterKey)
            // Called only after removeBatchChapter returns, so the reload follows the deletion.
            SrUiHelpers.launchIfInitialized(scope, queue, completed, realtimeUsage, batchUsage)
        }
    }
}
