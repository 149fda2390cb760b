package com.sydedex.elroro.library

import android.database.Cursor
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import com.dorvatix.data.MangaDatabase
import com.elroro.core.database.model.LOCAL_GALLERY_KIND_ARCHIVE
import com.elroro.core.database.model.LOCAL_GALLERY_KIND_FOLDER
import com.elroro.core.database.model.LIBRARY_ROOT_ACCESS_MEDIA_ARCHIVE
import com.elroro.core.database.model.LibraryRootEntity
import com.elroro.core.database.model.LocalGalleryEntity
import com.elroro.core.util.logcat
import java.io.File
import java.security.MessageDigest
import java.util.zip.ZipFile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import unnamed.appContext

/** The database that holds the local library, the SMB and the WebDAV sources. */
val localLibraryDb: MangaDatabase
    get() = MangaDatabase.getDatabase(appContext)

/** Tree URIs of MediaStore virtual roots start with this scheme; they have no folder to grant. */
internal fun isMediaStoreRootUri(treeUri: String): Boolean = treeUri.startsWith("mediastore:")

/** Roots in access mode 1 index archives and documents besides picture folders. */
internal val LibraryRootEntity.includesArchives: Boolean
    get() = accessMode == LIBRARY_ROOT_ACCESS_MEDIA_ARCHIVE

/** What [addRoot] did with the tree URI it was given. */
sealed class AddRootResult {
    abstract val rootId: Long

    data class Created(override val rootId: Long) : AddRootResult()
    data class UpgradedToLibrary(override val rootId: Long) : AddRootResult()
    data class AlreadyExists(override val rootId: Long, val role: Int) : AddRootResult()
}

/**
 * Indexes the galleries found under the library roots (role 1) into LOCAL_GALLERIES: a folder
 * holding pictures is a folder gallery, and with archives included (access mode 1) each archive or
 * document file is an archive gallery. Roots are real folders (file paths or file:// URIs),
 * document trees (content:// tree URIs) or MediaStore virtual roots (mediastore:RELATIVE/PATH/).
 * Adding, removing and scanning roots are the extension functions beside this object; they all
 * run under [scanMutex].
 */
object LocalLibrary {
    val db: MangaDatabase
        get() = localLibraryDb

    internal val scanMutex = Mutex()
    internal val _scanning = MutableStateFlow(false)
    val scanning: StateFlow<Boolean> = _scanning.asStateFlow()

    /** One gallery found by a scan, before it gets its row id. */
    private class Found(
        val relativePath: String,
        val title: String,
        val kind: Int,
        val pageCount: Int,
        val coverPath: String?,
        val contentPath: String,
        val mtime: Long,
    )

    /** One file or folder of a walked tree. */
    private class Node(val name: String, val isDirectory: Boolean, val location: String, val mtime: Long)

    /**
     * Scans [root] and writes what it finds; rows of the root that the scan no longer finds are
     * dropped when [prune] is set, archive rows also when the root no longer includes archives.
     * The caller holds [scanMutex].
     */
    internal suspend fun scanRootLocked(root: LibraryRootEntity, prune: Boolean = false) {
        val found = runCatching { findGalleries(root) }.onFailure { logcat("LocalLibrary", it) }.getOrNull() ?: return
        val dao = db.localGalleryDao()
        val existing = dao.listByRootId(root.id).associateBy { it.relativePath }
        val rows = found.map { f ->
            val old = existing[f.relativePath]
            LocalGalleryEntity(
                id = old?.id ?: galleryId(root.id, f.relativePath),
                rootId = root.id,
                relativePath = f.relativePath,
                title = f.title,
                kind = f.kind,
                // Counts and covers that an opened book filled in stay until the file changes.
                pageCount = if (old != null && old.mtime == f.mtime && f.pageCount == 0) old.pageCount else f.pageCount,
                coverPath = f.coverPath ?: old?.coverPath?.takeIf { old.mtime == f.mtime },
                contentPath = f.contentPath,
                mtime = f.mtime,
            )
        }
        dao.upsertAll(rows)
        // Archives leave the index as soon as the root stops including them; other rows that the
        // scan missed (storage not mounted, say) go only when pruning.
        val kept = found.mapTo(HashSet()) { it.relativePath }
        val archivesOff = !root.includesArchives || isMediaStoreRootUri(root.treeUri)
        val gone = existing.values.filter {
            it.relativePath !in kept && (prune || (archivesOff && it.kind == LOCAL_GALLERY_KIND_ARCHIVE))
        }.map { it.id }
        if (gone.isNotEmpty()) dao.deleteByIds(gone)
        BrowseSession.invalidateLocalListing()
    }

    /**
     * Drops the rows of [root] whose content can no longer be read, without walking the tree.
     * The caller holds [scanMutex].
     */
    internal suspend fun cleanupInaccessibleForRootLocked(root: LibraryRootEntity) {
        val dao = db.localGalleryDao()
        val gone = dao.listByRootId(root.id).filterNot { isReadable(it.contentPath) }.map { it.id }
        if (gone.isNotEmpty()) dao.deleteByIds(gone)
    }

    /** Stores what opening a book learnt: its real page count and its cover. */
    suspend fun updateGalleryPageAndCover(gid: Long, pageCount: Int, coverPath: String?) {
        db.localGalleryDao().updatePageAndCover(gid, pageCount, coverPath)
    }

    suspend fun updateGalleryPageAndCoverByContentPath(contentPath: String, pageCount: Int, coverPath: String?) {
        db.localGalleryDao().updatePageAndCoverByContentPath(contentPath, pageCount, coverPath)
    }

    /** Row ids stay the same over rescans: they come from the root and the relative path. */
    internal fun galleryId(rootId: Long, relativePath: String): Long {
        val d = MessageDigest.getInstance("SHA-1").digest("$rootId/$relativePath".toByteArray())
        var id = 0L
        for (k in 0 until 8) id = (id shl 8) or (d[k].toLong() and 0xff)
        return id and Long.MAX_VALUE
    }

    private fun findGalleries(root: LibraryRootEntity): List<Found> {
        val archives = root.includesArchives && !isMediaStoreRootUri(root.treeUri)
        val uri = root.treeUri
        val out = ArrayList<Found>()
        when {
            isMediaStoreRootUri(uri) -> {
                findMediaStoreGalleries(uri.removePrefix("mediastore:"), out)
                MediaStoreIndexStamp.set(root.id, MediaStore.getVersion(appContext))
            }
            uri.startsWith("content:") -> {
                val tree = Uri.parse(uri)
                val top = DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree))
                walk("", nameOf(root), top.toString(), archives, out) { listDocumentChildren(tree, it) }
            }
            else -> {
                val dir = if (uri.startsWith("file:")) File(Uri.parse(uri).path!!) else File(uri)
                walk("", nameOf(root), dir.path, archives, out) { listFileChildren(it) }
            }
        }
        return out
    }

    private fun nameOf(root: LibraryRootEntity) =
        root.displayName.ifBlank { Uri.decode(root.treeUri).trimEnd('/').substringAfterLast('/').substringAfterLast(':') }

    private fun walk(
        relative: String,
        name: String,
        location: String,
        archives: Boolean,
        out: MutableList<Found>,
        list: (String) -> List<Node>,
    ) {
        val children = list(location).filterNot { isDotHiddenName(it.name) || isProtectedSystemName(it.name) }
        val images = children.filter { !it.isDirectory && isImageFileName(it.name) }
            .sortedWith { a, b -> naturalCompare(a.name, b.name) }
        if (images.isNotEmpty()) {
            out += Found(
                relativePath = relative,
                title = name,
                kind = LOCAL_GALLERY_KIND_FOLDER,
                pageCount = images.size,
                coverPath = images.first().location,
                contentPath = location,
                mtime = images.maxOf { it.mtime },
            )
        }
        for (child in children.sortedWith { a, b -> naturalCompare(a.name, b.name) }) {
            val childRelative = if (relative.isEmpty()) child.name else "$relative/${child.name}"
            if (child.isDirectory) {
                walk(childRelative, child.name, child.location, archives, out, list)
            } else if (archives && (isArchiveFileName(child.name) || isDocumentFileName(child.name))) {
                out += Found(
                    relativePath = childRelative,
                    title = child.name.substringBeforeLast('.'),
                    kind = LOCAL_GALLERY_KIND_ARCHIVE,
                    pageCount = zipImageCount(child),
                    coverPath = null,
                    contentPath = child.location,
                    mtime = child.mtime,
                )
            }
        }
    }

    /** Pages of a zip on a real path; 0 (not known yet) for other books, filled when opened. */
    private fun zipImageCount(node: Node): Int {
        val ext = node.name.substringAfterLast('.').lowercase()
        if (ext != "zip" && ext != "cbz") return 0
        val file = File(node.location)
        if (!file.isFile) return 0
        return runCatching {
            ZipFile(file).use { zip -> zip.entries().asSequence().count { !it.isDirectory && isImageFileName(it.name) } }
        }.getOrDefault(0)
    }

    private fun listFileChildren(location: String): List<Node> =
        File(location).listFiles().orEmpty().map { Node(it.name, it.isDirectory, it.path, it.lastModified()) }

    private fun listDocumentChildren(tree: Uri, location: String): List<Node> {
        val children = DocumentsContract.buildChildDocumentsUriUsingTree(tree, DocumentsContract.getDocumentId(Uri.parse(location)))
        val columns = arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_MIME_TYPE,
            DocumentsContract.Document.COLUMN_LAST_MODIFIED,
        )
        val nodes = ArrayList<Node>()
        appContext.contentResolver.query(children, columns, null, null, null)?.use { c: Cursor ->
            while (c.moveToNext()) {
                val doc = DocumentsContract.buildDocumentUriUsingTree(tree, c.getString(0))
                nodes += Node(c.getString(1), c.getString(2) == DocumentsContract.Document.MIME_TYPE_DIR, doc.toString(), c.getLong(3))
            }
        }
        return nodes
    }

    /** Groups the MediaStore pictures below [prefix] by their folder; each folder is a gallery. */
    private fun findMediaStoreGalleries(prefix: String, out: MutableList<Found>) {
        val columns = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.RELATIVE_PATH,
            MediaStore.Images.Media.DATE_MODIFIED,
        )
        val byFolder = LinkedHashMap<String, MutableList<Node>>()
        appContext.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            columns,
            "${MediaStore.Images.Media.RELATIVE_PATH} LIKE ?",
            arrayOf("$prefix%"),
            null,
        )?.use { c ->
            while (c.moveToNext()) {
                val uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0).toString())
                byFolder.getOrPut(c.getString(2).orEmpty()) { ArrayList() } += Node(c.getString(1), false, uri.toString(), c.getLong(3) * 1000)
            }
        }
        for ((folder, nodes) in byFolder) {
            val images = nodes.filter { isImageFileName(it.name) }.sortedWith { a, b -> naturalCompare(a.name, b.name) }
            if (images.isEmpty()) continue
            out += Found(
                relativePath = folder.removePrefix(prefix).trim('/'),
                title = folder.trimEnd('/').substringAfterLast('/'),
                kind = LOCAL_GALLERY_KIND_FOLDER,
                pageCount = images.size,
                coverPath = images.first().location,
                contentPath = "mediastore:$folder",
                mtime = images.maxOf { it.mtime },
            )
        }
    }

    private fun isReadable(contentPath: String): Boolean = when {
        isMediaStoreRootUri(contentPath) -> true
        contentPath.startsWith("content:") -> runCatching {
            appContext.contentResolver.query(Uri.parse(contentPath), arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID), null, null, null)
                ?.use { it.moveToFirst() } == true
        }.getOrDefault(false)
        else -> File(contentPath).canRead()
    }
}
