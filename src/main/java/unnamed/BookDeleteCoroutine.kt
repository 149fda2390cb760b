/*
 * Deletes the selected books from storage and the database. Shelf links go first, then in "local"
 * mode each book's document is deleted through the storage access framework, along with its
 * thumbnail and custom cover. After that, custom covers of all selected books and of merge-group
 * members are removed. Merged books are deleted through their group, and the rest by id.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.util.Log
import android.widget.Toast
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState
import com.dorvatix.data.MangaDao

internal suspend fun CoroutineScope.deleteBooks(dao: MangaDao, modeFlow: MutableState<String>, selectedIdsFlow: MutableState<Set<Long>>, context: Context, holder: ReaderSession) {
    dao.removeBooksFromAllShelves(selectedIdsFlow.value.toList())
    if (modeFlow.value == "local") {
        for (id in selectedIdsFlow.value) {
            val b = dao.getBookById(id) ?: continue
            try {
                val raw = when {
                    // Only one leading "d:" or "a:" tag is stripped; for example "a:x|y|z" becomes
                    // "x|y|z".
                    b.filePath.startsWith("d:") -> b.filePath.removePrefix("d:")
                    b.filePath.startsWith("a:") -> b.filePath.removePrefix("a:")
                    else -> b.filePath
                }
                // The path holds "authority|treeId|docId"; the limit of 3 keeps any further '|'
                // inside docId. With fewer than 3 segments the book is skipped, including its
                // thumbnail and cover cleanup.
                val segs = raw.split("|", limit = 3)
                if (segs.size < 3) continue
                val (authority, treeId, docId) = segs
                // The tree id is URI-encoded into the tree URI, and the document URI is then built
                // under that tree from the raw docId.
                val treeUri = Uri.parse("content://${authority}/tree/${Uri.encode(treeId)}")
                val docUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, docId)
                try {
                    DocumentsContract.deleteDocument(context.contentResolver, docUri)
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                    }
                }
                // The thumbnail name is derived from coverPath, or from an empty string when it is
                // null, with ".thumb" appended.
                File(holder.thumbnailDir(), ReaderSession.thumbnailName(b.coverPath ?: "") + ".thumb").delete()
                b.customCoverPath?.let { holder.deleteCustomCover(it) }
            } catch (e: Exception) {
                // Any other failure for one book is logged, and the loop moves on to the next id.
                Log.e("Library", "delete file error: ${e.message}")
            }
        }
    }
    for (id in selectedIdsFlow.value) {
        dao.getBookById(id)?.customCoverPath?.let { holder.deleteCustomCover(it) }
    }
    // Merged books are removed through their merge group instead of by id
    val mergedIds = selectedIdsFlow.value.filter { id -> dao.getBookById(id)?.source == "merged" }
    for (groupId in mergedIds) {
        for (member in dao.getMergeMembers(groupId)) {
            member.customCoverPath?.let { holder.deleteCustomCover(it) }
        }
        dao.deleteMergeGroup(groupId)
    }
    // Merged ids are left out because their groups were already deleted above.
    dao.deleteBooksByIds(selectedIdsFlow.value.filterNot { it in mergedIds }.toList())
}
