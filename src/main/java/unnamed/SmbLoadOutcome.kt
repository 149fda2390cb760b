package unnamed

import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.library.ArchiveByteSource

/** What [loadSmbPages] gives: the opened book, or the message to show. */
sealed interface SmbLoadOutcome

/** An opened SMB book: its page loader, the archive it reads from, and the adapter that serves it. */
data class SmbLoadSuccess(
    val loader: PageLoader,
    val archiveSource: ArchiveByteSource?,
    val adapter: SmbPageAdapter,
) : SmbLoadOutcome

/** An SMB book that did not open, with the message for the user. */
data class SmbLoadError(val message: String) : SmbLoadOutcome
