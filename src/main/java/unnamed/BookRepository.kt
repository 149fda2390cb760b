package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.sydedex.elroro.library.naturalCompare
import java.io.File
import java.io.FileInputStream
import java.util.zip.ZipInputStream

/**
 * Reads the pages of a book by its path (a folder, a zip file, or the "z:"/"a:"/"d:" paths
 * [ReaderSession] reads): lists them in name order (as people count, 2 before 10) and decodes them.
 */
open class BookRepository(context: Context) {
    private val session = ReaderSession(context.applicationContext ?: context)

    /** The last listing: book path, and the member path of each page. */
    @Volatile
    private var listed: Pair<String, List<FileEntry>>? = null

    /** The pages of the book at [path] in name order; each page's id is its place in that order. */
    fun listPages(path: String): List<Request2> =
        entries(path).map { Request2(it.id, it.path.substringAfterLast('.', "").lowercase()) }

    /** Page [page] of the book at [path], decoded whole; null when it can't be read. */
    fun decodePage(page: Request2, path: String): Bitmap? = readBytes(page, path)?.let { decodeBytes(it) }

    fun loadBitmap(page: Request2, path: String): Bitmap? = decodePage(page, path)

    fun decodeBytes(bytes: ByteArray): Bitmap? = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

    /** The stored bytes of page [page] of the book at [path]. */
    fun readBytes(page: Request2, path: String): ByteArray? {
        val entry = entries(path).getOrNull(page.id) ?: return null
        return session.readRawPage(entry, path)
    }

    fun entries(path: String): List<FileEntry> {
        listed?.let { (p, list) -> if (p == path) return list }
        val dir = path.startsWith("d:") || (path.startsWith("/") && File(path).isDirectory)
        val names = when {
            path.startsWith("d:") -> session.listDirectory(path).filter { !it.isDirectory }.map { it.fileName }
            dir -> File(path).listFiles()?.filter { it.isFile }?.map { it.name }.orEmpty()
            else -> archiveMembers(path)
        }
        val list = names.filter { ReaderSession.isPageName(it) }
            .sortedWith(::naturalCompare)
            .mapIndexed { i, name -> FileEntry(i, if (dir) "dir" else "zip", name, i) }
        listed = path to list
        return list
    }

    /** Member paths of the archive a "z:ARCHIVE//FOLDER/", "a:..." or file path names, below its folder. */
    private fun archiveMembers(path: String): List<String> {
        val rest = path.removePrefix("z:")
        val archive = if (path.startsWith("z:")) rest.substringBefore("//") else path
        val folder = if (path.startsWith("z:")) rest.substringAfter("//", "") else ""
        if (!archive.startsWith("/")) {
            return session.listArchive("z:$archive//$folder").filter { !it.isDirectory }.map { it.entryPath }
        }
        val out = ArrayList<String>()
        ZipInputStream(FileInputStream(archive)).use { zip ->
            while (true) {
                val e = zip.nextEntry ?: break
                if (!e.isDirectory && e.name.startsWith(folder) && !e.name.substring(folder.length).contains('/')) out.add(e.name)
            }
        }
        return out
    }
}
