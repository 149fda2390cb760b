package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The automatic update check: looks up the newest release and keeps it when it is newer. */
object UpdateChecker {
    suspend fun check(context: Context) {
        // A check that finds nothing newer leaves the release found before in place.
        withContext(Dispatchers.IO) { ReleaseVersions.fetchUpdate(context) }?.let { SessionStore.current = it }
    }
}
