package unnamed

/** A Komga book as the server's book lists give it; the same model as [BookDto]. */
typealias KomgaBookDto = BookDto
