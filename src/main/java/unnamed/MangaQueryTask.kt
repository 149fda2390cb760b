/*
 * This runs one DAO operation chosen by a mode byte and exchanges data through a Compose
 * MutableState. Flow modes collect emissions into the state. The batch modes 5 and 7 read ids from
 * it. Mode 4 reads a path from it. Mode 8 passes the state to a sync action as its indicator.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.dorvatix.data.MangaDao
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MangaQueryTask(
    private val mode: Byte,
    private val dao: MangaDao,
    private val selection: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    /** The effect form: mode 0 keeps the local folder page's list in [selection]. */
    @Suppress("UNCHECKED_CAST")
    constructor(dao: MangaDao, selection: MutableState<*>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, mode: Byte) :
        this(mode, dao, selection as MutableState<Any?>)

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    /**
     * Only mode 4 returns a value, the looked-up book, and every other mode returns Unit. Modes 0,
     * 2, 3, 6 and the default branch suspend inside collect, so run returns only after that flow
     * completes.
     */
    suspend fun run(): Any? {
        when (mode) {
            0.toByte() -> dao.getAllFolders().collect {
                selection.value = it
            }

            1.toByte() -> {
                try {
                    dao.hideAllProgress()
                } catch (cause: Exception) {
                    // The list is cleared even when the update fails.
                }
                selection.value = emptyList<Any>()
            }

            2.toByte() -> dao.getLastReading().collect {
                selection.value = it
            }

            3.toByte() -> dao.getVisibleBookshelves().collect {
                selection.value = it
            }

            // The state must hold a path String here, and any other value fails the cast with
            // ClassCastException.
            4.toByte() -> return dao.getBookByPath(selection.value as String)
            // The state must hold a Set of Long ids; for example, a set of 3 and 7 becomes a
            // two-element list passed to the batch delete.
            5.toByte() -> dao.deleteBookshelvesBatch((selection.value as Set<*>).map { it as Long })
            6.toByte() -> dao.getAllBookshelves().collect {
                selection.value = it
            }

            // This uses the same Set-of-Long contract as mode 5, setting the hidden flag to true
            // for those bookshelves.
            7.toByte() -> dao.setBookshelvesHiddenBatch((selection.value as Set<*>).map { it as Long }, true)
            8.toByte() -> withContext(Dispatchers.IO) {
                SyncAction(
                    credentials = null,
                    indicator = selection,
                    dao = dao,
                ).run()
            }

            else -> dao.getAllTagsWithCounts().collect {
                selection.value = it
            }
        }
        return Unit
    }
}
