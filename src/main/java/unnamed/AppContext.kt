@file:JvmName("AppContextKt")

package unnamed

import android.app.Application
import android.content.Context

/**
 * The running application's context, for code outside any component (library scans, stores,
 * settings). It is the Application the process runs, as ActivityThread reports it.
 */
val appContext: Context
    get() {
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
        return app ?: error("no application is running yet")
    }
