package unnamed

import android.content.Context
import com.dorvatix.data.MangaDatabase

/** The database and context handed to the WebDAV side at startup (MultiStepTask kind 1). */
object WebDavDbBridge {
    lateinit var mangaDatabase: MangaDatabase
    var context: Context? = null

    fun initContext(context: Context, database: MangaDatabase) {
        this.context = context.applicationContext
        mangaDatabase = database
    }
}
