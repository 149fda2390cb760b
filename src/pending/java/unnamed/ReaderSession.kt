package unnamed

import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.dorvatix.data.ReaderConfig
import java.io.File
import java.security.MessageDigest
import java.util.zip.ZipInputStream
import org.json.JSONObject

/**
 * The reader's per-app storage: settings state, thumbnail and cover folders, the cached page sizes
 * of each page list, and the books that stand beside a book in its folder or archive.
 */
class ReaderSession(@JvmField val context: Context) {

    /** One book beside another: a document of the same folder, or a member of the same archive. */
    data class Sibling(
        val isArchiveEntry: Boolean,
        /** "authority|treeId" of the folder's tree; empty for archive members. */
        val sourceId: String,
        /** Document id of the folder; archive path for archive members. */
        val parentPath: String,
        val fileName: String,
        /** Full member path inside the archive; empty for documents. */
        val entryPath: String,
        val name: String,
    )

    val configState: MutableState<ReaderConfig> by lazy {
        mutableStateOf(ReaderSettingsSupplier(this, 0).invoke() as ReaderConfig)
    }
    val einkState: MutableState<Boolean> by lazy { mutableStateOf(ReaderSettingsSupplier(this, 1).invoke() as Boolean) }
    val decodeSize: Int by lazy { ReaderSettingsSupplier(this, 2).invoke() as Int }
    val thumbSize: Int by lazy { ReaderSettingsSupplier(this, 3).invoke() as Int }
    val coverDir: File by lazy { ReaderSettingsSupplier(this, 4).invoke() as File }
    val pageCacheDir: File by lazy { ReaderSettingsSupplier(this, 5).invoke() as File }

    /** Bitmap caches keep fewer entries while this is true. */
    @JvmField
    val lowMemory: MutableState<Boolean> = mutableStateOf(
        (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.isLowRamDevice == true
    )

    private val prefs get() = context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE)

    fun thumbnailDir(): File = File(context.cacheDir, "thumbs").also { if (!it.exists()) it.mkdirs() }

    /** Deletes every stored custom cover of the book at [filePath]. */
    fun removeCustomCover(filePath: String) {
        val prefix = "custom_" + coverKey(filePath)
        coverDir.listFiles()?.forEach { f ->
            if (f.name == "$prefix.jpg" || f.name.startsWith(prefix + "_")) f.delete()
        }
    }

    /** Deletes one stored cover, named as "custom:FILE" or by its path. */
    fun deleteCustomCover(coverPath: String) {
        val file = if (coverPath.startsWith("custom:")) File(coverDir, coverPath.removePrefix("custom:")) else File(coverPath)
        file.delete()
    }

    fun saveValue(key: String, value: String): Boolean = prefs.edit().putString(key, value).commit()

    /** Page sizes measured for the page list [hash] of the book [bookId], by page key. */
    fun loadSizeCache(bookId: String, hash: String): Map<String, IntArray>? = readSizes(sizeFile("sizes", bookId, hash))

    fun saveSizeCache(bookId: String, hash: String, sizes: Map<String, IntArray>) = writeSizes(sizeFile("sizes", bookId, hash), sizes)

    /** Page sizes the reader views measured while showing the page list [listHash] of [tree]. */
    fun loadScanned(tree: String, listHash: String): Map<String, IntArray>? = readSizes(sizeFile("scanned", tree, listHash))

    fun readPersistedDims(tree: String, listHash: String): Map<String, IntArray>? = loadScanned(tree, listHash)

    fun saveScanned(tree: String, listHash: String, dims: Map<String, IntArray>) = writeSizes(sizeFile("scanned", tree, listHash), dims)

    private fun sizeFile(kind: String, key: String, hash: String): File =
        File(File(context.cacheDir, "page_sizes").also { it.mkdirs() }, kind + "_" + hashKey(key) + "_" + hashKey(hash) + ".json")

    private fun readSizes(file: File): Map<String, IntArray>? {
        if (!file.exists()) return null
        return try {
            val json = JSONObject(file.readText())
            val map = HashMap<String, IntArray>()
            for (k in json.keys()) {
                val a = json.getJSONArray(k)
                map[k] = intArrayOf(a.getInt(0), a.getInt(1))
            }
            map
        } catch (_: Exception) {
            null
        }
    }

    private fun writeSizes(file: File, sizes: Map<String, IntArray>) {
        val json = JSONObject()
        for ((k, v) in sizes) json.put(k, org.json.JSONArray().put(v[0]).put(v[1]))
        file.writeText(json.toString())
    }

    /**
     * The books beside the book at [path]: for "d:"/"a:" paths ("authority|treeId|docId") the
     * documents of its folder, for "z:" paths ("z:ARCHIVE//INNER") the members of the same archive
     * folder.
     */
    fun listSiblings(path: String): List<Sibling> {
        if (path.startsWith("z:")) {
            val rest = path.removePrefix("z:")
            val sep = rest.indexOf("//")
            if (sep < 0) return emptyList()
            val archive = rest.substring(0, sep)
            val inner = rest.substring(sep + 2).trimEnd('/')
            val folder = if (inner.contains('/')) inner.substringBeforeLast('/') + "/" else ""
            val uri = documentUri(archive.removePrefix("a:")) ?: return emptyList()
            val out = ArrayList<Sibling>()
            context.contentResolver.openInputStream(uri)?.use { input ->
                ZipInputStream(input).use { zip ->
                    while (true) {
                        val e = zip.nextEntry ?: break
                        val member = e.name.trimEnd('/')
                        if (member.startsWith(folder) && member.length > folder.length && !member.substring(folder.length).contains('/')) {
                            val name = member.substringAfterLast('/')
                            out.add(Sibling(true, "", archive, name, if (e.isDirectory) "$member/" else member, name))
                        }
                    }
                }
            }
            return out
        }
        val raw = path.removePrefix("d:").removePrefix("a:")
        val segs = raw.split("|", limit = 3)
        if (segs.size < 3) return emptyList()
        val (authority, treeId, docId) = segs
        if (!docId.contains('/')) return emptyList()
        val parentDoc = docId.substringBeforeLast('/')
        val treeUri = Uri.parse("content://$authority/tree/${Uri.encode(treeId)}")
        val children = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, parentDoc)
        val out = ArrayList<Sibling>()
        context.contentResolver.query(children, arrayOf(DocumentsContract.Document.COLUMN_DISPLAY_NAME), null, null, null)?.use { c ->
            while (c.moveToNext()) {
                val name = c.getString(0) ?: continue
                out.add(Sibling(false, "$authority|$treeId", parentDoc, name, "", name))
            }
        }
        return out
    }

    private fun documentUri(ref: String): Uri? {
        val segs = ref.split("|", limit = 3)
        if (segs.size < 3) return null
        val treeUri = Uri.parse("content://${segs[0]}/tree/${Uri.encode(segs[1])}")
        return DocumentsContract.buildDocumentUriUsingTree(treeUri, segs[2])
    }

    companion object {
        private val PAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "webp", "gif", "bmp", "avif", "heic", "heif")
        private val BOOK_EXTENSIONS = setOf("zip", "cbz", "rar", "cbr", "7z", "cb7", "tar", "cbt", "pdf", "epub", "mobi", "azw3")

        /** Lower-case hex MD5 of [s], the name stored files are kept under. */
        @JvmStatic
        fun hashKey(s: String): String =
            MessageDigest.getInstance("MD5").digest(s.toByteArray(Charsets.UTF_8)).joinToString("") { String.format("%02x", it) }

        @JvmStatic
        fun thumbnailName(coverPath: String): String = hashKey(coverPath)

        @JvmStatic
        fun coverKey(filePath: String): String = hashKey(filePath)

        @JvmStatic
        fun isPageName(name: String): Boolean = name.substringAfterLast('.', "").lowercase() in PAGE_EXTENSIONS

        @JvmStatic
        fun isSupportedEntry(name: String): Boolean =
            isPageName(name) || name.substringAfterLast('.', "").lowercase() in BOOK_EXTENSIONS
    }
}
