/*
 * Runs one of several short maintenance jobs chosen by the state byte: migrating reader
 * preferences, clearing per-book overrides, saving an active connection or shelf id, pruning
 * reader setting keys, deleting cache directories, bridging blocking and suspending calls, and
 * starting the Wi-Fi transfer HTTP server. A template instance holds the state and captured
 * values. `create` copies them into a fresh instance and, for some states, stores the receiver
 * passed in as `subject`. `invoke` then runs that copy's `invokeSuspend` once. Each body runs to
 * its end in that single call, with no resume points, and returns `Unit` or the result of the
 * block it wraps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)

package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.provider.DocumentsContract
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.documentfile.provider.DocumentFile
import com.dorvatix.App
import com.dorvatix.data.Book
import com.dorvatix.data.Bookmark
import com.dorvatix.data.PerBookConfigApplier
import com.dorvatix.data.ReaderPrefMigration
import com.dorvatix.wifitransfer.WifiTransferService
import io.ktor.server.application.Application
import io.ktor.server.cio.CIO
import io.ktor.server.engine.embeddedServer
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Suspend block shared by several call sites; [state] selects the body that runs.
 * [subject] is either the coroutine receiver or the first captured value, [captured] the other captured value.
 * Bodies 3, 7, 9 and 10, created nowhere (3 only by a copy of a library's
 * data flow that nothing creates), compared store versions and read chapter lists and a colour
 * source through classes and members that no file holds; they are not built.
 */
internal class MaintenanceCoroutine : kotlin.coroutines.jvm.internal.SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Any state not handled by a case in `invokeSuspend`, including those that `create` maps to
     * 17, falls into the final branch that starts the server.
     */
    val state: Byte
    val captured: Any?
    var subject: Any? = null

    /**
     * Used where the receiver is fixed when the instance is built; `create` carries this `subject`
     * over unchanged.
     */
    constructor(subject: Any?, captured: Any?, completion: Continuation<Any?>?, state: Byte) : super(2, completion) {
        this.state = state
        this.subject = subject
        this.captured = captured
    }

    /**
     * Leaves `subject` null; `create` fills it with the receiver value for the states that take
     * one.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, state: Byte) : super(2, completion) {
        this.state = state
        this.captured = captured
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (state.toInt()) {
            // These states take the receiver given to `create` as `subject`. Launching state 13
            // from a scope, for example, makes that scope the `subject` whose dispatcher body 13
            // reads.
            0, 3, 4, 13 -> MaintenanceCoroutine(captured, continuation, state).also { it.subject = value }
            // The receiver value is ignored here; the copy keeps this instance's `subject`.
            1, 5, 6, 7, 8, 9, 10, 11, 12, 15, 16 -> MaintenanceCoroutine(subject, captured, continuation, state)
            else -> MaintenanceCoroutine(captured, continuation, 17.toByte()).also { it.subject = value }
        }
    }

    /**
     * Runs a fresh copy, so the template instance is never run itself and can be reused for later
     * calls.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as MaintenanceCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        when (state.toInt()) {
            0 -> {
                val app = captured as App
                // One `try` covers all three migrations, so an exception in an earlier one skips
                // the later ones. Mode 0 is `Context.MODE_PRIVATE`.
                try {
                    val migration = ReaderPrefMigration
                    migration.tallSplitDefaultOffIfNeeded(app.getSharedPreferences("manga_reader", 0))
                    migration.scaleModeFromLegacyFitScreenIfNeeded(app.getSharedPreferences("manga_reader", 0))
                    migration.tapZoneRelocateIfNeeded(app.getSharedPreferences("manga_reader", 0))
                } catch (e: Throwable) {
                    // Migration failures are ignored.
                }
                return Unit
            }
            1 -> {
                PerBookConfigApplier.clearOverrides(subject as Context, captured as Book)
                return Unit
            }
            4 -> {
                // The scope's `Job`, if any, is watched; with no `Job` the handle is null and the
                // thread is never interrupted.
                val context = (subject as CoroutineScope).coroutineContext
                val block = captured as () -> Any?
                // Interrupts this thread if the job is cancelled while the block runs.
                val thread = Thread.currentThread()
                @OptIn(InternalCoroutinesApi::class)
                val handle = context[Job]?.invokeOnCompletion(onCancelling = true, invokeImmediately = true) { cause -> if (cause != null) thread.interrupt() }
                try {
                    return block()
                } catch (e: InterruptedException) {
                    // Turns the interrupt into a cancellation and keeps the original exception as
                    // the cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                } finally {
                    // Disposing first stops a later cancellation from interrupting the thread
                    // after the block has returned. The next call then clears any interrupt flag
                    // that arrived late, so it does not leak into the thread's next task.
                    handle?.dispose()
                    Thread.interrupted()
                }
            }
            5 -> {
                val store = subject as KomgaConnectionStore
                // `apply` updates memory at once and writes to disk in the background.
                store.preferences.edit().putString("active_connection_id", (captured as KomgaConnection).id).apply()
                return Unit
            }
            6 -> {
                val editor = (subject as SharedPreferences).edit()
                // The value must be a `Long` or null. A null selection is stored as -1, so 42 is
                // saved as 42 and no shelf is saved as -1L.
                val value = (captured as MutableState<*>).value as Long?
                editor.putLong("selected_shelf_id", value ?: -1L).apply()
                return Unit
            }
            8 -> {
                val store = subject as OpdsConnectionStore
                store.prefs.edit().putString("active_connection_id", (captured as OpdsConnection).id).apply()
                return Unit
            }
            11 -> {
                val item = subject as Payload
                val prefs = captured as SharedPreferences
                // The read-mode setting is reset by removing every key that starts with
                // "read_mode_".
                if (item.key == "readMode") {
                    prefs.all.keys.filter { it.startsWith("read_mode_") }.forEach { prefs.edit().remove(it).apply() }
                } else {
                    // Removes per-book keys ending in "_" plus the item key or one of its linked
                    // keys. With key "zoom" and linked key "fit", this removes "book_12_zoom" and
                    // "book_12_fit" but keeps "book_12_zoomx".
                    prefs.all.keys.filter { key ->
                        key.startsWith("book_") && (listOf(item.key) + item.linkedKeys).any { key.endsWith("_$it") }
                    }.forEach { prefs.edit().remove(it).apply() }
                }
                return Unit
            }
            12 -> {
                // The snapshot is taken before any key is removed.
                ReaderPrefMigration.snapshotNow(subject as Context)
                val prefs = captured as SharedPreferences
                // Each per-book or read-mode key is removed with its own edit and apply. The
                // global keys below are removed through one editor that is applied once.
                prefs.all.keys.filter { it.startsWith("book_") || it.startsWith("read_mode_") }.forEach { prefs.edit().remove(it).apply() }
                val editor = prefs.edit()
                // Every setting item must be a `Payload`. Its key and linked keys are all cleared,
                // together with the default read mode.
                val settingKeys = (ReaderSettingItems.settingItems as List<Payload>).flatMap { listOf(it.key) + it.linkedKeys }
                for (key in settingKeys + "default_read_mode") {
                    editor.remove(key)
                }
                editor.remove("pref_center_scope_reg").remove("pref_center_book_override_enabled").apply()
                return Unit
            }
            13 -> {
                // The scope's interceptor must be a `CoroutineDispatcher`; if none is present this
                // throws a `NullPointerException`, and if it is another kind it throws a
                // `ClassCastException`.
                val dispatcher = (subject as CoroutineScope).coroutineContext[ContinuationInterceptor]!! as CoroutineDispatcher
                // The block starts undispatched on this thread and runs until it first suspends.
                // `runCatching` stores either its result or its exception in the deferred, so the
                // failure is rethrown here.
                val deferred = CompletableDeferred<Any?>()
                val block = captured as suspend CoroutineScope.() -> Any?
                GlobalScope.launch(dispatcher, CoroutineStart.UNDISPATCHED) { deferred.completeWith(runCatching { block() }) }
                // Keeps waiting when the blocking wait is interrupted.
                while (!deferred.isCompleted) {
                    try {
                        // An interrupt restarts the wait. If the deferred completed in the
                        // meantime, the loop exits to `getCompleted`, which returns the value or
                        // rethrows the stored failure.
                        return runBlocking(dispatcher) { deferred.await() }
                    } catch (e: InterruptedException) {
                    }
                }
                return deferred.getCompleted()
            }
            15 -> {
                // The path is relative to the app's data directory. A failed delete may leave part
                // of the tree behind and is only logged.
                val relativePath = (captured as CacheEntry).relativePath
                if (!File((subject as Context).applicationInfo.dataDir, relativePath).deleteRecursively()) {
                    Log.w("CacheMgr", "deleteRecursively failed for $relativePath")
                }
                return Unit
            }
            16 -> {
                val context = captured as Context
                // A failed delete does not stop the loop, but an entry that is not a `CacheEntry`
                // throws and skips the rest.
                for (entry in subject as List<*>) {
                    entry as CacheEntry
                    if (!File(context.applicationInfo.dataDir, entry.relativePath).deleteRecursively()) {
                        Log.w("CacheMgr", "deleteRecursively failed for ${entry.relativePath}")
                    }
                }
                return Unit
            }
            else -> {
                val scope = subject as CoroutineScope
                val service = captured as WifiTransferService
                try {
                    // Any earlier server is stopped first, with a 500 ms grace period and a 1000
                    // ms timeout. If `folderUri` is null, nothing further happens and the running
                    // flags are left unchanged.
                    service.server?.stop(500, 1000)
                    val folderUri = service.folderUri
                    if (folderUri != null) {
                        val treeDocumentId = DocumentsContract.getTreeDocumentId(folderUri)
                        // If the URI also names a document inside the tree, that document is
                        // served; otherwise the tree root is used.
                        val documentId = if (DocumentsContract.isDocumentUri(service, folderUri)) {
                            DocumentsContract.getDocumentId(folderUri)
                        } else {
                            treeDocumentId
                        }
                        // A null `DocumentFile` throws here and is handled by the catch below,
                        // which stops the service.
                        val folder = DocumentFile.fromTreeUri(service, DocumentsContract.buildDocumentUriUsingTree(folderUri, documentId))!!
                        val applicationContext = service.applicationContext
                        // A CIO engine listening on port 8000 on all network interfaces.
                        val server = scope.embeddedServer(
                            CIO, 8000, "0.0.0.0",
                            module = {
                                // The routes task is a suspend block that never suspends; this
                                // ktor's module is a plain function, so it is run to its end here.
                                val application = this
                                runBlocking { (MangaAppSuspendTask(null, folder, applicationContext, service) as suspend Application.() -> Unit)(application) }
                            },
                        )
                        // Stored before starting, so a later run of this body can stop it at the
                        // top.
                        service.server = server
                        WifiTransferService.running = true
                        WifiTransferService.folderUriString = "http://${service.getLocalIpAddress()}:8000"
                        service.startForegroundCompat(service.buildNotification("\u670d\u52a1\u8fd0\u884c\u4e2d \u00b7 ${WifiTransferService.folderUriString}"))
                        Log.i("WifiTransfer", "server started at ${WifiTransferService.folderUriString}")
                        // Blocks until the server stops.
                        server.start(true)
                        // Reached only after the blocking `start` returns, once the server has
                        // stopped.
                        WifiTransferService.running = false
                        WifiTransferService.folderUriString = null
                    }
                } catch (e: Exception) {
                    // Any `Exception`, including one thrown during `start`, clears the running
                    // state and stops the service.
                    Log.e("WifiTransfer", "startServer failed", e)
                    WifiTransferService.running = false
                    WifiTransferService.folderUriString = null
                    service.stopSelf()
                }
                return Unit
            }
        }
    }
}
