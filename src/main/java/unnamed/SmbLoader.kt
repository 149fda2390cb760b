package unnamed

import com.dorvatix.native_.RemotePageSupply
import com.sydedex.elroro.gallery.PageLoader

/**
 * Opens an SMB book outside the reader (batch enhancement): [block] reads it through its page
 * supply, which is closed afterwards. A book that does not open gives null.
 */
object SmbLoader {
    suspend fun <T> dispatch(path: String, block: suspend (PageLoader, RemotePageSupply) -> T?): T? {
        val opened = loadSmbPages(path, 0) { } as? SmbLoadSuccess ?: return null
        val (loader, _, supply) = opened
        return try {
            block(loader, supply)
        } finally {
            supply.close()
        }
    }
}
