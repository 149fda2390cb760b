package unnamed

/** The OPDS acquisition types chosen first when an entry offers several, in order of preference. */
object CatalogPrefs {
    val preferredTypes = listOf(
        "application/vnd.comicbook+zip",
        "application/x-cbz",
        "application/zip",
        "application/vnd.comicbook-rar",
        "application/x-cbr",
        "application/x-7z-compressed",
        "application/pdf",
        "application/epub+zip",
    )
}
