package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorvatix.data.MangaDatabase
import com.dorvatix.sr.SRDiskCache
import com.dorvatix.sr.SRQueueItem
import com.dorvatix.sr.SrBatchRunner
import com.dorvatix.sr.SrBatchService
import com.dorvatix.sr.SrCore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Opens a book in the reader (ReaderNavigation2 kind 0: the book's id and the chapter to jump to); the
 * settings route provides it, and a tap on a finished chapter of the enhancement queue page calls it.
 */
val LocalReaderNavigation = staticCompositionLocalOf<ComposeInvoker<Any?, Any?, Any?>> { ComposeInvoker { _, _ -> Unit } }

/**
 * The enhancement queue page that the settings row 增强队列 opens (SrUiHelpers.SrBatchSection):
 * its bar and its body. The body offers to queue the shelf's books that are not enhanced yet
 * (BookCacheCandidateLoader, then the section's dialog), shows the card of the two caches (CacheSettingsContent:
 * their sizes, each with a button that clears it), the queued chapters with their progress and a button to
 * take one out (RemoveChapterAction), and the finished chapters (CompletedChapterItem).
 */
object SrBatchPage {
    /** The page's bar: [title], the back button [navigationIcon] and the [actions] row. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun TopBar(title: @Composable () -> Any?, navigationIcon: @Composable () -> Any?, actions: @Composable RowScope.() -> Any?) {
        TopAppBar(title = { title() }, navigationIcon = { navigationIcon() }, actions = { actions() })
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    @JvmStatic
    fun Queue(page: SettingsScreenLambda, padding: PaddingValues) {
        val queue = page.queue.value as List<SRQueueItem>
        val done = page.completed.value as List<SRDiskCache.BatchCompletedChapter>
        val refresh = arrayOf(page.queue, page.completed, page.realtimeUsage, page.batchUsage)
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            item {
                Button(
                    onClick = { page.scope.launch { BookCacheCandidateLoader(page.scanning as MutableState<Boolean>, page.candidates as MutableState<Any>, page.dialog as MutableState<Any>, page.context).load() } },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = page.scanning.value != true,
                ) { StatusPanelLambda(page.scanning, 11).invoke(this, currentComposer, 0) }
            }
            item { CacheSettingsContent(page.scope, refresh[0], refresh[1], refresh[2], refresh[3], 1).invoke(this, currentComposer, 0) }
            item { StatusPanelLambda(page.queue, 9).invoke(this, currentComposer, 0) }
            if (queue.isEmpty()) item { MenuItemRenderer(0).invoke(this, currentComposer, 0) }
            items(queue, key = { it.chapterKey }) { item ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(item.bookTitle)
                        LinearProgressIndicator(
                            progress = { if (item.totalPages > 0) item.processedPages.toFloat() / item.totalPages else 0f },
                            modifier = Modifier.fillMaxWidth(),
                        )
                        Text("${item.processedPages}/${item.totalPages} 页")
                    }
                    TextButton(RemoveChapterAction(page.context, item, page.scope, refresh[0], refresh[1], refresh[2], refresh[3])::invoke) {
                        MenuItemRenderer(3).invoke(this, currentComposer, 0)
                    }
                }
            }
            item { StatusPanelLambda(page.completed, 10).invoke(this, currentComposer, 0) }
            items(done, key = { it.chapterKey }) { chapter ->
                val row = this
                Box(Modifier.fillMaxWidth().clickable { page.onOpen.invoke(chapter.bookId, chapter.path) }) {
                    CompletedChapterItem(chapter, page.scope, page.thumbnails, page.context, refresh[0], refresh[1], refresh[2], refresh[3]).invoke(row, currentComposer, 0)
                }
            }
        }
    }
}

/**
 * Reloads the page's states (SrUiHelpers.launchIfInitialized) for as long as the page shows, and
 * keeps the pause button's state in step with the batch service.
 */
class BatchEffectBlock(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val scope: CoroutineScope,
    private val queue: MutableState<Any?>,
    private val completed: MutableState<Any?>,
    private val realtimeUsage: MutableState<Any?>,
    private val batchUsage: MutableState<Any?>,
    private val paused: MutableState<Any?>,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        while (true) {
            SrUiHelpers.launchIfInitialized(scope, queue, completed, realtimeUsage, batchUsage)
            paused.value = SrBatchService.paused
            delay(1000)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: CoroutineScope, second: Continuation<Unit>): Any? =
        (body as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(first, second)
}

/**
 * Loads what the page shows, off the main thread: the queued chapters, the finished ones and the
 * sizes of the real-time cache and of the offline outputs (as "实时 N 张/X MB" and "离线 M 张/Y MB").
 */
class BatchCoroutine(
    private val queue: MutableState<Any?>,
    private val completed: MutableState<Any?>,
    private val realtimeUsage: MutableState<Any?>,
    private val batchUsage: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        queue.value = SrCore.queueStore.load()
        completed.value = SrCore.diskCache.getCompletedBatchChapters()
        val (realtimeCount, realtimeBytes) = SrCore.diskCache.getRealtimeUsage()
        realtimeUsage.value = "实时 $realtimeCount 张/${realtimeBytes / 1024L / 1024L}MB"
        val (batchCount, batchBytes) = SrCore.diskCache.getBatchUsage()
        batchUsage.value = "离线 $batchCount 张/${batchBytes / 1024L / 1024L}MB"
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: CoroutineScope, second: Continuation<Unit>): Any? =
        (body as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(first, second)
}

/**
 * The buttons of the dialog that the shelf scan opens: kind 0 (仅已读章节) queues the candidate
 * books that have been read, kind 1 (整本（含未读章）) all of them. Either closes the dialog, starts
 * the batch, shows what was queued and reloads the page.
 */
class NestedMenuItem(
    private val kind: Byte,
    private val scope: CoroutineScope,
    private val dialog: MutableState<Any?>,
    private val candidates: MutableState<Any?>,
    private val queue: MutableState<Any?>,
    private val completed: MutableState<Any?>,
    private val realtimeUsage: MutableState<Any?>,
    private val batchUsage: MutableState<Any?>,
    private val context: Context,
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        dialog.value = false
        val books = candidates.value as List<Pair<Long, String>>
        scope.launch(Dispatchers.IO) {
            val dao = MangaDatabase.getDatabase(context).mangaDao()
            val picked = if (kind.toInt() == 0) books.filter { (dao.getBookById(it.first)?.readPages ?: 0) > 0 } else books
            SrBatchRunner.enqueueBooks(context, picked, true) { result ->
                Handler(Looper.getMainLooper()).post(EnqueueToast(context, result, 4))
                SrUiHelpers.launchIfInitialized(scope, queue, completed, realtimeUsage, batchUsage)
            }
        }
    }
}

/** The bar's pause button: pauses the batch, or resumes it when paused ([paused] shows which). */
class QueuePauseAction(private val context: Context, private val paused: MutableState<Any?>, private val kind: Byte) : Function0<Unit> {
    override fun invoke() {
        SrBatchService.togglePaused()
        SrCore.emitBatchPaused(SrBatchService.paused)
        paused.value = SrBatchService.paused
    }
}

/** The bar's 清空队列: empties the queue, stops the batch and reloads the page. */
class QueueClearAction(
    private val context: Context,
    private val scope: CoroutineScope,
    private val queue: MutableState<Any?>,
    private val completed: MutableState<Any?>,
    private val realtimeUsage: MutableState<Any?>,
    private val batchUsage: MutableState<Any?>,
    private val kind: Byte,
) : Function0<Unit> {
    override fun invoke() {
        SrBatchRunner.clear(context)
        SrUiHelpers.launchIfInitialized(scope, queue, completed, realtimeUsage, batchUsage)
    }
}
