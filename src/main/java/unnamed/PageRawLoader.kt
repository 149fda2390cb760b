/*
 * Fetches the raw data of page 0 from the given WebDavPageAdapter.
 */
package unnamed

import com.sydedex.elroro.gallery.PageLoader

internal class PageRawLoader {
    suspend operator fun invoke(
        loader: PageLoader,
        holder: WebDavPageAdapter,
    ): Any? {
        return holder.loadPageRaw(0)
    }
}
