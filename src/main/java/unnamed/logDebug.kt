package unnamed

import android.content.Context

/** Appends [message] to the diagnostics log (see [debugLog]). */
fun logDebug(message: String) = debugLog(message)

/** Appends [message] to the diagnostics log of [context]'s app. */
fun appLog(context: Context, message: String) = AppState.writeDebugLog(context, message)
