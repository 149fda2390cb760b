package com.dorvatix.sr

import android.content.Context
import android.content.Intent
import android.util.Log
import com.dorvatix.data.MangaDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.BookRepository

/**
 * Batch queue front: puts books' chapters into [SrCore.queueStore] and starts [SrBatchService],
 * which works through them.
 */
object SrBatchRunner {
    private const val TAG = "SrBatchRunner"
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    data class EnqueueResult(val chapters: Int, val pages: Int)

    fun enqueueBook(context: Context, bookId: Long, title: String, startNow: Boolean, onResult: (EnqueueResult) -> Unit) =
        enqueueBooks(context, listOf(bookId to title), startNow, onResult)

    /**
     * Lists each book's pages off the main thread and queues it as one chapter keyed by
     * [SRQueueItem.chapterKey]; a key already queued keeps its place with a fresh enqueuedAt, so
     * a run in progress sees the new round. [startNow] starts the service at once.
     */
    fun enqueueBooks(context: Context, books: List<Pair<Long, String>>, startNow: Boolean, onResult: (EnqueueResult) -> Unit) {
        val app = context.applicationContext
        scope.launch {
            if (!SrCore.initialized) SrCore.init(app)
            val dao = MangaDatabase.getDatabase(app).mangaDao()
            val repo = BookRepository(app)
            val now = System.currentTimeMillis()
            val items = books.mapNotNull { (id, title) ->
                val book = dao.getBookById(id) ?: return@mapNotNull null
                val pages = try { repo.listPages(book.filePath).size } catch (e: Exception) {
                    Log.w(TAG, "listPages failed for ${book.filePath}: ${e.message}")
                    0
                }
                if (pages <= 0) null
                else SRQueueItem(id, title, book.filePath, SRQueueItem.chapterKey(id, book.filePath), pages, 0, now)
            }
            enqueue(app, items, startNow)
            onResult(EnqueueResult(items.size, items.sumOf { it.totalPages }))
        }
    }

    /** Adds or refreshes queue items, then starts the service when asked. */
    fun enqueue(context: Context, items: List<SRQueueItem>, startNow: Boolean) {
        if (items.isEmpty()) return
        SrCore.queueStore.mutate { list ->
            val fresh = items.associateBy { it.chapterKey }
            list.map { fresh[it.chapterKey] ?: it } + items.filter { i -> list.none { it.chapterKey == i.chapterKey } }
        }
        if (startNow) start(context)
    }

    fun start(context: Context) {
        context.startForegroundService(Intent(context, SrBatchService::class.java))
    }

    fun remove(context: Context, chapterKey: String) {
        if (!SrCore.initialized) SrCore.init(context)
        SrCore.queueStore.mutate { list -> list.filter { it.chapterKey != chapterKey } }
    }

    /** Empties the queue and stops a running batch. */
    fun clear(context: Context) {
        if (!SrCore.initialized) SrCore.init(context)
        SrCore.queueStore.clear()
        if (SrBatchService.isRunning) context.stopService(Intent(context, SrBatchService::class.java))
    }
}
