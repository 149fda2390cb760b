/*
 * Runs one of three collection routines over flow, writing into store, chosen by kind:
 * CoverCoroutine inside coroutineScope for 0, d5.k for 1, and PageSeekUtils.observe for any other
 * value.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class PageCollectJob(
    private val flow: ChapterSource,
    private val store: FolderUpdate,
    private val kind: Byte
) {
    suspend fun run() {
        when (kind.toInt()) {
            0 -> coroutineScope(CoverCoroutine(flow, store))
            1 -> d5.k(flow, FolderUpdateAction(store))
            else -> PageSeekUtils.observe(
                flow,
                FolderUpdateHandler(store, 0),
                FolderUpdateCallback(store, 0),
                FolderUpdateCallback(store, 1),
                DispatchLambda4(15, store)
            )
        }
    }
}
