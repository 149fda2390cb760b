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

    /** Names [zipFileRootName] has looked at, "" for those that name no zip; a scan looks at each many times. */
    private val rootNames = java.util.concurrent.ConcurrentHashMap<String, String>()

    /** [relativeName] itself when it is the name of a zip shown as a folder, else null. */
    fun zipFileRootName(relativeName: String): String? = rootNames.getOrPut(relativeName) {
        relativeName.replace('\\', '/').trim('/').takeIf { it.isNotEmpty() && !it.contains('/') && isZipArchiveFileName(it) } ?: ""
    }.ifEmpty { null }

    /** Forgets the names looked at; the scanner calls it after each scan. */
    fun clearCache() = rootNames.clear()

    /** The folder holding [relativePath]; empty at the root. */
    fun parentRelative(relativePath: String): String = parentRelativeOfFile(relativePath)

    /** [path] below [prefix]; [path] alone when [prefix] is empty. */
    fun joinPrefix(prefix: String, path: String): String =
        if (prefix.trim('/').isEmpty()) path.trim('/') else prefix.trim('/') + "/" + path.trim('/')

    /** The names of the pictures directly below [inner] in the zip, in the order people count. */
    fun directImageNames(cd: ZipCentralDirectory, inner: String): List<String> {
        val prefix = inner.trim('/').let { if (it.isEmpty()) "" else "$it/" }
        return cd.entries.asSequence()
            .filter { !it.isDirectory && it.name.startsWith(prefix) && '/' !in it.name.substring(prefix.length) }
            .map { it.name.substring(prefix.length) }
            .filter(::isImageFileName)
            .sortedWith(::naturalCompare)
            .toList()
    }

    /**
     * The zip's members directly below [inner], as the browser shows a folder: sub-folders (a
     * picture book when they hold pictures and no folders) and files; pictures right below
     * [inner] come first as one book named [title].
     */
    fun listingAt(cd: ZipCentralDirectory, inner: String, title: String): List<BrowseEntryRemote> {
        val prefix = inner.trim('/').let { if (it.isEmpty()) "" else "$it/" }
        val folders = LinkedHashMap<String, MutableList<String>>()
        val subFolders = HashSet<String>()
        val files = ArrayList<BrowseEntryRemote>()
        for (e in cd.entries) {
            val path = e.name.replace('\\', '/').trimEnd('/')
            if (!path.startsWith(prefix) || path.length == prefix.length) continue
            val segments = path.removePrefix(prefix).split('/')
            val top = segments[0]
            when {
                segments.size > 2 -> { folders.getOrPut(top) { ArrayList() }; subFolders += top }
                segments.size == 2 -> folders.getOrPut(top) { ArrayList() }.let { if (e.isDirectory) subFolders += top else it += segments[1] }
                e.isDirectory -> folders.getOrPut(top) { ArrayList() }
                else -> files += BrowseEntryRemote.RegularFile(top, top, e.uncompressedSize)
            }
        }
        val out = ArrayList<BrowseEntryRemote>()
        val pages = files.map { it.name }.filter(::isImageFileName).sortedWith(::naturalCompare)
        if (pages.isNotEmpty()) out += BrowseEntryRemote.FolderGallery(title, "", pages, virtual = true)
        for ((name, children) in folders) {
            val images = children.filter(::isImageFileName).sortedWith(::naturalCompare)
            out += if (images.isNotEmpty() && name !in subFolders) {
                BrowseEntryRemote.FolderGallery(name, name, images, virtual = true)
            } else {
                BrowseEntryRemote.Directory(name, name, hasGallery = images.isNotEmpty(), coverFileName = images.firstOrNull(), virtual = true)
            }
        }
        return out + files.filter { !isImageFileName(it.name) }
    }
}
