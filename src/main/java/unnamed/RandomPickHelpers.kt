package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The random pick's helpers (DownloadLauncherAction kind 2): its history keys and its book open. */
object RandomPickHelpers {
    private var lastOpen = 0L

    /** The history key of the book [id] at [path] ("" for the book itself). */
    @JvmStatic
    fun formatCacheKey(id: Long, path: String): String = "$id:$path"

    /** Opens the book [id] (at [path], or its own place) through [open] on the main thread; a second open within half a second is dropped. */
    @JvmStatic
    fun throttledInvoke(open: (Any?, Any?) -> Any?, scope: CoroutineScope, id: Long, path: String?) {
        val now = System.currentTimeMillis()
        if (now - lastOpen < 500) return
        lastOpen = now
        scope.launch(Dispatchers.Main) { open.invoke(id, path) }
    }
}
