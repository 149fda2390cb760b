package unnamed

/** An OPDS book opened into the library: its stored file and book id (the same as a catalog entry's [DownloadSuccess]). */
typealias OpenedBook = DownloadSuccess
