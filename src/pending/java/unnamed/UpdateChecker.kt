package unnamed

import android.content.Context

/** The automatic update check: looks up the newest release and keeps it when it is newer. */
object UpdateChecker {
    suspend fun check(context: Context) {
        ToastCoroutine(context).storeBook()
    }
}
