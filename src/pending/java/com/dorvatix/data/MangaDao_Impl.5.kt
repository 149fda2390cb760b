package com.dorvatix.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// Room DAO implementation: runs SQL statements on a connection and maps result rows
// to books, reading history and bookmarks.
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MangaDao_Impl(
  __db: RoomDatabase,
) : MangaDao {
  /**
   * Every statement and query in this class runs against this database. It is set once in init.
   */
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

  private val __insertAdapterOfSearchHistory: EntityInsertAdapter<SearchHistory>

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

  init {
    this.__db = __db
    // Binds ids 0 and 1 to 20 in the order of the column list, so the two must be kept in step. An
    // id of 0 is sent through nullif(?, 0) as NULL and not as 0, which leaves the key for the
    // table to assign. Any other id is written as given.
    this.__insertAdapterOfBook = object : EntityInsertAdapter<Book>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `books` (`id`,`title`,`filePath`,`fileType`,`coverPath`,`customCoverPath`,`totalPages`,`readPages`,`lastReadAt`,`addedAt`,`isFavorite`,`isHidden`,`source`,`originalPath`,`sourceMtimeMs`,`sourceSizeBytes`,`seriesId`,`seriesName`,`mergedParentId`,`customTitle`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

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
    // Search history rows: an id of 0 becomes NULL, and a conflict aborts the insert.
    this.__insertAdapterOfSearchHistory = object : EntityInsertAdapter<SearchHistory>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `search_history` (`id`,`query`,`timestamp`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SearchHistory) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.query)
        statement.bindLong(3, entity.timestamp)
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
          "INSERT OR ABORT INTO `tags` (`id`,`name`) VALUES (nullif(?, 0),?)"

      protected override fun bind(statement: SQLiteStatement, entity: Tag) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
      }
    }
    // The statement has 21 parameters. Parameters 1 to 20 set every column, and parameter 21 is
    // the id in the WHERE clause.
    this.__updateAdapterOfBook = object : EntityDeleteOrUpdateAdapter<Book>() {
      protected override fun createQuery(): String =
          "UPDATE `books` SET `id` = ?,`title` = ?,`filePath` = ?,`fileType` = ?,`coverPath` = ?,`customCoverPath` = ?,`totalPages` = ?,`readPages` = ?,`lastReadAt` = ?,`addedAt` = ?,`isFavorite` = ?,`isHidden` = ?,`source` = ?,`originalPath` = ?,`sourceMtimeMs` = ?,`sourceSizeBytes` = ?,`seriesId` = ?,`seriesName` = ?,`mergedParentId` = ?,`customTitle` = ? WHERE `id` = ?"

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

  /**
   * Returns the book with this id, or null when there is no such row.
   */
  public override suspend fun getBookById(bookId: Long): Book? {
    val _sql: String = "SELECT * FROM books WHERE id = ?"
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
    val _sql: String = "SELECT * FROM books WHERE filePath = ?"
    return performSuspending(__db, false, true) { _connection ->
      getBookByPathLambda(_sql, filePath, _connection)
    }
  }

  /**
   * Newest entries come first (timestamp DESC). Rows with equal timestamps have no defined order
   * between them.
   */
  public override suspend fun getBookHistory(bookId: Long): List<ReadingHistory> {
    val _sql: String = "SELECT * FROM reading_history WHERE bookId = ? ORDER BY timestamp DESC"
    // Run read-only and outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      getBookHistoryLambda(_sql, bookId, _connection)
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

  /**
   * Returns the books whose filePath passes the prefix and slash test in the SQL below. folder,
   * parentFolder and rootFolder fill parameters 1, 2 and 3 in that order.
   */
  public override suspend fun getBooksByFolderParams(
    folder: String,
    parentFolder: String,
    rootFolder: String,
  ): List<Book> {
    // Compares the first LENGTH(folder) characters of filePath with parentFolder. Separately, the
    // part after the first LENGTH(rootFolder) characters must contain no "/". For example, with
    // all three set to "/a/b/", "/a/b/c.cbz" matches (rest "c.cbz"), but "/a/b/x/c.cbz" does not
    // (rest "x/c.cbz"). With "/a/b" instead, the rest of "/a/b/c.cbz" is "/c.cbz", so the file is
    // excluded.
    val _sql: String = "SELECT * FROM books WHERE SUBSTR(filePath, 1, LENGTH(?)) = ? AND SUBSTR(filePath, LENGTH(?) + 1) NOT LIKE '%/%'"
    return performSuspending(__db, true, true) { _connection ->
      getBooksByFolderParamsLambda(_sql, folder, parentFolder, rootFolder, _connection)
    }
  }

  /**
   * Books on one shelf, sorted by title. A book appears once for each matching shelf_books row.
   */
  public override suspend fun getBooksByShelf(shelfId: Long): List<Book> {
    val _sql: String = """
        |
        |        SELECT b.* FROM books b 
        |        INNER JOIN shelf_books sb ON b.id = sb.bookId 
        |        WHERE sb.shelfId = ? 
        |        ORDER BY b.title ASC
        |    
        """.trimMargin()
    // Run read-only and outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      getBooksByShelfLambda(_sql, shelfId, _connection)
    }
  }

  /**
   * Books with one tag. There is no ORDER BY, so the result order is whatever SQLite produces.
   */
  public override suspend fun getBooksByTag(tagId: Long): List<Book> {
    val _sql: String = """
        |SELECT b.* FROM books b 
        |        INNER JOIN book_tags bt ON b.id = bt.bookId 
        |        WHERE bt.tagId = ?
    """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      getBooksByTagLambda(_sql, tagId, _connection)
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
}
