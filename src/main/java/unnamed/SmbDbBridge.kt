package unnamed

import com.dorvatix.data.MangaDatabase

/** The database handed to the SMB side at startup (MultiStepTask kind 1). */
object SmbDbBridge {
    lateinit var mangaDatabase: MangaDatabase
}
