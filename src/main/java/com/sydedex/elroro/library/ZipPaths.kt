package com.sydedex.elroro.library

import okio.Path
import okio.Path.Companion.toPath

/**
 * Paths that point inside a local zip archive: the archive's path, `!/`, then the member's path
 * inside it (`/books/a.cbz!/001.jpg`), so that a cover or page inside an archive can be named by one
 * path.
 */
object ZipPaths {
    private const val SEPARATOR = "!/"

    fun encodePath(archive: Path, inner: String): Path = "$archive$SEPARATOR${inner.trim('/')}".toPath()

    /** The archive path and member of [path], or null when it points at no zip member. */
    fun parse(path: String): Pair<Path, String>? {
        val at = path.indexOf(SEPARATOR)
        if (at <= 0) return null
        val archive = path.substring(0, at)
        val member = path.substring(at + SEPARATOR.length).trim('/')
        if (member.isEmpty() || !isZipArchiveFileName(archive)) return null
        return archive.toPath() to member
    }
}
