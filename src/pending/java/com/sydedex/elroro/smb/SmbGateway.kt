package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.Settings
import com.sydedex.elroro.library.BrowseEntryRemote
import com.sydedex.elroro.library.FolderSearch
import com.sydedex.elroro.library.isDotHiddenName
import com.sydedex.elroro.library.isProtectedSystemName
import com.sydedex.elroro.library.naturalCompare
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.ConcurrentLinkedQueue

object SmbGateway {

    /**
     * Breadth-first search below [relativeDir], scanning as many directories at once as the host allows.
     * Partial hits are reported through [onHits] after each batch, the sorted result at the end.
     */
    suspend fun searchDirectory(
        relativeDir: String,
        onHits: suspend (List<BrowseEntryRemote>) -> Unit = {},
        pattern: String,
        source: SmbSourceEntity,
        password: String,
        includeHidden: Boolean,
    ): List<BrowseEntryRemote> = coroutineScope {
        val zipAsDir = Settings.browseZipAsDir.value
        val limit = 2000
        val maxEntries = 20_000
        val results = Collections.synchronizedList(mutableListOf<BrowseEntryRemote>())
        val seenDirs = mutableSetOf<String>()
        val queue = ArrayDeque<String>()
        queue.add(relativeDir)
        // With a reported limit of 0 the semaphore still gets one permit, so the scan cannot
        // stall.
        val concurrent = maxConcurrentOpsPerHost().coerceAtLeast(1)
        val permit = Semaphore(concurrent)
        val ctx = coroutineContext
        val job = ctx[Job]
        var scanned = 0
        while (queue.isNotEmpty() && results.size < limit && scanned < maxEntries) {
            job?.ensureActive()
            val batch = mutableListOf<String>()
            // Directories that were already seen still consume queue slots, but only new ones
            // count toward maxEntries, so scanned never passes 20,000.
            while (queue.isNotEmpty() && batch.size < concurrent && batch.size + scanned < maxEntries) {
                val next = queue.removeFirst()
                if (seenDirs.add(next)) batch.add(next)
            }
            // If everything dequeued was already seen, the batch is empty and the search ends,
            // even when more entries remain queued.
            if (batch.isEmpty()) break
            scanned += batch.size
            val nextDirs = ConcurrentLinkedQueue<String>()
            // The inner scope waits for every directory in the batch, so onHits and the queue
            // update see the whole batch's results.
            kotlinx.coroutines.coroutineScope {
                for (dir in batch) {
                    launch {
                        permit.acquire()
                        try {
                            val matchAllMask = FolderSearch.isMatchAllPattern(pattern)
                            val children = listSearchChildren(source, password, dir, pattern, job)
                            for (e in children) {
                                // Limit reached: skip the subdirectory scan as well
                                if (results.size >= limit) return@launch
                                if (!includeHidden && (e.hidden || isDotHiddenName(e.name))) continue
                                if (isProtectedSystemName(e.name)) continue
                                val relPath = if (dir.isEmpty()) e.name else FolderSearch.joinRelative(dir, e.name)
                                val hit = FolderSearch.hitFromChild(
                                    FolderSearch.relativeFromRoot(relativeDir, relPath),
                                    e,
                                    zipAsDir,
                                )
                                // The size check is repeated under the lock because other
                                // coroutines add concurrently; results never exceed limit.
                                synchronized(results) {
                                    if (results.size < limit) results.add(hit)
                                }
                            }
                            // A match-all pattern already returned every child, so this directory
                            // is not listed a second time for subdirectories.
                            if (matchAllMask) return@launch
                            val subdirs = listSearchChildren(source, password, dir, "*", job)
                            for (e in subdirs) {
                                if (!e.isDirectory()) continue
                                if (!includeHidden && (e.hidden || isDotHiddenName(e.name))) continue
                                if (isProtectedSystemName(e.name)) continue
                                nextDirs.add(if (dir.isEmpty()) e.name else FolderSearch.joinRelative(dir, e.name))
                            }
                        } finally {
                            permit.release()
                        }
                    }
                }
            }
            onHits(results.toList())
            // Once the limit is hit, subdirectories found in this batch are dropped instead of
            // being queued.
            if (results.size >= limit) break
            queue.addAll(nextDirs)
        }
        // Hits arrive in completion order across parallel listings, so the final list is sorted by
        // name with naturalCompare.
        val sorted = results.sortedWith { a, b -> naturalCompare(a.name, b.name) }
        onHits(sorted)
        sorted
    }

}

/**
 * Folder and gallery-directory hits resolve to rootRelative joined with their relative path, or
 * rootRelative alone when the path is empty; any other entry maps to rootRelative.
 */
fun BrowseEntryRemote.smbBrowseRelativeDir(rootRelative: String): String = when (this) {
    is BrowseEntryRemote.Folder ->
        if (relativePath.isEmpty()) rootRelative else FolderSearch.joinRelative(rootRelative, relativePath)
    is BrowseEntryRemote.GalleryDirectory ->
        if (relativePath.isEmpty()) rootRelative else FolderSearch.joinRelative(rootRelative, relativePath)
    else -> rootRelative
}
