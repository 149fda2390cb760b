package unnamed

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.dorvatix.data.ReaderConfig
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.security.MessageDigest
import java.util.zip.ZipInputStream
import org.json.JSONObject

/**
 * The reader's per-app storage: settings state, thumbnail and cover folders, the cached page sizes
 * of each page list, and the books that stand beside a book in its folder or archive.
 */
class ReaderSession(@JvmField val context: Context) {

    /** One entry of a folder or an archive: a document of the folder, or a member of the archive. */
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
        val isDirectory: Boolean = false,
    )

    val configState: MutableState<ReaderConfig> by lazy {
        mutableStateOf(ReaderSettingsSupplier(this, 0).invoke() as ReaderConfig)
    }
    val einkState: MutableState<Boolean> by lazy { mutableStateOf(ReaderSettingsSupplier(this, 1).invoke() as Boolean) }
    val decodeSize: Int by lazy { ReaderSettingsSupplier(this, 2).invoke() as Int }
    val thumbSize: Int by lazy { ReaderSettingsSupplier(this, 3).invoke() as Int }
    val coverDir: File by lazy { ReaderSettingsSupplier(this, 4).invoke() as File }
    val pageCacheDir: File by lazy { ReaderSettingsSupplier(this, 5).invoke() as File }

    /** Id of the book the reader has open. */
    var bookId: Long = 0L

    /** The open book's page path and pages (ReaderActions.loadPages), and a Komga or SMB book's page supply. */
    var opened: Pair<String, List<FileEntry>>? = null
    var remote: MutableState<com.dorvatix.native_.RemotePageSupply?> = mutableStateOf(null)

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
            val sep = path.indexOf("//")
            if (sep < 0) return emptyList()
            val inner = path.substring(sep + 2).trimEnd('/')
            val folder = if (inner.contains('/')) inner.substringBeforeLast('/') + "/" else ""
            return listArchive(path.substring(0, sep + 2) + folder)
        }
        val segs = path.removePrefix("d:").removePrefix("a:").split("|", limit = 3)
        if (segs.size < 3 || !segs[2].contains('/')) return emptyList()
        return listDirectory("d:" + segs[0] + "|" + segs[1] + "|" + segs[2].substringBeforeLast('/'))
    }

    /** The members directly inside the archive folder of a "z:ARCHIVE//FOLDER/" path. */
    fun listArchive(path: String): List<Sibling> {
        val rest = path.removePrefix("z:")
        val sep = rest.indexOf("//")
        if (sep < 0) return emptyList()
        val archive = rest.substring(0, sep)
        val folder = rest.substring(sep + 2)
        val out = LinkedHashMap<String, Sibling>()
        openBook(path)?.use { input ->
            ZipInputStream(input).use { zip ->
                while (true) {
                    val e = zip.nextEntry ?: break
                    if (!e.name.startsWith(folder) || e.name.length <= folder.length) continue
                    val rel = e.name.substring(folder.length)
                    // A member deeper down stands for the folder that holds it.
                    val name = rel.substringBefore('/')
                    val isDir = rel.contains('/')
                    val member = folder + name + if (isDir) "/" else ""
                    if (name.isNotEmpty() && member !in out) out[member] = Sibling(true, "", archive, name, member, name, isDir)
                }
            }
        }
        return out.values.toList()
    }

    /** The documents inside the folder of a "d:authority|treeId|docId" path. */
    fun listDirectory(path: String): List<Sibling> {
        val segs = path.removePrefix("d:").removePrefix("a:").split("|", limit = 3)
        if (segs.size < 3) return emptyList()
        val (authority, treeId, docId) = segs
        val treeUri = Uri.parse("content://$authority/tree/${Uri.encode(treeId)}")
        val children = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, docId)
        val out = ArrayList<Sibling>()
        val columns = arrayOf(DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.COLUMN_MIME_TYPE)
        context.contentResolver.query(children, columns, null, null, null)?.use { c ->
            while (c.moveToNext()) {
                val name = c.getString(0) ?: continue
                val isDir = c.getString(1) == DocumentsContract.Document.MIME_TYPE_DIR
                out.add(Sibling(false, "$authority|$treeId", docId, name, "", name, isDir))
            }
        }
        return out
    }

    /**
     * The file of page [meta] when the book at [treePath] is a folder on this device; null for
     * pages inside archives or behind document providers.
     */
    fun resolveFile(meta: FileEntry, treePath: String): File? {
        if (meta.extension != "dir" || !treePath.startsWith("/")) return null
        return File(treePath, meta.path).takeIf { it.isFile }
    }

    /** The stored bytes of page [meta]: a member of a zip book or a file of a folder book. */
    fun readRawPage(meta: FileEntry, treePath: String): ByteArray? {
        resolveFile(meta, treePath)?.let { return it.readBytes() }
        return when (meta.extension) {
            "zip" -> openBook(treePath)?.use { input ->
                ZipInputStream(input).use { zip ->
                    var found: ByteArray? = null
                    while (found == null) {
                        val e = zip.nextEntry ?: break
                        if (e.name == meta.path) found = zip.readBytes()
                    }
                    found
                }
            }
            "dir" -> folderChild(treePath, meta.path)?.let { uri -> context.contentResolver.openInputStream(uri)?.use { it.readBytes() } }
            else -> null
        }
    }

    /**
     * Page [meta] decoded with its longer side at most decodeSize, cut to the half or slice the
     * entry names.
     */
    fun loadBitmap(meta: FileEntry, treePath: String): Bitmap? {
        val bytes = readRawPage(meta, treePath) ?: return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= decodeSize) sample *= 2
        val bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return null
        if (meta.splitMode == 1 || meta.splitMode == 2) {
            val half = bmp.width / 2
            return Bitmap.createBitmap(bmp, if (meta.splitMode == 1) 0 else half, 0, half, bmp.height)
        }
        if (meta.splitIndex > 0 && meta.splitCount > 1) return loadSlice(bmp, meta.splitIndex, meta.splitCount)
        return bmp
    }

    /** Slice [sliceIndex] (from 1) of page [meta] cut into its splitCount rows. */
    fun loadSlice(meta: FileEntry, treePath: String, sliceIndex: Int): Bitmap? {
        val whole = loadBitmap(meta.copy(splitIndex = 0), treePath) ?: return null
        return loadSlice(whole, sliceIndex, maxOf(meta.splitCount, 1))
    }

    private fun loadSlice(bmp: Bitmap, sliceIndex: Int, count: Int): Bitmap {
        val rowHeight = bmp.height / count
        val top = rowHeight * (sliceIndex.coerceIn(1, count) - 1)
        val height = if (sliceIndex >= count) bmp.height - top else rowHeight
        return Bitmap.createBitmap(bmp, 0, top, bmp.width, height)
    }

    /** Page [meta] whole: a PDF page rendered, any other page decoded as [loadBitmap] does. */
    fun loadWhole(meta: FileEntry, treePath: String): Bitmap? =
        if (meta.extension == "pdf") renderPdfPage(meta, treePath, meta.pageIndex + 1) else loadBitmap(meta, treePath)

    fun decodeImage(meta: FileEntry, treePath: String): Bitmap? = loadWhole(meta, treePath)

    /** Page [pageNumber] (from 1) of the document page [meta]; PDF pages are rendered, others decoded. */
    fun renderPage(meta: FileEntry, treePath: String, pageNumber: Int): Bitmap? =
        if (meta.extension == "pdf") renderPdfPage(meta, treePath, pageNumber) else loadBitmap(meta, treePath)

    /** Slice [sliceIndex] (from 1) of PDF page [meta] cut into its splitCount rows. */
    fun loadPdfSlice(meta: FileEntry, treePath: String, sliceIndex: Int): Bitmap? {
        val whole = renderPdfPage(meta, treePath, meta.pageIndex + 1) ?: return null
        return loadSlice(whole, sliceIndex, maxOf(meta.splitCount, 1))
    }

    /** Page [pageNumber] (from 1) of the PDF book at [treePath], its longer side at most decodeSize. */
    fun renderPdfPage(meta: FileEntry, treePath: String, pageNumber: Int): Bitmap? = withPdfPage(treePath, pageNumber - 1) { page ->
        val scale = decodeSize.toFloat() / maxOf(page.width, page.height)
        val bmp = Bitmap.createBitmap(maxOf(1, (page.width * scale).toInt()), maxOf(1, (page.height * scale).toInt()), Bitmap.Config.ARGB_8888)
        bmp.eraseColor(android.graphics.Color.WHITE)
        page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        bmp
    }

    /** Pixel size of page [meta] read from its image header, or null when it can't be read. */
    fun probeSize(meta: FileEntry, treePath: String): ImageSize? {
        val bytes = readRawPage(meta, treePath) ?: return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        return if (bounds.outWidth > 0 && bounds.outHeight > 0) ImageSize(bounds.outWidth, bounds.outHeight) else null
    }

    /** Width and height of PDF page [meta] in points, or null when the book can't be opened. */
    fun probePdfSize(meta: FileEntry, treePath: String): IntArray? =
        withPdfPage(treePath, meta.pageIndex) { intArrayOf(it.width, it.height) }

    private fun <T> withPdfPage(treePath: String, index: Int, block: (PdfRenderer.Page) -> T): T? {
        val fd = if (treePath.startsWith("/")) ParcelFileDescriptor.open(File(treePath), ParcelFileDescriptor.MODE_READ_ONLY)
        else documentUri(treePath.removePrefix("a:"))?.let { context.contentResolver.openFileDescriptor(it, "r") }
        fd ?: return null
        val renderer = try {
            PdfRenderer(fd)
        } catch (_: Exception) {
            fd.close()
            return null
        }
        return renderer.use { pdf ->
            if (index !in 0 until pdf.pageCount) null else pdf.openPage(index).use(block)
        }
    }

    /** The file of page [meta] on this device, for decoders that read a file; null otherwise. */
    fun resolveRealFile(meta: FileEntry, treePath: String): File? = resolveFile(meta, treePath)

    fun cachedAnimFile(meta: FileEntry, treePath: String): File? = resolveFile(meta, treePath)

    fun loadAnimBytes(meta: FileEntry, treePath: String): ByteArray? = readRawPage(meta, treePath)

    fun loadAnimationRaw(meta: FileEntry, treePath: String): Any? = readRawPage(meta, treePath)

    /** Animation kind of page [meta], read from its header bytes; NONE when they can't be read. */
    fun loadAnimKind(treePath: String, meta: FileEntry): AnimKind {
        if (meta.extension == "pdf") return AnimKind.NONE
        val bytes = readRawPage(meta, treePath) ?: return AnimKind.NONE
        return IconBuilder.decodeAnim(bytes.size, bytes) ?: AnimKind.NONE
    }

    /** Whether page [meta] is an animation or a still image; NONE when it can't be read. */
    fun detectPageKind(treePath: String, meta: FileEntry): PageKind {
        if (meta.extension == "pdf") return PageKind.IMAGE
        val bytes = readRawPage(meta, treePath) ?: return PageKind.NONE
        return if ((IconBuilder.decodeAnim(bytes.size, bytes) ?: AnimKind.NONE) != AnimKind.NONE) PageKind.ANIMATED else PageKind.IMAGE
    }

    /** The stream of the archive a book path names: "z:ARCHIVE//..", "a:authority|treeId|docId" or a file path. */
    private fun openBook(treePath: String): InputStream? {
        val archive = if (treePath.startsWith("z:")) treePath.removePrefix("z:").substringBefore("//") else treePath
        if (archive.startsWith("/")) return FileInputStream(archive)
        val uri = documentUri(archive.removePrefix("a:")) ?: return null
        return context.contentResolver.openInputStream(uri)
    }

    /** The document at [relPath] below the folder of a "d:authority|treeId|docId" path. */
    private fun folderChild(treePath: String, relPath: String): Uri? {
        val segs = treePath.removePrefix("d:").split("|", limit = 3)
        if (segs.size < 3) return null
        val treeUri = Uri.parse("content://${segs[0]}/tree/${Uri.encode(segs[1])}")
        var docId = segs[2]
        for (name in relPath.split('/').filter { it.isNotEmpty() }) {
            val children = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, docId)
            val columns = arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME)
            docId = context.contentResolver.query(children, columns, null, null, null)?.use { c ->
                var id: String? = null
                while (id == null && c.moveToNext()) if (c.getString(1) == name) id = c.getString(0)
                id
            } ?: return null
        }
        return DocumentsContract.buildDocumentUriUsingTree(treeUri, docId)
    }

    fun documentUri(ref: String): Uri? {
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

/** What a page holds, as the reader's engine sees it: NONE when its bytes can't be read. */
enum class PageKind { NONE, IMAGE, ANIMATED }

/** Pixel size of a page image, as its header gives it. */
class ImageSize(@JvmField val width: Int, @JvmField val height: Int)
