package unnamed

/** The book is in a format the reader can't show as pages (an EPUB on the Komga server). */
object ComicUnsupportedFormat : ComicLoadResult
