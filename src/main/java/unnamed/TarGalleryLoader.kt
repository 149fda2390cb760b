/*
 * Opens a TAR gallery from the persistent page cache, or streams it from the remote byte source. A
 * ready cached copy is served at once. Otherwise a TarChunkEngine is seeded from the saved index,
 * pages 0 and startPage are made available, and the page paths already on disk are gathered. These
 * feed a TarChunkPageLoader that shares its maps, frontier and mutex with a background
 * TarChunkIndexer. The finally block aborts the engine and cancels that indexer and any in-flight
 * jobs.
 */
package unnamed

import com.sydedex.elroro.Settings
import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.gallery.boundedRemoteSizeProbe
import com.sydedex.elroro.gallery.cachedStreamLoader
import com.sydedex.elroro.library.ArchiveCoverCache
import com.sydedex.elroro.library.ArchiveStreamPageCache
import com.sydedex.elroro.library.TarChunkEngine
import com.sydedex.elroro.webdav.WebDavArchiveByteSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import arrow.AutoCloseScope
import kotlinx.coroutines.sync.Mutex
import okio.Path as CachePath
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * Opens a TAR archive as a streaming gallery backed by the persistent page cache.
 */
suspend fun CoroutineScope.tarGalleryLoader(
    key: String,
    sink: AutoCloseScope,
    loaderTag: String,
    startPage: Int,
    sourceRef: WebDavArchiveByteSource,
    loaderCollector: suspend (PageLoader, WebDavArchiveByteSource) -> Any,
    emitOnAbort: WebDavArchiveByteSource,
): Any? {
	// Each pin is matched by an unpin when the sink closes, so it lasts for the sink's lifetime.
	ArchiveStreamPageCache.pin(key)
	sink.onClose { ArchiveStreamPageCache.unpin(key) }
	sink.onClose { sourceRef.close() }
	// Passing size 0 tries a complete cached TAR before any network probe; the check is repeated
	// later with the real size.
	val maybeEntry = ArchiveStreamPageCache.isCompleteAndReady(key, 0L)
	if (maybeEntry != null && maybeEntry.format == "tar") {
		ArchiveStreamPageCache.touchAsync(key)
		val readyEntry = maybeEntry
		val pageLoader = cachedStreamLoader(this, key, readyEntry, loaderTag, null, startPage, false)
		sink.install(pageLoader)
		return loaderCollector(pageLoader, emitOnAbort)
	}

	val remoteSize = boundedRemoteSizeProbe(sourceRef)
	val indexRaw = ArchiveStreamPageCache.loadIndex(key)
	val cachedMembers = indexRaw?.members?.takeUnless { it.isEmpty() }
	// With cached index members or cached page files, the archive can still open when the remote
	// size is unknown.
	var hasStreamEntries = indexRaw != null && cachedMembers != null && cachedMembers.isNotEmpty() || ArchiveStreamPageCache.listCachedPages(key).isNotEmpty()
	if (remoteSize <= 0L && !hasStreamEntries) {
		Logger3.log("Cannot open TAR (size unknown): $key")
		return null
	}

	// This runs before readiness is checked again against the probed size.
	ArchiveStreamPageCache.invalidateIfRemoteSizeMismatch(key, remoteSize)

	val maybeReady = ArchiveStreamPageCache.isCompleteAndReady(key, remoteSize)
	if (maybeReady != null && maybeReady.format == "tar") {

		ArchiveStreamPageCache.touchAsync(key)

		val pageLoader = cachedStreamLoader(this, key, maybeReady, loaderTag, null, startPage, false)

		sink.install(pageLoader)

		return loaderCollector(pageLoader, emitOnAbort)

	}

	val engine = TarChunkEngine(sourceRef, key, remoteSize)

	val seededIndex = ArchiveStreamPageCache.loadIndex(key)

	// A saved index is dropped if it records a different nonzero size; an index with size 0 or a
	// matching size is used.
	engine.seedFromDisk(
		seededIndex?.takeIf { it.remoteSize <= 0L || it.remoteSize == remoteSize }
	)

	// Page 0 is read from the remote only when it is missing from disk and the size is known.
	if (!engine.isKnownOnDisk(0) && remoteSize > 0L) {
		engine.ensureThrough(0)
	}
	if (engine.listedCount() <= 0) {
		error("TAR has no playable images")
	}
	var openPage = 0
	if (startPage > 0) {
		val soff = startPage
		if (!engine.isKnownOnDisk(soff) && remoteSize > 0L) {
			engine.ensureThrough(soff)
		}
	}

	ArchiveStreamPageCache.saveIndexAsync(engine.toIndex(false))

	// Engine members already on disk come first; cached page files then fill only the indices not
	// yet mapped.
	val entryPaths = ConcurrentHashMap<Int, CachePath>()
	for (m in engine.membersSnapshot()) {
		if (engine.isKnownOnDisk(m.i)) {
			entryPaths.put(m.i, ArchiveStreamPageCache.pagePath(key, m.i, m.ext))
			}
		}
	for (entry in ArchiveStreamPageCache.listCachedPages(key)) {
		var i = entry.first
		var pageExt = entry.second
		if (!entryPaths.containsKey(i)) {
			entryPaths.put(i, ArchiveStreamPageCache.pagePath(key, i, pageExt))
		}
		}

	val entryFormats = ConcurrentHashMap<Int, Any?>()
	val inflight = ConcurrentHashMap<Int, Job>()
	val progressMirror = Mutex()
	val coverCachePtr = AtomicBoolean(false)
	var preloadBaseline = Settings.preloadImage.value
	if (preloadBaseline < 1) {
		preloadBaseline = 1
	}

	// For example, startPage 5 with a preload setting of 0 gives baseline 1, so the frontier is 6.
	val tarPreloadFrontier = AtomicInteger(run {
			val candidate = startPage + preloadBaseline
			if (candidate < 0) 0 else candidate
		})

	val tarPreloadJobRef = AtomicReference<Job?>(null)

	run {
	val coverPath = entryPaths[0]
	// compareAndSet lets cover encoding be scheduled at most once, and only when page 0 has a
	// path.
	if (coverPath != null && coverCachePtr.compareAndSet(false, true)) {
		ArchiveCoverCache.scheduleEncodeFromExtractedPage(key, coverPath)
		}
	}

	val listedCount = engine.listedCount()
	// For example, startPage 12 with 10 listed pages opens page 9.
	openPage = startPage.coerceIn(0, (listedCount - 1).coerceAtLeast(0))

	val pageLoader = TarChunkPageLoader(
	engine,
	this,
	loaderTag,
	entryPaths,
	key,
	coverCachePtr,
	entryFormats,
	tarPreloadFrontier,
	preloadBaseline,
	tarPreloadJobRef,
	inflight,
	progressMirror,
	openPage,
	engine.listedCount(),
	)

	sink.install(pageLoader)

	// The indexer starts after the loader is installed, and its job is stored so the finally block
	// can cancel it.
	tarPreloadJobRef.set(
	launch(Dispatchers.IO) { TarChunkIndexer(engine, tarPreloadFrontier, progressMirror, pageLoader, entryPaths).run(this) },
	)

	try {
		val result = loaderCollector(pageLoader, emitOnAbort)

		return result

	} finally {

		// This runs on return, exception or cancellation alike; getAndSet(null) lets the preload
		// job be cancelled only once.
		engine.abort()

		tarPreloadJobRef.getAndSet(null)?.cancel(null)

		// Jobs are copied to a list first, so map changes during cancellation do not affect the
		// loop.
		inflight.values.toList().forEach { it.cancel(null) }

		inflight.clear()

	}
}
