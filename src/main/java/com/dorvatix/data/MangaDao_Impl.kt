package com.dorvatix.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.elroro.core.database.model.LibraryRootEntity
import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.database.model.WebDavSourceEntity
import kotlin.reflect.KClass
// The decompiled pieces name the Room and SQLite classes under several invented names; each is
// the library class below.
import androidx.room.EntityInsertAdapter as InsertAdapter
import androidx.sqlite.SQLiteConnection as ContentFilter
import androidx.sqlite.SQLiteConnection as SnapshotStore
import androidx.sqlite.SQLiteStatement as SqlStatement
import kotlinx.coroutines.flow.Flow

// Library calls that the pieces make under other names or forms.
private fun SQLiteStatement.getColumnIndexOrThrow(name: String): Int = getColumnIndexOrThrow(this, name)

private object SqlInClause {
  fun closeWithPlaceholders(items: Collection<*>, builder: StringBuilder, tail: String): String {
    appendPlaceholders(builder, items.size)
    return builder.append(tail).toString()
  }
}

/**
 * Suppresses the warnings these names and casts would raise.
 */
@Suppress("unchecked_cast", "LocalVariableName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
public class MangaDao_Impl(
  __db: RoomDatabase,
) : MangaDao {
  private val __db: RoomDatabase

  /**
   * Writes books with INSERT OR REPLACE. On a key conflict the existing row is deleted and the new
   * row is written whole, so fields are never merged with the old row.
   */
  private val __insertAdapterOfBook: EntityInsertAdapter<Book>

  /**
   * The reading history, search history and tag adapters use INSERT OR ABORT, so a conflicting row
   * makes the insert fail with an error and nothing is overwritten.
   */
  private val __insertAdapterOfReadingHistory: EntityInsertAdapter<ReadingHistory>

  /**
   * Both Bookmark adapters bind the same six columns the same way. This one aborts on a conflict,
   * and __insertAdapterOfBookmark_1 replaces the conflicting row.
   */
  private val __insertAdapterOfBookmark: EntityInsertAdapter<Bookmark>

  /**
   * The bookmark adapter that replaces. A conflicting bookmark row is deleted and rewritten from
   * the entity.
   */
  private val __insertAdapterOfBookmark_1: EntityInsertAdapter<Bookmark>

  private val __insertAdapterOfTag: EntityInsertAdapter<Tag>

  /**
   * Updates one book row, matched by its id.
   */
  private val __updateAdapterOfBook: EntityDeleteOrUpdateAdapter<Book>

  /**
   * The delete adapters are held on the instance and reached from the companion helpers through
   * the _this parameter.
   */
  private val __deleteAdapterOfBook: EntityDeleteOrUpdateAdapter<Book>

  private val __deleteAdapterOfFolder: EntityDeleteOrUpdateAdapter<Folder>

  private val __deleteAdapterOfBookshelf: EntityDeleteOrUpdateAdapter<Bookshelf>

  private val __deleteAdapterOfBookshelfItem: EntityDeleteOrUpdateAdapter<BookshelfItem>

  private val __deleteAdapterOfTag: EntityDeleteOrUpdateAdapter<Tag>

  private val __deleteAdapterOfTagLink: EntityDeleteOrUpdateAdapter<TagLink>

    private val __insertAdapterOfPageSoloFlag: InsertAdapter<PageSoloFlag>

    private val __insertAdapterOfFolder: InsertAdapter<Folder>

    private val __insertAdapterOfBookshelf: InsertAdapter<Bookshelf>

    private val __insertAdapterOfBookshelfItem: InsertAdapter<BookshelfItem>

    private val __insertAdapterOfTagLink: InsertAdapter<TagLink>

    /**
     * A second adapter for the same entity. Each insert method picks one of the pair, and that
     * choice decides its conflict handling.
     */
    private val __insertAdapterOfTag_1: InsertAdapter<Tag>

    private val __insertAdapterOfTagLink_1: InsertAdapter<TagLink>

    private val __insertAdapterOfDownloadTaskEntity: InsertAdapter<DownloadTaskEntity>

    private val __insertAdapterOfReadingProgress: InsertAdapter<ReadingProgress>

    private val __insertAdapterOfPageSoloFlag_1: InsertAdapter<PageSoloFlag>

    private val __insertAdapterOfReadingProgress_1: InsertAdapter<ReadingProgress>

    private val __insertAdapterOfReadingHistory_1: InsertAdapter<ReadingHistory>

    private val __insertAdapterOfReadingHistory_2: InsertAdapter<ReadingHistory>

    private val __insertAdapterOfBookshelf_1: InsertAdapter<Bookshelf>

    private val __insertAdapterOfBookshelfItem_1: InsertAdapter<BookshelfItem>

    private val __insertAdapterOfSmbSourceEntity: InsertAdapter<SmbSourceEntity>

    private val __insertAdapterOfSmbSourceEntity_1: InsertAdapter<SmbSourceEntity>

    private val __insertAdapterOfWebDavSourceEntity: InsertAdapter<WebDavSourceEntity>

    private val __insertAdapterOfWebDavSourceEntity_1: InsertAdapter<WebDavSourceEntity>

    private val __insertAdapterOfLibraryRootEntity: InsertAdapter<LibraryRootEntity>

    private val __insertAdapterOfLibraryRootEntity_1: InsertAdapter<LibraryRootEntity>

    private val __insertAdapterOfFolder_1: InsertAdapter<Folder>

    private val __insertAdapterOfBookmark_2: EntityInsertAdapter<Bookmark>

    private val __insertAdapterOfTag_2: EntityInsertAdapter<Tag>

  private val __updateAdapterOfFolder: EntityDeleteOrUpdateAdapter<Folder>

  private val __updateAdapterOfBookshelf: EntityDeleteOrUpdateAdapter<Bookshelf>

  private val __updateAdapterOfDownloadTaskEntity: EntityDeleteOrUpdateAdapter<DownloadTaskEntity>

  init {
    // The constructor parameter shadows the property, so this. is needed to store it.
    this.__db = __db
    this.__insertAdapterOfPageSoloFlag = InsertAdapterOfPageSoloFlag()
    this.__insertAdapterOfFolder = InsertAdapterOfFolder()
    this.__insertAdapterOfBookshelf = InsertAdapterOfBookshelf()
    this.__insertAdapterOfBookshelfItem = InsertAdapterOfBookshelfItem()
    this.__insertAdapterOfTagLink = InsertAdapterOfTagLink()
    this.__insertAdapterOfTag_1 = InsertAdapterOfTag_1()
    this.__insertAdapterOfTag_2 = InsertAdapterOfTag_2()
    this.__insertAdapterOfBookmark_2 = InsertAdapterOfBookmark_2()
    this.__insertAdapterOfTagLink_1 = InsertAdapterOfTagLink_1()
    this.__insertAdapterOfDownloadTaskEntity = InsertAdapterOfDownloadTaskEntity()
    this.__insertAdapterOfReadingProgress = InsertAdapterOfReadingProgress()
    this.__insertAdapterOfPageSoloFlag_1 = InsertAdapterOfPageSoloFlag_1()
    this.__insertAdapterOfReadingProgress_1 = InsertAdapterOfReadingProgress_1()
    this.__insertAdapterOfReadingHistory_1 = InsertAdapterOfReadingHistory_1()
    this.__insertAdapterOfReadingHistory_2 = InsertAdapterOfReadingHistory_2()
    this.__insertAdapterOfBookshelf_1 = InsertAdapterOfBookshelf_1()
    this.__insertAdapterOfBookshelfItem_1 = InsertAdapterOfBookshelfItem_1()
    this.__insertAdapterOfSmbSourceEntity = InsertAdapterOfSmbSourceEntity()
    this.__insertAdapterOfSmbSourceEntity_1 = InsertAdapterOfSmbSourceEntity_1()
    this.__insertAdapterOfWebDavSourceEntity = InsertAdapterOfWebDavSourceEntity()
    this.__insertAdapterOfWebDavSourceEntity_1 = InsertAdapterOfWebDavSourceEntity_1()
    this.__insertAdapterOfLibraryRootEntity = InsertAdapterOfLibraryRootEntity()
    this.__insertAdapterOfLibraryRootEntity_1 = InsertAdapterOfLibraryRootEntity_1()
    this.__insertAdapterOfFolder_1 = InsertAdapterOfFolder_1()
    this.__deleteAdapterOfBook = DeleteAdapterOfBook()
    this.__deleteAdapterOfFolder = DeleteAdapterOfFolder()
    this.__deleteAdapterOfBookshelf = DeleteAdapterOfBookshelf()
    this.__deleteAdapterOfBookshelfItem = DeleteAdapterOfBookshelfItem()
    this.__deleteAdapterOfTag = DeleteAdapterOfTag()
    this.__deleteAdapterOfTagLink = DeleteAdapterOfTagLink()
    this.__updateAdapterOfFolder = UpdateAdapterOfFolder()
    this.__updateAdapterOfBookshelf = UpdateAdapterOfBookshelf()
    this.__updateAdapterOfDownloadTaskEntity = UpdateAdapterOfDownloadTaskEntity()
  }

  init {
    // Binds ids 0 and 1 to 20 in the order of the column list, so the two must be kept in step. An
    // id of 0 is sent through nullif(?, 0) as NULL and not as 0, which leaves the key for the
    // table to assign. Any other id is written as given.
    this.__insertAdapterOfBook = object : EntityInsertAdapter<Book>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `manga_books` (`id`,`title`,`filePath`,`fileType`,`coverPath`,`customCoverPath`,`totalPages`,`readPages`,`lastReadAt`,`addedAt`,`isFavorite`,`isHidden`,`source`,`originalPath`,`sourceMtimeMs`,`sourceSizeBytes`,`seriesId`,`seriesName`,`mergedParentId`,`customTitle`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Book) {
        // Parameter 1 goes through nullif(?, 0). A Book with id 0 is inserted without an explicit
        // key, but id 5 is stored as 5.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.filePath)
        statement.bindText(4, entity.fileType)
        val _tmpCoverPath: String? = entity.coverPath
        // Nullable columns get SQL NULL rather than an empty string, so a missing cover path stays
        // distinct from "".
        if (_tmpCoverPath == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCoverPath)
        }
        val _tmpCustomCoverPath: String? = entity.customCoverPath
        if (_tmpCustomCoverPath == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCustomCoverPath)
        }
        statement.bindLong(7, entity.totalPages.toLong())
        statement.bindLong(8, entity.readPages.toLong())
        val _tmpLastReadAt: Long? = entity.lastReadAt
        if (_tmpLastReadAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpLastReadAt)
        }
        statement.bindLong(10, entity.addedAt)
        // Booleans are stored as 1 or 0. The readers treat any non-zero value as true.
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(11, _tmp.toLong())
        val _tmp_1: Int = if (entity.isHidden) 1 else 0
        statement.bindLong(12, _tmp_1.toLong())
        statement.bindText(13, entity.source)
        val _tmpOriginalPath: String? = entity.originalPath
        if (_tmpOriginalPath == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpOriginalPath)
        }
        statement.bindLong(15, entity.sourceMtimeMs)
        statement.bindLong(16, entity.sourceSizeBytes)
        val _tmpSeriesId: String? = entity.seriesId
        if (_tmpSeriesId == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpSeriesId)
        }
        val _tmpSeriesName: String? = entity.seriesName
        if (_tmpSeriesName == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpSeriesName)
        }
        val _tmpMergedParentId: Long? = entity.mergedParentId
        if (_tmpMergedParentId == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpMergedParentId)
        }
        val _tmpCustomTitle: String? = entity.customTitle
        if (_tmpCustomTitle == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpCustomTitle)
        }
      }
    }
    // Same id rule as books: an id of 0 becomes NULL. Indices 1 to 7 follow the column list.
    this.__insertAdapterOfReadingHistory = object : EntityInsertAdapter<ReadingHistory>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `reading_history` (`id`,`bookId`,`pagesRead`,`timestamp`,`scrollX`,`scrollY`,`zoomLevel`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ReadingHistory) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.bookId)
        statement.bindLong(3, entity.pagesRead.toLong())
        statement.bindLong(4, entity.timestamp)
        statement.bindLong(5, entity.scrollX.toLong())
        statement.bindLong(6, entity.scrollY.toLong())
        // The Float zoom level is widened to Double for the REAL column. Readers narrow it back
        // with toFloat, so a stored Float comes back unchanged.
        statement.bindDouble(7, entity.zoomLevel.toDouble())
      }
    }
    this.__insertAdapterOfBookmark = object : EntityInsertAdapter<Bookmark>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `bookmarks` (`id`,`bookId`,`chapterPath`,`page`,`createdAt`,`note`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Bookmark) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.bookId)
        statement.bindText(3, entity.chapterPath)
        statement.bindLong(4, entity.page.toLong())
        statement.bindLong(5, entity.createdAt)
        // A null note is stored as NULL, and readers map it back to null.
        val _tmpNote: String? = entity.note
        if (_tmpNote == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpNote)
        }
      }
    }
    this.__insertAdapterOfBookmark_1 = object : EntityInsertAdapter<Bookmark>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `bookmarks` (`id`,`bookId`,`chapterPath`,`page`,`createdAt`,`note`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Bookmark) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.bookId)
        statement.bindText(3, entity.chapterPath)
        statement.bindLong(4, entity.page.toLong())
        statement.bindLong(5, entity.createdAt)
        val _tmpNote: String? = entity.note
        if (_tmpNote == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpNote)
        }
      }
    }
    // Tags: an id of 0 becomes NULL, and a conflicting row aborts the insert.
    this.__insertAdapterOfTag = object : EntityInsertAdapter<Tag>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `tags` (`id`,`name`,`color`,`isHidden`,`sortOrder`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Tag) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.color)
        statement.bindLong(4, if (entity.isHidden) 1L else 0L)
        statement.bindLong(5, entity.sortOrder.toLong())
      }
    }
    // The statement has 21 parameters. Parameters 1 to 20 set every column, and parameter 21 is
    // the id in the WHERE clause.
    this.__updateAdapterOfBook = object : EntityDeleteOrUpdateAdapter<Book>() {
      protected override fun createQuery(): String =
          "UPDATE `manga_books` SET `id` = ?,`title` = ?,`filePath` = ?,`fileType` = ?,`coverPath` = ?,`customCoverPath` = ?,`totalPages` = ?,`readPages` = ?,`lastReadAt` = ?,`addedAt` = ?,`isFavorite` = ?,`isHidden` = ?,`source` = ?,`originalPath` = ?,`sourceMtimeMs` = ?,`sourceSizeBytes` = ?,`seriesId` = ?,`seriesName` = ?,`mergedParentId` = ?,`customTitle` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Book) {
        // The SET id value and the WHERE id value both come from entity.id, so an update never
        // moves a row to a different key. If no row has that id, nothing changes.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.filePath)
        statement.bindText(4, entity.fileType)
        val _tmpCoverPath: String? = entity.coverPath
        if (_tmpCoverPath == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCoverPath)
        }
        val _tmpCustomCoverPath: String? = entity.customCoverPath
        if (_tmpCustomCoverPath == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCustomCoverPath)
        }
        statement.bindLong(7, entity.totalPages.toLong())
        statement.bindLong(8, entity.readPages.toLong())
        val _tmpLastReadAt: Long? = entity.lastReadAt
        if (_tmpLastReadAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpLastReadAt)
        }
        statement.bindLong(10, entity.addedAt)
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(11, _tmp.toLong())
        val _tmp_1: Int = if (entity.isHidden) 1 else 0
        statement.bindLong(12, _tmp_1.toLong())
        statement.bindText(13, entity.source)
        val _tmpOriginalPath: String? = entity.originalPath
        if (_tmpOriginalPath == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpOriginalPath)
        }
        statement.bindLong(15, entity.sourceMtimeMs)
        statement.bindLong(16, entity.sourceSizeBytes)
        val _tmpSeriesId: String? = entity.seriesId
        if (_tmpSeriesId == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpSeriesId)
        }
        val _tmpSeriesName: String? = entity.seriesName
        if (_tmpSeriesName == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpSeriesName)
        }
        val _tmpMergedParentId: Long? = entity.mergedParentId
        if (_tmpMergedParentId == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpMergedParentId)
        }
        val _tmpCustomTitle: String? = entity.customTitle
        if (_tmpCustomTitle == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpCustomTitle)
        }
        // This is the WHERE parameter. It must stay last, after the 20 SET values.
        statement.bindLong(21, entity.id)
      }
    }
  }

  // Each action class serves several statements; the number picks one.
  override suspend fun booksWithCustomCover(): List<Book> = performSuspending(__db, true, false) { queryBooksWithCustomCover(it) }

  /**
   * Writes pass (false, true) to performSuspending and reads pass (true, false); keep the pair
   * matched to the kind of statement when adding a method.
   */
  override suspend fun clearAllBookmarks() {
    performSuspending(__db, false, true) { executeClearAllBookmarks(it) }
  }

  override suspend fun clearAllBookshelfItems() {
    performSuspending(__db, false, true) { runClearAllBookshelfItems(it) }
  }

  override suspend fun clearAllBookshelves() {
    performSuspending(__db, false, true) { execute("DELETE FROM bookshelves", it) }
  }

  override suspend fun clearAllHistory() {
    performSuspending(__db, false, true) { executeClearAllHistory(it) }
  }

  override suspend fun clearAllImportedFolders() {
    performSuspending(__db, false, true) { runClearAllImportedFolders(it) }
  }

  override suspend fun clearAllLibraryRoots() {
    performSuspending(__db, false, true) { execute("DELETE FROM LIBRARY_ROOTS", it) }
  }

  override suspend fun clearAllProgress() {
    performSuspending(__db, false, true) { runClearAllProgress(it) }
  }

  override suspend fun clearAllSmbSources() {
    performSuspending(__db, false, true) { execute("DELETE FROM SMB_SOURCES", it) }
  }

  override suspend fun clearAllSoloFlags() {
    performSuspending(__db, false, true) { executeClearAllSoloFlags(it) }
  }

  override suspend fun clearAllTagLinks() {
    performSuspending(__db, false, true) { execute("DELETE FROM tag_links", it) }
  }

  override suspend fun clearAllTags() {
    performSuspending(__db, false, true) { runClearAllTags(it) }
  }

  override suspend fun clearAllWebDavSources() {
    performSuspending(__db, false, true) { clearAllWebDavSources2(it) }
  }

  override suspend fun clearCustomTitle(id: Long) {
    performSuspending(__db, false, true) { runClearCustomTitle(id, it) }
  }

  override suspend fun clearFinishedDownloadTasks() {
    performSuspending(__db, false, true) { clearFinishedDownloadTasks2(it) }
  }

  override suspend fun clearProgress(bookId: Long) {
    performSuspending(__db, false, true) { execute("DELETE FROM reading_progress WHERE bookId = ?", it, bookId) }
  }

  override suspend fun clearSoloFlags(chPath: String) {
    performSuspending(__db, false, true) { clearSoloFlags2(chPath, it) }
  }

  override suspend fun countAll(): Int = performSuspending(__db, true, false) { countAll2(it) }

  override suspend fun countBookmark(
    bookId: Long,
    chapterPath: String,
    page: Int,
  ): Int = performSuspending(__db, true, false) { runCountBookmark(chapterPath, page, bookId, it) }

  override suspend fun countBooksByFolder(
    aPrefix: String,
    dPrefix: String,
    zPrefix: String,
  ): Int = performSuspending(__db, true, false) { runCountBooksByFolder(aPrefix, dPrefix, zPrefix, it) }

  override suspend fun countBooksInTag(tagId: Long): Int = performSuspending(__db, true, false) { queryCount("SELECT COUNT(*) FROM tag_links WHERE tagId = ?", it, tagId) }

  override suspend fun countHidden(): Int = performSuspending(__db, true, false) { queryHiddenBookCount(it) }

  override suspend fun countKomgaHiddenBooks(serverId: String): Int = performSuspending(__db, true, false) { runCountKomgaHiddenBooks(serverId, it) }

  override suspend fun countOpdsHiddenBooks(serverId: String): Int = performSuspending(__db, true, false) { runCountOpdsHiddenBooks(serverId, it) }

  override suspend fun countReadBooks(): Int = performSuspending(__db, true, false) { countReadBooksCall(it) }

  override suspend fun countSmbHiddenBooks(serverId: Long): Int = performSuspending(__db, true, false) { runCountSmbHiddenBooks(serverId, it) }

  override suspend fun countTotalPages(): Int = performSuspending(__db, true, false) { runCountTotalPages(it) }

  override suspend fun countWebDavHiddenBooks(serverId: Long): Int = performSuspending(__db, true, false) {
    countWebDavHiddenBooks("SELECT COUNT(*) FROM manga_books WHERE ((source = 'webdav' AND filePath LIKE 'webdav:' || ? || ':%') OR (source = 'local' AND originalPath LIKE 'webdav:' || ? || ':%')) AND isHidden = 1", serverId, it)
  }

  /**
   * The whole dedup runs in one transaction, so migrating data off duplicate books and deleting
   * them commit together or not at all.
   */
  override suspend fun dedupMigrateAndDelete(groups: List<List<Book>>) = performInTransactionSuspending(__db) {
    super.dedupMigrateAndDelete(groups)
  }

  override suspend fun deleteAutoTagsForBook(bookId: Long) {
    performSuspending(__db, false, true) { runDeleteAutoTagsForBook(bookId, it) }
  }

  override suspend fun deleteBook(book: Book) {
    performSuspending(__db, false, true) { deleteBook(this, book, it) }
  }

  override suspend fun deleteBookByPath(path: String) {
    performSuspending(__db, false, true) { deleteBookByPath("DELETE FROM manga_books WHERE filePath = ?", path, it) }
  }

  override suspend fun deleteBookmark(
    bookId: Long,
    chapterPath: String,
    page: Int,
  ) {
    // A bookmark is keyed by book, chapter path and page together; countBookmark uses the same
    // three values.
    performSuspending(__db, false, true) { deleteBookmark2(chapterPath, page, bookId, it) }
  }

  override suspend fun deleteBooksByFolder(treeUriStr: String) {
    performSuspending(__db, false, true) { deleteBooksByFolder2(treeUriStr, it) }
  }

  override suspend fun deleteBooksByFolderParams(
    aPrefix: String,
    dPrefix: String,
    zPrefix: String,
  ) {
    performSuspending(__db, false, true) { runDeleteBooksByFolderPrefixes(aPrefix, dPrefix, zPrefix, it) }
  }

  /**
   * Flow methods name the tables their query reads, so that changes to those tables make the flow
   * emit again. The matching suspend ...List methods return one snapshot instead.
   */
  public override fun getAllBooks(): Flow<List<Book>> {
    return createFlow(__db, false, arrayOf("manga_books")) { runGetAllBooks(it) as List<Book> }
  }

  public override suspend fun getAllBooksList(): List<Book> {
    return performSuspending(__db, true, false) { runGetAllBooksList(it) as List<Book> }
  }

  public override fun getAllBooksByDateAdded(): Flow<List<Book>> {
    return createFlow(__db, false, arrayOf("manga_books")) { queryAllBooksByDateAdded(it) }
  }

  public override fun getAllBooksByName(): Flow<List<Book>> {
    return createFlow(__db, false, arrayOf("manga_books")) { queryAllBooksByName(it) }
  }

  public override fun getFavoriteBooks(): Flow<List<Book>> {
    return createFlow(__db, false, arrayOf("manga_books")) { queryFavoriteBooks(it) }
  }

  public override fun getFinishedBooks(): Flow<List<Book>> {
    return createFlow(__db, false, arrayOf("manga_books")) { queryFinishedBooks(it) }
  }

  public override fun getHiddenBooks(): Flow<List<Book>> {
    return createFlow(__db, false, arrayOf("manga_books")) { runGetHiddenBooks(it) as List<Book> }
  }

  public override suspend fun getKomgaBookPathsForServer(serverId: String): List<String> =
      performSuspending(__db, true, false) { getKomgaBookPathsForServer2(serverId, it) }

  public override suspend fun getBooksByFolderParams(
    aPrefix: String,
    dPrefix: String,
    zPrefix: String,
  ): List<Book> = performSuspending(__db, true, false,
      { runGetBooksByFolderParams(aPrefix, dPrefix, zPrefix, it) as List<Book> })

  public override suspend fun getKomgaBookByPath(filePath: String): Book? =
      performSuspending(__db, true, false) { findKomgaBookByPath(filePath, it) }

  public override suspend fun getKomgaSeriesVisibleBooks(serverId: String, seriesId: String):
      List<Book> = performSuspending(__db, true, false) {
        queryKomgaSeriesVisibleBooks("SELECT * FROM manga_books WHERE source = 'komga' AND filePath LIKE 'komga:' || ? || ':%' AND seriesId = ? AND isHidden = 0 ORDER BY title ASC", serverId, seriesId, it)
      }

  public override suspend fun getOpdsBookByPath(filePath: String): Book? =
      performSuspending(__db, true, false) {
        queryBooks("SELECT * FROM manga_books WHERE source = 'opds' AND filePath = ? LIMIT 1", it, filePath).firstOrNull()
      }

  public override suspend fun getOpdsBookPathsForServer(serverId: String): List<String> =
      performSuspending(__db, true, false) {
        queryKomgaBookPathsForServer("SELECT filePath FROM manga_books WHERE source = 'opds' AND filePath LIKE 'opds:' || ? || ':%'", serverId, it)
      }

  public override suspend fun getOpdsSeriesVisibleBooks(serverId: String, seriesId: String):
      List<Book> = performSuspending(__db, true, false) {
        queryBooks("SELECT * FROM manga_books WHERE source = 'opds' AND filePath LIKE 'opds:' || ? || ':%' AND seriesId = ? AND isHidden = 0 ORDER BY title ASC", it, serverId, seriesId)
      }

  public override suspend fun insertBooks(books: List<Book>): List<Long> =
      performSuspending(__db, false, true) { insertBooksReplace(this, books, it) }

  public override suspend fun deleteBooksByIds(ids: List<Long>) {
    // One placeholder is written per id, so the SQL text depends on the list size and is built on
    // each call. An empty list gives an IN list that matches no rows. A very long list can go past
    // SQLite's limit on bound parameters.
    val _sql: String = SqlInClause.closeWithPlaceholders(ids,
        StringBuilder("DELETE FROM manga_books WHERE id IN ("), ")")
    performSuspending(__db, false, true) { deleteBooksByIds(_sql, ids, it) }
  }

  public override suspend fun deleteEmptyMergeVirtualBooks(candidateIds: List<Long>): Int {
    // Deletes only those candidates that are 'merged' rows and that no other row names as
    // mergedParentId, and returns how many rows went. For example, with candidates [10, 11], where
    // book 12 has mergedParentId 10, only 11 can go, so the result is 1 if 11 is a 'merged' row
    // and 0 otherwise. The IS NOT NULL filter in the subquery is required: NOT IN against a set
    // that holds a NULL is never true, so a single NULL mergedParentId would stop every delete.
    val _sql: String = SqlInClause.closeWithPlaceholders(candidateIds,
        StringBuilder("DELETE FROM manga_books WHERE id IN ("),
        ") AND source = 'merged' AND id NOT IN (SELECT DISTINCT mergedParentId FROM manga_books WHERE mergedParentId IS NOT NULL)")
    return performSuspending(__db, false, true) { runDeleteEmptyMergeVirtualBooks(_sql, candidateIds, it) }
  }

  // Merge operations run the interface's default implementation inside one transaction.
  public override suspend fun deleteMergeGroup(virtualBookId: Long) {
    performInTransactionSuspending(__db) { super.deleteMergeGroup(virtualBookId) }
  }

  public override suspend fun dissolveMerge(virtualBookId: Long) {
    performInTransactionSuspending(__db) { super.dissolveMerge(virtualBookId) }
  }

  public override suspend fun deleteFolder(folder: Folder) {
    performSuspending(__db, false, true) { executeDeleteFolder(this, folder, it) }
  }

  public override suspend fun deleteKomgaBooks(serverId: String) {
    performSuspending(__db, false, true) { deleteKomgaBooks2(serverId, it) }
  }

  public override suspend fun deleteOpdsBooks(serverId: String) {
    performSuspending(__db, false, true) { runDeleteOpdsBooks(serverId, it) }
  }

  public override suspend fun deleteSmbBooks(serverId: Long) {
    performSuspending(__db, false, true) {
      deleteSmbBooks("DELETE FROM manga_books WHERE (source = 'smb' AND filePath LIKE 'smb:' || ? || ':%') OR (source = 'local' AND originalPath LIKE 'smb:' || ? || ':%')", serverId, it)
    }
  }

  public override suspend fun deleteWebDavBooks(serverId: Long) {
    performSuspending(__db, false, true) { deleteWebDavBooksCall(serverId, it) }
  }

  public override suspend fun getAllFoldersList(): List<Folder> =
      performSuspending(__db, true, false) { runGetAllFoldersList(it) as List<Folder> }

  public override suspend fun getFolderByUri(uri: String): Folder? =
      performSuspending(__db, true, false) { runGetFolderByUri(uri, it) }

  public override fun getAllFolders(): Flow<List<Folder>> {
    return createFlow(__db, false, arrayOf("imported_folders")) { getAllFoldersLambda("SELECT * FROM imported_folders ORDER BY displayName", it) }
  }

  public override suspend fun getAllFileTypes(): List<String> {
    return performSuspending(__db, true, false) { runGetAllFileTypes(it) as List<String> }
  }

  public override fun getAllBookshelves(): Flow<List<Bookshelf>> {
    return createFlow(__db, false, arrayOf("bookshelves")) { queryAllBookshelves2(it) }
  }

  public override suspend fun getAllBookshelvesList(): List<Bookshelf> {
    return performSuspending(__db, true, false) { runGetAllBookshelvesList(it) as List<Bookshelf> }
  }

  public override suspend fun getHiddenBookshelvesList(): List<Bookshelf> {
    return performSuspending(__db, true, false) {
      getHiddenBookshelvesList(it, "SELECT * FROM bookshelves WHERE isHidden = 1 ORDER BY sortOrder ASC, createdAt DESC")
    }
  }

  public override suspend fun deleteBookshelf(bookshelf: Bookshelf) {
    performSuspending(__db, false, true) { runDeleteBookshelf(this, bookshelf, it) }
  }

  public override suspend fun deleteBookshelvesBatch(ids: List<Long>) {
    // The interface's default body runs in one transaction, so all of its steps commit or roll
    // back together.
    performInTransactionSuspending(__db) { super.deleteBookshelvesBatch(ids) }
  }

  public override suspend fun deleteBookshelvesByIds(ids: List<Long>) {
    // Only the bookshelves rows are deleted here. Items in those shelves are removed separately by
    // deleteItemsInShelves.
    val _sql: String = SqlInClause.closeWithPlaceholders(ids,
        StringBuilder("DELETE FROM bookshelves WHERE id IN ("), ")")
    performSuspending(__db, false, true) { runDeleteBookshelvesByIds(_sql, ids, it) }
  }

  public override suspend fun deleteBookshelfItem(item: BookshelfItem) {
    performSuspending(__db, false, true) { deleteBookshelfItem(this, item, it) }
  }

  public override suspend fun deleteItemsInShelves(sourceIds: List<Long>) {
    // This matches on bookshelfId, not on the item id, so every item in each listed shelf is
    // removed.
    val _sql: String = SqlInClause.closeWithPlaceholders(sourceIds,
        StringBuilder("DELETE FROM bookshelf_items WHERE bookshelfId IN ("), ")")
    performSuspending(__db, false, true) { deleteItemsInShelves2(_sql, sourceIds, it) }
  }

  public override fun getBooksInShelf(bookshelfId: Long): Flow<List<BookshelfItem>> =
      createFlow(__db, false, arrayOf("bookshelf_items")) { queryBooksInShelf(bookshelfId, it) }

  public override suspend fun getBooksInShelfList(bookshelfId: Long): List<BookshelfItem> =
      performSuspending(__db, true, false) {
        getBooksInShelfList(it, "SELECT * FROM bookshelf_items WHERE bookshelfId = ?", bookshelfId)
      }

  public override suspend fun deleteShelfItemsForBookIds(bookIds: List<Long>) {
    // This matches on bookId, so each listed book is taken out of every shelf it is in.
    val _sql: String = SqlInClause.closeWithPlaceholders(bookIds,
        StringBuilder("DELETE FROM bookshelf_items WHERE bookId IN ("), ")")
    performSuspending(__db, false, true) { runDeleteShelfItemsForBookIds(_sql, bookIds, it) }
  }

  /**
   * Both tables are named because the result depends on manga_books rows and on shelf membership.
   * A change to either one must refresh the flow.
   */
  public override fun getBooksByShelf(bookshelfId: Long): Flow<List<Book>> =
      createFlow(__db, false, arrayOf("manga_books", "bookshelf_items"),
      { getBooksByShelf2(bookshelfId, it) })

  public override fun getAllTags(): Flow<List<Tag>> {
    return createFlow(__db, false, arrayOf("tags")) { queryAllTags(it) }
  }

  public override suspend fun getAllTagsList(): List<Tag> {
    return performSuspending(__db, true, false) { queryAllTags2(it) }
  }

  /**
   * Counts come from tag_links, so the flow also watches that table. Otherwise linking or
   * unlinking a tag would leave the counts stale.
   */
  public override fun getAllTagsWithCounts(): Flow<List<TagWithCount>> {
    return createFlow(__db, false, arrayOf("tag_links", "tags")) { queryTagsWithBookCounts(it) }
  }

  public override suspend fun findTagByName(name: String): Tag? =
      performSuspending(__db, true, false) { findTagByNameLambda0("SELECT * FROM tags WHERE name = ? LIMIT 1", name, it) }

  public override suspend fun ensureTag(name: String): Long =
      performInTransactionSuspending(__db) { super.ensureTag(name) }

  public override suspend fun deleteTag(tag: Tag) {
    performSuspending(__db, false, true) { executeDeleteTag(this, tag, it) }
  }

  public override suspend fun deleteTagsByIds(ids: List<Long>) {
    // Only tags rows are deleted here. Links to those tags are not touched by this statement.
    val _sql: String = SqlInClause.closeWithPlaceholders(ids,
        StringBuilder("DELETE FROM tags WHERE id IN ("), ")")
    performSuspending(__db, false, true) { deleteTagsByIds(_sql, ids, it) }
  }

  public override suspend fun deleteTagLink(link: TagLink) {
    performSuspending(__db, false, true) { deleteTagLink2(this, link, it) }
  }

  public override suspend fun deleteTagLinkByTagAndBook(tagId: Long, bookId: Long) {
    performSuspending(__db, false, true) { runDeleteTagLinkByTagAndBook(tagId, bookId, it) }
  }

  public override suspend fun deleteTagLinksForBookIds(bookIds: List<Long>) {
    // Removes every tag link of each listed book. The tags themselves stay in the tags table.
    val _sql: String = SqlInClause.closeWithPlaceholders(bookIds,
        StringBuilder("DELETE FROM tag_links WHERE bookId IN ("), ")")
    performSuspending(__db, false, true) { runDeleteTagLinksForBookIds(_sql, bookIds, it) }
  }

  public override fun getBooksByTag(tagId: Long): Flow<List<Book>> =
      createFlow(__db, false, arrayOf("manga_books", "tag_links"),
      { runGetBooksByTag(tagId, it) as List<Book> })

  // n is the number of distinct tags each returned book must carry.
  public override suspend fun getBooksByTagsAnd(tagIds: List<Long>, n: Int): List<Book> {
    // This SQL returns books that carry every requested tag. The join yields one row per matching
    // tag link, and the rows are grouped per book. A book passes when its count of distinct
    // matching tags equals n. Hidden books and books with a mergedParentId are excluded, the same
    // as in getBooksByTagsOr.
    val _stringBuilder: StringBuilder = StringBuilder("SELECT b.* FROM manga_books b\n        INNER JOIN tag_links tl ON b.id = tl.bookId\n        WHERE b.isHidden = 0 AND b.mergedParentId IS NULL AND tl.tagId IN (")
    // The size is kept because the n placeholder comes after all tag placeholders. With tagIds [3,
    // 7] and n = 2, the SQL ends "IN (?,?) ... = ?", binding 3 and 7 at positions 1 and 2, and 2
    // at position 3.
    val _inputSize: Int = tagIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    // n should be the number of distinct ids in tagIds. A larger n matches no book, and a smaller
    // n lets in books that have only some of the tags. An empty tagIds gives an IN list that
    // matches nothing, so the result is empty.
    val _sql: String = _stringBuilder.append(")").append("\n")
        .append("        GROUP BY b.id HAVING COUNT(DISTINCT tl.tagId) = ").append("?").toString()
    return performSuspending(__db, true, false) { queryBooksByTagsAnd(_sql, tagIds, _inputSize, n, it) }
  }

  public override suspend fun getBooksByTagsOr(tagIds: List<Long>): List<Book> {
    // DISTINCT is needed because a book with several of the given tags joins once per matching
    // link and would otherwise appear several times. Hidden books and books with a mergedParentId
    // are left out.
    val _sql: String = SqlInClause.closeWithPlaceholders(tagIds,
        StringBuilder("SELECT DISTINCT b.* FROM manga_books b\n        INNER JOIN tag_links tl ON b.id = tl.bookId\n        WHERE b.isHidden = 0 AND b.mergedParentId IS NULL AND tl.tagId IN ("),
        ")")
    return performSuspending(__db, true, false) { queryBooksByTagsOr(_sql, tagIds, it) }
  }

  public override suspend fun getAllBooksAnyHidden(): List<Book> =
      performSuspending(__db, true, false) { queryAllBooksAnyHidden(it) }

  public override suspend fun getAllVisibleBooksList(): List<Book> {
    return performSuspending(__db, true, false) { queryAllVisibleBooks(it) }
  }

  public override suspend fun exportAllImportedFolders(): List<Folder> =
      performSuspending(__db, true, false) { exportAllImportedFolders("SELECT * FROM imported_folders", it) }

  public override suspend fun exportAllTags(): List<Tag> {
    return performSuspending(__db, true, false) { queryAllTagsForExport(it) }
  }

  public override suspend fun exportAllTagLinks(): List<TagLink> {
    return performSuspending(__db, true, false) { exportAllTagLinksLambda0("SELECT * FROM tag_links", it) }
  }

  public override suspend fun exportAllBookmarks(): List<Bookmark> {
    return performSuspending(__db, true, false) { queryAllBookmarks(it) }
  }

  public override suspend fun exportAllHistory(): List<ReadingHistory> {
    return performSuspending(__db, true, false) { exportAllHistory2(it) }
  }

  public override suspend fun exportAllBookshelves(): List<Bookshelf> {
    return performSuspending(__db, true, false) { runExportAllBookshelves(it) as List<Bookshelf> }
  }

  public override suspend fun exportAllBookshelfItems(): List<BookshelfItem> {
    return performSuspending(__db, true, false) { exportAllBookshelfItems("SELECT * FROM bookshelf_items", it) }
  }

  public override suspend fun exportAllBooksShelfFlags(): List<BookShelfFlagsRow> {
    return performSuspending(__db, true, false) { runExportAllBooksShelfFlags(it) as List<BookShelfFlagsRow> }
  }

  public override suspend fun exportAllBooksAggregate(): List<BookAggregateRow> =
      performSuspending(__db, true, false) {
        exportAllBooksAggregate("SELECT id, readPages, lastReadAt, filePath, customCoverPath FROM manga_books", it)
      }

  public override suspend fun exportAllProgress(): List<ReadingProgress> {
    return performSuspending(__db, true, false) { exportAllProgressLambda0("SELECT * FROM reading_progress", it) }
  }

  public override suspend fun exportAllLibraryRoots(): List<LibraryRootEntity> {
    return performSuspending(__db, true, false) { queryAllLibraryRoots(it) }
  }

  public override suspend fun exportAllSmbSources(): List<SmbSourceEntity> =
      performSuspending(__db, true, false) { runExportAllSmbSources(it) as List<SmbSourceEntity> }

  public override suspend fun exportAllWebDavSources(): List<WebDavSourceEntity> {
    return performSuspending(__db, true, false) { runExportAllWebDavSources(it) as List<WebDavSourceEntity> }
  }

  public override suspend fun exportAllSoloFlags(): List<PageSoloFlag> {
    return performSuspending(__db, true, false) { exportAllSoloFlagsLambda0("SELECT * FROM page_solo_flags", it) }
  }

  public override suspend fun deleteSoloFlag(chPath: String, pageIdx: Int) {
    performSuspending(__db, false, true) { runDeleteSoloFlag(chPath, pageIdx, it) }
  }

  public override suspend fun getAnimDialogChoice(bookId: Long, path: String): Int? =
      performSuspending(__db, true, false) { queryAnimDialogChoice(path, bookId, it) }

  public override suspend fun getAllProgressForBook(bookId: Long): List<ReadingProgress> =
      performSuspending(__db, true, false) { runGetAllProgressForBook(bookId, it) as List<ReadingProgress> }

  public override suspend fun deleteProgress(bookId: Long, path: String) {
    performSuspending(__db, false, true) { runDeleteProgress(path, bookId, it) }
  }

  public override suspend fun deleteProgressForBookIds(bookIds: List<Long>) {
    // Removes every progress row for each listed book, across all of its paths. deleteProgress
    // removes a single book and path pair.
    val _sql: String = SqlInClause.closeWithPlaceholders(bookIds,
        StringBuilder("DELETE FROM reading_progress WHERE bookId IN ("), ")")
    performSuspending(__db, false, true) { executeDeleteProgressForBookIds(_sql, bookIds, it) }
  }

  public override fun getLastReading(): Flow<ReadingProgress?> {
    // Watches both tables because the result reads reading_progress and manga_books. A change to a
    // book row can change what this flow reports.
    return createFlow(__db, false, arrayOf("reading_progress", "manga_books"),
        { runGetLastReading(it) })
  }

  public override fun getBookHistory(bookId: Long): Flow<List<ReadingHistory>> =
      createFlow(__db, false, arrayOf("reading_history")) { runGetBookHistory(bookId, it) as List<ReadingHistory> }

  public override suspend fun getHistoryForBooks(bookIds: List<Long>): List<ReadingHistory> {
    // Returns the history of all listed books in one query. An empty list gives an empty result.
    val _sql: String = SqlInClause.closeWithPlaceholders(bookIds,
        StringBuilder("SELECT * FROM reading_history WHERE bookId IN ("), ")")
    return performSuspending(__db, true, false) { getHistoryForBooks(it, _sql, bookIds) }
  }

  public override suspend fun getHistoryPage(limit: Int, offset: Int): List<ReadingHistory> =
      performSuspending(__db, true, false) {
        queryHistory("SELECT * FROM reading_history ORDER BY timestamp DESC LIMIT ? OFFSET ?", it, limit, offset)
      }

  public override suspend fun deleteHistoryByIds(ids: List<Long>) {
    // This matches history row ids. deleteHistoryForBookIds matches book ids instead.
    val _sql: String = SqlInClause.closeWithPlaceholders(ids,
        StringBuilder("DELETE FROM reading_history WHERE id IN ("), ")")
    performSuspending(__db, false, true) { deleteHistoryByIds2(_sql, ids, it) }
  }

  public override suspend fun deleteHistoryForBookIds(bookIds: List<Long>) {
    val _sql: String = SqlInClause.closeWithPlaceholders(bookIds,
        StringBuilder("DELETE FROM reading_history WHERE bookId IN ("), ")")
    performSuspending(__db, false, true) { runDeleteHistoryForBookIds(_sql, bookIds, it) }
  }

  public override fun getAllDownloadTasks(): Flow<List<DownloadTaskEntity>> =
      createFlow(__db, false, arrayOf("download_tasks")) {
        getAllDownloadTasksLambda("SELECT * FROM download_tasks ORDER BY createdAt DESC", it)
      }

  public override suspend fun deleteDownloadTaskByBookId(bookId: Long) {
    performSuspending(__db, false, true) { deleteDownloadTaskByBookId2(bookId, it) }
  }

  public override suspend fun clearAllDownloadTasks() {
    performSuspending(__db, false, true) { execute("DELETE FROM download_tasks", it) }
  }

  public override suspend fun getAllDownloadTasksList(): List<DownloadTaskEntity> =
      performSuspending(__db, true, false) { getAllDownloadTasksList2(it) }

  public override suspend fun deleteDownloadTask(id: Long) {
    performSuspending(__db, false, true) { runDeleteDownloadTask(id, it) }
  }

  /**
   * Returns the book with this id, or null when there is no such row.
   */
  public override suspend fun getBookById(bookId: Long): Book? {
    val _sql: String = "SELECT * FROM manga_books WHERE id = ?"
    // The first flag marks the work as read-only and the second runs it in a transaction. The
    // statement is prepared and closed on the connection passed in.
    return performSuspending(__db, false, true) { _connection ->
      getBookByIdLambda(_sql, bookId, _connection)
    }
  }

  /**
   * Looks a book up by exact, case-sensitive text equality on filePath. If several rows share the
   * path, only the first row SQLite returns is used.
   */
  public override suspend fun getBookByPath(filePath: String): Book? {
    val _sql: String = "SELECT * FROM manga_books WHERE filePath = ?"
    return performSuspending(__db, false, true) { _connection ->
      getBookByPathLambda(_sql, filePath, _connection)
    }
  }

  /**
   * Matches a bookmark only when all three of book, chapter path and page are equal. Returns null
   * when none match.
   */
  public override suspend fun getBookmark(
    bookId: Long,
    chapterPath: String,
    page: Int,
  ): Bookmark? {
    val _sql: String = "SELECT * FROM bookmarks WHERE bookId = ? AND chapterPath = ? AND page = ?"
    return performSuspending(__db, false, true) { _connection ->
      getBookmarkLambda(_sql, bookId, chapterPath, page, _connection)
    }
  }

  /**
   * Sorted by chapterPath as text, then by page. Text comparison puts "ch10" before "ch2".
   */
  public override suspend fun getBookmarksForBook(bookId: Long): List<Bookmark> {
    val _sql: String = "SELECT * FROM bookmarks WHERE bookId = ? ORDER BY chapterPath ASC, page ASC"
    return performSuspending(__db, false, true) { _connection ->
      getBookmarksForBookLambda(_sql, bookId, _connection)
    }
  }

  /**
   * Returns the bookmarks of all listed books grouped by bookId. Passing an id twice still returns
   * each bookmark only once, because IN tests membership.
   */
  public override suspend fun getBookmarksForBooks(ids: List<Long>): List<Bookmark> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM bookmarks WHERE bookId IN (")
    val _inputSize: Int = ids.size
    // Appends one "?" per id, so the placeholder count always equals ids.size. A very long list
    // can exceed SQLite's host-parameter limit and fail when prepared.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY bookId ASC, chapterPath ASC, page ASC")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      getBookmarksForBooksLambda(_sql, ids, _connection)
    }
  }

    override suspend fun getLinksForTags(tagIds: List<Long>): List<TagLink> {
        // The SQL text depends on how many ids are passed, so it is rebuilt on every call rather
        // than held as a constant. There is one bound placeholder per element, so a very long list
        // can exceed SQLite's limit on bound parameters.
        val inListPlaceholders0 = SqlInClause.closeWithPlaceholders(tagIds, StringBuilder("SELECT * FROM tag_links WHERE tagId IN ("), ")")
        val db = __db
        // The byte tag is what separates this InListQuery from the other three in this file. Every
        // class-and-tag pair used here is distinct, so a new method should take a tag no other
        // call of the same class uses.
        return performSuspending(db, true, false) { getLinksForTags2(inListPlaceholders0, tagIds, it) as List<TagLink> }
    }

    override suspend fun getLocalSeriesVisibleBooks(seriesId: String): List<Book> {
        val db = __db
        return performSuspending(db, true, false) { getLocalSeriesVisibleBooksCall(seriesId, it) }
    }

    override suspend fun getMaxTagSort(): Int {
        val db = __db
        return performSuspending(db, true, false) { getMaxTagSort2(it) }
    }

    override suspend fun getMergeMembers(parentId: Long): List<Book> {
        val db = __db
        // LongArgQuery appears seven times in this file with different tags. Copying this line for
        // another lookup without changing the tag would reuse this method's tag.
        return performSuspending(db, true, false) { runGetMergeMembers(parentId, it) as List<Book> }
    }

    override suspend fun getProgress(bookId: Long, path: String): ReadingProgress? {
        val db = __db
        return performSuspending(db, true, false) { runGetProgress(path, bookId, it) }
    }

    override suspend fun getProgressForBooks(bookIds: List<Long>): List<ReadingProgress> {
        val inListPlaceholders0 = SqlInClause.closeWithPlaceholders(bookIds, StringBuilder("SELECT * FROM reading_progress WHERE bookId IN ("), ")")
        val db = __db
        return performSuspending(db, true, false) { queryProgressForBooks(inListPlaceholders0, bookIds, it) }
    }

    override suspend fun getProgressHistoryPage(limit: Int, offset: Int): List<ProgressHistoryRow> {
        val db = __db
        // With limit 20, the third page is offset 40: page index times limit.
        return performSuspending(db, true, false) { runGetProgressHistoryPage(limit, offset, it) as List<ProgressHistoryRow> }
    }

    /**
     * The array lists the tables this stream watches. A query that reads another table must list
     * it too, or changes to that table will not refresh the stream.
     */
    override fun getReadingBooks(): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { getReadingBooks2(it) }

    override suspend fun getShelfItemsForBooks(bookIds: List<Long>): List<BookshelfItem> {
        val inListPlaceholders0 = SqlInClause.closeWithPlaceholders(bookIds, StringBuilder("SELECT * FROM bookshelf_items WHERE bookId IN ("), ")")
        val db = __db
        return performSuspending(db, true, false) { queryShelfItemsForBooks(inListPlaceholders0, bookIds, it) }
    }

    override suspend fun getShelvesForBook(bookId: Long): List<BookshelfItem> {
        val db = __db
        return performSuspending(db, true, false) { runGetShelvesForBook(bookId, it) as List<BookshelfItem> }
    }

    override suspend fun getSmbBooks(serverId: Long): List<Book> {
        val db = __db
        return performSuspending(db, true, false) { runGetSmbBooks(serverId, it) as List<Book> }
    }

    override suspend fun getSoloPages(chPath: String): List<Int> {
        val db = __db
        return performSuspending(db, true, false) { runGetSoloPages(chPath, it) as List<Int> }
    }

    override suspend fun getTagLinksForBooks(bookIds: List<Long>): List<TagLink> {
        val inListPlaceholders0 = SqlInClause.closeWithPlaceholders(bookIds, StringBuilder("SELECT * FROM tag_links WHERE bookId IN ("), ")")
        val db = __db
        return performSuspending(db, true, false) { getTagLinksForBooksLambda(inListPlaceholders0, bookIds, it) }
    }

    /**
     * The query reads both tags and tag_links, so both tables are watched. Relinking a tag changes
     * only tag_links but still re-emits.
     */
    override fun getTagsForBook(bookId: Long): Flow<List<Tag>> = createFlow(__db, false, arrayOf("tags", "tag_links")) { runGetTagsForBook(bookId, it) as List<Tag> }

    override suspend fun getTagsForBookList(bookId: Long): List<Tag> {
        val db = __db
        return performSuspending(db, true, false) {
            getTagsForBookListLambda("SELECT t.* FROM tags t INNER JOIN tag_links tl ON t.id = tl.tagId WHERE tl.bookId = ?", bookId, it)
        }
    }

    override suspend fun getTagsForBookWithSource(bookId: Long): List<TagWithSource> {
        val db = __db
        return performSuspending(db, true, false) { getTagsForBookWithSource2(bookId, it) as List<TagWithSource> }
    }

    /**
     * MangaDaoDispatcher serves both streams and one write, hideAllProgress. The tag alone decides
     * which of these this call is.
     */
    override fun getTagsWithCounts(): Flow<List<TagWithCount>> = createFlow(__db, false, arrayOf("tag_links", "tags")) { queryTagsWithCounts(it) }

    override fun getTopTags(limit: Int): Flow<List<TagWithCount>> = createFlow(__db, false, arrayOf("tag_links", "tags")) { queryTopTags(limit, it) }

    override suspend fun getUniqueBookIdsFromShelves(sourceIds: List<Long>, targetId: Long): List<Long> {
        // This returns books that sit on any source shelf and are not already on the target shelf.
        // For example, sources 1 and 2 hold books {5,6} and {6,7} and target 3 holds {7}, so the
        // result is {5,6}. DISTINCT collapses book 6, which appears on both sources.
        val _stringBuilder = StringBuilder("SELECT DISTINCT bookId FROM bookshelf_items WHERE bookshelfId IN (")
        val _inputSize = sourceIds.size
        // The sourceIds placeholders come first and the single target placeholder comes last.
        // Binding has to follow that order, which is why the size is handed on with the list.
        appendPlaceholders(_stringBuilder, _inputSize)
        // If targetId is also among sourceIds, its own books are still excluded by this subquery.
        // Repeated shelf ids in the list do not change the result.
        _stringBuilder.append(") AND bookId NOT IN (SELECT bookId FROM bookshelf_items WHERE bookshelfId = ")
        _stringBuilder.append("?")
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val db = __db
        return performSuspending(db, true, false) { runGetUniqueBookIdsFromShelves(_sql, sourceIds, _inputSize, targetId, it) as List<Long> }
    }

    override fun getUnreadBooks(): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { runGetUnreadBooks(it) as List<Book> }

    override fun getVisibleBooks(): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) {
        getVisibleBooksLambda("SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL ORDER BY lastReadAt DESC", it)
    }

    override fun getVisibleBooksByDateAdded(): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { runGetVisibleBooksByDateAdded(it) as List<Book> }

    override fun getVisibleBooksByName(): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { getVisibleBooksByName2(it) }

    override fun getVisibleBooksByProgress(): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { getVisibleBooksByProgress2(it) }

    override fun getVisibleBookshelves(): Flow<List<Bookshelf>> = createFlow(__db, false, arrayOf("bookshelves")) { runGetVisibleBookshelves(it) as List<Bookshelf> }

    override suspend fun getVisibleBookshelvesList(): List<Bookshelf> {
        val db = __db
        return performSuspending(db, true, false) { getVisibleBookshelvesList2(it) }
    }

    override fun getVisibleFavoriteBooks(): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { queryVisibleFavoriteBooks(it) }

    override fun getVisibleFinishedBooks(): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { runGetVisibleFinishedBooks(it) as List<Book> }

    override fun getVisibleReadingBooks(): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) { runGetVisibleReadingBooks(it) as List<Book> }

    override fun getVisibleUnreadBooks(): Flow<List<Book>> = createFlow(__db, false, arrayOf("manga_books")) {
        visibleUnreadBooksQuery("SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL AND readPages = 0 AND lastReadAt IS NULL ORDER BY addedAt DESC", it)
    }

    override suspend fun getWebDavBooks(serverId: Long): List<Book> {
        val db = __db
        return performSuspending(db, true, false) { runGetWebDavBooks(serverId, it) as List<Book> }
    }

    override suspend fun hideAllProgress() {
        val db = __db
        // A write with no arguments, so nothing but the tag is passed. It still uses the (false,
        // true) pair that every write here uses.
        performSuspending(db, false, true) { runHideAllProgress(it) }
    }

    override suspend fun hideProgress(bookId: Long, path: String) {
        val db = __db
        performSuspending(db, false, true) { runHideProgress(path, bookId, it) }
    }

    override suspend fun insertBook(book: Book): Long {
        val db = __db
        // This action and the other single-row inserts that return a value receive this DAO as
        // well as the row. The void list inserts also receive this DAO.
        return performSuspending(db, false, true) { insertBook2(this, book, it) }
    }

    /**
     * This uses F with a block instead of G. Every multi-step operation here (stable-id inserts,
     * merges, progress pre-insert) takes this path, so a new operation spanning several statements
     * should do the same.
     */
    override suspend fun insertBookWithStableId(book: Book): Long = performInTransactionSuspending(__db) { super.insertBookWithStableId(book) }

    override suspend fun insertBookmark(b: Bookmark): Long {
        val db = __db
        return performSuspending(db, false, true) { runInsertBookmark(this, b, it) }
    }

    override suspend fun insertBookmarksIgnore(items: List<Bookmark>) {
        val db = __db
        // The Ignore and Replace variants of each list insert differ only in the tag passed to
        // MangaDaoDispatcher2. Swapping two tags silently swaps the behaviour of the two methods.
        performSuspending(db, false, true) { insertBookmarksIgnore2(this, items, it) }
    }

    override suspend fun insertBookmarksReplace(items: List<Bookmark>) {
        val db = __db
        performSuspending(db, false, true) { insertBookmarksReplaceCall(this, items, it) }
    }

    override suspend fun insertBooksBatch(books: List<Book>): List<Long> {
        val db = __db
        return performSuspending(db, false, true) { runInsertBooksBatch(this, books, it) as List<Long> }
    }

    override suspend fun insertBooksWithStableId(books: List<Book>): List<Long> = performInTransactionSuspending(__db) { super.insertBooksWithStableId(books) }

    override suspend fun insertBookshelf(bookshelf: Bookshelf): Long {
        val db = __db
        return performSuspending(db, false, true) { insertBookshelf2(this, bookshelf, it) }
    }

    override suspend fun insertBookshelfItem(item: BookshelfItem): Long {
        val db = __db
        return performSuspending(db, false, true) { insertBookshelfItem2(this, item, it) }
    }

    override suspend fun insertBookshelfItemsIgnore(items: List<BookshelfItem>) {
        val db = __db
        performSuspending(db, false, true) { insertBookshelfItemsIgnore(this, items, it) }
    }

    override suspend fun insertBookshelfItemsReplace(items: List<BookshelfItem>) {
        val db = __db
        performSuspending(db, false, true) { runInsertBookshelfItemsReplace(this, items, it) }
    }

    override suspend fun insertBookshelvesIgnore(items: List<Bookshelf>) {
        val db = __db
        performSuspending(db, false, true) { runInsertBookshelvesIgnore(this, items, it) }
    }

    override suspend fun insertBookshelvesReplace(items: List<Bookshelf>) {
        val db = __db
        performSuspending(db, false, true) { insertBookshelvesReplace(this, items, it) }
    }

    override suspend fun insertDownloadTask(t: DownloadTaskEntity): Long {
        val db = __db
        return performSuspending(db, false, true) { runInsertDownloadTask(this, t, it) }
    }

    override suspend fun insertFolder(folder: Folder): Long {
        val db = __db
        return performSuspending(db, false, true) { runInsertFolder(this, folder, it) }
    }

    override suspend fun insertHistory(history: ReadingHistory) {
        val db = __db
        performSuspending(db, false, true) { insertHistoryCall(this, history, it) }
    }

    override suspend fun insertHistoryIgnore(items: List<ReadingHistory>) {
        val db = __db
        performSuspending(db, false, true) { runInsertHistoryIgnore(this, items, it) }
    }

    override suspend fun insertHistoryReplace(items: List<ReadingHistory>) {
        val db = __db
        performSuspending(db, false, true) { executeInsertHistoryReplace(this, items, it) }
    }

    override suspend fun insertImportedFoldersIgnore(items: List<Folder>) {
        val db = __db
        performSuspending(db, false, true) { insertImportedFoldersIgnore2(this, items, it) }
    }

    override suspend fun insertImportedFoldersReplace(items: List<Folder>) {
        val db = __db
        performSuspending(db, false, true) { runInsertImportedFoldersReplace(this, items, it) }
    }

    override suspend fun insertLibraryRootsIgnore(items: List<LibraryRootEntity>) {
        val db = __db
        performSuspending(db, false, true) { executeInsertLibraryRootsIgnore(this, items, it) }
    }

    override suspend fun insertLibraryRootsReplace(items: List<LibraryRootEntity>) {
        val db = __db
        performSuspending(db, false, true) { insertLibraryRootsReplace2(this, items, it) }
    }

    override suspend fun insertOrIgnoreProgress(bookId: Long, path: String, lastPage: Int, completed: Boolean, updatedAt: Long, totalPages: Int) {
        val db = __db
        // This is the only write built from plain columns rather than an entity, so every field is
        // passed separately and in this order.
        performSuspending(db, false, true) { runInsertOrIgnoreProgress(lastPage, totalPages, bookId, updatedAt, it, path, completed) }
    }

    override suspend fun insertProgressFull(row: ReadingProgress) {
        val db = __db
        performSuspending(db, false, true) { insertProgressFull(this, row, it) }
    }

    override suspend fun insertProgressIgnore(items: List<ReadingProgress>) {
        val db = __db
        performSuspending(db, false, true) { insertProgressIgnoreCall(this, items, it) }
    }

    override suspend fun insertProgressReplace(items: List<ReadingProgress>) {
        val db = __db
        performSuspending(db, false, true) { runInsertProgressReplace(this, items, it) }
    }

    override suspend fun insertSmbSourcesIgnore(items: List<SmbSourceEntity>) {
        val db = __db
        performSuspending(db, false, true) { runInsertSmbSourcesIgnore(this, items, it) }
    }

    override suspend fun insertSmbSourcesReplace(items: List<SmbSourceEntity>) {
        val db = __db
        performSuspending(db, false, true) { insertSmbSourcesReplace(this, items, it) }
    }

    override suspend fun insertSoloFlag(flag: PageSoloFlag) {
        val db = __db
        performSuspending(db, false, true) { runInsertSoloFlag(this, flag, it) }
    }

    override suspend fun insertSoloFlagsIgnore(items: List<PageSoloFlag>) {
        val db = __db
        performSuspending(db, false, true) { runInsertSoloFlagsIgnore(this, items, it) }
    }

    override suspend fun insertSoloFlagsReplace(items: List<PageSoloFlag>) {
        val db = __db
        performSuspending(db, false, true) { runInsertSoloFlagsReplace(this, items, it) }
    }

    override suspend fun insertTag(tag: Tag): Long {
        val db = __db
        return performSuspending(db, false, true) { insertTag2(this, tag, it) }
    }

    override suspend fun insertTagIfAbsent(tag: Tag): Long {
        val db = __db
        // insertTag and insertTagIfAbsent differ only by tag 0 versus 2, and linkTag and
        // insertTagLink by 1 versus 2 on TagLinkAction.
        return performSuspending(db, false, true) { runInsertTagIfAbsent(this, tag, it) }
    }

    override suspend fun insertTagLink(link: TagLink): Long {
        val db = __db
        return performSuspending(db, false, true) { runInsertTagLink(this, link, it) }
    }

    override suspend fun insertTagLinksIgnore(items: List<TagLink>) {
        val db = __db
        performSuspending(db, false, true) { runInsertTagLinksIgnore(this, items, it) }
    }

    override suspend fun insertTagLinksReplace(items: List<TagLink>) {
        val db = __db
        performSuspending(db, false, true) { insertTagLinksReplace(this, items, it) }
    }

    override suspend fun insertTagsIgnore(items: List<Tag>) {
        val db = __db
        performSuspending(db, false, true) { insertTagsIgnore(this, items, it) }
    }

    override suspend fun insertTagsReplace(items: List<Tag>) {
        val db = __db
        performSuspending(db, false, true) { executeInsertTagsReplace(this, items, it) }
    }

    override suspend fun insertWebDavSourcesIgnore(items: List<WebDavSourceEntity>) {
        val db = __db
        performSuspending(db, false, true) { insertWebDavSourcesIgnoreCall(this, items, it) }
    }

    override suspend fun insertWebDavSourcesReplace(items: List<WebDavSourceEntity>) {
        val db = __db
        performSuspending(db, false, true) { runInsertWebDavSourcesReplace(this, items, it) }
    }

    override suspend fun linkTag(link: TagLink): Long {
        val db = __db
        return performSuspending(db, false, true) { linkTagCall(this, link, it) }
    }

    override suspend fun markTagManual(tagId: Long) {
        val db = __db
        performSuspending(db, false, true) { runMarkTagManual(tagId, it) }
    }

    override suspend fun mergeBooks(memberIds: List<Long>, newName: String): Long = performInTransactionSuspending(__db) { super.mergeBooks(memberIds, newName) }

    override suspend fun mergeBookshelves(targetId: Long, sourceIds: List<Long>) {
        performInTransactionSuspending(__db) { super.mergeBookshelves(targetId, sourceIds) }
    }

    override suspend fun mergeTags(targetId: Long, sourceIds: List<Long>) {
        performInTransactionSuspending(__db) { super.mergeTags(targetId, sourceIds) }
    }

    override fun observeTotalBooks(): Flow<Int> = createFlow(__db, false, arrayOf("manga_books")) { queryTotalBooks(it) }

    override suspend fun preinsertProgressForBook(bookId: Long, paths: List<String>) {
        performInTransactionSuspending(__db) { super.preinsertProgressForBook(bookId, paths) }
    }

    override suspend fun preinsertProgressIfAbsent(bookId: Long, path: String) {
        val db = __db
        // This is the single-path form of preinsertProgressForBook. It goes through G with the
        // same MangaDaoQuery class used by getProgress and hideProgress, told apart only by tag 0.
        performSuspending(db, false, true) { runPreinsertProgressIfAbsent(path, bookId, it) }
    }

  override suspend fun rehomeBookToLocal(id: Long, filePath: String) {
    performSuspending(__db, false, true) { runRehomeBookToLocal(filePath, id, it) }
  }

  override suspend fun removeAllTagsFromBook(bookId: Long) {
    performSuspending(__db, false, true) { removeAllTagsFromBook("DELETE FROM tag_links WHERE bookId = ?", bookId, it) }
  }

  override suspend fun removeBookFromShelf(bookshelfId: Long, bookId: Long) {
    performSuspending(__db, false, true) { _connection ->
      var _result: SQLiteStatement? = null
      try {
        // This removes only the link between this shelf and this book. The book and the shelf rows
        // stay.
        val _sql: String = "DELETE FROM bookshelf_items WHERE bookshelfId = ? AND bookId = ?"
        _result = _connection.prepare(_sql)
        var _argIndex: Int = 1
        _result.bindLong(_argIndex, bookshelfId)
        _argIndex = 2
        _result.bindLong(_argIndex, bookId)
        _result.step()
      } finally {
        _result?.close()
      }
    }
  }

  override suspend fun removeBooksFromAllShelves(bookIds: List<Long>) {
    // The SQL is built once per call, with one placeholder per element of bookIds. The bind loop
    // below must walk the same list in the same order. A very long list can exceed SQLite's limit
    // on bound parameters and make prepare fail.
    val _sql: String = SqlInClause.closeWithPlaceholders(bookIds, StringBuilder("DELETE FROM bookshelf_items WHERE bookId IN ("), ")")
    // Writes here pass (false, true) to performSuspending, and reads such as searchTags pass (true,
    // false).
    performSuspending(__db, false, true) { _connection ->
      var _result: SQLiteStatement? = null
      try {
        _result = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: Long in bookIds) {
          _result.bindLong(_argIndex, _item)
          _argIndex++
        }
        _result.step()
      } finally {
        _result?.close()
      }
    }
  }

  override suspend fun renameTag(id: Long, name: String) {
    performSuspending(__db, false, true) { _connection ->
      var _result: SQLiteStatement? = null
      try {
        val _sql: String = "UPDATE tags SET name = ? WHERE id = ?"
        _result = _connection.prepare(_sql)
        var _argIndex: Int = 1
        _result.bindText(_argIndex, name)
        _argIndex = 2
        _result.bindLong(_argIndex, id)
        _result.step()
      } finally {
        _result?.close()
      }
    }
  }

  override suspend fun replaceBookmarksAtomic(items: List<Bookmark>) {
    // The interface's default body runs inside performInTransactionSuspending, so its several statements share
    // one transaction instead of each running alone.
    performInTransactionSuspending(__db) {
      super@MangaDao_Impl.replaceBookmarksAtomic(items)
    }
  }

  override suspend fun replaceBookshelfItemsAtomic(items: List<BookshelfItem>) {
    performInTransactionSuspending(__db) {
      super@MangaDao_Impl.replaceBookshelfItemsAtomic(items)
    }
  }

  override suspend fun replaceBookshelvesAtomic(items: List<Bookshelf>) {
    performInTransactionSuspending(__db) {
      super@MangaDao_Impl.replaceBookshelvesAtomic(items)
    }
  }

  override suspend fun replaceHistoryAtomic(items: List<ReadingHistory>) {
    performInTransactionSuspending(__db) {
      super@MangaDao_Impl.replaceHistoryAtomic(items)
    }
  }

  override suspend fun replaceProgressAtomic(items: List<ReadingProgress>) {
    performInTransactionSuspending(__db) {
      super@MangaDao_Impl.replaceProgressAtomic(items)
    }
  }

  override suspend fun replaceSmbSourcesAtomic(items: List<SmbSourceEntity>) {
    performInTransactionSuspending(__db) {
      super@MangaDao_Impl.replaceSmbSourcesAtomic(items)
    }
  }

  override suspend fun replaceTagLinksAtomic(items: List<TagLink>) {
    performInTransactionSuspending(__db) {
      super@MangaDao_Impl.replaceTagLinksAtomic(items)
    }
  }

  override suspend fun replaceTagsAtomic(items: List<Tag>) {
    performInTransactionSuspending(__db) {
      super@MangaDao_Impl.replaceTagsAtomic(items)
    }
  }

  override suspend fun replaceWebDavSourcesAtomic(items: List<WebDavSourceEntity>) {
    performInTransactionSuspending(__db) {
      super@MangaDao_Impl.replaceWebDavSourcesAtomic(items)
    }
  }

  override suspend fun rescanFolderReplace(
    auth: String,
    treeDocId: String,
    newBooks: List<Book>,
  ) {
    // The replacement for this folder runs as one transaction. A reader of manga_books sees either
    // the old book set or the new one.
    performInTransactionSuspending(__db) {
      super@MangaDao_Impl.rescanFolderReplace(auth, treeDocId, newBooks)
    }
  }

  override suspend fun restoreBookToRemote(id: Long) {
    performSuspending(__db, false, true) { restoreBookToRemote("UPDATE manga_books SET originalPath = NULL WHERE id = ?", id, it) }
  }

  override suspend fun saveReaderProgressBatch(
    bookId: Long,
    pages: Int,
    timestamp: Long,
    chPath: String,
    lastPage: Int,
    completed: Boolean,
    history: ReadingHistory,
    totalPages: Int,
  ) {
    // The book totals, chapter progress and history entry are written together in one transaction.
    performInTransactionSuspending(__db) {
      super@MangaDao_Impl.saveReaderProgressBatch(bookId, pages, timestamp, chPath, lastPage, completed,
          history, totalPages)
    }
  }

  override fun searchBooks(query: String): Flow<List<Book>> {
    return createFlow(__db, false, arrayOf("manga_books")) { searchBooksByTitle(query, it) }
  }

  override fun searchByType(query: String, type: String): Flow<List<Book>> {
    return createFlow(__db, false, arrayOf("manga_books")) {
      searchByType("SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL AND fileType = ? AND title LIKE '%' || ? || '%' ORDER BY lastReadAt DESC", type, query, it)
    }
  }

  override fun searchFavoriteBooks(query: String): Flow<List<Book>> {
    return createFlow(__db, false, arrayOf("manga_books")) { runSearchFavoriteBooks(query, it) as List<Book> }
  }

  override fun searchFinishedBooks(query: String): Flow<List<Book>> {
    return createFlow(__db, false, arrayOf("manga_books")) { searchFinishedBooks2(query, it) }
  }

  override fun searchReadingBooks(query: String): Flow<List<Book>> {
    return createFlow(__db, false, arrayOf("manga_books")) { runSearchReadingBooks(query, it) as List<Book> }
  }

  override suspend fun searchTags(q: String): List<Tag> = performSuspending(__db, true, false) { queryTags("SELECT * FROM tags WHERE name LIKE '%' || ? || '%' ORDER BY name COLLATE NOCASE ASC", it, q) }

  override fun searchUnreadBooks(query: String): Flow<List<Book>> {
    return createFlow(__db, false, arrayOf("manga_books")) {
      queryBooks("SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL AND readPages = 0 AND lastReadAt IS NULL AND title LIKE '%' || ? || '%' ORDER BY addedAt DESC", it, query)
    }
  }

  override fun searchVisibleBooks(query: String): Flow<List<Book>> {
    // The observed tables cover tag_links and tags as well as manga_books, because this search
    // reads them. If the query ever reads another table, list it here too.
    return createFlow(__db, false, arrayOf("manga_books", "tag_links", "tags")) { runSearchVisibleBooks(query, it) as List<Book> }
  }

  override suspend fun searchVisibleProgressPaths(query: String): List<String> = performSuspending(
      __db, true, false) { queryStrings("SELECT p.path FROM reading_progress p INNER JOIN manga_books b ON b.id = p.bookId WHERE b.isHidden = 0 AND p.updatedAt > 0 AND p.path LIKE '%' || ? || '%' ORDER BY p.updatedAt DESC", it, query) }

  override suspend fun setAnimDialogChoice(
    bookId: Long,
    path: String,
    choice: Int,
  ) {
    performSuspending(__db, false, true) { runSetAnimDialogChoice(path, choice, bookId, it) }
  }

  override suspend fun setBookTags(
    bookId: Long,
    names: List<String>,
    source: Int,
  ) {
    // The tag lookup, tag creation and link rewrite for this book all share one transaction.
    performInTransactionSuspending(__db) {
      super@MangaDao_Impl.setBookTags(bookId, names, source)
    }
  }

  override suspend fun setBookshelfHidden(id: Long, hidden: Boolean) {
    performSuspending(__db, false, true) { execute("UPDATE bookshelves SET isHidden = ? WHERE id = ?", it, hidden, id) }
  }

  override suspend fun setBookshelvesHiddenBatch(ids: List<Long>, hidden: Boolean) {
    // Slot 1 holds the hidden flag and the ids follow it. Both the SQL and the id list go into
    // RequestClientConfiguration, so their order must match.
    val _sql: String = SqlInClause.closeWithPlaceholders(ids, StringBuilder("UPDATE bookshelves SET isHidden = ? WHERE id IN ("), ")")
    performSuspending(__db, false, true) { runSetBookshelvesHiddenBatch(_sql, hidden, ids, it) }
  }

  override suspend fun setFavorite(id: Long, fav: Boolean) {
    performSuspending(__db, false, true) { execute("UPDATE manga_books SET isFavorite = ? WHERE id = ?", it, fav, id) }
  }

  override suspend fun setHidden(id: Long, hidden: Boolean) {
    performSuspending(__db, false, true) { runSetHidden(hidden, id, it) }
  }

  override suspend fun setHiddenAll(hidden: Boolean) {
    performSuspending(__db, false, true) { execute("UPDATE manga_books SET isHidden = ?", it, hidden) }
  }

  override suspend fun setHiddenByFolderParams(
    aPrefix: String,
    dPrefix: String,
    zPrefix: String,
    hidden: Boolean,
  ) {
    performSuspending(__db, false, true) { runSetHiddenByFolderParams(hidden, aPrefix, dPrefix, zPrefix, it) }
  }

  override suspend fun setKomgaBooksHidden(serverId: String, hidden: Boolean) {
    performSuspending(__db, false, true) {
      execute("UPDATE manga_books SET isHidden = ? WHERE source = 'komga' AND filePath LIKE 'komga:' || ? || ':%'", it, hidden, serverId)
    }
  }

  override suspend fun setMergedParent(bookIds: List<Long>, parentId: Long?) {
    // Slot 1 is the new parent, so the ids bind from slot 2 onwards. For three ids the
    // placeholders run 1..4.
    val _sql: String = SqlInClause.closeWithPlaceholders(bookIds, StringBuilder("UPDATE manga_books SET mergedParentId = ? WHERE id IN ("), ")")
    performSuspending(__db, false, true) { _connection ->
      var _result: SQLiteStatement? = null
      try {
        _result = _connection.prepare(_sql)
        var _argIndex: Int = 1
        if (parentId == null) {
          // A null parentId writes SQL NULL, so the listed books end up with no merged parent.
          _result.bindNull(_argIndex)
        } else {
          _result.bindLong(_argIndex, parentId)
        }
        _argIndex = 2
        for (_item: Long in bookIds) {
          _result.bindLong(_argIndex, _item)
          _argIndex++
        }
        _result.step()
      } finally {
        _result?.close()
      }
    }
  }

  override suspend fun setOpdsBooksHidden(serverId: String, hidden: Boolean) {
    performSuspending(__db, false, true) { executeSetOpdsBooksHidden(serverId, hidden, it) }
  }

  override suspend fun setSmbBooksHidden(serverId: Long, hidden: Boolean) {
    performSuspending(__db, false, true) { runSetSmbBooksHidden(hidden, serverId, it) }
  }

  override suspend fun setTagColor(id: Long, color: Long) {
    performSuspending(__db, false, true) { _connection ->
      var _result: SQLiteStatement? = null
      try {
        val _sql: String = "UPDATE tags SET color = ? WHERE id = ?"
        _result = _connection.prepare(_sql)
        var _argIndex: Int = 1
        _result.bindLong(_argIndex, color)
        _argIndex = 2
        _result.bindLong(_argIndex, id)
        _result.step()
      } finally {
        _result?.close()
      }
    }
  }

  override suspend fun setTagHidden(id: Long, hidden: Boolean) {
    performSuspending(__db, false, true) { execute("UPDATE tags SET isHidden = ? WHERE id = ?", it, hidden, id) }
  }

  override suspend fun setWebDavBooksHidden(serverId: Long, hidden: Boolean) {
    performSuspending(__db, false, true) { runSetWebDavBooksHidden(hidden, serverId, it) }
  }

  override suspend fun totalPagesRead(): Int? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT SUM(pagesRead) FROM reading_history"
    _connection.prepare(_sql).use { _stmt ->
      var _result: Int?
      if (_stmt.step()) {
        if (_stmt.isNull(0)) {
          _result = null
        } else {
          _result = _stmt.getLong(0).toInt()
        }
      } else {
        _result = null
      }
      _result
    }
  }

  override suspend fun uniqueBooksRead(): Int? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT COUNT(DISTINCT bookId) FROM reading_history"
    _connection.prepare(_sql).use { _stmt ->
      var _result: Int?
      if (_stmt.step()) {
        if (_stmt.isNull(0)) {
          _result = null
        } else {
          _result = _stmt.getLong(0).toInt()
        }
      } else {
        _result = null
      }
      _result
    }
  }

  override suspend fun updateBook(book: Book) {
    performSuspending(__db, false, true) { runUpdateBook(this, book, it) }
  }

  override suspend fun updateBookAggregate(
    id: Long,
    readPages: Int,
    lastReadAt: Long?,
  ) {
    performSuspending(__db, false, true) { executeUpdateBookAggregate(readPages, lastReadAt, id, it) }
  }

  override suspend fun updateBookCoverPath(id: Long, coverPath: String) {
    performSuspending(__db, false, true) { runUpdateBookCoverPath(coverPath, id, it) }
  }

  override suspend fun updateBookCustomCover(bookId: Long, customCoverPath: String?) {
    performSuspending(__db, false, true) { runUpdateBookCustomCover(customCoverPath, bookId, it) }
  }

  override suspend fun updateBookCustomCoverPath(id: Long, path: String?) {
    performSuspending(__db, false, true) { updateBookCustomCoverPath2(path, id, it) }
  }

  override suspend fun updateBookShelfFlags(
    id: Long,
    isFavorite: Boolean,
    isHidden: Boolean,
  ) {
    performSuspending(__db, false, true) { _connection ->
      var _result: SQLiteStatement? = null
      try {
        val _sql: String =
            "UPDATE manga_books SET isFavorite = ?, isHidden = ?, addedAt = CASE WHEN ? = 1 AND isFavorite = 0 THEN ? ELSE addedAt END WHERE id = ?"
        _result = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // SQLite has no boolean type, so each flag is stored as the integer 1 or 0.
        val _tmp: Int = if (isFavorite) 1 else 0
        _result.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        val _tmp_1: Int = if (isHidden) 1 else 0
        _result.bindLong(_argIndex, _tmp_1.toLong())
        _argIndex = 3
        val _tmp_2: Int = if (isFavorite) 1 else 0
        _result.bindLong(_argIndex, _tmp_2.toLong())
        _argIndex = 4
        // The timestamp is taken when the statement runs, not when the call is made.
        _result.bindLong(_argIndex, System.currentTimeMillis())
        _argIndex = 5
        _result.bindLong(_argIndex, id)
        _result.step()
      } finally {
        _result?.close()
      }
    }
  }

  override suspend fun updateBookTitle(id: Long, title: String) {
    performSuspending(__db, false, true) { it.updateBookTitleLambda("UPDATE manga_books SET customTitle = ? WHERE id = ?", title, id) }
  }

  override suspend fun updateBookTitlesBatch(updates: List<Pair<Long, String>>) {
    // All title updates in the list are applied in a single transaction rather than one per item.
    performInTransactionSuspending(__db) {
      super@MangaDao_Impl.updateBookTitlesBatch(updates)
    }
  }

  override suspend fun updateBookmarkNote(
    bookId: Long,
    chapterPath: String,
    page: Int,
    note: String?,
  ) {
    performSuspending(__db, false, true) { updateBookmarkNoteCall(note, bookId, chapterPath, page, it) }
  }

  override suspend fun updateBookshelf(bookshelf: Bookshelf) {
    performSuspending(__db, false, true) { runUpdateBookshelf(this, bookshelf, it) }
  }

  override suspend fun updateBookshelfSort(id: Long, sortOrder: Int) {
    performSuspending(__db, false, true) { runUpdateBookshelfSort(sortOrder, id, it) }
  }

  override suspend fun updateDownloadTask(t: DownloadTaskEntity) {
    performSuspending(__db, false, true) { runUpdateDownloadTask(this, t, it) }
  }

  override suspend fun updateFolder(folder: Folder) {
    performSuspending(__db, false, true) { runUpdateFolder(this, folder, it) }
  }

  override suspend fun updateKomgaSeriesInfo(
    id: Long,
    seriesId: String,
    seriesName: String,
  ) {
    performSuspending(__db, false, true) { updateKomgaSeriesInfo2(seriesId, seriesName, id, it) }
  }

  override suspend fun updateProgress(
    bookId: Long,
    path: String,
    lastPage: Int,
    completed: Boolean,
    updatedAt: Long,
    totalPages: Int,
  ) {
    performSuspending(__db, false, true) { executeUpdateProgress(lastPage, totalPages, updatedAt, bookId, it, path, completed) }
  }

  override suspend fun updateProgressHalfRight(
    bookId: Long,
    path: String,
    halfRight: Boolean,
    updatedAt: Long,
  ) {
    performSuspending(__db, false, true) { _connection ->
      var _result: SQLiteStatement? = null
      try {
        // This only updates an existing (bookId, path) row. If none matches, nothing is written.
        // upsertProgress is the call that also creates the row.
        val _sql: String =
            "UPDATE reading_progress SET halfRight = ?, updatedAt = ? WHERE bookId = ? AND path = ?"
        _result = _connection.prepare(_sql)
        var _argIndex: Int = 1
        val _tmp: Int = if (halfRight) 1 else 0
        _result.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _result.bindLong(_argIndex, updatedAt)
        _argIndex = 3
        _result.bindLong(_argIndex, bookId)
        _argIndex = 4
        _result.bindText(_argIndex, path)
        _result.step()
      } finally {
        _result?.close()
      }
    }
  }

  override suspend fun updateReadingProgress(
    id: Long,
    pages: Int,
    timestamp: Long,
  ) {
    performSuspending(__db, false, true) { _connection ->
      var _result: SQLiteStatement? = null
      try {
        // This sets the per-book totals on manga_books; per-chapter progress in reading_progress
        // is left unchanged.
        val _sql: String = "UPDATE manga_books SET readPages = ?, lastReadAt = ? WHERE id = ?"
        _result = _connection.prepare(_sql)
        var _argIndex: Int = 1
        _result.bindLong(_argIndex, pages.toLong())
        _argIndex = 2
        _result.bindLong(_argIndex, timestamp)
        _argIndex = 3
        _result.bindLong(_argIndex, id)
        _result.step()
      } finally {
        _result?.close()
      }
    }
  }

  override suspend fun updateSeriesInfo(
    id: Long,
    seriesId: String,
    seriesName: String,
  ) {
    performSuspending(__db, false, true) { updateSeriesInfo2(seriesId, seriesName, id, it) }
  }

  override suspend fun updateTagSort(id: Long, sortOrder: Int) {
    performSuspending(__db, false, true) { runUpdateTagSort(sortOrder, id, it) }
  }

  override suspend fun upsertProgress(
    bookId: Long,
    path: String,
    lastPage: Int,
    completed: Boolean,
    updatedAt: Long,
    totalPages: Int,
  ) {
    // The check for an existing row and the insert or update that follows run in one transaction.
    performInTransactionSuspending(__db) {
      super@MangaDao_Impl.upsertProgress(bookId, path, lastPage, completed, updatedAt, totalPages)
    }
  }

  // The entity adapters that the constructor creates; each writes one entity with the conflict
  // handling its insert or update method needs.
  private class InsertAdapterOfPageSoloFlag : EntityInsertAdapter<PageSoloFlag>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `page_solo_flags` (`chPath`,`pageIdx`) VALUES (?,?)"

    override fun bind(statement: SQLiteStatement, entity: PageSoloFlag) {
      statement.bindText(1, entity.chPath)
      statement.bindLong(2, entity.pageIdx.toLong())
    }
  }

  private class InsertAdapterOfPageSoloFlag_1 : EntityInsertAdapter<PageSoloFlag>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `page_solo_flags` (`chPath`,`pageIdx`) VALUES (?,?)"

    override fun bind(statement: SQLiteStatement, entity: PageSoloFlag) {
      statement.bindText(1, entity.chPath)
      statement.bindLong(2, entity.pageIdx.toLong())
    }
  }

  private class InsertAdapterOfFolder : EntityInsertAdapter<Folder>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `imported_folders` (`id`,`treeUri`,`displayName`,`lastScanAt`) VALUES (nullif(?, 0),?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: Folder) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.treeUri)
      statement.bindText(3, entity.displayName)
      statement.bindLong(4, entity.lastScanAt)
    }
  }

  private class InsertAdapterOfFolder_1 : EntityInsertAdapter<Folder>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `imported_folders` (`id`,`treeUri`,`displayName`,`lastScanAt`) VALUES (nullif(?, 0),?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: Folder) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.treeUri)
      statement.bindText(3, entity.displayName)
      statement.bindLong(4, entity.lastScanAt)
    }
  }

  private class InsertAdapterOfBookshelf : EntityInsertAdapter<Bookshelf>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `bookshelves` (`id`,`name`,`createdAt`,`sortOrder`,`isHidden`) VALUES (nullif(?, 0),?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: Bookshelf) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindLong(3, entity.createdAt)
      statement.bindLong(4, entity.sortOrder.toLong())
      statement.bindLong(5, if (entity.isHidden) 1L else 0L)
    }
  }

  private class InsertAdapterOfBookshelf_1 : EntityInsertAdapter<Bookshelf>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `bookshelves` (`id`,`name`,`createdAt`,`sortOrder`,`isHidden`) VALUES (nullif(?, 0),?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: Bookshelf) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindLong(3, entity.createdAt)
      statement.bindLong(4, entity.sortOrder.toLong())
      statement.bindLong(5, if (entity.isHidden) 1L else 0L)
    }
  }

  private class InsertAdapterOfBookshelfItem : EntityInsertAdapter<BookshelfItem>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `bookshelf_items` (`id`,`bookshelfId`,`bookId`) VALUES (nullif(?, 0),?,?)"

    override fun bind(statement: SQLiteStatement, entity: BookshelfItem) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.bookshelfId)
      statement.bindLong(3, entity.bookId)
    }
  }

  private class InsertAdapterOfBookshelfItem_1 : EntityInsertAdapter<BookshelfItem>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `bookshelf_items` (`id`,`bookshelfId`,`bookId`) VALUES (nullif(?, 0),?,?)"

    override fun bind(statement: SQLiteStatement, entity: BookshelfItem) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.bookshelfId)
      statement.bindLong(3, entity.bookId)
    }
  }

  private class InsertAdapterOfTagLink : EntityInsertAdapter<TagLink>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `tag_links` (`id`,`tagId`,`bookId`,`source`) VALUES (nullif(?, 0),?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: TagLink) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.tagId)
      statement.bindLong(3, entity.bookId)
      statement.bindLong(4, entity.source.toLong())
    }
  }

  private class InsertAdapterOfTagLink_1 : EntityInsertAdapter<TagLink>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `tag_links` (`id`,`tagId`,`bookId`,`source`) VALUES (nullif(?, 0),?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: TagLink) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.tagId)
      statement.bindLong(3, entity.bookId)
      statement.bindLong(4, entity.source.toLong())
    }
  }

  private class InsertAdapterOfTag_1 : EntityInsertAdapter<Tag>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `tags` (`id`,`name`,`color`,`isHidden`,`sortOrder`) VALUES (nullif(?, 0),?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: Tag) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindLong(3, entity.color)
      statement.bindLong(4, if (entity.isHidden) 1L else 0L)
      statement.bindLong(5, entity.sortOrder.toLong())
    }
  }

  private class InsertAdapterOfTag_2 : EntityInsertAdapter<Tag>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `tags` (`id`,`name`,`color`,`isHidden`,`sortOrder`) VALUES (nullif(?, 0),?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: Tag) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindLong(3, entity.color)
      statement.bindLong(4, if (entity.isHidden) 1L else 0L)
      statement.bindLong(5, entity.sortOrder.toLong())
    }
  }

  private class InsertAdapterOfBookmark_2 : EntityInsertAdapter<Bookmark>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `bookmarks` (`id`,`bookId`,`chapterPath`,`page`,`createdAt`,`note`) VALUES (nullif(?, 0),?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: Bookmark) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.bookId)
      statement.bindText(3, entity.chapterPath)
      statement.bindLong(4, entity.page.toLong())
      statement.bindLong(5, entity.createdAt)
      val _tmpNote: String? = entity.note
      if (_tmpNote == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpNote)
      }
    }
  }

  private class InsertAdapterOfDownloadTaskEntity : EntityInsertAdapter<DownloadTaskEntity>() {
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `download_tasks` (`id`,`title`,`sourceKind`,`sourcePath`,`localPath`,`status`,`progress`,`error`,`totalBytes`,`downloadedBytes`,`bookId`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: DownloadTaskEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.title)
      statement.bindText(3, entity.sourceKind)
      statement.bindText(4, entity.sourcePath)
      entity.localPath.let { if (it == null) statement.bindNull(5) else statement.bindText(5, it) }
      statement.bindText(6, entity.status)
      statement.bindDouble(7, entity.progress.toDouble())
      entity.error.let { if (it == null) statement.bindNull(8) else statement.bindText(8, it) }
      statement.bindLong(9, entity.totalBytes)
      statement.bindLong(10, entity.downloadedBytes)
      statement.bindLong(11, entity.bookId)
      statement.bindLong(12, entity.createdAt)
    }
  }

  private class InsertAdapterOfReadingProgress : EntityInsertAdapter<ReadingProgress>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `reading_progress` (`id`,`bookId`,`path`,`lastPage`,`completed`,`updatedAt`,`anim_dialog_choice`,`totalPages`,`halfRight`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: ReadingProgress) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.bookId)
      statement.bindText(3, entity.path)
      statement.bindLong(4, entity.lastPage.toLong())
      statement.bindLong(5, if (entity.completed) 1L else 0L)
      statement.bindLong(6, entity.updatedAt)
      statement.bindLong(7, entity.animDialogChoice.toLong())
      statement.bindLong(8, entity.totalPages.toLong())
      statement.bindLong(9, if (entity.halfRight) 1L else 0L)
    }
  }

  private class InsertAdapterOfReadingProgress_1 : EntityInsertAdapter<ReadingProgress>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `reading_progress` (`id`,`bookId`,`path`,`lastPage`,`completed`,`updatedAt`,`anim_dialog_choice`,`totalPages`,`halfRight`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: ReadingProgress) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.bookId)
      statement.bindText(3, entity.path)
      statement.bindLong(4, entity.lastPage.toLong())
      statement.bindLong(5, if (entity.completed) 1L else 0L)
      statement.bindLong(6, entity.updatedAt)
      statement.bindLong(7, entity.animDialogChoice.toLong())
      statement.bindLong(8, entity.totalPages.toLong())
      statement.bindLong(9, if (entity.halfRight) 1L else 0L)
    }
  }

  private class InsertAdapterOfReadingHistory_1 : EntityInsertAdapter<ReadingHistory>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `reading_history` (`id`,`bookId`,`pagesRead`,`timestamp`,`scrollX`,`scrollY`,`zoomLevel`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: ReadingHistory) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.bookId)
      statement.bindLong(3, entity.pagesRead.toLong())
      statement.bindLong(4, entity.timestamp)
      statement.bindLong(5, entity.scrollX.toLong())
      statement.bindLong(6, entity.scrollY.toLong())
      statement.bindDouble(7, entity.zoomLevel.toDouble())
    }
  }

  private class InsertAdapterOfReadingHistory_2 : EntityInsertAdapter<ReadingHistory>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `reading_history` (`id`,`bookId`,`pagesRead`,`timestamp`,`scrollX`,`scrollY`,`zoomLevel`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: ReadingHistory) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.bookId)
      statement.bindLong(3, entity.pagesRead.toLong())
      statement.bindLong(4, entity.timestamp)
      statement.bindLong(5, entity.scrollX.toLong())
      statement.bindLong(6, entity.scrollY.toLong())
      statement.bindDouble(7, entity.zoomLevel.toDouble())
    }
  }

  private class InsertAdapterOfSmbSourceEntity : EntityInsertAdapter<SmbSourceEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `SMB_SOURCES` (`ID`,`DISPLAY_NAME`,`HOST`,`PORT`,`EASYTIER_HOST`,`SHARE`,`PATH_PREFIX`,`USERNAME`,`DOMAIN`,`ADDED_AT`,`LAST_OK_AT`,`LAST_ERROR`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: SmbSourceEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.displayName)
      statement.bindText(3, entity.host)
      statement.bindLong(4, entity.port.toLong())
      statement.bindText(5, entity.easytierHost)
      statement.bindText(6, entity.share)
      statement.bindText(7, entity.pathPrefix)
      statement.bindText(8, entity.username)
      statement.bindText(9, entity.domain)
      statement.bindLong(10, entity.addedAt)
      entity.lastOkAt.let { if (it == null) statement.bindNull(11) else statement.bindLong(11, it) }
      entity.lastError.let { if (it == null) statement.bindNull(12) else statement.bindText(12, it) }
    }
  }

  private class InsertAdapterOfSmbSourceEntity_1 : EntityInsertAdapter<SmbSourceEntity>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `SMB_SOURCES` (`ID`,`DISPLAY_NAME`,`HOST`,`PORT`,`EASYTIER_HOST`,`SHARE`,`PATH_PREFIX`,`USERNAME`,`DOMAIN`,`ADDED_AT`,`LAST_OK_AT`,`LAST_ERROR`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: SmbSourceEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.displayName)
      statement.bindText(3, entity.host)
      statement.bindLong(4, entity.port.toLong())
      statement.bindText(5, entity.easytierHost)
      statement.bindText(6, entity.share)
      statement.bindText(7, entity.pathPrefix)
      statement.bindText(8, entity.username)
      statement.bindText(9, entity.domain)
      statement.bindLong(10, entity.addedAt)
      entity.lastOkAt.let { if (it == null) statement.bindNull(11) else statement.bindLong(11, it) }
      entity.lastError.let { if (it == null) statement.bindNull(12) else statement.bindText(12, it) }
    }
  }

  private class InsertAdapterOfWebDavSourceEntity : EntityInsertAdapter<WebDavSourceEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `WEBDAV_SOURCES` (`ID`,`DISPLAY_NAME`,`BASE_URL`,`EASYTIER_HOST`,`PATH_PREFIX`,`USERNAME`,`ADDED_AT`,`LAST_OK_AT`,`LAST_ERROR`,`NO_COVER_FETCH`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: WebDavSourceEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.displayName)
      statement.bindText(3, entity.baseUrl)
      statement.bindText(4, entity.easytierHost)
      statement.bindText(5, entity.pathPrefix)
      statement.bindText(6, entity.username)
      statement.bindLong(7, entity.addedAt)
      entity.lastOkAt.let { if (it == null) statement.bindNull(8) else statement.bindLong(8, it) }
      entity.lastError.let { if (it == null) statement.bindNull(9) else statement.bindText(9, it) }
      statement.bindLong(10, if (entity.noCoverFetch) 1L else 0L)
    }
  }

  private class InsertAdapterOfWebDavSourceEntity_1 : EntityInsertAdapter<WebDavSourceEntity>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `WEBDAV_SOURCES` (`ID`,`DISPLAY_NAME`,`BASE_URL`,`EASYTIER_HOST`,`PATH_PREFIX`,`USERNAME`,`ADDED_AT`,`LAST_OK_AT`,`LAST_ERROR`,`NO_COVER_FETCH`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: WebDavSourceEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.displayName)
      statement.bindText(3, entity.baseUrl)
      statement.bindText(4, entity.easytierHost)
      statement.bindText(5, entity.pathPrefix)
      statement.bindText(6, entity.username)
      statement.bindLong(7, entity.addedAt)
      entity.lastOkAt.let { if (it == null) statement.bindNull(8) else statement.bindLong(8, it) }
      entity.lastError.let { if (it == null) statement.bindNull(9) else statement.bindText(9, it) }
      statement.bindLong(10, if (entity.noCoverFetch) 1L else 0L)
    }
  }

  private class InsertAdapterOfLibraryRootEntity : EntityInsertAdapter<LibraryRootEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `LIBRARY_ROOTS` (`ID`,`TREE_URI`,`DISPLAY_NAME`,`ADDED_AT`,`ROLE`,`ACCESS_MODE`) VALUES (nullif(?, 0),?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: LibraryRootEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.treeUri)
      statement.bindText(3, entity.displayName)
      statement.bindLong(4, entity.addedTime)
      statement.bindLong(5, entity.role.toLong())
      statement.bindLong(6, entity.accessMode.toLong())
    }
  }

  private class InsertAdapterOfLibraryRootEntity_1 : EntityInsertAdapter<LibraryRootEntity>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `LIBRARY_ROOTS` (`ID`,`TREE_URI`,`DISPLAY_NAME`,`ADDED_AT`,`ROLE`,`ACCESS_MODE`) VALUES (nullif(?, 0),?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: LibraryRootEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.treeUri)
      statement.bindText(3, entity.displayName)
      statement.bindLong(4, entity.addedTime)
      statement.bindLong(5, entity.role.toLong())
      statement.bindLong(6, entity.accessMode.toLong())
    }
  }

  private class DeleteAdapterOfBook : EntityDeleteOrUpdateAdapter<Book>() {
    override fun createQuery(): String = "DELETE FROM `manga_books` WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: Book) {
      statement.bindLong(1, entity.id)
    }
  }

  private class DeleteAdapterOfFolder : EntityDeleteOrUpdateAdapter<Folder>() {
    override fun createQuery(): String = "DELETE FROM `imported_folders` WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: Folder) {
      statement.bindLong(1, entity.id)
    }
  }

  private class DeleteAdapterOfBookshelf : EntityDeleteOrUpdateAdapter<Bookshelf>() {
    override fun createQuery(): String = "DELETE FROM `bookshelves` WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: Bookshelf) {
      statement.bindLong(1, entity.id)
    }
  }

  private class DeleteAdapterOfBookshelfItem : EntityDeleteOrUpdateAdapter<BookshelfItem>() {
    override fun createQuery(): String = "DELETE FROM `bookshelf_items` WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: BookshelfItem) {
      statement.bindLong(1, entity.id)
    }
  }

  private class DeleteAdapterOfTag : EntityDeleteOrUpdateAdapter<Tag>() {
    override fun createQuery(): String = "DELETE FROM `tags` WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: Tag) {
      statement.bindLong(1, entity.id)
    }
  }

  private class DeleteAdapterOfTagLink : EntityDeleteOrUpdateAdapter<TagLink>() {
    override fun createQuery(): String = "DELETE FROM `tag_links` WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: TagLink) {
      statement.bindLong(1, entity.id)
    }
  }

  private class UpdateAdapterOfFolder : EntityDeleteOrUpdateAdapter<Folder>() {
    override fun createQuery(): String =
        "UPDATE OR ABORT `imported_folders` SET `id` = ?,`treeUri` = ?,`displayName` = ?,`lastScanAt` = ? WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: Folder) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.treeUri)
      statement.bindText(3, entity.displayName)
      statement.bindLong(4, entity.lastScanAt)
      statement.bindLong(5, entity.id)
    }
  }

  private class UpdateAdapterOfBookshelf : EntityDeleteOrUpdateAdapter<Bookshelf>() {
    override fun createQuery(): String =
        "UPDATE OR ABORT `bookshelves` SET `id` = ?,`name` = ?,`createdAt` = ?,`sortOrder` = ?,`isHidden` = ? WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: Bookshelf) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindLong(3, entity.createdAt)
      statement.bindLong(4, entity.sortOrder.toLong())
      statement.bindLong(5, if (entity.isHidden) 1L else 0L)
      statement.bindLong(6, entity.id)
    }
  }

  private class UpdateAdapterOfDownloadTaskEntity : EntityDeleteOrUpdateAdapter<DownloadTaskEntity>() {
    override fun createQuery(): String =
        "UPDATE OR ABORT `download_tasks` SET `id` = ?,`title` = ?,`sourceKind` = ?,`sourcePath` = ?,`localPath` = ?,`status` = ?,`progress` = ?,`error` = ?,`totalBytes` = ?,`downloadedBytes` = ?,`bookId` = ?,`createdAt` = ? WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: DownloadTaskEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.title)
      statement.bindText(3, entity.sourceKind)
      statement.bindText(4, entity.sourcePath)
      entity.localPath.let { if (it == null) statement.bindNull(5) else statement.bindText(5, it) }
      statement.bindText(6, entity.status)
      statement.bindDouble(7, entity.progress.toDouble())
      entity.error.let { if (it == null) statement.bindNull(8) else statement.bindText(8, it) }
      statement.bindLong(9, entity.totalBytes)
      statement.bindLong(10, entity.downloadedBytes)
      statement.bindLong(11, entity.bookId)
      statement.bindLong(12, entity.createdAt)
      statement.bindLong(13, entity.id)
    }
  }
  /**
   * Returns an empty list, so this DAO declares no converter keys.
   */
  public companion object {
    @get:JvmName("requiredConverterKeys")
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()

    // Static entry points that run each query's connection block with its SQL text.
    @JvmStatic
    public fun runGetBookHistory(bookId: Long, connection: SnapshotStore): List<*> =
        `getBookHistory$lambda$0`("SELECT * FROM reading_history WHERE bookId = ? ORDER BY timestamp DESC LIMIT 10",
            bookId, connection)

    @JvmStatic
    public fun runInsertSoloFlag(impl: MangaDao_Impl, flag: PageSoloFlag, connection: SnapshotStore): Unit =
        `insertSoloFlag$lambda$0`(impl, flag, connection)

    /**
     * Arguments are reordered to match the placeholders (bookId, chapterPath, page). Keep that
     * order if the SQL changes.
     */
    @JvmStatic
    public fun runCountBookmark(chapterPath: String, page: Int, bookId: Long, connection: SnapshotStore): Int =
        `countBookmark$lambda$0`("SELECT COUNT(*) FROM bookmarks WHERE bookId = ? AND chapterPath = ? AND page = ?",
            bookId, chapterPath, page, connection)

    /**
     * Removes only source 0 links of the book. Source 1 links, including those set by
     * markTagManual, stay.
     */
    @JvmStatic
    public fun runDeleteAutoTagsForBook(bookId: Long, connection: SnapshotStore): Unit =
        `deleteAutoTagsForBook$lambda$0`("DELETE FROM tag_links WHERE bookId = ? AND source = 0", bookId, connection)

    @JvmStatic
    public fun runDeleteTagLinkByTagAndBook(tagId: Long, bookId: Long, connection: SnapshotStore): Unit =
        `deleteTagLinkByTagAndBook$lambda$0`("DELETE FROM tag_links WHERE tagId = ? AND bookId = ?", tagId, bookId,
            connection)

    @JvmStatic
    public fun runInsertImportedFoldersReplace(impl: MangaDao_Impl, folders: List<Folder>,
        connection: SnapshotStore): Unit = `insertImportedFoldersReplace$lambda$0`(impl, folders, connection)

    /**
     * The colon after the id stops prefix collisions. For sourceId 3 the pattern is 'smb:3:%',
     * which matches 'smb:3:/a.cbz' but not 'smb:31:/a.cbz'. Local rows match through originalPath
     * instead of filePath.
     */
    @JvmStatic
    public fun runGetSmbBooks(sourceId: Long, connection: SnapshotStore): List<*> =
        `getSmbBooks$lambda$0`("SELECT * FROM manga_books WHERE (source = 'smb' AND filePath LIKE 'smb:' || ? || ':%') OR (source = 'local' AND originalPath LIKE 'smb:' || ? || ':%')",
            sourceId, connection)

    /**
     * A row changes if its filePath matches any one of the three patterns. An empty-string pattern
     * matches only an empty filePath.
     */
    @JvmStatic
    public fun runSetHiddenByFolderParams(hidden: Boolean, pattern1: String, pattern2: String, pattern3: String,
        connection: SnapshotStore): Unit =
        `setHiddenByFolderParams$lambda$0`("UPDATE manga_books SET isHidden = ? WHERE filePath LIKE ? OR filePath LIKE ? OR filePath LIKE ?",
            hidden, pattern1, pattern2, pattern3, connection)

    /**
     * isHidden = 0 AND mergedParentId IS NULL is the visibility filter shared by the browsing
     * queries. Merge members appear only through getMergeMembers.
     */
    @JvmStatic
    public fun runGetVisibleBooksByDateAdded(connection: SnapshotStore): List<*> =
        `getVisibleBooksByDateAdded$lambda$0`("SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL ORDER BY addedAt DESC",
            connection)

    /**
     * Returns the first matching row, or null when no folder has that treeUri.
     */
    @JvmStatic
    public fun runGetFolderByUri(treeUri: String, connection: SnapshotStore): Folder? =
        `getFolderByUri$lambda$0`("SELECT * FROM imported_folders WHERE treeUri = ? LIMIT 1", treeUri, connection)

    /**
     * Unlike the visible lists, merge members are not excluded.
     */
    @JvmStatic
    public fun runGetHiddenBooks(connection: SnapshotStore): List<*> =
        `getHiddenBooks$lambda$0`("SELECT * FROM manga_books WHERE isHidden = 1 ORDER BY lastReadAt DESC", connection)

    @JvmStatic
    public fun runUpdateFolder(impl: MangaDao_Impl, folder: Folder, connection: SnapshotStore): Unit =
        `updateFolder$lambda$0`(impl, folder, connection)

    /**
     * sql is built by the caller and must hold exactly one placeholder per element of bookIds.
     */
    @JvmStatic
    public fun runGetBookmarksForBooks(sql: String, bookIds: List<Long>, connection: SnapshotStore): List<*> =
        `getBookmarksForBooks$lambda$0`(sql, bookIds, connection)

    @JvmStatic
    public fun runUpdateBookShelfFlags(isFavorite: Boolean, isHidden: Boolean, bookId: Long,
        connection: SnapshotStore): Unit =
        `updateBookShelfFlags$lambda$0`("UPDATE manga_books SET isFavorite = ?, isHidden = ? WHERE id = ?", isFavorite,
            isHidden, bookId, connection)

    /**
     * Sets updatedAt to 0 instead of deleting the row. getAllProgressForBook keeps only updatedAt
     * > 0, so the row drops out of that list while its lastPage and other columns stay.
     */
    @JvmStatic
    public fun runHideProgress(path: String, bookId: Long, connection: SnapshotStore): Unit =
        `hideProgress$lambda$0`("UPDATE reading_progress SET updatedAt = 0 WHERE bookId = ? AND path = ?", bookId,
            path, connection)

    /**
     * sql must hold one placeholder per element of bookIds. The Int result comes from the lambda.
     */
    @JvmStatic
    public fun runDeleteEmptyMergeVirtualBooks(sql: String, bookIds: List<Long>, connection: SnapshotStore): Int =
        `deleteEmptyMergeVirtualBooks$lambda$0`(sql, bookIds, connection)

    @JvmStatic
    public fun runInsertDownloadTask(impl: MangaDao_Impl, entity: DownloadTaskEntity, connection: SnapshotStore): Long =
        `insertDownloadTask$lambda$0`(impl, entity, connection)

    /**
     * Binding order is choice, bookId, path, following the placeholders. updatedAt is not touched,
     * so this never changes getLastReading order.
     */
    @JvmStatic
    public fun runSetAnimDialogChoice(path: String, choice: Int, bookId: Long, connection: SnapshotStore): Unit =
        `setAnimDialogChoice$lambda$0`("UPDATE reading_progress SET anim_dialog_choice = ? WHERE bookId = ? AND path = ?",
            choice, bookId, path, connection)

    @JvmStatic
    public fun runInsertBookmark(impl: MangaDao_Impl, bookmark: Bookmark, connection: SnapshotStore): Long =
        `insertBookmark$lambda$0`(impl, bookmark, connection)

    /**
     * totalPages > 0 is needed because a book with 0 total and 0 read pages would otherwise pass
     * readPages >= totalPages (0 >= 0) and count as finished.
     */
    @JvmStatic
    public fun runGetVisibleFinishedBooks(connection: SnapshotStore): List<*> =
        `getVisibleFinishedBooks$lambda$0`("SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL AND totalPages > 0 AND readPages >= totalPages ORDER BY lastReadAt DESC",
            connection)

    @JvmStatic
    public fun runSetTagColor(color: Long, tagId: Long, connection: SnapshotStore): Unit =
        `setTagColor$lambda$0`("UPDATE tags SET color = ? WHERE id = ?", color, tagId, connection)

    /**
     * Includes hidden and merged-member books.
     */
    @JvmStatic
    public fun runGetAllBooks(connection: SnapshotStore): List<*> =
        `getAllBooks$lambda$0`("SELECT * FROM manga_books ORDER BY lastReadAt DESC", connection)

    /**
     * Matches a title substring or any linked tag name containing query. SQLite LIKE is
     * case-insensitive only for ASCII letters, and '%' or '_' in query act as wildcards.
     */
    @JvmStatic
    public fun runSearchVisibleBooks(query: String, connection: SnapshotStore): List<*> =
        `searchVisibleBooks$lambda$0`("SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL AND (title LIKE '%' || ? || '%' OR id IN (SELECT tl.bookId FROM tag_links tl INNER JOIN tags t ON tl.tagId = t.id WHERE t.name LIKE '%' || ? || '%')) ORDER BY lastReadAt DESC",
            query, connection)

    @JvmStatic
    public fun runGetShelvesForBook(bookId: Long, connection: SnapshotStore): List<*> =
        `getShelvesForBook$lambda$0`("SELECT * FROM bookshelf_items WHERE bookId = ?", bookId, connection)

    @JvmStatic
    public fun runGetAllFoldersList(connection: SnapshotStore): List<*> =
        `getAllFoldersList$lambda$0`("SELECT * FROM imported_folders ORDER BY displayName", connection)

    /**
     * Sorts by customTitle when set, else by title. Hidden and merged-member books are left out.
     */
    @JvmStatic
    public fun runGetBooksByTag(tagId: Long, connection: SnapshotStore): List<*> =
        `getBooksByTag$lambda$0`("SELECT b.* FROM manga_books b INNER JOIN tag_links tl ON b.id = tl.bookId WHERE tl.tagId = ? AND b.isHidden = 0 AND b.mergedParentId IS NULL ORDER BY COALESCE(b.customTitle, b.title) ASC",
            tagId, connection)

    @JvmStatic
    public fun runSetHidden(hidden: Boolean, bookId: Long, connection: SnapshotStore): Unit =
        `setHidden$lambda$0`("UPDATE manga_books SET isHidden = ? WHERE id = ?", hidden, bookId, connection)

    /**
     * Deletes every imported folder row.
     */
    @JvmStatic
    public fun runClearAllImportedFolders(connection: SnapshotStore): Unit =
        `clearAllImportedFolders$lambda$0`("DELETE FROM imported_folders", connection)

    /**
     * Reads only the three columns needed for shelf flags, not whole book rows.
     */
    @JvmStatic
    public fun runExportAllBooksShelfFlags(connection: SnapshotStore): List<*> =
        `exportAllBooksShelfFlags$lambda$0`("SELECT id, isFavorite, isHidden FROM manga_books", connection)

    /**
     * sql comes from the caller. Its placeholders must line up with shelfIds followed by count and
     * id.
     */
    @JvmStatic
    public fun runGetUniqueBookIdsFromShelves(sql: String, shelfIds: List<Long>, count: Int, id: Long,
        connection: SnapshotStore): List<*> =
        `getUniqueBookIdsFromShelves$lambda$0`(sql, shelfIds, count, id, connection)

    /**
     * Matches books with no known page count or no pages read, and skips favorites. Unlike the
     * visible lists, hidden and merged-member books are not filtered out.
     */
    @JvmStatic
    public fun runGetUnreadBooks(connection: SnapshotStore): List<*> =
        `getUnreadBooks$lambda$0`("SELECT * FROM manga_books WHERE (totalPages = 0 OR readPages = 0) AND isFavorite = 0 ORDER BY lastReadAt DESC",
            connection)

    /**
     * Deletes every progress row for all books.
     */
    @JvmStatic
    public fun runClearAllProgress(connection: SnapshotStore): Unit =
        `clearAllProgress$lambda$0`("DELETE FROM reading_progress", connection)

    /**
     * Turns source 0 links into source 1. deleteAutoTagsForBook removes only source 0, so links
     * marked here survive it.
     */
    @JvmStatic
    public fun runMarkTagManual(tagId: Long, connection: SnapshotStore): Unit =
        `markTagManual$lambda$0`("UPDATE tag_links SET source = 1 WHERE tagId = ? AND source = 0", tagId, connection)

    /**
     * Orders by sortOrder, and by newest createdAt among equal sortOrder values.
     */
    @JvmStatic
    public fun runGetAllBookshelvesList(connection: SnapshotStore): List<*> =
        `getAllBookshelvesList$lambda$0`("SELECT * FROM bookshelves ORDER BY sortOrder ASC, createdAt DESC",
            connection)

    @JvmStatic
    public fun runExportAllBookshelves(connection: SnapshotStore): List<*> =
        `exportAllBookshelves$lambda$0`("SELECT * FROM bookshelves", connection)

    @JvmStatic
    public fun runInsertBooksBatch(impl: MangaDao_Impl, books: List<Book>, connection: SnapshotStore): List<*> =
        `insertBooksBatch$lambda$0`(impl, books, connection)

    /**
     * Uses the same three-pattern OR as setHiddenByFolderParams. Passing the same patterns to both
     * keeps the count equal to the number of rows that call would change.
     */
    @JvmStatic
    public fun runCountBooksByFolder(pattern1: String, pattern2: String, pattern3: String,
        connection: SnapshotStore): Int =
        `countBooksByFolder$lambda$0`("SELECT COUNT(*) FROM manga_books WHERE filePath LIKE ? OR filePath LIKE ? OR filePath LIKE ?",
            pattern1, pattern2, pattern3, connection)

    /**
     * Same order as getAllBookshelvesList, but leaves out hidden shelves.
     */
    @JvmStatic
    public fun runGetVisibleBookshelves(connection: SnapshotStore): List<*> =
        `getVisibleBookshelves$lambda$0`("SELECT * FROM bookshelves WHERE isHidden = 0 ORDER BY sortOrder ASC, createdAt DESC",
            connection)

    /**
     * Passing null stores NULL in customCoverPath.
     */
    @JvmStatic
    public fun runUpdateBookCustomCover(coverPath: String?, bookId: Long, connection: SnapshotStore): Unit =
        `updateBookCustomCover$lambda$0`("UPDATE manga_books SET customCoverPath = ? WHERE id = ?", coverPath, bookId,
            connection)

    /**
     * Same prefix rule as getSmbBooks with 'webdav:<id>:'. Local copies are matched through
     * originalPath.
     */
    @JvmStatic
    public fun runGetWebDavBooks(sourceId: Long, connection: SnapshotStore): List<*> =
        `getWebDavBooks$lambda$0`("SELECT * FROM manga_books WHERE (source = 'webdav' AND filePath LIKE 'webdav:' || ? || ':%') OR (source = 'local' AND originalPath LIKE 'webdav:' || ? || ':%')",
            sourceId, connection)

    /**
     * Empties tags without touching tag_links.
     */
    @JvmStatic
    public fun runClearAllTags(connection: SnapshotStore): Unit =
        `clearAllTags$lambda$0`("DELETE FROM tags", connection)

    /**
     * sql must hold one placeholder per element of bookIds.
     */
    @JvmStatic
    public fun runDeleteTagLinksForBookIds(sql: String, bookIds: List<Long>, connection: SnapshotStore): Unit =
        `deleteTagLinksForBookIds$lambda$0`(sql, bookIds, connection)

    @JvmStatic
    public fun runInsertSmbSourcesIgnore(impl: MangaDao_Impl, sources: List<SmbSourceEntity>,
        connection: SnapshotStore): Unit = `insertSmbSourcesIgnore$lambda$0`(impl, sources, connection)

    /**
     * Searches titles only, not tags, and only among visible, unmerged favorites.
     */
    @JvmStatic
    public fun runSearchFavoriteBooks(query: String, connection: SnapshotStore): List<*> =
        `searchFavoriteBooks$lambda$0`("SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL AND isFavorite = 1 AND title LIKE '%' || ? || '%' ORDER BY lastReadAt DESC",
            query, connection)

    /**
     * Arguments go to the lambda in placeholder order (bookId, path, lastPage, completed,
     * updatedAt, totalPages), not signature order. anim_dialog_choice is fixed at 0 in the SQL. A
     * conflicting existing row is left as it is.
     */
    @JvmStatic
    public fun runInsertOrIgnoreProgress(lastPage: Int, totalPages: Int, bookId: Long, updatedAt: Long,
        connection: SnapshotStore, path: String, completed: Boolean): Unit =
        `insertOrIgnoreProgress$lambda$0`("\n        INSERT OR IGNORE INTO reading_progress(bookId, path, lastPage, completed, updatedAt, anim_dialog_choice, totalPages)\n        VALUES (?, ?, ?, ?, ?, 0, ?)\n    ",
            bookId, path, lastPage, completed, updatedAt, totalPages, connection)

    /**
     * sql must hold one placeholder per element of bookIds.
     */
    @JvmStatic
    public fun runDeleteShelfItemsForBookIds(sql: String, bookIds: List<Long>, connection: SnapshotStore): Unit =
        `deleteShelfItemsForBookIds$lambda$0`(sql, bookIds, connection)

    /**
     * Returns the first row with this exact filePath, or null.
     */
    @JvmStatic
    public fun runGetBookByPath(filePath: String, connection: SnapshotStore): Book? =
        `getBookByPath$lambda$0`("SELECT * FROM manga_books WHERE filePath = ? LIMIT 1", filePath, connection)

    @JvmStatic
    public fun runUpdateBookshelf(impl: MangaDao_Impl, bookshelf: Bookshelf, connection: SnapshotStore): Unit =
        `updateBookshelf$lambda$0`(impl, bookshelf, connection)

    @JvmStatic
    public fun runInsertBookshelfItemsReplace(impl: MangaDao_Impl, items: List<BookshelfItem>,
        connection: SnapshotStore): Unit = `insertBookshelfItemsReplace$lambda$0`(impl, items, connection)

    @JvmStatic
    public fun runInsertSoloFlagsIgnore(impl: MangaDao_Impl, flags: List<PageSoloFlag>,
        connection: SnapshotStore): Unit = `insertSoloFlagsIgnore$lambda$0`(impl, flags, connection)

    @JvmStatic
    public fun runInsertProgressReplace(impl: MangaDao_Impl, progress: List<ReadingProgress>,
        connection: SnapshotStore): Unit = `insertProgressReplace$lambda$0`(impl, progress, connection)

    /**
     * Also writes updatedAt, so the changed row can become the one getLastReading returns.
     */
    @JvmStatic
    public fun runUpdateProgressHalfRight(halfRight: Boolean, updatedAt: Long, bookId: Long, path: String,
        connection: SnapshotStore): Unit =
        `updateProgressHalfRight$lambda$0`("UPDATE reading_progress SET halfRight = ?, updatedAt = ? WHERE bookId = ? AND path = ?",
            halfRight, updatedAt, bookId, path, connection)

    /**
     * Returns page indexes only, in ascending order.
     */
    @JvmStatic
    public fun runGetSoloPages(chapterPath: String, connection: SnapshotStore): List<*> =
        `getSoloPages$lambda$0`("SELECT pageIdx FROM page_solo_flags WHERE chPath = ? ORDER BY pageIdx", chapterPath,
            connection)

    /**
     * The join skips progress of hidden books. Rows with equal updatedAt come back in no fixed
     * order, so the one picked among ties is arbitrary.
     */
    @JvmStatic
    public fun runGetLastReading(connection: SnapshotStore): ReadingProgress? =
        `getLastReading$lambda$0`("SELECT p.* FROM reading_progress p INNER JOIN manga_books b ON b.id = p.bookId WHERE b.isHidden = 0 ORDER BY p.updatedAt DESC LIMIT 1",
            connection)

    @JvmStatic
    public fun runDeleteProgress(path: String, bookId: Long, connection: SnapshotStore): Unit =
        `deleteProgress$lambda$0`("DELETE FROM reading_progress WHERE bookId = ? AND path = ?", bookId, path,
            connection)

    /**
     * SQLite table names are case-insensitive, so the upper-case name matches regardless of how it
     * is spelled in the schema.
     */
    @JvmStatic
    public fun runExportAllSmbSources(connection: SnapshotStore): List<*> =
        `exportAllSmbSources$lambda$0`("SELECT * FROM SMB_SOURCES", connection)

    /**
     * Counts each book once however many history rows it has.
     */
    @JvmStatic
    public fun runUniqueBooksRead(connection: SnapshotStore): Int =
        `uniqueBooksRead$lambda$0`("SELECT COUNT(DISTINCT bookId) FROM reading_history", connection)

    @JvmStatic
    public fun runInsertHistoryIgnore(impl: MangaDao_Impl, history: List<ReadingHistory>,
        connection: SnapshotStore): Unit = `insertHistoryIgnore$lambda$0`(impl, history, connection)

    @JvmStatic
    public fun runDeleteSoloFlag(chapterPath: String, pageIdx: Int, connection: SnapshotStore): Unit =
        `deleteSoloFlag$lambda$0`("DELETE FROM page_solo_flags WHERE chPath = ? AND pageIdx = ?", chapterPath,
            pageIdx, connection)

    @JvmStatic
    public fun runInsertTagLink(impl: MangaDao_Impl, link: TagLink, connection: SnapshotStore): Long =
        `insertTagLink$lambda$0`(impl, link, connection)

    /**
     * Inserts updatedAt 0, so a row created here stays out of getAllProgressForBook and sorts last
     * in getLastReading until a later write sets a real timestamp. INSERT OR IGNORE leaves any
     * conflicting row untouched.
     */
    @JvmStatic
    public fun runPreinsertProgressIfAbsent(path: String, bookId: Long, connection: SnapshotStore): Unit =
        `preinsertProgressIfAbsent$lambda$0`("\n        INSERT OR IGNORE INTO reading_progress(bookId, path, lastPage, completed, updatedAt, anim_dialog_choice)\n        VALUES (?, ?, 0, 0, 0, 0)\n    ",
            bookId, path, connection)

    /**
     * sourceId is a String placed inside a LIKE pattern, so any '%' or '_' in it acts as a
     * wildcard rather than a literal.
     */
    @JvmStatic
    public fun runCountKomgaHiddenBooks(sourceId: String, connection: SnapshotStore): Int =
        `countKomgaHiddenBooks$lambda$0`("SELECT COUNT(*) FROM manga_books WHERE source = 'komga' AND filePath LIKE 'komga:' || ? || ':%' AND isHidden = 1",
            sourceId, connection)

    /**
     * Unlike getVisibleBooksByDateAdded, merge members are included here.
     */
    @JvmStatic
    public fun runGetAllBooksList(connection: SnapshotStore): List<*> =
        `getAllBooksList$lambda$0`("SELECT * FROM manga_books WHERE isHidden = 0 ORDER BY lastReadAt DESC", connection)

    @JvmStatic
    public fun runGetAllFileTypes(connection: SnapshotStore): List<*> =
        `getAllFileTypes$lambda$0`("SELECT DISTINCT fileType FROM manga_books WHERE isHidden = 0", connection)

    /**
     * Same prefix matching as countKomgaHiddenBooks, with the 'opds:' prefix.
     */
    @JvmStatic
    public fun runCountOpdsHiddenBooks(sourceId: String, connection: SnapshotStore): Int =
        `countOpdsHiddenBooks$lambda$0`("SELECT COUNT(*) FROM manga_books WHERE source = 'opds' AND filePath LIKE 'opds:' || ? || ':%' AND isHidden = 1",
            sourceId, connection)

    /**
     * Uses the same filter as countOpdsHiddenBooks without isHidden, so it deletes hidden and
     * visible rows alike.
     */
    @JvmStatic
    public fun runDeleteOpdsBooks(sourceId: String, connection: SnapshotStore): Unit =
        `deleteOpdsBooks$lambda$0`("DELETE FROM manga_books WHERE source = 'opds' AND filePath LIKE 'opds:' || ? || ':%'",
            sourceId, connection)

    @JvmStatic
    public fun runGetAllProgressForBook(bookId: Long, connection: SnapshotStore): List<*> =
        `getAllProgressForBook$lambda$0`("SELECT * FROM reading_progress WHERE bookId = ? AND updatedAt > 0 ORDER BY updatedAt DESC",
            bookId, connection)

    @JvmStatic
    public fun runDeleteBookshelf(impl: MangaDao_Impl, bookshelf: Bookshelf, connection: SnapshotStore): Unit =
        `deleteBookshelf$lambda$0`(impl, bookshelf, connection)

    @JvmStatic
    public fun runDeleteDownloadTask(taskId: Long, connection: SnapshotStore): Unit =
        `deleteDownloadTask$lambda$0`("DELETE FROM download_tasks WHERE id = ?", taskId, connection)

    /**
     * Must select the same rows as getWebDavBooks, so both WHERE clauses have to change together.
     */
    @JvmStatic
    public fun runSetWebDavBooksHidden(hidden: Boolean, sourceId: Long, connection: SnapshotStore): Unit =
        `setWebDavBooksHidden$lambda$0`("UPDATE manga_books SET isHidden = ? WHERE (source = 'webdav' AND filePath LIKE 'webdav:' || ? || ':%') OR (source = 'local' AND originalPath LIKE 'webdav:' || ? || ':%')",
            hidden, sourceId, connection)

    /**
     * Returns null when no row exists for this bookId and path.
     */
    @JvmStatic
    public fun runGetProgress(path: String, bookId: Long, connection: SnapshotStore): ReadingProgress? =
        `getProgress$lambda$0`("SELECT * FROM reading_progress WHERE bookId = ? AND path = ? LIMIT 1", bookId, path,
            connection)

    @JvmStatic
    public fun runInsertTagIfAbsent(impl: MangaDao_Impl, tag: Tag, connection: SnapshotStore): Long =
        `insertTagIfAbsent$lambda$0`(impl, tag, connection)

    @JvmStatic
    public fun runUpdateBook(impl: MangaDao_Impl, book: Book, connection: SnapshotStore): Unit =
        `updateBook$lambda$0`(impl, book, connection)

    @JvmStatic
    public fun runInsertTagLinksIgnore(impl: MangaDao_Impl, links: List<TagLink>, connection: SnapshotStore): Unit =
        `insertTagLinksIgnore$lambda$0`(impl, links, connection)

    /**
     * sql must hold one placeholder per element of bookIds.
     */
    @JvmStatic
    public fun runDeleteHistoryForBookIds(sql: String, bookIds: List<Long>, connection: SnapshotStore): Unit =
        `deleteHistoryForBookIds$lambda$0`(sql, bookIds, connection)

    /**
     * Deletes every shelf item, leaving the bookshelves themselves in place.
     */
    @JvmStatic
    public fun runClearAllBookshelfItems(connection: SnapshotStore): Unit =
        `clearAllBookshelfItems$lambda$0`("DELETE FROM bookshelf_items", connection)

    /**
     * Must select the same rows as getSmbBooks, so both WHERE clauses have to change together.
     */
    @JvmStatic
    public fun runSetSmbBooksHidden(hidden: Boolean, sourceId: Long, connection: SnapshotStore): Unit =
        `setSmbBooksHidden$lambda$0`("UPDATE manga_books SET isHidden = ? WHERE (source = 'smb' AND filePath LIKE 'smb:' || ? || ':%') OR (source = 'local' AND originalPath LIKE 'smb:' || ? || ':%')",
            hidden, sourceId, connection)

    /**
     * Oldest member first, so member order follows addedAt.
     */
    @JvmStatic
    public fun runGetMergeMembers(parentId: Long, connection: SnapshotStore): List<*> =
        `getMergeMembers$lambda$0`("SELECT * FROM manga_books WHERE mergedParentId = ? ORDER BY addedAt ASC", parentId,
            connection)

    @JvmStatic
    public fun runRemoveBookFromShelf(bookshelfId: Long, bookId: Long, connection: SnapshotStore): Unit =
        `removeBookFromShelf$lambda$0`("DELETE FROM bookshelf_items WHERE bookshelfId = ? AND bookId = ?",
            bookshelfId, bookId, connection)


    // Both placeholders receive the same sourceId, so the SQL must contain exactly two parameters.
    // It returns 0 when the query yields no row, and the first column is narrowed from Long to
    // Int.
    private fun countWebDavHiddenBooks(
      _sql: String,
      sourceId: Long,
      _connection: SQLiteConnection,
    ): Int {
      // The finally block closes the statement on both the return path and the exception path.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, sourceId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, sourceId)
        val _result: Int
        // An aggregate query returns one row. The else branch covers a query that yields none.
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Each of the following runs a statement helper with its fixed SQL.
    @JvmStatic
    public fun runGetBooksByFolderParams(
      pattern1: String,
      pattern2: String,
      pattern3: String,
      _connection: SQLiteConnection,
    ): List<*> = getBooksByFolderParams("SELECT * FROM manga_books WHERE filePath LIKE ? OR filePath LIKE ? OR filePath LIKE ?",
        pattern1, pattern2, pattern3, _connection)

    @JvmStatic
    public fun runRehomeBookToLocal(
      originalPath: String,
      bookId: Long,
      _connection: SQLiteConnection,
    ) {
      // Only originalPath is changed; filePath and all other columns stay as they were.
      rehomeBookToLocal("UPDATE manga_books SET originalPath = ? WHERE id = ?", originalPath, bookId, _connection)
    }

    @JvmStatic
    public fun runGetProgressHistoryPage(
      limit: Int,
      offset: Int,
      _connection: SQLiteConnection,
    ): List<*> = getProgressHistoryPage("\n" +
        "        SELECT p.bookId AS bookId, p.path AS chPath, COALESCE(b.customTitle, b.title) AS bookTitle, b.coverPath AS coverPath,\n" +
        "               p.lastPage AS lastPage, p.totalPages AS totalPages, p.updatedAt AS updatedAt,\n" +
        "               p.completed AS completed\n" +
        "        FROM reading_progress p LEFT JOIN manga_books b ON b.id = p.bookId\n" +
        "        WHERE p.updatedAt > 0\n" +
        "        ORDER BY p.updatedAt DESC\n" +
        "        LIMIT ? OFFSET ?\n" +
        "    ",
        limit, offset, _connection)

    // Merged children and hidden books are excluded. A totalPages of 0 still counts as unfinished,
    // so books with an unknown length stay listed.
    @JvmStatic
    public fun runGetVisibleReadingBooks(_connection: SQLiteConnection): List<*> =
        getVisibleReadingBooks("SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL AND (readPages > 0 OR lastReadAt IS NOT NULL) AND (totalPages = 0 OR readPages < totalPages) ORDER BY lastReadAt DESC",
        _connection)

    @JvmStatic
    public fun runUpdateTagSort(
      sortOrder: Int,
      tagId: Long,
      _connection: SQLiteConnection,
    ) {
      updateTagSort("UPDATE tags SET sortOrder = ? WHERE id = ?", sortOrder, tagId, _connection)
    }

    private fun deleteAutoTagsForBook(
      _sql: String,
      bookId: Long,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, bookId)
        // A single step() runs the whole DELETE. No result row is expected.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun deleteBook(
      _this: MangaDao_Impl,
      book: Book,
      _connection: SQLiteConnection,
    ) {
      // The adapter deletes the row matching this entity's primary key, so only the key fields of
      // the passed Book matter.
      _this.__deleteAdapterOfBook.handle(_connection, book)
    }

    private fun deleteBookByPath(
      _sql: String,
      filePath: String,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, filePath)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun deleteBookmark(
      _sql: String,
      bookId: Long,
      chapterPath: String,
      page: Int,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, bookId)
        _argIndex = 2
        _stmt.bindText(_argIndex, chapterPath)
        _argIndex = 3
        // SQLite binds integers as Long, so the Int page is widened.
        _stmt.bindLong(_argIndex, page.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun deleteBooksByFolder(
      _sql: String,
      folder: String,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, folder)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun deleteBooksByFolderParams(
      _sql: String,
      param1: String,
      param2: String,
      param3: String,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, param1)
        _argIndex = 2
        _stmt.bindText(_argIndex, param2)
        _argIndex = 3
        _stmt.bindText(_argIndex, param3)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun deleteBooksByIds(
      _sql: String,
      bookIds: List<Long>,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids are bound in list order to placeholders 1..n, so the SQL must have exactly one
        // parameter per list entry. An empty list binds nothing.
        for (_item: Long in bookIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun deleteBookshelf(
      _this: MangaDao_Impl,
      bookshelf: Bookshelf,
      _connection: SQLiteConnection,
    ) {
      // The adapter deletes only the bookshelf row itself. Whether its items go too depends on the
      // schema, not on this call.
      _this.__deleteAdapterOfBookshelf.handle(_connection, bookshelf)
    }

    private fun deleteBookshelfItem(
      _this: MangaDao_Impl,
      item: BookshelfItem,
      _connection: SQLiteConnection,
    ) {
      _this.__deleteAdapterOfBookshelfItem.handle(_connection, item)
    }

    private fun deleteBookshelvesByIds(
      _sql: String,
      ids: List<Long>,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids are bound in list order to placeholders 1..n, so the SQL must have exactly one
        // parameter per list entry.
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun deleteDownloadTask(
      _sql: String,
      taskId: Long,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, taskId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun deleteDownloadTaskByBookId(
      _sql: String,
      bookId: Long,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, bookId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun deleteEmptyMergeVirtualBooks(
      _sql: String,
      ids: List<Long>,
      _connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids are bound in list order to placeholders 1..n, so the SQL must have exactly one
        // parameter per list entry.
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
        // This reads the change count that SQLite keeps for the most recent statement on this
        // connection. It has to run right after step() and before any other statement on the
        // connection, or it reports that statement's count instead. The value is taken before the
        // finally block closes the statement.
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deleteFolder(
      _this: MangaDao_Impl,
      folder: Folder,
      _connection: SQLiteConnection,
    ) {
      _this.__deleteAdapterOfFolder.handle(_connection, folder)
    }

    private fun deleteHistoryByIds(
      _sql: String,
      ids: List<Long>,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun deleteHistoryForBookIds(
      _sql: String,
      bookIds: List<Long>,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in bookIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun deleteItemsInShelves(
      _sql: String,
      bookIds: List<Long>,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in bookIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun deleteKomgaBooks(
      _sql: String,
      feedUrl: String,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, feedUrl)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun deleteOpdsBooks(
      _sql: String,
      feedUrl: String,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, feedUrl)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun deleteProgress(
      _sql: String,
      bookId: Long,
      chapterPath: String,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, bookId)
        _argIndex = 2
        _stmt.bindText(_argIndex, chapterPath)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun deleteProgressForBookIds(
      _sql: String,
      bookIds: List<Long>,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in bookIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun deleteShelfItemsForBookIds(
      _sql: String,
      bookIds: List<Long>,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in bookIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun deleteSmbBooks(
      _sql: String,
      sourceId: Long,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Both placeholders receive the same sourceId, which matches an SQL with two parameters.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, sourceId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, sourceId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    // A row is removed only when both bookKey and flag match.
    private fun deleteSoloFlag(
      _sql: String,
      bookKey: String,
      flag: Int,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, bookKey)
        _argIndex = 2
        _stmt.bindLong(_argIndex, flag.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun deleteTag(
      _this: MangaDao_Impl,
      tag: Tag,
      _connection: SQLiteConnection,
    ) {
      _this.__deleteAdapterOfTag.handle(_connection, tag)
    }

    private fun deleteTagLink(
      _this: MangaDao_Impl,
      link: TagLink,
      _connection: SQLiteConnection,
    ) {
      _this.__deleteAdapterOfTagLink.handle(_connection, link)
    }

    // Only the link between this one tag and this one book is removed.
    private fun deleteTagLinkByTagAndBook(
      _sql: String,
      tagId: Long,
      bookId: Long,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tagId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, bookId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun deleteTagLinksForBookIds(
      _sql: String,
      bookIds: List<Long>,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in bookIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun deleteTagsByIds(
      _sql: String,
      ids: List<Long>,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun deleteWebDavBooks(
      _sql: String,
      sourceId: Long,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Both placeholders receive the same sourceId, which matches an SQL with two parameters.
        _stmt.bindLong(_argIndex, sourceId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, sourceId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    // SQLite table names are case-insensitive, so the upper-case name still resolves to the table
    // however it was declared.
    @JvmStatic
    public fun runExportAllWebDavSources(_connection: SQLiteConnection): List<*> =
        exportAllWebDavSources("SELECT * FROM WEBDAV_SOURCES", _connection)

    @JvmStatic
    public fun runUpdateBookCoverPath(
      coverPath: String,
      bookId: Long,
      _connection: SQLiteConnection,
    ) {
      updateBookCoverPath("UPDATE manga_books SET coverPath = ? WHERE id = ?", coverPath, bookId, _connection)
    }

    @JvmStatic
    public fun runSearchReadingBooks(query: String, _connection: SQLiteConnection): List<*> =
        searchReadingBooks("SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL AND (readPages > 0 OR lastReadAt IS NOT NULL) AND title LIKE '%' || ? || '%' ORDER BY lastReadAt DESC",
        query, _connection)

    // COALESCE turns the NULL that SUM gives over an empty table into 0.
    @JvmStatic
    public fun runCountTotalPages(_connection: SQLiteConnection): Int =
        countTotalPages("SELECT COALESCE(SUM(totalPages), 0) FROM manga_books", _connection)

    @JvmStatic
    public fun runGetTagsForBook(bookId: Long, _connection: SQLiteConnection): List<*> =
        getTagsForBook("SELECT t.* FROM tags t INNER JOIN tag_links tl ON t.id = tl.tagId WHERE tl.bookId = ?",
        bookId, _connection)

    // Column indexes are resolved by name once, before the loop. A missing column throws before
    // any row is read.
    private fun exportAllBookmarks(_sql: String, _connection: SQLiteConnection): List<Bookmark> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _columnIndexOfChapterPath: Int = getColumnIndexOrThrow(_stmt, "chapterPath")
        val _columnIndexOfPage: Int = getColumnIndexOrThrow(_stmt, "page")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _result: MutableList<Bookmark> = mutableListOf()
        while (_stmt.step()) {
          val _item: Bookmark
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpBookId: Long
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId)
          val _tmpChapterPath: String
          _tmpChapterPath = _stmt.getText(_columnIndexOfChapterPath)
          val _tmpPage: Int
          // The stored integer is narrowed to Int, so values outside the Int range would wrap.
          _tmpPage = _stmt.getLong(_columnIndexOfPage).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpNote: String?
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote)
          }
          _item = Bookmark(_tmpId,_tmpBookId,_tmpChapterPath,_tmpPage,_tmpCreatedAt,_tmpNote)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Columns are read by position (0 = bookId, 1 = totalPages, 2 = lastReadAt, 3 = title, 4 =
    // author), so the SELECT list must keep this order.
    private fun exportAllBooksAggregate(_sql: String, _connection: SQLiteConnection):
        List<BookAggregateRow> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<BookAggregateRow> = mutableListOf()
        while (_stmt.step()) {
          val _item: BookAggregateRow
          val _tmpBookId: Long
          _tmpBookId = _stmt.getLong(0)
          val _tmpTotalPages: Int
          _tmpTotalPages = _stmt.getLong(1).toInt()
          val _tmpLastReadAt: Long?
          if (_stmt.isNull(2)) {
            _tmpLastReadAt = null
          } else {
            _tmpLastReadAt = _stmt.getLong(2)
          }
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(3)
          val _tmpAuthor: String?
          if (_stmt.isNull(4)) {
            _tmpAuthor = null
          } else {
            _tmpAuthor = _stmt.getText(4)
          }
          _item = BookAggregateRow(_tmpBookId,_tmpTotalPages,_tmpLastReadAt,_tmpTitle,_tmpAuthor)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Columns are read by position (0 = bookId, 1 = isHidden, 2 = isSoloInShelf), so the SELECT
    // list must keep this order.
    private fun exportAllBooksShelfFlags(_sql: String, _connection: SQLiteConnection):
        List<BookShelfFlagsRow> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<BookShelfFlagsRow> = mutableListOf()
        while (_stmt.step()) {
          val _item: BookShelfFlagsRow
          val _tmpBookId: Long
          _tmpBookId = _stmt.getLong(0)
          val _tmpIsHidden: Boolean
          // Any nonzero stored value reads as true, not only 1.
          _tmpIsHidden = _stmt.getLong(1).toInt() != 0
          val _tmpIsSoloInShelf: Boolean
          _tmpIsSoloInShelf = _stmt.getLong(2).toInt() != 0
          _item = BookShelfFlagsRow(_tmpBookId,_tmpIsHidden,_tmpIsSoloInShelf)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun exportAllBookshelfItems(_sql: String, _connection: SQLiteConnection):
        List<BookshelfItem> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions come from the statement's result names, so this works for any column
        // order in the SELECT.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBookshelfId: Int = getColumnIndexOrThrow(_stmt, "bookshelfId")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _result: MutableList<BookshelfItem> = mutableListOf()
        while (_stmt.step()) {
          val _item: BookshelfItem
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpBookshelfId: Long
          _tmpBookshelfId = _stmt.getLong(_columnIndexOfBookshelfId)
          val _tmpBookId: Long
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId)
          _item = BookshelfItem(_tmpId,_tmpBookshelfId,_tmpBookId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun exportAllBookshelves(_sql: String, _connection: SQLiteConnection): List<Bookshelf> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _result: MutableList<Bookshelf> = mutableListOf()
        while (_stmt.step()) {
          val _item: Bookshelf
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpIsHidden: Boolean
          // Any nonzero stored value reads as true.
          _tmpIsHidden = _stmt.getLong(_columnIndexOfIsHidden).toInt() != 0
          _item = Bookshelf(_tmpId,_tmpName,_tmpCreatedAt,_tmpSortOrder,_tmpIsHidden)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun exportAllHistory(_sql: String, _connection: SQLiteConnection):
        List<ReadingHistory> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _columnIndexOfPagesRead: Int = getColumnIndexOrThrow(_stmt, "pagesRead")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfScrollX: Int = getColumnIndexOrThrow(_stmt, "scrollX")
        val _columnIndexOfScrollY: Int = getColumnIndexOrThrow(_stmt, "scrollY")
        val _columnIndexOfZoomLevel: Int = getColumnIndexOrThrow(_stmt, "zoomLevel")
        val _result: MutableList<ReadingHistory> = mutableListOf()
        while (_stmt.step()) {
          val _item: ReadingHistory
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpBookId: Long
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId)
          val _tmpPagesRead: Int
          _tmpPagesRead = _stmt.getLong(_columnIndexOfPagesRead).toInt()
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpScrollX: Int
          _tmpScrollX = _stmt.getLong(_columnIndexOfScrollX).toInt()
          val _tmpScrollY: Int
          _tmpScrollY = _stmt.getLong(_columnIndexOfScrollY).toInt()
          val _tmpZoomLevel: Float
          // The value is stored as a double and narrowed to Float, which can lose precision.
          _tmpZoomLevel = _stmt.getDouble(_columnIndexOfZoomLevel).toFloat()
          _item = ReadingHistory(_tmpId,_tmpBookId,_tmpPagesRead,_tmpTimestamp,_tmpScrollX,_tmpScrollY,_tmpZoomLevel)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun exportAllImportedFolders(_sql: String, _connection: SQLiteConnection):
        List<Folder> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTreeUri: Int = getColumnIndexOrThrow(_stmt, "treeUri")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
        val _columnIndexOfLastScanAt: Int = getColumnIndexOrThrow(_stmt, "lastScanAt")
        val _result: MutableList<Folder> = mutableListOf()
        while (_stmt.step()) {
          val _item: Folder
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTreeUri: String
          // treeUri and displayName are read as non-null text without an isNull check, so the
          // query must never return NULL in them.
          _tmpTreeUri = _stmt.getText(_columnIndexOfTreeUri)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpLastScanAt: Long
          _tmpLastScanAt = _stmt.getLong(_columnIndexOfLastScanAt)
          _item = Folder(_tmpId,_tmpTreeUri,_tmpDisplayName,_tmpLastScanAt)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }


    @JvmStatic
    private fun getAllBooksLambda0(_sql: String, _connection: SnapshotStore): List<Book> {
      // prepare sits outside the try. If it fails, no statement exists, and the finally block has
      // nothing it could close.
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before the first step. The SELECT may list
        // columns in any order, and the loop does no name lookups per row.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
        val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "coverPath")
        val _columnIndexOfCustomCoverPath: Int = getColumnIndexOrThrow(_stmt, "customCoverPath")
        val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
        val _columnIndexOfReadPages: Int = getColumnIndexOrThrow(_stmt, "readPages")
        val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "lastReadAt")
        val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
        val _columnIndexOfSourceMtimeMs: Int = getColumnIndexOrThrow(_stmt, "sourceMtimeMs")
        val _columnIndexOfSourceSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sourceSizeBytes")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
        val _columnIndexOfMergedParentId: Int = getColumnIndexOrThrow(_stmt, "mergedParentId")
        val _columnIndexOfCustomTitle: Int = getColumnIndexOrThrow(_stmt, "customTitle")
        // A new list is built on every call, so each caller gets its own and nothing is kept
        // between calls.
        val _result: MutableList<Book> = mutableListOf()
        while (_stmt.step()) {
          val _item: Book
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileType: String
          _tmpFileType = _stmt.getText(_columnIndexOfFileType)
          // Nullable columns are checked with isNull first, so an SQL NULL becomes Kotlin null
          // rather than a value read from the empty cell.
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpCustomCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCustomCoverPath)) {
            _tmpCustomCoverPath = null
          } else {
            _tmpCustomCoverPath = _stmt.getText(_columnIndexOfCustomCoverPath)
          }
          val _tmpTotalPages: Int
          // toInt keeps only the low 32 bits. A stored 4294967297 comes back as 1, and 2147483648
          // as -2147483648, so page counts are exact only within Int range.
          _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
          val _tmpReadPages: Int
          _tmpReadPages = _stmt.getLong(_columnIndexOfReadPages).toInt()
          // lastReadAt may be NULL, while addedAt below is read as a plain Long.
          val _tmpLastReadAt: Long?
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
          }
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          // Any nonzero integer counts as true, so 1, 2 and -1 all read as true. Only 0 is false.
          _tmpIsFavorite = _tmp != 0
          val _tmpIsHidden: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_1 != 0
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpOriginalPath: String?
          if (_stmt.isNull(_columnIndexOfOriginalPath)) {
            _tmpOriginalPath = null
          } else {
            _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
          }
          val _tmpSourceMtimeMs: Long
          _tmpSourceMtimeMs = _stmt.getLong(_columnIndexOfSourceMtimeMs)
          val _tmpSourceSizeBytes: Long
          _tmpSourceSizeBytes = _stmt.getLong(_columnIndexOfSourceSizeBytes)
          val _tmpSeriesId: String?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null
          } else {
            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          }
          val _tmpSeriesName: String?
          if (_stmt.isNull(_columnIndexOfSeriesName)) {
            _tmpSeriesName = null
          } else {
            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
          }
          val _tmpMergedParentId: Long?
          if (_stmt.isNull(_columnIndexOfMergedParentId)) {
            _tmpMergedParentId = null
          } else {
            _tmpMergedParentId = _stmt.getLong(_columnIndexOfMergedParentId)
          }
          val _tmpCustomTitle: String?
          if (_stmt.isNull(_columnIndexOfCustomTitle)) {
            _tmpCustomTitle = null
          } else {
            _tmpCustomTitle = _stmt.getText(_columnIndexOfCustomTitle)
          }
          // Book takes these twenty values by position. Several neighbours share a type: four
          // Strings up front, the two cover paths, and mtime and size as Longs. A reordering of
          // Book's parameters would still compile and silently swap fields.
          _item =
              Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
          _result.add(_item)
        }
        // With no matching rows the loop never runs, and an empty list is returned, never null.
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Row mapping is identical to getAllBooksLambda0. Ordering and any filtering come only from
     * the SQL passed in as _sql.
     */
    @JvmStatic
    private fun getAllBooksByDateAddedLambda0(_sql: String, _connection: SnapshotStore): List<Book> {
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
        val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "coverPath")
        val _columnIndexOfCustomCoverPath: Int = getColumnIndexOrThrow(_stmt, "customCoverPath")
        val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
        val _columnIndexOfReadPages: Int = getColumnIndexOrThrow(_stmt, "readPages")
        val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "lastReadAt")
        val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
        val _columnIndexOfSourceMtimeMs: Int = getColumnIndexOrThrow(_stmt, "sourceMtimeMs")
        val _columnIndexOfSourceSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sourceSizeBytes")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
        val _columnIndexOfMergedParentId: Int = getColumnIndexOrThrow(_stmt, "mergedParentId")
        val _columnIndexOfCustomTitle: Int = getColumnIndexOrThrow(_stmt, "customTitle")
        val _result: MutableList<Book> = mutableListOf()
        while (_stmt.step()) {
          val _item: Book
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileType: String
          _tmpFileType = _stmt.getText(_columnIndexOfFileType)
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpCustomCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCustomCoverPath)) {
            _tmpCustomCoverPath = null
          } else {
            _tmpCustomCoverPath = _stmt.getText(_columnIndexOfCustomCoverPath)
          }
          val _tmpTotalPages: Int
          _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
          val _tmpReadPages: Int
          _tmpReadPages = _stmt.getLong(_columnIndexOfReadPages).toInt()
          val _tmpLastReadAt: Long?
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
          }
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpIsHidden: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_1 != 0
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpOriginalPath: String?
          if (_stmt.isNull(_columnIndexOfOriginalPath)) {
            _tmpOriginalPath = null
          } else {
            _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
          }
          val _tmpSourceMtimeMs: Long
          _tmpSourceMtimeMs = _stmt.getLong(_columnIndexOfSourceMtimeMs)
          val _tmpSourceSizeBytes: Long
          _tmpSourceSizeBytes = _stmt.getLong(_columnIndexOfSourceSizeBytes)
          val _tmpSeriesId: String?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null
          } else {
            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          }
          val _tmpSeriesName: String?
          if (_stmt.isNull(_columnIndexOfSeriesName)) {
            _tmpSeriesName = null
          } else {
            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
          }
          val _tmpMergedParentId: Long?
          if (_stmt.isNull(_columnIndexOfMergedParentId)) {
            _tmpMergedParentId = null
          } else {
            _tmpMergedParentId = _stmt.getLong(_columnIndexOfMergedParentId)
          }
          val _tmpCustomTitle: String?
          if (_stmt.isNull(_columnIndexOfCustomTitle)) {
            _tmpCustomTitle = null
          } else {
            _tmpCustomTitle = _stmt.getText(_columnIndexOfCustomTitle)
          }
          _item =
              Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Whether hidden books are included is decided by _sql alone. This body reads isHidden back
     * unchanged and filters nothing.
     */
    @JvmStatic
    private fun getAllBooksAnyHiddenLambda0(_sql: String, _connection: SnapshotStore): List<Book> {
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
        val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "coverPath")
        val _columnIndexOfCustomCoverPath: Int = getColumnIndexOrThrow(_stmt, "customCoverPath")
        val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
        val _columnIndexOfReadPages: Int = getColumnIndexOrThrow(_stmt, "readPages")
        val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "lastReadAt")
        val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
        val _columnIndexOfSourceMtimeMs: Int = getColumnIndexOrThrow(_stmt, "sourceMtimeMs")
        val _columnIndexOfSourceSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sourceSizeBytes")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
        val _columnIndexOfMergedParentId: Int = getColumnIndexOrThrow(_stmt, "mergedParentId")
        val _columnIndexOfCustomTitle: Int = getColumnIndexOrThrow(_stmt, "customTitle")
        val _result: MutableList<Book> = mutableListOf()
        while (_stmt.step()) {
          val _item: Book
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileType: String
          _tmpFileType = _stmt.getText(_columnIndexOfFileType)
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpCustomCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCustomCoverPath)) {
            _tmpCustomCoverPath = null
          } else {
            _tmpCustomCoverPath = _stmt.getText(_columnIndexOfCustomCoverPath)
          }
          val _tmpTotalPages: Int
          _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
          val _tmpReadPages: Int
          _tmpReadPages = _stmt.getLong(_columnIndexOfReadPages).toInt()
          val _tmpLastReadAt: Long?
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
          }
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpIsHidden: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_1 != 0
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpOriginalPath: String?
          if (_stmt.isNull(_columnIndexOfOriginalPath)) {
            _tmpOriginalPath = null
          } else {
            _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
          }
          val _tmpSourceMtimeMs: Long
          _tmpSourceMtimeMs = _stmt.getLong(_columnIndexOfSourceMtimeMs)
          val _tmpSourceSizeBytes: Long
          _tmpSourceSizeBytes = _stmt.getLong(_columnIndexOfSourceSizeBytes)
          val _tmpSeriesId: String?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null
          } else {
            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          }
          val _tmpSeriesName: String?
          if (_stmt.isNull(_columnIndexOfSeriesName)) {
            _tmpSeriesName = null
          } else {
            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
          }
          val _tmpMergedParentId: Long?
          if (_stmt.isNull(_columnIndexOfMergedParentId)) {
            _tmpMergedParentId = null
          } else {
            _tmpMergedParentId = _stmt.getLong(_columnIndexOfMergedParentId)
          }
          val _tmpCustomTitle: String?
          if (_stmt.isNull(_columnIndexOfCustomTitle)) {
            _tmpCustomTitle = null
          } else {
            _tmpCustomTitle = _stmt.getText(_columnIndexOfCustomTitle)
          }
          _item =
              Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    @JvmStatic
    private fun exportAllProgressLambda0(_sql: String, _connection: SnapshotStore): List<ReadingProgress> {
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfLastPage: Int = getColumnIndexOrThrow(_stmt, "lastPage")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        // This column is spelled anim_dialog_choice in snake case while the other progress columns
        // are camelCase. The lookup string has to keep that spelling to find it.
        val _columnIndexOfAnimDialogChoice: Int = getColumnIndexOrThrow(_stmt, "anim_dialog_choice")
        val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
        val _columnIndexOfHalfRight: Int = getColumnIndexOrThrow(_stmt, "halfRight")
        val _result: MutableList<ReadingProgress> = mutableListOf()
        while (_stmt.step()) {
          val _item: ReadingProgress
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpBookId: Long
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId)
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpLastPage: Int
          _tmpLastPage = _stmt.getLong(_columnIndexOfLastPage).toInt()
          val _tmpCompleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCompleted).toInt()
          _tmpCompleted = _tmp != 0
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpAnimDialogChoice: Int
          _tmpAnimDialogChoice = _stmt.getLong(_columnIndexOfAnimDialogChoice).toInt()
          val _tmpTotalPages: Int
          _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
          val _tmpHalfRight: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfHalfRight).toInt()
          _tmpHalfRight = _tmp_1 != 0
          _item =
              ReadingProgress(_tmpId,_tmpBookId,_tmpPath,_tmpLastPage,_tmpCompleted,_tmpUpdatedAt,_tmpAnimDialogChoice,_tmpTotalPages,_tmpHalfRight)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    @JvmStatic
    private fun exportAllTagsLambda0(_sql: String, _connection: SnapshotStore): List<Tag> {
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _result: MutableList<Tag> = mutableListOf()
        while (_stmt.step()) {
          val _item: Tag
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpColor: Long
          // Color stays a Long and is not narrowed like sortOrder below, so values above
          // Int.MAX_VALUE survive intact.
          _tmpColor = _stmt.getLong(_columnIndexOfColor)
          val _tmpIsHidden: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp != 0
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          _item = Tag(_tmpId,_tmpName,_tmpColor,_tmpIsHidden,_tmpSortOrder)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    @JvmStatic
    private fun exportAllTagLinksLambda0(_sql: String, _connection: SnapshotStore): List<TagLink> {
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTagId: Int = getColumnIndexOrThrow(_stmt, "tagId")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _result: MutableList<TagLink> = mutableListOf()
        while (_stmt.step()) {
          val _item: TagLink
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTagId: Long
          _tmpTagId = _stmt.getLong(_columnIndexOfTagId)
          val _tmpBookId: Long
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId)
          val _tmpSource: Int
          // TagLink.source is an integer column, unlike the text source column on books, and it is
          // narrowed with toInt.
          _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
          _item = TagLink(_tmpId,_tmpTagId,_tmpBookId,_tmpSource)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    @JvmStatic
    private fun exportAllWebDavSourcesLambda0(_sql: String, _connection: SnapshotStore): List<WebDavSourceEntity> {
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        // Source and root tables use upper-case column names with underscores. These lookup
        // strings keep that spelling to match the result set.
        val _columnIndexOfID: Int = getColumnIndexOrThrow(_stmt, "ID")
        val _columnIndexOfDISPLAYNAME: Int = getColumnIndexOrThrow(_stmt, "DISPLAY_NAME")
        val _columnIndexOfBASEURL: Int = getColumnIndexOrThrow(_stmt, "BASE_URL")
        val _columnIndexOfEASYTIERHOST: Int = getColumnIndexOrThrow(_stmt, "EASYTIER_HOST")
        val _columnIndexOfPATHPREFIX: Int = getColumnIndexOrThrow(_stmt, "PATH_PREFIX")
        val _columnIndexOfUSERNAME: Int = getColumnIndexOrThrow(_stmt, "USERNAME")
        val _columnIndexOfADDEDAT: Int = getColumnIndexOrThrow(_stmt, "ADDED_AT")
        val _columnIndexOfLASTOKAT: Int = getColumnIndexOrThrow(_stmt, "LAST_OK_AT")
        val _columnIndexOfLASTERROR: Int = getColumnIndexOrThrow(_stmt, "LAST_ERROR")
        val _columnIndexOfNOCOVERFETCH: Int = getColumnIndexOrThrow(_stmt, "NO_COVER_FETCH")
        val _result: MutableList<WebDavSourceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: WebDavSourceEntity
          val _tmpID: Long
          _tmpID = _stmt.getLong(_columnIndexOfID)
          val _tmpDISPLAYNAME: String
          _tmpDISPLAYNAME = _stmt.getText(_columnIndexOfDISPLAYNAME)
          val _tmpBASEURL: String
          _tmpBASEURL = _stmt.getText(_columnIndexOfBASEURL)
          val _tmpEASYTIERHOST: String
          _tmpEASYTIERHOST = _stmt.getText(_columnIndexOfEASYTIERHOST)
          val _tmpPATHPREFIX: String
          _tmpPATHPREFIX = _stmt.getText(_columnIndexOfPATHPREFIX)
          val _tmpUSERNAME: String
          _tmpUSERNAME = _stmt.getText(_columnIndexOfUSERNAME)
          val _tmpADDEDAT: Long
          _tmpADDEDAT = _stmt.getLong(_columnIndexOfADDEDAT)
          val _tmpLASTOKAT: Long?
          if (_stmt.isNull(_columnIndexOfLASTOKAT)) {
            _tmpLASTOKAT = null
          } else {
            _tmpLASTOKAT = _stmt.getLong(_columnIndexOfLASTOKAT)
          }
          val _tmpLASTERROR: String?
          if (_stmt.isNull(_columnIndexOfLASTERROR)) {
            _tmpLASTERROR = null
          } else {
            _tmpLASTERROR = _stmt.getText(_columnIndexOfLASTERROR)
          }
          val _tmpNOCOVERFETCH: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfNOCOVERFETCH).toInt()
          _tmpNOCOVERFETCH = _tmp != 0
          _item =
              WebDavSourceEntity(_tmpID,_tmpDISPLAYNAME,_tmpBASEURL,_tmpEASYTIERHOST,_tmpPATHPREFIX,_tmpUSERNAME,_tmpADDEDAT,_tmpLASTOKAT,_tmpLASTERROR,_tmpNOCOVERFETCH)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    @JvmStatic
    private fun exportAllSmbSourcesLambda0(_sql: String, _connection: SnapshotStore): List<SmbSourceEntity> {
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfID: Int = getColumnIndexOrThrow(_stmt, "ID")
        val _columnIndexOfDISPLAYNAME: Int = getColumnIndexOrThrow(_stmt, "DISPLAY_NAME")
        val _columnIndexOfHOST: Int = getColumnIndexOrThrow(_stmt, "HOST")
        val _columnIndexOfPORT: Int = getColumnIndexOrThrow(_stmt, "PORT")
        val _columnIndexOfEASYTIERHOST: Int = getColumnIndexOrThrow(_stmt, "EASYTIER_HOST")
        val _columnIndexOfSHARE: Int = getColumnIndexOrThrow(_stmt, "SHARE")
        val _columnIndexOfPATHPREFIX: Int = getColumnIndexOrThrow(_stmt, "PATH_PREFIX")
        val _columnIndexOfUSERNAME: Int = getColumnIndexOrThrow(_stmt, "USERNAME")
        val _columnIndexOfDOMAIN: Int = getColumnIndexOrThrow(_stmt, "DOMAIN")
        val _columnIndexOfADDEDAT: Int = getColumnIndexOrThrow(_stmt, "ADDED_AT")
        val _columnIndexOfLASTOKAT: Int = getColumnIndexOrThrow(_stmt, "LAST_OK_AT")
        val _columnIndexOfLASTERROR: Int = getColumnIndexOrThrow(_stmt, "LAST_ERROR")
        val _result: MutableList<SmbSourceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SmbSourceEntity
          val _tmpID: Long
          _tmpID = _stmt.getLong(_columnIndexOfID)
          val _tmpDISPLAYNAME: String
          _tmpDISPLAYNAME = _stmt.getText(_columnIndexOfDISPLAYNAME)
          val _tmpHOST: String
          _tmpHOST = _stmt.getText(_columnIndexOfHOST)
          val _tmpPORT: Int
          // PORT is narrowed to Int. Port numbers up to 65535 fit without loss.
          _tmpPORT = _stmt.getLong(_columnIndexOfPORT).toInt()
          val _tmpEASYTIERHOST: String
          _tmpEASYTIERHOST = _stmt.getText(_columnIndexOfEASYTIERHOST)
          val _tmpSHARE: String
          _tmpSHARE = _stmt.getText(_columnIndexOfSHARE)
          val _tmpPATHPREFIX: String
          _tmpPATHPREFIX = _stmt.getText(_columnIndexOfPATHPREFIX)
          val _tmpUSERNAME: String
          _tmpUSERNAME = _stmt.getText(_columnIndexOfUSERNAME)
          val _tmpDOMAIN: String
          _tmpDOMAIN = _stmt.getText(_columnIndexOfDOMAIN)
          val _tmpADDEDAT: Long
          _tmpADDEDAT = _stmt.getLong(_columnIndexOfADDEDAT)
          val _tmpLASTOKAT: Long?
          if (_stmt.isNull(_columnIndexOfLASTOKAT)) {
            _tmpLASTOKAT = null
          } else {
            _tmpLASTOKAT = _stmt.getLong(_columnIndexOfLASTOKAT)
          }
          val _tmpLASTERROR: String?
          if (_stmt.isNull(_columnIndexOfLASTERROR)) {
            _tmpLASTERROR = null
          } else {
            _tmpLASTERROR = _stmt.getText(_columnIndexOfLASTERROR)
          }
          _item =
              SmbSourceEntity(_tmpID,_tmpDISPLAYNAME,_tmpHOST,_tmpPORT,_tmpEASYTIERHOST,_tmpSHARE,_tmpPATHPREFIX,_tmpUSERNAME,_tmpDOMAIN,_tmpADDEDAT,_tmpLASTOKAT,_tmpLASTERROR)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    @JvmStatic
    private fun exportAllLibraryRootsLambda0(_sql: String, _connection: SnapshotStore): List<LibraryRootEntity> {
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfID: Int = getColumnIndexOrThrow(_stmt, "ID")
        val _columnIndexOfTREEURI: Int = getColumnIndexOrThrow(_stmt, "TREE_URI")
        val _columnIndexOfDISPLAYNAME: Int = getColumnIndexOrThrow(_stmt, "DISPLAY_NAME")
        val _columnIndexOfADDEDAT: Int = getColumnIndexOrThrow(_stmt, "ADDED_AT")
        val _columnIndexOfROLE: Int = getColumnIndexOrThrow(_stmt, "ROLE")
        val _columnIndexOfACCESSMODE: Int = getColumnIndexOrThrow(_stmt, "ACCESS_MODE")
        val _result: MutableList<LibraryRootEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: LibraryRootEntity
          val _tmpID: Long
          _tmpID = _stmt.getLong(_columnIndexOfID)
          val _tmpTREEURI: String
          _tmpTREEURI = _stmt.getText(_columnIndexOfTREEURI)
          val _tmpDISPLAYNAME: String
          _tmpDISPLAYNAME = _stmt.getText(_columnIndexOfDISPLAYNAME)
          val _tmpADDEDAT: Long
          _tmpADDEDAT = _stmt.getLong(_columnIndexOfADDEDAT)
          val _tmpROLE: Int
          _tmpROLE = _stmt.getLong(_columnIndexOfROLE).toInt()
          val _tmpACCESSMODE: Int
          _tmpACCESSMODE = _stmt.getLong(_columnIndexOfACCESSMODE).toInt()
          _item =
              LibraryRootEntity(_tmpID,_tmpTREEURI,_tmpDISPLAYNAME,_tmpADDEDAT,_tmpROLE,_tmpACCESSMODE)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    @JvmStatic
    private fun exportAllSoloFlagsLambda0(_sql: String, _connection: SnapshotStore): List<PageSoloFlag> {
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        // Solo flags carry no id column. Each row is just a chPath and a pageIdx.
        val _columnIndexOfChPath: Int = getColumnIndexOrThrow(_stmt, "chPath")
        val _columnIndexOfPageIdx: Int = getColumnIndexOrThrow(_stmt, "pageIdx")
        val _result: MutableList<PageSoloFlag> = mutableListOf()
        while (_stmt.step()) {
          val _item: PageSoloFlag
          val _tmpChPath: String
          _tmpChPath = _stmt.getText(_columnIndexOfChPath)
          val _tmpPageIdx: Int
          _tmpPageIdx = _stmt.getLong(_columnIndexOfPageIdx).toInt()
          _item = PageSoloFlag(_tmpChPath,_tmpPageIdx)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Returns the first row only, or null when nothing matches. If several tags share the name,
     * which one comes back depends on the row order the SQL yields.
     */
    @JvmStatic
    private fun findTagByNameLambda0(_sql: String, name: String, _connection: SnapshotStore): Tag? {
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        // Bind positions start at 1, as in SQLite. Binding has to happen before the first step,
        // which is why it comes ahead of the column lookups and the step call.
        _stmt.bindText(1, name)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _result: Tag?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpColor: Long
          _tmpColor = _stmt.getLong(_columnIndexOfColor)
          val _tmpIsHidden: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp != 0
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          _result = Tag(_tmpId,_tmpName,_tmpColor,_tmpIsHidden,_tmpSortOrder)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Entry points that run a query body with its SQL on the given connection.
    @JvmStatic
    public fun getBookmarkCall(chapterPath: String, page: Int, bookId: Long, _connection: SnapshotStore): Bookmark? =
        getBookmarkLambda0("SELECT * FROM bookmarks WHERE bookId = ? AND chapterPath = ? AND page = ?", bookId,
            chapterPath, page, _connection)

    /**
     * Values are handed on in the order of the ? marks: note for SET first, then bookId,
     * chapterPath and page for WHERE. Reordering the SQL means reordering these arguments.
     */
    @JvmStatic
    public fun updateBookmarkNoteCall(note: String?, bookId: Long, chapterPath: String, page: Int, _connection: SnapshotStore): Unit =
        updateBookmarkNoteLambda0("UPDATE bookmarks SET note = ? WHERE bookId = ? AND chapterPath = ? AND page = ?",
            note, bookId, chapterPath, page, _connection)

    /**
     * impl is passed through because companion functions have no MangaDao_Impl instance of their
     * own. The same holds for the other insert and link entry points below.
     */
    @JvmStatic
    public fun insertWebDavSourcesIgnoreCall(impl: MangaDao_Impl, list: List<WebDavSourceEntity>, _connection: SnapshotStore): Unit =
        insertWebDavSourcesIgnoreLambda0(impl, list, _connection)

    /**
     * Returns only books of the given seriesId whose isHidden is exactly 0, sorted by title
     * ascending. No filter on source is applied.
     */
    @JvmStatic
    public fun getLocalSeriesVisibleBooksCall(seriesId: String, _connection: SnapshotStore): List<Book> =
        getLocalSeriesVisibleBooksLambda0("SELECT * FROM manga_books WHERE seriesId = ? AND isHidden = 0 ORDER BY title ASC",
            seriesId, _connection)

    /**
     * Deletes every book tied to one WebDAV source: remote rows matched by filePath and local rows
     * matched by originalPath. For sourceId 3 both patterns become 'webdav:3:%'. The colon after
     * the id keeps sources 31 or 300 from matching. The id is a Long, so it can add no LIKE
     * wildcards to the pattern.
     */
    @JvmStatic
    public fun deleteWebDavBooksCall(sourceId: Long, _connection: SnapshotStore): Unit =
        deleteWebDavBooksLambda0("DELETE FROM manga_books WHERE (source = 'webdav' AND filePath LIKE 'webdav:' || ? || ':%') OR (source = 'local' AND originalPath LIKE 'webdav:' || ? || ':%')",
            sourceId, _connection)

    @JvmStatic
    public fun insertProgressIgnoreCall(impl: MangaDao_Impl, list: List<ReadingProgress>, _connection: SnapshotStore): Unit =
        insertProgressIgnoreLambda0(impl, list, _connection)

    @JvmStatic
    public fun insertBookmarksReplaceCall(impl: MangaDao_Impl, list: List<Bookmark>, _connection: SnapshotStore): Unit =
        insertBookmarksReplaceLambda0(impl, list, _connection)

    @JvmStatic
    public fun insertHistoryCall(impl: MangaDao_Impl, history: ReadingHistory, _connection: SnapshotStore): Unit =
        insertHistoryLambda0(impl, history, _connection)

    @JvmStatic
    public fun linkTagCall(impl: MangaDao_Impl, link: TagLink, _connection: SnapshotStore): Long =
        linkTagLambda0(impl, link, _connection)

    /**
     * Counts any book with at least one read page, hidden ones included, since isHidden is not
     * filtered. COUNT(*) always yields one row, so an empty table gives 0.
     */
    @JvmStatic
    public fun countReadBooksCall(_connection: SnapshotStore): Int =
        countReadBooksLambda0("SELECT COUNT(*) FROM manga_books WHERE readPages > 0", _connection)


  /**
   * Maps every row of a Book query to a Book. The SQL must return all twenty columns named below,
   * and row order comes from _sql. getAllBooksListLambda and getAllVisibleBooksListLambda use the
   * same mapping, so a change to Book's columns has to be made in all three.
   */
  private fun getAllBooksByNameLambda(_sql: String, _connection: SQLiteConnection): List<Book> {
    // The statement is prepared before the try, so if prepare throws there is nothing to close.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Indexes are looked up once per query, not once per row. getColumnIndexOrThrow throws when
      // the SQL does not return a column with exactly this name, for example when a select leaves
      // it out or renames it. The lookup is inside the try, so the statement is still closed when
      // it throws.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
      val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
      val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "coverPath")
      val _columnIndexOfCustomCoverPath: Int = getColumnIndexOrThrow(_stmt, "customCoverPath")
      val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
      val _columnIndexOfReadPages: Int = getColumnIndexOrThrow(_stmt, "readPages")
      val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "lastReadAt")
      val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
      val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
      val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
      val _columnIndexOfSourceMtimeMs: Int = getColumnIndexOrThrow(_stmt, "sourceMtimeMs")
      val _columnIndexOfSourceSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sourceSizeBytes")
      val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
      val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
      val _columnIndexOfMergedParentId: Int = getColumnIndexOrThrow(_stmt, "mergedParentId")
      val _columnIndexOfCustomTitle: Int = getColumnIndexOrThrow(_stmt, "customTitle")
      val _result: MutableList<Book> = mutableListOf()
      // step returns false once the rows run out. A query with no rows gives an empty list, never
      // null.
      while (_stmt.step()) {
        val _item: Book
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpTitle: String
        // title, filePath and fileType are read without a null check, as are source, addedAt and
        // the size and time fields below.
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpFilePath: String
        _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
        val _tmpFileType: String
        _tmpFileType = _stmt.getText(_columnIndexOfFileType)
        val _tmpCoverPath: String?
        if (_stmt.isNull(_columnIndexOfCoverPath)) {
          _tmpCoverPath = null
        } else {
          _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
        }
        val _tmpCustomCoverPath: String?
        if (_stmt.isNull(_columnIndexOfCustomCoverPath)) {
          _tmpCustomCoverPath = null
        } else {
          _tmpCustomCoverPath = _stmt.getText(_columnIndexOfCustomCoverPath)
        }
        val _tmpTotalPages: Int
        // Narrowing keeps the low 32 bits, so a stored 4294967297 would come back as 1. Values
        // within the Int range are unchanged.
        _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
        val _tmpReadPages: Int
        _tmpReadPages = _stmt.getLong(_columnIndexOfReadPages).toInt()
        // The isNull check keeps "never read" distinct from a timestamp of 0, because getLong on a
        // NULL column returns 0 in SQLite.
        val _tmpLastReadAt: Long?
        if (_stmt.isNull(_columnIndexOfLastReadAt)) {
          _tmpLastReadAt = null
        } else {
          _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
        }
        val _tmpAddedAt: Long
        _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
        val _tmpIsFavorite: Boolean
        val _tmp: Int
        // Booleans are stored as integers and only 0 reads as false; 1, 2 or -1 all read as true.
        // The value is narrowed to Int before the test, so a stored 4294967296 keeps only its low
        // 32 bits, becomes 0 and reads as false.
        _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
        _tmpIsFavorite = _tmp != 0
        val _tmpIsHidden: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
        _tmpIsHidden = _tmp_1 != 0
        val _tmpSource: String
        _tmpSource = _stmt.getText(_columnIndexOfSource)
        val _tmpOriginalPath: String?
        if (_stmt.isNull(_columnIndexOfOriginalPath)) {
          _tmpOriginalPath = null
        } else {
          _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
        }
        val _tmpSourceMtimeMs: Long
        _tmpSourceMtimeMs = _stmt.getLong(_columnIndexOfSourceMtimeMs)
        val _tmpSourceSizeBytes: Long
        _tmpSourceSizeBytes = _stmt.getLong(_columnIndexOfSourceSizeBytes)
        val _tmpSeriesId: String?
        if (_stmt.isNull(_columnIndexOfSeriesId)) {
          _tmpSeriesId = null
        } else {
          _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
        }
        val _tmpSeriesName: String?
        if (_stmt.isNull(_columnIndexOfSeriesName)) {
          _tmpSeriesName = null
        } else {
          _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
        }
        // The isNull check keeps a NULL here from being read as parent id 0.
        val _tmpMergedParentId: Long?
        if (_stmt.isNull(_columnIndexOfMergedParentId)) {
          _tmpMergedParentId = null
        } else {
          _tmpMergedParentId = _stmt.getLong(_columnIndexOfMergedParentId)
        }
        val _tmpCustomTitle: String?
        if (_stmt.isNull(_columnIndexOfCustomTitle)) {
          _tmpCustomTitle = null
        } else {
          _tmpCustomTitle = _stmt.getText(_columnIndexOfCustomTitle)
        }
        // Arguments are positional and must follow Book's parameter order. Swapping two fields of
        // the same type, such as coverPath and customCoverPath (both String?), would still compile
        // but would store each value in the wrong field.
        _item =
            Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * This uses the same mapping as getAllBooksByNameLambda and differs only in the SQL passed in.
   */
  private fun getAllBooksListLambda(_sql: String, _connection: SQLiteConnection): List<Book> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
      val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
      val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "coverPath")
      val _columnIndexOfCustomCoverPath: Int = getColumnIndexOrThrow(_stmt, "customCoverPath")
      val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
      val _columnIndexOfReadPages: Int = getColumnIndexOrThrow(_stmt, "readPages")
      val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "lastReadAt")
      val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
      val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
      val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
      val _columnIndexOfSourceMtimeMs: Int = getColumnIndexOrThrow(_stmt, "sourceMtimeMs")
      val _columnIndexOfSourceSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sourceSizeBytes")
      val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
      val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
      val _columnIndexOfMergedParentId: Int = getColumnIndexOrThrow(_stmt, "mergedParentId")
      val _columnIndexOfCustomTitle: Int = getColumnIndexOrThrow(_stmt, "customTitle")
      val _result: MutableList<Book> = mutableListOf()
      while (_stmt.step()) {
        val _item: Book
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpFilePath: String
        _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
        val _tmpFileType: String
        _tmpFileType = _stmt.getText(_columnIndexOfFileType)
        val _tmpCoverPath: String?
        if (_stmt.isNull(_columnIndexOfCoverPath)) {
          _tmpCoverPath = null
        } else {
          _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
        }
        val _tmpCustomCoverPath: String?
        if (_stmt.isNull(_columnIndexOfCustomCoverPath)) {
          _tmpCustomCoverPath = null
        } else {
          _tmpCustomCoverPath = _stmt.getText(_columnIndexOfCustomCoverPath)
        }
        val _tmpTotalPages: Int
        _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
        val _tmpReadPages: Int
        _tmpReadPages = _stmt.getLong(_columnIndexOfReadPages).toInt()
        val _tmpLastReadAt: Long?
        if (_stmt.isNull(_columnIndexOfLastReadAt)) {
          _tmpLastReadAt = null
        } else {
          _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
        }
        val _tmpAddedAt: Long
        _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
        val _tmpIsFavorite: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
        _tmpIsFavorite = _tmp != 0
        val _tmpIsHidden: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
        _tmpIsHidden = _tmp_1 != 0
        val _tmpSource: String
        _tmpSource = _stmt.getText(_columnIndexOfSource)
        val _tmpOriginalPath: String?
        if (_stmt.isNull(_columnIndexOfOriginalPath)) {
          _tmpOriginalPath = null
        } else {
          _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
        }
        val _tmpSourceMtimeMs: Long
        _tmpSourceMtimeMs = _stmt.getLong(_columnIndexOfSourceMtimeMs)
        val _tmpSourceSizeBytes: Long
        _tmpSourceSizeBytes = _stmt.getLong(_columnIndexOfSourceSizeBytes)
        val _tmpSeriesId: String?
        if (_stmt.isNull(_columnIndexOfSeriesId)) {
          _tmpSeriesId = null
        } else {
          _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
        }
        val _tmpSeriesName: String?
        if (_stmt.isNull(_columnIndexOfSeriesName)) {
          _tmpSeriesName = null
        } else {
          _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
        }
        val _tmpMergedParentId: Long?
        if (_stmt.isNull(_columnIndexOfMergedParentId)) {
          _tmpMergedParentId = null
        } else {
          _tmpMergedParentId = _stmt.getLong(_columnIndexOfMergedParentId)
        }
        val _tmpCustomTitle: String?
        if (_stmt.isNull(_columnIndexOfCustomTitle)) {
          _tmpCustomTitle = null
        } else {
          _tmpCustomTitle = _stmt.getText(_columnIndexOfCustomTitle)
        }
        _item =
            Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps each row to a Bookshelf. The SQL must return id, name, createdAt, sortOrder and isHidden
   * under these names.
   */
  private fun getAllBookshelvesLambda(_sql: String, _connection: SQLiteConnection): List<Bookshelf> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
      val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
      val _result: MutableList<Bookshelf> = mutableListOf()
      while (_stmt.step()) {
        val _item: Bookshelf
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpSortOrder: Int
        // sortOrder is narrowed from Long to Int, keeping the low 32 bits.
        _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
        val _tmpIsHidden: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsHidden).toInt()
        // Only 0 reads as not hidden.
        _tmpIsHidden = _tmp != 0
        _item = Bookshelf(_tmpId,_tmpName,_tmpCreatedAt,_tmpSortOrder,_tmpIsHidden)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * This uses the same mapping as getAllBookshelvesLambda and differs only in the SQL passed in.
   */
  private fun getAllBookshelvesListLambda(_sql: String, _connection: SQLiteConnection): List<Bookshelf> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
      val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
      val _result: MutableList<Bookshelf> = mutableListOf()
      while (_stmt.step()) {
        val _item: Bookshelf
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpSortOrder: Int
        _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
        val _tmpIsHidden: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsHidden).toInt()
        _tmpIsHidden = _tmp != 0
        _item = Bookshelf(_tmpId,_tmpName,_tmpCreatedAt,_tmpSortOrder,_tmpIsHidden)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps each row to a DownloadTaskEntity. localPath and error are the only nullable columns, and
   * every other column is read without a null check.
   */
  private fun getAllDownloadTasksLambda(_sql: String, _connection: SQLiteConnection): List<DownloadTaskEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfSourceKind: Int = getColumnIndexOrThrow(_stmt, "sourceKind")
      val _columnIndexOfSourcePath: Int = getColumnIndexOrThrow(_stmt, "sourcePath")
      val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "localPath")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
      val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
      val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "totalBytes")
      val _columnIndexOfDownloadedBytes: Int = getColumnIndexOrThrow(_stmt, "downloadedBytes")
      val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _result: MutableList<DownloadTaskEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: DownloadTaskEntity
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpSourceKind: String
        _tmpSourceKind = _stmt.getText(_columnIndexOfSourceKind)
        val _tmpSourcePath: String
        _tmpSourcePath = _stmt.getText(_columnIndexOfSourcePath)
        val _tmpLocalPath: String?
        if (_stmt.isNull(_columnIndexOfLocalPath)) {
          _tmpLocalPath = null
        } else {
          _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
        }
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpProgress: Float
        // Progress is read as a Double and narrowed to Float, which keeps about 7 significant
        // digits. For example, 0.1 becomes 0.100000001, so comparing it with a Double read
        // elsewhere may not give an exact match.
        _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
        val _tmpError: String?
        if (_stmt.isNull(_columnIndexOfError)) {
          _tmpError = null
        } else {
          _tmpError = _stmt.getText(_columnIndexOfError)
        }
        val _tmpTotalBytes: Long
        _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
        val _tmpDownloadedBytes: Long
        _tmpDownloadedBytes = _stmt.getLong(_columnIndexOfDownloadedBytes)
        val _tmpBookId: Long
        // bookId is read as a plain Long with no isNull check, so a NULL stored here comes back as
        // 0.
        _tmpBookId = _stmt.getLong(_columnIndexOfBookId)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        _item =
            DownloadTaskEntity(_tmpId,_tmpTitle,_tmpSourceKind,_tmpSourcePath,_tmpLocalPath,_tmpStatus,_tmpProgress,_tmpError,_tmpTotalBytes,_tmpDownloadedBytes,_tmpBookId,_tmpCreatedAt)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * This uses the same mapping as getAllDownloadTasksLambda and differs only in the SQL passed in.
   */
  private fun getAllDownloadTasksListLambda(_sql: String, _connection: SQLiteConnection):
      List<DownloadTaskEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfSourceKind: Int = getColumnIndexOrThrow(_stmt, "sourceKind")
      val _columnIndexOfSourcePath: Int = getColumnIndexOrThrow(_stmt, "sourcePath")
      val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "localPath")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
      val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
      val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "totalBytes")
      val _columnIndexOfDownloadedBytes: Int = getColumnIndexOrThrow(_stmt, "downloadedBytes")
      val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _result: MutableList<DownloadTaskEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: DownloadTaskEntity
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpSourceKind: String
        _tmpSourceKind = _stmt.getText(_columnIndexOfSourceKind)
        val _tmpSourcePath: String
        _tmpSourcePath = _stmt.getText(_columnIndexOfSourcePath)
        val _tmpLocalPath: String?
        if (_stmt.isNull(_columnIndexOfLocalPath)) {
          _tmpLocalPath = null
        } else {
          _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
        }
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpProgress: Float
        _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
        val _tmpError: String?
        if (_stmt.isNull(_columnIndexOfError)) {
          _tmpError = null
        } else {
          _tmpError = _stmt.getText(_columnIndexOfError)
        }
        val _tmpTotalBytes: Long
        _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
        val _tmpDownloadedBytes: Long
        _tmpDownloadedBytes = _stmt.getLong(_columnIndexOfDownloadedBytes)
        val _tmpBookId: Long
        _tmpBookId = _stmt.getLong(_columnIndexOfBookId)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        _item =
            DownloadTaskEntity(_tmpId,_tmpTitle,_tmpSourceKind,_tmpSourcePath,_tmpLocalPath,_tmpStatus,_tmpProgress,_tmpError,_tmpTotalBytes,_tmpDownloadedBytes,_tmpBookId,_tmpCreatedAt)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The value is read by position rather than by name. Column 0 is the first selected expression
   * whatever it is called, so the SQL must put the file type first. Duplicates are kept unless the
   * SQL removes them, and a query with no rows gives an empty list.
   */
  private fun getAllFileTypesLambda(_sql: String, _connection: SQLiteConnection): List<String> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        val _item: String
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps each row to a Folder. All four columns are read without a null check, so lastScanAt
   * always carries a number.
   */
  private fun getAllFoldersLambda(_sql: String, _connection: SQLiteConnection): List<Folder> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTreeUri: Int = getColumnIndexOrThrow(_stmt, "treeUri")
      val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
      val _columnIndexOfLastScanAt: Int = getColumnIndexOrThrow(_stmt, "lastScanAt")
      val _result: MutableList<Folder> = mutableListOf()
      while (_stmt.step()) {
        val _item: Folder
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpTreeUri: String
        _tmpTreeUri = _stmt.getText(_columnIndexOfTreeUri)
        val _tmpDisplayName: String
        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
        val _tmpLastScanAt: Long
        _tmpLastScanAt = _stmt.getLong(_columnIndexOfLastScanAt)
        _item = Folder(_tmpId,_tmpTreeUri,_tmpDisplayName,_tmpLastScanAt)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * This uses the same mapping as getAllFoldersLambda and differs only in the SQL passed in.
   */
  private fun getAllFoldersListLambda(_sql: String, _connection: SQLiteConnection): List<Folder> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTreeUri: Int = getColumnIndexOrThrow(_stmt, "treeUri")
      val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
      val _columnIndexOfLastScanAt: Int = getColumnIndexOrThrow(_stmt, "lastScanAt")
      val _result: MutableList<Folder> = mutableListOf()
      while (_stmt.step()) {
        val _item: Folder
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpTreeUri: String
        _tmpTreeUri = _stmt.getText(_columnIndexOfTreeUri)
        val _tmpDisplayName: String
        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
        val _tmpLastScanAt: Long
        _tmpLastScanAt = _stmt.getLong(_columnIndexOfLastScanAt)
        _item = Folder(_tmpId,_tmpTreeUri,_tmpDisplayName,_tmpLastScanAt)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the progress rows for one book. bookId is bound to the first placeholder, and the SQL
   * decides which rows match and in what order.
   */
  private fun getAllProgressForBookLambda(
    _sql: String,
    bookId: Long,
    _connection: SQLiteConnection,
  ): List<ReadingProgress> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Bind indices start at 1 here, while the column indexes below start at 0.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, bookId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
      val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
      val _columnIndexOfLastPage: Int = getColumnIndexOrThrow(_stmt, "lastPage")
      val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      // This column name is snake_case, unlike the other camelCase names, and the lookup needs
      // exactly this spelling.
      val _columnIndexOfAnimDialogChoice: Int = getColumnIndexOrThrow(_stmt, "anim_dialog_choice")
      val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
      val _columnIndexOfHalfRight: Int = getColumnIndexOrThrow(_stmt, "halfRight")
      val _result: MutableList<ReadingProgress> = mutableListOf()
      while (_stmt.step()) {
        val _item: ReadingProgress
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpBookId: Long
        _tmpBookId = _stmt.getLong(_columnIndexOfBookId)
        val _tmpPath: String
        _tmpPath = _stmt.getText(_columnIndexOfPath)
        val _tmpLastPage: Int
        _tmpLastPage = _stmt.getLong(_columnIndexOfLastPage).toInt()
        val _tmpCompleted: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfCompleted).toInt()
        _tmpCompleted = _tmp != 0
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        val _tmpAnimDialogChoice: Int
        // Narrowed to Int, keeping the low 32 bits.
        _tmpAnimDialogChoice = _stmt.getLong(_columnIndexOfAnimDialogChoice).toInt()
        val _tmpTotalPages: Int
        _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
        val _tmpHalfRight: Boolean
        val _tmp_1: Int
        // Only 0 reads as false, so any non-zero value turns halfRight on.
        _tmp_1 = _stmt.getLong(_columnIndexOfHalfRight).toInt()
        _tmpHalfRight = _tmp_1 != 0
        _item =
            ReadingProgress(_tmpId,_tmpBookId,_tmpPath,_tmpLastPage,_tmpCompleted,_tmpUpdatedAt,_tmpAnimDialogChoice,_tmpTotalPages,_tmpHalfRight)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps each row to a Tag. The SQL must return id, name, color, isHidden and sortOrder under
   * these names.
   */
  private fun getAllTagsLambda(_sql: String, _connection: SQLiteConnection): List<Tag> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
      val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
      val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
      val _result: MutableList<Tag> = mutableListOf()
      while (_stmt.step()) {
        val _item: Tag
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpColor: Long
        // Color is read as a full Long with no narrowing, unlike sortOrder, so a value such as
        // 4294967295 keeps all its bits.
        _tmpColor = _stmt.getLong(_columnIndexOfColor)
        val _tmpIsHidden: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsHidden).toInt()
        _tmpIsHidden = _tmp != 0
        val _tmpSortOrder: Int
        _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
        _item = Tag(_tmpId,_tmpName,_tmpColor,_tmpIsHidden,_tmpSortOrder)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * This uses the same mapping as getAllTagsLambda and differs only in the SQL passed in.
   */
  private fun getAllTagsListLambda(_sql: String, _connection: SQLiteConnection): List<Tag> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
      val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
      val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
      val _result: MutableList<Tag> = mutableListOf()
      while (_stmt.step()) {
        val _item: Tag
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpColor: Long
        _tmpColor = _stmt.getLong(_columnIndexOfColor)
        val _tmpIsHidden: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsHidden).toInt()
        _tmpIsHidden = _tmp != 0
        val _tmpSortOrder: Int
        _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
        _item = Tag(_tmpId,_tmpName,_tmpColor,_tmpIsHidden,_tmpSortOrder)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The Tag is built from the same five columns as getAllTagsLambda. bookCount must come back
   * under that exact name, so an aggregate in the SQL has to be aliased as bookCount.
   */
  private fun getAllTagsWithCountsLambda(_sql: String, _connection: SQLiteConnection): List<TagWithCount> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
      val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
      val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
      val _columnIndexOfBookCount: Int = getColumnIndexOrThrow(_stmt, "bookCount")
      val _result: MutableList<TagWithCount> = mutableListOf()
      while (_stmt.step()) {
        val _item: TagWithCount
        val _tmpTag: Tag
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpColor: Long
        _tmpColor = _stmt.getLong(_columnIndexOfColor)
        val _tmpIsHidden: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsHidden).toInt()
        _tmpIsHidden = _tmp != 0
        val _tmpSortOrder: Int
        _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
        _tmpTag = Tag(_tmpId,_tmpName,_tmpColor,_tmpIsHidden,_tmpSortOrder)
        val _tmpBookCount: Int
        // The count is narrowed to Int. Counts within the Int range are unchanged.
        _tmpBookCount = _stmt.getLong(_columnIndexOfBookCount).toInt()
        _item = TagWithCount(_tmpTag,_tmpBookCount)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * This uses the same mapping as getAllBooksByNameLambda. Any filtering of rows lives in _sql,
   * and this method reads isHidden like any other column.
   */
  private fun getAllVisibleBooksListLambda(_sql: String, _connection: SQLiteConnection): List<Book> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
      val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
      val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "coverPath")
      val _columnIndexOfCustomCoverPath: Int = getColumnIndexOrThrow(_stmt, "customCoverPath")
      val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
      val _columnIndexOfReadPages: Int = getColumnIndexOrThrow(_stmt, "readPages")
      val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "lastReadAt")
      val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
      val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
      val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
      val _columnIndexOfSourceMtimeMs: Int = getColumnIndexOrThrow(_stmt, "sourceMtimeMs")
      val _columnIndexOfSourceSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sourceSizeBytes")
      val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
      val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
      val _columnIndexOfMergedParentId: Int = getColumnIndexOrThrow(_stmt, "mergedParentId")
      val _columnIndexOfCustomTitle: Int = getColumnIndexOrThrow(_stmt, "customTitle")
      val _result: MutableList<Book> = mutableListOf()
      while (_stmt.step()) {
        val _item: Book
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpFilePath: String
        _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
        val _tmpFileType: String
        _tmpFileType = _stmt.getText(_columnIndexOfFileType)
        val _tmpCoverPath: String?
        if (_stmt.isNull(_columnIndexOfCoverPath)) {
          _tmpCoverPath = null
        } else {
          _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
        }
        val _tmpCustomCoverPath: String?
        if (_stmt.isNull(_columnIndexOfCustomCoverPath)) {
          _tmpCustomCoverPath = null
        } else {
          _tmpCustomCoverPath = _stmt.getText(_columnIndexOfCustomCoverPath)
        }
        val _tmpTotalPages: Int
        _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
        val _tmpReadPages: Int
        _tmpReadPages = _stmt.getLong(_columnIndexOfReadPages).toInt()
        val _tmpLastReadAt: Long?
        if (_stmt.isNull(_columnIndexOfLastReadAt)) {
          _tmpLastReadAt = null
        } else {
          _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
        }
        val _tmpAddedAt: Long
        _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
        val _tmpIsFavorite: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
        _tmpIsFavorite = _tmp != 0
        val _tmpIsHidden: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
        _tmpIsHidden = _tmp_1 != 0
        val _tmpSource: String
        _tmpSource = _stmt.getText(_columnIndexOfSource)
        val _tmpOriginalPath: String?
        if (_stmt.isNull(_columnIndexOfOriginalPath)) {
          _tmpOriginalPath = null
        } else {
          _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
        }
        val _tmpSourceMtimeMs: Long
        _tmpSourceMtimeMs = _stmt.getLong(_columnIndexOfSourceMtimeMs)
        val _tmpSourceSizeBytes: Long
        _tmpSourceSizeBytes = _stmt.getLong(_columnIndexOfSourceSizeBytes)
        val _tmpSeriesId: String?
        if (_stmt.isNull(_columnIndexOfSeriesId)) {
          _tmpSeriesId = null
        } else {
          _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
        }
        val _tmpSeriesName: String?
        if (_stmt.isNull(_columnIndexOfSeriesName)) {
          _tmpSeriesName = null
        } else {
          _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
        }
        val _tmpMergedParentId: Long?
        if (_stmt.isNull(_columnIndexOfMergedParentId)) {
          _tmpMergedParentId = null
        } else {
          _tmpMergedParentId = _stmt.getLong(_columnIndexOfMergedParentId)
        }
        val _tmpCustomTitle: String?
        if (_stmt.isNull(_columnIndexOfCustomTitle)) {
          _tmpCustomTitle = null
        } else {
          _tmpCustomTitle = _stmt.getText(_columnIndexOfCustomTitle)
        }
        _item =
            Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads column 0 of the first row as an Int and returns null when no row matches.
   */
  private fun getAnimDialogChoiceLambda(
    _sql: String,
    comicId: Long,
    subPath: String,
    _connection: SQLiteConnection,
  ): Int? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Bind indices start at 1, while column reads start at 0. comicId goes to the first
      // placeholder and subPath to the second, so the order of the placeholders in _sql must
      // match.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, comicId)
      _argIndex = 2
      _stmt.bindText(_argIndex, subPath)
      val _result: Int?
      if (_stmt.step()) {
        val _tmp: Int?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          // Narrowed to Int, keeping the low 32 bits.
          _tmp = _stmt.getLong(0).toInt()
        }
        _result = _tmp
      } else {
        _result = null
      }
      return _result
    } finally {
      // Closing here also drops any rows that were never stepped.
      _stmt.close()
    }
  }


  /**
   * Reads at most one book. The statement is closed in finally on every path, including when a
   * read throws.
   */
  private fun getBookByIdLambda(
    _sql: String,
    bookId: Long,
    _connection: SQLiteConnection,
  ): Book? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindLong(1, bookId)
      // Column positions are resolved by name before stepping. If the result lacks one of these
      // columns, this throws, even when no row would match.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
      val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
      val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "coverPath")
      val _columnIndexOfCustomCoverPath: Int = getColumnIndexOrThrow(_stmt, "customCoverPath")
      val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
      val _columnIndexOfReadPages: Int = getColumnIndexOrThrow(_stmt, "readPages")
      val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "lastReadAt")
      val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
      val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
      val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
      val _columnIndexOfSourceMtimeMs: Int = getColumnIndexOrThrow(_stmt, "sourceMtimeMs")
      val _columnIndexOfSourceSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sourceSizeBytes")
      val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
      val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
      val _columnIndexOfMergedParentId: Int = getColumnIndexOrThrow(_stmt, "mergedParentId")
      val _columnIndexOfCustomTitle: Int = getColumnIndexOrThrow(_stmt, "customTitle")
      val _result: Book?
      if (_stmt.step()) {
        // Only the first row is read. Any further matching rows are left unread and dropped when
        // the statement closes.
        val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
        val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
        val _tmpFilePath: String = _stmt.getText(_columnIndexOfFilePath)
        val _tmpFileType: String = _stmt.getText(_columnIndexOfFileType)
        val _tmpCoverPath: String? = if (_stmt.isNull(_columnIndexOfCoverPath)) null else _stmt.getText(_columnIndexOfCoverPath)
        val _tmpCustomCoverPath: String? = if (_stmt.isNull(_columnIndexOfCustomCoverPath)) null else _stmt.getText(_columnIndexOfCustomCoverPath)
        // Integer columns are read as Long and narrowed with toInt. A value outside the Int range
        // keeps only its low 32 bits, so 4294967297 reads back as 1.
        val _tmpTotalPages: Int = _stmt.getLong(_columnIndexOfTotalPages).toInt()
        val _tmpReadPages: Int = _stmt.getLong(_columnIndexOfReadPages).toInt()
        val _tmpLastReadAt: Long? = if (_stmt.isNull(_columnIndexOfLastReadAt)) null else _stmt.getLong(_columnIndexOfLastReadAt)
        val _tmpAddedAt: Long = _stmt.getLong(_columnIndexOfAddedAt)
        // Any non-zero stored value reads as true, not only 1.
        val _tmpIsFavorite: Boolean = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
        val _tmpIsHidden: Boolean = _stmt.getLong(_columnIndexOfIsHidden).toInt() != 0
        val _tmpSource: String = _stmt.getText(_columnIndexOfSource)
        val _tmpOriginalPath: String? = if (_stmt.isNull(_columnIndexOfOriginalPath)) null else _stmt.getText(_columnIndexOfOriginalPath)
        val _tmpSourceMtimeMs: Long = _stmt.getLong(_columnIndexOfSourceMtimeMs)
        val _tmpSourceSizeBytes: Long = _stmt.getLong(_columnIndexOfSourceSizeBytes)
        val _tmpSeriesId: String? = if (_stmt.isNull(_columnIndexOfSeriesId)) null else _stmt.getText(_columnIndexOfSeriesId)
        val _tmpSeriesName: String? = if (_stmt.isNull(_columnIndexOfSeriesName)) null else _stmt.getText(_columnIndexOfSeriesName)
        val _tmpMergedParentId: Long? = if (_stmt.isNull(_columnIndexOfMergedParentId)) null else _stmt.getLong(_columnIndexOfMergedParentId)
        val _tmpCustomTitle: String? = if (_stmt.isNull(_columnIndexOfCustomTitle)) null else _stmt.getText(_columnIndexOfCustomTitle)
        _result = Book(_tmpId, _tmpTitle, _tmpFilePath, _tmpFileType, _tmpCoverPath, _tmpCustomCoverPath, _tmpTotalPages, _tmpReadPages, _tmpLastReadAt, _tmpAddedAt, _tmpIsFavorite, _tmpIsHidden, _tmpSource, _tmpOriginalPath, _tmpSourceMtimeMs, _tmpSourceSizeBytes, _tmpSeriesId, _tmpSeriesName, _tmpMergedParentId, _tmpCustomTitle)
      } else {
        // No matching row gives null rather than an exception.
        _result = null
      }
      return _result
    } finally {
      // Closing here releases the statement even when binding or reading throws.
      _stmt.close()
    }
  }

  /**
   * Same mapping as getBookByIdLambda. The only difference is that parameter 1 is the path text.
   */
  private fun getBookByPathLambda(
    _sql: String,
    filePath: String,
    _connection: SQLiteConnection,
  ): Book? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindText(1, filePath)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
      val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
      val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "coverPath")
      val _columnIndexOfCustomCoverPath: Int = getColumnIndexOrThrow(_stmt, "customCoverPath")
      val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
      val _columnIndexOfReadPages: Int = getColumnIndexOrThrow(_stmt, "readPages")
      val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "lastReadAt")
      val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
      val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
      val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
      val _columnIndexOfSourceMtimeMs: Int = getColumnIndexOrThrow(_stmt, "sourceMtimeMs")
      val _columnIndexOfSourceSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sourceSizeBytes")
      val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
      val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
      val _columnIndexOfMergedParentId: Int = getColumnIndexOrThrow(_stmt, "mergedParentId")
      val _columnIndexOfCustomTitle: Int = getColumnIndexOrThrow(_stmt, "customTitle")
      val _result: Book?
      if (_stmt.step()) {
        val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
        val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
        val _tmpFilePath: String = _stmt.getText(_columnIndexOfFilePath)
        val _tmpFileType: String = _stmt.getText(_columnIndexOfFileType)
        val _tmpCoverPath: String? = if (_stmt.isNull(_columnIndexOfCoverPath)) null else _stmt.getText(_columnIndexOfCoverPath)
        val _tmpCustomCoverPath: String? = if (_stmt.isNull(_columnIndexOfCustomCoverPath)) null else _stmt.getText(_columnIndexOfCustomCoverPath)
        val _tmpTotalPages: Int = _stmt.getLong(_columnIndexOfTotalPages).toInt()
        val _tmpReadPages: Int = _stmt.getLong(_columnIndexOfReadPages).toInt()
        val _tmpLastReadAt: Long? = if (_stmt.isNull(_columnIndexOfLastReadAt)) null else _stmt.getLong(_columnIndexOfLastReadAt)
        val _tmpAddedAt: Long = _stmt.getLong(_columnIndexOfAddedAt)
        val _tmpIsFavorite: Boolean = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
        val _tmpIsHidden: Boolean = _stmt.getLong(_columnIndexOfIsHidden).toInt() != 0
        val _tmpSource: String = _stmt.getText(_columnIndexOfSource)
        val _tmpOriginalPath: String? = if (_stmt.isNull(_columnIndexOfOriginalPath)) null else _stmt.getText(_columnIndexOfOriginalPath)
        val _tmpSourceMtimeMs: Long = _stmt.getLong(_columnIndexOfSourceMtimeMs)
        val _tmpSourceSizeBytes: Long = _stmt.getLong(_columnIndexOfSourceSizeBytes)
        val _tmpSeriesId: String? = if (_stmt.isNull(_columnIndexOfSeriesId)) null else _stmt.getText(_columnIndexOfSeriesId)
        val _tmpSeriesName: String? = if (_stmt.isNull(_columnIndexOfSeriesName)) null else _stmt.getText(_columnIndexOfSeriesName)
        val _tmpMergedParentId: Long? = if (_stmt.isNull(_columnIndexOfMergedParentId)) null else _stmt.getLong(_columnIndexOfMergedParentId)
        val _tmpCustomTitle: String? = if (_stmt.isNull(_columnIndexOfCustomTitle)) null else _stmt.getText(_columnIndexOfCustomTitle)
        _result = Book(_tmpId, _tmpTitle, _tmpFilePath, _tmpFileType, _tmpCoverPath, _tmpCustomCoverPath, _tmpTotalPages, _tmpReadPages, _tmpLastReadAt, _tmpAddedAt, _tmpIsFavorite, _tmpIsHidden, _tmpSource, _tmpOriginalPath, _tmpSourceMtimeMs, _tmpSourceSizeBytes, _tmpSeriesId, _tmpSeriesName, _tmpMergedParentId, _tmpCustomTitle)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps every row to a ReadingHistory in query order. No matching rows gives an empty list.
   */
  private fun getBookHistoryLambda(
    _sql: String,
    bookId: Long,
    _connection: SQLiteConnection,
  ): List<ReadingHistory> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindLong(1, bookId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
      val _columnIndexOfPagesRead: Int = getColumnIndexOrThrow(_stmt, "pagesRead")
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
      val _columnIndexOfScrollX: Int = getColumnIndexOrThrow(_stmt, "scrollX")
      val _columnIndexOfScrollY: Int = getColumnIndexOrThrow(_stmt, "scrollY")
      val _columnIndexOfZoomLevel: Int = getColumnIndexOrThrow(_stmt, "zoomLevel")
      val _result: MutableList<ReadingHistory> = mutableListOf()
      // Each step moves to the next row, and the loop ends once the rows are exhausted.
      while (_stmt.step()) {
        val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
        val _tmpBookId: Long = _stmt.getLong(_columnIndexOfBookId)
        val _tmpPagesRead: Int = _stmt.getLong(_columnIndexOfPagesRead).toInt()
        val _tmpTimestamp: Long = _stmt.getLong(_columnIndexOfTimestamp)
        val _tmpScrollX: Int = _stmt.getLong(_columnIndexOfScrollX).toInt()
        val _tmpScrollY: Int = _stmt.getLong(_columnIndexOfScrollY).toInt()
        // REAL is read as Double and narrowed to Float. Values stored from a Float round-trip
        // exactly.
        val _tmpZoomLevel: Float = _stmt.getDouble(_columnIndexOfZoomLevel).toFloat()
        _result.add(ReadingHistory(_tmpId, _tmpBookId, _tmpPagesRead, _tmpTimestamp, _tmpScrollX, _tmpScrollY, _tmpZoomLevel))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Parameters bind in WHERE order: book id, chapter path, then page as a Long.
   */
  private fun getBookmarkLambda(
    _sql: String,
    bookId: Long,
    chapterPath: String,
    page: Int,
    _connection: SQLiteConnection,
  ): Bookmark? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindLong(1, bookId)
      _stmt.bindText(2, chapterPath)
      _stmt.bindLong(3, page.toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
      val _columnIndexOfChapterPath: Int = getColumnIndexOrThrow(_stmt, "chapterPath")
      val _columnIndexOfPage: Int = getColumnIndexOrThrow(_stmt, "page")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
      val _result: Bookmark?
      if (_stmt.step()) {
        val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
        val _tmpBookId: Long = _stmt.getLong(_columnIndexOfBookId)
        val _tmpChapterPath: String = _stmt.getText(_columnIndexOfChapterPath)
        val _tmpPage: Int = _stmt.getLong(_columnIndexOfPage).toInt()
        val _tmpCreatedAt: Long = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpNote: String? = if (_stmt.isNull(_columnIndexOfNote)) null else _stmt.getText(_columnIndexOfNote)
        _result = Bookmark(_tmpId, _tmpBookId, _tmpChapterPath, _tmpPage, _tmpCreatedAt, _tmpNote)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Keeps SQL order: chapterPath, then page. Returns an empty list when the book has no bookmarks.
   */
  private fun getBookmarksForBookLambda(
    _sql: String,
    bookId: Long,
    _connection: SQLiteConnection,
  ): List<Bookmark> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindLong(1, bookId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
      val _columnIndexOfChapterPath: Int = getColumnIndexOrThrow(_stmt, "chapterPath")
      val _columnIndexOfPage: Int = getColumnIndexOrThrow(_stmt, "page")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
      val _result: MutableList<Bookmark> = mutableListOf()
      while (_stmt.step()) {
        val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
        val _tmpBookId: Long = _stmt.getLong(_columnIndexOfBookId)
        val _tmpChapterPath: String = _stmt.getText(_columnIndexOfChapterPath)
        val _tmpPage: Int = _stmt.getLong(_columnIndexOfPage).toInt()
        val _tmpCreatedAt: Long = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpNote: String? = if (_stmt.isNull(_columnIndexOfNote)) null else _stmt.getText(_columnIndexOfNote)
        _result.add(Bookmark(_tmpId, _tmpBookId, _tmpChapterPath, _tmpPage, _tmpCreatedAt, _tmpNote))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The SQL must have been built for this same list, so the placeholder count matches ids.size.
   */
  private fun getBookmarksForBooksLambda(
    _sql: String,
    ids: List<Long>,
    _connection: SQLiteConnection,
  ): List<Bookmark> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // One placeholder per id, bound in list order
      var _argIndex: Int = 1
      // Parameter indices start at 1 and follow list order. The i-th id fills the i-th
      // placeholder.
      for (_item: Long in ids) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
      val _columnIndexOfChapterPath: Int = getColumnIndexOrThrow(_stmt, "chapterPath")
      val _columnIndexOfPage: Int = getColumnIndexOrThrow(_stmt, "page")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
      val _result: MutableList<Bookmark> = mutableListOf()
      while (_stmt.step()) {
        val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
        val _tmpBookId: Long = _stmt.getLong(_columnIndexOfBookId)
        val _tmpChapterPath: String = _stmt.getText(_columnIndexOfChapterPath)
        val _tmpPage: Int = _stmt.getLong(_columnIndexOfPage).toInt()
        val _tmpCreatedAt: Long = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpNote: String? = if (_stmt.isNull(_columnIndexOfNote)) null else _stmt.getText(_columnIndexOfNote)
        _result.add(Bookmark(_tmpId, _tmpBookId, _tmpChapterPath, _tmpPage, _tmpCreatedAt, _tmpNote))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Three separate parameters are bound even when the caller passes the same string three times.
   * Each "?" in the SQL is numbered by position.
   */
  private fun getBooksByFolderParamsLambda(
    _sql: String,
    folder: String,
    parentFolder: String,
    rootFolder: String,
    _connection: SQLiteConnection,
  ): List<Book> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Parameter 1 (folder) sets the prefix length, 2 (parentFolder) is the prefix compared
      // against, and 3 (rootFolder) sets where the slash check starts.
      _stmt.bindText(1, folder)
      _stmt.bindText(2, parentFolder)
      _stmt.bindText(3, rootFolder)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
      val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
      val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "coverPath")
      val _columnIndexOfCustomCoverPath: Int = getColumnIndexOrThrow(_stmt, "customCoverPath")
      val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
      val _columnIndexOfReadPages: Int = getColumnIndexOrThrow(_stmt, "readPages")
      val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "lastReadAt")
      val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
      val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
      val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
      val _columnIndexOfSourceMtimeMs: Int = getColumnIndexOrThrow(_stmt, "sourceMtimeMs")
      val _columnIndexOfSourceSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sourceSizeBytes")
      val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
      val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
      val _columnIndexOfMergedParentId: Int = getColumnIndexOrThrow(_stmt, "mergedParentId")
      val _columnIndexOfCustomTitle: Int = getColumnIndexOrThrow(_stmt, "customTitle")
      val _result: MutableList<Book> = mutableListOf()
      while (_stmt.step()) {
        val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
        val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
        val _tmpFilePath: String = _stmt.getText(_columnIndexOfFilePath)
        val _tmpFileType: String = _stmt.getText(_columnIndexOfFileType)
        val _tmpCoverPath: String? = if (_stmt.isNull(_columnIndexOfCoverPath)) null else _stmt.getText(_columnIndexOfCoverPath)
        val _tmpCustomCoverPath: String? = if (_stmt.isNull(_columnIndexOfCustomCoverPath)) null else _stmt.getText(_columnIndexOfCustomCoverPath)
        val _tmpTotalPages: Int = _stmt.getLong(_columnIndexOfTotalPages).toInt()
        val _tmpReadPages: Int = _stmt.getLong(_columnIndexOfReadPages).toInt()
        val _tmpLastReadAt: Long? = if (_stmt.isNull(_columnIndexOfLastReadAt)) null else _stmt.getLong(_columnIndexOfLastReadAt)
        val _tmpAddedAt: Long = _stmt.getLong(_columnIndexOfAddedAt)
        val _tmpIsFavorite: Boolean = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
        val _tmpIsHidden: Boolean = _stmt.getLong(_columnIndexOfIsHidden).toInt() != 0
        val _tmpSource: String = _stmt.getText(_columnIndexOfSource)
        val _tmpOriginalPath: String? = if (_stmt.isNull(_columnIndexOfOriginalPath)) null else _stmt.getText(_columnIndexOfOriginalPath)
        val _tmpSourceMtimeMs: Long = _stmt.getLong(_columnIndexOfSourceMtimeMs)
        val _tmpSourceSizeBytes: Long = _stmt.getLong(_columnIndexOfSourceSizeBytes)
        val _tmpSeriesId: String? = if (_stmt.isNull(_columnIndexOfSeriesId)) null else _stmt.getText(_columnIndexOfSeriesId)
        val _tmpSeriesName: String? = if (_stmt.isNull(_columnIndexOfSeriesName)) null else _stmt.getText(_columnIndexOfSeriesName)
        val _tmpMergedParentId: Long? = if (_stmt.isNull(_columnIndexOfMergedParentId)) null else _stmt.getLong(_columnIndexOfMergedParentId)
        val _tmpCustomTitle: String? = if (_stmt.isNull(_columnIndexOfCustomTitle)) null else _stmt.getText(_columnIndexOfCustomTitle)
        _result.add(Book(_tmpId, _tmpTitle, _tmpFilePath, _tmpFileType, _tmpCoverPath, _tmpCustomCoverPath, _tmpTotalPages, _tmpReadPages, _tmpLastReadAt, _tmpAddedAt, _tmpIsFavorite, _tmpIsHidden, _tmpSource, _tmpOriginalPath, _tmpSourceMtimeMs, _tmpSourceSizeBytes, _tmpSeriesId, _tmpSeriesName, _tmpMergedParentId, _tmpCustomTitle))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Rows come back in title order from the query. The mapping is the same as for the single-book
   * readers.
   */
  private fun getBooksByShelfLambda(
    _sql: String,
    shelfId: Long,
    _connection: SQLiteConnection,
  ): List<Book> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindLong(1, shelfId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
      val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
      val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "coverPath")
      val _columnIndexOfCustomCoverPath: Int = getColumnIndexOrThrow(_stmt, "customCoverPath")
      val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
      val _columnIndexOfReadPages: Int = getColumnIndexOrThrow(_stmt, "readPages")
      val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "lastReadAt")
      val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
      val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
      val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
      val _columnIndexOfSourceMtimeMs: Int = getColumnIndexOrThrow(_stmt, "sourceMtimeMs")
      val _columnIndexOfSourceSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sourceSizeBytes")
      val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
      val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
      val _columnIndexOfMergedParentId: Int = getColumnIndexOrThrow(_stmt, "mergedParentId")
      val _columnIndexOfCustomTitle: Int = getColumnIndexOrThrow(_stmt, "customTitle")
      val _result: MutableList<Book> = mutableListOf()
      while (_stmt.step()) {
        val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
        val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
        val _tmpFilePath: String = _stmt.getText(_columnIndexOfFilePath)
        val _tmpFileType: String = _stmt.getText(_columnIndexOfFileType)
        val _tmpCoverPath: String? = if (_stmt.isNull(_columnIndexOfCoverPath)) null else _stmt.getText(_columnIndexOfCoverPath)
        val _tmpCustomCoverPath: String? = if (_stmt.isNull(_columnIndexOfCustomCoverPath)) null else _stmt.getText(_columnIndexOfCustomCoverPath)
        val _tmpTotalPages: Int = _stmt.getLong(_columnIndexOfTotalPages).toInt()
        val _tmpReadPages: Int = _stmt.getLong(_columnIndexOfReadPages).toInt()
        val _tmpLastReadAt: Long? = if (_stmt.isNull(_columnIndexOfLastReadAt)) null else _stmt.getLong(_columnIndexOfLastReadAt)
        val _tmpAddedAt: Long = _stmt.getLong(_columnIndexOfAddedAt)
        val _tmpIsFavorite: Boolean = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
        val _tmpIsHidden: Boolean = _stmt.getLong(_columnIndexOfIsHidden).toInt() != 0
        val _tmpSource: String = _stmt.getText(_columnIndexOfSource)
        val _tmpOriginalPath: String? = if (_stmt.isNull(_columnIndexOfOriginalPath)) null else _stmt.getText(_columnIndexOfOriginalPath)
        val _tmpSourceMtimeMs: Long = _stmt.getLong(_columnIndexOfSourceMtimeMs)
        val _tmpSourceSizeBytes: Long = _stmt.getLong(_columnIndexOfSourceSizeBytes)
        val _tmpSeriesId: String? = if (_stmt.isNull(_columnIndexOfSeriesId)) null else _stmt.getText(_columnIndexOfSeriesId)
        val _tmpSeriesName: String? = if (_stmt.isNull(_columnIndexOfSeriesName)) null else _stmt.getText(_columnIndexOfSeriesName)
        val _tmpMergedParentId: Long? = if (_stmt.isNull(_columnIndexOfMergedParentId)) null else _stmt.getLong(_columnIndexOfMergedParentId)
        val _tmpCustomTitle: String? = if (_stmt.isNull(_columnIndexOfCustomTitle)) null else _stmt.getText(_columnIndexOfCustomTitle)
        _result.add(Book(_tmpId, _tmpTitle, _tmpFilePath, _tmpFileType, _tmpCoverPath, _tmpCustomCoverPath, _tmpTotalPages, _tmpReadPages, _tmpLastReadAt, _tmpAddedAt, _tmpIsFavorite, _tmpIsHidden, _tmpSource, _tmpOriginalPath, _tmpSourceMtimeMs, _tmpSourceSizeBytes, _tmpSeriesId, _tmpSeriesName, _tmpMergedParentId, _tmpCustomTitle))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Rows keep whatever order the join produced, and the mapping is the same as for the other book
   * lists.
   */
  private fun getBooksByTagLambda(
    _sql: String,
    tagId: Long,
    _connection: SQLiteConnection,
  ): List<Book> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindLong(1, tagId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
      val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
      val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "coverPath")
      val _columnIndexOfCustomCoverPath: Int = getColumnIndexOrThrow(_stmt, "customCoverPath")
      val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
      val _columnIndexOfReadPages: Int = getColumnIndexOrThrow(_stmt, "readPages")
      val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "lastReadAt")
      val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
      val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
      val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
      val _columnIndexOfSourceMtimeMs: Int = getColumnIndexOrThrow(_stmt, "sourceMtimeMs")
      val _columnIndexOfSourceSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sourceSizeBytes")
      val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
      val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
      val _columnIndexOfMergedParentId: Int = getColumnIndexOrThrow(_stmt, "mergedParentId")
      val _columnIndexOfCustomTitle: Int = getColumnIndexOrThrow(_stmt, "customTitle")
      val _result: MutableList<Book> = mutableListOf()
      while (_stmt.step()) {
        val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
        val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
        val _tmpFilePath: String = _stmt.getText(_columnIndexOfFilePath)
        val _tmpFileType: String = _stmt.getText(_columnIndexOfFileType)
        val _tmpCoverPath: String? = if (_stmt.isNull(_columnIndexOfCoverPath)) null else _stmt.getText(_columnIndexOfCoverPath)
        val _tmpCustomCoverPath: String? = if (_stmt.isNull(_columnIndexOfCustomCoverPath)) null else _stmt.getText(_columnIndexOfCustomCoverPath)
        val _tmpTotalPages: Int = _stmt.getLong(_columnIndexOfTotalPages).toInt()
        val _tmpReadPages: Int = _stmt.getLong(_columnIndexOfReadPages).toInt()
        val _tmpLastReadAt: Long? = if (_stmt.isNull(_columnIndexOfLastReadAt)) null else _stmt.getLong(_columnIndexOfLastReadAt)
        val _tmpAddedAt: Long = _stmt.getLong(_columnIndexOfAddedAt)
        val _tmpIsFavorite: Boolean = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
        val _tmpIsHidden: Boolean = _stmt.getLong(_columnIndexOfIsHidden).toInt() != 0
        val _tmpSource: String = _stmt.getText(_columnIndexOfSource)
        val _tmpOriginalPath: String? = if (_stmt.isNull(_columnIndexOfOriginalPath)) null else _stmt.getText(_columnIndexOfOriginalPath)
        val _tmpSourceMtimeMs: Long = _stmt.getLong(_columnIndexOfSourceMtimeMs)
        val _tmpSourceSizeBytes: Long = _stmt.getLong(_columnIndexOfSourceSizeBytes)
        val _tmpSeriesId: String? = if (_stmt.isNull(_columnIndexOfSeriesId)) null else _stmt.getText(_columnIndexOfSeriesId)
        val _tmpSeriesName: String? = if (_stmt.isNull(_columnIndexOfSeriesName)) null else _stmt.getText(_columnIndexOfSeriesName)
        val _tmpMergedParentId: Long? = if (_stmt.isNull(_columnIndexOfMergedParentId)) null else _stmt.getLong(_columnIndexOfMergedParentId)
        val _tmpCustomTitle: String? = if (_stmt.isNull(_columnIndexOfCustomTitle)) null else _stmt.getText(_columnIndexOfCustomTitle)
        _result.add(Book(_tmpId, _tmpTitle, _tmpFilePath, _tmpFileType, _tmpCoverPath, _tmpCustomCoverPath, _tmpTotalPages, _tmpReadPages, _tmpLastReadAt, _tmpAddedAt, _tmpIsFavorite, _tmpIsHidden, _tmpSource, _tmpOriginalPath, _tmpSourceMtimeMs, _tmpSourceSizeBytes, _tmpSeriesId, _tmpSeriesName, _tmpMergedParentId, _tmpCustomTitle))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }


  /**
   * Binds every id of _arg0 in list order from placeholder 1, then one Int after them, and maps
   * each result row to a Book. The SQL must have exactly _arg0.size + 1 placeholders in that
   * order. An empty list binds no ids, and _arg2 then lands at index 1 when _arg1 is 0.
   */
  private fun getBooksByTagsAnd(
    _connection: SQLiteConnection,
    _sql: String,
    _arg0: List<Long>,
    _arg1: Int,
    _arg2: Int,
  ): List<Book> {
    try {
      // Prepared outside the inner try, so a failed prepare skips close() and goes straight to the
      // catch, since there is no statement to close.
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in _arg0) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // The trailing value goes to placeholder 1 + _arg1, not to the next free index, so _arg1
        // must equal _arg0.size for it to sit right after the ids. With _arg0 = [3, 7, 9] and
        // _arg1 = 3, the ids take placeholders 1 to 3 and _arg2 takes 4. With _arg1 = 2, _arg2
        // would rebind placeholder 3 and replace the 9. With _arg1 = 4, placeholder 4 would be
        // left unbound.
        _argIndex = 1 + _arg1
        _stmt.bindLong(_argIndex, _arg2.toLong())
        // Indexes are looked up by column name once, before the row loop, and reused for every
        // row. The query may order its columns freely, but it must expose each of these names.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
        val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "coverPath")
        val _columnIndexOfCustomCoverPath: Int = getColumnIndexOrThrow(_stmt, "customCoverPath")
        val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
        val _columnIndexOfReadPages: Int = getColumnIndexOrThrow(_stmt, "readPages")
        val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "lastReadAt")
        val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
        val _columnIndexOfSourceMtimeMs: Int = getColumnIndexOrThrow(_stmt, "sourceMtimeMs")
        val _columnIndexOfSourceSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sourceSizeBytes")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
        val _columnIndexOfMergedParentId: Int = getColumnIndexOrThrow(_stmt, "mergedParentId")
        val _columnIndexOfCustomTitle: Int = getColumnIndexOrThrow(_stmt, "customTitle")
        val _result: MutableList<Book> = mutableListOf()
        // Each step() advances to the next row, and the loop ends when it returns false. A query
        // with no matches yields an empty list, never null.
        while (_stmt.step()) {
          val _item_1: Book
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileType: String
          _tmpFileType = _stmt.getText(_columnIndexOfFileType)
          // Only the nullable Book fields are checked with isNull first. Title, filePath,
          // fileType, source and the non-null numeric columns are read directly, which assumes the
          // query never yields NULL there.
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpCustomCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCustomCoverPath)) {
            _tmpCustomCoverPath = null
          } else {
            _tmpCustomCoverPath = _stmt.getText(_columnIndexOfCustomCoverPath)
          }
          val _tmpTotalPages: Int
          // Long.toInt keeps only the low 32 bits, so a stored count above Int.MAX_VALUE wraps
          // instead of failing. For example, 4294967297 becomes 1.
          _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
          val _tmpReadPages: Int
          _tmpReadPages = _stmt.getLong(_columnIndexOfReadPages).toInt()
          val _tmpLastReadAt: Long?
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
          }
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          // Any nonzero integer, such as 2 or -1, maps to true. Only 0 gives false.
          _tmpIsFavorite = _tmp != 0
          val _tmpIsHidden: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_1 != 0
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpOriginalPath: String?
          if (_stmt.isNull(_columnIndexOfOriginalPath)) {
            _tmpOriginalPath = null
          } else {
            _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
          }
          val _tmpSourceMtimeMs: Long
          _tmpSourceMtimeMs = _stmt.getLong(_columnIndexOfSourceMtimeMs)
          val _tmpSourceSizeBytes: Long
          _tmpSourceSizeBytes = _stmt.getLong(_columnIndexOfSourceSizeBytes)
          val _tmpSeriesId: String?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null
          } else {
            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          }
          val _tmpSeriesName: String?
          if (_stmt.isNull(_columnIndexOfSeriesName)) {
            _tmpSeriesName = null
          } else {
            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
          }
          val _tmpMergedParentId: Long?
          if (_stmt.isNull(_columnIndexOfMergedParentId)) {
            _tmpMergedParentId = null
          } else {
            _tmpMergedParentId = _stmt.getLong(_columnIndexOfMergedParentId)
          }
          val _tmpCustomTitle: String?
          if (_stmt.isNull(_columnIndexOfCustomTitle)) {
            _tmpCustomTitle = null
          } else {
            _tmpCustomTitle = _stmt.getText(_columnIndexOfCustomTitle)
          }
          // Arguments are passed by position, so their order must match the Book constructor's
          // parameter order. Swapping two neighbouring fields of the same type, such as coverPath
          // and customCoverPath, would still compile.
          _item_1 =
              Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
          _result.add(_item_1)
        }
        return _result
      } finally {
        // Runs on both the normal return and any exception thrown after prepare succeeded, so each
        // prepared statement is closed once per call.
        _stmt.close()
      }
    } catch (эксепшн: Throwable) {
      // Every Throwable from prepare, binding, stepping, mapping or close ends up here and is
      // thrown as whatever rethrow returns.
      throw rethrow(эксепшн)
    }
  }

  /**
   * Uses the same Book mapping as getBooksByTagsAnd but binds only the ids, to placeholders 1
   * through _arg0.size. The SQL must have exactly that many. With an empty list nothing is bound.
   */
  private fun getBooksByTagsOr(
    _connection: SQLiteConnection,
    _sql: String,
    _arg0: List<Long>,
  ): List<Book> {
    try {
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        // Ids are bound in list order, so the nth id fills placeholder n.
        var _argIndex: Int = 1
        for (_item: Long in _arg0) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
        val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "coverPath")
        val _columnIndexOfCustomCoverPath: Int = getColumnIndexOrThrow(_stmt, "customCoverPath")
        val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
        val _columnIndexOfReadPages: Int = getColumnIndexOrThrow(_stmt, "readPages")
        val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "lastReadAt")
        val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
        val _columnIndexOfSourceMtimeMs: Int = getColumnIndexOrThrow(_stmt, "sourceMtimeMs")
        val _columnIndexOfSourceSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sourceSizeBytes")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
        val _columnIndexOfMergedParentId: Int = getColumnIndexOrThrow(_stmt, "mergedParentId")
        val _columnIndexOfCustomTitle: Int = getColumnIndexOrThrow(_stmt, "customTitle")
        val _result: MutableList<Book> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: Book
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileType: String
          _tmpFileType = _stmt.getText(_columnIndexOfFileType)
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpCustomCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCustomCoverPath)) {
            _tmpCustomCoverPath = null
          } else {
            _tmpCustomCoverPath = _stmt.getText(_columnIndexOfCustomCoverPath)
          }
          val _tmpTotalPages: Int
          _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
          val _tmpReadPages: Int
          _tmpReadPages = _stmt.getLong(_columnIndexOfReadPages).toInt()
          val _tmpLastReadAt: Long?
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
          }
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpIsHidden: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_1 != 0
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpOriginalPath: String?
          if (_stmt.isNull(_columnIndexOfOriginalPath)) {
            _tmpOriginalPath = null
          } else {
            _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
          }
          val _tmpSourceMtimeMs: Long
          _tmpSourceMtimeMs = _stmt.getLong(_columnIndexOfSourceMtimeMs)
          val _tmpSourceSizeBytes: Long
          _tmpSourceSizeBytes = _stmt.getLong(_columnIndexOfSourceSizeBytes)
          val _tmpSeriesId: String?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null
          } else {
            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          }
          val _tmpSeriesName: String?
          if (_stmt.isNull(_columnIndexOfSeriesName)) {
            _tmpSeriesName = null
          } else {
            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
          }
          val _tmpMergedParentId: Long?
          if (_stmt.isNull(_columnIndexOfMergedParentId)) {
            _tmpMergedParentId = null
          } else {
            _tmpMergedParentId = _stmt.getLong(_columnIndexOfMergedParentId)
          }
          val _tmpCustomTitle: String?
          if (_stmt.isNull(_columnIndexOfCustomTitle)) {
            _tmpCustomTitle = null
          } else {
            _tmpCustomTitle = _stmt.getText(_columnIndexOfCustomTitle)
          }
          _item_1 =
              Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
          _result.add(_item_1)
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (эксепшн: Throwable) {
      throw rethrow(эксепшн)
    }
  }

  /**
   * Binds bookshelfId to placeholder 1 and maps each row to a BookshelfItem built from id,
   * bookshelfId and bookId.
   */
  private fun getBooksInShelf(
    _connection: SQLiteConnection,
    _sql: String,
    bookshelfId: Long,
  ): List<BookshelfItem> {
    try {
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, bookshelfId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBookshelfId: Int = getColumnIndexOrThrow(_stmt, "bookshelfId")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _result: MutableList<BookshelfItem> = mutableListOf()
        while (_stmt.step()) {
          val _item: BookshelfItem
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpBookshelfId: Long
          _tmpBookshelfId = _stmt.getLong(_columnIndexOfBookshelfId)
          val _tmpBookId: Long
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId)
          _item =
              BookshelfItem(_tmpId,_tmpBookshelfId,_tmpBookId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (эксепшн: Throwable) {
      throw rethrow(эксепшн)
    }
  }

  /**
   * The body is identical to getBooksInShelf, and the two differ only in the SQL passed in. A
   * change to the mapping has to be made in both.
   */
  private fun getBooksInShelfList(
    _connection: SQLiteConnection,
    _sql: String,
    bookshelfId: Long,
  ): List<BookshelfItem> {
    try {
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, bookshelfId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBookshelfId: Int = getColumnIndexOrThrow(_stmt, "bookshelfId")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _result: MutableList<BookshelfItem> = mutableListOf()
        while (_stmt.step()) {
          val _item: BookshelfItem
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpBookshelfId: Long
          _tmpBookshelfId = _stmt.getLong(_columnIndexOfBookshelfId)
          val _tmpBookId: Long
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId)
          _item =
              BookshelfItem(_tmpId,_tmpBookshelfId,_tmpBookId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (эксепшн: Throwable) {
      throw rethrow(эксепшн)
    }
  }

  /**
   * Binds no parameters, so any filter must be written into _sql itself. Each row becomes a Book
   * with the same column mapping as getBooksByTagsAnd.
   */
  private fun getFavoriteBooks(_connection: SQLiteConnection, _sql: String): List<Book> {
    try {
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
        val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "coverPath")
        val _columnIndexOfCustomCoverPath: Int = getColumnIndexOrThrow(_stmt, "customCoverPath")
        val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
        val _columnIndexOfReadPages: Int = getColumnIndexOrThrow(_stmt, "readPages")
        val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "lastReadAt")
        val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
        val _columnIndexOfSourceMtimeMs: Int = getColumnIndexOrThrow(_stmt, "sourceMtimeMs")
        val _columnIndexOfSourceSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sourceSizeBytes")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
        val _columnIndexOfMergedParentId: Int = getColumnIndexOrThrow(_stmt, "mergedParentId")
        val _columnIndexOfCustomTitle: Int = getColumnIndexOrThrow(_stmt, "customTitle")
        val _result: MutableList<Book> = mutableListOf()
        while (_stmt.step()) {
          val _item: Book
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileType: String
          _tmpFileType = _stmt.getText(_columnIndexOfFileType)
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpCustomCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCustomCoverPath)) {
            _tmpCustomCoverPath = null
          } else {
            _tmpCustomCoverPath = _stmt.getText(_columnIndexOfCustomCoverPath)
          }
          val _tmpTotalPages: Int
          _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
          val _tmpReadPages: Int
          _tmpReadPages = _stmt.getLong(_columnIndexOfReadPages).toInt()
          val _tmpLastReadAt: Long?
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
          }
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpIsHidden: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_1 != 0
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpOriginalPath: String?
          if (_stmt.isNull(_columnIndexOfOriginalPath)) {
            _tmpOriginalPath = null
          } else {
            _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
          }
          val _tmpSourceMtimeMs: Long
          _tmpSourceMtimeMs = _stmt.getLong(_columnIndexOfSourceMtimeMs)
          val _tmpSourceSizeBytes: Long
          _tmpSourceSizeBytes = _stmt.getLong(_columnIndexOfSourceSizeBytes)
          val _tmpSeriesId: String?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null
          } else {
            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          }
          val _tmpSeriesName: String?
          if (_stmt.isNull(_columnIndexOfSeriesName)) {
            _tmpSeriesName = null
          } else {
            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
          }
          val _tmpMergedParentId: Long?
          if (_stmt.isNull(_columnIndexOfMergedParentId)) {
            _tmpMergedParentId = null
          } else {
            _tmpMergedParentId = _stmt.getLong(_columnIndexOfMergedParentId)
          }
          val _tmpCustomTitle: String?
          if (_stmt.isNull(_columnIndexOfCustomTitle)) {
            _tmpCustomTitle = null
          } else {
            _tmpCustomTitle = _stmt.getText(_columnIndexOfCustomTitle)
          }
          _item =
              Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (эксепшн: Throwable) {
      throw rethrow(эксепшн)
    }
  }

  /**
   * Binds no parameters, and the rows selected depend entirely on _sql. The Book mapping is the
   * same as in the other Book readers, so a new Book column has to be added to every one of them.
   */
  private fun getFinishedBooks(_connection: SQLiteConnection, _sql: String): List<Book> {
    try {
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
        val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "coverPath")
        val _columnIndexOfCustomCoverPath: Int = getColumnIndexOrThrow(_stmt, "customCoverPath")
        val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
        val _columnIndexOfReadPages: Int = getColumnIndexOrThrow(_stmt, "readPages")
        val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "lastReadAt")
        val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
        val _columnIndexOfSourceMtimeMs: Int = getColumnIndexOrThrow(_stmt, "sourceMtimeMs")
        val _columnIndexOfSourceSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sourceSizeBytes")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
        val _columnIndexOfMergedParentId: Int = getColumnIndexOrThrow(_stmt, "mergedParentId")
        val _columnIndexOfCustomTitle: Int = getColumnIndexOrThrow(_stmt, "customTitle")
        val _result: MutableList<Book> = mutableListOf()
        while (_stmt.step()) {
          val _item: Book
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileType: String
          _tmpFileType = _stmt.getText(_columnIndexOfFileType)
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpCustomCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCustomCoverPath)) {
            _tmpCustomCoverPath = null
          } else {
            _tmpCustomCoverPath = _stmt.getText(_columnIndexOfCustomCoverPath)
          }
          val _tmpTotalPages: Int
          _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
          val _tmpReadPages: Int
          _tmpReadPages = _stmt.getLong(_columnIndexOfReadPages).toInt()
          val _tmpLastReadAt: Long?
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
          }
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpIsHidden: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_1 != 0
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpOriginalPath: String?
          if (_stmt.isNull(_columnIndexOfOriginalPath)) {
            _tmpOriginalPath = null
          } else {
            _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
          }
          val _tmpSourceMtimeMs: Long
          _tmpSourceMtimeMs = _stmt.getLong(_columnIndexOfSourceMtimeMs)
          val _tmpSourceSizeBytes: Long
          _tmpSourceSizeBytes = _stmt.getLong(_columnIndexOfSourceSizeBytes)
          val _tmpSeriesId: String?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null
          } else {
            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          }
          val _tmpSeriesName: String?
          if (_stmt.isNull(_columnIndexOfSeriesName)) {
            _tmpSeriesName = null
          } else {
            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
          }
          val _tmpMergedParentId: Long?
          if (_stmt.isNull(_columnIndexOfMergedParentId)) {
            _tmpMergedParentId = null
          } else {
            _tmpMergedParentId = _stmt.getLong(_columnIndexOfMergedParentId)
          }
          val _tmpCustomTitle: String?
          if (_stmt.isNull(_columnIndexOfCustomTitle)) {
            _tmpCustomTitle = null
          } else {
            _tmpCustomTitle = _stmt.getText(_columnIndexOfCustomTitle)
          }
          _item =
              Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (эксепшн: Throwable) {
      throw rethrow(эксепшн)
    }
  }

  /**
   * Binds treeUri as text to placeholder 1. Steps at most once: the first row becomes the Folder,
   * any further rows are ignored, and no row at all gives null.
   */
  private fun getFolderByUri(
    _connection: SQLiteConnection,
    _sql: String,
    treeUri: String,
  ): Folder? {
    try {
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, treeUri)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTreeUri: Int = getColumnIndexOrThrow(_stmt, "treeUri")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
        val _columnIndexOfLastScanAt: Int = getColumnIndexOrThrow(_stmt, "lastScanAt")
        // The statement is stepped only here, so if the query can match several rows, the one
        // returned depends on the order the SQL produces.
        val _result: Folder?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTreeUri: String
          _tmpTreeUri = _stmt.getText(_columnIndexOfTreeUri)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpLastScanAt: Long
          _tmpLastScanAt = _stmt.getLong(_columnIndexOfLastScanAt)
          _result = Folder(_tmpId,_tmpTreeUri,_tmpDisplayName,_tmpLastScanAt)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (эксепшн: Throwable) {
      throw rethrow(эксепшн)
    }
  }

  /**
   * Binds no parameters. The isHidden value of each row is mapped like any other column, and
   * nothing here filters on it.
   */
  private fun getHiddenBooks(_connection: SQLiteConnection, _sql: String): List<Book> {
    try {
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
        val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "coverPath")
        val _columnIndexOfCustomCoverPath: Int = getColumnIndexOrThrow(_stmt, "customCoverPath")
        val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
        val _columnIndexOfReadPages: Int = getColumnIndexOrThrow(_stmt, "readPages")
        val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "lastReadAt")
        val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
        val _columnIndexOfSourceMtimeMs: Int = getColumnIndexOrThrow(_stmt, "sourceMtimeMs")
        val _columnIndexOfSourceSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sourceSizeBytes")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
        val _columnIndexOfMergedParentId: Int = getColumnIndexOrThrow(_stmt, "mergedParentId")
        val _columnIndexOfCustomTitle: Int = getColumnIndexOrThrow(_stmt, "customTitle")
        val _result: MutableList<Book> = mutableListOf()
        while (_stmt.step()) {
          val _item: Book
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileType: String
          _tmpFileType = _stmt.getText(_columnIndexOfFileType)
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpCustomCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCustomCoverPath)) {
            _tmpCustomCoverPath = null
          } else {
            _tmpCustomCoverPath = _stmt.getText(_columnIndexOfCustomCoverPath)
          }
          val _tmpTotalPages: Int
          _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
          val _tmpReadPages: Int
          _tmpReadPages = _stmt.getLong(_columnIndexOfReadPages).toInt()
          val _tmpLastReadAt: Long?
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
          }
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpIsHidden: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_1 != 0
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpOriginalPath: String?
          if (_stmt.isNull(_columnIndexOfOriginalPath)) {
            _tmpOriginalPath = null
          } else {
            _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
          }
          val _tmpSourceMtimeMs: Long
          _tmpSourceMtimeMs = _stmt.getLong(_columnIndexOfSourceMtimeMs)
          val _tmpSourceSizeBytes: Long
          _tmpSourceSizeBytes = _stmt.getLong(_columnIndexOfSourceSizeBytes)
          val _tmpSeriesId: String?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null
          } else {
            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          }
          val _tmpSeriesName: String?
          if (_stmt.isNull(_columnIndexOfSeriesName)) {
            _tmpSeriesName = null
          } else {
            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
          }
          val _tmpMergedParentId: Long?
          if (_stmt.isNull(_columnIndexOfMergedParentId)) {
            _tmpMergedParentId = null
          } else {
            _tmpMergedParentId = _stmt.getLong(_columnIndexOfMergedParentId)
          }
          val _tmpCustomTitle: String?
          if (_stmt.isNull(_columnIndexOfCustomTitle)) {
            _tmpCustomTitle = null
          } else {
            _tmpCustomTitle = _stmt.getText(_columnIndexOfCustomTitle)
          }
          _item =
              Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (эксепшн: Throwable) {
      throw rethrow(эксепшн)
    }
  }

  /**
   * Binds no parameters and maps each row to a Bookshelf. Any filtering on isHidden or ordering by
   * sortOrder must come from _sql.
   */
  private fun getHiddenBookshelvesList(_connection: SQLiteConnection, _sql: String):
      List<Bookshelf> {
    try {
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _result: MutableList<Bookshelf> = mutableListOf()
        while (_stmt.step()) {
          val _item: Bookshelf
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpSortOrder: Int
          // The same truncation applies as for page counts: a sortOrder outside the Int range
          // wraps.
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpIsHidden: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          // Any nonzero stored value means hidden.
          _tmpIsHidden = _tmp != 0
          _item =
              Bookshelf(_tmpId,_tmpName,_tmpCreatedAt,_tmpSortOrder,_tmpIsHidden)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (эксепшн: Throwable) {
      throw rethrow(эксепшн)
    }
  }

  /**
   * Binds the ids of _arg0 to placeholders 1 through _arg0.size and maps each row to a
   * ReadingHistory. The SQL must have exactly that many placeholders. An empty list binds nothing.
   */
  private fun getHistoryForBooks(
    _connection: SQLiteConnection,
    _sql: String,
    _arg0: List<Long>,
  ): List<ReadingHistory> {
    try {
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        // Ids are bound in list order. A duplicate id is simply bound twice and gets no special
        // handling here.
        var _argIndex: Int = 1
        for (_item: Long in _arg0) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _columnIndexOfPagesRead: Int = getColumnIndexOrThrow(_stmt, "pagesRead")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfScrollX: Int = getColumnIndexOrThrow(_stmt, "scrollX")
        val _columnIndexOfScrollY: Int = getColumnIndexOrThrow(_stmt, "scrollY")
        val _columnIndexOfZoomLevel: Int = getColumnIndexOrThrow(_stmt, "zoomLevel")
        val _result: MutableList<ReadingHistory> = mutableListOf()
        while (_stmt.step()) {
          val _item: ReadingHistory
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpBookId: Long
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId)
          val _tmpPagesRead: Int
          _tmpPagesRead = _stmt.getLong(_columnIndexOfPagesRead).toInt()
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpScrollX: Int
          // Scroll offsets go through Long.toInt, so values beyond the Int range wrap rather than
          // fail.
          _tmpScrollX = _stmt.getLong(_columnIndexOfScrollX).toInt()
          val _tmpScrollY: Int
          _tmpScrollY = _stmt.getLong(_columnIndexOfScrollY).toInt()
          val _tmpZoomLevel: Float
          // The stored double is narrowed to Float, so precision is lost. For example, 1.1 comes
          // back as 1.10000002…, and comparing it against a double value will not be exact.
          _tmpZoomLevel = _stmt.getDouble(_columnIndexOfZoomLevel).toFloat()
          _item =
              ReadingHistory(_tmpId,_tmpBookId,_tmpPagesRead,_tmpTimestamp,_tmpScrollX,_tmpScrollY,_tmpZoomLevel)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (эксепшн: Throwable) {
      throw rethrow(эксепшн)
    }
  }

  /**
   * Binds _arg0 to placeholder 1 and _arg1 to placeholder 2, then maps each row to a HistoryRow.
   * Unlike the other readers here, it resolves no column names, so the positional reads below are
   * the only link to the query.
   */
  private fun getHistoryPage(
    _connection: SQLiteConnection,
    _sql: String,
    _arg0: Int,
    _arg1: Int,
  ): List<HistoryRow> {
    try {
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, _arg0.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, _arg1.toLong())
        val _result: MutableList<HistoryRow> = mutableListOf()
        while (_stmt.step()) {
          val _item: HistoryRow
          val _tmpId: Long
          // Columns are read by position, not by name, so the SELECT in _sql must list id, bookId,
          // title, filePath, pagesRead, timestamp, fileType, scrollX, scrollY in exactly this
          // order. A reordered query shifts values into the wrong fields without any lookup
          // failing.
          _tmpId = _stmt.getLong(0)
          val _tmpBookId: Long
          _tmpBookId = _stmt.getLong(1)
          // Title, filePath and fileType are nullable here, unlike in Book, so a history row whose
          // book columns come back NULL still maps instead of needing a non-null value.
          val _tmpTitle: String?
          if (_stmt.isNull(2)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(2)
          }
          val _tmpFilePath: String?
          if (_stmt.isNull(3)) {
            _tmpFilePath = null
          } else {
            _tmpFilePath = _stmt.getText(3)
          }
          val _tmpPagesRead: Int
          _tmpPagesRead = _stmt.getLong(4).toInt()
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(5)
          val _tmpFileType: String?
          if (_stmt.isNull(6)) {
            _tmpFileType = null
          } else {
            _tmpFileType = _stmt.getText(6)
          }
          // The scroll offsets are nullable in HistoryRow, while getHistoryForBooks reads the
          // same-named columns as plain ints for ReadingHistory.
          val _tmpScrollX: Int?
          if (_stmt.isNull(7)) {
            _tmpScrollX = null
          } else {
            _tmpScrollX = _stmt.getLong(7).toInt()
          }
          val _tmpScrollY: Int?
          if (_stmt.isNull(8)) {
            _tmpScrollY = null
          } else {
            _tmpScrollY = _stmt.getLong(8).toInt()
          }
          _item =
              HistoryRow(_tmpId,_tmpBookId,_tmpTitle,_tmpFilePath,_tmpPagesRead,_tmpTimestamp,_tmpFileType,_tmpScrollX,_tmpScrollY)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (эксепшн: Throwable) {
      throw rethrow(эксепшн)
    }
  }


  /**
   * Returns the first column of every matching row as text, in the order step yields the rows.
   * sourceServerId is bound to the only placeholder. The list is empty when no row matches.
   */
  private fun queryKomgaBookPathsForServer(
    _sql: String,
    sourceServerId: String,
    _connection: SQLiteConnection,
  ): List<String> {
    try {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sourceServerId)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // Column 0 is read by position and without a null check, so the query's first selected
          // column must be a non-null text value.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        return _result
      } finally {
        // Closing in finally releases the statement on a normal return and also when binding,
        // stepping or mapping throws.
        _stmt.close()
      }
    } catch (__ex: Throwable) {
      // Every Throwable from prepare, binding, stepping, mapping or close passes through rethrow,
      // and whatever it returns is thrown. This path never returns normally.
      throw rethrow<Throwable>(__ex)
    }
  }

  /**
   * Maps every row of a query with no bound arguments to a Book, in row order. The list is empty
   * when there are no rows.
   */
  private fun queryReadingBooks(_sql: String, _connection: SQLiteConnection): List<Book> {
    try {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Every column index is looked up by name once, before the row loop, and reused for each
        // row. Only the column names matter here, not their order in the SELECT.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
        val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "coverPath")
        val _columnIndexOfCustomCoverPath: Int = getColumnIndexOrThrow(_stmt, "customCoverPath")
        val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
        val _columnIndexOfReadPages: Int = getColumnIndexOrThrow(_stmt, "readPages")
        val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "lastReadAt")
        val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
        val _columnIndexOfSourceMtimeMs: Int = getColumnIndexOrThrow(_stmt, "sourceMtimeMs")
        val _columnIndexOfSourceSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sourceSizeBytes")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
        val _columnIndexOfMergedParentId: Int = getColumnIndexOrThrow(_stmt, "mergedParentId")
        val _columnIndexOfCustomTitle: Int = getColumnIndexOrThrow(_stmt, "customTitle")
        val _result: MutableList<Book> = mutableListOf()
        // Rows are appended in the order step yields them, so any ordering comes only from the
        // SQL.
        while (_stmt.step()) {
          val _item: Book
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          // title, filePath, fileType and source are read with no null check, because Book takes
          // them as non-null Strings.
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileType: String
          _tmpFileType = _stmt.getText(_columnIndexOfFileType)
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpCustomCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCustomCoverPath)) {
            _tmpCustomCoverPath = null
          } else {
            _tmpCustomCoverPath = _stmt.getText(_columnIndexOfCustomCoverPath)
          }
          val _tmpTotalPages: Int
          // toInt keeps only the low 32 bits of the stored Long. A stored 2147483648 arrives as
          // -2147483648, and 4294967297 arrives as 1.
          _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
          val _tmpReadPages: Int
          _tmpReadPages = _stmt.getLong(_columnIndexOfReadPages).toInt()
          val _tmpLastReadAt: Long?
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
          }
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          // Any nonzero stored value reads as true. The Long is cut to Int before the test, so 2
          // gives true, but 4294967296 (2^32) truncates to 0 and gives false.
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpIsHidden: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_1 != 0
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpOriginalPath: String?
          if (_stmt.isNull(_columnIndexOfOriginalPath)) {
            _tmpOriginalPath = null
          } else {
            _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
          }
          val _tmpSourceMtimeMs: Long
          _tmpSourceMtimeMs = _stmt.getLong(_columnIndexOfSourceMtimeMs)
          val _tmpSourceSizeBytes: Long
          _tmpSourceSizeBytes = _stmt.getLong(_columnIndexOfSourceSizeBytes)
          val _tmpSeriesId: String?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null
          } else {
            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          }
          val _tmpSeriesName: String?
          if (_stmt.isNull(_columnIndexOfSeriesName)) {
            _tmpSeriesName = null
          } else {
            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
          }
          // mergedParentId is the only nullable numeric column in Book. It is read as a Long only
          // after isNull has ruled out NULL.
          val _tmpMergedParentId: Long?
          if (_stmt.isNull(_columnIndexOfMergedParentId)) {
            _tmpMergedParentId = null
          } else {
            _tmpMergedParentId = _stmt.getLong(_columnIndexOfMergedParentId)
          }
          val _tmpCustomTitle: String?
          if (_stmt.isNull(_columnIndexOfCustomTitle)) {
            _tmpCustomTitle = null
          } else {
            _tmpCustomTitle = _stmt.getText(_columnIndexOfCustomTitle)
          }
          // Book is built from 20 positional values, so this order must match Book's constructor
          // exactly. title, filePath and fileType are adjacent Strings: swapping two of them still
          // compiles but stores each value in the wrong field.
          _item = Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (__ex: Throwable) {
      throw rethrow<Throwable>(__ex)
    }
  }

  /**
   * Looks up a Book by filePath, which is bound to placeholder 1. The result is a single Book or
   * null.
   */
  private fun queryKomgaBookByPath(
    _sql: String,
    filePath: String,
    _connection: SQLiteConnection,
  ): Book? {
    try {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, filePath)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
        val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "coverPath")
        val _columnIndexOfCustomCoverPath: Int = getColumnIndexOrThrow(_stmt, "customCoverPath")
        val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
        val _columnIndexOfReadPages: Int = getColumnIndexOrThrow(_stmt, "readPages")
        val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "lastReadAt")
        val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
        val _columnIndexOfSourceMtimeMs: Int = getColumnIndexOrThrow(_stmt, "sourceMtimeMs")
        val _columnIndexOfSourceSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sourceSizeBytes")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
        val _columnIndexOfMergedParentId: Int = getColumnIndexOrThrow(_stmt, "mergedParentId")
        val _columnIndexOfCustomTitle: Int = getColumnIndexOrThrow(_stmt, "customTitle")
        // At most one Book comes back. It is built from the first row that step yields. Any
        // further rows are ignored, and the result is null when there is none.
        val _result: Book?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileType: String
          _tmpFileType = _stmt.getText(_columnIndexOfFileType)
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpCustomCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCustomCoverPath)) {
            _tmpCustomCoverPath = null
          } else {
            _tmpCustomCoverPath = _stmt.getText(_columnIndexOfCustomCoverPath)
          }
          val _tmpTotalPages: Int
          _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
          val _tmpReadPages: Int
          _tmpReadPages = _stmt.getLong(_columnIndexOfReadPages).toInt()
          val _tmpLastReadAt: Long?
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
          }
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpIsHidden: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_1 != 0
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpOriginalPath: String?
          if (_stmt.isNull(_columnIndexOfOriginalPath)) {
            _tmpOriginalPath = null
          } else {
            _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
          }
          val _tmpSourceMtimeMs: Long
          _tmpSourceMtimeMs = _stmt.getLong(_columnIndexOfSourceMtimeMs)
          val _tmpSourceSizeBytes: Long
          _tmpSourceSizeBytes = _stmt.getLong(_columnIndexOfSourceSizeBytes)
          val _tmpSeriesId: String?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null
          } else {
            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          }
          val _tmpSeriesName: String?
          if (_stmt.isNull(_columnIndexOfSeriesName)) {
            _tmpSeriesName = null
          } else {
            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
          }
          val _tmpMergedParentId: Long?
          if (_stmt.isNull(_columnIndexOfMergedParentId)) {
            _tmpMergedParentId = null
          } else {
            _tmpMergedParentId = _stmt.getLong(_columnIndexOfMergedParentId)
          }
          val _tmpCustomTitle: String?
          if (_stmt.isNull(_columnIndexOfCustomTitle)) {
            _tmpCustomTitle = null
          } else {
            _tmpCustomTitle = _stmt.getText(_columnIndexOfCustomTitle)
          }
          _result = Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (__ex: Throwable) {
      throw rethrow<Throwable>(__ex)
    }
  }

  /**
   * Maps every row to a Book, with seriesId bound to placeholder 1. The result is empty when
   * nothing matches.
   */
  private fun queryLocalSeriesVisibleBooks(
    _sql: String,
    seriesId: String,
    _connection: SQLiteConnection,
  ): List<Book> {
    try {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, seriesId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
        val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "coverPath")
        val _columnIndexOfCustomCoverPath: Int = getColumnIndexOrThrow(_stmt, "customCoverPath")
        val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
        val _columnIndexOfReadPages: Int = getColumnIndexOrThrow(_stmt, "readPages")
        val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "lastReadAt")
        val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
        val _columnIndexOfSourceMtimeMs: Int = getColumnIndexOrThrow(_stmt, "sourceMtimeMs")
        val _columnIndexOfSourceSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sourceSizeBytes")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
        val _columnIndexOfMergedParentId: Int = getColumnIndexOrThrow(_stmt, "mergedParentId")
        val _columnIndexOfCustomTitle: Int = getColumnIndexOrThrow(_stmt, "customTitle")
        val _result: MutableList<Book> = mutableListOf()
        while (_stmt.step()) {
          val _item: Book
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileType: String
          _tmpFileType = _stmt.getText(_columnIndexOfFileType)
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpCustomCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCustomCoverPath)) {
            _tmpCustomCoverPath = null
          } else {
            _tmpCustomCoverPath = _stmt.getText(_columnIndexOfCustomCoverPath)
          }
          val _tmpTotalPages: Int
          _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
          val _tmpReadPages: Int
          _tmpReadPages = _stmt.getLong(_columnIndexOfReadPages).toInt()
          val _tmpLastReadAt: Long?
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
          }
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpIsHidden: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_1 != 0
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpOriginalPath: String?
          if (_stmt.isNull(_columnIndexOfOriginalPath)) {
            _tmpOriginalPath = null
          } else {
            _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
          }
          val _tmpSourceMtimeMs: Long
          _tmpSourceMtimeMs = _stmt.getLong(_columnIndexOfSourceMtimeMs)
          val _tmpSourceSizeBytes: Long
          _tmpSourceSizeBytes = _stmt.getLong(_columnIndexOfSourceSizeBytes)
          val _tmpSeriesId: String?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null
          } else {
            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          }
          val _tmpSeriesName: String?
          if (_stmt.isNull(_columnIndexOfSeriesName)) {
            _tmpSeriesName = null
          } else {
            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
          }
          val _tmpMergedParentId: Long?
          if (_stmt.isNull(_columnIndexOfMergedParentId)) {
            _tmpMergedParentId = null
          } else {
            _tmpMergedParentId = _stmt.getLong(_columnIndexOfMergedParentId)
          }
          val _tmpCustomTitle: String?
          if (_stmt.isNull(_columnIndexOfCustomTitle)) {
            _tmpCustomTitle = null
          } else {
            _tmpCustomTitle = _stmt.getText(_columnIndexOfCustomTitle)
          }
          _item = Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (__ex: Throwable) {
      throw rethrow<Throwable>(__ex)
    }
  }

  /**
   * sourceServerId is bound to placeholder 1 and seriesId to placeholder 2. Both are Strings, so
   * swapping them in the SQL would compile but filter on the wrong values.
   */
  private fun queryKomgaSeriesVisibleBooks(
    _sql: String,
    sourceServerId: String,
    seriesId: String,
    _connection: SQLiteConnection,
  ): List<Book> {
    try {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sourceServerId)
        // The second argument must go to index 2. Reusing index 1 would overwrite the server id
        // and leave the series id unbound.
        _argIndex = 2
        _stmt.bindText(_argIndex, seriesId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
        val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "coverPath")
        val _columnIndexOfCustomCoverPath: Int = getColumnIndexOrThrow(_stmt, "customCoverPath")
        val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
        val _columnIndexOfReadPages: Int = getColumnIndexOrThrow(_stmt, "readPages")
        val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "lastReadAt")
        val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
        val _columnIndexOfSourceMtimeMs: Int = getColumnIndexOrThrow(_stmt, "sourceMtimeMs")
        val _columnIndexOfSourceSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sourceSizeBytes")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
        val _columnIndexOfMergedParentId: Int = getColumnIndexOrThrow(_stmt, "mergedParentId")
        val _columnIndexOfCustomTitle: Int = getColumnIndexOrThrow(_stmt, "customTitle")
        val _result: MutableList<Book> = mutableListOf()
        while (_stmt.step()) {
          val _item: Book
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileType: String
          _tmpFileType = _stmt.getText(_columnIndexOfFileType)
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpCustomCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCustomCoverPath)) {
            _tmpCustomCoverPath = null
          } else {
            _tmpCustomCoverPath = _stmt.getText(_columnIndexOfCustomCoverPath)
          }
          val _tmpTotalPages: Int
          _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
          val _tmpReadPages: Int
          _tmpReadPages = _stmt.getLong(_columnIndexOfReadPages).toInt()
          val _tmpLastReadAt: Long?
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
          }
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpIsHidden: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_1 != 0
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpOriginalPath: String?
          if (_stmt.isNull(_columnIndexOfOriginalPath)) {
            _tmpOriginalPath = null
          } else {
            _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
          }
          val _tmpSourceMtimeMs: Long
          _tmpSourceMtimeMs = _stmt.getLong(_columnIndexOfSourceMtimeMs)
          val _tmpSourceSizeBytes: Long
          _tmpSourceSizeBytes = _stmt.getLong(_columnIndexOfSourceSizeBytes)
          val _tmpSeriesId: String?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null
          } else {
            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          }
          val _tmpSeriesName: String?
          if (_stmt.isNull(_columnIndexOfSeriesName)) {
            _tmpSeriesName = null
          } else {
            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
          }
          val _tmpMergedParentId: Long?
          if (_stmt.isNull(_columnIndexOfMergedParentId)) {
            _tmpMergedParentId = null
          } else {
            _tmpMergedParentId = _stmt.getLong(_columnIndexOfMergedParentId)
          }
          val _tmpCustomTitle: String?
          if (_stmt.isNull(_columnIndexOfCustomTitle)) {
            _tmpCustomTitle = null
          } else {
            _tmpCustomTitle = _stmt.getText(_columnIndexOfCustomTitle)
          }
          _item = Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (__ex: Throwable) {
      throw rethrow<Throwable>(__ex)
    }
  }

  /**
   * mergedParentId is bound as a Long to placeholder 1. Every matching row becomes a Book, in row
   * order.
   */
  private fun queryMergeMembers(
    _sql: String,
    mergedParentId: Long,
    _connection: SQLiteConnection,
  ): List<Book> {
    try {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, mergedParentId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
        val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "coverPath")
        val _columnIndexOfCustomCoverPath: Int = getColumnIndexOrThrow(_stmt, "customCoverPath")
        val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
        val _columnIndexOfReadPages: Int = getColumnIndexOrThrow(_stmt, "readPages")
        val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "lastReadAt")
        val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
        val _columnIndexOfSourceMtimeMs: Int = getColumnIndexOrThrow(_stmt, "sourceMtimeMs")
        val _columnIndexOfSourceSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sourceSizeBytes")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
        val _columnIndexOfMergedParentId: Int = getColumnIndexOrThrow(_stmt, "mergedParentId")
        val _columnIndexOfCustomTitle: Int = getColumnIndexOrThrow(_stmt, "customTitle")
        val _result: MutableList<Book> = mutableListOf()
        while (_stmt.step()) {
          val _item: Book
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileType: String
          _tmpFileType = _stmt.getText(_columnIndexOfFileType)
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpCustomCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCustomCoverPath)) {
            _tmpCustomCoverPath = null
          } else {
            _tmpCustomCoverPath = _stmt.getText(_columnIndexOfCustomCoverPath)
          }
          val _tmpTotalPages: Int
          _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
          val _tmpReadPages: Int
          _tmpReadPages = _stmt.getLong(_columnIndexOfReadPages).toInt()
          val _tmpLastReadAt: Long?
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
          }
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpIsHidden: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_1 != 0
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpOriginalPath: String?
          if (_stmt.isNull(_columnIndexOfOriginalPath)) {
            _tmpOriginalPath = null
          } else {
            _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
          }
          val _tmpSourceMtimeMs: Long
          _tmpSourceMtimeMs = _stmt.getLong(_columnIndexOfSourceMtimeMs)
          val _tmpSourceSizeBytes: Long
          _tmpSourceSizeBytes = _stmt.getLong(_columnIndexOfSourceSizeBytes)
          val _tmpSeriesId: String?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null
          } else {
            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          }
          val _tmpSeriesName: String?
          if (_stmt.isNull(_columnIndexOfSeriesName)) {
            _tmpSeriesName = null
          } else {
            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
          }
          val _tmpMergedParentId: Long?
          if (_stmt.isNull(_columnIndexOfMergedParentId)) {
            _tmpMergedParentId = null
          } else {
            _tmpMergedParentId = _stmt.getLong(_columnIndexOfMergedParentId)
          }
          val _tmpCustomTitle: String?
          if (_stmt.isNull(_columnIndexOfCustomTitle)) {
            _tmpCustomTitle = null
          } else {
            _tmpCustomTitle = _stmt.getText(_columnIndexOfCustomTitle)
          }
          _item = Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (__ex: Throwable) {
      throw rethrow<Throwable>(__ex)
    }
  }

  /**
   * Returns one page of ProgressHistoryRow values with eight fixed-position columns. The page is
   * empty when offset is past the last row.
   */
  private fun queryProgressHistoryPage(
    _sql: String,
    limit: Int,
    offset: Int,
    _connection: SQLiteConnection,
  ): List<ProgressHistoryRow> {
    try {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // limit goes to placeholder 1 and offset to placeholder 2, so the SQL must use them in
        // that order. For example, with LIMIT ? OFFSET ?, a limit of 20 and an offset of 40 return
        // the 41st through 60th rows. Both Ints widen to Long without loss.
        _stmt.bindLong(_argIndex, limit.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, offset.toLong())
        // These columns are read by fixed position, not by name. The SELECT must list id, title,
        // coverPath, customCoverPath, totalPages, readPages, lastReadAt and isFavorite in exactly
        // that order. Reordering or inserting a column shifts every value into the wrong field.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfTitle: Int = 1
        val _columnIndexOfCoverPath: Int = 2
        val _columnIndexOfCustomCoverPath: Int = 3
        val _columnIndexOfTotalPages: Int = 4
        val _columnIndexOfReadPages: Int = 5
        val _columnIndexOfLastReadAt: Int = 6
        val _columnIndexOfIsFavorite: Int = 7
        val _result: MutableList<ProgressHistoryRow> = mutableListOf()
        while (_stmt.step()) {
          val _item: ProgressHistoryRow
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpCustomCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCustomCoverPath)) {
            _tmpCustomCoverPath = null
          } else {
            _tmpCustomCoverPath = _stmt.getText(_columnIndexOfCustomCoverPath)
          }
          val _tmpTotalPages: Int
          _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
          val _tmpReadPages: Int
          _tmpReadPages = _stmt.getLong(_columnIndexOfReadPages).toInt()
          // Unlike the Book mappings, lastReadAt is read here without an isNull check, because
          // ProgressHistoryRow takes a non-null Long. The query has to supply a value in every row
          // it returns.
          val _tmpLastReadAt: Long
          _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          _item = ProgressHistoryRow(_tmpId,_tmpTitle,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpIsFavorite)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (__ex: Throwable) {
      throw rethrow<Throwable>(__ex)
    }
  }

  /**
   * Returns every ReadingProgress row the query yields for the bound book ids. There is not
   * necessarily one row per id, and the order follows the SQL.
   */
  private fun getProgressForBooks(
    _sql: String,
    bookIds: List<Long>,
    _connection: SQLiteConnection,
  ): List<ReadingProgress> {
    try {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds one id per placeholder, numbered from 1 in list order. The SQL must therefore
        // carry exactly bookIds.size placeholders, in the same order as the list. An empty list
        // binds nothing.
        for (_item: Long in bookIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // Indexes are resolved by name once and reused for every row. This means the column order
        // in the SELECT does not matter, but the names, including anim_dialog_choice, must match
        // exactly.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfLastPage: Int = getColumnIndexOrThrow(_stmt, "lastPage")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfAnimDialogChoice: Int = getColumnIndexOrThrow(_stmt, "anim_dialog_choice")
        val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
        val _columnIndexOfHalfRight: Int = getColumnIndexOrThrow(_stmt, "halfRight")
        val _result: MutableList<ReadingProgress> = mutableListOf()
        // Each row becomes one ReadingProgress, and the list keeps the SQL's row order.
        while (_stmt.step()) {
          val _item_1: ReadingProgress
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpBookId: Long
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId)
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpLastPage: Int
          _tmpLastPage = _stmt.getLong(_columnIndexOfLastPage).toInt()
          val _tmpCompleted: Boolean
          val _tmp: Int
          // completed is true for any nonzero value left after truncation to Int. For example, 1
          // gives true and 0 gives false.
          _tmp = _stmt.getLong(_columnIndexOfCompleted).toInt()
          _tmpCompleted = _tmp != 0
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpAnimDialogChoice: Int
          // anim_dialog_choice is stored as a Long and truncated to Int, keeping only the low 32
          // bits.
          _tmpAnimDialogChoice = _stmt.getLong(_columnIndexOfAnimDialogChoice).toInt()
          val _tmpTotalPages: Int
          _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
          val _tmpHalfRight: Boolean
          val _tmp_1: Int
          // halfRight follows the same rule: any nonzero Int after truncation gives true.
          _tmp_1 = _stmt.getLong(_columnIndexOfHalfRight).toInt()
          _tmpHalfRight = _tmp_1 != 0
          // ReadingProgress is built positionally. id, bookId and updatedAt are all Longs, and
          // lastPage, animDialogChoice and totalPages are all Ints, so a swap among them compiles
          // silently.
          _item_1 = ReadingProgress(_tmpId,_tmpBookId,_tmpPath,_tmpLastPage,_tmpCompleted,_tmpUpdatedAt,_tmpAnimDialogChoice,_tmpTotalPages,_tmpHalfRight)
          _result.add(_item_1)
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (__ex: Throwable) {
      throw rethrow<Throwable>(__ex)
    }
  }

  /**
   * Has no bound arguments and returns the first ReadingProgress row or null.
   */
  private fun queryLastReading(_sql: String, _connection: SQLiteConnection): ReadingProgress? {
    try {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfLastPage: Int = getColumnIndexOrThrow(_stmt, "lastPage")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfAnimDialogChoice: Int = getColumnIndexOrThrow(_stmt, "anim_dialog_choice")
        val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
        val _columnIndexOfHalfRight: Int = getColumnIndexOrThrow(_stmt, "halfRight")
        // Only the first row is mapped and any others are ignored. The result is null when the
        // query returns no row.
        val _result: ReadingProgress?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpBookId: Long
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId)
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpLastPage: Int
          _tmpLastPage = _stmt.getLong(_columnIndexOfLastPage).toInt()
          val _tmpCompleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCompleted).toInt()
          _tmpCompleted = _tmp != 0
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpAnimDialogChoice: Int
          _tmpAnimDialogChoice = _stmt.getLong(_columnIndexOfAnimDialogChoice).toInt()
          val _tmpTotalPages: Int
          _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
          val _tmpHalfRight: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfHalfRight).toInt()
          _tmpHalfRight = _tmp_1 != 0
          _result = ReadingProgress(_tmpId,_tmpBookId,_tmpPath,_tmpLastPage,_tmpCompleted,_tmpUpdatedAt,_tmpAnimDialogChoice,_tmpTotalPages,_tmpHalfRight)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (__ex: Throwable) {
      throw rethrow<Throwable>(__ex)
    }
  }

  /**
   * bookId is bound as a Long to placeholder 1 and path as text to placeholder 2. At most one row
   * is mapped.
   */
  private fun queryProgress(
    _sql: String,
    bookId: Long,
    path: String,
    _connection: SQLiteConnection,
  ): ReadingProgress? {
    try {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, bookId)
        // path goes to index 2, after bookId, and must follow the placeholder order in the SQL.
        _argIndex = 2
        _stmt.bindText(_argIndex, path)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfLastPage: Int = getColumnIndexOrThrow(_stmt, "lastPage")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfAnimDialogChoice: Int = getColumnIndexOrThrow(_stmt, "anim_dialog_choice")
        val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
        val _columnIndexOfHalfRight: Int = getColumnIndexOrThrow(_stmt, "halfRight")
        // Only the first row is mapped. The result is null when no progress row matches the bookId
        // and path pair.
        val _result: ReadingProgress?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpBookId: Long
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId)
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpLastPage: Int
          _tmpLastPage = _stmt.getLong(_columnIndexOfLastPage).toInt()
          val _tmpCompleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCompleted).toInt()
          _tmpCompleted = _tmp != 0
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpAnimDialogChoice: Int
          _tmpAnimDialogChoice = _stmt.getLong(_columnIndexOfAnimDialogChoice).toInt()
          val _tmpTotalPages: Int
          _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
          val _tmpHalfRight: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfHalfRight).toInt()
          _tmpHalfRight = _tmp_1 != 0
          _result = ReadingProgress(_tmpId,_tmpBookId,_tmpPath,_tmpLastPage,_tmpCompleted,_tmpUpdatedAt,_tmpAnimDialogChoice,_tmpTotalPages,_tmpHalfRight)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (__ex: Throwable) {
      throw rethrow<Throwable>(__ex)
    }
  }

  /**
   * Returns the first column of the first row as an Int, or 0 when there is no row.
   */
  private fun queryMaxTagSort(_sql: String, _connection: SQLiteConnection): Int {
    try {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          // Only the first column of the first row is used, truncated from Long to Int. When the
          // query yields no row at all, the result is 0.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (__ex: Throwable) {
      throw rethrow<Throwable>(__ex)
    }
  }

  /**
   * Maps each row to a TagLink for the bound tag ids. source is kept as an Int, not decoded.
   */
  private fun queryLinksForTags(
    _sql: String,
    tagIds: List<Long>,
    _connection: SQLiteConnection,
  ): List<TagLink> {
    try {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds one id per placeholder, numbered from 1 in list order. The SQL must have exactly
        // tagIds.size placeholders. An empty list binds nothing.
        for (_item: Long in tagIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTagId: Int = getColumnIndexOrThrow(_stmt, "tagId")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _result: MutableList<TagLink> = mutableListOf()
        // Each row becomes one TagLink, in the order the query returns them.
        while (_stmt.step()) {
          val _item_1: TagLink
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTagId: Long
          _tmpTagId = _stmt.getLong(_columnIndexOfTagId)
          val _tmpBookId: Long
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId)
          val _tmpSource: Int
          // source is truncated from Long to Int, so only its low 32 bits survive.
          _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
          _item_1 = TagLink(_tmpId,_tmpTagId,_tmpBookId,_tmpSource)
          _result.add(_item_1)
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (__ex: Throwable) {
      throw rethrow<Throwable>(__ex)
    }
  }


    /**
     * Returns the shelf items matching the given book ids. Each id gets its own placeholder, so
     * the SQL must hold exactly ids.size placeholders. For ids [7, 9], parameter 1 gets 7 and
     * parameter 2 gets 9.
     */
    private fun getShelfItemsForBooksLambda(
      _sql: String,
      ids: List<Long>,
      store: SnapshotStore,
    ): List<BookshelfItem> {
        // Opened before the try, so the finally block runs only when there is a statement to
        // close.
        val statement = store.prepare(_sql)
        try {
            // Bind positions start at 1, not 0.
            var _argIndex = 1
            // Ids are bound in list order and duplicates are bound as given. An empty list binds
            // nothing, so the SQL must then hold no placeholders.
            for (_item in ids) {
                statement.bindLong(_argIndex, _item)
                _argIndex++
            }
            // Column positions are looked up by name once, before stepping, so the query may
            // return its columns in any order. A missing column throws here, before any row is
            // read, and the finally block still closes the statement.
            val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfBookshelfId = getColumnIndexOrThrow(statement, "bookshelfId")
            val _columnIndexOfBookId = getColumnIndexOrThrow(statement, "bookId")
            val _result = mutableListOf<BookshelfItem>()
            // step() moves to the next row and returns false once the rows run out, which ends the
            // loop.
            while (statement.step()) {
                val _item_1: BookshelfItem
                val _tmpId: Long
                _tmpId = statement.getLong(_columnIndexOfId)
                val _tmpBookshelfId: Long
                _tmpBookshelfId = statement.getLong(_columnIndexOfBookshelfId)
                val _tmpBookId: Long
                _tmpBookId = statement.getLong(_columnIndexOfBookId)
                // Arguments are positional: id, bookshelfId, bookId. All three are Long, so
                // swapping two of them would still compile but would mix up the ids.
                _item_1 = BookshelfItem(_tmpId,_tmpBookshelfId,_tmpBookId)
                _result.add(_item_1)
            }
            return _result
        } finally {
            // This runs after a normal return and after any exception from binding or reading, so
            // the statement is released either way.
            statement.close()
        }
    }

    /**
     * Reads the shelf items for one book. The query takes a single parameter, bound at position 1.
     */
    private fun getShelvesForBookLambda(
      _sql: String,
      bookId: Long,
      store: SnapshotStore,
    ): List<BookshelfItem> {
        val statement = store.prepare(_sql)
        try {
            var _argIndex = 1
            statement.bindLong(_argIndex, bookId)
            val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfBookshelfId = getColumnIndexOrThrow(statement, "bookshelfId")
            val _columnIndexOfBookId = getColumnIndexOrThrow(statement, "bookId")
            val _result = mutableListOf<BookshelfItem>()
            // Rows are added in the order the query returns them. Nothing is sorted or
            // de-duplicated here.
            while (statement.step()) {
                val _item: BookshelfItem
                val _tmpId: Long
                _tmpId = statement.getLong(_columnIndexOfId)
                val _tmpBookshelfId: Long
                _tmpBookshelfId = statement.getLong(_columnIndexOfBookshelfId)
                val _tmpBookId: Long
                _tmpBookId = statement.getLong(_columnIndexOfBookId)
                _item = BookshelfItem(_tmpId,_tmpBookshelfId,_tmpBookId)
                _result.add(_item)
            }
            return _result
        } finally {
            statement.close()
        }
    }

    /**
     * Reads the books for one source. The same sourceId is bound at positions 1 and 2, so the SQL
     * must use it in exactly two positional placeholders. Changing the query's parameter count
     * means changing these binds too.
     */
    private fun getSmbBooksLambda(
      _sql: String,
      sourceId: Long,
      store: SnapshotStore,
    ): List<Book> {
        val statement = store.prepare(_sql)
        try {
            var _argIndex = 1
            statement.bindLong(_argIndex, sourceId)
            // The second placeholder takes sourceId again rather than another argument.
            _argIndex = 2
            statement.bindLong(_argIndex, sourceId)
            // All twenty columns are required. A query that leaves out any of them, even a
            // nullable one, throws at this lookup.
            val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfTitle = getColumnIndexOrThrow(statement, "title")
            val _columnIndexOfFilePath = getColumnIndexOrThrow(statement, "filePath")
            val _columnIndexOfFileType = getColumnIndexOrThrow(statement, "fileType")
            val _columnIndexOfCoverPath = getColumnIndexOrThrow(statement, "coverPath")
            val _columnIndexOfCustomCoverPath = getColumnIndexOrThrow(statement, "customCoverPath")
            val _columnIndexOfTotalPages = getColumnIndexOrThrow(statement, "totalPages")
            val _columnIndexOfReadPages = getColumnIndexOrThrow(statement, "readPages")
            val _columnIndexOfLastReadAt = getColumnIndexOrThrow(statement, "lastReadAt")
            val _columnIndexOfAddedAt = getColumnIndexOrThrow(statement, "addedAt")
            val _columnIndexOfIsFavorite = getColumnIndexOrThrow(statement, "isFavorite")
            val _columnIndexOfIsHidden = getColumnIndexOrThrow(statement, "isHidden")
            val _columnIndexOfSource = getColumnIndexOrThrow(statement, "source")
            val _columnIndexOfOriginalPath = getColumnIndexOrThrow(statement, "originalPath")
            val _columnIndexOfSourceMtimeMs = getColumnIndexOrThrow(statement, "sourceMtimeMs")
            val _columnIndexOfSourceSizeBytes = getColumnIndexOrThrow(statement, "sourceSizeBytes")
            val _columnIndexOfSeriesId = getColumnIndexOrThrow(statement, "seriesId")
            val _columnIndexOfSeriesName = getColumnIndexOrThrow(statement, "seriesName")
            val _columnIndexOfMergedParentId = getColumnIndexOrThrow(statement, "mergedParentId")
            val _columnIndexOfCustomTitle = getColumnIndexOrThrow(statement, "customTitle")
            val _result = mutableListOf<Book>()
            while (statement.step()) {
                val _item: Book
                val _tmpId: Long
                _tmpId = statement.getLong(_columnIndexOfId)
                val _tmpTitle: String
                // Title, file path, file type and source are read without a NULL check, so these
                // columns are expected to hold text in every row.
                _tmpTitle = statement.getText(_columnIndexOfTitle)
                val _tmpFilePath: String
                _tmpFilePath = statement.getText(_columnIndexOfFilePath)
                val _tmpFileType: String
                _tmpFileType = statement.getText(_columnIndexOfFileType)
                // isNull is checked before each nullable column is read, so a SQL NULL becomes a
                // Kotlin null. Otherwise the field would get whatever getText returns for a NULL
                // cell.
                val _tmpCoverPath: String?
                if (statement.isNull(_columnIndexOfCoverPath)) {
                    _tmpCoverPath = null
                } else {
                    _tmpCoverPath = statement.getText(_columnIndexOfCoverPath)
                }
                val _tmpCustomCoverPath: String?
                if (statement.isNull(_columnIndexOfCustomCoverPath)) {
                    _tmpCustomCoverPath = null
                } else {
                    _tmpCustomCoverPath = statement.getText(_columnIndexOfCustomCoverPath)
                }
                val _tmpTotalPages: Int
                // The stored 64-bit value is narrowed to Int and only its low 32 bits are kept. A
                // page count above Int.MAX_VALUE would not come back as stored.
                _tmpTotalPages = statement.getLong(_columnIndexOfTotalPages).toInt()
                val _tmpReadPages: Int
                _tmpReadPages = statement.getLong(_columnIndexOfReadPages).toInt()
                // A NULL here stays null rather than becoming 0, so a missing read time can be
                // told apart from a real one.
                val _tmpLastReadAt: Long?
                if (statement.isNull(_columnIndexOfLastReadAt)) {
                    _tmpLastReadAt = null
                } else {
                    _tmpLastReadAt = statement.getLong(_columnIndexOfLastReadAt)
                }
                val _tmpAddedAt: Long
                _tmpAddedAt = statement.getLong(_columnIndexOfAddedAt)
                val _tmpIsFavorite: Boolean
                val _tmp: Int
                // Flags are stored as integers. Any non-zero value, such as 1 or 2, reads as true,
                // and 0 reads as false.
                _tmp = statement.getLong(_columnIndexOfIsFavorite).toInt()
                _tmpIsFavorite = _tmp != 0
                val _tmpIsHidden: Boolean
                val _tmp_1: Int
                _tmp_1 = statement.getLong(_columnIndexOfIsHidden).toInt()
                _tmpIsHidden = _tmp_1 != 0
                val _tmpSource: String
                _tmpSource = statement.getText(_columnIndexOfSource)
                val _tmpOriginalPath: String?
                if (statement.isNull(_columnIndexOfOriginalPath)) {
                    _tmpOriginalPath = null
                } else {
                    _tmpOriginalPath = statement.getText(_columnIndexOfOriginalPath)
                }
                val _tmpSourceMtimeMs: Long
                // Modification time and size are read without a NULL check, so these columns are
                // expected to be non-null in every row.
                _tmpSourceMtimeMs = statement.getLong(_columnIndexOfSourceMtimeMs)
                val _tmpSourceSizeBytes: Long
                _tmpSourceSizeBytes = statement.getLong(_columnIndexOfSourceSizeBytes)
                val _tmpSeriesId: String?
                if (statement.isNull(_columnIndexOfSeriesId)) {
                    _tmpSeriesId = null
                } else {
                    _tmpSeriesId = statement.getText(_columnIndexOfSeriesId)
                }
                val _tmpSeriesName: String?
                if (statement.isNull(_columnIndexOfSeriesName)) {
                    _tmpSeriesName = null
                } else {
                    _tmpSeriesName = statement.getText(_columnIndexOfSeriesName)
                }
                val _tmpMergedParentId: Long?
                if (statement.isNull(_columnIndexOfMergedParentId)) {
                    _tmpMergedParentId = null
                } else {
                    _tmpMergedParentId = statement.getLong(_columnIndexOfMergedParentId)
                }
                val _tmpCustomTitle: String?
                if (statement.isNull(_columnIndexOfCustomTitle)) {
                    _tmpCustomTitle = null
                } else {
                    _tmpCustomTitle = statement.getText(_columnIndexOfCustomTitle)
                }
                // Arguments are positional and must follow the order of the Book constructor's
                // parameters. Adding or reordering a Book field means updating this call in every
                // book reader below.
                _item = Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
                _result.add(_item)
            }
            return _result
        } finally {
            statement.close()
        }
    }

    /**
     * Reads one integer per row. Unlike the other readers, bookId is bound as text here, so the
     * SQL compares it against a text value.
     */
    private fun getSoloPagesLambda(
      _sql: String,
      bookId: String,
      store: SnapshotStore,
    ): List<Int> {
        val statement = store.prepare(_sql)
        try {
            var _argIndex = 1
            statement.bindText(_argIndex, bookId)
            val _result = mutableListOf<Int>()
            while (statement.step()) {
                val _item: Int
                // Column 0 is read by position, not by name, so the page number must be the first
                // column the query selects.
                _item = statement.getLong(0).toInt()
                _result.add(_item)
            }
            return _result
        } finally {
            statement.close()
        }
    }

    /**
     * Reads tag links for a list of books, with one placeholder per id in list order. With three
     * ids, the SQL must hold placeholders 1 through 3.
     */
    private fun getTagLinksForBooksLambda(
      _sql: String,
      bookIds: List<Long>,
      store: SnapshotStore,
    ): List<TagLink> {
        val statement = store.prepare(_sql)
        try {
            var _argIndex = 1
            for (_item in bookIds) {
                statement.bindLong(_argIndex, _item)
                _argIndex++
            }
            val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfTagId = getColumnIndexOrThrow(statement, "tagId")
            val _columnIndexOfBookId = getColumnIndexOrThrow(statement, "bookId")
            val _columnIndexOfSource = getColumnIndexOrThrow(statement, "source")
            val _result = mutableListOf<TagLink>()
            while (statement.step()) {
                val _item_1: TagLink
                val _tmpId: Long
                _tmpId = statement.getLong(_columnIndexOfId)
                val _tmpTagId: Long
                _tmpTagId = statement.getLong(_columnIndexOfTagId)
                val _tmpBookId: Long
                _tmpBookId = statement.getLong(_columnIndexOfBookId)
                val _tmpSource: Int
                // The link source is kept as an Int, narrowed from the stored 64-bit value.
                _tmpSource = statement.getLong(_columnIndexOfSource).toInt()
                // Arguments are positional: id, tagId, bookId, source. The first three are all
                // Long, so swapping two of them would still compile but would mix up the ids.
                _item_1 = TagLink(_tmpId,_tmpTagId,_tmpBookId,_tmpSource)
                _result.add(_item_1)
            }
            return _result
        } finally {
            statement.close()
        }
    }

    /**
     * Reads the tags for one book, with bookId bound at position 1.
     */
    private fun getTagsForBookLambda(
      _sql: String,
      bookId: Long,
      store: SnapshotStore,
    ): List<Tag> {
        val statement = store.prepare(_sql)
        try {
            var _argIndex = 1
            statement.bindLong(_argIndex, bookId)
            val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(statement, "name")
            val _columnIndexOfColor = getColumnIndexOrThrow(statement, "color")
            val _columnIndexOfIsHidden = getColumnIndexOrThrow(statement, "isHidden")
            val _columnIndexOfSortOrder = getColumnIndexOrThrow(statement, "sortOrder")
            val _result = mutableListOf<Tag>()
            while (statement.step()) {
                val _item: Tag
                val _tmpId: Long
                _tmpId = statement.getLong(_columnIndexOfId)
                val _tmpName: String
                _tmpName = statement.getText(_columnIndexOfName)
                val _tmpColor: Long
                // Color is read as a full Long, so values above Int.MAX_VALUE are kept whole.
                // sortOrder below is narrowed to Int.
                _tmpColor = statement.getLong(_columnIndexOfColor)
                val _tmpIsHidden: Boolean
                val _tmp: Int
                _tmp = statement.getLong(_columnIndexOfIsHidden).toInt()
                _tmpIsHidden = _tmp != 0
                val _tmpSortOrder: Int
                _tmpSortOrder = statement.getLong(_columnIndexOfSortOrder).toInt()
                // Arguments are positional: id, name, color, isHidden, sortOrder. They must follow
                // the order of the Tag constructor's parameters.
                _item = Tag(_tmpId,_tmpName,_tmpColor,_tmpIsHidden,_tmpSortOrder)
                _result.add(_item)
            }
            return _result
        } finally {
            statement.close()
        }
    }

    /**
     * Uses the same row mapping as getTagsForBookLambda; only the SQL passed in differs. A change
     * to Tag's columns must be made in both.
     */
    private fun getTagsForBookListLambda(
      _sql: String,
      bookId: Long,
      store: SnapshotStore,
    ): List<Tag> {
        val statement = store.prepare(_sql)
        try {
            var _argIndex = 1
            statement.bindLong(_argIndex, bookId)
            val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(statement, "name")
            val _columnIndexOfColor = getColumnIndexOrThrow(statement, "color")
            val _columnIndexOfIsHidden = getColumnIndexOrThrow(statement, "isHidden")
            val _columnIndexOfSortOrder = getColumnIndexOrThrow(statement, "sortOrder")
            val _result = mutableListOf<Tag>()
            while (statement.step()) {
                val _item: Tag
                val _tmpId: Long
                _tmpId = statement.getLong(_columnIndexOfId)
                val _tmpName: String
                _tmpName = statement.getText(_columnIndexOfName)
                val _tmpColor: Long
                _tmpColor = statement.getLong(_columnIndexOfColor)
                val _tmpIsHidden: Boolean
                val _tmp: Int
                _tmp = statement.getLong(_columnIndexOfIsHidden).toInt()
                _tmpIsHidden = _tmp != 0
                val _tmpSortOrder: Int
                _tmpSortOrder = statement.getLong(_columnIndexOfSortOrder).toInt()
                _item = Tag(_tmpId,_tmpName,_tmpColor,_tmpIsHidden,_tmpSortOrder)
                _result.add(_item)
            }
            return _result
        } finally {
            statement.close()
        }
    }

    /**
     * Reads the tags for one book along with each link's source. The query must expose that value
     * under the alias linkSource, because a column named only source would fail the lookup below.
     */
    private fun getTagsForBookWithSourceLambda(
      _sql: String,
      bookId: Long,
      store: SnapshotStore,
    ): List<TagWithSource> {
        val statement = store.prepare(_sql)
        try {
            var _argIndex = 1
            statement.bindLong(_argIndex, bookId)
            val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(statement, "name")
            val _columnIndexOfColor = getColumnIndexOrThrow(statement, "color")
            val _columnIndexOfIsHidden = getColumnIndexOrThrow(statement, "isHidden")
            val _columnIndexOfSortOrder = getColumnIndexOrThrow(statement, "sortOrder")
            val _columnIndexOfLinkSource = getColumnIndexOrThrow(statement, "linkSource")
            val _result = mutableListOf<TagWithSource>()
            while (statement.step()) {
                val _item: TagWithSource
                val _tmpTag: Tag
                val _tmpId: Long
                _tmpId = statement.getLong(_columnIndexOfId)
                val _tmpName: String
                _tmpName = statement.getText(_columnIndexOfName)
                val _tmpColor: Long
                _tmpColor = statement.getLong(_columnIndexOfColor)
                val _tmpIsHidden: Boolean
                val _tmp: Int
                _tmp = statement.getLong(_columnIndexOfIsHidden).toInt()
                _tmpIsHidden = _tmp != 0
                val _tmpSortOrder: Int
                _tmpSortOrder = statement.getLong(_columnIndexOfSortOrder).toInt()
                // The Tag is built from the tag columns first, then wrapped with the extra column.
                // Both reads come from the same row.
                _tmpTag = Tag(_tmpId,_tmpName,_tmpColor,_tmpIsHidden,_tmpSortOrder)
                val _tmpLinkSource: Int
                _tmpLinkSource = statement.getLong(_columnIndexOfLinkSource).toInt()
                _item = TagWithSource(_tmpTag,_tmpLinkSource)
                _result.add(_item)
            }
            return _result
        } finally {
            statement.close()
        }
    }

    /**
     * Takes no parameters. The query must return the tag columns plus a column named bookCount.
     */
    private fun getTagsWithCountsLambda(_sql: String, store: SnapshotStore): List<TagWithCount> {
        val statement = store.prepare(_sql)
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(statement, "name")
            val _columnIndexOfColor = getColumnIndexOrThrow(statement, "color")
            val _columnIndexOfIsHidden = getColumnIndexOrThrow(statement, "isHidden")
            val _columnIndexOfSortOrder = getColumnIndexOrThrow(statement, "sortOrder")
            val _columnIndexOfBookCount = getColumnIndexOrThrow(statement, "bookCount")
            val _result = mutableListOf<TagWithCount>()
            while (statement.step()) {
                val _item: TagWithCount
                val _tmpTag: Tag
                val _tmpId: Long
                _tmpId = statement.getLong(_columnIndexOfId)
                val _tmpName: String
                _tmpName = statement.getText(_columnIndexOfName)
                val _tmpColor: Long
                _tmpColor = statement.getLong(_columnIndexOfColor)
                val _tmpIsHidden: Boolean
                val _tmp: Int
                _tmp = statement.getLong(_columnIndexOfIsHidden).toInt()
                _tmpIsHidden = _tmp != 0
                val _tmpSortOrder: Int
                _tmpSortOrder = statement.getLong(_columnIndexOfSortOrder).toInt()
                _tmpTag = Tag(_tmpId,_tmpName,_tmpColor,_tmpIsHidden,_tmpSortOrder)
                val _tmpBookCount: Int
                // bookCount is narrowed to Int, so counts are expected to stay within Int range.
                _tmpBookCount = statement.getLong(_columnIndexOfBookCount).toInt()
                _item = TagWithCount(_tmpTag,_tmpBookCount)
                _result.add(_item)
            }
            return _result
        } finally {
            statement.close()
        }
    }

    /**
     * Uses the same mapping as getTagsWithCountsLambda, with the row limit bound at position 1.
     */
    private fun getTopTagsLambda(
      _sql: String,
      limit: Int,
      store: SnapshotStore,
    ): List<TagWithCount> {
        val statement = store.prepare(_sql)
        try {
            var _argIndex = 1
            // The Int limit is widened to Long for binding, so any Int value binds unchanged,
            // including 0 and negative values.
            statement.bindLong(_argIndex, limit.toLong())
            val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(statement, "name")
            val _columnIndexOfColor = getColumnIndexOrThrow(statement, "color")
            val _columnIndexOfIsHidden = getColumnIndexOrThrow(statement, "isHidden")
            val _columnIndexOfSortOrder = getColumnIndexOrThrow(statement, "sortOrder")
            val _columnIndexOfBookCount = getColumnIndexOrThrow(statement, "bookCount")
            val _result = mutableListOf<TagWithCount>()
            while (statement.step()) {
                val _item: TagWithCount
                val _tmpTag: Tag
                val _tmpId: Long
                _tmpId = statement.getLong(_columnIndexOfId)
                val _tmpName: String
                _tmpName = statement.getText(_columnIndexOfName)
                val _tmpColor: Long
                _tmpColor = statement.getLong(_columnIndexOfColor)
                val _tmpIsHidden: Boolean
                val _tmp: Int
                _tmp = statement.getLong(_columnIndexOfIsHidden).toInt()
                _tmpIsHidden = _tmp != 0
                val _tmpSortOrder: Int
                _tmpSortOrder = statement.getLong(_columnIndexOfSortOrder).toInt()
                _tmpTag = Tag(_tmpId,_tmpName,_tmpColor,_tmpIsHidden,_tmpSortOrder)
                val _tmpBookCount: Int
                _tmpBookCount = statement.getLong(_columnIndexOfBookCount).toInt()
                _item = TagWithCount(_tmpTag,_tmpBookCount)
                _result.add(_item)
            }
            return _result
        } finally {
            statement.close()
        }
    }

    /**
     * Returns book ids from the given shelves, with one extra parameter for the shelf to exclude.
     * _inputSize must equal shelfIds.size, because the exclude id is bound at position 1 +
     * _inputSize. If _inputSize is smaller, the exclude id overwrites a shelf id binding; if it is
     * larger, a gap is left before it.
     */
    private fun getUniqueBookIdsFromShelvesLambda(
      _sql: String,
      shelfIds: List<Long>,
      _inputSize: Int,
      excludeShelfId: Long,
      store: SnapshotStore,
    ): List<Long> {
        val statement = store.prepare(_sql)
        try {
            var _argIndex = 1
            for (_item in shelfIds) {
                statement.bindLong(_argIndex, _item)
                _argIndex++
            }
            // The parameter after the shelf id list
            _argIndex = 1 + _inputSize
            // With shelfIds [4, 5, 6] and _inputSize 3, the shelves fill positions 1 to 3 and
            // excludeShelfId goes to position 4. With an empty list and _inputSize 0, it goes to
            // position 1.
            statement.bindLong(_argIndex, excludeShelfId)
            val _result = mutableListOf<Long>()
            while (statement.step()) {
                val _item_1: Long
                // Each id is read from column 0 by position, so the query must select the book id
                // first. Duplicates are kept unless the SQL removes them.
                _item_1 = statement.getLong(0)
                _result.add(_item_1)
            }
            return _result
        } finally {
            statement.close()
        }
    }

    /**
     * Takes no parameters; which books count as unread is decided entirely by the SQL passed in.
     * The row mapping matches getSmbBooksLambda.
     */
    private fun getUnreadBooksLambda(_sql: String, store: SnapshotStore): List<Book> {
        val statement = store.prepare(_sql)
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfTitle = getColumnIndexOrThrow(statement, "title")
            val _columnIndexOfFilePath = getColumnIndexOrThrow(statement, "filePath")
            val _columnIndexOfFileType = getColumnIndexOrThrow(statement, "fileType")
            val _columnIndexOfCoverPath = getColumnIndexOrThrow(statement, "coverPath")
            val _columnIndexOfCustomCoverPath = getColumnIndexOrThrow(statement, "customCoverPath")
            val _columnIndexOfTotalPages = getColumnIndexOrThrow(statement, "totalPages")
            val _columnIndexOfReadPages = getColumnIndexOrThrow(statement, "readPages")
            val _columnIndexOfLastReadAt = getColumnIndexOrThrow(statement, "lastReadAt")
            val _columnIndexOfAddedAt = getColumnIndexOrThrow(statement, "addedAt")
            val _columnIndexOfIsFavorite = getColumnIndexOrThrow(statement, "isFavorite")
            val _columnIndexOfIsHidden = getColumnIndexOrThrow(statement, "isHidden")
            val _columnIndexOfSource = getColumnIndexOrThrow(statement, "source")
            val _columnIndexOfOriginalPath = getColumnIndexOrThrow(statement, "originalPath")
            val _columnIndexOfSourceMtimeMs = getColumnIndexOrThrow(statement, "sourceMtimeMs")
            val _columnIndexOfSourceSizeBytes = getColumnIndexOrThrow(statement, "sourceSizeBytes")
            val _columnIndexOfSeriesId = getColumnIndexOrThrow(statement, "seriesId")
            val _columnIndexOfSeriesName = getColumnIndexOrThrow(statement, "seriesName")
            val _columnIndexOfMergedParentId = getColumnIndexOrThrow(statement, "mergedParentId")
            val _columnIndexOfCustomTitle = getColumnIndexOrThrow(statement, "customTitle")
            val _result = mutableListOf<Book>()
            while (statement.step()) {
                val _item: Book
                val _tmpId: Long
                _tmpId = statement.getLong(_columnIndexOfId)
                val _tmpTitle: String
                _tmpTitle = statement.getText(_columnIndexOfTitle)
                val _tmpFilePath: String
                _tmpFilePath = statement.getText(_columnIndexOfFilePath)
                val _tmpFileType: String
                _tmpFileType = statement.getText(_columnIndexOfFileType)
                val _tmpCoverPath: String?
                if (statement.isNull(_columnIndexOfCoverPath)) {
                    _tmpCoverPath = null
                } else {
                    _tmpCoverPath = statement.getText(_columnIndexOfCoverPath)
                }
                val _tmpCustomCoverPath: String?
                if (statement.isNull(_columnIndexOfCustomCoverPath)) {
                    _tmpCustomCoverPath = null
                } else {
                    _tmpCustomCoverPath = statement.getText(_columnIndexOfCustomCoverPath)
                }
                val _tmpTotalPages: Int
                _tmpTotalPages = statement.getLong(_columnIndexOfTotalPages).toInt()
                val _tmpReadPages: Int
                _tmpReadPages = statement.getLong(_columnIndexOfReadPages).toInt()
                val _tmpLastReadAt: Long?
                if (statement.isNull(_columnIndexOfLastReadAt)) {
                    _tmpLastReadAt = null
                } else {
                    _tmpLastReadAt = statement.getLong(_columnIndexOfLastReadAt)
                }
                val _tmpAddedAt: Long
                _tmpAddedAt = statement.getLong(_columnIndexOfAddedAt)
                val _tmpIsFavorite: Boolean
                val _tmp: Int
                _tmp = statement.getLong(_columnIndexOfIsFavorite).toInt()
                _tmpIsFavorite = _tmp != 0
                val _tmpIsHidden: Boolean
                val _tmp_1: Int
                _tmp_1 = statement.getLong(_columnIndexOfIsHidden).toInt()
                _tmpIsHidden = _tmp_1 != 0
                val _tmpSource: String
                _tmpSource = statement.getText(_columnIndexOfSource)
                val _tmpOriginalPath: String?
                if (statement.isNull(_columnIndexOfOriginalPath)) {
                    _tmpOriginalPath = null
                } else {
                    _tmpOriginalPath = statement.getText(_columnIndexOfOriginalPath)
                }
                val _tmpSourceMtimeMs: Long
                _tmpSourceMtimeMs = statement.getLong(_columnIndexOfSourceMtimeMs)
                val _tmpSourceSizeBytes: Long
                _tmpSourceSizeBytes = statement.getLong(_columnIndexOfSourceSizeBytes)
                val _tmpSeriesId: String?
                if (statement.isNull(_columnIndexOfSeriesId)) {
                    _tmpSeriesId = null
                } else {
                    _tmpSeriesId = statement.getText(_columnIndexOfSeriesId)
                }
                val _tmpSeriesName: String?
                if (statement.isNull(_columnIndexOfSeriesName)) {
                    _tmpSeriesName = null
                } else {
                    _tmpSeriesName = statement.getText(_columnIndexOfSeriesName)
                }
                val _tmpMergedParentId: Long?
                if (statement.isNull(_columnIndexOfMergedParentId)) {
                    _tmpMergedParentId = null
                } else {
                    _tmpMergedParentId = statement.getLong(_columnIndexOfMergedParentId)
                }
                val _tmpCustomTitle: String?
                if (statement.isNull(_columnIndexOfCustomTitle)) {
                    _tmpCustomTitle = null
                } else {
                    _tmpCustomTitle = statement.getText(_columnIndexOfCustomTitle)
                }
                _item = Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
                _result.add(_item)
            }
            return _result
        } finally {
            statement.close()
        }
    }

    /**
     * Uses the same Book mapping with no parameters. Visibility is filtered by the SQL, not here,
     * so isHidden is still read and set on each book.
     */
    private fun getVisibleBooksLambda(_sql: String, store: SnapshotStore): List<Book> {
        val statement = store.prepare(_sql)
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfTitle = getColumnIndexOrThrow(statement, "title")
            val _columnIndexOfFilePath = getColumnIndexOrThrow(statement, "filePath")
            val _columnIndexOfFileType = getColumnIndexOrThrow(statement, "fileType")
            val _columnIndexOfCoverPath = getColumnIndexOrThrow(statement, "coverPath")
            val _columnIndexOfCustomCoverPath = getColumnIndexOrThrow(statement, "customCoverPath")
            val _columnIndexOfTotalPages = getColumnIndexOrThrow(statement, "totalPages")
            val _columnIndexOfReadPages = getColumnIndexOrThrow(statement, "readPages")
            val _columnIndexOfLastReadAt = getColumnIndexOrThrow(statement, "lastReadAt")
            val _columnIndexOfAddedAt = getColumnIndexOrThrow(statement, "addedAt")
            val _columnIndexOfIsFavorite = getColumnIndexOrThrow(statement, "isFavorite")
            val _columnIndexOfIsHidden = getColumnIndexOrThrow(statement, "isHidden")
            val _columnIndexOfSource = getColumnIndexOrThrow(statement, "source")
            val _columnIndexOfOriginalPath = getColumnIndexOrThrow(statement, "originalPath")
            val _columnIndexOfSourceMtimeMs = getColumnIndexOrThrow(statement, "sourceMtimeMs")
            val _columnIndexOfSourceSizeBytes = getColumnIndexOrThrow(statement, "sourceSizeBytes")
            val _columnIndexOfSeriesId = getColumnIndexOrThrow(statement, "seriesId")
            val _columnIndexOfSeriesName = getColumnIndexOrThrow(statement, "seriesName")
            val _columnIndexOfMergedParentId = getColumnIndexOrThrow(statement, "mergedParentId")
            val _columnIndexOfCustomTitle = getColumnIndexOrThrow(statement, "customTitle")
            val _result = mutableListOf<Book>()
            while (statement.step()) {
                val _item: Book
                val _tmpId: Long
                _tmpId = statement.getLong(_columnIndexOfId)
                val _tmpTitle: String
                _tmpTitle = statement.getText(_columnIndexOfTitle)
                val _tmpFilePath: String
                _tmpFilePath = statement.getText(_columnIndexOfFilePath)
                val _tmpFileType: String
                _tmpFileType = statement.getText(_columnIndexOfFileType)
                val _tmpCoverPath: String?
                if (statement.isNull(_columnIndexOfCoverPath)) {
                    _tmpCoverPath = null
                } else {
                    _tmpCoverPath = statement.getText(_columnIndexOfCoverPath)
                }
                val _tmpCustomCoverPath: String?
                if (statement.isNull(_columnIndexOfCustomCoverPath)) {
                    _tmpCustomCoverPath = null
                } else {
                    _tmpCustomCoverPath = statement.getText(_columnIndexOfCustomCoverPath)
                }
                val _tmpTotalPages: Int
                _tmpTotalPages = statement.getLong(_columnIndexOfTotalPages).toInt()
                val _tmpReadPages: Int
                _tmpReadPages = statement.getLong(_columnIndexOfReadPages).toInt()
                val _tmpLastReadAt: Long?
                if (statement.isNull(_columnIndexOfLastReadAt)) {
                    _tmpLastReadAt = null
                } else {
                    _tmpLastReadAt = statement.getLong(_columnIndexOfLastReadAt)
                }
                val _tmpAddedAt: Long
                _tmpAddedAt = statement.getLong(_columnIndexOfAddedAt)
                val _tmpIsFavorite: Boolean
                val _tmp: Int
                _tmp = statement.getLong(_columnIndexOfIsFavorite).toInt()
                _tmpIsFavorite = _tmp != 0
                val _tmpIsHidden: Boolean
                val _tmp_1: Int
                _tmp_1 = statement.getLong(_columnIndexOfIsHidden).toInt()
                _tmpIsHidden = _tmp_1 != 0
                val _tmpSource: String
                _tmpSource = statement.getText(_columnIndexOfSource)
                val _tmpOriginalPath: String?
                if (statement.isNull(_columnIndexOfOriginalPath)) {
                    _tmpOriginalPath = null
                } else {
                    _tmpOriginalPath = statement.getText(_columnIndexOfOriginalPath)
                }
                val _tmpSourceMtimeMs: Long
                _tmpSourceMtimeMs = statement.getLong(_columnIndexOfSourceMtimeMs)
                val _tmpSourceSizeBytes: Long
                _tmpSourceSizeBytes = statement.getLong(_columnIndexOfSourceSizeBytes)
                val _tmpSeriesId: String?
                if (statement.isNull(_columnIndexOfSeriesId)) {
                    _tmpSeriesId = null
                } else {
                    _tmpSeriesId = statement.getText(_columnIndexOfSeriesId)
                }
                val _tmpSeriesName: String?
                if (statement.isNull(_columnIndexOfSeriesName)) {
                    _tmpSeriesName = null
                } else {
                    _tmpSeriesName = statement.getText(_columnIndexOfSeriesName)
                }
                val _tmpMergedParentId: Long?
                if (statement.isNull(_columnIndexOfMergedParentId)) {
                    _tmpMergedParentId = null
                } else {
                    _tmpMergedParentId = statement.getLong(_columnIndexOfMergedParentId)
                }
                val _tmpCustomTitle: String?
                if (statement.isNull(_columnIndexOfCustomTitle)) {
                    _tmpCustomTitle = null
                } else {
                    _tmpCustomTitle = statement.getText(_columnIndexOfCustomTitle)
                }
                _item = Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
                _result.add(_item)
            }
            return _result
        } finally {
            statement.close()
        }
    }

    /**
     * Same as getVisibleBooksLambda except for the SQL. Row order comes from the query, and this
     * loop keeps it.
     */
    private fun getVisibleBooksByDateAddedLambda(_sql: String, store: SnapshotStore): List<Book> {
        val statement = store.prepare(_sql)
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfTitle = getColumnIndexOrThrow(statement, "title")
            val _columnIndexOfFilePath = getColumnIndexOrThrow(statement, "filePath")
            val _columnIndexOfFileType = getColumnIndexOrThrow(statement, "fileType")
            val _columnIndexOfCoverPath = getColumnIndexOrThrow(statement, "coverPath")
            val _columnIndexOfCustomCoverPath = getColumnIndexOrThrow(statement, "customCoverPath")
            val _columnIndexOfTotalPages = getColumnIndexOrThrow(statement, "totalPages")
            val _columnIndexOfReadPages = getColumnIndexOrThrow(statement, "readPages")
            val _columnIndexOfLastReadAt = getColumnIndexOrThrow(statement, "lastReadAt")
            val _columnIndexOfAddedAt = getColumnIndexOrThrow(statement, "addedAt")
            val _columnIndexOfIsFavorite = getColumnIndexOrThrow(statement, "isFavorite")
            val _columnIndexOfIsHidden = getColumnIndexOrThrow(statement, "isHidden")
            val _columnIndexOfSource = getColumnIndexOrThrow(statement, "source")
            val _columnIndexOfOriginalPath = getColumnIndexOrThrow(statement, "originalPath")
            val _columnIndexOfSourceMtimeMs = getColumnIndexOrThrow(statement, "sourceMtimeMs")
            val _columnIndexOfSourceSizeBytes = getColumnIndexOrThrow(statement, "sourceSizeBytes")
            val _columnIndexOfSeriesId = getColumnIndexOrThrow(statement, "seriesId")
            val _columnIndexOfSeriesName = getColumnIndexOrThrow(statement, "seriesName")
            val _columnIndexOfMergedParentId = getColumnIndexOrThrow(statement, "mergedParentId")
            val _columnIndexOfCustomTitle = getColumnIndexOrThrow(statement, "customTitle")
            val _result = mutableListOf<Book>()
            while (statement.step()) {
                val _item: Book
                val _tmpId: Long
                _tmpId = statement.getLong(_columnIndexOfId)
                val _tmpTitle: String
                _tmpTitle = statement.getText(_columnIndexOfTitle)
                val _tmpFilePath: String
                _tmpFilePath = statement.getText(_columnIndexOfFilePath)
                val _tmpFileType: String
                _tmpFileType = statement.getText(_columnIndexOfFileType)
                val _tmpCoverPath: String?
                if (statement.isNull(_columnIndexOfCoverPath)) {
                    _tmpCoverPath = null
                } else {
                    _tmpCoverPath = statement.getText(_columnIndexOfCoverPath)
                }
                val _tmpCustomCoverPath: String?
                if (statement.isNull(_columnIndexOfCustomCoverPath)) {
                    _tmpCustomCoverPath = null
                } else {
                    _tmpCustomCoverPath = statement.getText(_columnIndexOfCustomCoverPath)
                }
                val _tmpTotalPages: Int
                _tmpTotalPages = statement.getLong(_columnIndexOfTotalPages).toInt()
                val _tmpReadPages: Int
                _tmpReadPages = statement.getLong(_columnIndexOfReadPages).toInt()
                val _tmpLastReadAt: Long?
                if (statement.isNull(_columnIndexOfLastReadAt)) {
                    _tmpLastReadAt = null
                } else {
                    _tmpLastReadAt = statement.getLong(_columnIndexOfLastReadAt)
                }
                val _tmpAddedAt: Long
                _tmpAddedAt = statement.getLong(_columnIndexOfAddedAt)
                val _tmpIsFavorite: Boolean
                val _tmp: Int
                _tmp = statement.getLong(_columnIndexOfIsFavorite).toInt()
                _tmpIsFavorite = _tmp != 0
                val _tmpIsHidden: Boolean
                val _tmp_1: Int
                _tmp_1 = statement.getLong(_columnIndexOfIsHidden).toInt()
                _tmpIsHidden = _tmp_1 != 0
                val _tmpSource: String
                _tmpSource = statement.getText(_columnIndexOfSource)
                val _tmpOriginalPath: String?
                if (statement.isNull(_columnIndexOfOriginalPath)) {
                    _tmpOriginalPath = null
                } else {
                    _tmpOriginalPath = statement.getText(_columnIndexOfOriginalPath)
                }
                val _tmpSourceMtimeMs: Long
                _tmpSourceMtimeMs = statement.getLong(_columnIndexOfSourceMtimeMs)
                val _tmpSourceSizeBytes: Long
                _tmpSourceSizeBytes = statement.getLong(_columnIndexOfSourceSizeBytes)
                val _tmpSeriesId: String?
                if (statement.isNull(_columnIndexOfSeriesId)) {
                    _tmpSeriesId = null
                } else {
                    _tmpSeriesId = statement.getText(_columnIndexOfSeriesId)
                }
                val _tmpSeriesName: String?
                if (statement.isNull(_columnIndexOfSeriesName)) {
                    _tmpSeriesName = null
                } else {
                    _tmpSeriesName = statement.getText(_columnIndexOfSeriesName)
                }
                val _tmpMergedParentId: Long?
                if (statement.isNull(_columnIndexOfMergedParentId)) {
                    _tmpMergedParentId = null
                } else {
                    _tmpMergedParentId = statement.getLong(_columnIndexOfMergedParentId)
                }
                val _tmpCustomTitle: String?
                if (statement.isNull(_columnIndexOfCustomTitle)) {
                    _tmpCustomTitle = null
                } else {
                    _tmpCustomTitle = statement.getText(_columnIndexOfCustomTitle)
                }
                _item = Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
                _result.add(_item)
            }
            return _result
        } finally {
            statement.close()
        }
    }


  /**
   * Runs _sql against store and turns every row into a Book, in the order the statement yields
   * them. Nothing is filtered, sorted or deduplicated here, so the result reflects only the SQL.
   * No arguments are bound, so _sql must be complete as given. An empty result gives an empty
   * list, never null.
   */
  private fun visibleBooksByNameQuery(_sql: String, store: SnapshotStore): List<Book> {
    try {
      // This is opened outside the inner try. If prepare fails there is no statement to close,
      // and the failure goes straight to the outer catch.
      val _stmt: SQLiteStatement = store.prepare(_sql)
      try {
        // Each index is looked up by column name once, before stepping. The SELECT may list its
        // columns in any order, but every name below must be present in the result.
        val _columnIndexOfId: Int = _stmt.getColumnIndexOrThrow("id")
        val _columnIndexOfTitle: Int = _stmt.getColumnIndexOrThrow("title")
        val _columnIndexOfFilePath: Int = _stmt.getColumnIndexOrThrow("filePath")
        val _columnIndexOfFileType: Int = _stmt.getColumnIndexOrThrow("fileType")
        val _columnIndexOfCoverPath: Int = _stmt.getColumnIndexOrThrow("coverPath")
        val _columnIndexOfCustomCoverPath: Int = _stmt.getColumnIndexOrThrow("customCoverPath")
        val _columnIndexOfTotalPages: Int = _stmt.getColumnIndexOrThrow("totalPages")
        val _columnIndexOfReadPages: Int = _stmt.getColumnIndexOrThrow("readPages")
        val _columnIndexOfLastReadAt: Int = _stmt.getColumnIndexOrThrow("lastReadAt")
        val _columnIndexOfAddedAt: Int = _stmt.getColumnIndexOrThrow("addedAt")
        val _columnIndexOfIsFavorite: Int = _stmt.getColumnIndexOrThrow("isFavorite")
        val _columnIndexOfIsHidden: Int = _stmt.getColumnIndexOrThrow("isHidden")
        val _columnIndexOfSource: Int = _stmt.getColumnIndexOrThrow("source")
        val _columnIndexOfOriginalPath: Int = _stmt.getColumnIndexOrThrow("originalPath")
        val _columnIndexOfSourceMtimeMs: Int = _stmt.getColumnIndexOrThrow("sourceMtimeMs")
        val _columnIndexOfSourceSizeBytes: Int = _stmt.getColumnIndexOrThrow("sourceSizeBytes")
        val _columnIndexOfSeriesId: Int = _stmt.getColumnIndexOrThrow("seriesId")
        val _columnIndexOfSeriesName: Int = _stmt.getColumnIndexOrThrow("seriesName")
        val _columnIndexOfMergedParentId: Int = _stmt.getColumnIndexOrThrow("mergedParentId")
        val _columnIndexOfCustomTitle: Int = _stmt.getColumnIndexOrThrow("customTitle")
        val _result: MutableList<Book> = mutableListOf()
        // Each step() moves to the next row. All reads for a row use the indexes found above and
        // finish before the next step.
        while (_stmt.step()) {
          val _item: Book
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          // Title, filePath, fileType, source, addedAt and the two source stats are read without
          // an isNull check because their Book fields are non-null. The query must supply a value
          // for them in every row.
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileType: String
          _tmpFileType = _stmt.getText(_columnIndexOfFileType)
          // Nullable columns are tested with isNull first, so SQL NULL becomes Kotlin null rather
          // than an empty text or a zero.
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpCustomCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCustomCoverPath)) {
            _tmpCustomCoverPath = null
          } else {
            _tmpCustomCoverPath = _stmt.getText(_columnIndexOfCustomCoverPath)
          }
          val _tmpTotalPages: Int
          // The value is read as a 64-bit integer and narrowed with toInt, which keeps only the
          // low 32 bits. For example, 4294967297 becomes 1 and 2147483648 becomes -2147483648.
          _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
          val _tmpReadPages: Int
          _tmpReadPages = _stmt.getLong(_columnIndexOfReadPages).toInt()
          val _tmpLastReadAt: Long?
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
          }
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          // Any non-zero value counts as true, so 1, 2 and -1 all give true. Narrowing happens
          // first, so 4294967296 becomes 0 and reads as false.
          _tmpIsFavorite = _tmp != 0
          val _tmpIsHidden: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_1 != 0
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpOriginalPath: String?
          if (_stmt.isNull(_columnIndexOfOriginalPath)) {
            _tmpOriginalPath = null
          } else {
            _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
          }
          val _tmpSourceMtimeMs: Long
          // This stays a Long, unlike the page counts, so no narrowing applies.
          _tmpSourceMtimeMs = _stmt.getLong(_columnIndexOfSourceMtimeMs)
          val _tmpSourceSizeBytes: Long
          _tmpSourceSizeBytes = _stmt.getLong(_columnIndexOfSourceSizeBytes)
          val _tmpSeriesId: String?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null
          } else {
            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          }
          val _tmpSeriesName: String?
          if (_stmt.isNull(_columnIndexOfSeriesName)) {
            _tmpSeriesName = null
          } else {
            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
          }
          val _tmpMergedParentId: Long?
          if (_stmt.isNull(_columnIndexOfMergedParentId)) {
            _tmpMergedParentId = null
          } else {
            _tmpMergedParentId = _stmt.getLong(_columnIndexOfMergedParentId)
          }
          val _tmpCustomTitle: String?
          if (_stmt.isNull(_columnIndexOfCustomTitle)) {
            _tmpCustomTitle = null
          } else {
            _tmpCustomTitle = _stmt.getText(_columnIndexOfCustomTitle)
          }
          // The arguments are positional, and ten of them are String or String?. Their order must
          // match Book's constructor exactly, because swapping two same-typed values compiles and
          // silently mixes fields.
          _item = Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
          _result.add(_item)
        }
        // The list is fully built before the finally block closes the statement, so callers can
        // use it after close.
        return _result
      } finally {
        // This runs on both the normal return and any exception from the reads, so close is called
        // once either way.
        _stmt.close()
      }
    } catch (thrown: Throwable) {
      // Every failure passes through rethrow, including one from prepare, a column lookup or
      // close. Its result is thrown, so this method never returns normally after an error.
      throw rethrow(thrown)
    }
  }

  /**
   * This uses the same row mapping as visibleBooksByNameQuery. Any difference in which rows come
   * back, or in their order, comes only from _sql.
   */
  private fun visibleBooksByProgressQuery(_sql: String, store: SnapshotStore): List<Book> {
    try {
      // Opened before the inner try, so a failed open has nothing to close.
      val _stmt: SQLiteStatement = store.prepare(_sql)
      try {
        // Indexes are resolved by name, so every column listed here must appear in the result of
        // _sql.
        val _columnIndexOfId: Int = _stmt.getColumnIndexOrThrow("id")
        val _columnIndexOfTitle: Int = _stmt.getColumnIndexOrThrow("title")
        val _columnIndexOfFilePath: Int = _stmt.getColumnIndexOrThrow("filePath")
        val _columnIndexOfFileType: Int = _stmt.getColumnIndexOrThrow("fileType")
        val _columnIndexOfCoverPath: Int = _stmt.getColumnIndexOrThrow("coverPath")
        val _columnIndexOfCustomCoverPath: Int = _stmt.getColumnIndexOrThrow("customCoverPath")
        val _columnIndexOfTotalPages: Int = _stmt.getColumnIndexOrThrow("totalPages")
        val _columnIndexOfReadPages: Int = _stmt.getColumnIndexOrThrow("readPages")
        val _columnIndexOfLastReadAt: Int = _stmt.getColumnIndexOrThrow("lastReadAt")
        val _columnIndexOfAddedAt: Int = _stmt.getColumnIndexOrThrow("addedAt")
        val _columnIndexOfIsFavorite: Int = _stmt.getColumnIndexOrThrow("isFavorite")
        val _columnIndexOfIsHidden: Int = _stmt.getColumnIndexOrThrow("isHidden")
        val _columnIndexOfSource: Int = _stmt.getColumnIndexOrThrow("source")
        val _columnIndexOfOriginalPath: Int = _stmt.getColumnIndexOrThrow("originalPath")
        val _columnIndexOfSourceMtimeMs: Int = _stmt.getColumnIndexOrThrow("sourceMtimeMs")
        val _columnIndexOfSourceSizeBytes: Int = _stmt.getColumnIndexOrThrow("sourceSizeBytes")
        val _columnIndexOfSeriesId: Int = _stmt.getColumnIndexOrThrow("seriesId")
        val _columnIndexOfSeriesName: Int = _stmt.getColumnIndexOrThrow("seriesName")
        val _columnIndexOfMergedParentId: Int = _stmt.getColumnIndexOrThrow("mergedParentId")
        val _columnIndexOfCustomTitle: Int = _stmt.getColumnIndexOrThrow("customTitle")
        val _result: MutableList<Book> = mutableListOf()
        while (_stmt.step()) {
          val _item: Book
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileType: String
          _tmpFileType = _stmt.getText(_columnIndexOfFileType)
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpCustomCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCustomCoverPath)) {
            _tmpCustomCoverPath = null
          } else {
            _tmpCustomCoverPath = _stmt.getText(_columnIndexOfCustomCoverPath)
          }
          val _tmpTotalPages: Int
          // toInt keeps only the low 32 bits of the stored value. For example, 4294967297 becomes
          // 1.
          _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
          val _tmpReadPages: Int
          _tmpReadPages = _stmt.getLong(_columnIndexOfReadPages).toInt()
          val _tmpLastReadAt: Long?
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
          }
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          // Non-zero means true. Because narrowing comes first, 4294967296 reads as false.
          _tmpIsFavorite = _tmp != 0
          val _tmpIsHidden: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_1 != 0
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpOriginalPath: String?
          if (_stmt.isNull(_columnIndexOfOriginalPath)) {
            _tmpOriginalPath = null
          } else {
            _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
          }
          val _tmpSourceMtimeMs: Long
          _tmpSourceMtimeMs = _stmt.getLong(_columnIndexOfSourceMtimeMs)
          val _tmpSourceSizeBytes: Long
          _tmpSourceSizeBytes = _stmt.getLong(_columnIndexOfSourceSizeBytes)
          val _tmpSeriesId: String?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null
          } else {
            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          }
          val _tmpSeriesName: String?
          if (_stmt.isNull(_columnIndexOfSeriesName)) {
            _tmpSeriesName = null
          } else {
            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
          }
          val _tmpMergedParentId: Long?
          if (_stmt.isNull(_columnIndexOfMergedParentId)) {
            _tmpMergedParentId = null
          } else {
            _tmpMergedParentId = _stmt.getLong(_columnIndexOfMergedParentId)
          }
          val _tmpCustomTitle: String?
          if (_stmt.isNull(_columnIndexOfCustomTitle)) {
            _tmpCustomTitle = null
          } else {
            _tmpCustomTitle = _stmt.getText(_columnIndexOfCustomTitle)
          }
          // Positional arguments must follow Book's constructor order, which is the same order as
          // in visibleBooksByNameQuery.
          _item = Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
          _result.add(_item)
        }
        return _result
      } finally {
        // Closes the statement after the list is built and also on any failure.
        _stmt.close()
      }
    } catch (thrown: Throwable) {
      // All failures leave through rethrow, and its result is thrown.
      throw rethrow(thrown)
    }
  }

  /**
   * Maps every row of _sql to a Bookshelf in statement order. No arguments are bound and no
   * sorting happens here. An empty result gives an empty list.
   */
  private fun visibleBookshelvesQuery(_sql: String, store: SnapshotStore): List<Bookshelf> {
    try {
      // Opened outside the inner try, so a failed open skips close and goes to the outer catch.
      val _stmt: SQLiteStatement = store.prepare(_sql)
      try {
        // Only these five columns are required. Extra columns in the result are ignored.
        val _columnIndexOfId: Int = _stmt.getColumnIndexOrThrow("id")
        val _columnIndexOfName: Int = _stmt.getColumnIndexOrThrow("name")
        val _columnIndexOfCreatedAt: Int = _stmt.getColumnIndexOrThrow("createdAt")
        val _columnIndexOfSortOrder: Int = _stmt.getColumnIndexOrThrow("sortOrder")
        val _columnIndexOfIsHidden: Int = _stmt.getColumnIndexOrThrow("isHidden")
        val _result: MutableList<Bookshelf> = mutableListOf()
        while (_stmt.step()) {
          val _item: Bookshelf
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          // Name and the numeric columns are read without isNull checks, so every row must hold a
          // value in each of them.
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpSortOrder: Int
          // Narrowed with toInt, which keeps the low 32 bits. For example, 4294967296 becomes 0.
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpIsHidden: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          // Non-zero means hidden, after narrowing. A value of 4294967296 therefore reads as not
          // hidden.
          _tmpIsHidden = _tmp != 0
          // Positional arguments must match Bookshelf's constructor order. id and createdAt are
          // both Long, so swapping them would still compile.
          _item = Bookshelf(_tmpId,_tmpName,_tmpCreatedAt,_tmpSortOrder,_tmpIsHidden)
          _result.add(_item)
        }
        return _result
      } finally {
        // Called on both the normal return and any failure, after the list is complete.
        _stmt.close()
      }
    } catch (thrown: Throwable) {
      // All failures, including from close, leave through rethrow.
      throw rethrow(thrown)
    }
  }

  /**
   * This uses the same mapping as visibleBookshelvesQuery. Which shelves come back, and in what
   * order, depends only on _sql.
   */
  private fun visibleBookshelvesListQuery(_sql: String, store: SnapshotStore): List<Bookshelf> {
    try {
      // Opened before the inner try, so a failed open has nothing to close.
      val _stmt: SQLiteStatement = store.prepare(_sql)
      try {
        val _columnIndexOfId: Int = _stmt.getColumnIndexOrThrow("id")
        val _columnIndexOfName: Int = _stmt.getColumnIndexOrThrow("name")
        val _columnIndexOfCreatedAt: Int = _stmt.getColumnIndexOrThrow("createdAt")
        val _columnIndexOfSortOrder: Int = _stmt.getColumnIndexOrThrow("sortOrder")
        val _columnIndexOfIsHidden: Int = _stmt.getColumnIndexOrThrow("isHidden")
        val _result: MutableList<Bookshelf> = mutableListOf()
        while (_stmt.step()) {
          val _item: Bookshelf
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpSortOrder: Int
          // toInt keeps the low 32 bits of sortOrder.
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpIsHidden: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          // Non-zero after narrowing means hidden.
          _tmpIsHidden = _tmp != 0
          // Arguments must follow Bookshelf's constructor order.
          _item = Bookshelf(_tmpId,_tmpName,_tmpCreatedAt,_tmpSortOrder,_tmpIsHidden)
          _result.add(_item)
        }
        return _result
      } finally {
        // Called on both the normal return and any failure.
        _stmt.close()
      }
    } catch (thrown: Throwable) {
      // Every failure passes through rethrow, and its result is thrown.
      throw rethrow(thrown)
    }
  }

  /**
   * This uses the same Book mapping as visibleBooksByNameQuery. isFavorite is still read from each
   * row rather than assumed, so the list holds whatever _sql returns.
   */
  private fun visibleFavoriteBooksQuery(_sql: String, store: SnapshotStore): List<Book> {
    try {
      // Opened before the inner try, so a failed open has nothing to close.
      val _stmt: SQLiteStatement = store.prepare(_sql)
      try {
        val _columnIndexOfId: Int = _stmt.getColumnIndexOrThrow("id")
        val _columnIndexOfTitle: Int = _stmt.getColumnIndexOrThrow("title")
        val _columnIndexOfFilePath: Int = _stmt.getColumnIndexOrThrow("filePath")
        val _columnIndexOfFileType: Int = _stmt.getColumnIndexOrThrow("fileType")
        val _columnIndexOfCoverPath: Int = _stmt.getColumnIndexOrThrow("coverPath")
        val _columnIndexOfCustomCoverPath: Int = _stmt.getColumnIndexOrThrow("customCoverPath")
        val _columnIndexOfTotalPages: Int = _stmt.getColumnIndexOrThrow("totalPages")
        val _columnIndexOfReadPages: Int = _stmt.getColumnIndexOrThrow("readPages")
        val _columnIndexOfLastReadAt: Int = _stmt.getColumnIndexOrThrow("lastReadAt")
        val _columnIndexOfAddedAt: Int = _stmt.getColumnIndexOrThrow("addedAt")
        val _columnIndexOfIsFavorite: Int = _stmt.getColumnIndexOrThrow("isFavorite")
        val _columnIndexOfIsHidden: Int = _stmt.getColumnIndexOrThrow("isHidden")
        val _columnIndexOfSource: Int = _stmt.getColumnIndexOrThrow("source")
        val _columnIndexOfOriginalPath: Int = _stmt.getColumnIndexOrThrow("originalPath")
        val _columnIndexOfSourceMtimeMs: Int = _stmt.getColumnIndexOrThrow("sourceMtimeMs")
        val _columnIndexOfSourceSizeBytes: Int = _stmt.getColumnIndexOrThrow("sourceSizeBytes")
        val _columnIndexOfSeriesId: Int = _stmt.getColumnIndexOrThrow("seriesId")
        val _columnIndexOfSeriesName: Int = _stmt.getColumnIndexOrThrow("seriesName")
        val _columnIndexOfMergedParentId: Int = _stmt.getColumnIndexOrThrow("mergedParentId")
        val _columnIndexOfCustomTitle: Int = _stmt.getColumnIndexOrThrow("customTitle")
        val _result: MutableList<Book> = mutableListOf()
        while (_stmt.step()) {
          val _item: Book
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileType: String
          _tmpFileType = _stmt.getText(_columnIndexOfFileType)
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpCustomCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCustomCoverPath)) {
            _tmpCustomCoverPath = null
          } else {
            _tmpCustomCoverPath = _stmt.getText(_columnIndexOfCustomCoverPath)
          }
          val _tmpTotalPages: Int
          // toInt keeps the low 32 bits of the page count.
          _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
          val _tmpReadPages: Int
          _tmpReadPages = _stmt.getLong(_columnIndexOfReadPages).toInt()
          val _tmpLastReadAt: Long?
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
          }
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          // Non-zero after narrowing means favorite.
          _tmpIsFavorite = _tmp != 0
          val _tmpIsHidden: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_1 != 0
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpOriginalPath: String?
          if (_stmt.isNull(_columnIndexOfOriginalPath)) {
            _tmpOriginalPath = null
          } else {
            _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
          }
          val _tmpSourceMtimeMs: Long
          _tmpSourceMtimeMs = _stmt.getLong(_columnIndexOfSourceMtimeMs)
          val _tmpSourceSizeBytes: Long
          _tmpSourceSizeBytes = _stmt.getLong(_columnIndexOfSourceSizeBytes)
          val _tmpSeriesId: String?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null
          } else {
            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          }
          val _tmpSeriesName: String?
          if (_stmt.isNull(_columnIndexOfSeriesName)) {
            _tmpSeriesName = null
          } else {
            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
          }
          val _tmpMergedParentId: Long?
          if (_stmt.isNull(_columnIndexOfMergedParentId)) {
            _tmpMergedParentId = null
          } else {
            _tmpMergedParentId = _stmt.getLong(_columnIndexOfMergedParentId)
          }
          val _tmpCustomTitle: String?
          if (_stmt.isNull(_columnIndexOfCustomTitle)) {
            _tmpCustomTitle = null
          } else {
            _tmpCustomTitle = _stmt.getText(_columnIndexOfCustomTitle)
          }
          // Arguments must follow Book's constructor order.
          _item = Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
          _result.add(_item)
        }
        return _result
      } finally {
        // Closes the statement after the list is built and on any failure.
        _stmt.close()
      }
    } catch (thrown: Throwable) {
      // All failures leave through rethrow.
      throw rethrow(thrown)
    }
  }

  /**
   * This uses the same Book mapping as visibleBooksByNameQuery. totalPages and readPages are
   * copied as stored, and no comparison between them is made here.
   */
  private fun visibleFinishedBooksQuery(_sql: String, store: SnapshotStore): List<Book> {
    try {
      // Opened before the inner try, so a failed open has nothing to close.
      val _stmt: SQLiteStatement = store.prepare(_sql)
      try {
        val _columnIndexOfId: Int = _stmt.getColumnIndexOrThrow("id")
        val _columnIndexOfTitle: Int = _stmt.getColumnIndexOrThrow("title")
        val _columnIndexOfFilePath: Int = _stmt.getColumnIndexOrThrow("filePath")
        val _columnIndexOfFileType: Int = _stmt.getColumnIndexOrThrow("fileType")
        val _columnIndexOfCoverPath: Int = _stmt.getColumnIndexOrThrow("coverPath")
        val _columnIndexOfCustomCoverPath: Int = _stmt.getColumnIndexOrThrow("customCoverPath")
        val _columnIndexOfTotalPages: Int = _stmt.getColumnIndexOrThrow("totalPages")
        val _columnIndexOfReadPages: Int = _stmt.getColumnIndexOrThrow("readPages")
        val _columnIndexOfLastReadAt: Int = _stmt.getColumnIndexOrThrow("lastReadAt")
        val _columnIndexOfAddedAt: Int = _stmt.getColumnIndexOrThrow("addedAt")
        val _columnIndexOfIsFavorite: Int = _stmt.getColumnIndexOrThrow("isFavorite")
        val _columnIndexOfIsHidden: Int = _stmt.getColumnIndexOrThrow("isHidden")
        val _columnIndexOfSource: Int = _stmt.getColumnIndexOrThrow("source")
        val _columnIndexOfOriginalPath: Int = _stmt.getColumnIndexOrThrow("originalPath")
        val _columnIndexOfSourceMtimeMs: Int = _stmt.getColumnIndexOrThrow("sourceMtimeMs")
        val _columnIndexOfSourceSizeBytes: Int = _stmt.getColumnIndexOrThrow("sourceSizeBytes")
        val _columnIndexOfSeriesId: Int = _stmt.getColumnIndexOrThrow("seriesId")
        val _columnIndexOfSeriesName: Int = _stmt.getColumnIndexOrThrow("seriesName")
        val _columnIndexOfMergedParentId: Int = _stmt.getColumnIndexOrThrow("mergedParentId")
        val _columnIndexOfCustomTitle: Int = _stmt.getColumnIndexOrThrow("customTitle")
        val _result: MutableList<Book> = mutableListOf()
        while (_stmt.step()) {
          val _item: Book
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileType: String
          _tmpFileType = _stmt.getText(_columnIndexOfFileType)
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpCustomCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCustomCoverPath)) {
            _tmpCustomCoverPath = null
          } else {
            _tmpCustomCoverPath = _stmt.getText(_columnIndexOfCustomCoverPath)
          }
          val _tmpTotalPages: Int
          // Both page counts are narrowed with toInt. For example, 4294967297 becomes 1.
          _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
          val _tmpReadPages: Int
          _tmpReadPages = _stmt.getLong(_columnIndexOfReadPages).toInt()
          val _tmpLastReadAt: Long?
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
          }
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          // Non-zero after narrowing means true.
          _tmpIsFavorite = _tmp != 0
          val _tmpIsHidden: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_1 != 0
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpOriginalPath: String?
          if (_stmt.isNull(_columnIndexOfOriginalPath)) {
            _tmpOriginalPath = null
          } else {
            _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
          }
          val _tmpSourceMtimeMs: Long
          _tmpSourceMtimeMs = _stmt.getLong(_columnIndexOfSourceMtimeMs)
          val _tmpSourceSizeBytes: Long
          _tmpSourceSizeBytes = _stmt.getLong(_columnIndexOfSourceSizeBytes)
          val _tmpSeriesId: String?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null
          } else {
            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          }
          val _tmpSeriesName: String?
          if (_stmt.isNull(_columnIndexOfSeriesName)) {
            _tmpSeriesName = null
          } else {
            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
          }
          val _tmpMergedParentId: Long?
          if (_stmt.isNull(_columnIndexOfMergedParentId)) {
            _tmpMergedParentId = null
          } else {
            _tmpMergedParentId = _stmt.getLong(_columnIndexOfMergedParentId)
          }
          val _tmpCustomTitle: String?
          if (_stmt.isNull(_columnIndexOfCustomTitle)) {
            _tmpCustomTitle = null
          } else {
            _tmpCustomTitle = _stmt.getText(_columnIndexOfCustomTitle)
          }
          // Arguments must follow Book's constructor order.
          _item = Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
          _result.add(_item)
        }
        return _result
      } finally {
        // Closes the statement after the list is built and on any failure.
        _stmt.close()
      }
    } catch (thrown: Throwable) {
      // All failures leave through rethrow.
      throw rethrow(thrown)
    }
  }

  /**
   * This uses the same Book mapping as visibleBooksByNameQuery. lastReadAt may still be null in a
   * returned row, because this code applies no condition to it.
   */
  private fun visibleReadingBooksQuery(_sql: String, store: SnapshotStore): List<Book> {
    try {
      // Opened before the inner try, so a failed open has nothing to close.
      val _stmt: SQLiteStatement = store.prepare(_sql)
      try {
        val _columnIndexOfId: Int = _stmt.getColumnIndexOrThrow("id")
        val _columnIndexOfTitle: Int = _stmt.getColumnIndexOrThrow("title")
        val _columnIndexOfFilePath: Int = _stmt.getColumnIndexOrThrow("filePath")
        val _columnIndexOfFileType: Int = _stmt.getColumnIndexOrThrow("fileType")
        val _columnIndexOfCoverPath: Int = _stmt.getColumnIndexOrThrow("coverPath")
        val _columnIndexOfCustomCoverPath: Int = _stmt.getColumnIndexOrThrow("customCoverPath")
        val _columnIndexOfTotalPages: Int = _stmt.getColumnIndexOrThrow("totalPages")
        val _columnIndexOfReadPages: Int = _stmt.getColumnIndexOrThrow("readPages")
        val _columnIndexOfLastReadAt: Int = _stmt.getColumnIndexOrThrow("lastReadAt")
        val _columnIndexOfAddedAt: Int = _stmt.getColumnIndexOrThrow("addedAt")
        val _columnIndexOfIsFavorite: Int = _stmt.getColumnIndexOrThrow("isFavorite")
        val _columnIndexOfIsHidden: Int = _stmt.getColumnIndexOrThrow("isHidden")
        val _columnIndexOfSource: Int = _stmt.getColumnIndexOrThrow("source")
        val _columnIndexOfOriginalPath: Int = _stmt.getColumnIndexOrThrow("originalPath")
        val _columnIndexOfSourceMtimeMs: Int = _stmt.getColumnIndexOrThrow("sourceMtimeMs")
        val _columnIndexOfSourceSizeBytes: Int = _stmt.getColumnIndexOrThrow("sourceSizeBytes")
        val _columnIndexOfSeriesId: Int = _stmt.getColumnIndexOrThrow("seriesId")
        val _columnIndexOfSeriesName: Int = _stmt.getColumnIndexOrThrow("seriesName")
        val _columnIndexOfMergedParentId: Int = _stmt.getColumnIndexOrThrow("mergedParentId")
        val _columnIndexOfCustomTitle: Int = _stmt.getColumnIndexOrThrow("customTitle")
        val _result: MutableList<Book> = mutableListOf()
        while (_stmt.step()) {
          val _item: Book
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileType: String
          _tmpFileType = _stmt.getText(_columnIndexOfFileType)
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpCustomCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCustomCoverPath)) {
            _tmpCustomCoverPath = null
          } else {
            _tmpCustomCoverPath = _stmt.getText(_columnIndexOfCustomCoverPath)
          }
          val _tmpTotalPages: Int
          // toInt keeps the low 32 bits of the page count.
          _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
          val _tmpReadPages: Int
          _tmpReadPages = _stmt.getLong(_columnIndexOfReadPages).toInt()
          val _tmpLastReadAt: Long?
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
          }
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          // Non-zero after narrowing means true.
          _tmpIsFavorite = _tmp != 0
          val _tmpIsHidden: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_1 != 0
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpOriginalPath: String?
          if (_stmt.isNull(_columnIndexOfOriginalPath)) {
            _tmpOriginalPath = null
          } else {
            _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
          }
          val _tmpSourceMtimeMs: Long
          _tmpSourceMtimeMs = _stmt.getLong(_columnIndexOfSourceMtimeMs)
          val _tmpSourceSizeBytes: Long
          _tmpSourceSizeBytes = _stmt.getLong(_columnIndexOfSourceSizeBytes)
          val _tmpSeriesId: String?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null
          } else {
            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          }
          val _tmpSeriesName: String?
          if (_stmt.isNull(_columnIndexOfSeriesName)) {
            _tmpSeriesName = null
          } else {
            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
          }
          val _tmpMergedParentId: Long?
          if (_stmt.isNull(_columnIndexOfMergedParentId)) {
            _tmpMergedParentId = null
          } else {
            _tmpMergedParentId = _stmt.getLong(_columnIndexOfMergedParentId)
          }
          val _tmpCustomTitle: String?
          if (_stmt.isNull(_columnIndexOfCustomTitle)) {
            _tmpCustomTitle = null
          } else {
            _tmpCustomTitle = _stmt.getText(_columnIndexOfCustomTitle)
          }
          // Arguments must follow Book's constructor order.
          _item = Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
          _result.add(_item)
        }
        return _result
      } finally {
        // Closes the statement after the list is built and on any failure.
        _stmt.close()
      }
    } catch (thrown: Throwable) {
      // All failures leave through rethrow.
      throw rethrow(thrown)
    }
  }

  /**
   * This uses the same Book mapping as visibleBooksByNameQuery. Rows are taken as returned by
   * _sql, with no check on readPages here.
   */
  private fun visibleUnreadBooksQuery(_sql: String, store: SnapshotStore): List<Book> {
    try {
      // Opened before the inner try, so a failed open has nothing to close.
      val _stmt: SQLiteStatement = store.prepare(_sql)
      try {
        val _columnIndexOfId: Int = _stmt.getColumnIndexOrThrow("id")
        val _columnIndexOfTitle: Int = _stmt.getColumnIndexOrThrow("title")
        val _columnIndexOfFilePath: Int = _stmt.getColumnIndexOrThrow("filePath")
        val _columnIndexOfFileType: Int = _stmt.getColumnIndexOrThrow("fileType")
        val _columnIndexOfCoverPath: Int = _stmt.getColumnIndexOrThrow("coverPath")
        val _columnIndexOfCustomCoverPath: Int = _stmt.getColumnIndexOrThrow("customCoverPath")
        val _columnIndexOfTotalPages: Int = _stmt.getColumnIndexOrThrow("totalPages")
        val _columnIndexOfReadPages: Int = _stmt.getColumnIndexOrThrow("readPages")
        val _columnIndexOfLastReadAt: Int = _stmt.getColumnIndexOrThrow("lastReadAt")
        val _columnIndexOfAddedAt: Int = _stmt.getColumnIndexOrThrow("addedAt")
        val _columnIndexOfIsFavorite: Int = _stmt.getColumnIndexOrThrow("isFavorite")
        val _columnIndexOfIsHidden: Int = _stmt.getColumnIndexOrThrow("isHidden")
        val _columnIndexOfSource: Int = _stmt.getColumnIndexOrThrow("source")
        val _columnIndexOfOriginalPath: Int = _stmt.getColumnIndexOrThrow("originalPath")
        val _columnIndexOfSourceMtimeMs: Int = _stmt.getColumnIndexOrThrow("sourceMtimeMs")
        val _columnIndexOfSourceSizeBytes: Int = _stmt.getColumnIndexOrThrow("sourceSizeBytes")
        val _columnIndexOfSeriesId: Int = _stmt.getColumnIndexOrThrow("seriesId")
        val _columnIndexOfSeriesName: Int = _stmt.getColumnIndexOrThrow("seriesName")
        val _columnIndexOfMergedParentId: Int = _stmt.getColumnIndexOrThrow("mergedParentId")
        val _columnIndexOfCustomTitle: Int = _stmt.getColumnIndexOrThrow("customTitle")
        val _result: MutableList<Book> = mutableListOf()
        while (_stmt.step()) {
          val _item: Book
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileType: String
          _tmpFileType = _stmt.getText(_columnIndexOfFileType)
          val _tmpCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCoverPath)) {
            _tmpCoverPath = null
          } else {
            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
          }
          val _tmpCustomCoverPath: String?
          if (_stmt.isNull(_columnIndexOfCustomCoverPath)) {
            _tmpCustomCoverPath = null
          } else {
            _tmpCustomCoverPath = _stmt.getText(_columnIndexOfCustomCoverPath)
          }
          val _tmpTotalPages: Int
          // toInt keeps the low 32 bits of the page count.
          _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
          val _tmpReadPages: Int
          _tmpReadPages = _stmt.getLong(_columnIndexOfReadPages).toInt()
          val _tmpLastReadAt: Long?
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
          }
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          // Non-zero after narrowing means true.
          _tmpIsFavorite = _tmp != 0
          val _tmpIsHidden: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_1 != 0
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpOriginalPath: String?
          if (_stmt.isNull(_columnIndexOfOriginalPath)) {
            _tmpOriginalPath = null
          } else {
            _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
          }
          val _tmpSourceMtimeMs: Long
          _tmpSourceMtimeMs = _stmt.getLong(_columnIndexOfSourceMtimeMs)
          val _tmpSourceSizeBytes: Long
          _tmpSourceSizeBytes = _stmt.getLong(_columnIndexOfSourceSizeBytes)
          val _tmpSeriesId: String?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null
          } else {
            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          }
          val _tmpSeriesName: String?
          if (_stmt.isNull(_columnIndexOfSeriesName)) {
            _tmpSeriesName = null
          } else {
            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
          }
          val _tmpMergedParentId: Long?
          if (_stmt.isNull(_columnIndexOfMergedParentId)) {
            _tmpMergedParentId = null
          } else {
            _tmpMergedParentId = _stmt.getLong(_columnIndexOfMergedParentId)
          }
          val _tmpCustomTitle: String?
          if (_stmt.isNull(_columnIndexOfCustomTitle)) {
            _tmpCustomTitle = null
          } else {
            _tmpCustomTitle = _stmt.getText(_columnIndexOfCustomTitle)
          }
          // Arguments must follow Book's constructor order.
          _item = Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
          _result.add(_item)
        }
        return _result
      } finally {
        // Closes the statement after the list is built and on any failure.
        _stmt.close()
      }
    } catch (thrown: Throwable) {
      // All failures leave through rethrow.
      throw rethrow(thrown)
    }
  }


        private fun getWebDavBooks(sql: String, sourceId: Long, connection: ContentFilter): List<Book> {
            val _stmt: SQLiteStatement = connection.prepare(sql)
            try {
                // The same id fills both placeholders of the query
                _stmt.bindLong(1, sourceId)
                _stmt.bindLong(2, sourceId)
                // Each lookup throws if the result set lacks that column, so the query must select
                // every Book column under these exact names.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
                val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
                val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "coverPath")
                val _columnIndexOfCustomCoverPath: Int = getColumnIndexOrThrow(_stmt, "customCoverPath")
                val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
                val _columnIndexOfReadPages: Int = getColumnIndexOrThrow(_stmt, "readPages")
                val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "lastReadAt")
                val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
                val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
                val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
                val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
                val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
                val _columnIndexOfSourceMtimeMs: Int = getColumnIndexOrThrow(_stmt, "sourceMtimeMs")
                val _columnIndexOfSourceSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sourceSizeBytes")
                val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
                val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
                val _columnIndexOfMergedParentId: Int = getColumnIndexOrThrow(_stmt, "mergedParentId")
                val _columnIndexOfCustomTitle: Int = getColumnIndexOrThrow(_stmt, "customTitle")
                val _result: MutableList<Book> = mutableListOf<Book>()
                while (_stmt.step()) {
                    val _item: Book
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpFilePath: String
                    _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
                    val _tmpFileType: String
                    _tmpFileType = _stmt.getText(_columnIndexOfFileType)
                    val _tmpCoverPath: String?
                    if (_stmt.isNull(_columnIndexOfCoverPath)) {
                        _tmpCoverPath = null
                    } else {
                        _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
                    }
                    val _tmpCustomCoverPath: String?
                    if (_stmt.isNull(_columnIndexOfCustomCoverPath)) {
                        _tmpCustomCoverPath = null
                    } else {
                        _tmpCustomCoverPath = _stmt.getText(_columnIndexOfCustomCoverPath)
                    }
                    val _tmpTotalPages: Int
                    // Long.toInt keeps only the low 32 bits, so a stored page count outside the
                    // Int range would come back altered.
                    _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
                    val _tmpReadPages: Int
                    _tmpReadPages = _stmt.getLong(_columnIndexOfReadPages).toInt()
                    val _tmpLastReadAt: Long?
                    if (_stmt.isNull(_columnIndexOfLastReadAt)) {
                        _tmpLastReadAt = null
                    } else {
                        _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
                    }
                    val _tmpAddedAt: Long
                    _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
                    val _tmpIsFavorite: Boolean
                    // Any nonzero stored value reads as true, not only 1.
                    _tmpIsFavorite = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
                    val _tmpIsHidden: Boolean
                    _tmpIsHidden = _stmt.getLong(_columnIndexOfIsHidden).toInt() != 0
                    val _tmpSource: String
                    _tmpSource = _stmt.getText(_columnIndexOfSource)
                    val _tmpOriginalPath: String?
                    if (_stmt.isNull(_columnIndexOfOriginalPath)) {
                        _tmpOriginalPath = null
                    } else {
                        _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
                    }
                    val _tmpSourceMtimeMs: Long
                    _tmpSourceMtimeMs = _stmt.getLong(_columnIndexOfSourceMtimeMs)
                    val _tmpSourceSizeBytes: Long
                    _tmpSourceSizeBytes = _stmt.getLong(_columnIndexOfSourceSizeBytes)
                    val _tmpSeriesId: String?
                    if (_stmt.isNull(_columnIndexOfSeriesId)) {
                        _tmpSeriesId = null
                    } else {
                        _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
                    }
                    val _tmpSeriesName: String?
                    if (_stmt.isNull(_columnIndexOfSeriesName)) {
                        _tmpSeriesName = null
                    } else {
                        _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
                    }
                    val _tmpMergedParentId: Long?
                    if (_stmt.isNull(_columnIndexOfMergedParentId)) {
                        _tmpMergedParentId = null
                    } else {
                        _tmpMergedParentId = _stmt.getLong(_columnIndexOfMergedParentId)
                    }
                    val _tmpCustomTitle: String?
                    if (_stmt.isNull(_columnIndexOfCustomTitle)) {
                        _tmpCustomTitle = null
                    } else {
                        _tmpCustomTitle = _stmt.getText(_columnIndexOfCustomTitle)
                    }
                    // Argument order must follow the Book constructor's parameter order.
                    // Reordering either side would silently swap same-typed fields.
                    _item = Book(_tmpId, _tmpTitle, _tmpFilePath, _tmpFileType, _tmpCoverPath, _tmpCustomCoverPath, _tmpTotalPages, _tmpReadPages, _tmpLastReadAt, _tmpAddedAt, _tmpIsFavorite, _tmpIsHidden, _tmpSource, _tmpOriginalPath, _tmpSourceMtimeMs, _tmpSourceSizeBytes, _tmpSeriesId, _tmpSeriesName, _tmpMergedParentId, _tmpCustomTitle)
                    _result.add(_item)
                }
                // A query with no matching rows returns an empty list, not null.
                return _result
            } finally {
                _stmt.close()
            }
        }

        fun deleteBookmark2(chapterPath: String, page: Int, bookId: Long, connection: ContentFilter): Unit {
            // The wrapper takes chapterPath first but binds bookId first, matching the placeholder
            // order in the SQL.
            return deleteBookmark("DELETE FROM bookmarks WHERE bookId = ? AND chapterPath = ? AND page = ?", bookId, chapterPath, page, connection)
        }

        fun insertBookmarksIgnore2(impl: MangaDao_Impl, bookmarks: List<Bookmark>, connection: ContentFilter): Unit {
            return insertBookmarksIgnore(impl, bookmarks, connection)
        }

        fun deleteKomgaBooks2(serverId: String, connection: ContentFilter): Unit {
            // The trailing colon in the pattern bounds the server id, so "abc" matches
            // "komga:abc:..." but not "komga:abcd:...". The same rule applies to the path lookup
            // below, so both calls cover the same set of rows.
            return deleteKomgaBooks("DELETE FROM manga_books WHERE source = 'komga' AND filePath LIKE 'komga:' || ? || ':%'", serverId, connection)
        }

        fun clearSoloFlags2(chPath: String, connection: ContentFilter): Unit {
            return clearSoloFlags("DELETE FROM page_solo_flags WHERE chPath = ?", chPath, connection)
        }

        // The SQL comes from the caller here, so its placeholders must line up with the tagIds
        // list.
        fun getLinksForTags2(sql: String, tagIds: List<Long>, connection: ContentFilter): List<*> {
            return getLinksForTags(sql, tagIds, connection)
        }

        private fun hideAllProgress(sql: String, connection: ContentFilter): Unit {
            val _stmt: SQLiteStatement = connection.prepare(sql)
            try {
                // The statement has no parameters, and a single step runs the whole write.
                _stmt.step()
            } finally {
                _stmt.close()
            }
            return Unit
        }

        private fun hideProgress(sql: String, bookId: Long, chapterPath: String, connection: ContentFilter): Unit {
            val _stmt: SQLiteStatement = connection.prepare(sql)
            try {
                _stmt.bindLong(1, bookId)
                _stmt.bindText(2, chapterPath)
                _stmt.step()
            } finally {
                _stmt.close()
            }
            return Unit
        }

        // The SQL comes from the caller, so its placeholders must line up with the shelfIds list.
        fun deleteItemsInShelves2(sql: String, shelfIds: List<Long>, connection: ContentFilter): Unit {
            return deleteItemsInShelves(sql, shelfIds, connection)
        }

        fun insertLibraryRootsReplace2(impl: MangaDao_Impl, roots: List<LibraryRootEntity>, connection: ContentFilter): Unit {
            return insertLibraryRootsReplace(impl, roots, connection)
        }

        fun insertImportedFoldersIgnore2(impl: MangaDao_Impl, folders: List<Folder>, connection: ContentFilter): Unit {
            return insertImportedFoldersIgnore(impl, folders, connection)
        }

        fun insertBookshelfItem2(impl: MangaDao_Impl, item: BookshelfItem, connection: ContentFilter): Long {
            return insertBookshelfItem(impl, item, connection)
        }

        fun getVisibleBooksByProgress2(connection: ContentFilter): List<Book> {
            // The cast to float avoids integer division. For example, 30 of 120 pages ranks as
            // 0.25, where integer division would give 0. Books with no page count rank as 0, the
            // same as unread ones.
            return getVisibleBooksByProgress("SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL ORDER BY CASE WHEN totalPages > 0 THEN cast(readPages as float) / totalPages ELSE 0 END DESC", connection)
        }

        private fun insertBook(impl: MangaDao_Impl, book: Book, connection: ContentFilter): Long {
            // Shares its adapter with insertBooksBatch, so single and batch book inserts follow
            // the same conflict handling.
            return impl.__insertAdapterOfBook.insertAndReturnId(connection, book)
        }

        private fun insertBookmark(impl: MangaDao_Impl, bookmark: Bookmark, connection: ContentFilter): Long {
            return impl.__insertAdapterOfBookmark.insertAndReturnId(connection, bookmark)
        }

        private fun insertBookmarksIgnore(impl: MangaDao_Impl, bookmarks: List<Bookmark>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfBookmark_2.insert(connection, bookmarks)
            return Unit
        }

        private fun insertBookmarksReplace(impl: MangaDao_Impl, bookmarks: List<Bookmark>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfBookmark_1.insert(connection, bookmarks)
            return Unit
        }

        private fun insertBooksBatch(impl: MangaDao_Impl, books: List<Book>, connection: ContentFilter): List<Long> {
            return impl.__insertAdapterOfBook.insertAndReturnIdsList(connection, books)
        }

        private fun insertBookshelf(impl: MangaDao_Impl, bookshelf: Bookshelf, connection: ContentFilter): Long {
            return impl.__insertAdapterOfBookshelf.insertAndReturnId(connection, bookshelf)
        }

        private fun insertBookshelfItem(impl: MangaDao_Impl, item: BookshelfItem, connection: ContentFilter): Long {
            // Uses the same adapter as insertBookshelfItemsReplace, so single and batch inserts
            // handle conflicts the same way.
            return impl.__insertAdapterOfBookshelfItem.insertAndReturnId(connection, item)
        }

        private fun insertBookshelfItemsIgnore(impl: MangaDao_Impl, items: List<BookshelfItem>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfBookshelfItem_1.insert(connection, items)
            return Unit
        }

        private fun insertBookshelfItemsReplace(impl: MangaDao_Impl, items: List<BookshelfItem>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfBookshelfItem.insert(connection, items)
            return Unit
        }

        private fun insertBookshelvesIgnore(impl: MangaDao_Impl, bookshelves: List<Bookshelf>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfBookshelf_1.insert(connection, bookshelves)
            return Unit
        }

        private fun insertBookshelvesReplace(impl: MangaDao_Impl, bookshelves: List<Bookshelf>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfBookshelf.insert(connection, bookshelves)
            return Unit
        }

        private fun insertDownloadTask(impl: MangaDao_Impl, entity: DownloadTaskEntity, connection: ContentFilter): Long {
            return impl.__insertAdapterOfDownloadTaskEntity.insertAndReturnId(connection, entity)
        }

        private fun insertFolder(impl: MangaDao_Impl, folder: Folder, connection: ContentFilter): Long {
            return impl.__insertAdapterOfFolder.insertAndReturnId(connection, folder)
        }

        private fun insertHistory(impl: MangaDao_Impl, history: ReadingHistory, connection: ContentFilter): Unit {
            impl.__insertAdapterOfReadingHistory.insert(connection, history)
            return Unit
        }

        private fun insertHistoryIgnore(impl: MangaDao_Impl, histories: List<ReadingHistory>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfReadingHistory_2.insert(connection, histories)
            return Unit
        }

        private fun insertHistoryReplace(impl: MangaDao_Impl, histories: List<ReadingHistory>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfReadingHistory_1.insert(connection, histories)
            return Unit
        }

        private fun insertImportedFoldersIgnore(impl: MangaDao_Impl, folders: List<Folder>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfFolder_1.insert(connection, folders)
            return Unit
        }

        private fun insertImportedFoldersReplace(impl: MangaDao_Impl, folders: List<Folder>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfFolder.insert(connection, folders)
            return Unit
        }

        private fun insertLibraryRootsIgnore(impl: MangaDao_Impl, roots: List<LibraryRootEntity>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfLibraryRootEntity_1.insert(connection, roots)
            return Unit
        }

        private fun insertLibraryRootsReplace(impl: MangaDao_Impl, roots: List<LibraryRootEntity>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfLibraryRootEntity.insert(connection, roots)
            return Unit
        }

        // Bind positions 1 to 6 must follow the placeholder order of the caller's SQL. isHidden is
        // stored as 1 or 0.
        private fun insertOrIgnoreProgress(sql: String, bookId: Long, chapterPath: String, page: Int, isHidden: Boolean, updatedAt: Long, scrollOffset: Int, connection: ContentFilter): Unit {
            val _stmt: SQLiteStatement = connection.prepare(sql)
            try {
                _stmt.bindLong(1, bookId)
                _stmt.bindText(2, chapterPath)
                _stmt.bindLong(3, page.toLong())
                val _tmp: Int = if (isHidden) 1 else 0
                _stmt.bindLong(4, _tmp.toLong())
                _stmt.bindLong(5, updatedAt)
                _stmt.bindLong(6, scrollOffset.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            return Unit
        }

        private fun insertProgressFull(impl: MangaDao_Impl, progress: ReadingProgress, connection: ContentFilter): Unit {
            impl.__insertAdapterOfReadingProgress.insert(connection, progress)
            return Unit
        }

        private fun insertProgressIgnore(impl: MangaDao_Impl, progresses: List<ReadingProgress>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfReadingProgress.insert(connection, progresses)
            return Unit
        }

        private fun insertProgressReplace(impl: MangaDao_Impl, progresses: List<ReadingProgress>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfReadingProgress_1.insert(connection, progresses)
            return Unit
        }

        private fun insertSmbSourcesIgnore(impl: MangaDao_Impl, sources: List<SmbSourceEntity>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfSmbSourceEntity_1.insert(connection, sources)
            return Unit
        }

        private fun insertSmbSourcesReplace(impl: MangaDao_Impl, sources: List<SmbSourceEntity>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfSmbSourceEntity.insert(connection, sources)
            return Unit
        }

        private fun insertSoloFlag(impl: MangaDao_Impl, flag: PageSoloFlag, connection: ContentFilter): Unit {
            impl.__insertAdapterOfPageSoloFlag.insert(connection, flag)
            return Unit
        }

        private fun insertSoloFlagsIgnore(impl: MangaDao_Impl, flags: List<PageSoloFlag>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfPageSoloFlag.insert(connection, flags)
            return Unit
        }

        private fun insertSoloFlagsReplace(impl: MangaDao_Impl, flags: List<PageSoloFlag>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfPageSoloFlag_1.insert(connection, flags)
            return Unit
        }

        private fun insertTag(impl: MangaDao_Impl, tag: Tag, connection: ContentFilter): Long {
            return impl.__insertAdapterOfTag.insertAndReturnId(connection, tag)
        }

        private fun insertTagIfAbsent(impl: MangaDao_Impl, tag: Tag, connection: ContentFilter): Long {
            // Shares its adapter with insertTagsIgnore.
            return impl.__insertAdapterOfTag_1.insertAndReturnId(connection, tag)
        }

        private fun insertTagLink(impl: MangaDao_Impl, link: TagLink, connection: ContentFilter): Long {
            return impl.__insertAdapterOfTagLink.insertAndReturnId(connection, link)
        }

        private fun insertTagLinksIgnore(impl: MangaDao_Impl, links: List<TagLink>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfTagLink_1.insert(connection, links)
            return Unit
        }

        private fun insertTagLinksReplace(impl: MangaDao_Impl, links: List<TagLink>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfTagLink.insert(connection, links)
            return Unit
        }

        private fun insertTagsIgnore(impl: MangaDao_Impl, tags: List<Tag>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfTag_1.insert(connection, tags)
            return Unit
        }

        private fun insertTagsReplace(impl: MangaDao_Impl, tags: List<Tag>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfTag_2.insert(connection, tags)
            return Unit
        }

        private fun insertWebDavSourcesIgnore(impl: MangaDao_Impl, sources: List<WebDavSourceEntity>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfWebDavSourceEntity_1.insert(connection, sources)
            return Unit
        }

        private fun insertWebDavSourcesReplace(impl: MangaDao_Impl, sources: List<WebDavSourceEntity>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfWebDavSourceEntity.insert(connection, sources)
            return Unit
        }

        fun insertBook2(impl: MangaDao_Impl, book: Book, connection: ContentFilter): Long {
            return insertBook(impl, book, connection)
        }

        fun deleteTagLink2(impl: MangaDao_Impl, link: TagLink, connection: ContentFilter): Unit {
            return deleteTagLink(impl, link, connection)
        }

        fun deleteBooksByFolder2(folderPath: String, connection: ContentFilter): Unit {
            // The wildcards on both sides match folderPath anywhere inside filePath, not only as a
            // leading prefix.
            return deleteBooksByFolder("DELETE FROM manga_books WHERE filePath LIKE '%' || ? || '%'", folderPath, connection)
        }

        fun getBooksByShelf2(bookshelfId: Long, connection: ContentFilter): List<Book> {
            // Sorts by the custom title when one is set, else by the stored title. Books merged
            // into a parent are left out.
            return getBooksByShelf("SELECT b.* FROM manga_books b INNER JOIN bookshelf_items bi ON b.id = bi.bookId WHERE bi.bookshelfId = ? AND b.mergedParentId IS NULL ORDER BY COALESCE(b.customTitle, b.title) ASC", bookshelfId, connection)
        }

        fun getVisibleBooksByName2(connection: ContentFilter): List<Book> {
            // Unlike the shelf listing, this sorts by title only and ignores customTitle.
            return getVisibleBooksByName("SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL ORDER BY title ASC", connection)
        }

        fun insertTag2(impl: MangaDao_Impl, tag: Tag, connection: ContentFilter): Long {
            return insertTag(impl, tag, connection)
        }

        fun getVisibleBookshelvesList2(connection: ContentFilter): List<Bookshelf> {
            // Shelves with equal sortOrder list newest first.
            return getVisibleBookshelvesList("SELECT * FROM bookshelves WHERE isHidden = 0 ORDER BY sortOrder ASC, createdAt DESC", connection)
        }

        fun clearFinishedDownloadTasks2(connection: ContentFilter): Unit {
            // Only these two status strings are removed, and the match is exact and
            // case-sensitive. Tasks in any other state stay.
            return clearFinishedDownloadTasks("DELETE FROM download_tasks WHERE status = 'Completed' OR status = 'Failed'", connection)
        }

        fun insertBookshelf2(impl: MangaDao_Impl, bookshelf: Bookshelf, connection: ContentFilter): Long {
            return insertBookshelf(impl, bookshelf, connection)
        }

        fun getMaxTagSort2(connection: ContentFilter): Int {
            // COALESCE makes an empty tags table yield 0 instead of NULL.
            return getMaxTagSort("SELECT COALESCE(MAX(sortOrder), 0) FROM tags", connection)
        }

        fun updateBookCustomCoverPath2(customCoverPath: String?, bookId: Long, connection: ContentFilter): Unit {
            // Changes only customCoverPath. The scanned coverPath stays as it was.
            return updateBookCustomCoverPath("UPDATE manga_books SET customCoverPath = ? WHERE id = ?", customCoverPath, bookId, connection)
        }

        fun getKomgaBookPathsForServer2(serverId: String, connection: ContentFilter): List<String> {
            // Uses the same filter as deleteKomgaBooks2, so the paths returned are exactly the
            // rows that call would remove.
            return getKomgaBookPathsForServer("SELECT filePath FROM manga_books WHERE source = 'komga' AND filePath LIKE 'komga:' || ? || ':%'", serverId, connection)
        }

        fun deleteDownloadTaskByBookId2(bookId: Long, connection: ContentFilter): Unit {
            // Removes every task for the book, not just one.
            return deleteDownloadTaskByBookId("DELETE FROM download_tasks WHERE bookId = ?", bookId, connection)
        }

        fun updateKomgaSeriesInfo2(seriesId: String, seriesName: String, bookId: Long, connection: ContentFilter): Unit {
            // Runs the same statement as updateSeriesInfo2.
            return updateKomgaSeriesInfo("UPDATE manga_books SET seriesId = ?, seriesName = ? WHERE id = ?", seriesId, seriesName, bookId, connection)
        }

        fun getAllDownloadTasksList2(connection: ContentFilter): List<DownloadTaskEntity> {
            // Newest tasks come first.
            return getAllDownloadTasksList("SELECT * FROM download_tasks ORDER BY createdAt DESC", connection)
        }

        private fun linkTag(impl: MangaDao_Impl, link: TagLink, connection: ContentFilter): Long {
            // Uses the same adapter as insertTagLinksIgnore, not the one behind insertTagLink.
            return impl.__insertAdapterOfTagLink_1.insertAndReturnId(connection, link)
        }

        fun clearAllWebDavSources2(connection: ContentFilter): Unit {
            // Removes every row. SQLite treats table names case-insensitively, so the upper-case
            // name still resolves.
            return clearAllWebDavSources("DELETE FROM WEBDAV_SOURCES", connection)
        }

        fun getReadingBooks2(connection: ContentFilter): List<Book> {
            // A book with totalPages = 0 stays in the reading list once it has a lastReadAt,
            // because it can never count as finished.
            return getReadingBooks("SELECT * FROM manga_books WHERE lastReadAt IS NOT NULL AND (totalPages = 0 OR readPages < totalPages) ORDER BY lastReadAt DESC", connection)
        }

        fun getTagsForBookWithSource2(bookId: Long, connection: ContentFilter): List<*> {
            // Name order ignores case. The link's own source is exposed as linkSource, so it does
            // not clash with any tag column.
            return getTagsForBookWithSource("SELECT t.*, tl.source AS linkSource FROM tags t INNER JOIN tag_links tl ON t.id = tl.tagId WHERE tl.bookId = ? ORDER BY t.name COLLATE NOCASE ASC", bookId, connection)
        }

        fun searchFinishedBooks2(query: String, connection: ContentFilter): List<Book> {
            // A book counts as finished only when its page count is known and readPages has
            // reached it. A book with totalPages = 0 never appears here.
            return searchFinishedBooks("SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL AND totalPages > 0 AND readPages >= totalPages AND title LIKE '%' || ? || '%' ORDER BY lastReadAt DESC", query, connection)
        }

        // The SQL comes from the caller, so its placeholders must line up with the ids list.
        fun deleteHistoryByIds2(sql: String, ids: List<Long>, connection: ContentFilter): Unit {
            return deleteHistoryByIds(sql, ids, connection)
        }

        private fun markTagManual(sql: String, id: Long, connection: ContentFilter): Unit {
            val _stmt: SQLiteStatement = connection.prepare(sql)
            try {
                _stmt.bindLong(1, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
            return Unit
        }

        fun countAll2(connection: ContentFilter): Int {
            // The count covers hidden and merged books as well.
            return countAll("SELECT COUNT(*) FROM manga_books", connection)
        }

        fun updateSeriesInfo2(seriesId: String, seriesName: String, bookId: Long, connection: ContentFilter): Unit {
            return updateSeriesInfo("UPDATE manga_books SET seriesId = ?, seriesName = ? WHERE id = ?", seriesId, seriesName, bookId, connection)
        }

        fun exportAllHistory2(connection: ContentFilter): List<ReadingHistory> {
            // With no ORDER BY, SQLite returns rows in no guaranteed order.
            return exportAllHistory("SELECT * FROM reading_history", connection)
        }


    public fun queryFavoriteBooks(source: SnapshotStore): List<Book> =
        getFavoriteBooks("SELECT * FROM manga_books WHERE isFavorite = 1 ORDER BY lastReadAt DESC", source)

    /**
     * Only books that are favorite, not hidden, and not merged under a parent (mergedParentId IS
     * NULL) appear. The most recently read book comes first.
     */
    public fun queryVisibleFavoriteBooks(source: SnapshotStore): List<Book> =
        getVisibleFavoriteBooks("SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL AND isFavorite = 1 ORDER BY lastReadAt DESC", source)

    public fun queryAllTags(source: SnapshotStore): List<Tag> =
        getAllTags("SELECT * FROM tags ORDER BY name ASC", source)

    /**
     * No ORDER BY, so rows come back in whatever order SQLite returns them.
     */
    public fun queryAllTagsForExport(source: SnapshotStore): List<Tag> =
        exportAllTags("SELECT * FROM tags", source)

    /**
     * The correlated subquery gives every tag a bookCount, so a tag with no links still appears,
     * with 0. Rows sort by isHidden ascending, then by name ignoring case, so "apple" comes before
     * "Banana".
     */
    public fun queryTagsWithBookCounts(source: SQLiteConnection): List<TagWithCount> =
        getAllTagsWithCounts("SELECT t.*, (SELECT COUNT(*) FROM tag_links tl WHERE tl.tagId = t.id) AS bookCount\n        FROM tags t ORDER BY t.isHidden ASC, t.name COLLATE NOCASE ASC", source)

    /**
     * The caller builds sql. Its placeholders must line up with how getBooksByTagsAnd binds
     * tagIds, tagCount and matchCount.
     */
    public fun queryBooksByTagsAnd(
      sql: String,
      tagIds: List<Long>,
      tagCount: Int,
      matchCount: Int,
      source: SnapshotStore,
    ): List<Book> = getBooksByTagsAnd(sql, tagIds, tagCount, matchCount, source)

    public fun queryBooksByTagsOr(
      sql: String,
      tagIds: List<Long>,
      source: SnapshotStore,
    ): List<Book> = getBooksByTagsOr(sql, tagIds, source)

    /**
     * sql must carry exactly one placeholder per entry in bookIds, in list order.
     */
    public fun queryProgressForBooks(
      sql: String,
      bookIds: List<Long>,
      source: SnapshotStore,
    ): List<ReadingProgress> = getProgressForBooks(sql, bookIds, source)

    public fun queryAllVisibleBooks(source: SnapshotStore): List<Book> =
        getAllVisibleBooksList("SELECT * FROM manga_books WHERE isHidden = 0 ORDER BY title ASC", source)

    /**
     * sql must carry exactly one placeholder per entry in bookIds, in list order.
     */
    public fun queryShelfItemsForBooks(
      sql: String,
      bookIds: List<Long>,
      source: SnapshotStore,
    ): List<BookshelfItem> = getShelfItemsForBooks(sql, bookIds, source)

    /**
     * LIMIT 1 returns at most one row even if several komga books share the path. Which one is
     * returned is not fixed. No match gives null.
     */
    public fun findKomgaBookByPath(filePath: String, source: SnapshotStore): Book? =
        getKomgaBookByPath("SELECT * FROM manga_books WHERE source = 'komga' AND filePath = ? LIMIT 1", filePath, source)

    public fun queryAllLibraryRoots(source: SnapshotStore): List<LibraryRootEntity> =
        exportAllLibraryRoots("SELECT * FROM LIBRARY_ROOTS", source)

    public fun queryAllBooksByName(source: SnapshotStore): List<Book> =
        getAllBooksByName("SELECT * FROM manga_books ORDER BY title ASC", source)

    public fun queryAllBookmarks(source: SQLiteConnection): List<Bookmark> =
        exportAllBookmarks("SELECT * FROM bookmarks", source)

    public fun queryTotalBooks(source: SnapshotStore): Int =
        observeTotalBooks("SELECT COUNT(*) FROM manga_books", source)

    public fun executeInsertTagsReplace(impl: MangaDao_Impl, tags: List<Tag>, source: SnapshotStore): Unit =
        insertTagsReplace(impl, tags, source)

    public fun executeDeleteTag(impl: MangaDao_Impl, tag: Tag, source: SnapshotStore): Unit =
        deleteTag(impl, tag, source)

    public fun executeInsertHistoryReplace(impl: MangaDao_Impl, entries: List<ReadingHistory>, source: SnapshotStore): Unit =
        insertHistoryReplace(impl, entries, source)

    public fun executeInsertLibraryRootsIgnore(impl: MangaDao_Impl, roots: List<LibraryRootEntity>, source: SnapshotStore): Unit =
        insertLibraryRootsIgnore(impl, roots, source)

    /**
     * The bind order is hidden first, then sourceId, matching the placeholder order rather than
     * this method's parameter order. With sourceId "7" the pattern is 'opds:7:%'. It matches
     * "opds:7:a.cbz" but not "opds:70:a.cbz", because the trailing colon ends the id.
     */
    public fun executeSetOpdsBooksHidden(sourceId: String, hidden: Boolean, source: SnapshotStore): Unit =
        setOpdsBooksHidden("UPDATE manga_books SET isHidden = ? WHERE source = 'opds' AND filePath LIKE 'opds:' || ? || ':%'", hidden, sourceId, source)

    /**
     * Removes every row in page_solo_flags, with no filter.
     */
    public fun executeClearAllSoloFlags(source: SnapshotStore): Unit =
        clearAllSoloFlags("DELETE FROM page_solo_flags", source)

    /**
     * Removes every row in bookmarks, with no filter.
     */
    public fun executeClearAllBookmarks(source: SnapshotStore): Unit =
        clearAllBookmarks("DELETE FROM bookmarks", source)

    /**
     * The arguments reach updateProgress in placeholder order (lastPage, completed, updatedAt,
     * totalPages, bookId, path), not in this method's parameter order. Keep both lists in step if
     * the SQL changes.
     */
    public fun executeUpdateProgress(
      lastPage: Int,
      totalPages: Int,
      updatedAt: Long,
      bookId: Long,
      source: SnapshotStore,
      path: String,
      completed: Boolean,
    ): Unit = updateProgress("\n        UPDATE reading_progress SET\n            lastPage = ?,\n            completed = ?,\n            updatedAt = ?,\n            totalPages = max(totalPages, ?)\n        WHERE bookId = ? AND path = ?\n    ",
        lastPage, completed, updatedAt, totalPages, bookId, path, source)

    public fun executeDeleteFolder(impl: MangaDao_Impl, folder: Folder, source: SnapshotStore): Unit =
        deleteFolder(impl, folder, source)

    /**
     * lastReadAt may be null, which lets a book's last-read time be cleared as well as set.
     */
    public fun executeUpdateBookAggregate(
      readPages: Int,
      lastReadAt: Long?,
      bookId: Long,
      source: SnapshotStore,
    ): Unit = updateBookAggregate("UPDATE manga_books SET readPages = ?, lastReadAt = ? WHERE id = ?", readPages, lastReadAt, bookId, source)

    /**
     * sql must carry exactly one placeholder per entry in bookIds, in list order.
     */
    public fun executeDeleteProgressForBookIds(
      sql: String,
      bookIds: List<Long>,
      source: SnapshotStore,
    ): Unit = deleteProgressForBookIds(sql, bookIds, source)

    /**
     * Removes every row in reading_history, with no filter.
     */
    public fun executeClearAllHistory(source: SnapshotStore): Unit =
        clearAllHistory("DELETE FROM reading_history", source)

    /**
     * Reads the count once per call. If no row comes back the result is 0, so callers never see a
     * missing value.
     */
    private fun observeTotalBooks(sql: String, source: SnapshotStore): Int = source.prepare(sql).let {
      try {
        if (it.step()) {
          // COUNT(*) comes back as a 64-bit value and is narrowed to Int. A count above
          // Int.MAX_VALUE would wrap to a negative number.
          it.getLong(0).toInt()
        } else {
          0
        }
      } finally {
        // Closing in finally releases the statement even when prepare succeeded but step or a
        // getter threw.
        it.close()
      }
    }

    /**
     * Binds bookId at position 1 and path at position 2. This is the same key pair that the
     * progress UPDATE matches on.
     */
    private fun preinsertProgressIfAbsent(
      sql: String,
      bookId: Long,
      path: String,
      source: SnapshotStore,
    ) {
      source.prepare(sql).let {
        try {
          it.bindLong(1, bookId)
          it.bindText(2, path)
          // One step() runs the write. The returned row flag is not needed and is ignored.
          it.step()
        } finally {
          it.close()
        }
      }
    }

    /**
     * localPath goes to placeholder 1 and bookId to placeholder 2, so sql must name them in that
     * order.
     */
    private fun rehomeBookToLocal(
      sql: String,
      localPath: String,
      bookId: Long,
      source: SnapshotStore,
    ) {
      source.prepare(sql).let {
        try {
          it.bindText(1, localPath)
          it.bindLong(2, bookId)
          it.step()
        } finally {
          it.close()
        }
      }
    }

    private fun removeAllTagsFromBook(
      sql: String,
      bookId: Long,
      source: SnapshotStore,
    ) {
      source.prepare(sql).let {
        try {
          it.bindLong(1, bookId)
          it.step()
        } finally {
          it.close()
        }
      }
    }

    /**
     * shelfId is bound before bookId. The SQL's placeholders must follow the same order.
     */
    private fun removeBookFromShelf(
      sql: String,
      shelfId: Long,
      bookId: Long,
      source: SnapshotStore,
    ) {
      source.prepare(sql).let {
        try {
          it.bindLong(1, shelfId)
          it.bindLong(2, bookId)
          it.step()
        } finally {
          it.close()
        }
      }
    }

    /**
     * Binds the ids to positions 1..n in list order. For example, [4, 9] binds ?1=4 and ?2=9. sql
     * must hold exactly bookIds.size placeholders. An empty list binds nothing.
     */
    private fun removeBooksFromAllShelves(
      sql: String,
      bookIds: List<Long>,
      source: SnapshotStore,
    ) {
      source.prepare(sql).let {
        try {
          var _argIndex = 1
          for (_item in bookIds) {
            it.bindLong(_argIndex, _item)
            _argIndex++
          }
          // A single step() is enough, because the statement writes and returns no rows.
          it.step()
        } finally {
          it.close()
        }
      }
    }

    /**
     * The new name is bound at 1 and tagId at 2, so the SET placeholder must come before the WHERE
     * one.
     */
    private fun renameTag(
      sql: String,
      name: String,
      tagId: Long,
      source: SnapshotStore,
    ) {
      source.prepare(sql).let {
        try {
          it.bindText(1, name)
          it.bindLong(2, tagId)
          it.step()
        } finally {
          it.close()
        }
      }
    }

    private fun restoreBookToRemote(
      sql: String,
      bookId: Long,
      source: SnapshotStore,
    ) {
      source.prepare(sql).let {
        try {
          it.bindLong(1, bookId)
          it.step()
        } finally {
          it.close()
        }
      }
    }

    /**
     * p fills the only placeholder, at position 1. Every column is resolved by name once, before
     * the row loop, so the query's column order does not matter but each named column must be in
     * its result.
     */
    private fun searchBooks(
      sql: String,
      p: String,
      source: SnapshotStore,
    ): List<Book> = source.prepare(sql).let {
      try {
        var _argIndex = 1
        it.bindText(_argIndex, p)
        val _stmtIdCol: Int = getColumnIndexOrThrow(it, "id")
        val _stmtTitleCol: Int = getColumnIndexOrThrow(it, "title")
        val _stmtFilePathCol: Int = getColumnIndexOrThrow(it, "filePath")
        val _stmtFileTypeCol: Int = getColumnIndexOrThrow(it, "fileType")
        val _stmtCoverPathCol: Int = getColumnIndexOrThrow(it, "coverPath")
        val _stmtCustomCoverPathCol: Int = getColumnIndexOrThrow(it, "customCoverPath")
        val _stmtTotalPagesCol: Int = getColumnIndexOrThrow(it, "totalPages")
        val _stmtReadPagesCol: Int = getColumnIndexOrThrow(it, "readPages")
        val _stmtLastReadAtCol: Int = getColumnIndexOrThrow(it, "lastReadAt")
        val _stmtAddedAtCol: Int = getColumnIndexOrThrow(it, "addedAt")
        val _stmtIsFavoriteCol: Int = getColumnIndexOrThrow(it, "isFavorite")
        val _stmtIsHiddenCol: Int = getColumnIndexOrThrow(it, "isHidden")
        val _stmtSourceCol: Int = getColumnIndexOrThrow(it, "source")
        val _stmtOriginalPathCol: Int = getColumnIndexOrThrow(it, "originalPath")
        val _stmtSourceMtimeMsCol: Int = getColumnIndexOrThrow(it, "sourceMtimeMs")
        val _stmtSourceSizeBytesCol: Int = getColumnIndexOrThrow(it, "sourceSizeBytes")
        val _stmtSeriesIdCol: Int = getColumnIndexOrThrow(it, "seriesId")
        val _stmtSeriesNameCol: Int = getColumnIndexOrThrow(it, "seriesName")
        val _stmtMergedParentIdCol: Int = getColumnIndexOrThrow(it, "mergedParentId")
        val _stmtCustomTitleCol: Int = getColumnIndexOrThrow(it, "customTitle")
        // The list is empty when no row matches. Rows are added in the order the query returns
        // them.
        buildList {
          while(it.step()) {
            val _item: Book
            val _tmpId: Long
            _tmpId = it.getLong(_stmtIdCol)
            val _tmpTitle: String
            // title, filePath, fileType and source are read with no null check, so rows where
            // these are NULL are not handled here.
            _tmpTitle = it.getText(_stmtTitleCol)
            val _tmpFilePath: String
            _tmpFilePath = it.getText(_stmtFilePathCol)
            val _tmpFileType: String
            _tmpFileType = it.getText(_stmtFileTypeCol)
            val _tmpCoverPath: String?
            if (it.isNull(_stmtCoverPathCol)) {
              _tmpCoverPath = null
            } else {
              _tmpCoverPath = it.getText(_stmtCoverPathCol)
            }
            val _tmpCustomCoverPath: String?
            if (it.isNull(_stmtCustomCoverPathCol)) {
              _tmpCustomCoverPath = null
            } else {
              _tmpCustomCoverPath = it.getText(_stmtCustomCoverPathCol)
            }
            val _tmpTotalPages: Int
            // Page counts are stored as 64-bit values and narrowed to Int.
            _tmpTotalPages = it.getLong(_stmtTotalPagesCol).toInt()
            val _tmpReadPages: Int
            _tmpReadPages = it.getLong(_stmtReadPagesCol).toInt()
            val _tmpLastReadAt: Long?
            if (it.isNull(_stmtLastReadAtCol)) {
              _tmpLastReadAt = null
            } else {
              _tmpLastReadAt = it.getLong(_stmtLastReadAtCol)
            }
            val _tmpAddedAt: Long
            _tmpAddedAt = it.getLong(_stmtAddedAtCol)
            val _tmpIsFavorite: Boolean
            // Any non-zero stored value reads as true, not just 1.
            _tmpIsFavorite = it.getLong(_stmtIsFavoriteCol).toInt() != 0
            val _tmpIsHidden: Boolean
            _tmpIsHidden = it.getLong(_stmtIsHiddenCol).toInt() != 0
            val _tmpSource: String
            _tmpSource = it.getText(_stmtSourceCol)
            val _tmpOriginalPath: String?
            if (it.isNull(_stmtOriginalPathCol)) {
              _tmpOriginalPath = null
            } else {
              _tmpOriginalPath = it.getText(_stmtOriginalPathCol)
            }
            val _tmpSourceMtimeMs: Long
            _tmpSourceMtimeMs = it.getLong(_stmtSourceMtimeMsCol)
            val _tmpSourceSizeBytes: Long
            _tmpSourceSizeBytes = it.getLong(_stmtSourceSizeBytesCol)
            val _tmpSeriesId: String?
            if (it.isNull(_stmtSeriesIdCol)) {
              _tmpSeriesId = null
            } else {
              _tmpSeriesId = it.getText(_stmtSeriesIdCol)
            }
            val _tmpSeriesName: String?
            if (it.isNull(_stmtSeriesNameCol)) {
              _tmpSeriesName = null
            } else {
              _tmpSeriesName = it.getText(_stmtSeriesNameCol)
            }
            val _tmpMergedParentId: Long?
            if (it.isNull(_stmtMergedParentIdCol)) {
              _tmpMergedParentId = null
            } else {
              _tmpMergedParentId = it.getLong(_stmtMergedParentIdCol)
            }
            val _tmpCustomTitle: String?
            if (it.isNull(_stmtCustomTitleCol)) {
              _tmpCustomTitle = null
            } else {
              _tmpCustomTitle = it.getText(_stmtCustomTitleCol)
            }
            // The positional arguments must follow Book's constructor parameter order. Swapping
            // two same-typed fields, such as title and filePath, would still compile.
            _item = Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
            add(_item)
          }
        }
      } finally {
        it.close()
      }
    }

    /**
     * Same row mapping as searchBooks. Only the SQL passed in decides which books match.
     */
    private fun searchFavoriteBooks(
      sql: String,
      p: String,
      source: SnapshotStore,
    ): List<Book> = source.prepare(sql).let {
      try {
        var _argIndex = 1
        it.bindText(_argIndex, p)
        val _stmtIdCol: Int = getColumnIndexOrThrow(it, "id")
        val _stmtTitleCol: Int = getColumnIndexOrThrow(it, "title")
        val _stmtFilePathCol: Int = getColumnIndexOrThrow(it, "filePath")
        val _stmtFileTypeCol: Int = getColumnIndexOrThrow(it, "fileType")
        val _stmtCoverPathCol: Int = getColumnIndexOrThrow(it, "coverPath")
        val _stmtCustomCoverPathCol: Int = getColumnIndexOrThrow(it, "customCoverPath")
        val _stmtTotalPagesCol: Int = getColumnIndexOrThrow(it, "totalPages")
        val _stmtReadPagesCol: Int = getColumnIndexOrThrow(it, "readPages")
        val _stmtLastReadAtCol: Int = getColumnIndexOrThrow(it, "lastReadAt")
        val _stmtAddedAtCol: Int = getColumnIndexOrThrow(it, "addedAt")
        val _stmtIsFavoriteCol: Int = getColumnIndexOrThrow(it, "isFavorite")
        val _stmtIsHiddenCol: Int = getColumnIndexOrThrow(it, "isHidden")
        val _stmtSourceCol: Int = getColumnIndexOrThrow(it, "source")
        val _stmtOriginalPathCol: Int = getColumnIndexOrThrow(it, "originalPath")
        val _stmtSourceMtimeMsCol: Int = getColumnIndexOrThrow(it, "sourceMtimeMs")
        val _stmtSourceSizeBytesCol: Int = getColumnIndexOrThrow(it, "sourceSizeBytes")
        val _stmtSeriesIdCol: Int = getColumnIndexOrThrow(it, "seriesId")
        val _stmtSeriesNameCol: Int = getColumnIndexOrThrow(it, "seriesName")
        val _stmtMergedParentIdCol: Int = getColumnIndexOrThrow(it, "mergedParentId")
        val _stmtCustomTitleCol: Int = getColumnIndexOrThrow(it, "customTitle")
        buildList {
          while(it.step()) {
            val _item: Book
            val _tmpId: Long
            _tmpId = it.getLong(_stmtIdCol)
            val _tmpTitle: String
            _tmpTitle = it.getText(_stmtTitleCol)
            val _tmpFilePath: String
            _tmpFilePath = it.getText(_stmtFilePathCol)
            val _tmpFileType: String
            _tmpFileType = it.getText(_stmtFileTypeCol)
            val _tmpCoverPath: String?
            if (it.isNull(_stmtCoverPathCol)) {
              _tmpCoverPath = null
            } else {
              _tmpCoverPath = it.getText(_stmtCoverPathCol)
            }
            val _tmpCustomCoverPath: String?
            if (it.isNull(_stmtCustomCoverPathCol)) {
              _tmpCustomCoverPath = null
            } else {
              _tmpCustomCoverPath = it.getText(_stmtCustomCoverPathCol)
            }
            val _tmpTotalPages: Int
            _tmpTotalPages = it.getLong(_stmtTotalPagesCol).toInt()
            val _tmpReadPages: Int
            _tmpReadPages = it.getLong(_stmtReadPagesCol).toInt()
            val _tmpLastReadAt: Long?
            if (it.isNull(_stmtLastReadAtCol)) {
              _tmpLastReadAt = null
            } else {
              _tmpLastReadAt = it.getLong(_stmtLastReadAtCol)
            }
            val _tmpAddedAt: Long
            _tmpAddedAt = it.getLong(_stmtAddedAtCol)
            val _tmpIsFavorite: Boolean
            _tmpIsFavorite = it.getLong(_stmtIsFavoriteCol).toInt() != 0
            val _tmpIsHidden: Boolean
            _tmpIsHidden = it.getLong(_stmtIsHiddenCol).toInt() != 0
            val _tmpSource: String
            _tmpSource = it.getText(_stmtSourceCol)
            val _tmpOriginalPath: String?
            if (it.isNull(_stmtOriginalPathCol)) {
              _tmpOriginalPath = null
            } else {
              _tmpOriginalPath = it.getText(_stmtOriginalPathCol)
            }
            val _tmpSourceMtimeMs: Long
            _tmpSourceMtimeMs = it.getLong(_stmtSourceMtimeMsCol)
            val _tmpSourceSizeBytes: Long
            _tmpSourceSizeBytes = it.getLong(_stmtSourceSizeBytesCol)
            val _tmpSeriesId: String?
            if (it.isNull(_stmtSeriesIdCol)) {
              _tmpSeriesId = null
            } else {
              _tmpSeriesId = it.getText(_stmtSeriesIdCol)
            }
            val _tmpSeriesName: String?
            if (it.isNull(_stmtSeriesNameCol)) {
              _tmpSeriesName = null
            } else {
              _tmpSeriesName = it.getText(_stmtSeriesNameCol)
            }
            val _tmpMergedParentId: Long?
            if (it.isNull(_stmtMergedParentIdCol)) {
              _tmpMergedParentId = null
            } else {
              _tmpMergedParentId = it.getLong(_stmtMergedParentIdCol)
            }
            val _tmpCustomTitle: String?
            if (it.isNull(_stmtCustomTitleCol)) {
              _tmpCustomTitle = null
            } else {
              _tmpCustomTitle = it.getText(_stmtCustomTitleCol)
            }
            _item = Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
            add(_item)
          }
        }
      } finally {
        it.close()
      }
    }

    /**
     * Same row mapping as searchBooks. Only the SQL passed in decides which books match.
     */
    private fun searchFinishedBooks(
      sql: String,
      p: String,
      source: SnapshotStore,
    ): List<Book> = source.prepare(sql).let {
      try {
        var _argIndex = 1
        it.bindText(_argIndex, p)
        val _stmtIdCol: Int = getColumnIndexOrThrow(it, "id")
        val _stmtTitleCol: Int = getColumnIndexOrThrow(it, "title")
        val _stmtFilePathCol: Int = getColumnIndexOrThrow(it, "filePath")
        val _stmtFileTypeCol: Int = getColumnIndexOrThrow(it, "fileType")
        val _stmtCoverPathCol: Int = getColumnIndexOrThrow(it, "coverPath")
        val _stmtCustomCoverPathCol: Int = getColumnIndexOrThrow(it, "customCoverPath")
        val _stmtTotalPagesCol: Int = getColumnIndexOrThrow(it, "totalPages")
        val _stmtReadPagesCol: Int = getColumnIndexOrThrow(it, "readPages")
        val _stmtLastReadAtCol: Int = getColumnIndexOrThrow(it, "lastReadAt")
        val _stmtAddedAtCol: Int = getColumnIndexOrThrow(it, "addedAt")
        val _stmtIsFavoriteCol: Int = getColumnIndexOrThrow(it, "isFavorite")
        val _stmtIsHiddenCol: Int = getColumnIndexOrThrow(it, "isHidden")
        val _stmtSourceCol: Int = getColumnIndexOrThrow(it, "source")
        val _stmtOriginalPathCol: Int = getColumnIndexOrThrow(it, "originalPath")
        val _stmtSourceMtimeMsCol: Int = getColumnIndexOrThrow(it, "sourceMtimeMs")
        val _stmtSourceSizeBytesCol: Int = getColumnIndexOrThrow(it, "sourceSizeBytes")
        val _stmtSeriesIdCol: Int = getColumnIndexOrThrow(it, "seriesId")
        val _stmtSeriesNameCol: Int = getColumnIndexOrThrow(it, "seriesName")
        val _stmtMergedParentIdCol: Int = getColumnIndexOrThrow(it, "mergedParentId")
        val _stmtCustomTitleCol: Int = getColumnIndexOrThrow(it, "customTitle")
        buildList {
          while(it.step()) {
            val _item: Book
            val _tmpId: Long
            _tmpId = it.getLong(_stmtIdCol)
            val _tmpTitle: String
            _tmpTitle = it.getText(_stmtTitleCol)
            val _tmpFilePath: String
            _tmpFilePath = it.getText(_stmtFilePathCol)
            val _tmpFileType: String
            _tmpFileType = it.getText(_stmtFileTypeCol)
            val _tmpCoverPath: String?
            if (it.isNull(_stmtCoverPathCol)) {
              _tmpCoverPath = null
            } else {
              _tmpCoverPath = it.getText(_stmtCoverPathCol)
            }
            val _tmpCustomCoverPath: String?
            if (it.isNull(_stmtCustomCoverPathCol)) {
              _tmpCustomCoverPath = null
            } else {
              _tmpCustomCoverPath = it.getText(_stmtCustomCoverPathCol)
            }
            val _tmpTotalPages: Int
            _tmpTotalPages = it.getLong(_stmtTotalPagesCol).toInt()
            val _tmpReadPages: Int
            _tmpReadPages = it.getLong(_stmtReadPagesCol).toInt()
            val _tmpLastReadAt: Long?
            if (it.isNull(_stmtLastReadAtCol)) {
              _tmpLastReadAt = null
            } else {
              _tmpLastReadAt = it.getLong(_stmtLastReadAtCol)
            }
            val _tmpAddedAt: Long
            _tmpAddedAt = it.getLong(_stmtAddedAtCol)
            val _tmpIsFavorite: Boolean
            _tmpIsFavorite = it.getLong(_stmtIsFavoriteCol).toInt() != 0
            val _tmpIsHidden: Boolean
            _tmpIsHidden = it.getLong(_stmtIsHiddenCol).toInt() != 0
            val _tmpSource: String
            _tmpSource = it.getText(_stmtSourceCol)
            val _tmpOriginalPath: String?
            if (it.isNull(_stmtOriginalPathCol)) {
              _tmpOriginalPath = null
            } else {
              _tmpOriginalPath = it.getText(_stmtOriginalPathCol)
            }
            val _tmpSourceMtimeMs: Long
            _tmpSourceMtimeMs = it.getLong(_stmtSourceMtimeMsCol)
            val _tmpSourceSizeBytes: Long
            _tmpSourceSizeBytes = it.getLong(_stmtSourceSizeBytesCol)
            val _tmpSeriesId: String?
            if (it.isNull(_stmtSeriesIdCol)) {
              _tmpSeriesId = null
            } else {
              _tmpSeriesId = it.getText(_stmtSeriesIdCol)
            }
            val _tmpSeriesName: String?
            if (it.isNull(_stmtSeriesNameCol)) {
              _tmpSeriesName = null
            } else {
              _tmpSeriesName = it.getText(_stmtSeriesNameCol)
            }
            val _tmpMergedParentId: Long?
            if (it.isNull(_stmtMergedParentIdCol)) {
              _tmpMergedParentId = null
            } else {
              _tmpMergedParentId = it.getLong(_stmtMergedParentIdCol)
            }
            val _tmpCustomTitle: String?
            if (it.isNull(_stmtCustomTitleCol)) {
              _tmpCustomTitle = null
            } else {
              _tmpCustomTitle = it.getText(_stmtCustomTitleCol)
            }
            _item = Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
            add(_item)
          }
        }
      } finally {
        it.close()
      }
    }

    /**
     * p1 is bound at position 1 and p2 at position 2, so sql must use its placeholders in that
     * order.
     */
    private fun searchByType(
      sql: String,
      p1: String,
      p2: String,
      source: SnapshotStore,
    ): List<Book> = source.prepare(sql).let {
      try {
        var _argIndex = 1
        it.bindText(_argIndex, p1)
        _argIndex = 2
        it.bindText(_argIndex, p2)
        val _stmtIdCol: Int = getColumnIndexOrThrow(it, "id")
        val _stmtTitleCol: Int = getColumnIndexOrThrow(it, "title")
        val _stmtFilePathCol: Int = getColumnIndexOrThrow(it, "filePath")
        val _stmtFileTypeCol: Int = getColumnIndexOrThrow(it, "fileType")
        val _stmtCoverPathCol: Int = getColumnIndexOrThrow(it, "coverPath")
        val _stmtCustomCoverPathCol: Int = getColumnIndexOrThrow(it, "customCoverPath")
        val _stmtTotalPagesCol: Int = getColumnIndexOrThrow(it, "totalPages")
        val _stmtReadPagesCol: Int = getColumnIndexOrThrow(it, "readPages")
        val _stmtLastReadAtCol: Int = getColumnIndexOrThrow(it, "lastReadAt")
        val _stmtAddedAtCol: Int = getColumnIndexOrThrow(it, "addedAt")
        val _stmtIsFavoriteCol: Int = getColumnIndexOrThrow(it, "isFavorite")
        val _stmtIsHiddenCol: Int = getColumnIndexOrThrow(it, "isHidden")
        val _stmtSourceCol: Int = getColumnIndexOrThrow(it, "source")
        val _stmtOriginalPathCol: Int = getColumnIndexOrThrow(it, "originalPath")
        val _stmtSourceMtimeMsCol: Int = getColumnIndexOrThrow(it, "sourceMtimeMs")
        val _stmtSourceSizeBytesCol: Int = getColumnIndexOrThrow(it, "sourceSizeBytes")
        val _stmtSeriesIdCol: Int = getColumnIndexOrThrow(it, "seriesId")
        val _stmtSeriesNameCol: Int = getColumnIndexOrThrow(it, "seriesName")
        val _stmtMergedParentIdCol: Int = getColumnIndexOrThrow(it, "mergedParentId")
        val _stmtCustomTitleCol: Int = getColumnIndexOrThrow(it, "customTitle")
        buildList {
          while(it.step()) {
            val _item: Book
            val _tmpId: Long
            _tmpId = it.getLong(_stmtIdCol)
            val _tmpTitle: String
            _tmpTitle = it.getText(_stmtTitleCol)
            val _tmpFilePath: String
            _tmpFilePath = it.getText(_stmtFilePathCol)
            val _tmpFileType: String
            _tmpFileType = it.getText(_stmtFileTypeCol)
            val _tmpCoverPath: String?
            if (it.isNull(_stmtCoverPathCol)) {
              _tmpCoverPath = null
            } else {
              _tmpCoverPath = it.getText(_stmtCoverPathCol)
            }
            val _tmpCustomCoverPath: String?
            if (it.isNull(_stmtCustomCoverPathCol)) {
              _tmpCustomCoverPath = null
            } else {
              _tmpCustomCoverPath = it.getText(_stmtCustomCoverPathCol)
            }
            val _tmpTotalPages: Int
            _tmpTotalPages = it.getLong(_stmtTotalPagesCol).toInt()
            val _tmpReadPages: Int
            _tmpReadPages = it.getLong(_stmtReadPagesCol).toInt()
            val _tmpLastReadAt: Long?
            if (it.isNull(_stmtLastReadAtCol)) {
              _tmpLastReadAt = null
            } else {
              _tmpLastReadAt = it.getLong(_stmtLastReadAtCol)
            }
            val _tmpAddedAt: Long
            _tmpAddedAt = it.getLong(_stmtAddedAtCol)
            val _tmpIsFavorite: Boolean
            _tmpIsFavorite = it.getLong(_stmtIsFavoriteCol).toInt() != 0
            val _tmpIsHidden: Boolean
            _tmpIsHidden = it.getLong(_stmtIsHiddenCol).toInt() != 0
            val _tmpSource: String
            _tmpSource = it.getText(_stmtSourceCol)
            val _tmpOriginalPath: String?
            if (it.isNull(_stmtOriginalPathCol)) {
              _tmpOriginalPath = null
            } else {
              _tmpOriginalPath = it.getText(_stmtOriginalPathCol)
            }
            val _tmpSourceMtimeMs: Long
            _tmpSourceMtimeMs = it.getLong(_stmtSourceMtimeMsCol)
            val _tmpSourceSizeBytes: Long
            _tmpSourceSizeBytes = it.getLong(_stmtSourceSizeBytesCol)
            val _tmpSeriesId: String?
            if (it.isNull(_stmtSeriesIdCol)) {
              _tmpSeriesId = null
            } else {
              _tmpSeriesId = it.getText(_stmtSeriesIdCol)
            }
            val _tmpSeriesName: String?
            if (it.isNull(_stmtSeriesNameCol)) {
              _tmpSeriesName = null
            } else {
              _tmpSeriesName = it.getText(_stmtSeriesNameCol)
            }
            val _tmpMergedParentId: Long?
            if (it.isNull(_stmtMergedParentIdCol)) {
              _tmpMergedParentId = null
            } else {
              _tmpMergedParentId = it.getLong(_stmtMergedParentIdCol)
            }
            val _tmpCustomTitle: String?
            if (it.isNull(_stmtCustomTitleCol)) {
              _tmpCustomTitle = null
            } else {
              _tmpCustomTitle = it.getText(_stmtCustomTitleCol)
            }
            _item = Book(_tmpId,_tmpTitle,_tmpFilePath,_tmpFileType,_tmpCoverPath,_tmpCustomCoverPath,_tmpTotalPages,_tmpReadPages,_tmpLastReadAt,_tmpAddedAt,_tmpIsFavorite,_tmpIsHidden,_tmpSource,_tmpOriginalPath,_tmpSourceMtimeMs,_tmpSourceSizeBytes,_tmpSeriesId,_tmpSeriesName,_tmpMergedParentId,_tmpCustomTitle)
            add(_item)
          }
        }
      } finally {
        // The statement is closed even if column lookup or the row loop throws partway through.
        it.close()
      }
    }


    private fun SnapshotStore.updateBookCoverPathLambda(
      sql: String,
      coverPath: String,
      id: Long,
    ) {
      // Closed in finally so the statement is released even if binding or stepping throws. The
      // other update helpers below follow the same pattern.
      val statement = prepare(sql)
      try {
        // Bind indices are 1-based and follow the order of the ? placeholders in sql, not the
        // order of the parameters.
        statement.bindText(1, coverPath)
        statement.bindLong(2, id)
        statement.step()
      } finally {
        statement.close()
      }
    }

    private fun SnapshotStore.updateBookCustomCoverLambda(
      sql: String,
      coverPath: String?,
      id: Long,
    ) {
      val statement = prepare(sql)
      try {
        // A null cover path binds SQL NULL, which clears the stored value instead of writing an
        // empty string.
        if (coverPath == null) statement.bindNull(1) else statement.bindText(1, coverPath)
        statement.bindLong(2, id)
        statement.step()
      } finally {
        statement.close()
      }
    }

    private fun SnapshotStore.updateBookCustomCoverPathLambda(
      sql: String,
      coverPath: String?,
      id: Long,
    ) {
      val statement = prepare(sql)
      try {
        if (coverPath == null) statement.bindNull(1) else statement.bindText(1, coverPath)
        statement.bindLong(2, id)
        statement.step()
      } finally {
        statement.close()
      }
    }

    private fun SnapshotStore.updateBookShelfFlagsLambda(
      sql: String,
      hidden: Boolean,
      flagB: Boolean,
      id: Long,
    ) {
      val statement = prepare(sql)
      try {
        // Booleans are stored as integers: true is 1 and false is 0.
        statement.bindLong(1, if (hidden) 1L else 0L)
        statement.bindLong(2, if (flagB) 1L else 0L)
        statement.bindLong(3, id)
        statement.step()
      } finally {
        statement.close()
      }
    }

    private fun SnapshotStore.updateBookTitleLambda(
      sql: String,
      title: String,
      id: Long,
    ) {
      val statement = prepare(sql)
      try {
        statement.bindText(1, title)
        statement.bindLong(2, id)
        statement.step()
      } finally {
        statement.close()
      }
    }

    private fun SnapshotStore.updateBookmarkNoteLambda(
      sql: String,
      note: String?,
      id: Long,
      chapterPath: String,
      page: Int,
    ) {
      val statement = prepare(sql)
      try {
        // A null note binds NULL and so removes the note. Page is widened to Long because binding
        // takes only Long values.
        if (note == null) statement.bindNull(1) else statement.bindText(1, note)
        statement.bindLong(2, id)
        statement.bindText(3, chapterPath)
        statement.bindLong(4, page.toLong())
        statement.step()
      } finally {
        statement.close()
      }
    }

    private fun SnapshotStore.updateBookshelfLambda(impl: MangaDao_Impl, bookshelf: Bookshelf) {
      impl.__updateAdapterOfBookshelf.handle(this, bookshelf)
    }

    private fun SnapshotStore.updateBookshelfSortLambda(
      sql: String,
      sortOrder: Int,
      id: Long,
    ) {
      val statement = prepare(sql)
      try {
        statement.bindLong(1, sortOrder.toLong())
        statement.bindLong(2, id)
        statement.step()
      } finally {
        statement.close()
      }
    }

    private fun SnapshotStore.updateDownloadTaskLambda(impl: MangaDao_Impl, entity: DownloadTaskEntity) {
      impl.__updateAdapterOfDownloadTaskEntity.handle(this, entity)
    }

    private fun SnapshotStore.updateFolderLambda(impl: MangaDao_Impl, folder: Folder) {
      impl.__updateAdapterOfFolder.handle(this, folder)
    }

    private fun SnapshotStore.updateKomgaSeriesInfoLambda(
      sql: String,
      firstValue: String,
      secondValue: String,
      id: Long,
    ) {
      val statement = prepare(sql)
      try {
        statement.bindText(1, firstValue)
        statement.bindText(2, secondValue)
        statement.bindLong(3, id)
        statement.step()
      } finally {
        statement.close()
      }
    }

    /**
     * The bind order (readPages, finished, id, totalPages, lastReadAt, chapterPath) must match the
     * placeholder order of the statement passed in. Reordering the parameters here without
     * changing sql writes values into the wrong columns.
     */
    private fun SnapshotStore.updateProgressLambda(
      sql: String,
      readPages: Int,
      finished: Boolean,
      id: Long,
      totalPages: Int,
      lastReadAt: Long,
      chapterPath: String,
    ) {
      val statement = prepare(sql)
      try {
        statement.bindLong(1, readPages.toLong())
        statement.bindLong(2, if (finished) 1L else 0L)
        statement.bindLong(3, id)
        statement.bindLong(4, totalPages.toLong())
        statement.bindLong(5, lastReadAt)
        statement.bindText(6, chapterPath)
        statement.step()
      } finally {
        statement.close()
      }
    }

    private fun SnapshotStore.updateProgressHalfRightLambda(
      sql: String,
      halfRight: Boolean,
      firstValue: Long,
      secondValue: Long,
      key: String,
    ) {
      val statement = prepare(sql)
      try {
        statement.bindLong(1, if (halfRight) 1L else 0L)
        statement.bindLong(2, firstValue)
        statement.bindLong(3, secondValue)
        statement.bindText(4, key)
        statement.step()
      } finally {
        statement.close()
      }
    }

    private fun SnapshotStore.updateReadingProgressLambda(
      sql: String,
      readPages: Int,
      lastReadAt: Long,
      id: Long,
    ) {
      val statement = prepare(sql)
      try {
        statement.bindLong(1, readPages.toLong())
        statement.bindLong(2, lastReadAt)
        statement.bindLong(3, id)
        statement.step()
      } finally {
        statement.close()
      }
    }

    private fun SnapshotStore.updateSeriesInfoLambda(
      sql: String,
      firstValue: String,
      secondValue: String,
      id: Long,
    ) {
      val statement = prepare(sql)
      try {
        statement.bindText(1, firstValue)
        statement.bindText(2, secondValue)
        statement.bindLong(3, id)
        statement.step()
      } finally {
        statement.close()
      }
    }

    private fun SnapshotStore.updateTagSortLambda(
      sql: String,
      sortOrder: Int,
      id: Long,
    ) {
      val statement = prepare(sql)
      try {
        statement.bindLong(1, sortOrder.toLong())
        statement.bindLong(2, id)
        statement.step()
      } finally {
        statement.close()
      }
    }

    /**
     * LIMIT 1 with a nullable result: null when no progress row exists for this book and path.
     */
    @JvmStatic
    fun queryAnimDialogChoice(
      path: String,
      bookId: Long,
      store: SnapshotStore,
    ): Int? = store.getAnimDialogChoiceLambda("SELECT anim_dialog_choice FROM reading_progress WHERE bookId = ? AND path = ? LIMIT 1", bookId, path)

    @JvmStatic
    fun queryBooksInShelf(shelfId: Long, store: SnapshotStore): List<BookshelfItem> = store.getBooksInShelfLambda("SELECT * FROM bookshelf_items WHERE bookshelfId = ?", shelfId)

    @JvmStatic
    fun queryAllTags2(store: SnapshotStore): List<Tag> = store.getAllTagsListLambda("SELECT * FROM tags ORDER BY name ASC")

    @JvmStatic
    fun runInsertBookshelvesIgnore(impl: MangaDao_Impl, list: List<Bookshelf>, store: SnapshotStore) {
      store.insertBookshelvesIgnoreLambda(impl, list)
    }

    @JvmStatic
    fun runDeleteBookshelvesByIds(sql: String, list: List<Long>, store: SnapshotStore) {
      store.deleteBookshelvesByIdsLambda(sql, list)
    }

    /**
     * The correlated subquery gives tags with no links a count of 0 instead of dropping them.
     * Hidden tags are left out, and names sort case-insensitively.
     */
    @JvmStatic
    fun queryTagsWithCounts(store: SnapshotStore): List<TagWithCount> = store.getTagsWithCountsLambda(
      """
        |SELECT t.*, (SELECT COUNT(*) FROM tag_links tl WHERE tl.tagId = t.id) AS bookCount
        |        FROM tags t WHERE t.isHidden = 0 ORDER BY t.name COLLATE NOCASE ASC
      """.trimMargin(),
    )

    @JvmStatic
    fun runClearCustomTitle(id: Long, store: SnapshotStore) {
      // Sets the column to NULL rather than to an empty string.
      store.clearCustomTitleLambda("UPDATE manga_books SET customTitle = NULL WHERE id = ?", id)
    }

    @JvmStatic
    fun runSetBookshelvesHiddenBatch(sql: String, hidden: Boolean, list: List<Long>, store: SnapshotStore) {
      store.setBookshelvesHiddenBatchLambda(sql, hidden, list)
    }

    @JvmStatic
    fun queryAllBooksByDateAdded(store: SnapshotStore): List<Book> = store.getAllBooksByDateAddedLambda("SELECT * FROM manga_books ORDER BY addedAt DESC")

    @JvmStatic
    fun runUpdateDownloadTask(impl: MangaDao_Impl, entity: DownloadTaskEntity, store: SnapshotStore) {
      store.updateDownloadTaskLambda(impl, entity)
    }

    @JvmStatic
    fun runInsertFolder(impl: MangaDao_Impl, folder: Folder, store: SnapshotStore): Long {
      return store.insertFolderLambda(impl, folder)
    }

    @JvmStatic
    fun runCountSmbHiddenBooks(id: Long, store: SnapshotStore): Int {
      // The server id fills both placeholders. It matches remote smb books by filePath and local
      // copies by originalPath. With id 7, 'smb:7:/share/a.cbz' matches, but 'smb:70:/x' does not,
      // because the ':' after the id is part of the pattern.
      return store.countSmbHiddenBooksLambda("SELECT COUNT(*) FROM manga_books WHERE ((source = 'smb' AND filePath LIKE 'smb:' || ? || ':%') OR (source = 'local' AND originalPath LIKE 'smb:' || ? || ':%')) AND isHidden = 1", id)
    }

    /**
     * Most-used tags come first. Equal counts fall back to case-insensitive name order, so the cut
     * at LIMIT is stable.
     */
    @JvmStatic
    fun queryTopTags(limit: Int, store: SnapshotStore): List<TagWithCount> = store.getTopTagsLambda(
      """
        |SELECT t.*, (SELECT COUNT(*) FROM tag_links tl WHERE tl.tagId = t.id) AS bookCount
        |        FROM tags t WHERE t.isHidden = 0 ORDER BY bookCount DESC, t.name COLLATE NOCASE ASC LIMIT ?
      """.trimMargin(),
      limit,
    )

    @JvmStatic
    fun queryBooksWithCustomCover(store: SnapshotStore): List<Book> = store.booksWithCustomCoverLambda("SELECT * FROM manga_books WHERE customCoverPath IS NOT NULL")

    @JvmStatic
    fun runInsertWebDavSourcesReplace(impl: MangaDao_Impl, list: List<WebDavSourceEntity>, store: SQLiteConnection) {
      store.insertWebDavSourcesReplaceLambda(impl, list)
    }

    /**
     * The search text is wrapped in % for a substring match. Any % or _ typed by the user also
     * acts as a wildcard. SQLite LIKE ignores case for ASCII letters.
     */
    @JvmStatic
    fun searchBooksByTitle(query: String, store: SnapshotStore): List<Book> = store.searchBooksLambda(
      """
        |SELECT * FROM manga_books WHERE title LIKE '%' || ? || '%' ORDER BY lastReadAt DESC
      """.trimMargin(),
      query,
    )

    /**
     * Equal sortOrder values fall back to the newest createdAt first.
     */
    @JvmStatic
    fun queryAllBookshelves2(store: SnapshotStore): List<Bookshelf> = store.getAllBookshelvesLambda("SELECT * FROM bookshelves ORDER BY sortOrder ASC, createdAt DESC")

    @JvmStatic
    fun queryHiddenBookCount(store: SnapshotStore): Int = store.countHiddenLambda("SELECT COUNT(*) FROM manga_books WHERE isHidden = 1")

    @JvmStatic
    fun runHideAllProgress(store: SnapshotStore) {
      // Rows are kept; only updatedAt is set to 0 for every progress row.
      store.hideAllProgressLambda("UPDATE reading_progress SET updatedAt = 0")
    }

    /**
     * totalPages > 0 keeps books with an unknown page count out. Without it, 0 >= 0 would list
     * every unscanned book as finished.
     */
    @JvmStatic
    fun queryFinishedBooks(store: SnapshotStore): List<Book> = store.getFinishedBooksLambda("SELECT * FROM manga_books WHERE totalPages > 0 AND readPages >= totalPages ORDER BY lastReadAt DESC")

    @JvmStatic
    fun queryAllBooksAnyHidden(store: SnapshotStore): List<Book> = store.getAllBooksAnyHiddenLambda("SELECT * FROM manga_books")

    @JvmStatic
    fun runDeleteBooksByFolderPrefixes(
      aPrefix: String,
      dPrefix: String,
      zPrefix: String,
      store: SnapshotStore,
    ) {
      // Each prefix is used as a complete LIKE pattern, so any wildcard it needs must already be
      // in the argument. A book matching any one of the three patterns is deleted.
      store.deleteBooksByFolderParamsLambda("DELETE FROM manga_books WHERE filePath LIKE ? OR filePath LIKE ? OR filePath LIKE ?", aPrefix, dPrefix, zPrefix)
    }

    @JvmStatic
    fun runInsertSoloFlagsReplace(impl: MangaDao_Impl, list: List<PageSoloFlag>, store: SQLiteConnection) {
      store.insertSoloFlagsReplaceLambda(impl, list)
    }

    @JvmStatic
    fun runUpdateBookshelfSort(sortOrder: Int, id: Long, store: SnapshotStore) {
      store.updateBookshelfSortLambda("UPDATE bookshelves SET sortOrder = ? WHERE id = ?", sortOrder, id)
    }

    @JvmStatic
    fun madeUpdateReadingProgress(
      readPages: Int,
      lastReadAt: Long,
      id: Long,
      store: SnapshotStore,
    ) {
      // This writes progress columns on manga_books itself, not on reading_progress, and leaves
      // totalPages and the finished state untouched.
      store.updateReadingProgressLambda("UPDATE manga_books SET readPages = ?, lastReadAt = ? WHERE id = ?", readPages, lastReadAt, id)
    }


    // No type converter classes are required by this DAO.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    private fun <T : Throwable> rethrow(thrown: T): T = thrown

    // Statements that no piece holds a helper for run through these: each binds its arguments in
    // order (booleans as 1 or 0), steps the statement and reads its rows.
    private fun bindArgs(statement: SQLiteStatement, args: Array<out Any?>) {
      args.forEachIndexed { index, arg ->
        when (arg) {
          null -> statement.bindNull(index + 1)
          is Boolean -> statement.bindLong(index + 1, if (arg) 1L else 0L)
          is Int -> statement.bindLong(index + 1, arg.toLong())
          is Long -> statement.bindLong(index + 1, arg)
          else -> statement.bindText(index + 1, arg.toString())
        }
      }
    }

    private fun <T> query(sql: String, connection: SQLiteConnection, args: Array<out Any?>, read: (SQLiteStatement) -> T): T {
      val statement = connection.prepare(sql)
      try {
        bindArgs(statement, args)
        return read(statement)
      } finally {
        statement.close()
      }
    }

    private fun execute(sql: String, connection: SQLiteConnection, vararg args: Any?) {
      query(sql, connection, args) { it.step() }
    }

    private fun queryCount(sql: String, connection: SQLiteConnection, vararg args: Any?): Int =
        query(sql, connection, args) { if (it.step()) it.getLong(0).toInt() else 0 }

    private fun queryStrings(sql: String, connection: SQLiteConnection, vararg args: Any?): List<String> =
        query(sql, connection, args) { statement -> buildList { while (statement.step()) add(statement.getText(0)) } }

    private fun queryBooks(sql: String, connection: SQLiteConnection, vararg args: Any?): List<Book> =
        query(sql, connection, args, ::readBook)

    private fun queryTags(sql: String, connection: SQLiteConnection, vararg args: Any?): List<Tag> =
        query(sql, connection, args, ::readTag)

    private fun queryHistory(sql: String, connection: SQLiteConnection, vararg args: Any?): List<ReadingHistory> =
        query(sql, connection, args, ::readReadingHistory)

    private fun insertBooksReplace(impl: MangaDao_Impl, books: List<Book>, connection: SnapshotStore): List<Long> =
        impl.__insertAdapterOfBook.insertAndReturnIdsList(connection, books)

    // The pieces call one statement helper under several names; each name below leads to the helper
    // that holds its statement, in the helper's argument order.
    private fun `getBookHistory$lambda$0`(sql: String, bookId: Long, connection: SnapshotStore): List<*> = getBookHistoryLambda(sql, bookId, connection)
    private fun `insertSoloFlag$lambda$0`(impl: MangaDao_Impl, flag: PageSoloFlag, connection: SnapshotStore) = insertSoloFlag(impl, flag, connection)
    private fun `countBookmark$lambda$0`(sql: String, bookId: Long, chapterPath: String, page: Int, connection: SnapshotStore): Int = queryCount(sql, connection, bookId, chapterPath, page)
    private fun `deleteAutoTagsForBook$lambda$0`(sql: String, bookId: Long, connection: SnapshotStore) = deleteAutoTagsForBook(sql, bookId, connection)
    private fun `deleteTagLinkByTagAndBook$lambda$0`(sql: String, tagId: Long, bookId: Long, connection: SnapshotStore) = deleteTagLinkByTagAndBook(sql, tagId, bookId, connection)
    private fun `insertImportedFoldersReplace$lambda$0`(impl: MangaDao_Impl, folders: List<Folder>, connection: SnapshotStore) = insertImportedFoldersReplace(impl, folders, connection)
    private fun `getSmbBooks$lambda$0`(sql: String, sourceId: Long, connection: SnapshotStore): List<*> = getSmbBooksLambda(sql, sourceId, connection)
    private fun `setHiddenByFolderParams$lambda$0`(sql: String, hidden: Boolean, pattern1: String, pattern2: String, pattern3: String, connection: SnapshotStore) = execute(sql, connection, hidden, pattern1, pattern2, pattern3)
    private fun `getVisibleBooksByDateAdded$lambda$0`(sql: String, connection: SnapshotStore): List<*> = getVisibleBooksByDateAddedLambda(sql, connection)
    private fun `getFolderByUri$lambda$0`(sql: String, treeUri: String, connection: SnapshotStore): Folder? = getFolderByUri(connection, sql, treeUri)
    private fun `getHiddenBooks$lambda$0`(sql: String, connection: SnapshotStore): List<*> = getHiddenBooks(connection, sql)
    private fun `updateFolder$lambda$0`(impl: MangaDao_Impl, folder: Folder, connection: SnapshotStore) = connection.updateFolderLambda(impl, folder)
    private fun `getBookmarksForBooks$lambda$0`(sql: String, bookIds: List<Long>, connection: SnapshotStore): List<*> = getBookmarksForBooksLambda(sql, bookIds, connection)
    private fun `updateBookShelfFlags$lambda$0`(sql: String, isFavorite: Boolean, isHidden: Boolean, bookId: Long, connection: SnapshotStore) = connection.updateBookShelfFlagsLambda(sql, isFavorite, isHidden, bookId)
    private fun `hideProgress$lambda$0`(sql: String, bookId: Long, path: String, connection: SnapshotStore) = hideProgress(sql, bookId, path, connection)
    private fun `deleteEmptyMergeVirtualBooks$lambda$0`(sql: String, bookIds: List<Long>, connection: SnapshotStore): Int = deleteEmptyMergeVirtualBooks(sql, bookIds, connection)
    private fun `insertDownloadTask$lambda$0`(impl: MangaDao_Impl, entity: DownloadTaskEntity, connection: SnapshotStore): Long = insertDownloadTask(impl, entity, connection)
    private fun `setAnimDialogChoice$lambda$0`(sql: String, choice: Int, bookId: Long, path: String, connection: SnapshotStore) = execute(sql, connection, choice, bookId, path)
    private fun `insertBookmark$lambda$0`(impl: MangaDao_Impl, bookmark: Bookmark, connection: SnapshotStore): Long = insertBookmark(impl, bookmark, connection)
    private fun `getVisibleFinishedBooks$lambda$0`(sql: String, connection: SnapshotStore): List<*> = visibleFinishedBooksQuery(sql, connection)
    private fun `setTagColor$lambda$0`(sql: String, color: Long, tagId: Long, connection: SnapshotStore) = execute(sql, connection, color, tagId)
    private fun `getAllBooks$lambda$0`(sql: String, connection: SnapshotStore): List<*> = getAllBooksLambda0(sql, connection)
    private fun `searchVisibleBooks$lambda$0`(sql: String, query: String, connection: SnapshotStore): List<*> = queryBooks(sql, connection, query, query)
    private fun `getShelvesForBook$lambda$0`(sql: String, bookId: Long, connection: SnapshotStore): List<*> = getShelvesForBookLambda(sql, bookId, connection)
    private fun `getAllFoldersList$lambda$0`(sql: String, connection: SnapshotStore): List<*> = getAllFoldersListLambda(sql, connection)
    private fun `getBooksByTag$lambda$0`(sql: String, tagId: Long, connection: SnapshotStore): List<*> = getBooksByTagLambda(sql, tagId, connection)
    private fun `setHidden$lambda$0`(sql: String, hidden: Boolean, bookId: Long, connection: SnapshotStore) = execute(sql, connection, hidden, bookId)
    private fun `clearAllImportedFolders$lambda$0`(sql: String, connection: SnapshotStore) = execute(sql, connection)
    private fun `exportAllBooksShelfFlags$lambda$0`(sql: String, connection: SnapshotStore): List<*> = exportAllBooksShelfFlags(sql, connection)
    private fun `getUniqueBookIdsFromShelves$lambda$0`(sql: String, shelfIds: List<Long>, count: Int, id: Long, connection: SnapshotStore): List<*> = getUniqueBookIdsFromShelvesLambda(sql, shelfIds, count, id, connection)
    private fun `getUnreadBooks$lambda$0`(sql: String, connection: SnapshotStore): List<*> = getUnreadBooksLambda(sql, connection)
    private fun `clearAllProgress$lambda$0`(sql: String, connection: SnapshotStore) = execute(sql, connection)
    private fun `markTagManual$lambda$0`(sql: String, tagId: Long, connection: SnapshotStore) = markTagManual(sql, tagId, connection)
    private fun `getAllBookshelvesList$lambda$0`(sql: String, connection: SnapshotStore): List<*> = getAllBookshelvesListLambda(sql, connection)
    private fun `exportAllBookshelves$lambda$0`(sql: String, connection: SnapshotStore): List<*> = exportAllBookshelves(sql, connection)
    private fun `insertBooksBatch$lambda$0`(impl: MangaDao_Impl, books: List<Book>, connection: SnapshotStore): List<*> = insertBooksBatch(impl, books, connection)
    private fun `countBooksByFolder$lambda$0`(sql: String, pattern1: String, pattern2: String, pattern3: String, connection: SnapshotStore): Int = queryCount(sql, connection, pattern1, pattern2, pattern3)
    private fun `getVisibleBookshelves$lambda$0`(sql: String, connection: SnapshotStore): List<*> = visibleBookshelvesQuery(sql, connection)
    private fun `updateBookCustomCover$lambda$0`(sql: String, coverPath: String?, bookId: Long, connection: SnapshotStore) = connection.updateBookCustomCoverLambda(sql, coverPath, bookId)
    private fun `getWebDavBooks$lambda$0`(sql: String, sourceId: Long, connection: SnapshotStore): List<*> = getWebDavBooks(sql, sourceId, connection)
    private fun `clearAllTags$lambda$0`(sql: String, connection: SnapshotStore) = execute(sql, connection)
    private fun `deleteTagLinksForBookIds$lambda$0`(sql: String, bookIds: List<Long>, connection: SnapshotStore) = deleteTagLinksForBookIds(sql, bookIds, connection)
    private fun `insertSmbSourcesIgnore$lambda$0`(impl: MangaDao_Impl, sources: List<SmbSourceEntity>, connection: SnapshotStore) = insertSmbSourcesIgnore(impl, sources, connection)
    private fun `searchFavoriteBooks$lambda$0`(sql: String, query: String, connection: SnapshotStore): List<*> = searchFavoriteBooks(sql, query, connection)
    private fun `insertOrIgnoreProgress$lambda$0`(sql: String, bookId: Long, path: String, lastPage: Int, completed: Boolean, updatedAt: Long, totalPages: Int, connection: SnapshotStore) = insertOrIgnoreProgress(sql, bookId, path, lastPage, completed, updatedAt, totalPages, connection)
    private fun `deleteShelfItemsForBookIds$lambda$0`(sql: String, bookIds: List<Long>, connection: SnapshotStore) = deleteShelfItemsForBookIds(sql, bookIds, connection)
    private fun `getBookByPath$lambda$0`(sql: String, filePath: String, connection: SnapshotStore): Book? = getBookByPathLambda(sql, filePath, connection)
    private fun `updateBookshelf$lambda$0`(impl: MangaDao_Impl, bookshelf: Bookshelf, connection: SnapshotStore) = connection.updateBookshelfLambda(impl, bookshelf)
    private fun `insertBookshelfItemsReplace$lambda$0`(impl: MangaDao_Impl, items: List<BookshelfItem>, connection: SnapshotStore) = insertBookshelfItemsReplace(impl, items, connection)
    private fun `insertSoloFlagsIgnore$lambda$0`(impl: MangaDao_Impl, flags: List<PageSoloFlag>, connection: SnapshotStore) = insertSoloFlagsIgnore(impl, flags, connection)
    private fun `insertProgressReplace$lambda$0`(impl: MangaDao_Impl, progress: List<ReadingProgress>, connection: SnapshotStore) = insertProgressReplace(impl, progress, connection)
    private fun `updateProgressHalfRight$lambda$0`(sql: String, halfRight: Boolean, updatedAt: Long, bookId: Long, path: String, connection: SnapshotStore) = connection.updateProgressHalfRightLambda(sql, halfRight, updatedAt, bookId, path)
    private fun `getSoloPages$lambda$0`(sql: String, chapterPath: String, connection: SnapshotStore): List<*> = getSoloPagesLambda(sql, chapterPath, connection)
    private fun `getLastReading$lambda$0`(sql: String, connection: SnapshotStore): ReadingProgress? = queryLastReading(sql, connection)
    private fun `deleteProgress$lambda$0`(sql: String, bookId: Long, path: String, connection: SnapshotStore) = deleteProgress(sql, bookId, path, connection)
    private fun `exportAllSmbSources$lambda$0`(sql: String, connection: SnapshotStore): List<*> = exportAllSmbSourcesLambda0(sql, connection)
    private fun `uniqueBooksRead$lambda$0`(sql: String, connection: SnapshotStore): Int = queryCount(sql, connection)
    private fun `insertHistoryIgnore$lambda$0`(impl: MangaDao_Impl, history: List<ReadingHistory>, connection: SnapshotStore) = insertHistoryIgnore(impl, history, connection)
    private fun `deleteSoloFlag$lambda$0`(sql: String, chapterPath: String, pageIdx: Int, connection: SnapshotStore) = deleteSoloFlag(sql, chapterPath, pageIdx, connection)
    private fun `insertTagLink$lambda$0`(impl: MangaDao_Impl, link: TagLink, connection: SnapshotStore): Long = insertTagLink(impl, link, connection)
    private fun `preinsertProgressIfAbsent$lambda$0`(sql: String, bookId: Long, path: String, connection: SnapshotStore) = preinsertProgressIfAbsent(sql, bookId, path, connection)
    private fun `countKomgaHiddenBooks$lambda$0`(sql: String, sourceId: String, connection: SnapshotStore): Int = queryCount(sql, connection, sourceId)
    private fun `getAllBooksList$lambda$0`(sql: String, connection: SnapshotStore): List<*> = getAllBooksListLambda(sql, connection)
    private fun `getAllFileTypes$lambda$0`(sql: String, connection: SnapshotStore): List<*> = getAllFileTypesLambda(sql, connection)
    private fun `countOpdsHiddenBooks$lambda$0`(sql: String, sourceId: String, connection: SnapshotStore): Int = queryCount(sql, connection, sourceId)
    private fun `deleteOpdsBooks$lambda$0`(sql: String, sourceId: String, connection: SnapshotStore) = deleteOpdsBooks(sql, sourceId, connection)
    private fun `getAllProgressForBook$lambda$0`(sql: String, bookId: Long, connection: SnapshotStore): List<*> = getAllProgressForBookLambda(sql, bookId, connection)
    private fun `deleteBookshelf$lambda$0`(impl: MangaDao_Impl, bookshelf: Bookshelf, connection: SnapshotStore) = deleteBookshelf(impl, bookshelf, connection)
    private fun `deleteDownloadTask$lambda$0`(sql: String, taskId: Long, connection: SnapshotStore) = deleteDownloadTask(sql, taskId, connection)
    private fun `setWebDavBooksHidden$lambda$0`(sql: String, hidden: Boolean, sourceId: Long, connection: SnapshotStore) = execute(sql, connection, hidden, sourceId, sourceId)
    private fun `getProgress$lambda$0`(sql: String, bookId: Long, path: String, connection: SnapshotStore): ReadingProgress? = queryProgress(sql, bookId, path, connection)
    private fun `insertTagIfAbsent$lambda$0`(impl: MangaDao_Impl, tag: Tag, connection: SnapshotStore): Long = insertTagIfAbsent(impl, tag, connection)
    private fun `updateBook$lambda$0`(impl: MangaDao_Impl, book: Book, connection: SnapshotStore) {
      impl.__updateAdapterOfBook.handle(connection, book)
    }
    private fun `insertTagLinksIgnore$lambda$0`(impl: MangaDao_Impl, links: List<TagLink>, connection: SnapshotStore) = insertTagLinksIgnore(impl, links, connection)
    private fun `deleteHistoryForBookIds$lambda$0`(sql: String, bookIds: List<Long>, connection: SnapshotStore) = deleteHistoryForBookIds(sql, bookIds, connection)
    private fun `clearAllBookshelfItems$lambda$0`(sql: String, connection: SnapshotStore) = execute(sql, connection)
    private fun `setSmbBooksHidden$lambda$0`(sql: String, hidden: Boolean, sourceId: Long, connection: SnapshotStore) = execute(sql, connection, hidden, sourceId, sourceId)
    private fun `getMergeMembers$lambda$0`(sql: String, parentId: Long, connection: SnapshotStore): List<*> = queryMergeMembers(sql, parentId, connection)
    private fun `removeBookFromShelf$lambda$0`(sql: String, bookshelfId: Long, bookId: Long, connection: SnapshotStore) = removeBookFromShelf(sql, bookshelfId, bookId, connection)
    private fun getBooksByFolderParams(sql: String, pattern1: String, pattern2: String, pattern3: String, connection: SnapshotStore): List<*> = getBooksByFolderParamsLambda(sql, pattern1, pattern2, pattern3, connection)
    private fun getProgressHistoryPage(sql: String, limit: Int, offset: Int, connection: SnapshotStore): List<*> = queryProgressHistoryPage(sql, limit, offset, connection)
    private fun getVisibleReadingBooks(sql: String, connection: SnapshotStore): List<*> = visibleReadingBooksQuery(sql, connection)
    private fun updateTagSort(sql: String, sortOrder: Int, tagId: Long, connection: SnapshotStore) = connection.updateTagSortLambda(sql, sortOrder, tagId)
    private fun exportAllWebDavSources(sql: String, connection: SnapshotStore): List<*> = exportAllWebDavSourcesLambda0(sql, connection)
    private fun updateBookCoverPath(sql: String, coverPath: String, bookId: Long, connection: SnapshotStore) = connection.updateBookCoverPathLambda(sql, coverPath, bookId)
    private fun searchReadingBooks(sql: String, query: String, connection: SnapshotStore): List<*> = queryBooks(sql, connection, query)
    private fun countTotalPages(sql: String, connection: SnapshotStore): Int = queryCount(sql, connection)
    private fun getTagsForBook(sql: String, bookId: Long, connection: SnapshotStore): List<*> = getTagsForBookLambda(sql, bookId, connection)
    private fun getBookmarkLambda0(sql: String, bookId: Long, chapterPath: String, page: Int, connection: SnapshotStore): Bookmark? = getBookmarkLambda(sql, bookId, chapterPath, page, connection)
    private fun updateBookmarkNoteLambda0(sql: String, note: String?, bookId: Long, chapterPath: String, page: Int, connection: SnapshotStore) = connection.updateBookmarkNoteLambda(sql, note, bookId, chapterPath, page)
    private fun insertWebDavSourcesIgnoreLambda0(impl: MangaDao_Impl, list: List<WebDavSourceEntity>, connection: SnapshotStore) = insertWebDavSourcesIgnore(impl, list, connection)
    private fun getLocalSeriesVisibleBooksLambda0(sql: String, seriesId: String, connection: SnapshotStore): List<Book> = queryLocalSeriesVisibleBooks(sql, seriesId, connection)
    private fun deleteWebDavBooksLambda0(sql: String, sourceId: Long, connection: SnapshotStore) = deleteWebDavBooks(sql, sourceId, connection)
    private fun insertProgressIgnoreLambda0(impl: MangaDao_Impl, list: List<ReadingProgress>, connection: SnapshotStore) = insertProgressIgnore(impl, list, connection)
    private fun insertBookmarksReplaceLambda0(impl: MangaDao_Impl, list: List<Bookmark>, connection: SnapshotStore) = insertBookmarksReplace(impl, list, connection)
    private fun insertHistoryLambda0(impl: MangaDao_Impl, history: ReadingHistory, connection: SnapshotStore) = insertHistory(impl, history, connection)
    private fun linkTagLambda0(impl: MangaDao_Impl, link: TagLink, connection: SnapshotStore): Long = linkTag(impl, link, connection)
    private fun countReadBooksLambda0(sql: String, connection: SnapshotStore): Int = queryCount(sql, connection)
    private fun clearSoloFlags(sql: String, chPath: String, connection: SnapshotStore) = execute(sql, connection, chPath)
    private fun getLinksForTags(sql: String, tagIds: List<Long>, connection: SnapshotStore): List<*> = queryLinksForTags(sql, tagIds, connection)
    private fun getVisibleBooksByProgress(sql: String, connection: SnapshotStore): List<Book> = visibleBooksByProgressQuery(sql, connection)
    private fun getBooksByShelf(sql: String, bookshelfId: Long, connection: SnapshotStore): List<Book> = getBooksByShelfLambda(sql, bookshelfId, connection)
    private fun getVisibleBooksByName(sql: String, connection: SnapshotStore): List<Book> = visibleBooksByNameQuery(sql, connection)
    private fun getVisibleBookshelvesList(sql: String, connection: SnapshotStore): List<Bookshelf> = visibleBookshelvesListQuery(sql, connection)
    private fun clearFinishedDownloadTasks(sql: String, connection: SnapshotStore) = execute(sql, connection)
    private fun getMaxTagSort(sql: String, connection: SnapshotStore): Int = queryMaxTagSort(sql, connection)
    private fun updateBookCustomCoverPath(sql: String, customCoverPath: String?, bookId: Long, connection: SnapshotStore) = connection.updateBookCustomCoverPathLambda(sql, customCoverPath, bookId)
    private fun getKomgaBookPathsForServer(sql: String, serverId: String, connection: SnapshotStore): List<String> = queryKomgaBookPathsForServer(sql, serverId, connection)
    private fun updateKomgaSeriesInfo(sql: String, seriesId: String, seriesName: String, bookId: Long, connection: SnapshotStore) = connection.updateKomgaSeriesInfoLambda(sql, seriesId, seriesName, bookId)
    private fun getAllDownloadTasksList(sql: String, connection: SnapshotStore): List<DownloadTaskEntity> = getAllDownloadTasksListLambda(sql, connection)
    private fun clearAllWebDavSources(sql: String, connection: SnapshotStore) = execute(sql, connection)
    private fun getReadingBooks(sql: String, connection: SnapshotStore): List<Book> = queryReadingBooks(sql, connection)
    private fun getTagsForBookWithSource(sql: String, bookId: Long, connection: SnapshotStore): List<*> = getTagsForBookWithSourceLambda(sql, bookId, connection)
    private fun countAll(sql: String, connection: SnapshotStore): Int = queryCount(sql, connection)
    private fun updateSeriesInfo(sql: String, seriesId: String, seriesName: String, bookId: Long, connection: SnapshotStore) = connection.updateSeriesInfoLambda(sql, seriesId, seriesName, bookId)
    private fun getFavoriteBooks(sql: String, connection: SnapshotStore): List<Book> = getFavoriteBooks(connection, sql)
    private fun getBooksByTagsAnd(sql: String, tagIds: List<Long>, tagCount: Int, matchCount: Int, connection: SnapshotStore): List<Book> =
        getBooksByTagsAnd(connection, sql, tagIds, tagCount, matchCount)
    private fun getBooksByTagsOr(sql: String, tagIds: List<Long>, connection: SnapshotStore): List<Book> = getBooksByTagsOr(connection, sql, tagIds)
    private fun getVisibleFavoriteBooks(sql: String, connection: SnapshotStore): List<Book> = visibleFavoriteBooksQuery(sql, connection)
    private fun getAllTags(sql: String, connection: SnapshotStore): List<Tag> = getAllTagsLambda(sql, connection)
    private fun exportAllTags(sql: String, connection: SnapshotStore): List<Tag> = exportAllTagsLambda0(sql, connection)
    private fun getAllTagsWithCounts(sql: String, connection: SQLiteConnection): List<TagWithCount> = getAllTagsWithCountsLambda(sql, connection)
    private fun getAllVisibleBooksList(sql: String, connection: SnapshotStore): List<Book> = getAllVisibleBooksListLambda(sql, connection)
    private fun getShelfItemsForBooks(sql: String, bookIds: List<Long>, connection: SnapshotStore): List<BookshelfItem> = getShelfItemsForBooksLambda(sql, bookIds, connection)
    private fun getKomgaBookByPath(sql: String, filePath: String, connection: SnapshotStore): Book? = queryKomgaBookByPath(sql, filePath, connection)
    private fun exportAllLibraryRoots(sql: String, connection: SnapshotStore): List<LibraryRootEntity> = exportAllLibraryRootsLambda0(sql, connection)
    private fun getAllBooksByName(sql: String, connection: SnapshotStore): List<Book> = getAllBooksByNameLambda(sql, connection)
    private fun setOpdsBooksHidden(sql: String, hidden: Boolean, sourceId: String, connection: SnapshotStore) = execute(sql, connection, hidden, sourceId)
    private fun clearAllSoloFlags(sql: String, connection: SnapshotStore) = execute(sql, connection)
    private fun clearAllBookmarks(sql: String, connection: SnapshotStore) = execute(sql, connection)
    private fun updateProgress(sql: String, lastPage: Int, completed: Boolean, updatedAt: Long, totalPages: Int, bookId: Long, path: String, connection: SnapshotStore) = connection.updateProgressLambda(sql, lastPage, completed, updatedAt, totalPages, bookId, path)
    private fun updateBookAggregate(sql: String, readPages: Int, lastReadAt: Long?, bookId: Long, connection: SnapshotStore) = execute(sql, connection, readPages, lastReadAt, bookId)
    private fun clearAllHistory(sql: String, connection: SnapshotStore) = execute(sql, connection)
    private fun SnapshotStore.getAnimDialogChoiceLambda(sql: String, bookId: Long, path: String): Int? = getAnimDialogChoiceLambda(sql, bookId, path, this)
    private fun SnapshotStore.getBooksInShelfLambda(sql: String, shelfId: Long): List<BookshelfItem> = getBooksInShelf(this, sql, shelfId)
    private fun SnapshotStore.getAllTagsListLambda(sql: String): List<Tag> = getAllTagsListLambda(sql, this)
    private fun SnapshotStore.insertBookshelvesIgnoreLambda(impl: MangaDao_Impl, list: List<Bookshelf>) = insertBookshelvesIgnore(impl, list, this)
    private fun SnapshotStore.deleteBookshelvesByIdsLambda(sql: String, list: List<Long>) = deleteBookshelvesByIds(sql, list, this)
    private fun SnapshotStore.getTagsWithCountsLambda(sql: String): List<TagWithCount> = getTagsWithCountsLambda(sql, this)
    private fun SnapshotStore.clearCustomTitleLambda(sql: String, id: Long) = execute(sql, this, id)
    private fun SnapshotStore.setBookshelvesHiddenBatchLambda(sql: String, hidden: Boolean, list: List<Long>) = execute(sql, this, hidden, *list.toTypedArray())
    private fun SnapshotStore.getAllBooksByDateAddedLambda(sql: String): List<Book> = getAllBooksByDateAddedLambda0(sql, this)
    private fun SnapshotStore.insertFolderLambda(impl: MangaDao_Impl, folder: Folder): Long = insertFolder(impl, folder, this)
    private fun SnapshotStore.countSmbHiddenBooksLambda(sql: String, id: Long): Int = queryCount(sql, this, id, id)
    private fun SnapshotStore.getTopTagsLambda(sql: String, limit: Int): List<TagWithCount> = getTopTagsLambda(sql, limit, this)
    private fun SnapshotStore.booksWithCustomCoverLambda(sql: String): List<Book> = queryBooks(sql, this)
    private fun SQLiteConnection.insertWebDavSourcesReplaceLambda(impl: MangaDao_Impl, list: List<WebDavSourceEntity>) = insertWebDavSourcesReplace(impl, list, this)
    private fun SnapshotStore.searchBooksLambda(sql: String, query: String): List<Book> = searchBooks(sql, query, this)
    private fun SnapshotStore.getAllBookshelvesLambda(sql: String): List<Bookshelf> = getAllBookshelvesLambda(sql, this)
    private fun SnapshotStore.countHiddenLambda(sql: String): Int = queryCount(sql, this)
    private fun SnapshotStore.hideAllProgressLambda(sql: String) = hideAllProgress(sql, this)
    private fun SnapshotStore.getFinishedBooksLambda(sql: String): List<Book> = getFinishedBooks(this, sql)
    private fun SnapshotStore.getAllBooksAnyHiddenLambda(sql: String): List<Book> = getAllBooksAnyHiddenLambda0(sql, this)
    private fun SnapshotStore.deleteBooksByFolderParamsLambda(sql: String, aPrefix: String, dPrefix: String, zPrefix: String) = deleteBooksByFolderParams(sql, aPrefix, dPrefix, zPrefix, this)
    private fun SQLiteConnection.insertSoloFlagsReplaceLambda(impl: MangaDao_Impl, list: List<PageSoloFlag>) = insertSoloFlagsReplace(impl, list, this)
  }
}

private fun readBook(_stmt: SQLiteStatement): List<Book> {
  val _cid = getColumnIndexOrThrow(_stmt, "id")
  val _ctitle = getColumnIndexOrThrow(_stmt, "title")
  val _cfilePath = getColumnIndexOrThrow(_stmt, "filePath")
  val _cfileType = getColumnIndexOrThrow(_stmt, "fileType")
  val _ccoverPath = getColumnIndexOrThrow(_stmt, "coverPath")
  val _ccustomCoverPath = getColumnIndexOrThrow(_stmt, "customCoverPath")
  val _ctotalPages = getColumnIndexOrThrow(_stmt, "totalPages")
  val _creadPages = getColumnIndexOrThrow(_stmt, "readPages")
  val _clastReadAt = getColumnIndexOrThrow(_stmt, "lastReadAt")
  val _caddedAt = getColumnIndexOrThrow(_stmt, "addedAt")
  val _cisFavorite = getColumnIndexOrThrow(_stmt, "isFavorite")
  val _cisHidden = getColumnIndexOrThrow(_stmt, "isHidden")
  val _csource = getColumnIndexOrThrow(_stmt, "source")
  val _coriginalPath = getColumnIndexOrThrow(_stmt, "originalPath")
  val _csourceMtimeMs = getColumnIndexOrThrow(_stmt, "sourceMtimeMs")
  val _csourceSizeBytes = getColumnIndexOrThrow(_stmt, "sourceSizeBytes")
  val _cseriesId = getColumnIndexOrThrow(_stmt, "seriesId")
  val _cseriesName = getColumnIndexOrThrow(_stmt, "seriesName")
  val _cmergedParentId = getColumnIndexOrThrow(_stmt, "mergedParentId")
  val _ccustomTitle = getColumnIndexOrThrow(_stmt, "customTitle")
  val _result = mutableListOf<Book>()
  while (_stmt.step()) {
    _result.add(Book(
        id = _stmt.getLong(_cid),
        title = _stmt.getText(_ctitle),
        filePath = _stmt.getText(_cfilePath),
        fileType = _stmt.getText(_cfileType),
        coverPath = if (_stmt.isNull(_ccoverPath)) null else _stmt.getText(_ccoverPath),
        customCoverPath = if (_stmt.isNull(_ccustomCoverPath)) null else _stmt.getText(_ccustomCoverPath),
        totalPages = _stmt.getLong(_ctotalPages).toInt(),
        readPages = _stmt.getLong(_creadPages).toInt(),
        lastReadAt = if (_stmt.isNull(_clastReadAt)) null else _stmt.getLong(_clastReadAt),
        addedAt = _stmt.getLong(_caddedAt),
        isFavorite = _stmt.getLong(_cisFavorite) != 0L,
        isHidden = _stmt.getLong(_cisHidden) != 0L,
        source = _stmt.getText(_csource),
        originalPath = if (_stmt.isNull(_coriginalPath)) null else _stmt.getText(_coriginalPath),
        sourceMtimeMs = _stmt.getLong(_csourceMtimeMs),
        sourceSizeBytes = _stmt.getLong(_csourceSizeBytes),
        seriesId = if (_stmt.isNull(_cseriesId)) null else _stmt.getText(_cseriesId),
        seriesName = if (_stmt.isNull(_cseriesName)) null else _stmt.getText(_cseriesName),
        mergedParentId = if (_stmt.isNull(_cmergedParentId)) null else _stmt.getLong(_cmergedParentId),
        customTitle = if (_stmt.isNull(_ccustomTitle)) null else _stmt.getText(_ccustomTitle),
    ))
  }
  return _result
}

private fun readTag(_stmt: SQLiteStatement): List<Tag> {
  val _cid = getColumnIndexOrThrow(_stmt, "id")
  val _cname = getColumnIndexOrThrow(_stmt, "name")
  val _ccolor = getColumnIndexOrThrow(_stmt, "color")
  val _cisHidden = getColumnIndexOrThrow(_stmt, "isHidden")
  val _csortOrder = getColumnIndexOrThrow(_stmt, "sortOrder")
  val _result = mutableListOf<Tag>()
  while (_stmt.step()) {
    _result.add(Tag(
        id = _stmt.getLong(_cid),
        name = _stmt.getText(_cname),
        color = _stmt.getLong(_ccolor),
        isHidden = _stmt.getLong(_cisHidden) != 0L,
        sortOrder = _stmt.getLong(_csortOrder).toInt(),
    ))
  }
  return _result
}

private fun readReadingHistory(_stmt: SQLiteStatement): List<ReadingHistory> {
  val _cid = getColumnIndexOrThrow(_stmt, "id")
  val _cbookId = getColumnIndexOrThrow(_stmt, "bookId")
  val _cpagesRead = getColumnIndexOrThrow(_stmt, "pagesRead")
  val _ctimestamp = getColumnIndexOrThrow(_stmt, "timestamp")
  val _cscrollX = getColumnIndexOrThrow(_stmt, "scrollX")
  val _cscrollY = getColumnIndexOrThrow(_stmt, "scrollY")
  val _czoomLevel = getColumnIndexOrThrow(_stmt, "zoomLevel")
  val _result = mutableListOf<ReadingHistory>()
  while (_stmt.step()) {
    _result.add(ReadingHistory(
        id = _stmt.getLong(_cid),
        bookId = _stmt.getLong(_cbookId),
        pagesRead = _stmt.getLong(_cpagesRead).toInt(),
        timestamp = _stmt.getLong(_ctimestamp),
        scrollX = _stmt.getLong(_cscrollX).toInt(),
        scrollY = _stmt.getLong(_cscrollY).toInt(),
        zoomLevel = _stmt.getDouble(_czoomLevel).toFloat(),
    ))
  }
  return _result
}
