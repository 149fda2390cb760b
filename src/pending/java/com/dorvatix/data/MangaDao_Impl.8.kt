package com.dorvatix.data

import unnamed.SnapshotStore
import unnamed.getColumnIndexOrThrow

// Private query helpers of the MangaDao implementation that read rows from the
// database into books, tags, tag links and shelf items.
@Suppress(
  "CAST_NEVER_SUCCEEDS",
  "SUBTYPE_IS_REDUNDANT",
  "UNCHECKED_CAST",
)
public class MangaDao_Impl : MangaDao {
  /**
   * Every helper here opens one statement from the given store, binds its arguments, reads every
   * row into a new list, and closes the statement before returning. Callers get a complete list
   * and never hold an open statement. A query with no rows gives an empty list, not null.
   */
  internal companion object {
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
        val statement = store.openEntry(_sql)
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
        val statement = store.openEntry(_sql)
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
        val statement = store.openEntry(_sql)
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
        val statement = store.openEntry(_sql)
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
        val statement = store.openEntry(_sql)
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
        val statement = store.openEntry(_sql)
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
        val statement = store.openEntry(_sql)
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
        val statement = store.openEntry(_sql)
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
        val statement = store.openEntry(_sql)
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
        val statement = store.openEntry(_sql)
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
        val statement = store.openEntry(_sql)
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
        val statement = store.openEntry(_sql)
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
        val statement = store.openEntry(_sql)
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
        val statement = store.openEntry(_sql)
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
  }
}
