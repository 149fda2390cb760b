package com.sydedex.elroro.library

import java.util.Locale

/**
 * Searching below a folder by name: patterns are wildcards ('*' any run, '?' one character),
 * matched without case. Hits are listing entries re-rooted to the folder the search started in.
 */
object FolderSearch {
    fun isMatchAllPattern(pattern: String): Boolean = pattern.isEmpty() || pattern.all { it == '*' }

    fun joinRelative(parent: String, child: String): String =
        if (parent.isEmpty()) child else parent.trimEnd('/') + "/" + child.trimStart('/')

    /** [path] relative to [root]; both are relative to the source. */
    fun relativeFromRoot(root: String, path: String): String {
        val r = root.trim('/')
        val p = path.trim('/')
        return when {
            r.isEmpty() -> p
            p == r -> ""
            p.startsWith("$r/") -> p.substring(r.length + 1)
            else -> p
        }
    }

    fun matches(pattern: String, name: String): Boolean {
        if (isMatchAllPattern(pattern)) return true
        val regex = buildString {
            for (c in pattern.lowercase(Locale.ROOT)) when (c) {
                '*' -> append(".*")
                '?' -> append('.')
                else -> append(Regex.escape(c.toString()))
            }
        }
        return Regex(regex).matches(name.lowercase(Locale.ROOT))
    }

    /** [entry] as listed in its folder, renamed to the path [relative] from the search root. */
    fun hitFromChild(relative: String, entry: BrowseEntryRemote, zipAsDir: Boolean): BrowseEntryRemote = when (entry) {
        is BrowseEntryRemote.Directory -> entry.copy(relativeName = relative)
        is BrowseEntryRemote.FolderGallery -> entry.copy(relativeName = relative)
        is BrowseEntryRemote.ArchiveGallery ->
            if (zipAsDir && isZipArchiveFileName(entry.fileName)) {
                BrowseEntryRemote.Directory(entry.name, relative, lastModifiedMs = entry.lastModifiedMs, hidden = entry.hidden)
            } else {
                entry.copy(parentRelativeName = parentRelativeOfFile(relative))
            }
        is BrowseEntryRemote.RegularFile -> entry.copy(fileName = relative)
        is BrowseEntryRemote.VideoFile -> entry.copy(fileName = relative)
    }

    /** Folders first, then names the way people count. */
    fun compareEntries(a: BrowseEntryRemote, b: BrowseEntryRemote): Int {
        if (a.isDirectory() != b.isDirectory()) return if (a.isDirectory()) -1 else 1
        return naturalCompare(a.name, b.name)
    }

    /**
     * Members of the zip below [inner] whose name matches [query]: folders as folders, pictures
     * and other files as files, named by their path below [inner]. [onHits] gets the sorted hits.
     */
    suspend fun searchZipCentralDirectory(
        directory: ZipCentralDirectory,
        inner: String,
        query: String,
        includeHidden: Boolean,
        onHits: suspend (List<BrowseEntryRemote>) -> Unit,
    ): List<BrowseEntryRemote> {
        val prefix = inner.trim('/').let { if (it.isEmpty()) "" else "$it/" }
        val folders = LinkedHashSet<String>()
        val hits = ArrayList<BrowseEntryRemote>()
        for (e in directory.entries) {
            val path = e.name.trimEnd('/')
            if (!path.startsWith(prefix) || path.length == prefix.length) continue
            val rel = path.removePrefix(prefix)
            val segments = rel.split('/')
            if (!includeHidden && segments.any { isDotHiddenName(it) }) continue
            // Folders that only appear as parents of members are hits too.
            for (i in 1 until segments.size) folders += segments.subList(0, i).joinToString("/")
            if (e.isDirectory) folders += rel else if (matches(query, segments.last())) {
                hits += BrowseEntryRemote.RegularFile(segments.last(), rel, e.uncompressedSize)
            }
        }
        for (f in folders) {
            val name = f.substringAfterLast('/')
            if (matches(query, name)) hits += BrowseEntryRemote.Directory(name, f)
        }
        val sorted = hits.sortedWith(::compareEntries)
        onHits(sorted)
        return sorted
    }
}
