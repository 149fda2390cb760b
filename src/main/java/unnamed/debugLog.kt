package unnamed

/** Appends [message] to the diagnostics log (files/diag_stages.txt) once the app has started. */
fun debugLog(message: String) {
    runCatching { appContext }.getOrNull()?.let { AppState.writeDebugLog(it, message) }
}
