package unnamed

import android.util.Log
import arrow.autoCloseScope

import com.dorvatix.native_.RemotePageSupply
import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.Settings
import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.gallery.UseStreamArchivePageLoaderBody
import com.sydedex.elroro.gallery.boundedRemoteSizeProbe
import com.sydedex.elroro.gallery.useDocumentExtractPageLoader
import com.sydedex.elroro.gallery.useSolidExtractPageLoader
import com.sydedex.elroro.library.ArchiveByteSource
import com.sydedex.elroro.library.FileArchiveByteSource
import com.sydedex.elroro.library.ArchiveAccess
import com.sydedex.elroro.library.BrowseEntryRemote
import com.sydedex.elroro.library.IMAGE_EXTENSIONS
import com.sydedex.elroro.library.NetworkFolderIndexCache
import com.sydedex.elroro.library.RemoteArchiveOpen
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.library.isDocumentFileName
import com.sydedex.elroro.library.isEpubFileName
import com.sydedex.elroro.library.isImageFileName
import com.sydedex.elroro.library.isMobiFileName
import com.sydedex.elroro.library.isPdfFileName
import com.sydedex.elroro.library.isSolidArchiveFileName
import com.sydedex.elroro.library.isTarArchiveFileName
import com.sydedex.elroro.library.isZipArchiveFileName
import com.sydedex.elroro.webdav.WebDavArchiveByteSource
import com.sydedex.elroro.webdav.WebDavGateway
import com.sydedex.elroro.webdav.WebDavPasswordStore
import com.sydedex.elroro.webdav.WebDavRepository

import java.util.Locale
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * WebDAV 书籍打开路由：按路径类型分派到目录、压缩包、文档或单张图片的加载。
 */
object WebDavLoader {

    /**
     * Extensions, in lower case, for which openBookAsync tells the page supply to treat the book
     * as an archive while it waits for a stable size. ref.ext is lowercased with Locale.ROOT
     * first, so "CBZ" matches "cbz".
     */
    val ARCHIVE_EXTENSIONS = setOf("zip", "cbz", "epub", "pdf", "mobi", "azw", "azw3")

    /** 在 IO 线程打开 WebDAV 书籍：[onResult] 经页加载器与页供给读书，之后关闭页供给；打不开时得 null。 */
    suspend fun <T> openBookAsync(
        ref: WebDavBookRef,
        onResult: suspend (PageLoader, RemotePageSupply) -> T?,
    ): T? = withContext(Dispatchers.IO) {
        // If no server is stored for ref.serverId, the book is not routed at all and the caller
        // gets null.
        val entity = WebDavRepository.load(ref.serverId) ?: return@withContext null
        // This is filled from inside the routeBook callback, because routeBook returns Unit. It
        // stays null if routeBook returns without calling back.
        var value: T? = null
        // A missing stored password becomes an empty string. Routing starts at page 0 with no
        // progress callback.
        routeBook(entity, WebDavPasswordStore.get(entity.id).orEmpty(), ref, 0, null) { loader, source ->
            val supply = WebDavPageAdapter()
            // The finally block closes the supply even when waiting or onResult throws, so the
            // supply never outlives this callback.
            value = try {
                // The third argument is true only for listed extensions. For example, "EPUB"
                // becomes "epub" and gives true, while "cbr" gives false.
                supply.waitForSizeStable(loader, source, ref.ext.lowercase(Locale.ROOT) in ARCHIVE_EXTENSIONS)
                onResult(loader, supply)
            } finally { supply.close() }
        }
        value
    }

    /**
     * Sends one remote path to the folder, solid, tar, single-image, stream-archive or document
     * loader, and hands the loader to onResult. Outside the solid branch, any failure other than
     * cancellation is logged through reportFailure and then rethrown.
     */
    suspend fun routeBook(
        entity: WebDavSourceEntity,
        password: String,
        ref: WebDavBookRef,
        startIndex: Int,
        onProgress: ZipLoadProgress?,
        onResult: suspend (PageLoader, ArchiveByteSource?) -> Unit,
    ) {
        val ext = ref.ext
        val split = ZipAsDirListing.splitZipBrowsePath(ref.remotePath)
        // When the split's second part is non-empty, the book is the first part (the archive
        // itself) rather than a path inside it.
        val remotePath = if (split != null && split.second.isNotEmpty()) split.first else ref.remotePath
        // The id joins the server id and the resolved path, so the same path on two servers gets
        // different ids.
        val bookId = "webdav:${entity.id}:$remotePath"
        // The title is the last path segment, cut before its last ':'. For example,
        // "/comics/vol1.cbz" gives "vol1.cbz". An empty segment, such as one left by a trailing
        // '/', falls back to the server's display name.
        val title = remotePath.substringAfterLast('/').substringBeforeLast(':')
            .ifEmpty { entity.displayName }
        val isZip = isZipArchiveFileName(remotePath)

        // The path is treated as a folder only when it has no extension, no ':' and no zip file
        // name.
        if (ext.isEmpty() && !remotePath.contains(':') && !isZip) {
            val listed = runCatching { WebDavGateway.listDirectory(entity, password, remotePath) }
            // 列目录失败时回退到本地缓存的目录索引，缓存也没有则抛出原错误
            val entries = listed.getOrElse { error ->
                NetworkFolderIndexCache.loadWebDav(entity.id, WebDavGateway.sourceConfigKey(entity), remotePath)
                    ?: throw error
            }
            // Saving the index is best effort, so a save failure does not stop the open. Entries
            // that came from the cache are saved again as well.
            runCatching {
                NetworkFolderIndexCache.saveWebDav(
                    entity.id,
                    WebDavGateway.sourceConfigKey(entity),
                    remotePath,
                    entries,
                )
            }
            // Pages are the names of non-directory, non-gallery entries whose text after the last
            // '.', lowercased, is in IMAGE_EXTENSIONS. A name with no '.' yields "" and is
            // dropped. The listing order is kept.
            val pages = entries
                .filter { it !is BrowseEntryRemote.Directory && it !is BrowseEntryRemote.FolderGallery }
                .filter { IMAGE_EXTENSIONS.contains(it.name.substringAfterLast('.', "").lowercase(Locale.ROOT)) }
                .map { it.name }
            try {
                coroutineScope {
                    // autoCloseScope closes whatever is installed in it when the block ends,
                    // whether it ends normally or by failure.
                    autoCloseScope { loadWebDavFolder(this@coroutineScope, pages, entity, this, startIndex, remotePath, onResult) }
                }
            } catch (e: Throwable) {
                // Cancellation is rethrown without logging, so stopping a coroutine is not
                // recorded as a failed open.
                if (e !is CancellationException) reportFailure(e)
                throw e
            }
            return
        }
        // Every path that is not a plain folder reaches this point, including zip files and paths
        // containing ':'.
        Log.i("WebDavRoute", "stream archive path: remote=$remotePath ext=$ext")
        val solid = isSolidArchiveFileName(remotePath)
        val documentSingle = isDocumentFileName(remotePath)
        // Documents are read with sequential access and full-download preference both turned off.
        // Every other kind has both turned on.
        val source = WebDavArchiveByteSource(
            entity,
            password,
            remotePath,
            sequential = !documentSingle,
            preferFullDownload = !documentSingle,
        )
        val progress: ZipLoadProgress = onProgress ?: {}
        if (!documentSingle) {
            if (solid) {
                try {
                    // The size probe sits inside the try, so a probe failure also leads to the
                    // whole-download fallback.
                    val contentLength = source.boundedRemoteSizeProbe()
                    // The solid opener takes the archive lock itself; WebDAV has no password prompt.
                    useSolidExtractPageLoader(
                        source,
                        bookId,
                        title,
                        null,
                        startIndex,
                        false,
                        contentLength,
                        archivePasswd({ null }, remotePath),
                    ) { onResult(it, source) }
                    return
                } catch (c: CancellationException) {
                    // Cancellation is rethrown before the generic catch, so it never starts the
                    // fallback download.
                    throw c
                } catch (t: Throwable) {
                    Log.w("WebDavBookRouter", "solid open failed, fallback to whole download", t)
                    // The streaming source is closed before the local copy is opened. Errors from
                    // closing are ignored.
                    runCatching { source.close() }
                    // Fetches the whole archive, or reuses a local copy, and reopens it from the
                    // file. In that case file.size replaces the probed length.
                    val local = RemoteArchiveOpen.ensureWebDavArchive(
                        entity,
                        password,
                        remotePath,
                        preferFastLocalReuse = true,
                    )
                    // use closes the file source once the loader and onResult have finished.
                    FileArchiveByteSource(local.path).use { file ->
                        useSolidExtractPageLoader(file, bookId, title, null, startIndex, false, file.size, archivePasswd({ null }, remotePath)) {
                            onResult(it, file)
                        }
                    }
                    return
                }
            }
            // Tar archives stream through tarGalleryLoader. Solid archives never reach this point,
            // because that branch always returns.
            if (isTarArchiveFileName(remotePath)) {
                try {
                    coroutineScope {
                        autoCloseScope { tarGalleryLoader(bookId, this, title, startIndex, source, { loader, s -> onResult(loader, s) }, source) }
                    }
                } catch (e: Throwable) {
                    if (e !is CancellationException) reportFailure(e)
                    throw e
                }
                return
            }
            // For a single image the streaming source is not needed. The image is shown within its
            // folder instead.
            if (isImageFileName(remotePath)) {
                runCatching { source.close() }
                // For example, "/pics/a.jpg" gives dirPath "/pics" and fileName "a.jpg". A path
                // with no '/' gives an empty dirPath.
                val dirPath = remotePath.substringBeforeLast('/', "")
                val fileName = remotePath.substringAfterLast('/')
                // 单张图片应打开展示该图片本身，跳转到它所在的索引
                val siblings = runCatching {
                    // Siblings are the regular image files, sorted case-insensitively. If listing
                    // fails, the list is just this one file.
                    WebDavGateway.listDirectory(entity, password, dirPath)
                        .filterIsInstance<BrowseEntryRemote.RegularFile>()
                        .map { it.name }
                        .filter { isImageFileName(it) }
                        .sortedWith(compareBy<String> { it.lowercase(Locale.ROOT) })
                }.getOrDefault(listOf(fileName))
                // A file missing from the listing gives indexOf -1, which is coerced to 0 so
                // reading opens at the first sibling.
                val idx = siblings.indexOf(fileName).coerceAtLeast(0)
                try {
                    coroutineScope {
                        autoCloseScope { loadWebDavFolder(this@coroutineScope, siblings, entity, this, idx, dirPath, onResult) }
                    }
                } catch (e: Throwable) {
                    if (e !is CancellationException) reportFailure(e)
                    throw e
                }
                return
            }
            // 其余压缩包按流式方式打开
            try {
                coroutineScope {
                    autoCloseScope {
                        // All other non-document archives stream here. The size probe runs inside
                        // the scope, so a probe failure is reported like any open failure.
                        UseStreamArchivePageLoaderBody(
                            this, bookId, archivePasswd({ null }, remotePath), startIndex, this@coroutineScope, { onResult(it, source) },
                            source, source.boundedRemoteSizeProbe(), remoteBookInfo(title), false, title,
                        ).invoke()
                    }
                }
            } catch (e: Throwable) {
                if (e !is CancellationException) reportFailure(e)
                throw e
            }
            return
        }
        // Non-PDF documents, and PDFs when fast mode is on, take this branch. PDFs with fast mode
        // off go to the final block.
        if (!isPdfFileName(remotePath) || Settings.webDavPdfFastMode.value) {
            val kind = if (!isPdfFileName(remotePath)) {
                if (isEpubFileName(remotePath)) {
                    "epub"
                } else if (isMobiFileName(remotePath)) {
                    "mobi"
                } else {
                    "pdf"
                }
            } else {
                "pdf"
            }
            val contentLength = source.boundedRemoteSizeProbe()
            val isPdf = kind == "pdf"
            try {
                coroutineScope {
                    autoCloseScope {
                        useDocumentExtractPageLoader(
                            this@coroutineScope, contentLength, source, bookId, this, title, remoteBookInfo(title), startIndex, false,
                            { onResult(it, source) }, kind, isPdf, null,
                        )
                    }
                }
            } catch (e: Throwable) {
                if (e !is CancellationException) reportFailure(e)
                throw e
            }
            return
        }
        // This is a PDF with fast mode off. It uses the same loader, but with isPdf passed as
        // false.
        val contentLength = source.boundedRemoteSizeProbe()
        try {
            coroutineScope {
                autoCloseScope {
                    useDocumentExtractPageLoader(
                        this@coroutineScope, contentLength, source, bookId, this, title, remoteBookInfo(title), startIndex, false,
                        { onResult(it, source) }, "pdf", false, null,
                    )
                }
            }
        } catch (e: Throwable) {
            if (e !is CancellationException) reportFailure(e)
            throw e
        }
    }

    /** Logs a failed open and notes it in the diagnostics log. */
    private fun reportFailure(e: Throwable) {
        Log.w("WebDavRoute", "open failed: $e")
        // A failure inside debugLog is swallowed, so reporting never replaces the exception that
        // the caller rethrows.
        runCatching { debugLog("remote: open fail e=${e.javaClass.simpleName}") }
    }
}
