package unnamed

import com.sydedex.elroro.gallery.NavigationKind
import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.gallery.ReaderNavigation
import com.dorvatix.native_.RemotePageSupply
import kotlinx.coroutines.withTimeout
import unnamed.ReaderPagesKt.decodeSampledBitmap

/**
 * Reads a page's raw bytes (30 s timeout) and decodes them for [pageIndex].
 * Returns null when reading fails or yields no data.
 */
internal class PrefetchPageTask(
    private val supply: RemotePageSupply,
    private val loadIndex: Int,
    private val pageIndex: Int,
) {
    /**
     * The 30 s timeout is enforced by throwing, which runCatching absorbs, so a timeout, a read
     * error and an empty array all end as null without decoding.
     */
    suspend fun fetchBytes(): Any? {
        return runCatching {
            withTimeout(30_000L) {
                supply.loadPageRaw(loadIndex)
            }
        }
            .getOrNull()
            ?.takeIf { it.isNotEmpty() }
            ?.let { bytes ->
                decodeSampledBitmap(pageIndex, bytes)
            }
    }
}

/**
 * Waits for the page loader and navigates it to [loadIndex]; errors are ignored.
 */
internal class WebDavPrefetchTask(
    private val adapter: WebDavPageAdapter,
    private val loadIndex: Int,
) {
    /**
     * Both the wait for the loader and the navigation swallow every Throwable, so a failed or
     * cancelled source just skips this prefetch.
     */
    suspend fun navigate() {
        val loader: PageLoader = try {
            adapter.source.await()
        } catch (e: Throwable) {
            return
        }
        try {
            // A range of just loadIndex with Settled kind asks the loader for that single page
            // only.
            loader.navigate(
                ReaderNavigation(
                    loadIndex,
                    loadIndex..loadIndex,
                    NavigationKind.Settled,
                ),
            )
        } catch (e: Throwable) {
            // skip
        }
    }
}
