package unnamed

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import com.sydedex.elroro.Settings
import java.io.File

/**
 * The chosen 下载目录 (Settings.smbDownloadDirTreeUri, a document tree): a finished download of the
 * queue is saved there through the content resolver, and the task's local path is that document.
 */
object DownloadFolder {
    /** Copies the downloaded [file] into the download folder as [name]; gives the new document's URI. */
    fun save(context: Context, file: File, name: String): String {
        val tree = Uri.parse(Settings.smbDownloadDirTreeUri.value ?: throw IllegalStateException("请先设置下载保存路径"))
        val folder = DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree))
        val resolver = context.contentResolver
        val document = DocumentsContract.createDocument(resolver, folder, "application/octet-stream", name)
            ?: throw IllegalStateException("下载目录不可写，请重新设置")
        resolver.openOutputStream(document, "w")!!.use { out -> file.inputStream().use { it.copyTo(out) } }
        return document.toString()
    }

    /** Whether the downloaded file at [path] (a document URI, or a plain path) is still there. */
    fun exists(path: String): Boolean =
        if (path.startsWith("content:")) runCatching { BookEventBus.context!!.contentResolver.openInputStream(Uri.parse(path))!!.close() }.isSuccess
        else File(path).exists()

    /** Deletes the downloaded file at [path]. */
    fun delete(path: String) {
        if (path.startsWith("content:")) runCatching { DocumentsContract.deleteDocument(BookEventBus.context!!.contentResolver, Uri.parse(path)) }
        else File(path).delete()
    }
}
