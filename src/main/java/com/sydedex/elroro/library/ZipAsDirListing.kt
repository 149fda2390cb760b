package com.sydedex.elroro.library

/**
 * Zips shown as folders while browsing: a path such as "a/b.cbz/c/1.jpg" stands for the member
 * "c/1.jpg" of the zip "a/b.cbz". The first segment that names a zip ends the real path.
 */
object ZipAsDirListing {
    private fun segments(path: String) = path.replace('\\', '/').trim('/').split('/').filter { it.isNotEmpty() }

    /** The zip part and the inner part of a browse path; null when no segment names a zip. */
    fun splitZipBrowsePath(path: String): Pair<String, String>? {
        val parts = segments(path)
        val at = parts.indexOfFirst { isZipArchiveFileName(it) }
        if (at < 0) return null
        return parts.subList(0, at + 1).joinToString("/") to parts.subList(at + 1, parts.size).joinToString("/")
    }

    /** The zip and the member a path names; null unless the path reaches inside a zip. */
    fun zipMemberPath(path: String): Pair<String, String>? = splitZipBrowsePath(path)?.takeIf { it.second.isNotEmpty() }

    /** [relativeName] itself when it is the name of a zip shown as a folder, else null. */
    fun zipFileRootName(relativeName: String): String? =
        relativeName.replace('\\', '/').trim('/').takeIf { it.isNotEmpty() && !it.contains('/') && isZipArchiveFileName(it) }

    /** The folder holding [relativePath]; empty at the root. */
    fun parentRelative(relativePath: String): String = parentRelativeOfFile(relativePath)
}
