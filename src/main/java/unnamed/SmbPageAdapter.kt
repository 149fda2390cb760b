/*
 * Adapts a PageLoader to RemotePageSupply for SMB reading. attachLoader waits for the loader's
 * size to settle, unless the fast path is ready, then publishes the count and the loader through
 * loaderChannel. loadPageRaw and loadBitmap suspend on that deferred, poll until the page is
 * extracted, and read its bytes. Each blocking loader call runs on a daemon thread joined with a
 * timeout. Later size growth flows through notifyPageCountGrown to the listeners. close and
 * closeWithError complete closeSignal to wake awaitCloseSignal, and close also cancels the scope.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.library.ArchiveByteSource
import com.dorvatix.native_.RemotePageSupply
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

/**
 * 将 [PageLoader] 包装为 [RemotePageSupply]，供 SMB 阅读使用。
 */
class SmbPageAdapter : RemotePageSupply {

    /** 当前的 [ArchiveByteSource]。 */
    @Volatile var archiveSource: ArchiveByteSource? = null

    @Volatile override var pageCount: Int = 0
        private set

    /** 后台任务所用的协程作用域，[close] 时取消。 */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** 就绪的 [PageLoader]，由 [attachLoader] 完成。 */
    val loaderChannel = CompletableDeferred<PageLoader>()

    /** 关闭信号，由 [close] 或 [closeWithError] 完成。 */
    val closeSignal = CompletableDeferred<Unit>()

    /**
     * Guards close so that the signal and the scope cancellation happen once, however many times
     * it is called.
     */
    val closed = AtomicBoolean(false)

    /** 当前聚焦页索引，-1 表示无。 */
    @Volatile var focusedPage: Int = -1

    val pageCountListeners = CopyOnWriteArrayList<(Int) -> Unit>()

    /**
     * The interface's list is backed by a CopyOnWriteArrayList, so notifyPageCountGrown can
     * iterate while listeners are added or removed.
     */
    override val onPageCountGrow: MutableList<(Int) -> Unit>
        get() = pageCountListeners

    suspend fun attachLoader(
        pageLoader: PageLoader,
        archiveSource: ArchiveByteSource?,
        hasReadyArchiveFastPath: Boolean,
    ) {
        this.archiveSource = archiveSource
        var stable = 0
        var pre = pageLoader.size

        // 非快速路径时等待页数稳定
        if (!hasReadyArchiveFastPath) {
            // 上限 8s，防止页数一直变化时无限等待
            val deadline = System.currentTimeMillis() + 8_000
            // Exits after two consecutive unchanged 250ms polls, or at the deadline. Example:
            // pre=10, then polls read 12, 12, 12: the first resets stable to 0 and the next two
            // raise it to 2, so pageCount becomes 12.
            while (stable < 2 && System.currentTimeMillis() < deadline) {
                delay(250)
                val cur = pageLoader.size
                if (cur != pre) {
                    pre = cur
                    stable = 0
                } else {
                    stable++
                }
            }
        }

        pageCount = pre
        // Resumes every loadPageRaw and onFocus coroutine waiting on the loader.
        loaderChannel.complete(pageLoader)

        // Growth seen between the last poll and this assignment is picked up by the check below.
        pageLoader.onSizeGrown = { loader -> notifyPageCountGrown(loader) }
        notifyPageCountGrown(pageLoader)
    }

    /**
     * 挂起直到 [close] 或 [closeWithError] 发出关闭信号。
     */
    suspend fun awaitCloseSignal() {
        closeSignal.await()
    }

    /**
     * 页数增长时更新 [pageCount] 并通知所有监听者。
     */
    fun notifyPageCountGrown(pageLoader: PageLoader) {
        val cur = pageLoader.size
        // The count only grows; an equal or smaller size is ignored, so listeners never see a
        // shrink or a repeated value.
        if (cur <= pageCount) return
        pageCount = cur
        for (l in pageCountListeners) {
            try {
                l(cur)
            } catch (t: Throwable) {
                // 忽略监听者自身的异常
            }
        }
    }

    /**
     * 关闭会话上下文。
     *
     * 发出关闭信号，稍等 150ms 后取消协程作用域。
     */
    override suspend fun close() {
        if (closed.getAndSet(true)) return
        closeSignal.complete(Unit)
        // Work resumed by the close signal gets a short window before the scope's jobs are
        // cancelled.
        delay(150)
        scope.cancel(null)
    }

    /**
     * 轮询等待第 [index] 页提取完成，期间按需触发解压，总时限 7s。
     * @param pageLoader 目标加载器
     * @param index 目标页索引
     * @return 页已成功提取返回 true
     */
    suspend fun waitForPageExtract(pageLoader: PageLoader, index: Int): Boolean {
        val deadline = System.currentTimeMillis() + 7_000
        var lastNavigateTime = 0L
        // 单轮探测上限 5s
        val perRoundMs = 5_000L
        while (System.currentTimeMillis() < deadline) {
            val roundStart = System.currentTimeMillis()
            var extracted = false
            // The probe runs on its own daemon thread so that a blocking check can be abandoned
            // after the per-round limit. interrupt only requests a stop and does not wait for it.
            val r = Thread({ extracted = isPageExtracted(pageLoader, index) }, "smb-probe")
            r.isDaemon = true
            r.start()
            r.join(perRoundMs)
            if (r.isAlive) r.interrupt()
            if (extracted) return true
            // 单轮耗时过长则放弃
            val elapsed = System.currentTimeMillis() - roundStart
            // A round that took more than 4000ms (5000 minus 1000) ends the wait with false,
            // instead of retrying until the 7s deadline.
            if (elapsed > perRoundMs - 1_000) break
            val now = System.currentTimeMillis()
            // Extraction is triggered at most every 1.5s. The first round always qualifies because
            // lastNavigateTime starts at 0, and startNavigation can block this thread for up to
            // 5s.
            if (now - lastNavigateTime > 1500) {
                // 仅在无聚焦页或聚焦本页时触发解压
                if (focusedPage == -1 || focusedPage == index) {
                    startNavigation(pageLoader, index)
                }
                // The time is recorded even when the focus check skipped navigation, so the 1.5s
                // spacing holds either way.
                lastNavigateTime = now
            }
            delay(80)
        }
        Log.w("SmbPageAdapter", "page $index extract timeout (${pageLoader.javaClass.simpleName})")
        return false
    }

    /**
     * 在守护线程中触发第 [index] 页的解压，最多等待 5s。
     */
    fun startNavigation(pageLoader: PageLoader, index: Int) {
        val navigateThread = Thread(
            { extractPage(pageLoader, index) },
            "smb-nav",
        ).also {
            it.isDaemon = true
            it.start()
        }
        // Blocks the calling thread for up to 5s.
        navigateThread.join(5000)
        if (navigateThread.isAlive) {
            navigateThread.interrupt()
        }
    }

    /**
     * 在守护线程中读取页面字节，最多等待 10s。
     * @param pageLoader 目标加载器
     * @param index 页索引
     * @return 读到的字节，未读到时为 null
     */
    fun readBytesWithTimeout(pageLoader: PageLoader, index: Int): ByteArray? {
        var streamHolder: ByteArray? = null
        val readThread = Thread({ streamHolder = readPage(pageLoader, index) }, "smb-read")
        readThread.isDaemon = true
        readThread.start()
        // 上限 10s
        readThread.join(10000)
        if (readThread.isAlive) {
            readThread.interrupt()
        }
        // Null when the read outlived the 10s join or readPage itself returned null.
        return streamHolder
    }

    /** 以异常结束 [loaderChannel]，并发出关闭信号。 */
    fun closeWithError(t: Throwable) {
        // If a loader was already attached, the error is not recorded and only the close signal
        // fires.
        if (!loaderChannel.isCompleted) {
            loaderChannel.completeExceptionally(t)
        }
        // 唤醒 awaitCloseSignal
        closeSignal.complete(Unit)
    }

    override suspend fun loadBitmap(index: Int): Bitmap? {
        val bytes = loadPageRaw(index) ?: return null
        // The bounds-only pass fills outWidth and outHeight without allocating pixels.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        val decodeOptions = BitmapFactory.Options().apply {
            val w = options.outWidth
            val h = options.outHeight
            val maxDim = max(w, h)
            val threshold = 2560
            // 解码模式固定为 STANDARD
            val mode = "STANDARD"
            // GIF data is always decoded at sample size 1.
            val isGif = IconBuilder.decodeAnim(bytes.size, bytes) == AnimKind.GIF
            inSampleSize = if (mode == "ORIGINAL" || isGif) {
                1
            } else {
                var sampleSize = 1
                // Halving repeats while maxDim/(2·size) ≥ 5120. For a 12000px side: 12000/2=6000
                // gives size 2, and 12000/4=3000 stops the loop. Any side below 10240px keeps size
                // 1.
                while (maxDim / (sampleSize * 2) >= threshold * 2) {
                    sampleSize *= 2
                }
                sampleSize
            }
        }
        return try {
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, decodeOptions)
        } catch (e: OutOfMemoryError) {
            // On OutOfMemoryError, one retry is made at double the sample size; a second failure
            // returns null.
            System.gc()
            try {
                val retryOptions = BitmapFactory.Options().apply { inSampleSize = decodeOptions.inSampleSize * 2 }
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size, retryOptions)
            } catch (e2: Throwable) {
                null
            }
        }
    }

    override suspend fun loadPageRaw(index: Int): ByteArray? = withContext(Dispatchers.IO) {
        val pageLoader = loaderChannel.await()
        // When extraction does not finish within the deadline, no read is attempted and null is
        // returned.
        if (waitForPageExtract(pageLoader, index)) readBytesWithTimeout(pageLoader, index) else null
    }

    override fun onFocus(page: Int) {
        // Setting the focus first limits other pages' extraction waits to triggering navigation
        // only for this page.
        focusedPage = page
        scope.launch {
            // If closeWithError failed the loader deferred, the launched job ends quietly.
            val loader = try { loaderChannel.await() } catch (t: Throwable) { return@launch }
            startNavigation(loader, page)
        }
    }
}
