package unnamed

import android.content.Context
import com.dorvatix.App
import com.dorvatix.data.MangaDatabase

/** The app context and database for the OPDS and WebDAV code; null until App.onCreate has run. */
object OpdsBridges {
    val context: Context?
        get() = App.instance

    val database: MangaDatabase?
        get() = App.instance?.database

    val webDavDatabase: MangaDatabase?
        get() = database
}
