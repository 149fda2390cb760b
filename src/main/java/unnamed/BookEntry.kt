package unnamed

/**
 * One file or folder of a browsed listing: its [name] as shown and its [path] inside the listed
 * location. For a "d:" document location, [server], [account] and [remotePath] name the folder as
 * "d:server|account|remotePath". [sourceKey], [fileKey] and [versionKey] key its cover image.
 */
data class BookEntry(
    @JvmField val name: String,
    @JvmField val path: String,
    @JvmField val isDirectory: Boolean,
    @JvmField val server: String,
    @JvmField val account: String,
    @JvmField val remotePath: String,
    @JvmField val sourceKey: String,
    @JvmField val fileKey: String,
    @JvmField val versionKey: String,
)
