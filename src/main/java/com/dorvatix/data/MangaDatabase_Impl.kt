package com.dorvatix.data

import com.elroro.core.database.dao.LibraryRootDao
import com.elroro.core.database.dao.LibraryRootDao_Impl
import com.elroro.core.database.dao.LocalGalleryDao
import com.elroro.core.database.dao.LocalGalleryDao_Impl
import com.elroro.core.database.dao.SmbSourceDao
import com.elroro.core.database.dao.SmbSourceDao_Impl
import com.elroro.core.database.dao.WebDavSourceDao
import com.elroro.core.database.dao.WebDavSourceDao_Impl
import kotlin.reflect.KClass
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

// The Room and SQLite calls this class makes under other names, in the argument order it uses.
private object p62 {
  fun r(sql: String, connection: SQLiteConnection) = connection.execSQL(sql)
}

private object p22 {
  fun P(tableName: String, connection: SQLiteConnection): TableInfo = TableInfo.read(connection, tableName)
}

private typealias mu5 = TableInfo.Column

private fun mu5(
  name: String,
  type: String,
  primaryKeyPosition: Int,
  defaultValue: String?,
  notNull: Boolean,
  createdFrom: Int,
): TableInfo.Column = TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)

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
        p62.r("CREATE TABLE IF NOT EXISTS `manga_books` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `filePath` TEXT NOT NULL, `fileType` TEXT NOT NULL, `coverPath` TEXT, `customCoverPath` TEXT, `totalPages` INTEGER NOT NULL, `readPages` INTEGER NOT NULL, `lastReadAt` INTEGER, `addedAt` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `source` TEXT NOT NULL, `originalPath` TEXT, `sourceMtimeMs` INTEGER NOT NULL, `sourceSizeBytes` INTEGER NOT NULL, `seriesId` TEXT, `seriesName` TEXT, `mergedParentId` INTEGER, `customTitle` TEXT)", connection)
        // Three of the manga_books indices start with isHidden. The separate single-column
        // lastReadAt index further down serves queries that do not filter on isHidden.
        p62.r("CREATE INDEX IF NOT EXISTS `index_manga_books_isHidden` ON `manga_books` (`isHidden`)", connection)
        p62.r("CREATE INDEX IF NOT EXISTS `index_manga_books_isHidden_lastReadAt` ON `manga_books` (`isHidden`, `lastReadAt`)", connection)
        p62.r("CREATE INDEX IF NOT EXISTS `index_manga_books_isHidden_isFavorite` ON `manga_books` (`isHidden`, `isFavorite`)", connection)
        p62.r("CREATE INDEX IF NOT EXISTS `index_manga_books_filePath` ON `manga_books` (`filePath`)", connection)
        p62.r("CREATE INDEX IF NOT EXISTS `index_manga_books_lastReadAt` ON `manga_books` (`lastReadAt`)", connection)
        // mergedParentId is nullable and indexed but has no foreign key. Rows pointing at a parent
        // are not changed when that parent is deleted.
        p62.r("CREATE INDEX IF NOT EXISTS `index_manga_books_mergedParentId` ON `manga_books` (`mergedParentId`)", connection)
        p62.r("CREATE TABLE IF NOT EXISTS `imported_folders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `treeUri` TEXT NOT NULL, `displayName` TEXT NOT NULL, `lastScanAt` INTEGER NOT NULL)", connection)
        // reading_history.bookId is indexed but declares no foreign key. History rows are not
        // removed when a book is deleted.
        p62.r("CREATE TABLE IF NOT EXISTS `reading_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `pagesRead` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `scrollX` INTEGER NOT NULL, `scrollY` INTEGER NOT NULL, `zoomLevel` REAL NOT NULL)", connection)
        p62.r("CREATE INDEX IF NOT EXISTS `index_reading_history_bookId` ON `reading_history` (`bookId`)", connection)
        p62.r("CREATE INDEX IF NOT EXISTS `index_reading_history_timestamp` ON `reading_history` (`timestamp`)", connection)
        p62.r("CREATE TABLE IF NOT EXISTS `bookshelves` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL)", connection)
        // bookshelf_items cascades only from bookshelves. bookId has an index but no foreign key,
        // so deleting a manga_books row leaves its shelf entries in place with a bookId that no
        // longer matches any book.
        p62.r("CREATE TABLE IF NOT EXISTS `bookshelf_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookshelfId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, FOREIGN KEY(`bookshelfId`) REFERENCES `bookshelves`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", connection)
        p62.r("CREATE INDEX IF NOT EXISTS `index_bookshelf_items_bookshelfId` ON `bookshelf_items` (`bookshelfId`)", connection)
        p62.r("CREATE INDEX IF NOT EXISTS `index_bookshelf_items_bookId` ON `bookshelf_items` (`bookId`)", connection)
        p62.r("CREATE TABLE IF NOT EXISTS `tags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `color` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL)", connection)
        // tag_links cascades from both sides: deleting a tag or a book removes the matching links.
        // The unique (tagId, bookId) index created below makes a second link between the same tag
        // and book fail instead of duplicating it.
        p62.r("CREATE TABLE IF NOT EXISTS `tag_links` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tagId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `source` INTEGER NOT NULL, FOREIGN KEY(`tagId`) REFERENCES `tags`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`bookId`) REFERENCES `manga_books`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", connection)
        p62.r("CREATE INDEX IF NOT EXISTS `index_tag_links_tagId` ON `tag_links` (`tagId`)", connection)
        p62.r("CREATE INDEX IF NOT EXISTS `index_tag_links_bookId` ON `tag_links` (`bookId`)", connection)
        // Because of this unique index, inserting an existing (tagId, bookId) pair is a constraint
        // violation. Callers must replace, ignore or check first.
        p62.r("CREATE UNIQUE INDEX IF NOT EXISTS `index_tag_links_tagId_bookId` ON `tag_links` (`tagId`, `bookId`)", connection)
        // reading_progress keeps one row per (bookId, path), enforced by the unique index below,
        // and it cascades away with its book. Rows inserted without totalPages or halfRight get 0
        // for them.
        p62.r("CREATE TABLE IF NOT EXISTS `reading_progress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `path` TEXT NOT NULL, `lastPage` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `anim_dialog_choice` INTEGER NOT NULL, `totalPages` INTEGER NOT NULL DEFAULT 0, `halfRight` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`bookId`) REFERENCES `manga_books`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", connection)
        p62.r("CREATE INDEX IF NOT EXISTS `index_reading_progress_bookId` ON `reading_progress` (`bookId`)", connection)
        // Unique on (bookId, path). Saving progress for a path that already has a row for that
        // book must update or replace it, not insert a new one.
        p62.r("CREATE UNIQUE INDEX IF NOT EXISTS `index_reading_progress_bookId_path` ON `reading_progress` (`bookId`, `path`)", connection)
        p62.r("CREATE INDEX IF NOT EXISTS `index_reading_progress_updatedAt` ON `reading_progress` (`updatedAt`)", connection)
        // The note column is the only nullable one here. Each book can hold at most one bookmark
        // per (chapterPath, page), per the unique index below.
        p62.r("CREATE TABLE IF NOT EXISTS `bookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `chapterPath` TEXT NOT NULL, `page` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `note` TEXT, FOREIGN KEY(`bookId`) REFERENCES `manga_books`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", connection)
        p62.r("CREATE INDEX IF NOT EXISTS `index_bookmarks_bookId` ON `bookmarks` (`bookId`)", connection)
        // A duplicate bookmark at the same book, chapter path and page is rejected by this index.
        p62.r("CREATE UNIQUE INDEX IF NOT EXISTS `index_bookmarks_bookId_chapterPath_page` ON `bookmarks` (`bookId`, `chapterPath`, `page`)", connection)
        // LAST_OK_AT and LAST_ERROR are the only nullable columns. Every other field, including
        // DOMAIN and PATH_PREFIX, must be provided, even if only as an empty string.
        p62.r("CREATE TABLE IF NOT EXISTS `SMB_SOURCES` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DISPLAY_NAME` TEXT NOT NULL, `HOST` TEXT NOT NULL, `PORT` INTEGER NOT NULL, `EASYTIER_HOST` TEXT NOT NULL DEFAULT '', `SHARE` TEXT NOT NULL, `PATH_PREFIX` TEXT NOT NULL, `USERNAME` TEXT NOT NULL, `DOMAIN` TEXT NOT NULL, `ADDED_AT` INTEGER NOT NULL, `LAST_OK_AT` INTEGER, `LAST_ERROR` TEXT)", connection)
        // New roots default to ROLE 1 and ACCESS_MODE 0 when an insert leaves them out. The
        // expected TableInfo below repeats these as "1" and "0".
        p62.r("CREATE TABLE IF NOT EXISTS `LIBRARY_ROOTS` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TREE_URI` TEXT NOT NULL, `DISPLAY_NAME` TEXT NOT NULL, `ADDED_AT` INTEGER NOT NULL, `ROLE` INTEGER NOT NULL DEFAULT 1, `ACCESS_MODE` INTEGER NOT NULL DEFAULT 0)", connection)
        // ID is declared INTEGER NOT NULL with a separate PRIMARY KEY clause and no AUTOINCREMENT,
        // unlike the other ID columns. SQLite still treats it as the rowid, but without
        // AUTOINCREMENT the ID of a deleted row can be handed out again. Rows here are removed in
        // bulk when their LIBRARY_ROOTS row is deleted.
        p62.r("CREATE TABLE IF NOT EXISTS `LOCAL_GALLERIES` (`ID` INTEGER NOT NULL, `ROOT_ID` INTEGER NOT NULL, `RELATIVE_PATH` TEXT NOT NULL, `TITLE` TEXT NOT NULL, `KIND` INTEGER NOT NULL, `PAGE_COUNT` INTEGER NOT NULL, `COVER_PATH` TEXT, `CONTENT_PATH` TEXT NOT NULL, `MTIME` INTEGER NOT NULL, PRIMARY KEY(`ID`), FOREIGN KEY(`ROOT_ID`) REFERENCES `LIBRARY_ROOTS`(`ID`) ON UPDATE NO ACTION ON DELETE CASCADE )", connection)
        // Unique on (ROOT_ID, RELATIVE_PATH): one gallery row per relative path within each
        // library root. The same relative path under two different roots is allowed.
        p62.r("CREATE UNIQUE INDEX IF NOT EXISTS `index_LOCAL_GALLERIES_ROOT_ID_RELATIVE_PATH` ON `LOCAL_GALLERIES` (`ROOT_ID`, `RELATIVE_PATH`)", connection)
        p62.r("CREATE INDEX IF NOT EXISTS `index_LOCAL_GALLERIES_TITLE` ON `LOCAL_GALLERIES` (`TITLE`)", connection)
        // NO_COVER_FETCH defaults to 0, so an insert that leaves it out stores 0.
        p62.r("CREATE TABLE IF NOT EXISTS `WEBDAV_SOURCES` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DISPLAY_NAME` TEXT NOT NULL, `BASE_URL` TEXT NOT NULL, `EASYTIER_HOST` TEXT NOT NULL DEFAULT '', `PATH_PREFIX` TEXT NOT NULL, `USERNAME` TEXT NOT NULL, `ADDED_AT` INTEGER NOT NULL, `LAST_OK_AT` INTEGER, `LAST_ERROR` TEXT, `NO_COVER_FETCH` INTEGER NOT NULL DEFAULT 0)", connection)
        // download_tasks.bookId is NOT NULL with no foreign key to manga_books. A task can carry a
        // bookId for which no book row exists.
        p62.r("CREATE TABLE IF NOT EXISTS `download_tasks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `sourceKind` TEXT NOT NULL, `sourcePath` TEXT NOT NULL, `localPath` TEXT, `status` TEXT NOT NULL, `progress` REAL NOT NULL, `error` TEXT, `totalBytes` INTEGER NOT NULL, `downloadedBytes` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)", connection)
        p62.r("CREATE INDEX IF NOT EXISTS `index_download_tasks_bookId` ON `download_tasks` (`bookId`)", connection)
        p62.r("CREATE TABLE IF NOT EXISTS `komga_series_cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `seriesId` TEXT NOT NULL, `libraryId` TEXT NOT NULL, `title` TEXT NOT NULL, `summary` TEXT NOT NULL, `authors` TEXT NOT NULL, `status` TEXT NOT NULL, `tags` TEXT NOT NULL, `genres` TEXT NOT NULL, `readingDirection` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `cachedAt` INTEGER NOT NULL)", connection)
        // At most one cached series per (serverId, seriesId). The same seriesId under a different
        // serverId is a separate row.
        p62.r("CREATE UNIQUE INDEX IF NOT EXISTS `index_komga_series_cache_serverId_seriesId` ON `komga_series_cache` (`serverId`, `seriesId`)", connection)
        p62.r("CREATE TABLE IF NOT EXISTS `komga_book_memo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `bookId` TEXT NOT NULL, `seriesId` TEXT NOT NULL, `title` TEXT NOT NULL, `number` INTEGER NOT NULL, `pageCount` INTEGER NOT NULL, `summary` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `mediaProfile` TEXT NOT NULL, `cachedAt` INTEGER NOT NULL)", connection)
        // bookId here is TEXT and is keyed together with serverId. It is not the INTEGER id of
        // manga_books, and no foreign key links the two.
        p62.r("CREATE UNIQUE INDEX IF NOT EXISTS `index_komga_book_memo_serverId_bookId` ON `komga_book_memo` (`serverId`, `bookId`)", connection)
        // Both page and completed are required on every queued entry. Order of arrival can be read
        // from createdAt or from the autoincrement id.
        p62.r("CREATE TABLE IF NOT EXISTS `komga_progress_sync_queue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `bookId` TEXT NOT NULL, `page` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)", connection)
        // The index is not unique, so the queue can hold several entries for the same (serverId,
        // bookId). Lookups by that pair go through the index.
        p62.r("CREATE INDEX IF NOT EXISTS `index_komga_progress_sync_queue_serverId_bookId` ON `komga_progress_sync_queue` (`serverId`, `bookId`)", connection)
        // This table has no autoincrement id. Its identity is the (chPath, pageIdx) pair alone.
        p62.r("CREATE TABLE IF NOT EXISTS `page_solo_flags` (`chPath` TEXT NOT NULL, `pageIdx` INTEGER NOT NULL, PRIMARY KEY(`chPath`, `pageIdx`))", connection)
        // This bookkeeping table sits outside the entity tables. Neither dropAllTables, the
        // invalidation tracker nor clearAllTables lists it, so its identity row survives a clear.
        p62.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection)
        // This row is what ties the file on disk to this schema. The string written here must stay
        // identical to the first hash passed to the RoomOpenDelegate constructor. If the two
        // differ, an opened database will not be recognised as matching this schema. INSERT OR
        // REPLACE on the fixed id 42 keeps exactly one identity row, so running createAllTables
        // again overwrites the hash instead of adding a second row.
        p62.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '076297e5a12a9789293b55d1378ba053')", connection)
      }

      // Every entity table is dropped, but room_master_table is left alone. The IF EXISTS form
      // keeps this from failing on a table that was never created.
      public override fun dropAllTables(connection: SQLiteConnection) {
        // Parent tables such as manga_books, bookshelves, tags and LIBRARY_ROOTS appear before
        // their child tables in this list. Keep that in mind when reordering the drops while
        // foreign keys are enforced.
        p62.r("DROP TABLE IF EXISTS `manga_books`", connection)
        p62.r("DROP TABLE IF EXISTS `imported_folders`", connection)
        p62.r("DROP TABLE IF EXISTS `reading_history`", connection)
        p62.r("DROP TABLE IF EXISTS `bookshelves`", connection)
        p62.r("DROP TABLE IF EXISTS `bookshelf_items`", connection)
        p62.r("DROP TABLE IF EXISTS `tags`", connection)
        p62.r("DROP TABLE IF EXISTS `tag_links`", connection)
        p62.r("DROP TABLE IF EXISTS `reading_progress`", connection)
        p62.r("DROP TABLE IF EXISTS `bookmarks`", connection)
        p62.r("DROP TABLE IF EXISTS `SMB_SOURCES`", connection)
        p62.r("DROP TABLE IF EXISTS `LIBRARY_ROOTS`", connection)
        p62.r("DROP TABLE IF EXISTS `LOCAL_GALLERIES`", connection)
        p62.r("DROP TABLE IF EXISTS `WEBDAV_SOURCES`", connection)
        p62.r("DROP TABLE IF EXISTS `download_tasks`", connection)
        p62.r("DROP TABLE IF EXISTS `komga_series_cache`", connection)
        p62.r("DROP TABLE IF EXISTS `komga_book_memo`", connection)
        p62.r("DROP TABLE IF EXISTS `komga_progress_sync_queue`", connection)
        p62.r("DROP TABLE IF EXISTS `page_solo_flags`", connection)
      }

      // Nothing extra runs after the tables are first created. Setup that must happen on every
      // open goes in onOpen.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        p62.r("PRAGMA foreign_keys = ON", connection)
        internalInitInvalidationTracker(connection)
      }

      // This runs on the connection before any migration step is applied.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Nothing runs after migration. Foreign key enforcement is turned on in onOpen instead.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsMangaBooks: MutableMap<String, mu5> =
            LinkedHashMap<String, mu5>()
        // Each mu5 call lists the column name, its declared type, its position in the primary key
        // (0 when the column is not part of it), its default value as SQL text (null when it has
        // none) and whether it is NOT NULL. Every value has to agree with the CREATE TABLE text in
        // createAllTables, or validation fails on a database this very class created.
        _columnsMangaBooks.put("id", mu5("id", "INTEGER", 1, null, true, TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("title", mu5("title", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("filePath", mu5("filePath", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("fileType", mu5("fileType", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("coverPath", mu5("coverPath", "TEXT", 0, null, false,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("customCoverPath", mu5("customCoverPath", "TEXT", 0, null,
            false, TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("totalPages", mu5("totalPages", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("readPages", mu5("readPages", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("lastReadAt", mu5("lastReadAt", "INTEGER", 0, null, false,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("addedAt", mu5("addedAt", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("isFavorite", mu5("isFavorite", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("isHidden", mu5("isHidden", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("source", mu5("source", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("originalPath", mu5("originalPath", "TEXT", 0, null, false,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("sourceMtimeMs", mu5("sourceMtimeMs", "INTEGER", 0,
            null, true, TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("sourceSizeBytes", mu5("sourceSizeBytes", "INTEGER", 0,
            null, true, TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("seriesId", mu5("seriesId", "TEXT", 0, null, false,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("seriesName", mu5("seriesName", "TEXT", 0, null, false,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("mergedParentId", mu5("mergedParentId", "INTEGER", 0,
            null, false, TableInfo.CREATED_FROM_ENTITY))
        _columnsMangaBooks.put("customTitle", mu5("customTitle", "TEXT", 0, null, false,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMangaBooks: MutableSet<ForeignKey> = mutableSetOf<ForeignKey>()
        // manga_books declares no foreign keys of its own, so this set stays empty. Other tables
        // point at manga_books instead.
        val _indicesMangaBooks: MutableSet<Index> = mutableSetOf<Index>()
        _indicesMangaBooks.add(Index("index_manga_books_isHidden", false,
            listOf("isHidden"), listOf("ASC")))
        _indicesMangaBooks.add(Index("index_manga_books_isHidden_lastReadAt", false,
            listOf("isHidden", "lastReadAt"), listOf("ASC", "ASC")))
        _indicesMangaBooks.add(Index("index_manga_books_isHidden_isFavorite", false,
            listOf("isHidden", "isFavorite"), listOf("ASC", "ASC")))
        _indicesMangaBooks.add(Index("index_manga_books_filePath", false, listOf("filePath"),
            listOf("ASC")))
        _indicesMangaBooks.add(Index("index_manga_books_lastReadAt", false, listOf("lastReadAt"),
            listOf("ASC")))
        _indicesMangaBooks.add(Index("index_manga_books_mergedParentId", false,
            listOf("mergedParentId"), listOf("ASC")))
        val _infoMangaBooks: TableInfo = TableInfo("manga_books", _columnsMangaBooks,
            _foreignKeysMangaBooks, _indicesMangaBooks)
        // The expected TableInfo is compared against the one p22.P returns for the same table name
        // on this connection.
        val _existingMangaBooks: TableInfo = p22.P("manga_books", connection)
        // The comparison covers the whole TableInfo: column names, types, primary key positions,
        // defaults, nullability, foreign keys and indices. A difference in any one of them fails
        // validation. The method returns on the first table that differs, so the tables after it
        // are not checked in that pass. The message puts the expected and found descriptions one
        // after the other.
        if (!_infoMangaBooks.equals(_existingMangaBooks)) {
          return ValidationResult(false, """
              |manga_books(com.dorvatix.data.Book).
              | Expected:
              |""".trimMargin() + _infoMangaBooks + """

              | Found:
              |""".trimMargin() + _existingMangaBooks)
        }
        val _columnsImportedFolders: MutableMap<String, mu5> =
            LinkedHashMap<String, mu5>()
        _columnsImportedFolders.put("id", mu5("id", "INTEGER", 1, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsImportedFolders.put("treeUri", mu5("treeUri", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsImportedFolders.put("displayName", mu5("displayName", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsImportedFolders.put("lastScanAt", mu5("lastScanAt", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysImportedFolders: MutableSet<ForeignKey> = mutableSetOf<ForeignKey>()
        val _indicesImportedFolders: MutableSet<Index> = mutableSetOf<Index>()
        val _infoImportedFolders: TableInfo = TableInfo("imported_folders", _columnsImportedFolders,
            _foreignKeysImportedFolders, _indicesImportedFolders)
        val _existingImportedFolders: TableInfo = p22.P("imported_folders",
            connection)
        if (!_infoImportedFolders.equals(_existingImportedFolders)) {
          return ValidationResult(false, """
              |imported_folders(com.dorvatix.data.Folder).
              | Expected:
              |""".trimMargin() + _infoImportedFolders + """

              | Found:
              |""".trimMargin() + _existingImportedFolders)
        }
        val _columnsReadingHistory: MutableMap<String, mu5> =
            LinkedHashMap<String, mu5>()
        _columnsReadingHistory.put("id", mu5("id", "INTEGER", 1, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingHistory.put("bookId", mu5("bookId", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingHistory.put("pagesRead", mu5("pagesRead", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingHistory.put("timestamp", mu5("timestamp", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingHistory.put("scrollX", mu5("scrollX", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingHistory.put("scrollY", mu5("scrollY", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingHistory.put("zoomLevel", mu5("zoomLevel", "REAL", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReadingHistory: MutableSet<ForeignKey> = mutableSetOf<ForeignKey>()
        val _indicesReadingHistory: MutableSet<Index> = mutableSetOf<Index>()
        _indicesReadingHistory.add(Index("index_reading_history_bookId", false,
            listOf("bookId"), listOf("ASC")))
        _indicesReadingHistory.add(Index("index_reading_history_timestamp", false,
            listOf("timestamp"), listOf("ASC")))
        val _infoReadingHistory: TableInfo = TableInfo("reading_history", _columnsReadingHistory,
            _foreignKeysReadingHistory, _indicesReadingHistory)
        val _existingReadingHistory: TableInfo = p22.P("reading_history",
            connection)
        if (!_infoReadingHistory.equals(_existingReadingHistory)) {
          return ValidationResult(false, """
              |reading_history(com.dorvatix.data.ReadingHistory).
              | Expected:
              |""".trimMargin() + _infoReadingHistory + """

              | Found:
              |""".trimMargin() + _existingReadingHistory)
        }
        val _columnsBookshelves: MutableMap<String, mu5> = LinkedHashMap<String, mu5>()
        _columnsBookshelves.put("id", mu5("id", "INTEGER", 1, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookshelves.put("name", mu5("name", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookshelves.put("createdAt", mu5("createdAt", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookshelves.put("sortOrder", mu5("sortOrder", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookshelves.put("isHidden", mu5("isHidden", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookshelves: MutableSet<ForeignKey> = mutableSetOf<ForeignKey>()
        val _indicesBookshelves: MutableSet<Index> = mutableSetOf<Index>()
        val _infoBookshelves: TableInfo = TableInfo("bookshelves", _columnsBookshelves,
            _foreignKeysBookshelves, _indicesBookshelves)
        val _existingBookshelves: TableInfo = p22.P("bookshelves", connection)
        if (!_infoBookshelves.equals(_existingBookshelves)) {
          return ValidationResult(false, """
              |bookshelves(com.dorvatix.data.Bookshelf).
              | Expected:
              |""".trimMargin() + _infoBookshelves + """

              | Found:
              |""".trimMargin() + _existingBookshelves)
        }
        val _columnsBookshelfItems: MutableMap<String, mu5> =
            LinkedHashMap<String, mu5>()
        _columnsBookshelfItems.put("id", mu5("id", "INTEGER", 1, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookshelfItems.put("bookshelfId", mu5("bookshelfId", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookshelfItems.put("bookId", mu5("bookId", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookshelfItems: MutableSet<ForeignKey> = mutableSetOf<ForeignKey>()
        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. The first two must read "CASCADE" and "NO
        // ACTION", matching the DDL clause.
        _foreignKeysBookshelfItems.add(ForeignKey("bookshelves", "CASCADE", "NO ACTION",
            listOf("bookshelfId"), listOf("id")))
        val _indicesBookshelfItems: MutableSet<Index> = mutableSetOf<Index>()
        _indicesBookshelfItems.add(Index("index_bookshelf_items_bookshelfId", false,
            listOf("bookshelfId"), listOf("ASC")))
        _indicesBookshelfItems.add(Index("index_bookshelf_items_bookId", false,
            listOf("bookId"), listOf("ASC")))
        val _infoBookshelfItems: TableInfo = TableInfo("bookshelf_items", _columnsBookshelfItems,
            _foreignKeysBookshelfItems, _indicesBookshelfItems)
        val _existingBookshelfItems: TableInfo = p22.P("bookshelf_items",
            connection)
        if (!_infoBookshelfItems.equals(_existingBookshelfItems)) {
          return ValidationResult(false, """
              |bookshelf_items(com.dorvatix.data.BookshelfItem).
              | Expected:
              |""".trimMargin() + _infoBookshelfItems + """

              | Found:
              |""".trimMargin() + _existingBookshelfItems)
        }
        val _columnsTags: MutableMap<String, mu5> = LinkedHashMap<String, mu5>()
        _columnsTags.put("id", mu5("id", "INTEGER", 1, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTags.put("name", mu5("name", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTags.put("color", mu5("color", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTags.put("isHidden", mu5("isHidden", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTags.put("sortOrder", mu5("sortOrder", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTags: MutableSet<ForeignKey> = mutableSetOf<ForeignKey>()
        val _indicesTags: MutableSet<Index> = mutableSetOf<Index>()
        val _infoTags: TableInfo = TableInfo("tags", _columnsTags, _foreignKeysTags, _indicesTags)
        val _existingTags: TableInfo = p22.P("tags", connection)
        if (!_infoTags.equals(_existingTags)) {
          return ValidationResult(false, """
              |tags(com.dorvatix.data.Tag).
              | Expected:
              |""".trimMargin() + _infoTags + """

              | Found:
              |""".trimMargin() + _existingTags)
        }
        val _columnsTagLinks: MutableMap<String, mu5> = LinkedHashMap<String, mu5>()
        _columnsTagLinks.put("id", mu5("id", "INTEGER", 1, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTagLinks.put("tagId", mu5("tagId", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTagLinks.put("bookId", mu5("bookId", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTagLinks.put("source", mu5("source", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTagLinks: MutableSet<ForeignKey> = mutableSetOf<ForeignKey>()
        _foreignKeysTagLinks.add(ForeignKey("tags", "CASCADE", "NO ACTION", listOf("tagId"),
            listOf("id")))
        _foreignKeysTagLinks.add(ForeignKey("manga_books", "CASCADE", "NO ACTION", listOf("bookId"),
            listOf("id")))
        val _indicesTagLinks: MutableSet<Index> = mutableSetOf<Index>()
        _indicesTagLinks.add(Index("index_tag_links_tagId", false, listOf("tagId"),
            listOf("ASC")))
        _indicesTagLinks.add(Index("index_tag_links_bookId", false, listOf("bookId"),
            listOf("ASC")))
        // true marks this index as unique, matching CREATE UNIQUE INDEX for tag_links.
        _indicesTagLinks.add(Index("index_tag_links_tagId_bookId", true, listOf("tagId",
            "bookId"), listOf("ASC", "ASC")))
        val _infoTagLinks: TableInfo = TableInfo("tag_links", _columnsTagLinks, _foreignKeysTagLinks,
            _indicesTagLinks)
        val _existingTagLinks: TableInfo = p22.P("tag_links", connection)
        if (!_infoTagLinks.equals(_existingTagLinks)) {
          return ValidationResult(false, """
              |tag_links(com.dorvatix.data.TagLink).
              | Expected:
              |""".trimMargin() + _infoTagLinks + """

              | Found:
              |""".trimMargin() + _existingTagLinks)
        }
        val _columnsReadingProgress: MutableMap<String, mu5> =
            LinkedHashMap<String, mu5>()
        _columnsReadingProgress.put("id", mu5("id", "INTEGER", 1, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingProgress.put("bookId", mu5("bookId", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingProgress.put("path", mu5("path", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingProgress.put("lastPage", mu5("lastPage", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingProgress.put("completed", mu5("completed", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingProgress.put("updatedAt", mu5("updatedAt", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingProgress.put("anim_dialog_choice", mu5("anim_dialog_choice",
            "INTEGER", 0, null, true, TableInfo.CREATED_FROM_ENTITY))
        // The default is given as the SQL text "0", matching `DEFAULT 0` in the reading_progress
        // DDL. Inserts that leave out totalPages or halfRight store 0. If the DDL default changes,
        // this string must change with it, because the default is part of what is compared.
        _columnsReadingProgress.put("totalPages", mu5("totalPages", "INTEGER", 0, "0", true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingProgress.put("halfRight", mu5("halfRight", "INTEGER", 0, "0", true,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReadingProgress: MutableSet<ForeignKey> = mutableSetOf<ForeignKey>()
        _foreignKeysReadingProgress.add(ForeignKey("manga_books", "CASCADE", "NO ACTION",
            listOf("bookId"), listOf("id")))
        val _indicesReadingProgress: MutableSet<Index> = mutableSetOf<Index>()
        _indicesReadingProgress.add(Index("index_reading_progress_bookId", false,
            listOf("bookId"), listOf("ASC")))
        // Unique flag set, matching the UNIQUE index on (bookId, path).
        _indicesReadingProgress.add(Index("index_reading_progress_bookId_path", true,
            listOf("bookId", "path"), listOf("ASC", "ASC")))
        _indicesReadingProgress.add(Index("index_reading_progress_updatedAt", false,
            listOf("updatedAt"), listOf("ASC")))
        val _infoReadingProgress: TableInfo = TableInfo("reading_progress", _columnsReadingProgress,
            _foreignKeysReadingProgress, _indicesReadingProgress)
        val _existingReadingProgress: TableInfo = p22.P("reading_progress",
            connection)
        if (!_infoReadingProgress.equals(_existingReadingProgress)) {
          return ValidationResult(false, """
              |reading_progress(com.dorvatix.data.ReadingProgress).
              | Expected:
              |""".trimMargin() + _infoReadingProgress + """

              | Found:
              |""".trimMargin() + _existingReadingProgress)
        }
        val _columnsBookmarks: MutableMap<String, mu5> = LinkedHashMap<String, mu5>()
        _columnsBookmarks.put("id", mu5("id", "INTEGER", 1, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmarks.put("bookId", mu5("bookId", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmarks.put("chapterPath", mu5("chapterPath", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmarks.put("page", mu5("page", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmarks.put("createdAt", mu5("createdAt", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmarks.put("note", mu5("note", "TEXT", 0, null, false,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookmarks: MutableSet<ForeignKey> = mutableSetOf<ForeignKey>()
        _foreignKeysBookmarks.add(ForeignKey("manga_books", "CASCADE", "NO ACTION", listOf("bookId"),
            listOf("id")))
        val _indicesBookmarks: MutableSet<Index> = mutableSetOf<Index>()
        _indicesBookmarks.add(Index("index_bookmarks_bookId", false, listOf("bookId"),
            listOf("ASC")))
        // Three-column unique index. The column order bookId, chapterPath, page must match the
        // DDL.
        _indicesBookmarks.add(Index("index_bookmarks_bookId_chapterPath_page", true,
            listOf("bookId", "chapterPath", "page"), listOf("ASC", "ASC", "ASC")))
        val _infoBookmarks: TableInfo = TableInfo("bookmarks", _columnsBookmarks, _foreignKeysBookmarks,
            _indicesBookmarks)
        val _existingBookmarks: TableInfo = p22.P("bookmarks", connection)
        if (!_infoBookmarks.equals(_existingBookmarks)) {
          return ValidationResult(false, """
              |bookmarks(com.dorvatix.data.Bookmark).
              | Expected:
              |""".trimMargin() + _infoBookmarks + """

              | Found:
              |""".trimMargin() + _existingBookmarks)
        }
        val _columnsSmbSources: MutableMap<String, mu5> = LinkedHashMap<String, mu5>()
        _columnsSmbSources.put("ID", mu5("ID", "INTEGER", 1, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSmbSources.put("DISPLAY_NAME", mu5("DISPLAY_NAME", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSmbSources.put("HOST", mu5("HOST", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSmbSources.put("PORT", mu5("PORT", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        // The expected default is the SQL literal '' with its quotes, exactly as written in
        // `DEFAULT ''`. Writing an empty string here instead of "''" would compare as a different
        // default. When an insert leaves out EASYTIER_HOST, the stored value is an empty string,
        // never NULL.
        _columnsSmbSources.put("EASYTIER_HOST", mu5("EASYTIER_HOST", "TEXT", 0, "''", true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSmbSources.put("SHARE", mu5("SHARE", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSmbSources.put("PATH_PREFIX", mu5("PATH_PREFIX", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSmbSources.put("USERNAME", mu5("USERNAME", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSmbSources.put("DOMAIN", mu5("DOMAIN", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSmbSources.put("ADDED_AT", mu5("ADDED_AT", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSmbSources.put("LAST_OK_AT", mu5("LAST_OK_AT", "INTEGER", 0, null, false,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSmbSources.put("LAST_ERROR", mu5("LAST_ERROR", "TEXT", 0, null, false,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSmbSources: MutableSet<ForeignKey> = mutableSetOf<ForeignKey>()
        val _indicesSmbSources: MutableSet<Index> = mutableSetOf<Index>()
        val _infoSmbSources: TableInfo = TableInfo("SMB_SOURCES", _columnsSmbSources,
            _foreignKeysSmbSources, _indicesSmbSources)
        val _existingSmbSources: TableInfo = p22.P("SMB_SOURCES", connection)
        if (!_infoSmbSources.equals(_existingSmbSources)) {
          return ValidationResult(false, """
              |SMB_SOURCES(com.elroro.core.database.model.SmbSourceEntity).
              | Expected:
              |""".trimMargin() + _infoSmbSources + """

              | Found:
              |""".trimMargin() + _existingSmbSources)
        }
        val _columnsLibraryRoots: MutableMap<String, mu5> =
            LinkedHashMap<String, mu5>()
        _columnsLibraryRoots.put("ID", mu5("ID", "INTEGER", 1, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLibraryRoots.put("TREE_URI", mu5("TREE_URI", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLibraryRoots.put("DISPLAY_NAME", mu5("DISPLAY_NAME", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLibraryRoots.put("ADDED_AT", mu5("ADDED_AT", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLibraryRoots.put("ROLE", mu5("ROLE", "INTEGER", 0, "1", true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLibraryRoots.put("ACCESS_MODE", mu5("ACCESS_MODE", "INTEGER", 0, "0", true,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLibraryRoots: MutableSet<ForeignKey> = mutableSetOf<ForeignKey>()
        val _indicesLibraryRoots: MutableSet<Index> = mutableSetOf<Index>()
        val _infoLibraryRoots: TableInfo = TableInfo("LIBRARY_ROOTS", _columnsLibraryRoots,
            _foreignKeysLibraryRoots, _indicesLibraryRoots)
        val _existingLibraryRoots: TableInfo = p22.P("LIBRARY_ROOTS",
            connection)
        if (!_infoLibraryRoots.equals(_existingLibraryRoots)) {
          return ValidationResult(false, """
              |LIBRARY_ROOTS(com.elroro.core.database.model.LibraryRootEntity).
              | Expected:
              |""".trimMargin() + _infoLibraryRoots + """

              | Found:
              |""".trimMargin() + _existingLibraryRoots)
        }
        val _columnsLocalGalleries: MutableMap<String, mu5> =
            LinkedHashMap<String, mu5>()
        _columnsLocalGalleries.put("ID", mu5("ID", "INTEGER", 1, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalGalleries.put("ROOT_ID", mu5("ROOT_ID", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalGalleries.put("RELATIVE_PATH", mu5("RELATIVE_PATH", "TEXT", 0,
            null, true, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalGalleries.put("TITLE", mu5("TITLE", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalGalleries.put("KIND", mu5("KIND", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalGalleries.put("PAGE_COUNT", mu5("PAGE_COUNT", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalGalleries.put("COVER_PATH", mu5("COVER_PATH", "TEXT", 0, null, false,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalGalleries.put("CONTENT_PATH", mu5("CONTENT_PATH", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalGalleries.put("MTIME", mu5("MTIME", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLocalGalleries: MutableSet<ForeignKey> = mutableSetOf<ForeignKey>()
        // Cascade from LIBRARY_ROOTS: deleting a root deletes all of its galleries while foreign
        // keys are on.
        _foreignKeysLocalGalleries.add(ForeignKey("LIBRARY_ROOTS", "CASCADE", "NO ACTION",
            listOf("ROOT_ID"), listOf("ID")))
        val _indicesLocalGalleries: MutableSet<Index> = mutableSetOf<Index>()
        // Unique flag and column order match the ROOT_ID, RELATIVE_PATH index in the DDL.
        _indicesLocalGalleries.add(Index("index_LOCAL_GALLERIES_ROOT_ID_RELATIVE_PATH", true,
            listOf("ROOT_ID", "RELATIVE_PATH"), listOf("ASC", "ASC")))
        _indicesLocalGalleries.add(Index("index_LOCAL_GALLERIES_TITLE", false, listOf("TITLE"),
            listOf("ASC")))
        val _infoLocalGalleries: TableInfo = TableInfo("LOCAL_GALLERIES", _columnsLocalGalleries,
            _foreignKeysLocalGalleries, _indicesLocalGalleries)
        val _existingLocalGalleries: TableInfo = p22.P("LOCAL_GALLERIES",
            connection)
        if (!_infoLocalGalleries.equals(_existingLocalGalleries)) {
          return ValidationResult(false, """
              |LOCAL_GALLERIES(com.elroro.core.database.model.LocalGalleryEntity).
              | Expected:
              |""".trimMargin() + _infoLocalGalleries + """

              | Found:
              |""".trimMargin() + _existingLocalGalleries)
        }
        val _columnsWebDavSources: MutableMap<String, mu5> =
            LinkedHashMap<String, mu5>()
        _columnsWebDavSources.put("ID", mu5("ID", "INTEGER", 1, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWebDavSources.put("DISPLAY_NAME", mu5("DISPLAY_NAME", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWebDavSources.put("BASE_URL", mu5("BASE_URL", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        // Same quoted '' default as the SMB table. Both source tables have to declare
        // EASYTIER_HOST the same way as their DDL.
        _columnsWebDavSources.put("EASYTIER_HOST", mu5("EASYTIER_HOST", "TEXT", 0,
            "''", true, TableInfo.CREATED_FROM_ENTITY))
        _columnsWebDavSources.put("PATH_PREFIX", mu5("PATH_PREFIX", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWebDavSources.put("USERNAME", mu5("USERNAME", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWebDavSources.put("ADDED_AT", mu5("ADDED_AT", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWebDavSources.put("LAST_OK_AT", mu5("LAST_OK_AT", "INTEGER", 0, null, false,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWebDavSources.put("LAST_ERROR", mu5("LAST_ERROR", "TEXT", 0, null, false,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWebDavSources.put("NO_COVER_FETCH", mu5("NO_COVER_FETCH", "INTEGER", 0,
            "0", true, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWebDavSources: MutableSet<ForeignKey> = mutableSetOf<ForeignKey>()
        val _indicesWebDavSources: MutableSet<Index> = mutableSetOf<Index>()
        val _infoWebDavSources: TableInfo = TableInfo("WEBDAV_SOURCES", _columnsWebDavSources,
            _foreignKeysWebDavSources, _indicesWebDavSources)
        val _existingWebDavSources: TableInfo = p22.P("WEBDAV_SOURCES",
            connection)
        if (!_infoWebDavSources.equals(_existingWebDavSources)) {
          return ValidationResult(false, """
              |WEBDAV_SOURCES(com.elroro.core.database.model.WebDavSourceEntity).
              | Expected:
              |""".trimMargin() + _infoWebDavSources + """

              | Found:
              |""".trimMargin() + _existingWebDavSources)
        }
        val _columnsDownloadTasks: MutableMap<String, mu5> =
            LinkedHashMap<String, mu5>()
        _columnsDownloadTasks.put("id", mu5("id", "INTEGER", 1, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTasks.put("title", mu5("title", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTasks.put("sourceKind", mu5("sourceKind", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTasks.put("sourcePath", mu5("sourcePath", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTasks.put("localPath", mu5("localPath", "TEXT", 0, null, false,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTasks.put("status", mu5("status", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTasks.put("progress", mu5("progress", "REAL", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTasks.put("error", mu5("error", "TEXT", 0, null, false,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTasks.put("totalBytes", mu5("totalBytes", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTasks.put("downloadedBytes", mu5("downloadedBytes", "INTEGER", 0,
            null, true, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTasks.put("bookId", mu5("bookId", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTasks.put("createdAt", mu5("createdAt", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDownloadTasks: MutableSet<ForeignKey> = mutableSetOf<ForeignKey>()
        val _indicesDownloadTasks: MutableSet<Index> = mutableSetOf<Index>()
        _indicesDownloadTasks.add(Index("index_download_tasks_bookId", false, listOf("bookId"),
            listOf("ASC")))
        val _infoDownloadTasks: TableInfo = TableInfo("download_tasks", _columnsDownloadTasks,
            _foreignKeysDownloadTasks, _indicesDownloadTasks)
        val _existingDownloadTasks: TableInfo = p22.P("download_tasks", connection)
        if (!_infoDownloadTasks.equals(_existingDownloadTasks)) {
          return ValidationResult(false, """
              |download_tasks(com.dorvatix.data.DownloadTaskEntity).
              | Expected:
              |""".trimMargin() + _infoDownloadTasks + """

              | Found:
              |""".trimMargin() + _existingDownloadTasks)
        }
        val _columnsKomgaSeriesCache: MutableMap<String, mu5> =
            LinkedHashMap<String, mu5>()
        _columnsKomgaSeriesCache.put("id", mu5("id", "INTEGER", 1, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaSeriesCache.put("serverId", mu5("serverId", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaSeriesCache.put("seriesId", mu5("seriesId", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaSeriesCache.put("libraryId", mu5("libraryId", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaSeriesCache.put("title", mu5("title", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaSeriesCache.put("summary", mu5("summary", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaSeriesCache.put("authors", mu5("authors", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaSeriesCache.put("status", mu5("status", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaSeriesCache.put("tags", mu5("tags", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaSeriesCache.put("genres", mu5("genres", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaSeriesCache.put("readingDirection", mu5("readingDirection", "TEXT",
            0, null, true, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaSeriesCache.put("coverUrl", mu5("coverUrl", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaSeriesCache.put("cachedAt", mu5("cachedAt", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysKomgaSeriesCache: MutableSet<ForeignKey> = mutableSetOf<ForeignKey>()
        val _indicesKomgaSeriesCache: MutableSet<Index> = mutableSetOf<Index>()
        // Unique on (serverId, seriesId), as in the DDL.
        _indicesKomgaSeriesCache.add(Index("index_komga_series_cache_serverId_seriesId", true,
            listOf("serverId", "seriesId"), listOf("ASC", "ASC")))
        val _infoKomgaSeriesCache: TableInfo = TableInfo("komga_series_cache", _columnsKomgaSeriesCache,
            _foreignKeysKomgaSeriesCache, _indicesKomgaSeriesCache)
        val _existingKomgaSeriesCache: TableInfo = p22.P("komga_series_cache",
            connection)
        if (!_infoKomgaSeriesCache.equals(_existingKomgaSeriesCache)) {
          return ValidationResult(false, """
              |komga_series_cache(com.dorvatix.data.KomgaSeriesCacheEntity).
              | Expected:
              |""".trimMargin() + _infoKomgaSeriesCache + """

              | Found:
              |""".trimMargin() + _existingKomgaSeriesCache)
        }
        val _columnsKomgaBookMemo: MutableMap<String, mu5> =
            LinkedHashMap<String, mu5>()
        _columnsKomgaBookMemo.put("id", mu5("id", "INTEGER", 1, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaBookMemo.put("serverId", mu5("serverId", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaBookMemo.put("bookId", mu5("bookId", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaBookMemo.put("seriesId", mu5("seriesId", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaBookMemo.put("title", mu5("title", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaBookMemo.put("number", mu5("number", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaBookMemo.put("pageCount", mu5("pageCount", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaBookMemo.put("summary", mu5("summary", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaBookMemo.put("mediaType", mu5("mediaType", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaBookMemo.put("mediaProfile", mu5("mediaProfile", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaBookMemo.put("cachedAt", mu5("cachedAt", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysKomgaBookMemo: MutableSet<ForeignKey> = mutableSetOf<ForeignKey>()
        val _indicesKomgaBookMemo: MutableSet<Index> = mutableSetOf<Index>()
        // Unique on (serverId, bookId), as in the DDL.
        _indicesKomgaBookMemo.add(Index("index_komga_book_memo_serverId_bookId", true,
            listOf("serverId", "bookId"), listOf("ASC", "ASC")))
        val _infoKomgaBookMemo: TableInfo = TableInfo("komga_book_memo", _columnsKomgaBookMemo,
            _foreignKeysKomgaBookMemo, _indicesKomgaBookMemo)
        val _existingKomgaBookMemo: TableInfo = p22.P("komga_book_memo",
            connection)
        if (!_infoKomgaBookMemo.equals(_existingKomgaBookMemo)) {
          return ValidationResult(false, """
              |komga_book_memo(com.dorvatix.data.KomgaBookMemoEntity).
              | Expected:
              |""".trimMargin() + _infoKomgaBookMemo + """

              | Found:
              |""".trimMargin() + _existingKomgaBookMemo)
        }
        val _columnsKomgaProgressSyncQueue: MutableMap<String, mu5> =
            LinkedHashMap<String, mu5>()
        _columnsKomgaProgressSyncQueue.put("id", mu5("id", "INTEGER", 1, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaProgressSyncQueue.put("serverId", mu5("serverId", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaProgressSyncQueue.put("bookId", mu5("bookId", "TEXT", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaProgressSyncQueue.put("page", mu5("page", "INTEGER", 0, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaProgressSyncQueue.put("completed", mu5("completed", "INTEGER", 0,
            null, true, TableInfo.CREATED_FROM_ENTITY))
        _columnsKomgaProgressSyncQueue.put("createdAt", mu5("createdAt", "INTEGER", 0,
            null, true, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysKomgaProgressSyncQueue: MutableSet<ForeignKey> =
            mutableSetOf<ForeignKey>()
        val _indicesKomgaProgressSyncQueue: MutableSet<Index> = mutableSetOf<Index>()
        // Not unique, matching the plain CREATE INDEX for the sync queue.
        _indicesKomgaProgressSyncQueue.add(Index("index_komga_progress_sync_queue_serverId_bookId",
            false, listOf("serverId", "bookId"), listOf("ASC", "ASC")))
        val _infoKomgaProgressSyncQueue: TableInfo = TableInfo("komga_progress_sync_queue",
            _columnsKomgaProgressSyncQueue, _foreignKeysKomgaProgressSyncQueue,
            _indicesKomgaProgressSyncQueue)
        val _existingKomgaProgressSyncQueue: TableInfo = p22.P("komga_progress_sync_queue",
            connection)
        if (!_infoKomgaProgressSyncQueue.equals(_existingKomgaProgressSyncQueue)) {
          return ValidationResult(false, """
              |komga_progress_sync_queue(com.dorvatix.data.KomgaProgressSyncQueueEntity).
              | Expected:
              |""".trimMargin() + _infoKomgaProgressSyncQueue + """

              | Found:
              |""".trimMargin() + _existingKomgaProgressSyncQueue)
        }
        val _columnsPageSoloFlags: MutableMap<String, mu5> =
            LinkedHashMap<String, mu5>()
        // Positions 1 and 2 make (chPath, pageIdx) a composite primary key in that order. This
        // matches `PRIMARY KEY(chPath, pageIdx)`. A second flag for the same chapter path and page
        // index conflicts instead of adding a row.
        _columnsPageSoloFlags.put("chPath", mu5("chPath", "TEXT", 1, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPageSoloFlags.put("pageIdx", mu5("pageIdx", "INTEGER", 2, null, true,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPageSoloFlags: MutableSet<ForeignKey> = mutableSetOf<ForeignKey>()
        val _indicesPageSoloFlags: MutableSet<Index> = mutableSetOf<Index>()
        val _infoPageSoloFlags: TableInfo = TableInfo("page_solo_flags", _columnsPageSoloFlags,
            _foreignKeysPageSoloFlags, _indicesPageSoloFlags)
        val _existingPageSoloFlags: TableInfo = p22.P("page_solo_flags",
            connection)
        if (!_infoPageSoloFlags.equals(_existingPageSoloFlags)) {
          return ValidationResult(false, """
              |page_solo_flags(com.dorvatix.data.PageSoloFlag).
              | Expected:
              |""".trimMargin() + _infoPageSoloFlags + """

              | Found:
              |""".trimMargin() + _existingPageSoloFlags)
        }
        // Reached only when every table matched.
        return ValidationResult(true, null)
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
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()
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
