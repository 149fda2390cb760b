/*
 * Runs as a suspend lambda whose behaviour is set by the variant that the chosen secondary
 * constructor passes in. Variant 0 stores the text held in inputState as the folder's display name
 * on the IO dispatcher, then clears dialogState and shows a toast. Variant 1 gathers the ids of
 * the folder's books and, when there are any, hands them to the caller through inputState and
 * opens the dialog by setting dialogState to true.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast

import androidx.compose.runtime.MutableState
import com.dorvatix.data.Folder
import com.dorvatix.data.MangaDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FolderRenameTask private constructor(
    val variant: Byte,
    val folder: Folder,
    val context: Context,
    val dao: MangaDao,
    val inputState: MutableState<Any?>,
    val dialogState: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Picks variant 0; the two constructors differ only in parameter order, with context first
     * here and folder first below.
     */
    constructor(
        context: Context,
        dao: MangaDao,
        folder: Folder,
        inputState: MutableState<Any?>,
        dialogState: MutableState<Any?>
    ) : this(0, folder, context, dao, inputState, dialogState)

    constructor(
        folder: Folder,
        context: Context,
        dao: MangaDao,
        inputState: MutableState<Any?>,
        dialogState: MutableState<Any?>
    ) : this(1, folder, context, dao, inputState, dialogState)

    override suspend fun invoke(scope: CoroutineScope) {
        if (variant == 0.toByte()) {
            // inputState.value must be a String here, or the cast throws before anything is saved.
            withContext(Dispatchers.IO) { dao.updateFolder(folder.copy(displayName = inputState.value as String)) }
            dialogState.value = null
            Toast.makeText(context, "已重命名", 0).show()
        } else {
            val mangaSet = withContext(Dispatchers.IO) {
                // The same three tree patterns as the hidden-flag sync select the folder's books.
                val uri = Uri.parse(folder.treeUri)
                val authority = uri.authority.orEmpty()
                val treeId = Uri.decode(uri.lastPathSegment.orEmpty()).removePrefix("tree:")
                // With authority A and tree id primary:Comics, the first pattern is
                // a:A|primary:Comics|%.
                dao.getBooksByFolderParams("a:$authority|$treeId|%", "d:$authority|$treeId|%", "z:a:$authority|$treeId|%")
                    .map { it.id }.toSet()
            }
            if (mangaSet.isEmpty()) {
                Toast.makeText(context, "\u8be5\u6587\u4ef6\u5939\u4e0b\u6ca1\u6709\u6f2b\u753b", 0).show()
            } else {
                // Replaces the text input with a Set of ids, so inputState holds a different type
                // in this variant.
                inputState.value = mangaSet
                dialogState.value = true
            }
        }
    }
}
