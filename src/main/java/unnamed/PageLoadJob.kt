package unnamed

import com.sydedex.elroro.gallery.PageLoader
import kotlinx.coroutines.CoroutineScope

class PageLoadJob(private val source: SmbPageAdapter, private val pageIndex: Int) {
    /** Awaits the page loader and binds it at [pageIndex]; any failure is ignored. */
    suspend fun run(scope: CoroutineScope) {
        // Cancellation is caught too, so this job never rethrows, even when cancelled.
        try {
            val loader: PageLoader = source.loaderChannel.await()
            source.startNavigation(loader, pageIndex)
        } catch (_: Throwable) {
        }
    }
}
