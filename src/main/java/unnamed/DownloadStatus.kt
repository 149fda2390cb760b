package unnamed

/** Progress of the app-update APK download shown in the update dialog. */
enum class DownloadStatus { IDLE, DOWNLOADING, DONE, FAILED }
