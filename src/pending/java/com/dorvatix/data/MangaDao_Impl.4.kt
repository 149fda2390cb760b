package com.dorvatix.data

import unnamed.SQLiteConnection
import unnamed.SQLiteStatement
import unnamed.getColumnIndexOrThrow

// Query helpers: each one prepares the given SQL on a connection, maps every result row to an
// entity or a single value, and closes the statement afterwards.
@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "LocalVariableName")
internal class MangaDao_Impl : MangaDao {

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
}
