package unnamed

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.dorvatix.data.Folder
import com.dorvatix.data.MangaDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Works out, on the IO dispatcher, which of the folders in indicator hold a hidden book at any
 * depth (folder id to flag), and writes the map into result when one is given. As a block it is
 * the effect keyed on the folder list; credentials is the unused continuation slot.
 */
class SyncAction(
    private val credentials: Any?,
    private val indicator: MutableState<*>,
    private val result: MutableState<Any?>? = null,
    private val dao: MangaDao,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    suspend fun run(): Map<Long, Boolean> {
        @Suppress("UNCHECKED_CAST")
        val folders = (indicator.value as? List<Folder>).orEmpty()
        val map = withContext(Dispatchers.IO) {
            folders.associate { folder ->
                val tUri = Uri.parse(folder.treeUri)
                val authority = tUri.authority ?: ""
                val tree = Uri.decode(tUri.lastPathSegment ?: "").removePrefix("tree:")
                val books = dao.getBooksByFolderParams("a:$authority|$tree|%", "d:$authority|$tree|%", "z:a:$authority|$tree|%")
                folder.id to books.any { it.isHidden }
            }
        }
        result?.value = map
        return map
    }
}
