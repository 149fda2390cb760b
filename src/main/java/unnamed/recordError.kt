package unnamed

import android.util.Log

/** Records a failure to open a remote book: in logcat and in the diagnostics log. */
fun recordError(e: Throwable) {
    Log.w("SmbRoute", "open failed", e)
    debugLog("smb open failed: $e")
}
