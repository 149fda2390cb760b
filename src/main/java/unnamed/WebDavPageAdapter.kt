/*
 * Adapts a PageLoader to RemotePageSupply. waitForSizeStable polls the loader's size until it
 * settles, records it as the page count and completes sizeChannel with the loader. Later growth is
 * pushed through updatePageCount to the onPageCountGrow listeners. Pages are read by loadPageRaw,
 * which runs WebDavPageLoadCoroutine on the IO dispatcher, and loadBitmap decodes them with
 * downsampling. onFocus launches prefetch tasks in scope; close and fail complete closeSignal, and
 * only close cancels that scope.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.sydedex.elroro.gallery.NavigationKind
import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.gallery.ReaderNavigation
import com.sydedex.elroro.image.ByteBufferSource
import com.sydedex.elroro.image.PathSource
import com.sydedex.elroro.library.ArchiveByteSource
import com.dorvatix.native_.RemotePageSupply
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebDavPageAdapter : RemotePageSupply {

    @Volatile
    var currentSource: ArchiveByteSource? = null

    @Volatile
    var currentPageCount = 0

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Completed at most once: with the loader in waitForSizeStable, or exceptionally in fail,
     * which checks isCompleted first.
     */
    var sizeChannel: CompletableDeferred<PageLoader> = CompletableDeferred()

    /** The page loader once its size is published (the prefetch task waits on it). */
    val source: CompletableDeferred<PageLoader> get() = sizeChannel
    /**
     * Completed by both close and fail; completing an already completed deferred has no effect, so
     * repeated calls change nothing.
     */
    val closeSignal: CompletableDeferred<Unit> = CompletableDeferred()
    /**
     * Set by the first close call, so later calls return before signalling or cancelling again.
     */
    val closed = AtomicBoolean(false)

    /**
     * -1 means no page has been focused yet; waitForPageReady then nudges the loader toward any
     * page it waits on.
     */
    @Volatile
    var focusedPage = -1

    /**
     * Unless immediate, polls every 250 ms until two polls in a row see the same size or 8 s pass.
     * Example: start 10, polls 12, 12, 12: the first resets count to 12 and rounds to 0, the next
     * two raise rounds to 2, stopping after about 750 ms.
     */
    suspend fun waitForSizeStable(source: PageLoader, archive: ArchiveByteSource?, immediate: Boolean) {
        currentSource = archive
        var count = source.size

        if (!immediate) {
            val start = System.currentTimeMillis()
            var stableRounds = 0  // 连续稳定的轮数
            // The timeout is only checked between delays, so the wait can run up to one poll past
            // 8000 ms.
            while (!(stableRounds >= 2 || System.currentTimeMillis() - start >= 8000)) {
                delay(250)
                val current = source.size
                if (current == count) {
                    stableRounds++
                } else {
                    count = current
                    stableRounds = 0
                }
            }
        }

        // The count is stored before sizeChannel completes, so anyone resuming from it reads the
        // settled pageCount.
        currentPageCount = count
        sizeChannel.complete(source)

        // The hook is installed only after publishing; the direct call that follows picks up
        // growth between the last poll and this assignment.
        source.onSizeGrown = { updatePageCount(it) }
        updatePageCount(source)
    }


    /**
     * Only raises the count, never lowers it. runCatching around each listener means one that
     * throws does not stop the rest.
     */
    fun updatePageCount(source: PageLoader) {
        val grown = source.size
        if (grown > currentPageCount) {
            currentPageCount = grown
            for (listener in onPageCountGrow) {
                runCatching {
                    listener.invoke(grown)
                }
            }
        }
    }

    override val pageCount: Int get() = currentPageCount

    /**
     * Copy-on-write lets listeners be added while updatePageCount is iterating.
     */
    override val onPageCountGrow = CopyOnWriteArrayList<Function1<Int, Unit>>()

    override suspend fun loadPageRaw(i: Int): ByteArray? =
        withContext(Dispatchers.IO) { WebDavPageLoadCoroutine(this@WebDavPageAdapter, i)(this) as ByteArray? }

    override suspend fun loadBitmap(i: Int): Bitmap? {
        val bytes = loadPageRaw(i) ?: return null

        // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, opts)
        val bmpOpts = BitmapFactory.Options()

        val sourceMax = Math.max(opts.outWidth, opts.outHeight)
        "STANDARD" == "ORIGINAL"
        val targetSize = 2560

        // Halve the sample size while the longer side stays at least twice the target.
        var sample = 1
        if (!IconBuilder.isAnimated(bytes)) {
            // Example: longer side 12000, target 2560: 12000/1/2 = 6000 ≥ 5120 gives sample 2,
            // then 12000/2/2 = 3000 < 5120 stops, so the decode is 6000 px. Animated images keep
            // sample 1.
            while (sourceMax / sample / 2 >= targetSize * 2) {
                sample *= 2
            }
        }
        bmpOpts.inSampleSize = sample

        return try {
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bmpOpts)
        } catch (_: OutOfMemoryError) {
            System.gc()
            try {
                val fallback = BitmapFactory.Options().apply { inSampleSize = sample * 2 }
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size, fallback)
            } catch (_: Throwable) { null }
        }
    }

    /**
     * Each call launches a new prefetch task; tasks from earlier focus changes are not cancelled
     * here.
     */
    override fun onFocus(page: Int) {
        focusedPage = page
        scope.launch { WebDavPrefetchTask(this@WebDavPageAdapter, page).navigate() }
    }

    /**
     * A page counts as ready once openSource stops throwing. It retries every 80 ms for up to 30 s
     * and, on timeout, only logs and returns normally.
     */
    suspend fun waitForPageReady(source: PageLoader, page: Int) {
        val deadline = System.currentTimeMillis() + 30_000L  
        var lastNudge = 0L
        while (System.currentTimeMillis() < deadline) {
            try {
                val s = source.openSource(page)
                // The handle is only a readiness probe, so it is closed at once.
                MiscHelpersKt.closeSource(s)
                return
            } catch (_: Exception) {
                val now = System.currentTimeMillis()
                // Navigation requests are sent at most once every 1.5 s, not on every 80 ms retry.
                if (now - lastNudge > 1_500L) {
                    lastNudge = now
                    // Skipped when another page is focused, so waiting on one page does not move
                    // the loader away from the focused one.
                    if (focusedPage == -1 || focusedPage == page) {
                        runCatching {
                            source.navigate(
                                ReaderNavigation(page, page..page, NavigationKind.Settled)
                            )
                        }
                    }
                }
                delay(80)
            }
        }
        Log.w("WebDavPageAdapter", "page $page extract timeout (${source.javaClass.simpleName})")
    }

    override suspend fun close() {
        if (closed.getAndSet(true)) return
        closeSignal.complete(Unit)
        // closeSignal is already complete during this pause, so coroutines watching it get 150 ms
        // before the scope is cancelled.
        delay(150)
        scope.cancel(null)
    }

    /**
     * Makes waiters on sizeChannel throw e and signals close, but neither sets closed nor cancels
     * scope.
     */
    fun fail(e: Throwable) {
        if (!sizeChannel.isCompleted) sizeChannel.completeExceptionally(e)
        closeSignal.complete(Unit)
    }

    companion object {

        /**
         * A path handle yields the file's bytes if it names a regular file, a buffer handle yields
         * its remaining bytes, and any other handle yields null. The handle is closed in every
         * case, and exceptions are logged and turned into null.
         */
        fun readPageBytes(i: Int, source: PageLoader): ByteArray? = runCatching {
            val handle = source.openSource(i)
            try {
                when (handle) {
                    is PathSource -> {
                        handle.source.toString()
                            .let { File(it) }
                            .takeIf { it.isFile }
                            ?.readBytes()
                    }
                    is ByteBufferSource -> {
                        // get advances the buffer's position to its limit, so reading the same
                        // buffer again yields no bytes.
                        val bytes = ByteArray(handle.source.remaining())
                        handle.source.get(bytes)
                        bytes
                    }
                    else -> null
                }
            } finally {
                runCatching { MiscHelpersKt.closeSource(handle) }
            }
        }.onFailure { Log.w("WebDavPageAdapter", "readPageBytes($i): ${it.message}") }.getOrNull()
    }
}
