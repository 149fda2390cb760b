package unnamed

import com.dorvatix.App
import com.dorvatix.data.MangaDatabase

/** The app's database for code that holds no Context; null until App.onCreate has run. */
object MangaDatabaseHolder {
    val instance: MangaDatabase?
        get() = App.instance?.database

    val database: MangaDatabase?
        get() = instance

    val smbDatabase: MangaDatabase?
        get() = instance
}
