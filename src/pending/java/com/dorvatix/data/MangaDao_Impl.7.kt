package com.dorvatix.data

import unnamed.DbConnection
import unnamed.DbStatement
import unnamed.getColumnIndexOrThrow

// This file shows part of the class MangaDao_Impl: private query helpers that open a
// statement, bind its arguments and map each result row to a book, reading progress,
// tag link or progress history row.
// Used here, declared in other parts of the class:
//   private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException
@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_ELSE", "REDUNDANT_NULLABLE", "REDUNDANT_CALL_ON_NOT_NULL", "UNNECESSARY_NOT_NULL_ASSERTION", "UNNECESSARY_SAFE_CALL", "UNUSED_ANONYMOUS_PARAMETER", "DEPRECATION")
public class MangaDao_Impl : MangaDao {

  /**
   * Returns the first column of every matching row as text, in the order step yields the rows.
   * sourceServerId is bound to the only placeholder. The list is empty when no row matches.
   */
  private fun queryKomgaBookPathsForServer(
    _sql: String,
    sourceServerId: String,
    _connection: DbConnection,
  ): List<String> {
    try {
      val _stmt: DbStatement = _connection.prepare(_sql)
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
  private fun queryReadingBooks(_sql: String, _connection: DbConnection): List<Book> {
    try {
      val _stmt: DbStatement = _connection.prepare(_sql)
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
    _connection: DbConnection,
  ): Book? {
    try {
      val _stmt: DbStatement = _connection.prepare(_sql)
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
    _connection: DbConnection,
  ): List<Book> {
    try {
      val _stmt: DbStatement = _connection.prepare(_sql)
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
    _connection: DbConnection,
  ): List<Book> {
    try {
      val _stmt: DbStatement = _connection.prepare(_sql)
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
    _connection: DbConnection,
  ): List<Book> {
    try {
      val _stmt: DbStatement = _connection.prepare(_sql)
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
    _connection: DbConnection,
  ): List<ProgressHistoryRow> {
    try {
      val _stmt: DbStatement = _connection.prepare(_sql)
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
  private fun queryProgressForBooks(
    _sql: String,
    bookIds: List<Long>,
    _connection: DbConnection,
  ): List<ReadingProgress> {
    try {
      val _stmt: DbStatement = _connection.prepare(_sql)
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
  private fun queryLastReading(_sql: String, _connection: DbConnection): ReadingProgress? {
    try {
      val _stmt: DbStatement = _connection.prepare(_sql)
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
    _connection: DbConnection,
  ): ReadingProgress? {
    try {
      val _stmt: DbStatement = _connection.prepare(_sql)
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
  private fun queryMaxTagSort(_sql: String, _connection: DbConnection): Int {
    try {
      val _stmt: DbStatement = _connection.prepare(_sql)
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
    _connection: DbConnection,
  ): List<TagLink> {
    try {
      val _stmt: DbStatement = _connection.prepare(_sql)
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
}
