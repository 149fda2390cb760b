package com.dorvatix.data

import com.elroro.core.database.dao.LibraryRootDao
import com.elroro.core.database.dao.LibraryRootDao_Impl
import com.elroro.core.database.dao.LocalGalleryDao
import com.elroro.core.database.dao.LocalGalleryDao_Impl
import com.elroro.core.database.dao.SmbSourceDao
import com.elroro.core.database.dao.SmbSourceDao_Impl
import com.elroro.core.database.dao.WebDavSourceDao
import com.elroro.core.database.dao.WebDavSourceDao_Impl
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * Covers the unchecked casts in this class. The DAOs, the open delegate and the invalidation
 * tracker are all built against the table set declared in createAllTables.
 */
@Suppress("UNCHECKED_CAST")
internal class MangaDatabase_Impl : MangaDatabase() {
  /**
   * Each DAO is created on first access and then reused. Kotlin's default lazy is synchronized, so
   * concurrent first calls still get one instance per database object.
   */
  private val _mangaDao: Lazy<MangaDao> = lazy {
    MangaDao_Impl(this)
  }

  /**
   * Same lazy, single-instance pattern as _mangaDao.
   */
  private val _smbSourceDao: Lazy<SmbSourceDao> = lazy {
    SmbSourceDao_Impl(this)
  }

  private val _libraryRootDao: Lazy<LibraryRootDao> = lazy {
    LibraryRootDao_Impl(this)
  }

  private val _localGalleryDao: Lazy<LocalGalleryDao> = lazy {
    LocalGalleryDao_Impl(this)
  }

  private val _webDavSourceDao: Lazy<WebDavSourceDao> = lazy {
    WebDavSourceDao_Impl(this)
  }


  /**
   * Returns an empty list, so this class contributes no automatic migrations between schema
   * versions.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = ArrayList<Migration>()

  override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 29 and the two hash strings describe one exact set of tables, columns and
    // indices. Changing any CREATE statement or any expected TableInfo below without changing
    // these values in step makes the stored identity and the declared schema disagree. The first
    // string is the one also written into room_master_table below.
    val _openDelegate = object : RoomOpenDelegate(29,
        "076297e5a12a9789293b55d1378ba053", "78f250c090bddf55f0ba8c44504974c6") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Every table is created with IF NOT EXISTS, so running this against a database that
        // already has some of the tables creates only the missing ones.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `manga_books` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `filePath` TEXT NOT NULL, `fileType` TEXT NOT NULL, `coverPath` TEXT, `customCoverPath` TEXT, `totalPages` INTEGER NOT NULL, `readPages` INTEGER NOT NULL, `lastReadAt` INTEGER, `addedAt` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `source` TEXT NOT NULL, `originalPath` TEXT, `sourceMtimeMs` INTEGER NOT NULL, `sourceSizeBytes` INTEGER NOT NULL, `seriesId` TEXT, `seriesName` TEXT, `mergedParentId` INTEGER, `customTitle` TEXT)")
        // Three of the manga_books indices start with isHidden. The separate single-column
        // lastReadAt index further down serves queries that do not filter on isHidden.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_manga_books_isHidden` ON `manga_books` (`isHidden`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_manga_books_isHidden_lastReadAt` ON `manga_books` (`isHidden`, `lastReadAt`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_manga_books_isHidden_isFavorite` ON `manga_books` (`isHidden`, `isFavorite`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_manga_books_filePath` ON `manga_books` (`filePath`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_manga_books_lastReadAt` ON `manga_books` (`lastReadAt`)")
        // mergedParentId is nullable and indexed but has no foreign key. Rows pointing at a parent
        // are not changed when that parent is deleted.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_manga_books_mergedParentId` ON `manga_books` (`mergedParentId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `imported_folders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `treeUri` TEXT NOT NULL, `displayName` TEXT NOT NULL, `lastScanAt` INTEGER NOT NULL)")
        // reading_history.bookId is indexed but declares no foreign key. History rows are not
        // removed when a book is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `reading_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `pagesRead` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `scrollX` INTEGER NOT NULL, `scrollY` INTEGER NOT NULL, `zoomLevel` REAL NOT NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reading_history_bookId` ON `reading_history` (`bookId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reading_history_timestamp` ON `reading_history` (`timestamp`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bookshelves` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL)")
        // bookshelf_items cascades only from bookshelves. bookId has an index but no foreign key,
        // so deleting a manga_books row leaves its shelf entries in place with a bookId that no
        // longer matches any book.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bookshelf_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookshelfId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, FOREIGN KEY(`bookshelfId`) REFERENCES `bookshelves`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_bookshelf_items_bookshelfId` ON `bookshelf_items` (`bookshelfId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_bookshelf_items_bookId` ON `bookshelf_items` (`bookId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `color` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL)")
        // tag_links cascades from both sides: deleting a tag or a book removes the matching links.
        // The unique (tagId, bookId) index created below makes a second link between the same tag
        // and book fail instead of duplicating it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tag_links` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tagId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `source` INTEGER NOT NULL, FOREIGN KEY(`tagId`) REFERENCES `tags`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`bookId`) REFERENCES `manga_books`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_tag_links_tagId` ON `tag_links` (`tagId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_tag_links_bookId` ON `tag_links` (`bookId`)")
        // Because of this unique index, inserting an existing (tagId, bookId) pair is a constraint
        // violation. Callers must replace, ignore or check first.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tag_links_tagId_bookId` ON `tag_links` (`tagId`, `bookId`)")
        // reading_progress keeps one row per (bookId, path), enforced by the unique index below,
        // and it cascades away with its book. Rows inserted without totalPages or halfRight get 0
        // for them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `reading_progress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `path` TEXT NOT NULL, `lastPage` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `anim_dialog_choice` INTEGER NOT NULL, `totalPages` INTEGER NOT NULL DEFAULT 0, `halfRight` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`bookId`) REFERENCES `manga_books`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reading_progress_bookId` ON `reading_progress` (`bookId`)")
        // Unique on (bookId, path). Saving progress for a path that already has a row for that
        // book must update or replace it, not insert a new one.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_reading_progress_bookId_path` ON `reading_progress` (`bookId`, `path`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reading_progress_updatedAt` ON `reading_progress` (`updatedAt`)")
        // The note column is the only nullable one here. Each book can hold at most one bookmark
        // per (chapterPath, page), per the unique index below.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `chapterPath` TEXT NOT NULL, `page` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `note` TEXT, FOREIGN KEY(`bookId`) REFERENCES `manga_books`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_bookmarks_bookId` ON `bookmarks` (`bookId`)")
        // A duplicate bookmark at the same book, chapter path and page is rejected by this index.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_bookmarks_bookId_chapterPath_page` ON `bookmarks` (`bookId`, `chapterPath`, `page`)")
        // LAST_OK_AT and LAST_ERROR are the only nullable columns. Every other field, including
        // DOMAIN and PATH_PREFIX, must be provided, even if only as an empty string.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SMB_SOURCES` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DISPLAY_NAME` TEXT NOT NULL, `HOST` TEXT NOT NULL, `PORT` INTEGER NOT NULL, `EASYTIER_HOST` TEXT NOT NULL DEFAULT '', `SHARE` TEXT NOT NULL, `PATH_PREFIX` TEXT NOT NULL, `USERNAME` TEXT NOT NULL, `DOMAIN` TEXT NOT NULL, `ADDED_AT` INTEGER NOT NULL, `LAST_OK_AT` INTEGER, `LAST_ERROR` TEXT)")
        // New roots default to ROLE 1 and ACCESS_MODE 0 when an insert leaves them out. The
        // expected TableInfo below repeats these as "1" and "0".
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LIBRARY_ROOTS` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TREE_URI` TEXT NOT NULL, `DISPLAY_NAME` TEXT NOT NULL, `ADDED_AT` INTEGER NOT NULL, `ROLE` INTEGER NOT NULL DEFAULT 1, `ACCESS_MODE` INTEGER NOT NULL DEFAULT 0)")
        // ID is declared INTEGER NOT NULL with a separate PRIMARY KEY clause and no AUTOINCREMENT,
        // unlike the other ID columns. SQLite still treats it as the rowid, but without
        // AUTOINCREMENT the ID of a deleted row can be handed out again. Rows here are removed in
        // bulk when their LIBRARY_ROOTS row is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LOCAL_GALLERIES` (`ID` INTEGER NOT NULL, `ROOT_ID` INTEGER NOT NULL, `RELATIVE_PATH` TEXT NOT NULL, `TITLE` TEXT NOT NULL, `KIND` INTEGER NOT NULL, `PAGE_COUNT` INTEGER NOT NULL, `COVER_PATH` TEXT, `CONTENT_PATH` TEXT NOT NULL, `MTIME` INTEGER NOT NULL, PRIMARY KEY(`ID`), FOREIGN KEY(`ROOT_ID`) REFERENCES `LIBRARY_ROOTS`(`ID`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Unique on (ROOT_ID, RELATIVE_PATH): one gallery row per relative path within each
        // library root. The same relative path under two different roots is allowed.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_LOCAL_GALLERIES_ROOT_ID_RELATIVE_PATH` ON `LOCAL_GALLERIES` (`ROOT_ID`, `RELATIVE_PATH`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_LOCAL_GALLERIES_TITLE` ON `LOCAL_GALLERIES` (`TITLE`)")
        // NO_COVER_FETCH defaults to 0, so an insert that leaves it out stores 0.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `WEBDAV_SOURCES` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DISPLAY_NAME` TEXT NOT NULL, `BASE_URL` TEXT NOT NULL, `EASYTIER_HOST` TEXT NOT NULL DEFAULT '', `PATH_PREFIX` TEXT NOT NULL, `USERNAME` TEXT NOT NULL, `ADDED_AT` INTEGER NOT NULL, `LAST_OK_AT` INTEGER, `LAST_ERROR` TEXT, `NO_COVER_FETCH` INTEGER NOT NULL DEFAULT 0)")
        // download_tasks.bookId is NOT NULL with no foreign key to manga_books. A task can carry a
        // bookId for which no book row exists.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `download_tasks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `sourceKind` TEXT NOT NULL, `sourcePath` TEXT NOT NULL, `localPath` TEXT, `status` TEXT NOT NULL, `progress` REAL NOT NULL, `error` TEXT, `totalBytes` INTEGER NOT NULL, `downloadedBytes` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_download_tasks_bookId` ON `download_tasks` (`bookId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `komga_series_cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `seriesId` TEXT NOT NULL, `libraryId` TEXT NOT NULL, `title` TEXT NOT NULL, `summary` TEXT NOT NULL, `authors` TEXT NOT NULL, `status` TEXT NOT NULL, `tags` TEXT NOT NULL, `genres` TEXT NOT NULL, `readingDirection` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `cachedAt` INTEGER NOT NULL)")
        // At most one cached series per (serverId, seriesId). The same seriesId under a different
        // serverId is a separate row.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_komga_series_cache_serverId_seriesId` ON `komga_series_cache` (`serverId`, `seriesId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `komga_book_memo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `bookId` TEXT NOT NULL, `seriesId` TEXT NOT NULL, `title` TEXT NOT NULL, `number` INTEGER NOT NULL, `pageCount` INTEGER NOT NULL, `summary` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `mediaProfile` TEXT NOT NULL, `cachedAt` INTEGER NOT NULL)")
        // bookId here is TEXT and is keyed together with serverId. It is not the INTEGER id of
        // manga_books, and no foreign key links the two.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_komga_book_memo_serverId_bookId` ON `komga_book_memo` (`serverId`, `bookId`)")
        // Both page and completed are required on every queued entry. Order of arrival can be read
        // from createdAt or from the autoincrement id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `komga_progress_sync_queue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `bookId` TEXT NOT NULL, `page` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)")
        // The index is not unique, so the queue can hold several entries for the same (serverId,
        // bookId). Lookups by that pair go through the index.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_komga_progress_sync_queue_serverId_bookId` ON `komga_progress_sync_queue` (`serverId`, `bookId`)")
        // This table has no autoincrement id. Its identity is the (chPath, pageIdx) pair alone.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `page_solo_flags` (`chPath` TEXT NOT NULL, `pageIdx` INTEGER NOT NULL, PRIMARY KEY(`chPath`, `pageIdx`))")
        // This bookkeeping table sits outside the entity tables. Neither dropAllTables, the
        // invalidation tracker nor clearAllTables lists it, so its identity row survives a clear.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This row is what ties the file on disk to this schema. The string written here must stay
        // identical to the first hash passed to the RoomOpenDelegate constructor. If the two
        // differ, an opened database will not be recognised as matching this schema. INSERT OR
        // REPLACE on the fixed id 42 keeps exactly one identity row, so running createAllTables
        // again overwrites the hash instead of adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '076297e5a12a9789293b55d1378ba053')")
      }

      // Every entity table is dropped, but room_master_table is left alone. The IF EXISTS form
      // keeps this from failing on a table that was never created.
      public override fun dropAllTables(connection: SQLiteConnection) {
        // Parent tables such as manga_books, bookshelves, tags and LIBRARY_ROOTS appear before
        // their child tables in this list. Keep that in mind when reordering the drops while
        // foreign keys are enforced.
        connection.execSQL("DROP TABLE IF EXISTS `manga_books`")
        connection.execSQL("DROP TABLE IF EXISTS `imported_folders`")
        connection.execSQL("DROP TABLE IF EXISTS `reading_history`")
        connection.execSQL("DROP TABLE IF EXISTS `bookshelves`")
        connection.execSQL("DROP TABLE IF EXISTS `bookshelf_items`")
        connection.execSQL("DROP TABLE IF EXISTS `tags`")
        connection.execSQL("DROP TABLE IF EXISTS `tag_links`")
        connection.execSQL("DROP TABLE IF EXISTS `reading_progress`")
        connection.execSQL("DROP TABLE IF EXISTS `bookmarks`")
        connection.execSQL("DROP TABLE IF EXISTS `SMB_SOURCES`")
        connection.execSQL("DROP TABLE IF EXISTS `LIBRARY_ROOTS`")
        connection.execSQL("DROP TABLE IF EXISTS `LOCAL_GALLERIES`")
        connection.execSQL("DROP TABLE IF EXISTS `WEBDAV_SOURCES`")
        connection.execSQL("DROP TABLE IF EXISTS `download_tasks`")
        connection.execSQL("DROP TABLE IF EXISTS `komga_series_cache`")
        connection.execSQL("DROP TABLE IF EXISTS `komga_book_memo`")
        connection.execSQL("DROP TABLE IF EXISTS `komga_progress_sync_queue`")
        connection.execSQL("DROP TABLE IF EXISTS `page_solo_flags`")
      }

      // Nothing extra runs after the tables are first created. Setup that must happen on every
      // open goes in onOpen.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      // This runs on the connection before any migration step is applied.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Nothing runs after migration. Foreign key enforcement is turned on in onOpen instead.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsMangaBooks: MutableMap<String, TableInfo.Column> =
            LinkedHashMap<String, TableInfo.Column>()
        // Each TableInfo.Column call lists the column name, its declared type, its position in the primary key
        // (0 when the column is not part of it), its default value as SQL text (null when it has
        // none) and whether it is NOT NULL. Every value has to agree with the CREATE TABLE text in
        // createAllTables, or validation fails on a database this very class created.
        _columnsMangaBooks.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("filePath", TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("fileType", TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("coverPath", TableInfo.Column("coverPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("customCoverPath", TableInfo.Column("customCoverPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("totalPages", TableInfo.Column("totalPages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("readPages", TableInfo.Column("readPages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("lastReadAt", TableInfo.Column("lastReadAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("addedAt", TableInfo.Column("addedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("isHidden", TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("source", TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("originalPath", TableInfo.Column("originalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("sourceMtimeMs", TableInfo.Column("sourceMtimeMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("sourceSizeBytes", TableInfo.Column("sourceSizeBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("seriesId", TableInfo.Column("seriesId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("seriesName", TableInfo.Column("seriesName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("mergedParentId", TableInfo.Column("mergedParentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("customTitle", TableInfo.Column("customTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMangaBooks: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        // manga_books declares no foreign keys of its own, so this set stays empty. Other tables
        // point at manga_books instead.
        val _indicesMangaBooks: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesMangaBooks.add(TableInfo.Index("index_manga_books_isHidden", false,
            listOf("isHidden"), listOf("ASC")))
        _indicesMangaBooks.add(TableInfo.Index("index_manga_books_isHidden_lastReadAt", false,
            listOf("isHidden", "lastReadAt"), listOf("ASC", "ASC")))
        _indicesMangaBooks.add(TableInfo.Index("index_manga_books_isHidden_isFavorite", false,
            listOf("isHidden", "isFavorite"), listOf("ASC", "ASC")))
        _indicesMangaBooks.add(TableInfo.Index("index_manga_books_filePath", false, listOf("filePath"),
            listOf("ASC")))
        _indicesMangaBooks.add(TableInfo.Index("index_manga_books_lastReadAt", false, listOf("lastReadAt"),
            listOf("ASC")))
        _indicesMangaBooks.add(TableInfo.Index("index_manga_books_mergedParentId", false,
            listOf("mergedParentId"), listOf("ASC")))
        val _infoMangaBooks: TableInfo = TableInfo("manga_books", _columnsMangaBooks,
            _foreignKeysMangaBooks, _indicesMangaBooks)
        // The expected TableInfo is compared against the one TableInfo.read returns for the same table name
        // on this connection.
        val _existingMangaBooks: TableInfo = read(connection, "manga_books")
        // The comparison covers the whole TableInfo: column names, types, primary key positions,
        // defaults, nullability, foreign keys and indices. A difference in any one of them fails
        // validation. The method returns on the first table that differs, so the tables after it
        // are not checked in that pass. The message puts the expected and found descriptions one
        // after the other.
        if (!_infoMangaBooks.equals(_existingMangaBooks)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |manga_books(com.dorvatix.data.Book).
              | Expected:
              |""".trimMargin() + _infoMangaBooks + """

              | Found:
              |""".trimMargin() + _existingMangaBooks)
        }
        val _columnsImportedFolders: MutableMap<String, TableInfo.Column> =
            LinkedHashMap<String, TableInfo.Column>()
        _columnsImportedFolders.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImportedFolders.put("treeUri", TableInfo.Column("treeUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImportedFolders.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImportedFolders.put("lastScanAt", TableInfo.Column("lastScanAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysImportedFolders: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesImportedFolders: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoImportedFolders: TableInfo = TableInfo("imported_folders", _columnsImportedFolders,
            _foreignKeysImportedFolders, _indicesImportedFolders)
        val _existingImportedFolders: TableInfo = read(connection, "imported_folders")
        if (!_infoImportedFolders.equals(_existingImportedFolders)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |imported_folders(com.dorvatix.data.Folder).
              | Expected:
              |""".trimMargin() + _infoImportedFolders + """

              | Found:
              |""".trimMargin() + _existingImportedFolders)
        }
        val _columnsReadingHistory: MutableMap<String, TableInfo.Column> =
            LinkedHashMap<String, TableInfo.Column>()
        _columnsReadingHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingHistory.put("bookId", TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingHistory.put("pagesRead", TableInfo.Column("pagesRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingHistory.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingHistory.put("scrollX", TableInfo.Column("scrollX", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingHistory.put("scrollY", TableInfo.Column("scrollY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingHistory.put("zoomLevel", TableInfo.Column("zoomLevel", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReadingHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesReadingHistory: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesReadingHistory.add(TableInfo.Index("index_reading_history_bookId", false,
            listOf("bookId"), listOf("ASC")))
        _indicesReadingHistory.add(TableInfo.Index("index_reading_history_timestamp", false,
            listOf("timestamp"), listOf("ASC")))
        val _infoReadingHistory: TableInfo = TableInfo("reading_history", _columnsReadingHistory,
            _foreignKeysReadingHistory, _indicesReadingHistory)
        val _existingReadingHistory: TableInfo = read(connection, "reading_history")
        if (!_infoReadingHistory.equals(_existingReadingHistory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |reading_history(com.dorvatix.data.ReadingHistory).
              | Expected:
              |""".trimMargin() + _infoReadingHistory + """

              | Found:
              |""".trimMargin() + _existingReadingHistory)
        }
        val _columnsBookshelves: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        _columnsBookshelves.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookshelves.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookshelves.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookshelves.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookshelves.put("isHidden", TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookshelves: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesBookshelves: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoBookshelves: TableInfo = TableInfo("bookshelves", _columnsBookshelves,
            _foreignKeysBookshelves, _indicesBookshelves)
        val _existingBookshelves: TableInfo = read(connection, "bookshelves")
        if (!_infoBookshelves.equals(_existingBookshelves)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |bookshelves(com.dorvatix.data.Bookshelf).
              | Expected:
              |""".trimMargin() + _infoBookshelves + """

              | Found:
              |""".trimMargin() + _existingBookshelves)
        }
        val _columnsBookshelfItems: MutableMap<String, TableInfo.Column> =
            LinkedHashMap<String, TableInfo.Column>()
        _columnsBookshelfItems.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookshelfItems.put("bookshelfId", TableInfo.Column("bookshelfId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookshelfItems.put("bookId", TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookshelfItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. The first two must read "CASCADE" and "NO
        // ACTION", matching the DDL clause.
        _foreignKeysBookshelfItems.add(TableInfo.ForeignKey("bookshelves", "CASCADE", "NO ACTION",
            listOf("bookshelfId"), listOf("id")))
        val _indicesBookshelfItems: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesBookshelfItems.add(TableInfo.Index("index_bookshelf_items_bookshelfId", false,
            listOf("bookshelfId"), listOf("ASC")))
        _indicesBookshelfItems.add(TableInfo.Index("index_bookshelf_items_bookId", false,
            listOf("bookId"), listOf("ASC")))
        val _infoBookshelfItems: TableInfo = TableInfo("bookshelf_items", _columnsBookshelfItems,
            _foreignKeysBookshelfItems, _indicesBookshelfItems)
        val _existingBookshelfItems: TableInfo = read(connection, "bookshelf_items")
        if (!_infoBookshelfItems.equals(_existingBookshelfItems)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |bookshelf_items(com.dorvatix.data.BookshelfItem).
              | Expected:
              |""".trimMargin() + _infoBookshelfItems + """

              | Found:
              |""".trimMargin() + _existingBookshelfItems)
        }
        val _columnsTags: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        _columnsTags.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTags.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTags.put("color", TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTags.put("isHidden", TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTags.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTags: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesTags: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoTags: TableInfo = TableInfo("tags", _columnsTags, _foreignKeysTags, _indicesTags)
        val _existingTags: TableInfo = read(connection, "tags")
        if (!_infoTags.equals(_existingTags)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tags(com.dorvatix.data.Tag).
              | Expected:
              |""".trimMargin() + _infoTags + """

              | Found:
              |""".trimMargin() + _existingTags)
        }
        val _columnsTagLinks: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        _columnsTagLinks.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagLinks.put("tagId", TableInfo.Column("tagId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagLinks.put("bookId", TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTagLinks.put("source", TableInfo.Column("source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTagLinks: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysTagLinks.add(TableInfo.ForeignKey("tags", "CASCADE", "NO ACTION", listOf("tagId"),
            listOf("id")))
        _foreignKeysTagLinks.add(TableInfo.ForeignKey("manga_books", "CASCADE", "NO ACTION", listOf("bookId"),
            listOf("id")))
        val _indicesTagLinks: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesTagLinks.add(TableInfo.Index("index_tag_links_tagId", false, listOf("tagId"),
            listOf("ASC")))
        _indicesTagLinks.add(TableInfo.Index("index_tag_links_bookId", false, listOf("bookId"),
            listOf("ASC")))
        // true marks this index as unique, matching CREATE UNIQUE INDEX for tag_links.
        _indicesTagLinks.add(TableInfo.Index("index_tag_links_tagId_bookId", true, listOf("tagId",
            "bookId"), listOf("ASC", "ASC")))
        val _infoTagLinks: TableInfo = TableInfo("tag_links", _columnsTagLinks, _foreignKeysTagLinks,
            _indicesTagLinks)
        val _existingTagLinks: TableInfo = read(connection, "tag_links")
        if (!_infoTagLinks.equals(_existingTagLinks)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tag_links(com.dorvatix.data.TagLink).
              | Expected:
              |""".trimMargin() + _infoTagLinks + """

              | Found:
              |""".trimMargin() + _existingTagLinks)
        }
        val _columnsReadingProgress: MutableMap<String, TableInfo.Column> =
            LinkedHashMap<String, TableInfo.Column>()
        _columnsReadingProgress.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingProgress.put("bookId", TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingProgress.put("path", TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingProgress.put("lastPage", TableInfo.Column("lastPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingProgress.put("completed", TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingProgress.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingProgress.put("anim_dialog_choice", TableInfo.Column("anim_dialog_choice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The default is given as the SQL text "0", matching `DEFAULT 0` in the reading_progress
        // DDL. Inserts that leave out totalPages or halfRight store 0. If the DDL default changes,
        // this string must change with it, because the default is part of what is compared.
        _columnsReadingProgress.put("totalPages", TableInfo.Column("totalPages", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingProgress.put("halfRight", TableInfo.Column("halfRight", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReadingProgress: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysReadingProgress.add(TableInfo.ForeignKey("manga_books", "CASCADE", "NO ACTION",
            listOf("bookId"), listOf("id")))
        val _indicesReadingProgress: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesReadingProgress.add(TableInfo.Index("index_reading_progress_bookId", false,
            listOf("bookId"), listOf("ASC")))
        // Unique flag set, matching the UNIQUE index on (bookId, path).
        _indicesReadingProgress.add(TableInfo.Index("index_reading_progress_bookId_path", true,
            listOf("bookId", "path"), listOf("ASC", "ASC")))
        _indicesReadingProgress.add(TableInfo.Index("index_reading_progress_updatedAt", false,
            listOf("updatedAt"), listOf("ASC")))
        val _infoReadingProgress: TableInfo = TableInfo("reading_progress", _columnsReadingProgress,
            _foreignKeysReadingProgress, _indicesReadingProgress)
        val _existingReadingProgress: TableInfo = read(connection, "reading_progress")
        if (!_infoReadingProgress.equals(_existingReadingProgress)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |reading_progress(com.dorvatix.data.ReadingProgress).
              | Expected:
              |""".trimMargin() + _infoReadingProgress + """

              | Found:
              |""".trimMargin() + _existingReadingProgress)
        }
        val _columnsBookmarks: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        _columnsBookmarks.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmarks.put("bookId", TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmarks.put("chapterPath", TableInfo.Column("chapterPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmarks.put("page", TableInfo.Column("page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmarks.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmarks.put("note", TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookmarks: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysBookmarks.add(TableInfo.ForeignKey("manga_books", "CASCADE", "NO ACTION", listOf("bookId"),
            listOf("id")))
        val _indicesBookmarks: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesBookmarks.add(TableInfo.Index("index_bookmarks_bookId", false, listOf("bookId"),
            listOf("ASC")))
        // Three-column unique index. The column order bookId, chapterPath, page must match the
        // DDL.
        _indicesBookmarks.add(TableInfo.Index("index_bookmarks_bookId_chapterPath_page", true,
            listOf("bookId", "chapterPath", "page"), listOf("ASC", "ASC", "ASC")))
        val _infoBookmarks: TableInfo = TableInfo("bookmarks", _columnsBookmarks, _foreignKeysBookmarks,
            _indicesBookmarks)
        val _existingBookmarks: TableInfo = read(connection, "bookmarks")
        if (!_infoBookmarks.equals(_existingBookmarks)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |bookmarks(com.dorvatix.data.Bookmark).
              | Expected:
              |""".trimMargin() + _infoBookmarks + """

              | Found:
              |""".trimMargin() + _existingBookmarks)
        }
        val _columnsSmbSources: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        _columnsSmbSources.put("ID", TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSmbSources.put("DISPLAY_NAME", TableInfo.Column("DISPLAY_NAME", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSmbSources.put("HOST", TableInfo.Column("HOST", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSmbSources.put("PORT", TableInfo.Column("PORT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The expected default is the SQL literal '' with its quotes, exactly as written in
        // `DEFAULT ''`. Writing an empty string here instead of "''" would compare as a different
        // default. When an insert leaves out EASYTIER_HOST, the stored value is an empty string,
        // never NULL.
        _columnsSmbSources.put("EASYTIER_HOST", TableInfo.Column("EASYTIER_HOST", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsSmbSources.put("SHARE", TableInfo.Column("SHARE", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSmbSources.put("PATH_PREFIX", TableInfo.Column("PATH_PREFIX", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSmbSources.put("USERNAME", TableInfo.Column("USERNAME", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSmbSources.put("DOMAIN", TableInfo.Column("DOMAIN", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSmbSources.put("ADDED_AT", TableInfo.Column("ADDED_AT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSmbSources.put("LAST_OK_AT", TableInfo.Column("LAST_OK_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSmbSources.put("LAST_ERROR", TableInfo.Column("LAST_ERROR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSmbSources: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesSmbSources: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoSmbSources: TableInfo = TableInfo("SMB_SOURCES", _columnsSmbSources,
            _foreignKeysSmbSources, _indicesSmbSources)
        val _existingSmbSources: TableInfo = read(connection, "SMB_SOURCES")
        if (!_infoSmbSources.equals(_existingSmbSources)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |SMB_SOURCES(com.elroro.core.database.model.SmbSourceEntity).
              | Expected:
              |""".trimMargin() + _infoSmbSources + """

              | Found:
              |""".trimMargin() + _existingSmbSources)
        }
        val _columnsLibraryRoots: MutableMap<String, TableInfo.Column> =
            LinkedHashMap<String, TableInfo.Column>()
        _columnsLibraryRoots.put("ID", TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLibraryRoots.put("TREE_URI", TableInfo.Column("TREE_URI", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLibraryRoots.put("DISPLAY_NAME", TableInfo.Column("DISPLAY_NAME", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLibraryRoots.put("ADDED_AT", TableInfo.Column("ADDED_AT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLibraryRoots.put("ROLE", TableInfo.Column("ROLE", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY))
        _columnsLibraryRoots.put("ACCESS_MODE", TableInfo.Column("ACCESS_MODE", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLibraryRoots: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesLibraryRoots: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoLibraryRoots: TableInfo = TableInfo("LIBRARY_ROOTS", _columnsLibraryRoots,
            _foreignKeysLibraryRoots, _indicesLibraryRoots)
        val _existingLibraryRoots: TableInfo = read(connection, "LIBRARY_ROOTS")
        if (!_infoLibraryRoots.equals(_existingLibraryRoots)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |LIBRARY_ROOTS(com.elroro.core.database.model.LibraryRootEntity).
              | Expected:
              |""".trimMargin() + _infoLibraryRoots + """

              | Found:
              |""".trimMargin() + _existingLibraryRoots)
        }
        val _columnsLocalGalleries: MutableMap<String, TableInfo.Column> =
            LinkedHashMap<String, TableInfo.Column>()
        _columnsLocalGalleries.put("ID", TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalGalleries.put("ROOT_ID", TableInfo.Column("ROOT_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalGalleries.put("RELATIVE_PATH", TableInfo.Column("RELATIVE_PATH", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalGalleries.put("TITLE", TableInfo.Column("TITLE", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalGalleries.put("KIND", TableInfo.Column("KIND", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalGalleries.put("PAGE_COUNT", TableInfo.Column("PAGE_COUNT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalGalleries.put("COVER_PATH", TableInfo.Column("COVER_PATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalGalleries.put("CONTENT_PATH", TableInfo.Column("CONTENT_PATH", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalGalleries.put("MTIME", TableInfo.Column("MTIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLocalGalleries: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        // Cascade from LIBRARY_ROOTS: deleting a root deletes all of its galleries while foreign
        // keys are on.
        _foreignKeysLocalGalleries.add(TableInfo.ForeignKey("LIBRARY_ROOTS", "CASCADE", "NO ACTION",
            listOf("ROOT_ID"), listOf("ID")))
        val _indicesLocalGalleries: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        // Unique flag and column order match the ROOT_ID, RELATIVE_PATH index in the DDL.
        _indicesLocalGalleries.add(TableInfo.Index("index_LOCAL_GALLERIES_ROOT_ID_RELATIVE_PATH", true,
            listOf("ROOT_ID", "RELATIVE_PATH"), listOf("ASC", "ASC")))
        _indicesLocalGalleries.add(TableInfo.Index("index_LOCAL_GALLERIES_TITLE", false, listOf("TITLE"),
            listOf("ASC")))
        val _infoLocalGalleries: TableInfo = TableInfo("LOCAL_GALLERIES", _columnsLocalGalleries,
            _foreignKeysLocalGalleries, _indicesLocalGalleries)
        val _existingLocalGalleries: TableInfo = read(connection, "LOCAL_GALLERIES")
        if (!_infoLocalGalleries.equals(_existingLocalGalleries)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |LOCAL_GALLERIES(com.elroro.core.database.model.LocalGalleryEntity).
              | Expected:
              |""".trimMargin() + _infoLocalGalleries + """

              | Found:
              |""".trimMargin() + _existingLocalGalleries)
        }
        val _columnsWebDavSources: MutableMap<String, TableInfo.Column> =
            LinkedHashMap<String, TableInfo.Column>()
        _columnsWebDavSources.put("ID", TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWebDavSources.put("DISPLAY_NAME", TableInfo.Column("DISPLAY_NAME", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWebDavSources.put("BASE_URL", TableInfo.Column("BASE_URL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Same quoted '' default as the SMB table. Both source tables have to declare
        // EASYTIER_HOST the same way as their DDL.
        _columnsWebDavSources.put("EASYTIER_HOST", TableInfo.Column("EASYTIER_HOST", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsWebDavSources.put("PATH_PREFIX", TableInfo.Column("PATH_PREFIX", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWebDavSources.put("USERNAME", TableInfo.Column("USERNAME", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWebDavSources.put("ADDED_AT", TableInfo.Column("ADDED_AT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWebDavSources.put("LAST_OK_AT", TableInfo.Column("LAST_OK_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWebDavSources.put("LAST_ERROR", TableInfo.Column("LAST_ERROR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWebDavSources.put("NO_COVER_FETCH", TableInfo.Column("NO_COVER_FETCH", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWebDavSources: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesWebDavSources: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoWebDavSources: TableInfo = TableInfo("WEBDAV_SOURCES", _columnsWebDavSources,
            _foreignKeysWebDavSources, _indicesWebDavSources)
        val _existingWebDavSources: TableInfo = read(connection, "WEBDAV_SOURCES")
        if (!_infoWebDavSources.equals(_existingWebDavSources)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |WEBDAV_SOURCES(com.elroro.core.database.model.WebDavSourceEntity).
              | Expected:
              |""".trimMargin() + _infoWebDavSources + """

              | Found:
              |""".trimMargin() + _existingWebDavSources)
        }
        val _columnsDownloadTasks: MutableMap<String, TableInfo.Column> =
            LinkedHashMap<String, TableInfo.Column>()
        _columnsDownloadTasks.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTasks.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTasks.put("sourceKind", TableInfo.Column("sourceKind", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTasks.put("sourcePath", TableInfo.Column("sourcePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTasks.put("localPath", TableInfo.Column("localPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTasks.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTasks.put("progress", TableInfo.Column("progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTasks.put("error", TableInfo.Column("error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTasks.put("totalBytes", TableInfo.Column("totalBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTasks.put("downloadedBytes", TableInfo.Column("downloadedBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTasks.put("bookId", TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTasks.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDownloadTasks: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesDownloadTasks: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesDownloadTasks.add(TableInfo.Index("index_download_tasks_bookId", false, listOf("bookId"),
            listOf("ASC")))
        val _infoDownloadTasks: TableInfo = TableInfo("download_tasks", _columnsDownloadTasks,
            _foreignKeysDownloadTasks, _indicesDownloadTasks)
        val _existingDownloadTasks: TableInfo = read(connection, "download_tasks")
        if (!_infoDownloadTasks.equals(_existingDownloadTasks)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |download_tasks(com.dorvatix.data.DownloadTaskEntity).
              | Expected:
              |""".trimMargin() + _infoDownloadTasks + """

              | Found:
              |""".trimMargin() + _existingDownloadTasks)
        }
        val _columnsKomgaSeriesCache: MutableMap<String, TableInfo.Column> =
            LinkedHashMap<String, TableInfo.Column>()
        _columnsKomgaSeriesCache.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaSeriesCache.put("serverId", TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaSeriesCache.put("seriesId", TableInfo.Column("seriesId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaSeriesCache.put("libraryId", TableInfo.Column("libraryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaSeriesCache.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaSeriesCache.put("summary", TableInfo.Column("summary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaSeriesCache.put("authors", TableInfo.Column("authors", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaSeriesCache.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaSeriesCache.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaSeriesCache.put("genres", TableInfo.Column("genres", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaSeriesCache.put("readingDirection", TableInfo.Column("readingDirection", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaSeriesCache.put("coverUrl", TableInfo.Column("coverUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaSeriesCache.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysKomgaSeriesCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesKomgaSeriesCache: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        // Unique on (serverId, seriesId), as in the DDL.
        _indicesKomgaSeriesCache.add(TableInfo.Index("index_komga_series_cache_serverId_seriesId", true,
            listOf("serverId", "seriesId"), listOf("ASC", "ASC")))
        val _infoKomgaSeriesCache: TableInfo = TableInfo("komga_series_cache", _columnsKomgaSeriesCache,
            _foreignKeysKomgaSeriesCache, _indicesKomgaSeriesCache)
        val _existingKomgaSeriesCache: TableInfo = read(connection, "komga_series_cache")
        if (!_infoKomgaSeriesCache.equals(_existingKomgaSeriesCache)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |komga_series_cache(com.dorvatix.data.KomgaSeriesCacheEntity).
              | Expected:
              |""".trimMargin() + _infoKomgaSeriesCache + """

              | Found:
              |""".trimMargin() + _existingKomgaSeriesCache)
        }
        val _columnsKomgaBookMemo: MutableMap<String, TableInfo.Column> =
            LinkedHashMap<String, TableInfo.Column>()
        _columnsKomgaBookMemo.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaBookMemo.put("serverId", TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaBookMemo.put("bookId", TableInfo.Column("bookId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaBookMemo.put("seriesId", TableInfo.Column("seriesId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaBookMemo.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaBookMemo.put("number", TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaBookMemo.put("pageCount", TableInfo.Column("pageCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaBookMemo.put("summary", TableInfo.Column("summary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaBookMemo.put("mediaType", TableInfo.Column("mediaType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaBookMemo.put("mediaProfile", TableInfo.Column("mediaProfile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaBookMemo.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysKomgaBookMemo: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesKomgaBookMemo: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        // Unique on (serverId, bookId), as in the DDL.
        _indicesKomgaBookMemo.add(TableInfo.Index("index_komga_book_memo_serverId_bookId", true,
            listOf("serverId", "bookId"), listOf("ASC", "ASC")))
        val _infoKomgaBookMemo: TableInfo = TableInfo("komga_book_memo", _columnsKomgaBookMemo,
            _foreignKeysKomgaBookMemo, _indicesKomgaBookMemo)
        val _existingKomgaBookMemo: TableInfo = read(connection, "komga_book_memo")
        if (!_infoKomgaBookMemo.equals(_existingKomgaBookMemo)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |komga_book_memo(com.dorvatix.data.KomgaBookMemoEntity).
              | Expected:
              |""".trimMargin() + _infoKomgaBookMemo + """

              | Found:
              |""".trimMargin() + _existingKomgaBookMemo)
        }
        val _columnsKomgaProgressSyncQueue: MutableMap<String, TableInfo.Column> =
            LinkedHashMap<String, TableInfo.Column>()
        _columnsKomgaProgressSyncQueue.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaProgressSyncQueue.put("serverId", TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaProgressSyncQueue.put("bookId", TableInfo.Column("bookId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaProgressSyncQueue.put("page", TableInfo.Column("page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaProgressSyncQueue.put("completed", TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaProgressSyncQueue.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysKomgaProgressSyncQueue: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf<TableInfo.ForeignKey>()
        val _indicesKomgaProgressSyncQueue: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        // Not unique, matching the plain CREATE INDEX for the sync queue.
        _indicesKomgaProgressSyncQueue.add(TableInfo.Index("index_komga_progress_sync_queue_serverId_bookId",
            false, listOf("serverId", "bookId"), listOf("ASC", "ASC")))
        val _infoKomgaProgressSyncQueue: TableInfo = TableInfo("komga_progress_sync_queue",
            _columnsKomgaProgressSyncQueue, _foreignKeysKomgaProgressSyncQueue,
            _indicesKomgaProgressSyncQueue)
        val _existingKomgaProgressSyncQueue: TableInfo = read(connection, "komga_progress_sync_queue")
        if (!_infoKomgaProgressSyncQueue.equals(_existingKomgaProgressSyncQueue)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |komga_progress_sync_queue(com.dorvatix.data.KomgaProgressSyncQueueEntity).
              | Expected:
              |""".trimMargin() + _infoKomgaProgressSyncQueue + """

              | Found:
              |""".trimMargin() + _existingKomgaProgressSyncQueue)
        }
        val _columnsPageSoloFlags: MutableMap<String, TableInfo.Column> =
            LinkedHashMap<String, TableInfo.Column>()
        // Positions 1 and 2 make (chPath, pageIdx) a composite primary key in that order. This
        // matches `PRIMARY KEY(chPath, pageIdx)`. A second flag for the same chapter path and page
        // index conflicts instead of adding a row.
        _columnsPageSoloFlags.put("chPath", TableInfo.Column("chPath", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageSoloFlags.put("pageIdx", TableInfo.Column("pageIdx", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPageSoloFlags: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesPageSoloFlags: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoPageSoloFlags: TableInfo = TableInfo("page_solo_flags", _columnsPageSoloFlags,
            _foreignKeysPageSoloFlags, _indicesPageSoloFlags)
        val _existingPageSoloFlags: TableInfo = read(connection, "page_solo_flags")
        if (!_infoPageSoloFlags.equals(_existingPageSoloFlags)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |page_solo_flags(com.dorvatix.data.PageSoloFlag).
              | Expected:
              |""".trimMargin() + _infoPageSoloFlags + """

              | Found:
              |""".trimMargin() + _existingPageSoloFlags)
        }
        // Reached only when every table matched.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because the schema declares no FTS shadow tables and no views.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
    // The table names listed here are the ones whose changes get tracked. A table added to
    // createAllTables but left out of this list would not signal observers when its rows change.
    // This list and the one in clearAllTables contain the same eighteen tables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "manga_books",
        "imported_folders", "reading_history", "bookshelves", "bookshelf_items", "tags", "tag_links",
        "reading_progress", "bookmarks", "SMB_SOURCES", "LIBRARY_ROOTS", "LOCAL_GALLERIES",
        "WEBDAV_SOURCES", "download_tasks", "komga_series_cache", "komga_book_memo",
        "komga_progress_sync_queue", "page_solo_flags")
  }

  /**
   * true tells performClear the schema has foreign keys, which it does: five tables declare
   * cascading references. Every entity table is emptied, while room_master_table, which is not
   * listed, is kept.
   */
  public override fun clearAllTables(): Unit = super.performClear(true, "manga_books",
      "imported_folders", "reading_history", "bookshelves", "bookshelf_items", "tags", "tag_links",
      "reading_progress", "bookmarks", "SMB_SOURCES", "LIBRARY_ROOTS", "LOCAL_GALLERIES",
      "WEBDAV_SOURCES", "download_tasks", "komga_series_cache", "komga_book_memo",
      "komga_progress_sync_queue", "page_solo_flags")

  /**
   * Maps each DAO interface to the converter classes its implementation needs. A DAO added to this
   * database needs its own entry here.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> =
        mutableMapOf<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(LibraryRootDao::class, LibraryRootDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LocalGalleryDao::class, LocalGalleryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SmbSourceDao::class, SmbSourceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WebDavSourceDao::class, WebDavSourceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MangaDao::class, MangaDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // Always empty, consistent with createAutoMigrations returning no migrations.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns the same MangaDao_Impl on every call for this database instance.
   */
  public override fun mangaDao(): MangaDao = _mangaDao.value

  public override fun smbSourceDao(): SmbSourceDao = _smbSourceDao.value

  public override fun libraryRootDao(): LibraryRootDao = _libraryRootDao.value

  public override fun localGalleryDao(): LocalGalleryDao = _localGalleryDao.value

  public override fun webDavSourceDao(): WebDavSourceDao = _webDavSourceDao.value
}
