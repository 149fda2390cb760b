/*
 * Loads progress-history rows from the DAO into Compose state as FrameData and offers two
 * IO-thread actions that reset that state afterwards. doneFlag marks a finished load attempt, and
 * refresh and clear set it back to false once their task returns.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.dorvatix.data.MangaDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadProgressHistoryJob(
    val dao: MangaDao,              // getProgressHistoryPage
    val historyResult: MutableState<List<FrameData>>,
    val doneFlag: MutableState<Boolean>
) {
    suspend fun loadHistory() {
        try {
            // Only the first page is read, up to 500 rows at offset 0, so older rows beyond that
            // never reach the list.
            val rows = dao.getProgressHistoryPage(500, 0)
            historyResult.value = rows.map { r ->
                FrameData(
                    r.bookId, r.bookTitle, r.coverPath,
                    r.chPath, r.lastPage, r.totalPages,
                    r.updatedAt, r.completed
                )
            }
        } catch (_: Exception) {}
        // This runs even when the query throws, so a failed load still counts as finished while
        // the list keeps its earlier value.
        doneFlag.value = true
    }

    /** 在 IO 线程处理后清空列表，并重置加载标记 */
    suspend fun refresh(dialogVisible: MutableState<Boolean>) {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO) { MangaQueryTask(1, dao, historyResult as MutableState<Any?>).run() }
        dialogVisible.value = false
        historyResult.value = emptyList()
        doneFlag.value = false
    }

    /** 在 IO 线程处理后清空输入文本，并重置加载标记 */
    suspend fun clear(target: MutableState<*>, text: MutableState<String>) {
        withContext(Dispatchers.IO, SyncAction(null, target, dao = dao))
        text.value = ""
        doneFlag.value = false
    }
}
