package unnamed

import com.dorvatix.native_.RemotePageSupply

/** What opening a Komga book gives the reader: its pages, an error to show, or an unsupported format. */
interface ComicLoadResult

/** The book opened; the reader takes its pages from [supply]. */
class ComicLoadSuccess(val supply: RemotePageSupply) : ComicLoadResult

/** The book could not be opened; [message] is shown to the reader. */
class ComicLoadError(val message: String) : ComicLoadResult
