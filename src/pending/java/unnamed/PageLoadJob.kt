package unnamed

import com.sydedex.elroro.gallery.PageLoader

class PageLoadJob(private val source: SmbPageAdapter, private val pageIndex: Int) {
    /** Awaits the page loader and binds it at [pageIndex]; any failure is ignored. */
    suspend fun run(scope: WorkScope) {
        // Cancellation is caught too, so this job never rethrows, even when cancelled.
        try {
            val loader: PageLoader = source.pageLoader.await()
            source.bindLoader(loader, pageIndex)
        } catch (_: Throwable) {
        }
    }
}
