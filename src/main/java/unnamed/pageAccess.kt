package unnamed

import com.sydedex.elroro.gallery.NavigationKind
import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.gallery.ReaderNavigation

/** Whether page [index] of [loader] can be opened now, i.e. has been extracted. */
fun isPageExtracted(loader: PageLoader, index: Int): Boolean =
    runCatching { loader.openSource(index).close() }.isSuccess

/** Asks [loader] to extract page [index] by settling the reader's navigation on it. */
fun extractPage(loader: PageLoader, index: Int) {
    loader.navigate(ReaderNavigation(index, index..index, NavigationKind.Settled))
}

/** The bytes of page [index] of [loader]; null when they can't be read. */
fun readPage(loader: PageLoader, index: Int): ByteArray? = WebDavPageAdapter.readPageBytes(index, loader)
