package unnamed

import android.net.Uri
import com.dorvatix.data.Folder
import com.dorvatix.data.MangaDao
import kotlinx.coroutines.CoroutineScope

/**
 * 从 folder 的 treeUri 拆出 authority 与 treeId，拼出三组匹配模式，
 * 并把匹配项的隐藏标记设为 !hidden。
 */
class FolderHiddenSync(
    private val folder: Folder,
    private val dao: MangaDao,
    private val hidden: Boolean
) : suspend (CoroutineScope) -> Unit {
    /**
     * Marks every entry matching this folder's tree with the negation of hidden, so passing true
     * writes false.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // 把当前 folder 的 treeUri 拆出 authority + treeId
        val uri = Uri.parse(folder.treeUri)
        val authority = uri.authority.orEmpty()
        // The last path segment is percent-encoded, so it is decoded before the tree: prefix is
        // stripped; a missing segment gives an empty id.
        val treeId = Uri.decode(uri.lastPathSegment.orEmpty()).removePrefix("tree:")
        val aPattern = "a:$authority|$treeId|%"
        val dPattern = "d:$authority|$treeId|%"
        val zPattern = "z:a:$authority|$treeId|%"
        // 写入取反后的 hidden 标记
        dao.setHiddenByFolderParams(aPattern, dPattern, zPattern, !hidden)
    }
}
