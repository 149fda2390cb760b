package com.sydedex.elroro.gallery

import android.util.Log
import com.elroro.core.model.GalleryInfo
import com.sydedex.elroro.Settings
import com.sydedex.elroro.image.ImageSource
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import okio.Path

/**
 * The pages of one open book as the reader asks for them. The reader [navigate]s; the loader
 * works out the pages to request and to prefetch, and a subclass fetches them ([onRequest],
 * [prefetchPages]) and reports back through [notifySourceReady] or [notifyPageFailed]. A page that
 * is ready opens through [openSource]. The page count may grow while a book is still listed
 * ([growTo], [onSizeGrown]).
 */
abstract class PageLoader(
    val scope: CoroutineScope,
    val info: GalleryInfo?,
    val startPage: Int,
    size: Int,
    val isHorizontalRtl: Boolean,
    val legacyReader: Boolean = false,
) : AutoCloseable {
    abstract val title: String

    private val count = AtomicInteger(size)
    val size: Int get() = count.get()

    /** Called with this loader whenever [growTo] raises [size]. */
    @Volatile var onSizeGrown: ((PageLoader) -> Unit)? = null

    /** The last demand worked out by [navigate]; null before the first navigation. */
    @Volatile var demand: ReaderDemand? = null
        private set

    private val requested = ConcurrentHashMap.newKeySet<Int>()
    private val failures = ConcurrentHashMap<Int, String>()

    abstract fun getImageExtension(index: Int): String?

    /** Starts fetching page [index]; ends with [notifySourceReady] or [notifyPageFailed]. */
    abstract fun onRequest(index: Int, force: Boolean, orgImg: Boolean)

    abstract fun openSource(index: Int): ImageSource

    /** Fetches [pages] ahead of use, within [bounds]; no notification is owed. */
    abstract fun prefetchPages(pages: List<Int>, bounds: IntRange)

    /** Copies page [index] to [file]; false when it can't. */
    abstract fun savePage(index: Int, file: Path): Boolean

    /** Where a converted copy of page [index] is kept, when the loader has a page cache. */
    open fun convertDestPath(index: Int): Path? = null

    open fun releaseRamPage(index: Int) = Unit

    /** The demand moved: loaders drop work and memory outside it. */
    open fun onNavigation(demand: ReaderDemand) = Unit

    /** The app came back to the foreground: pages asked for before are asked for again. */
    open fun onForeground() {
        requested.clear()
    }

    fun growTo(newSize: Int) {
        val old = count.getAndUpdate { maxOf(it, newSize) }
        if (newSize > old) onSizeGrown?.invoke(this)
    }

    /** Asks for page [index] once until it is ready or failed, or [force] asks again. */
    fun request(index: Int, force: Boolean = false, orgImg: Boolean = false) {
        if (index !in 0 until size) return
        if (requested.add(index) || force) onRequest(index, force, orgImg)
    }

    fun navigate(navigation: ReaderNavigation) {
        val ahead = Settings.preloadImage.value
        val last = size - 1
        val visible = navigation.visiblePages
        val decoded = (visible.first..visible.last).filter { it in 0..last }.toSet() +
            navigation.anchor.coerceIn(0, maxOf(last, 0))
        val from = maxOf(0, visible.first - 1)
        val to = minOf(last, maxOf(visible.last, navigation.anchor) + ahead)
        val source = (from..to).toSet() + decoded
        val current = ReaderDemand(navigation, source, decoded, ahead)
        demand = current
        onNavigation(current)
        request(navigation.anchor)
        decoded.forEach { request(it) }
        val prefetch = (source - decoded).sorted()
        if (prefetch.isNotEmpty()) prefetchPages(prefetch, 0..last)
    }

    /** Whether page [index] is in the pages decoded now (every page before the first navigation). */
    fun isDecodedDemand(index: Int): Boolean = demand?.decodedPages?.contains(index) ?: true

    fun isAnchorPage(index: Int): Boolean = demand?.navigation?.anchor == index

    fun notifySourceReady(index: Int, orgImg: Boolean) {
        failures.remove(index)
        requested.remove(index)
    }

    fun notifyPageFailed(index: Int, error: String?) {
        failures[index] = error ?: "Page failed"
        requested.remove(index)
        Log.w("PageLoader", "page $index failed: $error")
    }

    /** The message of the last failure of page [index], cleared once it is ready. */
    fun pageError(index: Int): String? = failures[index]

    override fun close() {
        onSizeGrown = null
        requested.clear()
        failures.clear()
    }
}
