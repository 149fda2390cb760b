package unnamed

import com.dorvatix.App
import com.dorvatix.data.MangaDatabase

/** The app's one database, for code that holds no Context; valid once App.onCreate has run. */
object DatabaseProvider {
    val database: MangaDatabase
        get() = App.instance.database
}
