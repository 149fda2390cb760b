package unnamed

import com.dorvatix.native_.RemotePageSupply
import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.library.ArchiveByteSource

/** What opening a remote (WebDAV) book gives: the opened book, or the message to show. */
sealed interface LoadResult {
    /** An opened book: its page loader, the archive it reads from, and the supply that serves its pages. */
    data class Success(
        val loader: PageLoader,
        val archiveSource: ArchiveByteSource?,
        val supply: RemotePageSupply,
    ) : LoadResult

    /** A book that did not open, with the message for the user. */
    data class Failed(val message: String) : LoadResult
}
