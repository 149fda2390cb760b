/*
 * Works out, for each folder in a shared list, whether any book stored anywhere under that
 * folder's tree is hidden, and exposes the result as a Compose map keyed by folder id. The map
 * starts empty and is rebuilt on the IO dispatcher whenever the list value changes, with one DAO
 * query per folder.
 */
package unnamed

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.produceState
import com.dorvatix.data.Folder
import com.dorvatix.data.MangaDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FolderHiddenCounter(
  private val folders: MutableState<List<Folder>>,
  private val dao: MangaDao
) {
  val folderHiddenState: Map<Long, Boolean>
    @Composable
    get() =
      produceState(initialValue = emptyMap<Long, Boolean>(), key1 = folders.value) {
        value =
          withContext(Dispatchers.IO) {
            folders.value.associate { folder ->
              val tree = folder.treeUri
              val tUri = Uri.parse(tree)
              // A URI with no authority or no path segment falls back to "", so the patterns still
              // build.
              val authority = tUri.authority ?: ""
              val segment = tUri.lastPathSegment ?: ""
              val tDecoded = Uri.decode(segment)
              // If the decoded segment is "tree:X", tSimple is "X"; a segment without the prefix
              // is kept as is.
              val tSimple = tDecoded.removePrefix("tree:")
              val id = folder.id
              // The three LIKE patterns cover "a:", "d:" and "z:a:" entries under the tree (each
              // with a '|' separator).
              val pA = "a:$authority|$tSimple|%"
              val pD = "d:$authority|$tSimple|%"
              val pZ = "z:a:$authority|$tSimple|%"
              val recursiveBooks = dao.getBooksByFolderParams(pA, pD, pZ)
              id to recursiveBooks.any { it.isHidden }
            }
          }
      }.value
}
