package unnamed

/** A backup export that failed, with the reason. */
data class ExportFailed(val message: String)
