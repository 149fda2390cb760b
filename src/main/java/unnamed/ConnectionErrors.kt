package unnamed

/** The message a failed connection test shows, by source kind. */
object ConnectionErrors {
    /** What went wrong when an SMB server could not be reached or logged into. */
    @JvmStatic fun smbMessage(error: Throwable): String = smbErrorMessage(error)
}
