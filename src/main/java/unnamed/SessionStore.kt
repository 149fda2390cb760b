package unnamed

/** The newer release that the last update check found, kept for the settings screen to offer. */
object SessionStore {
    @Volatile
    @JvmStatic
    var current: DownloadInfo? = null
}
