package unnamed

import android.content.Context
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// payload is a Context for invoke() and an ActionCallback for runDelete()
// invoke() (dissolve the merge, then CoverResetTask, which no file holds) waits in DeleteBookTaskUnbuilt.txt.
class DeleteBookTask(
    private val payload: Any,
    private val bookFlow: MutableState<Book?>,
    private val loadingFlow: MutableState<Boolean>,
    private val bookId: Long,
    private val dao: MangaDao
) {
    suspend fun runDelete() {
        val book = bookFlow.value
        if (book != null) {
            dao.deleteBook(book)
        } else {
            // When bookFlow holds no book, the worker deletes by bookId; its failures clear
            // loading and skip the success callback.
            try {
                withContext(Dispatchers.IO) {
                    DeleteBookWorker(dao, bookId).invoke()
                }
            } catch (e: Exception) {
                loadingFlow.value = false
                return
            }
        }
        // Loading is cleared before the callback runs, so a throwing callback cannot leave it set.
        loadingFlow.value = false
        try {
            @Suppress("UNCHECKED_CAST")
            (payload as () -> Any?).invoke()
        } catch (e: Exception) {
        }
    }
}
