/*
 * Opens a WebDAV stream archive, preferring cached pages. It pins the cache entry and sends a
 * cache event and a source-close task to the sink. It then tries a complete cache with size 0,
 * then probes the remote size for up to 4 seconds. An unknown or non-positive size leads to a
 * partial-cache loader, or to null when there is none. A known size runs the mismatch check and a
 * size-checked complete lookup, and failing both it opens the archive through
 * ArchiveAccess.withArchive. Each cached loader is added to the sink and passed with pageSource to
 * loaderAction. label 1 to 4 records the branch taken.
 */
package unnamed

import com.sydedex.elroro.gallery.StreamArchivePageLoaderKt
import com.sydedex.elroro.library.ArchiveAccess
import com.sydedex.elroro.library.ArchiveStreamPageCache
import com.sydedex.elroro.webdav.WebDavArchiveByteSource
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

class StreamArchiveOpener(
    val archiveId: String,
    val pageLoaderSink: Channel2,
    val password: String,
    val startIndex: Int,
    val webDavSource: WebDavArchiveByteSource,
    val fallbackAction: eq1,
    completion: cl0?,
    val loaderAction: fq1,
    val pageSource: WebDavArchiveByteSource
) : hs5(2, completion), eq1 {
    var label: Byte = 0
    var coroutineScope: Any? = null

    override fun create(value: Any?, completion: cl0?): cl0 {
        val opener = StreamArchiveOpener(
            archiveId,
            pageLoaderSink,
            password,
            startIndex,
            webDavSource,
            fallbackAction,
            completion,
            loaderAction,
            pageSource
        )
        // The value given to create is kept as the coroutine scope that every loader built below
        // receives.
        opener.coroutineScope = value
        return opener
    }

    override fun invoke(o: Any?, o1: Any?): Any? =
        (create(o, o1 as cl0?) as StreamArchiveOpener).invokeSuspend(e96.a)

    override fun invokeSuspend(result: Any?): Any? {
        val scope = coroutineScope as vm0?
        when (label.toInt()) {
            0 -> m12.S(result)
            // Each branch ends with its final call, so a resume from any of them returns that
            // call's result unchanged.
            1, 2, 3, 4 -> {
                m12.S(result)
                return result
            }
            else -> {
                kc1.q("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val pageCache = ArchiveStreamPageCache
        pageCache.pin(archiveId)
        pageLoaderSink.send(CacheEvent(archiveId, 8.toByte()))
        pageLoaderSink.send(SourceCloseTask(webDavSource, 2.toByte()))
        // A fully cached archive is served before the remote size is probed.
        val completeEntries = pageCache.isCompleteAndReady(archiveId, 0L)
        if (completeEntries != null) {
            pageCache.touchAsync(archiveId)
            val cachedLoader = StreamArchivePageLoaderKt.cachedStreamLoader(
                scope, archiveId, completeEntries, password, null, startIndex, false
            )
            pageLoaderSink.add(cachedLoader)
            coroutineScope = null
            label = 1
            return loaderAction.invoke(cachedLoader, pageSource, this)
        }
        // Any exception, including a timeout after 4 seconds, yields -1 and sends control to the
        // offline path below.
        val fileSize = try {
            CompletableFuture.supplyAsync(
                ArchiveSizeSupplier(scope, webDavSource, 1.toByte()),
                StreamArchivePageLoaderKt.getSIZE_PROBE_POOL()
            ).get(4L, TimeUnit.SECONDS) as Long?
        } catch (e: Exception) {
            -1L
        }
        // Example: a probe that timed out gives -1, so only a partial cache can still serve the
        // archive.
        if (fileSize!! <= 0L) {
            val partialEntries = pageCache.isPartialReady(archiveId)
            if (partialEntries == null) {
                Logger3.warn("Cannot open stream archive offline (no complete or partial cache): $archiveId")
                // Without any cache, the coroutine ends with null instead of a loader.
                return null
            }
            pageCache.touchAsync(archiveId)
            val partialLoader = StreamArchivePageLoaderKt.partialCachedStreamLoader(
                scope, archiveId, partialEntries, webDavSource, password, null, startIndex, false
            )
            pageLoaderSink.add(partialLoader)
            coroutineScope = null
            label = 2
            return loaderAction.invoke(partialLoader, pageSource, this)
        }
        // Runs before the lookup with the real size, so entries recorded for another size are
        // dealt with first.
        pageCache.invalidateIfRemoteSizeMismatch(archiveId, fileSize)
        val validEntries = pageCache.isCompleteAndReady(archiveId, fileSize)
        if (validEntries != null) {
            pageCache.touchAsync(archiveId)
            val cachedLoader = StreamArchivePageLoaderKt.cachedStreamLoader(
                scope, archiveId, validEntries, password, null, startIndex, false
            )
            pageLoaderSink.add(cachedLoader)
            coroutineScope = null
            label = 3
            return loaderAction.invoke(cachedLoader, pageSource, this)
        }
        // Receives the probed fileSize, the sink and both actions, so the full open can publish
        // and use its loader the same way the cached branches do.
        val openArchive = OpenArchiveCoroutine(
            pageLoaderSink, archiveId, fallbackAction, startIndex, scope,
            webDavSource, fileSize, password, null, loaderAction, pageSource
        )
        // The scope field is cleared before suspending; the resume at label 4 only needs the
        // result.
        coroutineScope = null
        label = 4
        return ArchiveAccess.withArchive(openArchive, this)
    }
}
