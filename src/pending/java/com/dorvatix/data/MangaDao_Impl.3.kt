package com.dorvatix.data

import com.elroro.core.database.model.LibraryRootEntity
import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.database.model.WebDavSourceEntity
import unnamed.SnapshotStore
import unnamed.SqlStatement
import unnamed.getColumnIndexOrThrow

public class MangaDao_Impl : MangaDao {
  public companion object {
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
    public fun updateBookmarkNoteCall(note: String, bookId: Long, chapterPath: String, page: Int, _connection: SnapshotStore): Unit =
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
  }
}
