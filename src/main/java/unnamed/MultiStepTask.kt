/*
 * Runs one of four suspend bodies chosen by a byte kind: app startup wiring, two remote cover
 * fetches and an OPDS byte fetch. The constructor's receiver and argument are cast to whatever the
 * chosen kind expects, so a mismatched pair throws ClassCastException, and an unknown kind throws
 * IllegalStateException.
 */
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
 * Runs one of several coroutine bodies, selected by [taskId]. Kinds 0 and 4 to 7, 9 and 10
 * (library internals: a text-input session step, a cursor blink, a DataStore
 * update, a batch flush, a pointer pipeline, a channel collector and an entry cleanup) were
 * created nowhere and stood on classes or members that no file holds; they are not built.
 */
class MultiStepTask(
    private val taskId: Byte,
    private val receiver: Any?,
    private val argument: Any?,
) {

    /**
     * The scope parameter is not used by any branch. The result is whatever the chosen body
     * returns, which is Unit for startup.
     */
    suspend fun run(scope: CoroutineScope): Any? {
        return when (taskId.toInt()) {
            1 -> runStartup(argument as App)
            2 -> fetchBookCover(receiver as RemoteCoverItem, argument as String)
            3 -> fetchRemoteCover(receiver as String, argument as CoverFetcher)
            8 -> fetchCatalogBytes(receiver as OpdsCatalogClient, argument as String)
            else -> error("MultiStepTask kind $taskId")
        }
    }

    private suspend fun runStartup(app: App) {
        AppHolder.context = app.applicationContext
        // A null database makes error throw here, which stops all later startup steps.
        SmbDbBridge.mangaDatabase = app.getDatabase() ?: error("SmbDbBridge.mangaDatabase cannot be set to null")
        WebDavDbBridge.mangaDatabase = app.getDatabase() ?: error("WebDavDbBridge.mangaDatabase cannot be set to null")
        // The null check on the DAO keeps the event bus wiring to one run. The cleanup is launched
        // on the bus's own scope, so startup does not wait for it.
        if (BookEventBus.dao == null) {
            BookEventBus.context = app.applicationContext
            var dbInstance = MangaDatabase.getDatabase(app)
            val dao = dbInstance.mangaDao()
            BookEventBus.dao = dao
            BookEventBus.scope.launch { BookCleanup.run(dao) }
        }
        app.crashHandler.context.let { ctx ->
            val crashDir = File(ctx.getExternalFilesDir(null), "crash_logs")
            if (crashDir.exists()) {
                // 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms. Log files last modified before that
                // are deleted.
                val oneWeekAgo = System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000L)
                crashDir.listFiles()?.forEach { if (it.lastModified() < oneWeekAgo) it.delete() }
            }
        }
        // Each optional step catches Throwable, so a failure in one does not skip the steps after
        // it.
        try { CurlGeomProbe.setSink(LegacySink(5)) } catch (_: Throwable) {}
        try {
            SrCore.init(app)
        } catch (_: Throwable) {}
        WebDavDbBridge.initContext(app, app.getDatabase())
        // Dedupe, the update check and the index warm-up start 2000 ms after the wiring above.
        delay(2000)
        try { BookDeduper.runOnce(app, app.getDatabase().mangaDao()) } catch (_: Throwable) {}
        try { ReaderUtils2.checkForUpdates(app) } catch (_: Throwable) {}
        try {
            warmPageIndex(app, app.getDatabase().mangaDao())
        } catch (_: Throwable) {}
    }

    private suspend fun fetchBookCover(d: RemoteCoverItem, path: String): Any? {
        // Only the exact source "webdav" uses the WebDAV loader. Every other value goes to SMB.
        if (d.source == "webdav") {
            return WebDavCoverLoader.loadCoverRaw(path)
        }
        return SmbCoverLoader.loadRawCover(path)
    }

    private suspend fun fetchRemoteCover(path: String, fetcher: CoverFetcher): Any? {
        return try {
            // The "cv:smb:" prefix selects SMB, and any other path goes to WebDAV. Unlike
            // fetchBookCover, exceptions here are logged and become null.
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
     * Any failure from the client propagates to the caller.
     */
    private suspend fun fetchCatalogBytes(client: OpdsCatalogClient, url: String): ByteArray {
        return client.fetchBytes(url)
    }
}
