package unnamed

import com.dorvatix.App

/** Appends [message] to the diagnostics log (files/diag_stages.txt) once the app has started. */
fun debugLog(message: String) {
    App.instance?.let { BuildersKt2.writeDebugLog(it, message) }
}
