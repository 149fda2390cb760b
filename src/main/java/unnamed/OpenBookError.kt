package unnamed

/** An OPDS book that could not be opened; [message] says why, for the user. */
data class OpenBookError(val message: String)
