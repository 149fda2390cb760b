package com.dorvatix.data

import unnamed.SnapshotStore
import unnamed.getColumnIndexOrThrow

/**
 * Each public companion helper passes a fixed SQL string, or SQL supplied by its caller, to a
 * private routine that prepares, binds, steps and closes a statement.
 */
public class MangaDao_Impl : MangaDao {
  // The public helpers bind each statement body below to its fixed SQL.
  public companion object {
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
    public fun queryTagsWithBookCounts(source: SnapshotStore): List<TagWithBookCount> =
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
    ): List<ShelvesDao.BookShelfItem> = getShelfItemsForBooks(sql, bookIds, source)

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

    public fun queryAllBookmarks(source: SnapshotStore): List<BookmarkEntity> =
        exportAllBookmarks("SELECT * FROM bookmarks", source)

    public fun queryTotalBooks(source: SnapshotStore): Int =
        observeTotalBooks("SELECT COUNT(*) FROM manga_books", source)

    public fun executeInsertTagsReplace(impl: MangaDao_Impl, tags: List<Tag>, source: SnapshotStore): Unit =
        insertTagsReplace(impl, tags, source)

    public fun executeDeleteTag(impl: MangaDao_Impl, tag: Tag, source: SnapshotStore): Unit =
        deleteTag(impl, tag, source)

    public fun executeInsertHistoryReplace(impl: MangaDao_Impl, entries: List<*>, source: SnapshotStore): Unit =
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
  }
}
