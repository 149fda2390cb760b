package com.dorvatix.data

import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.database.model.WebDavSourceEntity
import unnamed.AccountTypeResult
import unnamed.AdaptiveInterceptorHandler
import unnamed.ApiResponse
import unnamed.ApiResponseValidator
import unnamed.BookIdStatement
import unnamed.BookTitleUpdate
import unnamed.CacheConfig
import unnamed.CaptchaSolverExample
import unnamed.ConverterType
import unnamed.DataFlow
import unnamed.EmptyArrays
import unnamed.EmptyListHolder2
import unnamed.FingerprintInjector
import unnamed.FlagColumnUpdate
import unnamed.HttpResponseValidator
import unnamed.IntColumnUpdate
import unnamed.RequestClientConfiguration
import unnamed.SeriesInfoUpdate
import unnamed.ServerHiddenUpdate
import unnamed.SessionStoreHelper
import unnamed.SessionStoreManager
import unnamed.SortOrderUpdate
import unnamed.TextColumnUpdate
import unnamed.WssWebDriver
import unnamed.finishInClause
import unnamed.runDbOperation
import unnamed.runInTransaction
import unnamed.sqlBuilder

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "CANNOT_CHECK_FOR_ERASED")
class MangaDao_Impl(
  __db: CacheConfig,
) : MangaDao {
  private val __db: CacheConfig

  override suspend fun rehomeBookToLocal(id: Long, filePath: String) {
    runDbOperation(TextColumnUpdate(filePath, id, 3), __db, false, true)
  }

  override suspend fun removeAllTagsFromBook(bookId: Long) {
    runDbOperation(BookIdStatement(bookId, 21), __db, false, true)
  }

  override suspend fun removeBookFromShelf(bookshelfId: Long, bookId: Long) {
    runDbOperation({ _connection ->
      var _result: NativeSQLiteStatement? = null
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
    }, __db, false, true)
  }

  override suspend fun removeBooksFromAllShelves(bookIds: List<Long>) {
    // The SQL is built once per call, with one placeholder per element of bookIds. The bind loop
    // below must walk the same list in the same order. A very long list can exceed SQLite's limit
    // on bound parameters and make prepare fail.
    val _sql: String = finishInClause(bookIds, sqlBuilder("DELETE FROM bookshelf_items WHERE bookId IN ("), ")")
    // Writes here pass (false, true) to runDbOperation, and reads such as searchTags pass (true,
    // false).
    runDbOperation({ _connection ->
      var _result: NativeSQLiteStatement? = null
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
    }, __db, false, true)
  }

  override suspend fun renameTag(id: Long, name: String) {
    runDbOperation({ _connection ->
      var _result: NativeSQLiteStatement? = null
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
    }, __db, false, true)
  }

  override suspend fun replaceBookmarksAtomic(items: List<Bookmark>) {
    // The interface's default body runs inside runInTransaction, so its several statements share
    // one transaction instead of each running alone.
    runInTransaction(__db) {
      super@MangaDao_Impl.replaceBookmarksAtomic(items)
    }
  }

  override suspend fun replaceBookshelfItemsAtomic(items: List<BookshelfItem>) {
    runInTransaction(__db) {
      super@MangaDao_Impl.replaceBookshelfItemsAtomic(items)
    }
  }

  override suspend fun replaceBookshelvesAtomic(items: List<Bookshelf>) {
    runInTransaction(__db) {
      super@MangaDao_Impl.replaceBookshelvesAtomic(items)
    }
  }

  override suspend fun replaceHistoryAtomic(items: List<ReadingHistory>) {
    runInTransaction(__db) {
      super@MangaDao_Impl.replaceHistoryAtomic(items)
    }
  }

  override suspend fun replaceProgressAtomic(items: List<ReadingProgress>) {
    runInTransaction(__db) {
      super@MangaDao_Impl.replaceProgressAtomic(items)
    }
  }

  override suspend fun replaceSmbSourcesAtomic(items: List<SmbSourceEntity>) {
    runInTransaction(__db) {
      super@MangaDao_Impl.replaceSmbSourcesAtomic(items)
    }
  }

  override suspend fun replaceTagLinksAtomic(items: List<TagLink>) {
    runInTransaction(__db) {
      super@MangaDao_Impl.replaceTagLinksAtomic(items)
    }
  }

  override suspend fun replaceTagsAtomic(items: List<Tag>) {
    runInTransaction(__db) {
      super@MangaDao_Impl.replaceTagsAtomic(items)
    }
  }

  override suspend fun replaceWebDavSourcesAtomic(items: List<WebDavSourceEntity>) {
    runInTransaction(__db) {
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
    runInTransaction(__db) {
      super@MangaDao_Impl.rescanFolderReplace(auth, treeDocId, newBooks)
    }
  }

  override suspend fun restoreBookToRemote(id: Long) {
    runDbOperation(BookIdStatement(id, 24), __db, false, true)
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
    runInTransaction(__db) {
      super@MangaDao_Impl.saveReaderProgressBatch(bookId, pages, timestamp, chPath, lastPage, completed,
          history, totalPages)
    }
  }

  override fun searchBooks(query: String): DataFlow<List<Book>> {
    return EmptyArrays(__db, arrayOf("manga_books"), AccountTypeResult(query, 27))
  }

  override fun searchByType(query: String, type: String): DataFlow<List<Book>> {
    return EmptyArrays(__db, arrayOf("manga_books"), ApiResponseValidator(type, query, 1))
  }

  override fun searchFavoriteBooks(query: String): DataFlow<List<Book>> {
    return EmptyArrays(__db, arrayOf("manga_books"), AccountTypeResult(query, 13))
  }

  override fun searchFinishedBooks(query: String): DataFlow<List<Book>> {
    return EmptyArrays(__db, arrayOf("manga_books"), AccountTypeResult(query, 20))
  }

  override fun searchReadingBooks(query: String): DataFlow<List<Book>> {
    return EmptyArrays(__db, arrayOf("manga_books"), AccountTypeResult(query, 25))
  }

  override suspend fun searchTags(q: String): List<Tag> = runDbOperation(AccountTypeResult(q, 10),
      __db, true, false)

  override fun searchUnreadBooks(query: String): DataFlow<List<Book>> {
    return EmptyArrays(__db, arrayOf("manga_books"), AccountTypeResult(query, 18))
  }

  override fun searchVisibleBooks(query: String): DataFlow<List<Book>> {
    // The observed tables cover tag_links and tags as well as manga_books, because this search
    // reads them. If the query ever reads another table, list it here too.
    return EmptyArrays(__db, arrayOf("manga_books", "tag_links", "tags"), AccountTypeResult(query, 9))
  }

  override suspend fun searchVisibleProgressPaths(query: String): List<String> = runDbOperation(
      AccountTypeResult(query, 21), __db, true, false)

  override suspend fun setAnimDialogChoice(
    bookId: Long,
    path: String,
    choice: Int,
  ) {
    runDbOperation(IntColumnUpdate(choice, path, bookId), __db, false, true)
  }

  override suspend fun setBookTags(
    bookId: Long,
    names: List<String>,
    source: Int,
  ) {
    // The tag lookup, tag creation and link rewrite for this book all share one transaction.
    runInTransaction(__db) {
      super@MangaDao_Impl.setBookTags(bookId, names, source)
    }
  }

  override suspend fun setBookshelfHidden(id: Long, hidden: Boolean) {
    runDbOperation(FlagColumnUpdate(hidden, id, 3), __db, false, true)
  }

  override suspend fun setBookshelvesHiddenBatch(ids: List<Long>, hidden: Boolean) {
    // Slot 1 holds the hidden flag and the ids follow it. Both the SQL and the id list go into
    // RequestClientConfiguration, so their order must match.
    val _sql: String = finishInClause(ids, sqlBuilder("UPDATE bookshelves SET isHidden = ? WHERE id IN ("), ")")
    runDbOperation(RequestClientConfiguration(_sql, ids, hidden), __db, false, true)
  }

  override suspend fun setFavorite(id: Long, fav: Boolean) {
    runDbOperation(FlagColumnUpdate(fav, id, 0), __db, false, true)
  }

  override suspend fun setHidden(id: Long, hidden: Boolean) {
    runDbOperation(FlagColumnUpdate(hidden, id, 5), __db, false, true)
  }

  override suspend fun setHiddenAll(hidden: Boolean) {
    runDbOperation(HttpResponseValidator(1, hidden), __db, false, true)
  }

  override suspend fun setHiddenByFolderParams(
    aPrefix: String,
    dPrefix: String,
    zPrefix: String,
    hidden: Boolean,
  ) {
    runDbOperation(FingerprintInjector(hidden, aPrefix, dPrefix, zPrefix), __db, false, true)
  }

  override suspend fun setKomgaBooksHidden(serverId: String, hidden: Boolean) {
    runDbOperation(ServerHiddenUpdate(hidden, serverId, 1), __db, false, true)
  }

  override suspend fun setMergedParent(bookIds: List<Long>, parentId: Long?) {
    // Slot 1 is the new parent, so the ids bind from slot 2 onwards. For three ids the
    // placeholders run 1..4.
    val _sql: String = finishInClause(bookIds, sqlBuilder("UPDATE manga_books SET mergedParentId = ? WHERE id IN ("), ")")
    runDbOperation({ _connection ->
      var _result: NativeSQLiteStatement? = null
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
    }, __db, false, true)
  }

  override suspend fun setOpdsBooksHidden(serverId: String, hidden: Boolean) {
    runDbOperation(ServerHiddenUpdate(hidden, serverId, 0), __db, false, true)
  }

  override suspend fun setSmbBooksHidden(serverId: Long, hidden: Boolean) {
    runDbOperation(FlagColumnUpdate(hidden, serverId, 1), __db, false, true)
  }

  override suspend fun setTagColor(id: Long, color: Long) {
    runDbOperation({ _connection ->
      var _result: NativeSQLiteStatement? = null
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
    }, __db, false, true)
  }

  override suspend fun setTagHidden(id: Long, hidden: Boolean) {
    runDbOperation(FlagColumnUpdate(hidden, id, 4), __db, false, true)
  }

  override suspend fun setWebDavBooksHidden(serverId: Long, hidden: Boolean) {
    runDbOperation(FlagColumnUpdate(hidden, serverId, 2), __db, false, true)
  }

  override suspend fun totalPagesRead(): Int? = runDbOperation({ _connection ->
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
  }, __db, true, false)

  override suspend fun uniqueBooksRead(): Int? = runDbOperation({ _connection ->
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
  }, __db, true, false)

  override suspend fun updateBook(book: Book) {
    runDbOperation(ApiResponse(this, book, 0), __db, false, true)
  }

  override suspend fun updateBookAggregate(
    id: Long,
    readPages: Int,
    lastReadAt: Long?,
  ) {
    runDbOperation(IntColumnUpdate(readPages, lastReadAt, id, 5), __db, false, true)
  }

  override suspend fun updateBookCoverPath(id: Long, coverPath: String) {
    runDbOperation(TextColumnUpdate(coverPath, id, 7), __db, false, true)
  }

  override suspend fun updateBookCustomCover(bookId: Long, customCoverPath: String) {
    runDbOperation(TextColumnUpdate(customCoverPath, bookId, 10), __db, false, true)
  }

  override suspend fun updateBookCustomCoverPath(id: Long, path: String) {
    runDbOperation(TextColumnUpdate(path, id, 8), __db, false, true)
  }

  override suspend fun updateBookShelfFlags(
    id: Long,
    isFavorite: Boolean,
    isHidden: Boolean,
  ) {
    runDbOperation({ _connection ->
      var _result: NativeSQLiteStatement? = null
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
    }, __db, false, true)
  }

  override suspend fun updateBookTitle(id: Long, title: String) {
    runDbOperation(TextColumnUpdate(title, id, 4), __db, false, true)
  }

  override suspend fun updateBookTitlesBatch(updates: List<BookTitleUpdate>) {
    // All title updates in the list are applied in a single transaction rather than one per item.
    runInTransaction(__db) {
      super@MangaDao_Impl.updateBookTitlesBatch(updates)
    }
  }

  override suspend fun updateBookmarkNote(
    bookId: Long,
    chapterPath: String,
    page: Int,
    note: String,
  ) {
    runDbOperation(WssWebDriver(page, note, chapterPath, bookId), __db, false, true)
  }

  override suspend fun updateBookshelf(bookshelf: Bookshelf) {
    runDbOperation(SessionStoreHelper(this, bookshelf, 0), __db, false, true)
  }

  override suspend fun updateBookshelfSort(id: Long, sortOrder: Int) {
    runDbOperation(SortOrderUpdate(sortOrder, id, 1), __db, false, true)
  }

  override suspend fun updateDownloadTask(t: DownloadTaskEntity) {
    runDbOperation(CaptchaSolverExample(this, t, 1), __db, false, true)
  }

  override suspend fun updateFolder(folder: Folder) {
    runDbOperation(SessionStoreManager(this, folder, 0), __db, false, true)
  }

  override suspend fun updateKomgaSeriesInfo(
    id: Long,
    seriesId: String,
    seriesName: String,
  ) {
    runDbOperation(SeriesInfoUpdate(seriesId, seriesName, id, 1), __db, false, true)
  }

  override suspend fun updateProgress(
    bookId: Long,
    path: String,
    lastPage: Int,
    completed: Boolean,
    updatedAt: Long,
    totalPages: Int,
  ) {
    runDbOperation(AdaptiveInterceptorHandler(lastPage, completed, updatedAt, totalPages, bookId, path),
        __db, false, true)
  }

  override suspend fun updateProgressHalfRight(
    bookId: Long,
    path: String,
    halfRight: Boolean,
    updatedAt: Long,
  ) {
    runDbOperation({ _connection ->
      var _result: NativeSQLiteStatement? = null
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
    }, __db, false, true)
  }

  override suspend fun updateReadingProgress(
    id: Long,
    pages: Int,
    timestamp: Long,
  ) {
    runDbOperation({ _connection ->
      var _result: NativeSQLiteStatement? = null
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
    }, __db, false, true)
  }

  override suspend fun updateSeriesInfo(
    id: Long,
    seriesId: String,
    seriesName: String,
  ) {
    runDbOperation(SeriesInfoUpdate(seriesId, seriesName, id, 0), __db, false, true)
  }

  override suspend fun updateTagSort(id: Long, sortOrder: Int) {
    runDbOperation(SortOrderUpdate(sortOrder, id, 2), __db, false, true)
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
    runInTransaction(__db) {
      super@MangaDao_Impl.upsertProgress(bookId, path, lastPage, completed, updatedAt, totalPages)
    }
  }

  companion object {
    /**
     * This DAO needs no type converters, so the list is empty.
     */
    public val requiredConverters: List<ConverterType>
      get() = EmptyListHolder2.EMPTY
  }
}
