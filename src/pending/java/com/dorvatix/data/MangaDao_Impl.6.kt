package com.dorvatix.data

import unnamed.SqlConnection
import unnamed.SqlStatement
import unnamed.getColumnIndexOrThrow

// Private helpers that run queries on a connection and map result rows to books,
// bookshelf items, folders, bookshelves and reading history.
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "KotlinRedundantDiagnosticSuppress"])
public class MangaDao_Impl : MangaDao {

  /**
   * Binds every id of _arg0 in list order from placeholder 1, then one Int after them, and maps
   * each result row to a Book. The SQL must have exactly _arg0.size + 1 placeholders in that
   * order. An empty list binds no ids, and _arg2 then lands at index 1 when _arg1 is 0.
   */
  private fun getBooksByTagsAnd(
    _connection: SqlConnection,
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
    _connection: SqlConnection,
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
    _connection: SqlConnection,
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
    _connection: SqlConnection,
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
  private fun getFavoriteBooks(_connection: SqlConnection, _sql: String): List<Book> {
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
  private fun getFinishedBooks(_connection: SqlConnection, _sql: String): List<Book> {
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
    _connection: SqlConnection,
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
  private fun getHiddenBooks(_connection: SqlConnection, _sql: String): List<Book> {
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
  private fun getHiddenBookshelvesList(_connection: SqlConnection, _sql: String):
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
    _connection: SqlConnection,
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
    _connection: SqlConnection,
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
}
