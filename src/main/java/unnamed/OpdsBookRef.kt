package unnamed

/** An OPDS book as its paths name it: "opds:<containerId>:<entryId>" (the connection id and the feed entry id). */
data class OpdsBookRef(val containerId: String, val entryId: String)
