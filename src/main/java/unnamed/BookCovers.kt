package unnamed

import android.graphics.Bitmap
import com.dorvatix.App
import java.io.File
import com.sydedex.elroro.library.CoverEnsureResult
import com.sydedex.elroro.library.ArchiveByteSource
import com.sydedex.elroro.library.ArchiveCoverCache
import com.sydedex.elroro.library.FileArchiveByteSource
import com.sydedex.elroro.library.PfdArchiveByteSource
import com.sydedex.elroro.library.ensureSolidStreamCoverOutcome
import com.sydedex.elroro.library.isSolidArchiveFileName
import com.sydedex.elroro.library.isTarArchiveFileName
import kotlinx.coroutines.runBlocking
import okio.BufferedSource
import okio.buffer
import okio.source

/*
 * The cover reads and writes of the book repository that CoverFetcher2 goes through. A cover path
 * is "cv:" or "z:" before the book's path (or "cv:smb:", "cv:webdav:" ... for remote books); the
 * cover of a local book is its first page. Covers fetched from a remote source are kept under the
 * book's thumbnail name in the thumbnail folder, where deleting the book removes them too.
 */

private fun covers(): ReaderSession = ReaderSession(App.instance)

private fun bookPath(path: String): String = if (path.startsWith("cv:")) path.removePrefix("cv:") else path

private fun mimeOf(extension: String): String = when (extension.lowercase()) {
    "jpg", "jpeg" -> "image/jpeg"
    else -> "image/" + extension.lowercase()
}

private fun thumbFile(path: String): File = File(covers().thumbnailDir(), ReaderSession.thumbnailName(path) + ".thumb")

/** The folder custom covers are stored in. */
fun BookRepository.coverDirectory(): File = covers().coverDir

/** The stored thumbnail of the local cover [path]; null when none was made yet. */
fun BookRepository.readLocalCover(path: String): ByteArray? = thumbFile(path).takeIf { it.isFile }?.readBytes()

/** The kept copy of the remote cover [path]; null before it was first fetched. */
fun BookRepository.readCachedCover(path: String): ByteArray? = thumbFile(path).takeIf { it.isFile }?.readBytes()

fun BookRepository.writeCachedCover(path: String, bytes: ByteArray) {
    thumbFile(path).writeBytes(bytes)
}

/** The raw bytes and MIME type of an SMB or WebDAV cover, fetched from its source. */
suspend fun BookRepository.fetchRemoteCover(path: String): Pair<ByteArray, String>? =
    if (path.startsWith("cv:smb:")) SmbCoverLoader.loadRawCover(path) else WebDavCoverLoader.loadCoverRaw(path)

/** A cover path that names an image file on this device, opened as a stream with its MIME type. */
fun BookRepository.openCoverStream(path: String): Pair<BufferedSource, String>? {
    val file = File(bookPath(path))
    if (!file.isFile || !ReaderSession.isPageName(file.name)) return null
    return file.source().buffer() to mimeOf(file.extension)
}

/** The stored bytes of the book's first page and their MIME type. */
fun BookRepository.readCoverBytes(path: String): Pair<ByteArray, String>? {
    val book = bookPath(path)
    if (isTarArchiveFileName(book) || isSolidArchiveFileName(book)) return archiveCover(book)?.let { it to "image/jpeg" }
    val page = listPages(book).firstOrNull() ?: return null
    val bytes = readBytes(page, book) ?: return null
    return bytes to mimeOf(page.extension)
}

/**
 * The cover of a tar or solid archive (rar, 7z) book: its first page, made by the archive cover
 * cache from the book's file or document.
 */
private fun archiveCover(book: String): ByteArray? {
    val uri = if (book.startsWith("/")) null else covers().documentUri(book.removePrefix("a:")) ?: return null
    val open: suspend () -> ArchiveByteSource = {
        if (uri == null) FileArchiveByteSource(File(book)) else PfdArchiveByteSource(App.instance.contentResolver.openFileDescriptor(uri, "r")!!, true)
    }
    val dest = ArchiveCoverCache.thumbPathFor(book, 0L, 0L)
    val made = runBlocking {
        if (isSolidArchiveFileName(book)) ArchiveCoverCache.solidCoverResult(book, ensureSolidStreamCoverOutcome(dest, open, 104857600L, book))
        else ArchiveCoverCache.ensureStreamCoverInternal(book, open, dest, 104857600L, book)
    } as? CoverEnsureResult.Hit ?: return null
    return made.path.toFile().readBytes()
}

/** The book's first page, decoded. */
fun BookRepository.decodeCoverBitmap(path: String): Bitmap? = readCoverBytes(path)?.let { decodeBytes(it.first) }

/** The cover of the listed entry [item], fetched from its source and decoded. */
suspend fun BookRepository.decodeItemCover(item: RemoteCoverItem): Bitmap? =
    (if (item.source == "webdav") WebDavCoverLoader.loadCoverRaw(item.path) else SmbCoverLoader.loadRawCover(item.path))
        ?.let { decodeBytes(it.first) }
