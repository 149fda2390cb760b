package com.sydedex.elroro.library

import java.io.File
import java.security.MessageDigest
import java.util.Locale
import okio.Path.Companion.toOkioPath
import unnamed.appContext

/**
 * Members of ZIP archives (local, SMB or WebDAV) unpacked into the app's cache, so that covers,
 * pages and downloads can read them as plain files. [cacheKey] names the archive; each member is
 * unpacked once under a name made of the key and the member path.
 */
object ZipMemberCover {
    private val dir: File get() = File(appContext.cacheDir, "zip_members")

    private fun fileFor(cacheKey: String, memberPath: String): File {
        val digest = MessageDigest.getInstance("SHA-256").digest("$cacheKey!$memberPath".toByteArray())
        val name = digest.joinToString("") { "%02x".format(it) }
        val ext = memberPath.substringAfterLast('.', "").lowercase(Locale.ROOT)
        return File(dir, if (ext.isEmpty() || '/' in ext) name else "$name.$ext")
    }

    /** The bytes of [memberPath], from the cache when unpacked before; null when it can't be read. */
    fun extractBytes(cacheKey: String, memberPath: String, sourceFactory: () -> ArchiveByteSource): ByteArray? {
        fileFor(cacheKey, memberPath).takeIf { it.isFile }?.let { return it.readBytes() }
        return read(cacheKey, memberPath, sourceFactory) { ZipCentralDirectory.readFully(it, 0, it.size.toInt()) }
    }

    /** Unpacks [memberPath] into the cache (once) and returns its file; null when it can't be read. */
    fun ensure(cacheKey: String, memberPath: String, playerProvider: () -> ArchiveByteSource): File? =
        ensureFile(cacheKey, memberPath, playerProvider)

    /** Unpacks [memberPath] of the local zip at [archive] into the cache; its path, or null. */
    fun ensureLocal(archive: okio.Path, memberPath: String, refresh: Boolean): okio.Path? {
        val key = "local:$archive"
        if (refresh) {
            fileFor(key, memberPath).delete()
            synchronized(directoryCache) { directoryCache.remove(key) }
        }
        return ensureFile(key, memberPath) { FileArchiveByteSource(archive.toFile()) }?.toOkioPath()
    }

    private fun ensureFile(cacheKey: String, memberPath: String, open: () -> ArchiveByteSource): File? {
        val file = fileFor(cacheKey, memberPath)
        if (file.isFile) return file
        return read(cacheKey, memberPath, open) { src ->
            dir.mkdirs()
            val tmp = File(dir, "${file.name}.${Thread.currentThread().id}.tmp")
            tmp.outputStream().use { out ->
                val buf = ByteArray(1 shl 16)
                var pos = 0L
                while (pos < src.size) {
                    val n = src.readAt(pos, buf, 0, buf.size)
                    if (n <= 0) break
                    out.write(buf, 0, n)
                    pos += n
                }
            }
            if (tmp.length() < src.size) {
                tmp.delete()
                return@read null
            }
            if (!tmp.renameTo(file)) {
                tmp.delete()
                if (!file.isFile) return@read null
            }
            file
        }
    }

    /** Opens the member and runs [block] on it; a missing member or unreadable archive gives null. */
    private fun <T> read(cacheKey: String, memberPath: String, open: () -> ArchiveByteSource, block: (ArchiveByteSource) -> T?): T? =
        runCatching { openZipContainedFileSource(cacheKey, memberPath, open).use(block) }.getOrElse {
            if (it is ZipMemberTooLargeException || it is InterruptedException) throw it
            null
        }
}
