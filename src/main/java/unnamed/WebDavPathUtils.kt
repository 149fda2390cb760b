package unnamed

/** The parts of a WebDAV book's library path ("webdav:<source id>:<remote path>"). */
object WebDavPathUtils {
    fun parseLocation(path: String): WebDavBookRef? = ReaderUtils2.parseWebdavUri(path)
}
