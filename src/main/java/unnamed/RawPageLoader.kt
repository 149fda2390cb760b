package unnamed

import com.dorvatix.native_.RemotePageSupply
import com.sydedex.elroro.gallery.PageLoader

/** Loads the first page raw from the given source; the loader is not used. */
internal val loadRawFirstPage: suspend (PageLoader, RemotePageSupply) -> Any? = { _, source ->
    source.loadPageRaw(0)
}
