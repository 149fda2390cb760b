package unnamed

/** An OPDS book that could not be opened; its message says why, for the user (a catalog entry's [DownloadFailure]). */
typealias OpenBookError = DownloadFailure
