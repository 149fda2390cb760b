/*
 * Runs a foreground service that works through a stored queue of chapters one at a time. It
 * upscales each page through SrCore.manager and writes the results to the batch disk cache.
 * onStartCommand handles the control intents for cancelling one chapter, toggling pause and
 * cancelling everything; any other start launches a single coroutine that runs runQueue. runQueue
 * takes the head item, processItem picks a WebDAV, SMB or local page source, and runChapterPages
 * walks the pages while polling the shared paused flag and cancelledKeys set. A finished chapter
 * is stamped with the batch model key unless it was cancelled or every applicable page failed.
 */
package com.dorvatix.sr

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.IBinder
import android.util.Log
import com.dorvatix.native_.RemotePageSupply
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AndroidApiCompat
import unnamed.BookRepository
import unnamed.MiscUtils
import unnamed.ReaderUtils2
import unnamed.Request2
import unnamed.SmbLoader
import unnamed.WebDavLoader

/**
 * 画质增强批量处理前台服务。
 *
 * 从队列取任务逐章处理，把增强后的每页存到批量缓存，处理完写章节元数据。
 * 实时 SR 近期活跃时暂停让出。
 */
class SrBatchService : Service() {

    /**
     * SupervisorJob keeps a failing child from cancelling the whole scope. onDestroy cancels this
     * scope, which cancels the queue coroutine.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // 本地列页与解码用的阅读引擎
    private lateinit var engine: BookRepository

    /**
     * Binding is not supported, so the service is driven only by start intents.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // The engine is created in onCreate, before any onStartCommand runs, so processItem and
        // runChapterPages can use it without a null check.
        engine = BookRepository(applicationContext)
        ensureChannels()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Initialises SrCore once, before any of its queue, cache or manager members are used
        // below.
        if (!SrCore.initialized) SrCore.init(applicationContext)

        // Cancel-one only marks the key; runQueue removes the queue entry later. A null extra is
        // ignored, and this branch returns before the running check, so it never starts a loop.
        if (intent?.action == ACTION_CANCEL_ONE) {
            val key = intent.getStringExtra(EXTRA_CHAPTER_KEY)
            if (key != null) {
                // 处理中的章节会在下一页前检查此集合并提前结束
                cancelledKeys.add(key)
            }
            return START_STICKY
        }

        // Flips the flag that runChapterPages polls, then refreshes the notification with
        // indeterminate progress (0 of 0) and broadcasts the new state.
        if (intent?.action == ACTION_TOGGLE_PAUSE) {
            togglePaused()
            notifyProgress(if (paused) "已暂停（点通知可继续）" else "继续增强…", 0, 0)
            SrCore.emitBatchPaused(paused)
            return START_STICKY
        }

        // 取消全部：清空队列并停服务
        if (intent?.action == "CANCEL_ALL") {
            // Clears the queue, then stops the service; onDestroy cancels the scope, which stops a
            // loop that is still running. START_NOT_STICKY means the system will not restart the
            // service after this stop.
            SrBatchRunner.clear(this)
            stopSelf()
            return START_NOT_STICKY
        }

        // Prevents a second queue loop. A start that arrives while the loop runs still gets its
        // work picked up, because runQueue reloads the queue on every pass.
        if (isRunning) return START_STICKY

        // 前台服务被拉起后须尽快 startForeground。
        startForegroundSafe(buildProgressNotification("准备批量增强…", 0, 0))
        // The flag is set before the coroutine starts, so a quickly repeated start intent returns
        // at the check above.
        isRunning = true
        serviceScope.launch {
            try {
                runQueue()
            } catch (e: Exception) {
                // Cancellation coming from onDestroy is expected and is not logged.
                if (e !is CancellationException) Log.e(TAG, "queue loop crashed", e)
            } finally {
                // However the loop ends, the flag is cleared and the service stops, so the next
                // start intent begins a fresh loop.
                isRunning = false
                stopSelf()
            }
        }
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
    }

    override fun onDestroy() {
        serviceScope.cancel()
        // The flag is cleared here as well as in the loop's finally block, so it reads false as
        // soon as the service is destroyed.
        isRunning = false
        super.onDestroy()
    }

    // 用户主动取消的章节 key
    private val cancelledKeys = ConcurrentHashMap.newKeySet<String>()

    private suspend fun runQueue() {
        SrCore.applySettings(null)
        try {
            SrCore.manager.ensureModelLoaded()
        } catch (t: Throwable) {
            // 模型加载失败在此吞掉，下方等待超时后仍会继续。
        }
        // 等模型就绪再开跑，超时(~20s)后仍开跑。
        var waited = 0
        // Polls every 200 ms for at most 100 rounds. After 100 delays, waited is 20_000 and the
        // loop exits whether or not the model is ready.
        while (!SrCore.manager.isReady && waited < 20_000) { delay(200); waited += 200 }
        if (!SrCore.manager.isReady) Log.w(TAG, "model not ready after ${waited}ms, run anyway")

        // 与本批次同款的模型键：用于盖章、以及检测盖章后模型是否被换（章节级过期校验）。
        val batchModelKey = NativeLibraryStatus.runnable(SrCore.settings.model).key

        // Each pass reloads the stored queue and takes its head, so entries added or removed
        // during a chapter are seen on the next pass. The loop ends only on an empty queue or on
        // cancellation.
        while (true) {
            val queue = SrCore.queueStore.load()
            val item = queue.firstOrNull()
            if (item == null) {
                notifyDone()
                return
            }
            // 记下当前队首的入队时间（代次）。处理期间若有“重新入队”会刷新它；
            // 章节处理结束后比对此值，可分辨“上次那一轮”与“新一轮重入队”（同一 key）。
            val genEnqueuedAt = item.enqueuedAt
            // A key cancelled before its turn is dropped unprocessed. It is also removed from the
            // set, so a later re-enqueue of the same chapter runs normally.
            if (item.chapterKey in cancelledKeys) {
                SrBatchRunner.remove(applicationContext, item.chapterKey)
                cancelledKeys.remove(item.chapterKey)
                continue
            }

            notifyProgress("正在增强：${item.bookTitle}", item.processedPages, item.totalPages)
            val summary = processItem(item, batchModelKey)
            // processItem 返回 null 表示章节打不开或无页：不写元数据，直接移出队列。
            if (summary != null) {
                // Cancellation is checked again after processing, because runChapterPages breaks
                // out on cancel and still returns a summary.
                if (item.chapterKey in cancelledKeys) {
                    // 已被取消：丢弃部分缓存，不盖章。
                    SrCore.diskCache.removeBatchChapter(item.bookTitle, item.chapterKey)
                } else if (summary.sawApplicablePage && summary.failedAll) {
                    // 有可增强页却全失败：不盖章，丢弃本章缓存。
                    Log.w(TAG, "chapter all-failed, NOT stamped: ${item.chapterKey}")
                    SrCore.diskCache.removeBatchChapter(item.bookTitle, item.chapterKey)
                } else {
                    // 至少一页成功，或没有可增强页：盖章。
                    SrCore.diskCache.putBatchMetadata(
                        item.bookTitle, item.chapterKey, summary.total,
                        item.bookId, item.path, batchModelKey
                    )
                }
                // 章节处理期间可能被重新入队（同一 key、入队时间已刷新）：
                // 重新读取队列中该 key 的条目，入队时间变了则保留新条目，否则把本条移出队列。
                val freshFirst = SrCore.queueStore.load().firstOrNull { it.chapterKey == item.chapterKey }
                // Example: the entry was enqueued at 1000 and was re-enqueued during the run as
                // 2000. The times differ, so the new entry stays and the next pass runs the
                // chapter again, skipping pages already cached. If the time is unchanged, or the
                // entry is gone, the item is removed.
                if (freshFirst != null && freshFirst.enqueuedAt != genEnqueuedAt) {
                    Log.i(TAG, "chapter ${item.chapterKey} re-enqueued during run (gen $genEnqueuedAt -> ${freshFirst.enqueuedAt}), keep new entry")
                } else {
                    SrBatchRunner.remove(applicationContext, item.chapterKey)
                }
                // The key is cleared in every branch, so a past cancel cannot affect a later run
                // of the same chapter.
                cancelledKeys.remove(item.chapterKey)
            } else {
                // 打不开的章节从队列剔除，避免死循环
                SrBatchRunner.remove(applicationContext, item.chapterKey)
            }
        }
    }

    /** 处理单章；打不开或无页时返回 null。 */
    private suspend fun processItem(item: SRQueueItem, batchModelKey: String): ChapterSummary? {
        // 章节级过期校验：盖章时记下的模型键若与当前批次模型不同，说明换过模型/配置，
        // 已盖章的旧缓存过期，须整章清掉重处理，否则会永远命中旧图而不刷新。
        // 模型戳缺失时退回旧的章节模型键。
        run {
            // Prefers the per-batch stamp and falls back to the chapter model key when no stamp
            // exists.
            val stamped = SrCore.diskCache.getBatchChapterModelStamp(item.bookTitle, item.chapterKey)
                ?: SrCore.diskCache.getBatchChapterModelKey(item.bookTitle, item.chapterKey)
            // A null stamp keeps the existing cache. Example: with stamp "A" and batch key "B",
            // the whole chapter cache is removed and the stamp is then overwritten with "B", so
            // the done-prefix count restarts from zero.
            if (stamped != null && stamped != batchModelKey) {
                Log.i(TAG, "batch model changed ($stamped -> $batchModelKey), re-run chapter ${item.chapterKey}")
                SrCore.diskCache.removeBatchChapter(item.bookTitle, item.chapterKey)
            }
            // 写入本批次的模型戳。
            SrCore.diskCache.putBatchChapterModelStamp(item.bookTitle, item.chapterKey, batchModelKey)
        }

        // WebDAV/SMB 章节走远端页源。
        if (item.path.startsWith("webdav:")) {
            return try {
                // An unparseable WebDAV URI yields null, and runQueue then removes the chapter
                // from the queue.
                val webdav = ReaderUtils2.parseWebdavUri(item.path) ?: return null
                WebDavLoader.openBookAsync(webdav) { _, source ->
                    // 无页时返回 null，主循环会把本章移出队列
                    val count = source.pageCount
                    // Remote chapters pass null local pages, so runChapterPages reads every page
                    // through the supply.
                    if (count <= 0) null else runChapterPages(item, count, null, source)
                }
            } catch (ce: CancellationException) {
                // Rethrown so that cancelling the service scope is not swallowed as a chapter
                // error.
                throw ce
            } catch (e: Exception) {
                // 单章远端页源/IO 出错不中断批量协程，跳过该章继续下一章。
                Log.e(TAG, "remote chapter failed for ${item.path}", e)
                null
            }
        }
        if (item.path.startsWith("smb:")) {
            return try {
                // The parse only validates the location; its result is discarded and the raw path
                // is dispatched.
                MiscUtils.parseSmbLocation(item.path) ?: return null
                SmbLoader.dispatch(item.path) { _, source ->
                    // 无页时返回 null，主循环会把本章移出队列
                    val count = source.pageCount
                    if (count <= 0) null else runChapterPages(item, count, null, source)
                }
            } catch (ce: CancellationException) {
                // Rethrown for the same reason as in the WebDAV branch.
                throw ce
            } catch (e: Exception) {
                // 单章远端页源/IO 出错不中断批量协程，跳过该章继续下一章。
                Log.e(TAG, "remote chapter failed for ${item.path}", e)
                null
            }
        }
        // 本地：列页失败时按无页处理，跳过该章
        val pages = try {
            engine.listPages(item.path)
        } catch (e: Exception) {
            Log.e(TAG, "listPages failed for ${item.path}", e)
            // A listing error becomes an empty list, which returns null below.
            emptyList()
        }
        return if (pages.isEmpty()) null else runChapterPages(item, pages.size, pages, null)
    }

    /**
     * 逐页处理（本地/远端共用：断点续跑、暂停、让出、分批进度、写缓存）。
     * remoteSupply 非 null 时走远端 loadPageRaw，否则使用 localPages。
     */
    private suspend fun runChapterPages(
        item: SRQueueItem,
        total: Int,
        localPages: List<Request2>?,
        remoteSupply: RemotePageSupply?
    ): ChapterSummary {
        // When the cached count differs from the stored processedPages, the queue item and
        // listeners are updated before any new page is processed.
        var alreadyDone = SrCore.diskCache.countBatchDonePrefix(item.bookTitle, item.chapterKey, total)
        if (alreadyDone != item.processedPages) {
            updateItemProgress(item.chapterKey, alreadyDone, total)
            SrCore.emitBatchProgress(item.copy(totalPages = total, processedPages = alreadyDone))
        }

        var sawApplicablePage = false
        var failedAll = true
        for (i in 0 until total) {
            // While paused, the loop only sleeps in 400 ms steps, and cancellation is checked once
            // the pause ends.
            while (paused) delay(400)
            // 实时 SR 近期活跃时让出，等待期间仍响应取消
            while (SrPipeline.realtimeActiveRecently()) {
                // Yields in 1.5 s steps. The inner break leaves only this wait, and the check
                // below then leaves the page loop.
                delay(1500)
                if (item.chapterKey in cancelledKeys) break
            }
            // Breaking leaves a partial cache, which runQueue deletes because the key is still in
            // cancelledKeys.
            if (item.chapterKey in cancelledKeys) break
            // 断点续跑：该页已有缓存则跳过推理。
            // 模型切换后的过期已由章节级盖章校验整章清掉，故不在此做按页过期判定。
            if (SrCore.diskCache.hasBatchPage(item.bookTitle, item.chapterKey, i)) {
                // A cached page skips decoding and inference entirely, so progress events are not
                // sent for it.
                alreadyDone = i + 1
                continue
            }
            var sr: Bitmap? = null
            // false = 本页不适用（免处理）；true 且 sr==null = 取页/解码失败，仍计为可增强页。
            var applicable = true
            if (remoteSupply != null) {
                // 远端：拉原始字节，判定是否适用后解码
                val bytes = try {
                    // Reads raw bytes first so animated images can be detected before any
                    // decoding.
                    remoteSupply.loadPageRaw(i)
                } catch (ce: CancellationException) {
                    throw ce
                } catch (t: Throwable) {
                    // 取页失败不中断整章：本页不写缓存。
                    Log.w(TAG, "remote page $i failed: ${t.message}")
                    null
                }
                if (bytes != null) {
                    // Animated remote pages are marked not applicable. A failed fetch keeps
                    // applicable true with sr null, so the page counts as applicable without
                    // succeeding.
                    if (isAnimated(bytes)) applicable = false else sr = engine.decodeBytes(bytes)
                }
            } else {
                // 本地：先判定是否适用，再解码。
                val page = localPages!![i]
                // Local pages are judged on the page descriptor, so pages that do not apply are
                // never decoded.
                applicable = SrPipeline.isApplicable(page)
                if (applicable) {
                    sr = try {
                        engine.decodePage(page, item.path)
                    } catch (ce: CancellationException) {
                        throw ce
                    } catch (e: Exception) { Log.e(TAG, "page $i failed", e); null }
                }
            }
            // Non-applicable pages change neither sawApplicablePage nor failedAll. A chapter made
            // only of such pages ends with sawApplicablePage false and is still stamped.
            if (!applicable) {
                alreadyDone = i + 1
                continue
            }
            sawApplicablePage = true

            // Pages smaller than 100 px on either side are skipped. For example, a 120×80 result
            // is neither cached nor reported, because the progress block sits inside this check.
            if (sr != null && !sr.isRecycled && sr.width >= 100 && sr.height >= 100) {
                // 只有有效尺寸的图才送推理；推理/写缓存出错只跳过该页。
                try {
                    // 用本页开始时的模型版本快照推理。
                    val mver = SrCore.manager.currentModelVersion()
                    // The start mark is set only if none is already in flight, and the end mark is
                    // set after process, even on exception, only when this loop set the start mark.
                    val markedHere = !SrCore.inferenceInFlight
                    // Marks inference only if nothing else already holds the in-flight mark, and
                    // the finally block ends only the mark set here.
                    if (markedHere) SrCore.markInferenceStart()
                    val out = try {
                        // The version captured at the start of the page is passed in, so a model
                        // change during the page is handled by the manager.
                        SrCore.manager.process(sr, mver)
                    } finally {
                        if (markedHere) SrCore.markInferenceEnd()
                    }
                    // 返回同一张图表示未真正增强，不写缓存。
                    if (out !== sr && !out.isRecycled) {
                        // failedAll becomes false only here, after a distinct, live output bitmap
                        // has been written.
                        SrCore.diskCache.putBatchPage(item.bookTitle, item.chapterKey, i, out)
                        failedAll = false
                    }
                } catch (ce: CancellationException) {
                    throw ce
                } catch (e: Exception) {
                    // 单页出错只跳过该页；本章若无一页成功则不盖章。
                    Log.e(TAG, "page $i failed", e)
                }
                val done = i + 1
                // Reports on every fifth index and on the last page. With total 12, updates fire
                // at i 0, 5, 10 and 11, giving done values 1, 6, 11 and 12.
                if (i % 5 == 0 || i == total - 1) {
                    updateItemProgress(item.chapterKey, done, total)
                    notifyProgress("${item.bookTitle}（$done/$total 页）", done, total)
                    // 同步发出进度事件。
                    SrCore.emitBatchProgress(item.copy(totalPages = total, processedPages = done))
                }
            }
        }

        // total is the page count, not the number of pages enhanced, and runQueue stores it as the
        // chapter's page total.
        return ChapterSummary(total, sawApplicablePage, failedAll)
    }

    /**
     * 章节处理结果。sawApplicablePage=有可增强页；failedAll=没有任何一页增强成功。
     */
    class ChapterSummary(val total: Int, val sawApplicablePage: Boolean, val failedAll: Boolean)

    private fun updateItemProgress(chapterKey: String, processed: Int, total: Int) {
        /**
         * Only entries with a matching key change; if the key is no longer queued, the list is
         * written back unchanged.
         */
        SrCore.queueStore.mutate { list ->
            list.map {
                if (it.chapterKey == chapterKey) {
                    it.copy(totalPages = total, processedPages = processed)
                } else it
            }
        }
    }

    // ── 前台通知（进度 + 暂停 + 取消全部）────────────────

    private fun buildProgressNotification(text: String, progress: Int, max: Int): Notification {
        // Request codes 1 and 2 differ, so the cancel and pause PendingIntents do not replace each
        // other.
        val cancelIntent = PendingIntent.getService(
            this, 1,
            Intent(this, SrBatchService::class.java).setAction("CANCEL_ALL"),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val pauseIntent = PendingIntent.getService(
            this, 2,
            Intent(this, SrBatchService::class.java).setAction(ACTION_TOGGLE_PAUSE),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // setProgress with max 0 shows an indeterminate bar, which is the case for the preparing
        // and pause-toggle notifications.
        return AndroidApiCompat.createProgressNotification(this)
            .setContentTitle(if (paused) "批量增强（已暂停）" else "批量增强进行中")
            .setContentText(text)
            .setSmallIcon(android.R.drawable.ic_menu_upload)
            .setProgress(max, progress, max == 0)
            .setOngoing(true)
            .addAction(Notification.Action.Builder(null, if (paused) "继续" else "暂停", pauseIntent).build())
            .addAction(Notification.Action.Builder(null, "取消全部", cancelIntent).build())
            .build()
    }

    private fun ensureChannels() {
        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels are created only when missing, so repeated onCreate calls leave existing
        // channel settings alone.
        if (nm.getNotificationChannel(CH_PROGRESS) == null) {
            AndroidApiCompat.doNothing()
            nm.createNotificationChannel(
                NotificationChannel(CH_PROGRESS, "画质增强批量处理", NotificationManager.IMPORTANCE_LOW)
            )
        }
        if (nm.getNotificationChannel(CH_DONE) == null) {
            AndroidApiCompat.doNothing()
            nm.createNotificationChannel(
                NotificationChannel(CH_DONE, "增强完成", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
    }

    /**
     * Exceptions are swallowed, so a notification failure never stops the queue loop.
     */
    private fun notifyProgress(text: String, progress: Int, max: Int) {
        try {
            val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.notify(NOTI_PROGRESS, buildProgressNotification(text, progress, max))
        } catch (e: Exception) {}
    }

    /**
     * Removes the ongoing progress notification, then posts a dismissible one under a separate id.
     */
    private fun notifyDone() {
        try {
            val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.cancel(NOTI_PROGRESS)
                val noti = AndroidApiCompat.createDoneNotification(this)
                .setContentTitle("批量增强完成")
                .setContentText("所有排队章节已处理完毕，阅读时将直接使用增强图")
                .setSmallIcon(android.R.drawable.ic_menu_upload)
                .setAutoCancel(true)
                .build()
            nm.notify(NOTI_DONE, noti)
        } catch (e: Exception) {}
    }

    /**
     * A failure is only logged, so the queue loop still starts after it.
     */
    private fun startForegroundSafe(notification: Notification) {
        try {
            // API 29 and later pass the data-sync service type, and older releases use the plain
            // two-argument call.
            if (Build.VERSION.SDK_INT >= 29) {
                startForeground(NOTI_PROGRESS, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            } else {
                startForeground(NOTI_PROGRESS, notification)
            }
        } catch (e: Exception) {
            // 启动前台失败只记录日志，不中断服务。
            Log.e(TAG, "startForeground failed", e)
        }
    }

    companion object {
        private const val TAG = "SrBatch"
        const val ACTION_TOGGLE_PAUSE = "com.dorvatix.sr.TOGGLE_PAUSE"
        const val ACTION_CANCEL_ONE = "com.dorvatix.sr.CANCEL_ONE"
        const val EXTRA_CHAPTER_KEY = "chapterKey"
        private const val CH_PROGRESS = "sr_progress"
        private const val CH_DONE = "sr_done"
        private const val NOTI_PROGRESS = 9001
        private const val NOTI_DONE = 9002
        // 服务运行/暂停状态，跨线程读写，用 @Volatile 保证可见性
        @Volatile var isRunning = false
            private set
        /**
         * Written by togglePaused from onStartCommand and read by the page loop on an IO thread.
         */
        @Volatile var paused = false
            private set

        fun togglePaused() {
            // The change is seen by runChapterPages' pause wait and by the next notification that
            // is built.
            paused = !paused
        }

        /** Animated pages (GIF, APNG) are not enhanced, as in [SrPipeline.isApplicable]. */
        private fun isAnimated(bytes: ByteArray): Boolean {
            // Matches the GIF signature in the first four bytes.
            if (bytes.size >= 4 && String(bytes, 0, 4, Charsets.ISO_8859_1) == "GIF8") return true
            // Only bytes 1 and 2 are checked for a PNG, and inputs shorter than 8 bytes count as
            // not animated.
            if (bytes.size < 8 || bytes[1] != 'P'.code.toByte() || bytes[2] != 'N'.code.toByte()) return false
            // An animated PNG announces itself with an acTL chunk before the first IDAT.
            val head = String(bytes, 0, minOf(bytes.size, 4096), Charsets.ISO_8859_1)
            val actl = head.indexOf("acTL")
            // The page is animated when acTL appears and either no IDAT falls inside the window or
            // acTL comes before it.
            return actl >= 0 && (head.indexOf("IDAT").let { it < 0 || actl < it })
        }
    }
}
