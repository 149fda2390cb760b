package com.dorvatix.data

import unnamed.ContentFilter
import unnamed.InsertAdapter
import unnamed.QueryStatement
import unnamed.getColumnIndexOrThrow

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:filename", "ktlint:standard:trailing-comma-on-declaration-site", "ktlint:standard:trailing-comma-on-call-site", "KotlinRedundantDiagnosticSuppress", "LocalVariableName", "MayBeConstant", "PrivatePropertyName", "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "UnnecessaryOptInAnnotation", "unused", "UnnecessaryVariable", "PropertyName")
public class MangaDao_Impl : MangaDao {
    private val __insertAdapterOfPageSoloFlag: InsertAdapter<PageSoloFlag>

    private val __insertAdapterOfBook: InsertAdapter<Book>

    private val __insertAdapterOfFolder: InsertAdapter<Folder>

    private val __insertAdapterOfReadingHistory: InsertAdapter<ReadingHistory>

    private val __insertAdapterOfBookshelf: InsertAdapter<Bookshelf>

    private val __insertAdapterOfBookshelfItem: InsertAdapter<BookshelfItem>

    private val __insertAdapterOfTag: InsertAdapter<Tag>

    private val __insertAdapterOfTagLink: InsertAdapter<TagLink>

    /**
     * A second adapter for the same entity. Each insert method picks one of the pair, and that
     * choice decides its conflict handling.
     */
    private val __insertAdapterOfTag_1: InsertAdapter<Tag>

    private val __insertAdapterOfTagLink_1: InsertAdapter<TagLink>

    private val __insertAdapterOfBookmark: InsertAdapter<Bookmark>

    private val __insertAdapterOfDownloadTaskEntity: InsertAdapter<DownloadTaskEntity>

    private val __insertAdapterOfReadingProgress: InsertAdapter<ReadingProgress>

    private val __insertAdapterOfPageSoloFlag_1: InsertAdapter<PageSoloFlag>

    private val __insertAdapterOfReadingProgress_1: InsertAdapter<ReadingProgress>

    private val __insertAdapterOfReadingHistory_1: InsertAdapter<ReadingHistory>

    private val __insertAdapterOfReadingHistory_2: InsertAdapter<ReadingHistory>

    private val __insertAdapterOfBookmark_1: InsertAdapter<Bookmark>

    private val __insertAdapterOfBookshelf_1: InsertAdapter<Bookshelf>

    private val __insertAdapterOfBookshelfItem_1: InsertAdapter<BookshelfItem>

    private val __insertAdapterOfSmbSourceEntity: InsertAdapter<SmbSourceEntity>

    private val __insertAdapterOfSmbSourceEntity_1: InsertAdapter<SmbSourceEntity>

    private val __insertAdapterOfWebDavSourceEntity: InsertAdapter<WebDavSourceEntity>

    private val __insertAdapterOfWebDavSourceEntity_1: InsertAdapter<WebDavSourceEntity>

    private val __insertAdapterOfLibraryRootEntity: InsertAdapter<LibraryRootEntity>

    private val __insertAdapterOfLibraryRootEntity_1: InsertAdapter<LibraryRootEntity>

    private val __insertAdapterOfFolder_1: InsertAdapter<Folder>

    // Statement runners executed on a database connection; the functions ending in 2 supply the fixed SQL.
    companion object {
        private fun getWebDavBooks(sql: String, sourceId: Long, connection: ContentFilter): List<Book> {
            val _stmt: QueryStatement = connection.openEntry(sql)
            try {
                // The same id fills both placeholders of the query
                _stmt.bindLong(1, sourceId)
                _stmt.bindLong(2, sourceId)
                // Each lookup throws if the result set lacks that column, so the query must select
                // every Book column under these exact names.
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
                val _result: MutableList<Book> = mutableListOf<Book>()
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
                    // Long.toInt keeps only the low 32 bits, so a stored page count outside the
                    // Int range would come back altered.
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
                    // Any nonzero stored value reads as true, not only 1.
                    _tmpIsFavorite = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
                    val _tmpIsHidden: Boolean
                    _tmpIsHidden = _stmt.getLong(_columnIndexOfIsHidden).toInt() != 0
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
                    // Argument order must follow the Book constructor's parameter order.
                    // Reordering either side would silently swap same-typed fields.
                    _item = Book(_tmpId, _tmpTitle, _tmpFilePath, _tmpFileType, _tmpCoverPath, _tmpCustomCoverPath, _tmpTotalPages, _tmpReadPages, _tmpLastReadAt, _tmpAddedAt, _tmpIsFavorite, _tmpIsHidden, _tmpSource, _tmpOriginalPath, _tmpSourceMtimeMs, _tmpSourceSizeBytes, _tmpSeriesId, _tmpSeriesName, _tmpMergedParentId, _tmpCustomTitle)
                    _result.add(_item)
                }
                // A query with no matching rows returns an empty list, not null.
                return _result
            } finally {
                _stmt.close()
            }
        }

        fun deleteBookmark2(chapterPath: String, page: Int, bookId: Long, connection: ContentFilter): Unit {
            // The wrapper takes chapterPath first but binds bookId first, matching the placeholder
            // order in the SQL.
            return deleteBookmark("DELETE FROM bookmarks WHERE bookId = ? AND chapterPath = ? AND page = ?", bookId, chapterPath, page, connection)
        }

        fun insertBookmarksIgnore2(impl: MangaDao_Impl, bookmarks: List<Bookmark>, connection: ContentFilter): Unit {
            return insertBookmarksIgnore(impl, bookmarks, connection)
        }

        fun deleteKomgaBooks2(serverId: String, connection: ContentFilter): Unit {
            // The trailing colon in the pattern bounds the server id, so "abc" matches
            // "komga:abc:..." but not "komga:abcd:...". The same rule applies to the path lookup
            // below, so both calls cover the same set of rows.
            return deleteKomgaBooks("DELETE FROM manga_books WHERE source = 'komga' AND filePath LIKE 'komga:' || ? || ':%'", serverId, connection)
        }

        fun clearSoloFlags2(chPath: String, connection: ContentFilter): Unit {
            return clearSoloFlags("DELETE FROM page_solo_flags WHERE chPath = ?", chPath, connection)
        }

        // The SQL comes from the caller here, so its placeholders must line up with the tagIds
        // list.
        fun getLinksForTags2(sql: String, tagIds: List<Long>, connection: ContentFilter): List<*> {
            return getLinksForTags(sql, tagIds, connection)
        }

        private fun hideAllProgress(sql: String, connection: ContentFilter): Unit {
            val _stmt: QueryStatement = connection.openEntry(sql)
            try {
                // The statement has no parameters, and a single step runs the whole write.
                _stmt.step()
            } finally {
                _stmt.close()
            }
            return Unit
        }

        private fun hideProgress(sql: String, bookId: Long, chapterPath: String, connection: ContentFilter): Unit {
            val _stmt: QueryStatement = connection.openEntry(sql)
            try {
                _stmt.bindLong(1, bookId)
                _stmt.bindText(2, chapterPath)
                _stmt.step()
            } finally {
                _stmt.close()
            }
            return Unit
        }

        // The SQL comes from the caller, so its placeholders must line up with the shelfIds list.
        fun deleteItemsInShelves2(sql: String, shelfIds: List<Long>, connection: ContentFilter): Unit {
            return deleteItemsInShelves(sql, shelfIds, connection)
        }

        fun insertLibraryRootsReplace2(impl: MangaDao_Impl, roots: List<LibraryRootEntity>, connection: ContentFilter): Unit {
            return insertLibraryRootsReplace(impl, roots, connection)
        }

        fun insertImportedFoldersIgnore2(impl: MangaDao_Impl, folders: List<Folder>, connection: ContentFilter): Unit {
            return insertImportedFoldersIgnore(impl, folders, connection)
        }

        fun insertBookshelfItem2(impl: MangaDao_Impl, item: BookshelfItem, connection: ContentFilter): Long {
            return insertBookshelfItem(impl, item, connection)
        }

        fun getVisibleBooksByProgress2(connection: ContentFilter): List<Book> {
            // The cast to float avoids integer division. For example, 30 of 120 pages ranks as
            // 0.25, where integer division would give 0. Books with no page count rank as 0, the
            // same as unread ones.
            return getVisibleBooksByProgress("SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL ORDER BY CASE WHEN totalPages > 0 THEN cast(readPages as float) / totalPages ELSE 0 END DESC", connection)
        }

        private fun insertBook(impl: MangaDao_Impl, book: Book, connection: ContentFilter): Long {
            // Shares its adapter with insertBooksBatch, so single and batch book inserts follow
            // the same conflict handling.
            return impl.__insertAdapterOfBook.insertAndReturnId(connection, book)
        }

        private fun insertBookmark(impl: MangaDao_Impl, bookmark: Bookmark, connection: ContentFilter): Long {
            return impl.__insertAdapterOfBookmark.insertAndReturnId(connection, bookmark)
        }

        private fun insertBookmarksIgnore(impl: MangaDao_Impl, bookmarks: List<Bookmark>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfBookmark.insert(connection, bookmarks)
            return Unit
        }

        private fun insertBookmarksReplace(impl: MangaDao_Impl, bookmarks: List<Bookmark>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfBookmark_1.insert(connection, bookmarks)
            return Unit
        }

        private fun insertBooksBatch(impl: MangaDao_Impl, books: List<Book>, connection: ContentFilter): List<Long> {
            return impl.__insertAdapterOfBook.insertAndReturnIdsList(connection, books)
        }

        private fun insertBookshelf(impl: MangaDao_Impl, bookshelf: Bookshelf, connection: ContentFilter): Long {
            return impl.__insertAdapterOfBookshelf.insertAndReturnId(connection, bookshelf)
        }

        private fun insertBookshelfItem(impl: MangaDao_Impl, item: BookshelfItem, connection: ContentFilter): Long {
            // Uses the same adapter as insertBookshelfItemsReplace, so single and batch inserts
            // handle conflicts the same way.
            return impl.__insertAdapterOfBookshelfItem.insertAndReturnId(connection, item)
        }

        private fun insertBookshelfItemsIgnore(impl: MangaDao_Impl, items: List<BookshelfItem>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfBookshelfItem_1.insert(connection, items)
            return Unit
        }

        private fun insertBookshelfItemsReplace(impl: MangaDao_Impl, items: List<BookshelfItem>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfBookshelfItem.insert(connection, items)
            return Unit
        }

        private fun insertBookshelvesIgnore(impl: MangaDao_Impl, bookshelves: List<Bookshelf>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfBookshelf_1.insert(connection, bookshelves)
            return Unit
        }

        private fun insertBookshelvesReplace(impl: MangaDao_Impl, bookshelves: List<Bookshelf>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfBookshelf.insert(connection, bookshelves)
            return Unit
        }

        private fun insertDownloadTask(impl: MangaDao_Impl, entity: DownloadTaskEntity, connection: ContentFilter): Long {
            return impl.__insertAdapterOfDownloadTaskEntity.insertAndReturnId(connection, entity)
        }

        private fun insertFolder(impl: MangaDao_Impl, folder: Folder, connection: ContentFilter): Long {
            return impl.__insertAdapterOfFolder.insertAndReturnId(connection, folder)
        }

        private fun insertHistory(impl: MangaDao_Impl, history: ReadingHistory, connection: ContentFilter): Unit {
            impl.__insertAdapterOfReadingHistory.insert(connection, history)
            return Unit
        }

        private fun insertHistoryIgnore(impl: MangaDao_Impl, histories: List<ReadingHistory>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfReadingHistory_2.insert(connection, histories)
            return Unit
        }

        private fun insertHistoryReplace(impl: MangaDao_Impl, histories: List<ReadingHistory>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfReadingHistory_1.insert(connection, histories)
            return Unit
        }

        private fun insertImportedFoldersIgnore(impl: MangaDao_Impl, folders: List<Folder>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfFolder_1.insert(connection, folders)
            return Unit
        }

        private fun insertImportedFoldersReplace(impl: MangaDao_Impl, folders: List<Folder>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfFolder.insert(connection, folders)
            return Unit
        }

        private fun insertLibraryRootsIgnore(impl: MangaDao_Impl, roots: List<LibraryRootEntity>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfLibraryRootEntity_1.insert(connection, roots)
            return Unit
        }

        private fun insertLibraryRootsReplace(impl: MangaDao_Impl, roots: List<LibraryRootEntity>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfLibraryRootEntity.insert(connection, roots)
            return Unit
        }

        // Bind positions 1 to 6 must follow the placeholder order of the caller's SQL. isHidden is
        // stored as 1 or 0.
        private fun insertOrIgnoreProgress(sql: String, bookId: Long, chapterPath: String, page: Int, isHidden: Boolean, updatedAt: Long, scrollOffset: Int, connection: ContentFilter): Unit {
            val _stmt: QueryStatement = connection.openEntry(sql)
            try {
                _stmt.bindLong(1, bookId)
                _stmt.bindText(2, chapterPath)
                _stmt.bindLong(3, page.toLong())
                val _tmp: Int = if (isHidden) 1 else 0
                _stmt.bindLong(4, _tmp.toLong())
                _stmt.bindLong(5, updatedAt)
                _stmt.bindLong(6, scrollOffset.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            return Unit
        }

        private fun insertProgressFull(impl: MangaDao_Impl, progress: ReadingProgress, connection: ContentFilter): Unit {
            impl.__insertAdapterOfReadingProgress.insert(connection, progress)
            return Unit
        }

        private fun insertProgressIgnore(impl: MangaDao_Impl, progresses: List<ReadingProgress>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfReadingProgress.insert(connection, progresses)
            return Unit
        }

        private fun insertProgressReplace(impl: MangaDao_Impl, progresses: List<ReadingProgress>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfReadingProgress_1.insert(connection, progresses)
            return Unit
        }

        private fun insertSmbSourcesIgnore(impl: MangaDao_Impl, sources: List<SmbSourceEntity>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfSmbSourceEntity_1.insert(connection, sources)
            return Unit
        }

        private fun insertSmbSourcesReplace(impl: MangaDao_Impl, sources: List<SmbSourceEntity>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfSmbSourceEntity.insert(connection, sources)
            return Unit
        }

        private fun insertSoloFlag(impl: MangaDao_Impl, flag: PageSoloFlag, connection: ContentFilter): Unit {
            impl.__insertAdapterOfPageSoloFlag.insert(connection, flag)
            return Unit
        }

        private fun insertSoloFlagsIgnore(impl: MangaDao_Impl, flags: List<PageSoloFlag>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfPageSoloFlag.insert(connection, flags)
            return Unit
        }

        private fun insertSoloFlagsReplace(impl: MangaDao_Impl, flags: List<PageSoloFlag>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfPageSoloFlag_1.insert(connection, flags)
            return Unit
        }

        private fun insertTag(impl: MangaDao_Impl, tag: Tag, connection: ContentFilter): Long {
            return impl.__insertAdapterOfTag.insertAndReturnId(connection, tag)
        }

        private fun insertTagIfAbsent(impl: MangaDao_Impl, tag: Tag, connection: ContentFilter): Long {
            // Shares its adapter with insertTagsIgnore, unlike insertTag, which shares with
            // insertTagsReplace.
            return impl.__insertAdapterOfTag_1.insertAndReturnId(connection, tag)
        }

        private fun insertTagLink(impl: MangaDao_Impl, link: TagLink, connection: ContentFilter): Long {
            return impl.__insertAdapterOfTagLink.insertAndReturnId(connection, link)
        }

        private fun insertTagLinksIgnore(impl: MangaDao_Impl, links: List<TagLink>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfTagLink_1.insert(connection, links)
            return Unit
        }

        private fun insertTagLinksReplace(impl: MangaDao_Impl, links: List<TagLink>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfTagLink.insert(connection, links)
            return Unit
        }

        private fun insertTagsIgnore(impl: MangaDao_Impl, tags: List<Tag>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfTag_1.insert(connection, tags)
            return Unit
        }

        private fun insertTagsReplace(impl: MangaDao_Impl, tags: List<Tag>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfTag.insert(connection, tags)
            return Unit
        }

        private fun insertWebDavSourcesIgnore(impl: MangaDao_Impl, sources: List<WebDavSourceEntity>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfWebDavSourceEntity_1.insert(connection, sources)
            return Unit
        }

        private fun insertWebDavSourcesReplace(impl: MangaDao_Impl, sources: List<WebDavSourceEntity>, connection: ContentFilter): Unit {
            impl.__insertAdapterOfWebDavSourceEntity.insert(connection, sources)
            return Unit
        }

        fun insertBook2(impl: MangaDao_Impl, book: Book, connection: ContentFilter): Long {
            return insertBook(impl, book, connection)
        }

        fun deleteTagLink2(impl: MangaDao_Impl, link: TagLink, connection: ContentFilter): Unit {
            return deleteTagLink(impl, link, connection)
        }

        fun deleteBooksByFolder2(folderPath: String, connection: ContentFilter): Unit {
            // The wildcards on both sides match folderPath anywhere inside filePath, not only as a
            // leading prefix.
            return deleteBooksByFolder("DELETE FROM manga_books WHERE filePath LIKE '%' || ? || '%'", folderPath, connection)
        }

        fun getBooksByShelf2(bookshelfId: Long, connection: ContentFilter): List<Book> {
            // Sorts by the custom title when one is set, else by the stored title. Books merged
            // into a parent are left out.
            return getBooksByShelf("SELECT b.* FROM manga_books b INNER JOIN bookshelf_items bi ON b.id = bi.bookId WHERE bi.bookshelfId = ? AND b.mergedParentId IS NULL ORDER BY COALESCE(b.customTitle, b.title) ASC", bookshelfId, connection)
        }

        fun getVisibleBooksByName2(connection: ContentFilter): List<Book> {
            // Unlike the shelf listing, this sorts by title only and ignores customTitle.
            return getVisibleBooksByName("SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL ORDER BY title ASC", connection)
        }

        fun insertTag2(impl: MangaDao_Impl, tag: Tag, connection: ContentFilter): Long {
            return insertTag(impl, tag, connection)
        }

        fun getVisibleBookshelvesList2(connection: ContentFilter): List<Bookshelf> {
            // Shelves with equal sortOrder list newest first.
            return getVisibleBookshelvesList("SELECT * FROM bookshelves WHERE isHidden = 0 ORDER BY sortOrder ASC, createdAt DESC", connection)
        }

        fun clearFinishedDownloadTasks2(connection: ContentFilter): Unit {
            // Only these two status strings are removed, and the match is exact and
            // case-sensitive. Tasks in any other state stay.
            return clearFinishedDownloadTasks("DELETE FROM download_tasks WHERE status = 'Completed' OR status = 'Failed'", connection)
        }

        fun insertBookshelf2(impl: MangaDao_Impl, bookshelf: Bookshelf, connection: ContentFilter): Long {
            return insertBookshelf(impl, bookshelf, connection)
        }

        fun getMaxTagSort2(connection: ContentFilter): Int {
            // COALESCE makes an empty tags table yield 0 instead of NULL.
            return getMaxTagSort("SELECT COALESCE(MAX(sortOrder), 0) FROM tags", connection)
        }

        fun updateBookCustomCoverPath2(customCoverPath: String, bookId: Long, connection: ContentFilter): Unit {
            // Changes only customCoverPath. The scanned coverPath stays as it was.
            return updateBookCustomCoverPath("UPDATE manga_books SET customCoverPath = ? WHERE id = ?", customCoverPath, bookId, connection)
        }

        fun getKomgaBookPathsForServer2(serverId: String, connection: ContentFilter): List<String> {
            // Uses the same filter as deleteKomgaBooks2, so the paths returned are exactly the
            // rows that call would remove.
            return getKomgaBookPathsForServer("SELECT filePath FROM manga_books WHERE source = 'komga' AND filePath LIKE 'komga:' || ? || ':%'", serverId, connection)
        }

        fun deleteDownloadTaskByBookId2(bookId: Long, connection: ContentFilter): Unit {
            // Removes every task for the book, not just one.
            return deleteDownloadTaskByBookId("DELETE FROM download_tasks WHERE bookId = ?", bookId, connection)
        }

        fun updateKomgaSeriesInfo2(seriesId: String, seriesName: String, bookId: Long, connection: ContentFilter): Unit {
            // Runs the same statement as updateSeriesInfo2.
            return updateKomgaSeriesInfo("UPDATE manga_books SET seriesId = ?, seriesName = ? WHERE id = ?", seriesId, seriesName, bookId, connection)
        }

        fun getAllDownloadTasksList2(connection: ContentFilter): List<DownloadTaskEntity> {
            // Newest tasks come first.
            return getAllDownloadTasksList("SELECT * FROM download_tasks ORDER BY createdAt DESC", connection)
        }

        private fun linkTag(impl: MangaDao_Impl, link: TagLink, connection: ContentFilter): Long {
            // Uses the same adapter as insertTagLinksIgnore, not the one behind insertTagLink.
            return impl.__insertAdapterOfTagLink_1.insertAndReturnId(connection, link)
        }

        fun clearAllWebDavSources2(connection: ContentFilter): Unit {
            // Removes every row. SQLite treats table names case-insensitively, so the upper-case
            // name still resolves.
            return clearAllWebDavSources("DELETE FROM WEBDAV_SOURCES", connection)
        }

        fun getReadingBooks2(connection: ContentFilter): List<Book> {
            // A book with totalPages = 0 stays in the reading list once it has a lastReadAt,
            // because it can never count as finished.
            return getReadingBooks("SELECT * FROM manga_books WHERE lastReadAt IS NOT NULL AND (totalPages = 0 OR readPages < totalPages) ORDER BY lastReadAt DESC", connection)
        }

        fun getTagsForBookWithSource2(bookId: Long, connection: ContentFilter): List<*> {
            // Name order ignores case. The link's own source is exposed as linkSource, so it does
            // not clash with any tag column.
            return getTagsForBookWithSource("SELECT t.*, tl.source AS linkSource FROM tags t INNER JOIN tag_links tl ON t.id = tl.tagId WHERE tl.bookId = ? ORDER BY t.name COLLATE NOCASE ASC", bookId, connection)
        }

        fun searchFinishedBooks2(query: String, connection: ContentFilter): List<Book> {
            // A book counts as finished only when its page count is known and readPages has
            // reached it. A book with totalPages = 0 never appears here.
            return searchFinishedBooks("SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL AND totalPages > 0 AND readPages >= totalPages AND title LIKE '%' || ? || '%' ORDER BY lastReadAt DESC", query, connection)
        }

        // The SQL comes from the caller, so its placeholders must line up with the ids list.
        fun deleteHistoryByIds2(sql: String, ids: List<Long>, connection: ContentFilter): Unit {
            return deleteHistoryByIds(sql, ids, connection)
        }

        private fun markTagManual(sql: String, id: Long, connection: ContentFilter): Unit {
            val _stmt: QueryStatement = connection.openEntry(sql)
            try {
                _stmt.bindLong(1, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
            return Unit
        }

        fun countAll2(connection: ContentFilter): Int {
            // The count covers hidden and merged books as well.
            return countAll("SELECT COUNT(*) FROM manga_books", connection)
        }

        fun updateSeriesInfo2(seriesId: String, seriesName: String, bookId: Long, connection: ContentFilter): Unit {
            return updateSeriesInfo("UPDATE manga_books SET seriesId = ?, seriesName = ? WHERE id = ?", seriesId, seriesName, bookId, connection)
        }

        fun exportAllHistory2(connection: ContentFilter): List<ReadingHistory> {
            // With no ORDER BY, SQLite returns rows in no guaranteed order.
            return exportAllHistory("SELECT * FROM reading_history", connection)
        }
    }
}
