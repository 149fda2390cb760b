package unnamed

/** Writes a step of a library scan (a failed root listing, a prune, the totals) to the diagnostics log. */
fun reportProgress(message: String) = debugLog(message)
