package unnamed

import android.util.Log

object LogUtils {
    /** Logs [prefix] followed by [message] as a warning under [tag]. */
    fun log(prefix: String, message: String?, tag: String) {
        Log.w(tag, prefix + message)
    }
}
