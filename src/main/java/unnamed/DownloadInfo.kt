package unnamed

/** A newer release offering an APK: its tag, the APK's size, the release title and the APK's URL. */
data class DownloadInfo(
    @JvmField val tagName: String,
    @JvmField val size: Long,
    @JvmField val name: String,
    @JvmField val url: String,
)
