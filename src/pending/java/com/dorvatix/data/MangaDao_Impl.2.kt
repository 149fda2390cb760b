package com.dorvatix.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// Declared in the rest of the class and used here:
//   private fun countTotalPages(_sql: String, _connection: SQLiteConnection): Int
//   private fun exportAllWebDavSources(_sql: String, _connection: SQLiteConnection): List<*>
//   private fun getBooksByFolderParams(_sql: String, pattern1: String, pattern2: String, pattern3: String, _connection: SQLiteConnection): List<*>
//   private fun getProgressHistoryPage(_sql: String, limit: Int, offset: Int, _connection: SQLiteConnection): List<*>
//   private fun getTagsForBook(_sql: String, bookId: Long, _connection: SQLiteConnection): List<*>
//   private fun getVisibleReadingBooks(_sql: String, _connection: SQLiteConnection): List<*>
//   private fun rehomeBookToLocal(_sql: String, originalPath: String, bookId: Long, _connection: SQLiteConnection)
//   private fun searchReadingBooks(_sql: String, query: String, _connection: SQLiteConnection): List<*>
//   private fun updateBookCoverPath(_sql: String, coverPath: String, bookId: Long, _connection: SQLiteConnection)
//   private fun updateTagSort(_sql: String, sortOrder: Int, tagId: Long, _connection: SQLiteConnection)
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MangaDao_Impl : MangaDao {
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

  /**
   * Every helper here follows the same pattern: prepare on the given connection, bind from index
   * 1, step, and close in finally, so the statement is released even when binding or stepping
   * throws.
   */
  public companion object {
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
  }
}
