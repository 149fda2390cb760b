package unnamed

import android.content.Context

/** The application object behind any context. */
object ContextProvider {
    @JvmStatic
    fun from(context: Context): Context = context.applicationContext
}
