package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.dorvatix.data.MangaDatabase
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Launch block of the "rebuild auto tags" button: re-reads every book's ComicInfo.xml and
 * replaces its auto tags (manual tags stay), publishing (done, total) in [progress] and stopping
 * between books once [stopFlag] is set; [progress] goes back to null at the end.
 */
@Suppress("UNCHECKED_CAST")
class AutoTagRebuildCoroutine(
    private val context: Context,
    private val progress: MutableState<Any?>,
    private val stopFlag: AtomicBoolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(scope: Any?): Any? {
        try {
            withContext(Dispatchers.IO) {
                val dao = MangaDatabase.getDatabase(context).mangaDao()
                val config = AutoCategorizeConfig.loadFromPreferences(context)
                val books = dao.getAllBooksList()
                val cleanup = BookTagCleanup()
                for ((index, book) in books.withIndex()) {
                    if (stopFlag.get()) break
                    // A metadata read longer than five seconds counts as no metadata; a book that
                    // can't be read keeps its tags, as an import's auto-tag skips it.
                    val metadata = try {
                        withTimeoutOrNull(5_000L) { BookMetadataReader.read(context, book.filePath) }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        progress.value = ObjectPair(index + 1, books.size)
                        continue
                    }
                    cleanup.cleanup(dao, book, metadata, config)
                    progress.value = ObjectPair(index + 1, books.size)
                }
            }
        } finally {
            progress.value = null
        }
        return Unit
    }
}
