package com.sydedex.elroro.gallery

import com.elroro.core.model.GalleryInfo
import com.sydedex.elroro.jni.openArchiveStream
import com.sydedex.elroro.library.ArchiveByteSource
import com.sydedex.elroro.library.ArchiveStreamBridge
import com.sydedex.elroro.library.ArchiveStreamPageCache
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope

/** Threads that ask remote sources for their size, so a hanging probe can be given up on. */
val SIZE_PROBE_POOL = Executors.newCachedThreadPool { r -> Thread(r, "size-probe").apply { isDaemon = true } }

/**
 * The member list of a streamed archive with [count] pages: the pages a saved [index] knows keep
 * their names and types, the others are listed by number until they are read.
 */
fun buildStreamMembers(count: Int, index: ArchiveStreamPageCache.Index?): ArrayList<ArchiveStreamPageCache.Member> =
    (0 until count).mapTo(ArrayList(count)) { i ->
        index?.members?.firstOrNull { it.i == i } ?: ArchiveStreamPageCache.Member(i, "page-$i", "bin")
    }

/**
 * Opens the archive behind [bridge] for a book whose member list [index] is already known;
 * returns the page count, 0 when it does not open.
 */
fun openFromSeekIndex(bridge: ArchiveStreamBridge, size: Long, index: ArchiveStreamPageCache.Index): Int {
    if (index.members.isEmpty() || size <= 0L) return 0
    val opened = openArchiveStream(bridge, size, true, false, true, 0L)
    bridge.throwIfTerminalFailure()
    return if (opened > 0) minOf(opened, index.members.size) else 0
}

/** A loader over a streamed archive whose pages are all in the [ArchiveStreamPageCache]. */
fun cachedStreamLoader(
    scope: CoroutineScope,
    cacheKey: String,
    index: ArchiveStreamPageCache.Index,
    titleHint: String,
    info: GalleryInfo?,
    startPage: Int,
    hasAds: Boolean,
): PageLoader {
    val entries = index.members.sortedBy { it.i }
    val start = startPage.coerceIn(0, (entries.size - 1).coerceAtLeast(0))
    return CachedStreamPageLoader(
        scope, info, entries.size, hasAds, titleHint, entries.associate { it.i to it.ext }, cacheKey, start,
    )
}

/**
 * A loader over a streamed archive of which only some pages are cached: the others are taken out
 * of [source] one at a time when asked for.
 */
fun partialCachedStreamLoader(
    scope: CoroutineScope,
    cacheKey: String,
    index: ArchiveStreamPageCache.Index,
    source: ArchiveByteSource,
    titleHint: String,
    info: GalleryInfo?,
    startPage: Int,
    hasAds: Boolean,
): PageLoader {
    val entries = index.members.sortedBy { it.i }
    val available = ConcurrentHashMap.newKeySet<Int>().apply {
        entries.filter { ArchiveStreamPageCache.isPageCached(cacheKey, it.i, it.ext) }.forEach { add(it.i) }
    }
    val start = startPage.coerceIn(0, (entries.size - 1).coerceAtLeast(0))
    return PartialCachedStreamPageLoader(
        scope, info, entries.size, hasAds, titleHint, entries.associate { it.i to it.ext }, cacheKey, available,
        index.takeIf { it.canOpenFromSeekIndexOnly() }, ConcurrentHashMap.newKeySet(), source, start,
    )
}
