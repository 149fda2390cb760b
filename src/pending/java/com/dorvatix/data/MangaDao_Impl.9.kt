package com.dorvatix.data

import unnamed.QueryStatement
import unnamed.SnapshotStore
import unnamed.getColumnIndexOrThrow

// Private query helpers that read book and bookshelf rows into lists.
class MangaDao_Impl : MangaDao {
  /**
   * Runs _sql against store and turns every row into a Book, in the order the statement yields
   * them. Nothing is filtered, sorted or deduplicated here, so the result reflects only the SQL.
   * No arguments are bound, so _sql must be complete as given. An empty result gives an empty
   * list, never null.
   */
  private fun visibleBooksByNameQuery(_sql: String, store: SnapshotStore): List<Book> {
    try {
      // This is opened outside the inner try. If openEntry fails there is no statement to close,
      // and the failure goes straight to the outer catch.
      val _stmt: QueryStatement = store.openEntry(_sql)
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
      // Every failure passes through rethrow, including one from openEntry, a column lookup or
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
      val _stmt: QueryStatement = store.openEntry(_sql)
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
      val _stmt: QueryStatement = store.openEntry(_sql)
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
      val _stmt: QueryStatement = store.openEntry(_sql)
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
      val _stmt: QueryStatement = store.openEntry(_sql)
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
      val _stmt: QueryStatement = store.openEntry(_sql)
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
      val _stmt: QueryStatement = store.openEntry(_sql)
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
      val _stmt: QueryStatement = store.openEntry(_sql)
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
}
