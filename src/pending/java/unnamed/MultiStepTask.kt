package unnamed

import androidx.compose.runtime.withFrameMillis
import com.dorvatix.App
import com.dorvatix.data.BookDeduper
import com.dorvatix.data.MangaDatabase
import com.dorvatix.sr.SrCore
import eu.belrabex.pagecurl.page.CurlGeomProbe
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs one of several coroutine bodies, selected by [taskId].
 */
class MultiStepTask(
    private val taskId: Byte,
    private val receiver: Any?,
    private val argument: Any?,
) {

    suspend fun run(scope: CoroutineScope): Any? {
        return when (taskId.toInt()) {
            0 -> runSessionStep(receiver as SessionOwner, argument as BookEntry)
            1 -> runStartup(argument as App)
            2 -> fetchBookCover(receiver as Downloader, argument as String)
            3 -> fetchRemoteCover(receiver as String, argument as CoverFetcher)
            4 -> runProgressLoop(argument as ProgressHolder, receiver as Job?)
            5 -> runDataStoreCollect(receiver as ChannelResolver, argument as ScopeHolder)
            6 -> runAnimationStep(receiver as Job?, argument as PendingBatch)
            7 -> runLoaderPipeline(scope, argument as LoaderPipelineJob)
            8 -> fetchCatalogBytes(receiver as OpdsCatalogClient, argument as String)
            9 -> runDaoListCollector(argument as CachedDatabaseHolder)
            else -> runEntryCleanup(receiver as Job, argument as FlowValue)
        }
    }

    private suspend fun runSessionStep(owner: SessionOwner, entry: BookEntry) {
        // Wait for the next frame before collecting the session.
        withFrameMillis(LegacySink(2))
        val session = owner.inputSession() ?: return
        session.collect(EntryCollector(entry))
    }

    private suspend fun runStartup(app: App) {
        AppHolder.context = app.applicationContext
        // Fails startup with an error if getDatabase() returns null, rather than leaving either
        // bridge without a database.
        SmbDbBridge.mangaDatabase = app.getDatabase() ?: error("SmbDbBridge.mangaDatabase cannot be set to null")
        WebDavDbBridge.mangaDatabase = app.getDatabase() ?: error("WebDavDbBridge.mangaDatabase cannot be set to null")
        // Only the first run with no dao set opens the database and launches BookCleanup; later
        // runs keep the existing dao but still replace the channel.
        if (BookEventBus.dao == null) {
            BookEventBus.context = app.applicationContext
            var dbInstance = MangaDatabase.getDatabase(app)
            val dao = dbInstance.mangaDao()
            BookEventBus.dao = dao
            BookEventBus.scope.launch { BookCleanup.run(dao) }
        }
        BookEventBus.channel = ActionDispatcher(4, null)
        app.crashHandler.context.let { ctx ->
            val crashDir = File(ctx.getExternalFilesDir(null), "crash_logs")
            if (crashDir.exists()) {
                // Seven days in milliseconds (7 * 24 * 60 * 60 * 1000 = 604,800,000), computed as
                // a Long; files last modified before this cutoff are deleted.
                val oneWeekAgo = System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000L)
                crashDir.listFiles()?.forEach { if (it.lastModified() < oneWeekAgo) it.delete() }
            }
        }
        // Each optional subsystem is wrapped so that a failure in one does not stop the remaining
        // startup steps.
        try { CurlGeomProbe.setSink(LegacySink(5)) } catch (_: Throwable) {}
        try {
            SrCore.init(app)
        } catch (_: Throwable) {}
        ReaderUtils.initContex(app, app.getDatabase())
        WebDavDbBridge.initContext(app, app.getDatabase())
        // Pauses for 2 s before the deduplication, update check and warm-up, so these start only
        // after the rest of startup has run.
        delay(2000)
        try { BookDeduper.runOnce(app, app.getDatabase().mangaDao()) } catch (_: Throwable) {}
        try { UpdateChecker.checkForUpdates(app) } catch (_: Throwable) {}
        try {
            WarmingFlag.warmUp(app, app.getDatabase().mangaDao())
        } catch (_: Throwable) {}
    }

    private suspend fun fetchBookCover(d: Downloader, path: String): Any? {
        if (d.source == "webdav") {
            return WebDavCoverLoader.loadCoverRaw(path)
        }
        return SmbCoverLoader.loadRawCover(path)
    }

    private suspend fun fetchRemoteCover(path: String, fetcher: CoverFetcher): Any? {
        return try {
            // Paths beginning with "cv:smb:" go to the SMB loader and all others to WebDAV; any
            // exception is logged and null is returned.
            if (path.startsWith("cv:smb:")) {
                SmbCoverLoader.loadRawCover(path)
            } else {
                WebDavCoverLoader.loadCoverRaw(path)
            }
        } catch (e: Exception) {
            LogUtils.log("remote cover err: ", e.message, "CoverFetch")
            null
        }
    }

    /**
     * Cancels and waits for the previous job first, so two loops never write to the same progress
     * cache at once.
     */
    private suspend fun runProgressLoop(holder: ProgressHolder, job: Job?): Nothing {
        job?.cancelAndJoin()
        try {
            holder.cache.setProgress(1.0f)
            if (!holder.enabled) {
                // When disabled, the progress stays at 1.0 until cancellation; the finally block
                // still resets it to 0.
                awaitCancellation()
            }
            // Blink between full and empty every 500 ms until cancelled.
            while (true) {
                delay(500)
                holder.cache.setProgress(0f)
                delay(500)
                holder.cache.setProgress(1.0f)
            }
        } finally {
            // Runs on cancellation too, so progress always ends at 0 whichever branch was taken.
            holder.cache.setProgress(0f)
        }
    }

    private suspend fun runDataStoreCollect(resolver: ChannelResolver, update: ScopeHolder): Any? {
        when (val state = resolver.stateCache.currentState()) {
            is DataState -> {}
            is ReadFailedState, is UninitializedState -> {
                // Only retry the read if nothing changed since the update was queued.
                if (state !== update.lastState) {
                    throw (state as ReadFailedState).readException
                }
                resolver.reloadState()
            }
            is FinalState -> throw state.finalException
            is UnexpectedState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        }
        // The update is applied while holding the coordinator's lock, so concurrent updates are
        // applied one after another.
        return resolver.coordinator().runLocked {
            resolver.applyUpdate(update.transform, update.callerContext)
        }
    }

    private suspend fun runAnimationStep(job: Job?, batch: PendingBatch) {
        // Waits for the earlier job to finish before flushing; nothing is flushed when the batch
        // is empty.
        job?.join()
        if (batch.count > 0) {
            withContext(Dispatchers.IO) { batch.flush() }
        }
    }

    private suspend fun runLoaderPipeline(scope: CoroutineScope, job: LoaderPipelineJob) {
        try {
            // The receive call suspends, so cancellation is observed there; the isActive check
            // covers the period between events.
            while (scope.isActive) {
                val event = job.events.receive()
                job.handleEvent(job.target, event, job.density.toPx(6.0f), job.density.toPx(1.0f))
            }
        } finally {
            // Clears the current reference on any exit, whether cancelled or failed.
            job.current = null
        }
    }

    private suspend fun fetchCatalogBytes(client: OpdsCatalogClient, url: String): ByteArray {
        return client.fetchBytes(url)
    }

    private suspend fun runDaoListCollector(holder: CachedDatabaseHolder) {
        // Requires at least one value to be expected; with a count of zero, the loop below would
        // never reach zero and return.
        check(holder.remaining.count.get() > 0)
        // Hand each received value to the handler until the expected count is reached.
        while (true) {
            holder.scope.ensureActive()
            // Reads the handler before suspending on receive, so a value is passed to the handler
            // set when the wait began.
            val handler = holder.handler
            val value = holder.channel.receive()
            handler(value)
            if (holder.remaining.count.decrementAndGet() == 0) {
                return
            }
        }
    }

    private suspend fun runEntryCleanup(job: Job, entry: FlowValue) {
        job.join()
        entry.removeEntry()
    }
}
