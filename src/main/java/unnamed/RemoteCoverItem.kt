package unnamed

/**
 * A book or folder of an SMB or WebDAV listing as the image loader takes it for its cover: the
 * [source] kind ("smb" or "webdav"), its [path] there, its [name], and a [tag] that changes with
 * the entry, so a changed entry gets a fresh cover key.
 */
data class RemoteCoverItem(
    @JvmField val source: String,
    @JvmField val path: String,
    @JvmField val name: String,
    @JvmField val tag: String,
)
