/*
 * Suspend helpers for a manga reader's UI, each given its state holders, DAO, context or scope by
 * the caller, since the class stores nothing itself. Blocking work such as scanning, database
 * queries, archive listing and preference resets runs on Dispatchers.IO through withContext.
 * Results then come back on the caller's context as MutableState writes, BookSource updates,
 * toasts or callbacks. Work that must outlive or run beside the caller is launched into the scope
 * it passes in.
 */
package unnamed

import androidx.compose.runtime.MutableState

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.Toast
import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.database.model.WebDavSourceEntity
import com.dorvatix.data.Book
import com.dorvatix.data.Folder
import com.dorvatix.data.MangaDao
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import java.io.InputStream
import java.security.MessageDigest
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class MangaTaskCoroutine {

    suspend fun runReceive(
        channel: ReceiveChannel<Any>,
        scope: CoroutineScope,
        handler: ItemHandler,
        state: MutableState<Boolean>,
        view: MutableState<String>
    ) {
        for (item in channel) {
            // Skip ahead to the newest queued item if one is already waiting
            val latest = channel.tryReceive().getOrNull() ?: item
            // Each launch is independent: earlier handlers are not cancelled, so several
            // handleLatest calls may run at once.
            scope.launch { handleLatest(latest, handler, state, view) }
        }
    }

    suspend fun refreshCounts(
        bookSource: BookSource,
        state: MutableState<Boolean>,
        status: MutableState<String>,
        folder: Folder,
        context: Context,
        scanner: LibraryScanner2
    ) {
        state.value = true
        status.value = "正在扫描「${folder.displayName}」…"
        // The count is cleared before the scan and set to the added total afterwards.
        bookSource.setValue(0)
        val (added, removed, unstable) = withContext(Dispatchers.IO) {
            scanner.scan(folder, bookSource)
        }
        bookSource.setValue(added)
        state.value = false
        // An unstable scan wins over the counts: added 3, removed 1 with unstable set still shows
        // the skip message, while added 3, removed 1 alone shows the success text.
        val msg = when {
            unstable -> "存储瞬时不稳定，本次跳过检查，稍后可重试"
            added == 0 && removed == 0 -> "刷新完成，书架无变化"
            else -> "刷新成功：新增 $added 本、移除 $removed 本，封面后台加载中"
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        state.value = false
    }

    suspend fun updateTags(dao: MangaDao, ids: Set<Long>, tags: ArrayList<Long>) {
        // An empty id set makes no DAO calls, and every id gets the same tag list.
        for (id in ids) dao.setBookTags(id, tags, 1)
    }

    suspend fun updateSelectedTags(selection: MutableState<Set<Long>>, dao: MangaDao, tags: ArrayList<Long>) {
        // The selection is read once, so changes made while the loop is suspended are not seen.
        for (id in selection.value) dao.setBookTags(id, tags, 1)
    }

    suspend fun openBook(
        path: String,
        entry: BookInfo,
        name: String,
        state: MutableState<Boolean>,
        context: Context,
        callback: (Long) -> Unit
    ) {
        try {
            val id = withContext(Dispatchers.IO) {
                openBlock(path, entry, name, state)
            }
            callback(id)
        } catch (e: Throwable) {
            // Cancellation is rethrown so the caller's cancellation still propagates, and only
            // real failures reach the toast; callback runs only on success.
            if (e is CancellationException) throw e
            Toast.makeText(context, e.message ?: "打开失败", Toast.LENGTH_SHORT).show()
        }
    }

    suspend fun processBooks(
        books: MutableState<List<Book>?>,
        scope: CoroutineScope,
        digest: MessageDigest,
        context: Context,
        session: ReaderSessionLike
    ) {
        if (books.value.isNullOrEmpty()) return
        // At most three books are handled at the same time
        val dispatcher = Dispatchers.IO.limitedParallelism(3)
        // Jobs belong to the given scope rather than to this coroutine, so cancelling this call
        // does not cancel them; the joins below only wait.
        val jobs = books.value!!.map { book ->
            scope.launch(dispatcher) { processBook(book, digest, context, session) }
        }
        for (job in jobs) job.join()
    }

    suspend fun resetCover(
        ctxView: Context,
        path: String,
        pathState: MutableState<Any?>,
        session: ReaderSessionLike,
        settings: BookSource,
        state: MutableState<Any?>
    ) {
        withContext(Dispatchers.IO) {
            restoreDefaultCover(path, pathState, session)
        }
        // The memory cache is cleared so a cover already decoded in memory is not shown again
        // after the reset.
        val cache = (CoverCache.current(ctxView) as CoverLoader).memoryCache()
        cache?.clear()
        settings.setValue(1)
        state.value = null
        Toast.makeText(ctxView, "已恢复默认封面", Toast.LENGTH_SHORT).show()
    }

    suspend fun refreshBookList(
        force: MutableState<Boolean>,
        loaded: MutableState<Boolean>,
        current: MutableState<Book?>,
        dao: MangaDao,
        target: MutableState<List<Any?>>
    ) {
        // Reloads only when forced or not yet loaded; with no current book, target keeps its old
        // value.
        if (force.value || !loaded.value) {
            val book = current.value
            if (book != null) {
                target.value = withContext(Dispatchers.IO) {
                    queryBookList(dao, book)
                }
            }
        }
    }

    suspend fun loadPages(
        q: ReaderSessionLike,
        m: String,
        list: MutableState<List<String>>
    ): Triple<List<ArchiveEntry>, List<ArchiveEntry>, List<Any?>> {
        var path = m
        var entries: List<ArchiveEntry> = try {
            q.listEntries(path)
        } catch (e: Exception) {
            emptyList()
        }
        val firstOrNull = list.value.firstOrNull()
        // Entries were listed from m, but the descent below starts from the first path in list
        // when there is one.
        if (firstOrNull != null) path = firstOrNull
        var current = entries
        // Step into the only folder of an archive listing until something else shows up
        while (current.size == 1 && current[0].isDirectory && current[0].name.length > 0) {
            val only = current[0]
            if (!path.startsWith("z:")) break
            val rest = path.removePrefix("z:")
            var separator = rest.indexOf("//")
            if (separator < 0) break
            var archive = rest.substring(0, separator)
            if (!archive.startsWith("a:")) archive = "a:" + archive
            separator += 2
            var inner = rest.substring(separator)
            if (inner.length == 0) {
                inner = ""
            } else if (!inner.endsWith("/")) {
                inner = inner + "/"
            }
            // Example: path "z:book.zip//ch1" with the single folder "p" gives rest
            // "book.zip//ch1" and separator 8, so archive becomes "a:book.zip", inner becomes
            // "ch1/" and the new path is "z:a:book.zip//ch1/p/".
            path = "z:" + archive + "//" + inner + only.name + "/"
            current = try {
                q.listEntries(path)
            } catch (e: Exception) {
                emptyList()
            }
            // Entries keeps the deepest non-empty level, while current may end empty.
            if (current.isNotEmpty()) entries = current
        }
        var pages: List<Any?> = emptyList()
        // Pages are listed only when the final folder level is empty.
        if (current.isEmpty()) {
            pages = try {
                q.listPages(path)
            } catch (e: Exception) {
                emptyList()
            }
            if (pages.isEmpty()) {
                logDebug("listPages retry begin")
                // One retry after 500 ms; a failed retry leaves pages empty.
                delay(500L)
                try {
                    pages = q.listPages(path)
                } catch (e: Exception) {
                }
                logDebug("listPages retry n=${pages.size}")
            }
        }
        return Triple(entries, current, pages)
    }

    suspend fun restoreDefaults(
        ctxView: Context,
        prefs: SharedPreferences,
        settings: BookSource,
        enabled: MutableState<Boolean>,
        flag: MutableState<Boolean>,
        status: MutableState<String>
    ) {
        withContext(Dispatchers.IO) {
            // Preferences are reset off the main thread, and the state writes below happen only
            // after that finishes.
            resetPreferences(ctxView, prefs)
        }
        settings.setValue(1)
        enabled.value = true
        flag.value = false
        status.value = "已恢复到功能上线前的默认状态"
    }

    suspend fun drainCallbacks(registry: CallbackRegistry, target: CallbackTarget): Any? {
        @Suppress("UNCHECKED_CAST")
        val callbacks = registry.pending.getAndSet(emptyList()) as Iterable<suspend (CallbackTarget) -> Any?>
        var outcome = initialOutcome(target)
        for (callback in callbacks) {
            // runCatching catches every Throwable, so one failing callback does not stop the rest,
            // and each error, or null, is folded into the outcome in order.
            val result = runCatching { callback(target) }
            outcome = mergeOutcome(outcome, result.exceptionOrNull())
        }
        return outcome
    }

    suspend fun trackGestures(
        scope: CoroutineScope,
        input: GestureInput,
        onDrag: (Any?, Any?, Any?) -> Any?,
        onStart: (Any?) -> Any?,
        onEnd: (Any?) -> Any?,
        onCancel: (Any?) -> Any?
    ) {
        // One tracker is shared by every gesture handled in this call.
        val tracker = GestureTracker(input)
        awaitGestures(input) {
            followGesture(scope, onDrag, onStart, onEnd, onCancel, tracker)
        }
    }

    suspend fun pickWebDavBooks(
        entries: List<EntryRow>,
        entry: WebDavSourceEntity
    ) {
        // With no database, every task gets id 0.
        val dao = WebDavDatabase.instance?.mangaDao()
        for (e in entries) {
            // Details must be a Triple with Strings first and third, or the casts throw.
            val details = e.details as Triple<*, *, *>
            val remotePath = details.first as String
            val fileName = details.third as String
            val id = entry.id
            // Example: source id 7 with "/comics/a.cbz" gives "webdav:7:comics/a.cbz".
            val path = "webdav:$id:${remotePath.trimStart('/')}"
            val existing = dao?.getBookByPath(path)
            // "a.cbz" gives "a", "README" stays "README", and ".cbz" would be empty, so it falls
            // back to ".cbz".
            val title = fileName.substringBeforeLast('.', fileName).ifEmpty { fileName }
            val task = DownloadTask(title, "webdav", path, existing?.id ?: 0L)
            BookEventBus.post(task)
        }
    }

    suspend fun copyStream(input: InputStream, channel: ByteWriteChannel) {
        // use closes the input stream even when a write fails; the channel is left open for the
        // caller.
        input.use { stream ->
            val buffer = ByteArray(256 * 1024)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) break
                // Only the bytes read in this pass, up to the 256 KiB buffer, are written.
                channel.writeFully(buffer, 0, read)
            }
        }
    }

    suspend fun runRecomposition(
        scope: CoroutineScope,
        scaleRef: ScaleRef,
        recomposer: FrameRecomposer,
        owner: LifecycleHost,
        observer: LifecycleWatcher,
        view: View
    ) {
        var scaleJob: Job? = null
        try {
            val scale = scaleRef.value as DurationScale?
            scaleJob = if (scale != null) {
                val scaleFlow = AnimationScale.flowFor(view.context.applicationContext)
                // The current scale is applied before following the flow, so the first frames use
                // it.
                scale.scaleState.setFloat(scaleFlow.value)
                scope.launch { followScale(scaleFlow, scale) }
            } else {
                null
            }
            val step = recomposeStep(recomposer)
            // The parent clock is taken from the caller's context before switching to the
            // recomposer's frame context.
            val parentClock = frameClockOf(coroutineContext)
            withContext(recomposer.frameContext) {
                runRecomposeLoop(recomposer, step, parentClock)
            }
        } finally {
            // Runs whether the loop ends, throws or is cancelled: the scale job stops and the
            // lifecycle observer is removed.
            scaleJob?.cancel()
            owner.lifecycle.removeObserver(observer)
        }
    }
}
