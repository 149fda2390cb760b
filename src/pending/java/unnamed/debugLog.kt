package unnamed

import android.util.Log

/** Diagnostics log of the reader and the super-resolution code. */
fun debugLog(message: String) {
    Log.d("Diag", message)
}
