/*
 * Picks one of four ways to serve a stream archive, then hands the chosen loader both to content
 * and to source and returns source's result. The order of steps matters. Pinning and cleanup
 * registration come first. Then comes a cache check that needs no network, then the bounded size
 * probe, then a cache check against the probed size. Only after all of these does the remote open
 * run inside ArchiveAccess.withArchive.
 */
package unnamed

import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.gallery.SIZE_PROBE_POOL
import com.sydedex.elroro.gallery.cachedStreamLoader
import com.sydedex.elroro.gallery.partialCachedStreamLoader
import com.sydedex.elroro.library.ArchiveAccess
import com.sydedex.elroro.library.ArchiveStreamPageCache
import com.sydedex.elroro.smb.SmbArchiveByteSource
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import java.util.function.Supplier
import kotlinx.coroutines.CoroutineScope

/**
 * Opens a stream archive: serves it from the page cache when a complete copy is there (or a partial one
 * when the remote size can't be probed), else reads it through [ArchiveAccess].
 */
private suspend fun StreamArchiveBlock(
    source: suspend (PageLoader, SmbArchiveByteSource?) -> Any?,
    scope: CoroutineScope,
    target: SmbArchiveByteSource,
    display: (Any?, Any?) -> Any?,
    content: Channel2,
    context: Int,
    settings: String,
    details: SmbArchiveByteSource?,
    cacheKey: String,
): Any? {
    val cache = ArchiveStreamPageCache
    // The key is pinned and the unpin and close callbacks are registered before any branch returns
    // or throws. Every exit therefore leaves the same cleanup with content, including the offline
    // error.
    cache.pin(cacheKey)
    content.register { cache.unpin(cacheKey) }
    content.register { target.close() }

    // 0L is passed before any remote size is known, so a ready complete copy is served without
    // touching the network.
    cache.isCompleteAndReady(cacheKey, 0L).let { hit ->
        if (hit != null) {
            cache.touchAsync(cacheKey)
            val loader = cachedStreamLoader(scope, cacheKey, hit, settings, null, context, false)
            content.setLoader(loader)
            return source(loader, details)
        }
    }

    // Remote size, or -1 when the probe fails or takes longer than 4 seconds
    val total: Long = try {
        CompletableFuture.supplyAsync(
            Supplier { target.size() },
            SIZE_PROBE_POOL,
        ).get(4, TimeUnit.SECONDS)
    } catch (e: Exception) {
        -1L
    }

    // A size of 0 or the probe's -1 leads here. Only a partial cache can serve this case, and
    // target is passed along with it. Without a partial cache, error() throws
    // IllegalStateException.
    if (total <= 0L) {
        val tail = cache.isPartialReady(cacheKey)
            ?: error("Cannot open stream archive offline (no complete or partial cache): $cacheKey")
        cache.touchAsync(cacheKey)
        val loader = partialCachedStreamLoader(
            scope,
            cacheKey,
            tail,
            target,
            settings,
            null,
            context,
            false,
        )
        content.setLoader(loader)
        return source(loader, details)
    }

    // With a real size known, this step runs before the check below, so a hit there can only come
    // after any entry whose size differs from total has been invalidated.
    cache.invalidateIfRemoteSizeMismatch(cacheKey, total)
    val hitAfterSize = cache.isCompleteAndReady(cacheKey, total)
    if (hitAfterSize != null) {
        cache.touchAsync(cacheKey)
        val loader = cachedStreamLoader(scope, cacheKey, hitAfterSize, settings, null, context, false)
        content.setLoader(loader)
        return source(loader, details)
    }

    // This is reached only with a positive total and no complete cache matching it. The remote
    // open receives the probed size.
    return ArchiveAccess.withArchive {
        openRemoteStreamArchive(
            content,
            cacheKey,
            display,
            context,
            scope,
            target,
            total,
            settings,
            source,
            details,
        )
    }
}
