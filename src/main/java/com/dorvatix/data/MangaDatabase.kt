/*
 * Defines the Room database over 18 entity classes at schema version 29, and exposes the library
 * DAO along with four source and gallery DAOs. The companion keeps a single process-wide instance,
 * built lazily on the first `getDatabase` call with double-checked locking.
 */
package com.dorvatix.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.elroro.core.database.dao.LibraryRootDao
import com.elroro.core.database.dao.LocalGalleryDao
import com.elroro.core.database.dao.SmbSourceDao
import com.elroro.core.database.dao.WebDavSourceDao
import com.elroro.core.database.model.LibraryRootEntity
import com.elroro.core.database.model.LocalGalleryEntity
import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.database.model.WebDavSourceEntity

/**
 * The app's Room database (schema version 29); MangaDatabase_Impl creates and validates its tables.
 */
@Database(
    entities = [
        Book::class, Folder::class, ReadingHistory::class, Bookshelf::class, BookshelfItem::class,
        Tag::class, TagLink::class, ReadingProgress::class, Bookmark::class, SmbSourceEntity::class,
        LibraryRootEntity::class, LocalGalleryEntity::class, WebDavSourceEntity::class,
        DownloadTaskEntity::class, KomgaSeriesCacheEntity::class, KomgaBookMemoEntity::class,
        KomgaProgressSyncQueueEntity::class, PageSoloFlag::class,
    ],
    version = 29,
)
abstract class MangaDatabase : RoomDatabase() {
    abstract fun mangaDao(): MangaDao
    abstract fun smbSourceDao(): SmbSourceDao
    abstract fun libraryRootDao(): LibraryRootDao
    abstract fun localGalleryDao(): LocalGalleryDao
    abstract fun webDavSourceDao(): WebDavSourceDao

    companion object {
        /**
         * This is the database file name, so every call opens the same file.
         */
        const val DATABASE_NAME = "manga_database"

        @Volatile
        private var instance: MangaDatabase? = null

        /** The one database of the process, opened on first use. */
        @JvmStatic
        fun getDatabase(context: Context): MangaDatabase =
            instance ?: synchronized(this) {
                // The second null check stops two threads that both passed the outer check from
                // building two databases. The application context is used so the database never
                // holds a shorter-lived Context.
                instance ?: Room.databaseBuilder(context.applicationContext, MangaDatabase::class.java, DATABASE_NAME)
                    .build()
                    .also { instance = it }
            }
    }
}
