package com.dorvatix.data

import unnamed.CacheKey2
import unnamed.DeleteOrUpdateAdapter
import unnamed.InsertAdapter
import unnamed.RoomDatabaseHolder
import unnamed.SnapshotStore

/**
 * Suppresses the warnings these names and casts would raise.
 */
@Suppress("unchecked_cast", "LocalVariableName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
public class MangaDao_Impl(
  __db: RoomDatabaseHolder,
) : MangaDao {
  private val __db: RoomDatabaseHolder

  private val __insertAdapterOfPageSoloFlag: InsertAdapter

  private val __insertAdapterOfBook: InsertAdapter

  private val __insertAdapterOfFolder: InsertAdapter

  private val __insertAdapterOfReadingHistory: InsertAdapter

  private val __insertAdapterOfBookshelf: InsertAdapter

  private val __insertAdapterOfBookshelfItem: InsertAdapter

  private val __insertAdapterOfTag: InsertAdapter

  private val __insertAdapterOfTagLink: InsertAdapter

  private val __insertAdapterOfTag_1: InsertAdapter

  private val __insertAdapterOfTagLink_1: InsertAdapter

  private val __insertAdapterOfBookmark: InsertAdapter

  private val __insertAdapterOfDownloadTaskEntity: InsertAdapter

  private val __insertAdapterOfReadingProgress: InsertAdapter

  private val __insertAdapterOfPageSoloFlag_1: InsertAdapter

  private val __insertAdapterOfReadingProgress_1: InsertAdapter

  private val __insertAdapterOfReadingHistory_1: InsertAdapter

  private val __insertAdapterOfReadingHistory_2: InsertAdapter

  private val __insertAdapterOfBookmark_1: InsertAdapter

  private val __insertAdapterOfBookshelf_1: InsertAdapter

  private val __insertAdapterOfBookshelfItem_1: InsertAdapter

  private val __insertAdapterOfSmbSourceEntity: InsertAdapter

  private val __insertAdapterOfSmbSourceEntity_1: InsertAdapter

  private val __insertAdapterOfWebDavSourceEntity: InsertAdapter

  private val __insertAdapterOfWebDavSourceEntity_1: InsertAdapter

  private val __insertAdapterOfLibraryRootEntity: InsertAdapter

  private val __insertAdapterOfLibraryRootEntity_1: InsertAdapter

  private val __insertAdapterOfFolder_1: InsertAdapter

  private val __deleteAdapterOfBook: DeleteOrUpdateAdapter

  private val __deleteAdapterOfFolder: DeleteOrUpdateAdapter

  private val __deleteAdapterOfBookshelf: DeleteOrUpdateAdapter

  private val __deleteAdapterOfBookshelfItem: DeleteOrUpdateAdapter

  private val __deleteAdapterOfTag: DeleteOrUpdateAdapter

  private val __deleteAdapterOfTagLink: DeleteOrUpdateAdapter

  private val __updateAdapterOfBook: DeleteOrUpdateAdapter

  private val __updateAdapterOfFolder: DeleteOrUpdateAdapter

  private val __updateAdapterOfBookshelf: DeleteOrUpdateAdapter

  private val __updateAdapterOfDownloadTaskEntity: DeleteOrUpdateAdapter

  init {
    // The constructor parameter shadows the property, so this. is needed to store it.
    this.__db = __db
    this.__insertAdapterOfPageSoloFlag = InsertAdapterOfPageSoloFlag()
    this.__insertAdapterOfBook = InsertAdapterOfBook()
    this.__insertAdapterOfFolder = InsertAdapterOfFolder()
    this.__insertAdapterOfReadingHistory = InsertAdapterOfReadingHistory()
    this.__insertAdapterOfBookshelf = InsertAdapterOfBookshelf()
    this.__insertAdapterOfBookshelfItem = InsertAdapterOfBookshelfItem()
    this.__insertAdapterOfTag = InsertAdapterOfTag()
    this.__insertAdapterOfTagLink = InsertAdapterOfTagLink()
    this.__insertAdapterOfTag_1 = InsertAdapterOfTag_1()
    this.__insertAdapterOfTagLink_1 = InsertAdapterOfTagLink_1()
    this.__insertAdapterOfBookmark = InsertAdapterOfBookmark()
    this.__insertAdapterOfDownloadTaskEntity = InsertAdapterOfDownloadTaskEntity()
    this.__insertAdapterOfReadingProgress = InsertAdapterOfReadingProgress()
    this.__insertAdapterOfPageSoloFlag_1 = InsertAdapterOfPageSoloFlag_1()
    this.__insertAdapterOfReadingProgress_1 = InsertAdapterOfReadingProgress_1()
    this.__insertAdapterOfReadingHistory_1 = InsertAdapterOfReadingHistory_1()
    this.__insertAdapterOfReadingHistory_2 = InsertAdapterOfReadingHistory_2()
    this.__insertAdapterOfBookmark_1 = InsertAdapterOfBookmark_1()
    this.__insertAdapterOfBookshelf_1 = InsertAdapterOfBookshelf_1()
    this.__insertAdapterOfBookshelfItem_1 = InsertAdapterOfBookshelfItem_1()
    this.__insertAdapterOfSmbSourceEntity = InsertAdapterOfSmbSourceEntity()
    this.__insertAdapterOfSmbSourceEntity_1 = InsertAdapterOfSmbSourceEntity_1()
    this.__insertAdapterOfWebDavSourceEntity = InsertAdapterOfWebDavSourceEntity()
    this.__insertAdapterOfWebDavSourceEntity_1 = InsertAdapterOfWebDavSourceEntity_1()
    this.__insertAdapterOfLibraryRootEntity = InsertAdapterOfLibraryRootEntity()
    this.__insertAdapterOfLibraryRootEntity_1 = InsertAdapterOfLibraryRootEntity_1()
    this.__insertAdapterOfFolder_1 = InsertAdapterOfFolder_1()
    this.__deleteAdapterOfBook = DeleteAdapterOfBook()
    this.__deleteAdapterOfFolder = DeleteAdapterOfFolder()
    this.__deleteAdapterOfBookshelf = DeleteAdapterOfBookshelf()
    this.__deleteAdapterOfBookshelfItem = DeleteAdapterOfBookshelfItem()
    this.__deleteAdapterOfTag = DeleteAdapterOfTag()
    this.__deleteAdapterOfTagLink = DeleteAdapterOfTagLink()
    this.__updateAdapterOfBook = UpdateAdapterOfBook()
    this.__updateAdapterOfFolder = UpdateAdapterOfFolder()
    this.__updateAdapterOfBookshelf = UpdateAdapterOfBookshelf()
    this.__updateAdapterOfDownloadTaskEntity = UpdateAdapterOfDownloadTaskEntity()
  }

  /**
   * Returns an empty list, so this DAO declares no converter keys.
   */
  public companion object {
    public val requiredConverters: List<CacheKey2>
      get() = emptyList()

    // Static entry points that run each query's connection block with its SQL text.
    @JvmStatic
    public fun runGetBookHistory(bookId: Long, connection: SnapshotStore): List<*> =
        `getBookHistory$lambda$0`("SELECT * FROM reading_history WHERE bookId = ? ORDER BY timestamp DESC LIMIT 10",
            bookId, connection)

    @JvmStatic
    public fun runInsertSoloFlag(impl: MangaDao_Impl, flag: PageSoloFlag, connection: SnapshotStore): Unit =
        `insertSoloFlag$lambda$0`(impl, flag, connection)

    /**
     * Arguments are reordered to match the placeholders (bookId, chapterPath, page). Keep that
     * order if the SQL changes.
     */
    @JvmStatic
    public fun runCountBookmark(chapterPath: String, page: Int, bookId: Long, connection: SnapshotStore): Int =
        `countBookmark$lambda$0`("SELECT COUNT(*) FROM bookmarks WHERE bookId = ? AND chapterPath = ? AND page = ?",
            bookId, chapterPath, page, connection)

    /**
     * Removes only source 0 links of the book. Source 1 links, including those set by
     * markTagManual, stay.
     */
    @JvmStatic
    public fun runDeleteAutoTagsForBook(bookId: Long, connection: SnapshotStore): Unit =
        `deleteAutoTagsForBook$lambda$0`("DELETE FROM tag_links WHERE bookId = ? AND source = 0", bookId, connection)

    @JvmStatic
    public fun runDeleteTagLinkByTagAndBook(tagId: Long, bookId: Long, connection: SnapshotStore): Unit =
        `deleteTagLinkByTagAndBook$lambda$0`("DELETE FROM tag_links WHERE tagId = ? AND bookId = ?", tagId, bookId,
            connection)

    @JvmStatic
    public fun runInsertImportedFoldersReplace(impl: MangaDao_Impl, folders: List<Folder>,
        connection: SnapshotStore): Unit = `insertImportedFoldersReplace$lambda$0`(impl, folders, connection)

    /**
     * The colon after the id stops prefix collisions. For sourceId 3 the pattern is 'smb:3:%',
     * which matches 'smb:3:/a.cbz' but not 'smb:31:/a.cbz'. Local rows match through originalPath
     * instead of filePath.
     */
    @JvmStatic
    public fun runGetSmbBooks(sourceId: Long, connection: SnapshotStore): List<*> =
        `getSmbBooks$lambda$0`("SELECT * FROM manga_books WHERE (source = 'smb' AND filePath LIKE 'smb:' || ? || ':%') OR (source = 'local' AND originalPath LIKE 'smb:' || ? || ':%')",
            sourceId, connection)

    /**
     * A row changes if its filePath matches any one of the three patterns. An empty-string pattern
     * matches only an empty filePath.
     */
    @JvmStatic
    public fun runSetHiddenByFolderParams(hidden: Boolean, pattern1: String, pattern2: String, pattern3: String,
        connection: SnapshotStore): Unit =
        `setHiddenByFolderParams$lambda$0`("UPDATE manga_books SET isHidden = ? WHERE filePath LIKE ? OR filePath LIKE ? OR filePath LIKE ?",
            hidden, pattern1, pattern2, pattern3, connection)

    /**
     * isHidden = 0 AND mergedParentId IS NULL is the visibility filter shared by the browsing
     * queries. Merge members appear only through getMergeMembers.
     */
    @JvmStatic
    public fun runGetVisibleBooksByDateAdded(connection: SnapshotStore): List<*> =
        `getVisibleBooksByDateAdded$lambda$0`("SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL ORDER BY addedAt DESC",
            connection)

    /**
     * Returns the first matching row, or null when no folder has that treeUri.
     */
    @JvmStatic
    public fun runGetFolderByUri(treeUri: String, connection: SnapshotStore): Folder? =
        `getFolderByUri$lambda$0`("SELECT * FROM imported_folders WHERE treeUri = ? LIMIT 1", treeUri, connection)

    /**
     * Unlike the visible lists, merge members are not excluded.
     */
    @JvmStatic
    public fun runGetHiddenBooks(connection: SnapshotStore): List<*> =
        `getHiddenBooks$lambda$0`("SELECT * FROM manga_books WHERE isHidden = 1 ORDER BY lastReadAt DESC", connection)

    @JvmStatic
    public fun runUpdateFolder(impl: MangaDao_Impl, folder: Folder, connection: SnapshotStore): Unit =
        `updateFolder$lambda$0`(impl, folder, connection)

    /**
     * sql is built by the caller and must hold exactly one placeholder per element of bookIds.
     */
    @JvmStatic
    public fun runGetBookmarksForBooks(sql: String, bookIds: List<Long>, connection: SnapshotStore): List<*> =
        `getBookmarksForBooks$lambda$0`(sql, bookIds, connection)

    @JvmStatic
    public fun runUpdateBookShelfFlags(isFavorite: Boolean, isHidden: Boolean, bookId: Long,
        connection: SnapshotStore): Unit =
        `updateBookShelfFlags$lambda$0`("UPDATE manga_books SET isFavorite = ?, isHidden = ? WHERE id = ?", isFavorite,
            isHidden, bookId, connection)

    /**
     * Sets updatedAt to 0 instead of deleting the row. getAllProgressForBook keeps only updatedAt
     * > 0, so the row drops out of that list while its lastPage and other columns stay.
     */
    @JvmStatic
    public fun runHideProgress(path: String, bookId: Long, connection: SnapshotStore): Unit =
        `hideProgress$lambda$0`("UPDATE reading_progress SET updatedAt = 0 WHERE bookId = ? AND path = ?", bookId,
            path, connection)

    /**
     * sql must hold one placeholder per element of bookIds. The Int result comes from the lambda.
     */
    @JvmStatic
    public fun runDeleteEmptyMergeVirtualBooks(sql: String, bookIds: List<Long>, connection: SnapshotStore): Int =
        `deleteEmptyMergeVirtualBooks$lambda$0`(sql, bookIds, connection)

    @JvmStatic
    public fun runInsertDownloadTask(impl: MangaDao_Impl, entity: DownloadTaskEntity, connection: SnapshotStore): Long =
        `insertDownloadTask$lambda$0`(impl, entity, connection)

    /**
     * Binding order is choice, bookId, path, following the placeholders. updatedAt is not touched,
     * so this never changes getLastReading order.
     */
    @JvmStatic
    public fun runSetAnimDialogChoice(path: String, choice: Int, bookId: Long, connection: SnapshotStore): Unit =
        `setAnimDialogChoice$lambda$0`("UPDATE reading_progress SET anim_dialog_choice = ? WHERE bookId = ? AND path = ?",
            choice, bookId, path, connection)

    @JvmStatic
    public fun runInsertBookmark(impl: MangaDao_Impl, bookmark: Bookmark, connection: SnapshotStore): Long =
        `insertBookmark$lambda$0`(impl, bookmark, connection)

    /**
     * totalPages > 0 is needed because a book with 0 total and 0 read pages would otherwise pass
     * readPages >= totalPages (0 >= 0) and count as finished.
     */
    @JvmStatic
    public fun runGetVisibleFinishedBooks(connection: SnapshotStore): List<*> =
        `getVisibleFinishedBooks$lambda$0`("SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL AND totalPages > 0 AND readPages >= totalPages ORDER BY lastReadAt DESC",
            connection)

    @JvmStatic
    public fun runSetTagColor(color: Long, tagId: Long, connection: SnapshotStore): Unit =
        `setTagColor$lambda$0`("UPDATE tags SET color = ? WHERE id = ?", color, tagId, connection)

    /**
     * Includes hidden and merged-member books.
     */
    @JvmStatic
    public fun runGetAllBooks(connection: SnapshotStore): List<*> =
        `getAllBooks$lambda$0`("SELECT * FROM manga_books ORDER BY lastReadAt DESC", connection)

    /**
     * Matches a title substring or any linked tag name containing query. SQLite LIKE is
     * case-insensitive only for ASCII letters, and '%' or '_' in query act as wildcards.
     */
    @JvmStatic
    public fun runSearchVisibleBooks(query: String, connection: SnapshotStore): List<*> =
        `searchVisibleBooks$lambda$0`("SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL AND (title LIKE '%' || ? || '%' OR id IN (SELECT tl.bookId FROM tag_links tl INNER JOIN tags t ON tl.tagId = t.id WHERE t.name LIKE '%' || ? || '%')) ORDER BY lastReadAt DESC",
            query, connection)

    @JvmStatic
    public fun runGetShelvesForBook(bookId: Long, connection: SnapshotStore): List<*> =
        `getShelvesForBook$lambda$0`("SELECT * FROM bookshelf_items WHERE bookId = ?", bookId, connection)

    @JvmStatic
    public fun runGetAllFoldersList(connection: SnapshotStore): List<*> =
        `getAllFoldersList$lambda$0`("SELECT * FROM imported_folders ORDER BY displayName", connection)

    /**
     * Sorts by customTitle when set, else by title. Hidden and merged-member books are left out.
     */
    @JvmStatic
    public fun runGetBooksByTag(tagId: Long, connection: SnapshotStore): List<*> =
        `getBooksByTag$lambda$0`("SELECT b.* FROM manga_books b INNER JOIN tag_links tl ON b.id = tl.bookId WHERE tl.tagId = ? AND b.isHidden = 0 AND b.mergedParentId IS NULL ORDER BY COALESCE(b.customTitle, b.title) ASC",
            tagId, connection)

    @JvmStatic
    public fun runSetHidden(hidden: Boolean, bookId: Long, connection: SnapshotStore): Unit =
        `setHidden$lambda$0`("UPDATE manga_books SET isHidden = ? WHERE id = ?", hidden, bookId, connection)

    /**
     * Deletes every imported folder row.
     */
    @JvmStatic
    public fun runClearAllImportedFolders(connection: SnapshotStore): Unit =
        `clearAllImportedFolders$lambda$0`("DELETE FROM imported_folders", connection)

    /**
     * Reads only the three columns needed for shelf flags, not whole book rows.
     */
    @JvmStatic
    public fun runExportAllBooksShelfFlags(connection: SnapshotStore): List<*> =
        `exportAllBooksShelfFlags$lambda$0`("SELECT id, isFavorite, isHidden FROM manga_books", connection)

    /**
     * sql comes from the caller. Its placeholders must line up with shelfIds followed by count and
     * id.
     */
    @JvmStatic
    public fun runGetUniqueBookIdsFromShelves(sql: String, shelfIds: List<Long>, count: Int, id: Long,
        connection: SnapshotStore): List<*> =
        `getUniqueBookIdsFromShelves$lambda$0`(sql, shelfIds, count, id, connection)

    /**
     * Matches books with no known page count or no pages read, and skips favorites. Unlike the
     * visible lists, hidden and merged-member books are not filtered out.
     */
    @JvmStatic
    public fun runGetUnreadBooks(connection: SnapshotStore): List<*> =
        `getUnreadBooks$lambda$0`("SELECT * FROM manga_books WHERE (totalPages = 0 OR readPages = 0) AND isFavorite = 0 ORDER BY lastReadAt DESC",
            connection)

    /**
     * Deletes every progress row for all books.
     */
    @JvmStatic
    public fun runClearAllProgress(connection: SnapshotStore): Unit =
        `clearAllProgress$lambda$0`("DELETE FROM reading_progress", connection)

    /**
     * Turns source 0 links into source 1. deleteAutoTagsForBook removes only source 0, so links
     * marked here survive it.
     */
    @JvmStatic
    public fun runMarkTagManual(tagId: Long, connection: SnapshotStore): Unit =
        `markTagManual$lambda$0`("UPDATE tag_links SET source = 1 WHERE tagId = ? AND source = 0", tagId, connection)

    /**
     * Orders by sortOrder, and by newest createdAt among equal sortOrder values.
     */
    @JvmStatic
    public fun runGetAllBookshelvesList(connection: SnapshotStore): List<*> =
        `getAllBookshelvesList$lambda$0`("SELECT * FROM bookshelves ORDER BY sortOrder ASC, createdAt DESC",
            connection)

    @JvmStatic
    public fun runExportAllBookshelves(connection: SnapshotStore): List<*> =
        `exportAllBookshelves$lambda$0`("SELECT * FROM bookshelves", connection)

    @JvmStatic
    public fun runInsertBooksBatch(impl: MangaDao_Impl, books: List<Book>, connection: SnapshotStore): List<*> =
        `insertBooksBatch$lambda$0`(impl, books, connection)

    /**
     * Uses the same three-pattern OR as setHiddenByFolderParams. Passing the same patterns to both
     * keeps the count equal to the number of rows that call would change.
     */
    @JvmStatic
    public fun runCountBooksByFolder(pattern1: String, pattern2: String, pattern3: String,
        connection: SnapshotStore): Int =
        `countBooksByFolder$lambda$0`("SELECT COUNT(*) FROM manga_books WHERE filePath LIKE ? OR filePath LIKE ? OR filePath LIKE ?",
            pattern1, pattern2, pattern3, connection)

    /**
     * Same order as getAllBookshelvesList, but leaves out hidden shelves.
     */
    @JvmStatic
    public fun runGetVisibleBookshelves(connection: SnapshotStore): List<*> =
        `getVisibleBookshelves$lambda$0`("SELECT * FROM bookshelves WHERE isHidden = 0 ORDER BY sortOrder ASC, createdAt DESC",
            connection)

    /**
     * Passing null stores NULL in customCoverPath.
     */
    @JvmStatic
    public fun runUpdateBookCustomCover(coverPath: String?, bookId: Long, connection: SnapshotStore): Unit =
        `updateBookCustomCover$lambda$0`("UPDATE manga_books SET customCoverPath = ? WHERE id = ?", coverPath, bookId,
            connection)

    /**
     * Same prefix rule as getSmbBooks with 'webdav:<id>:'. Local copies are matched through
     * originalPath.
     */
    @JvmStatic
    public fun runGetWebDavBooks(sourceId: Long, connection: SnapshotStore): List<*> =
        `getWebDavBooks$lambda$0`("SELECT * FROM manga_books WHERE (source = 'webdav' AND filePath LIKE 'webdav:' || ? || ':%') OR (source = 'local' AND originalPath LIKE 'webdav:' || ? || ':%')",
            sourceId, connection)

    /**
     * Empties tags without touching tag_links.
     */
    @JvmStatic
    public fun runClearAllTags(connection: SnapshotStore): Unit =
        `clearAllTags$lambda$0`("DELETE FROM tags", connection)

    /**
     * sql must hold one placeholder per element of bookIds.
     */
    @JvmStatic
    public fun runDeleteTagLinksForBookIds(sql: String, bookIds: List<Long>, connection: SnapshotStore): Unit =
        `deleteTagLinksForBookIds$lambda$0`(sql, bookIds, connection)

    @JvmStatic
    public fun runInsertSmbSourcesIgnore(impl: MangaDao_Impl, sources: List<SmbSourceEntity>,
        connection: SnapshotStore): Unit = `insertSmbSourcesIgnore$lambda$0`(impl, sources, connection)

    /**
     * Searches titles only, not tags, and only among visible, unmerged favorites.
     */
    @JvmStatic
    public fun runSearchFavoriteBooks(query: String, connection: SnapshotStore): List<*> =
        `searchFavoriteBooks$lambda$0`("SELECT * FROM manga_books WHERE isHidden = 0 AND mergedParentId IS NULL AND isFavorite = 1 AND title LIKE '%' || ? || '%' ORDER BY lastReadAt DESC",
            query, connection)

    /**
     * Arguments go to the lambda in placeholder order (bookId, path, lastPage, completed,
     * updatedAt, totalPages), not signature order. anim_dialog_choice is fixed at 0 in the SQL. A
     * conflicting existing row is left as it is.
     */
    @JvmStatic
    public fun runInsertOrIgnoreProgress(lastPage: Int, totalPages: Int, bookId: Long, updatedAt: Long,
        connection: SnapshotStore, path: String, completed: Boolean): Unit =
        `insertOrIgnoreProgress$lambda$0`("\n        INSERT OR IGNORE INTO reading_progress(bookId, path, lastPage, completed, updatedAt, anim_dialog_choice, totalPages)\n        VALUES (?, ?, ?, ?, ?, 0, ?)\n    ",
            bookId, path, lastPage, completed, updatedAt, totalPages, connection)

    /**
     * sql must hold one placeholder per element of bookIds.
     */
    @JvmStatic
    public fun runDeleteShelfItemsForBookIds(sql: String, bookIds: List<Long>, connection: SnapshotStore): Unit =
        `deleteShelfItemsForBookIds$lambda$0`(sql, bookIds, connection)

    /**
     * Returns the first row with this exact filePath, or null.
     */
    @JvmStatic
    public fun runGetBookByPath(filePath: String, connection: SnapshotStore): Book? =
        `getBookByPath$lambda$0`("SELECT * FROM manga_books WHERE filePath = ? LIMIT 1", filePath, connection)

    @JvmStatic
    public fun runUpdateBookshelf(impl: MangaDao_Impl, bookshelf: Bookshelf, connection: SnapshotStore): Unit =
        `updateBookshelf$lambda$0`(impl, bookshelf, connection)

    @JvmStatic
    public fun runInsertBookshelfItemsReplace(impl: MangaDao_Impl, items: List<BookshelfItem>,
        connection: SnapshotStore): Unit = `insertBookshelfItemsReplace$lambda$0`(impl, items, connection)

    @JvmStatic
    public fun runInsertSoloFlagsIgnore(impl: MangaDao_Impl, flags: List<PageSoloFlag>,
        connection: SnapshotStore): Unit = `insertSoloFlagsIgnore$lambda$0`(impl, flags, connection)

    @JvmStatic
    public fun runInsertProgressReplace(impl: MangaDao_Impl, progress: List<ReadingProgress>,
        connection: SnapshotStore): Unit = `insertProgressReplace$lambda$0`(impl, progress, connection)

    /**
     * Also writes updatedAt, so the changed row can become the one getLastReading returns.
     */
    @JvmStatic
    public fun runUpdateProgressHalfRight(halfRight: Boolean, updatedAt: Long, bookId: Long, path: String,
        connection: SnapshotStore): Unit =
        `updateProgressHalfRight$lambda$0`("UPDATE reading_progress SET halfRight = ?, updatedAt = ? WHERE bookId = ? AND path = ?",
            halfRight, updatedAt, bookId, path, connection)

    /**
     * Returns page indexes only, in ascending order.
     */
    @JvmStatic
    public fun runGetSoloPages(chapterPath: String, connection: SnapshotStore): List<*> =
        `getSoloPages$lambda$0`("SELECT pageIdx FROM page_solo_flags WHERE chPath = ? ORDER BY pageIdx", chapterPath,
            connection)

    /**
     * The join skips progress of hidden books. Rows with equal updatedAt come back in no fixed
     * order, so the one picked among ties is arbitrary.
     */
    @JvmStatic
    public fun runGetLastReading(connection: SnapshotStore): ReadingProgress? =
        `getLastReading$lambda$0`("SELECT p.* FROM reading_progress p INNER JOIN manga_books b ON b.id = p.bookId WHERE b.isHidden = 0 ORDER BY p.updatedAt DESC LIMIT 1",
            connection)

    @JvmStatic
    public fun runDeleteProgress(path: String, bookId: Long, connection: SnapshotStore): Unit =
        `deleteProgress$lambda$0`("DELETE FROM reading_progress WHERE bookId = ? AND path = ?", bookId, path,
            connection)

    /**
     * SQLite table names are case-insensitive, so the upper-case name matches regardless of how it
     * is spelled in the schema.
     */
    @JvmStatic
    public fun runExportAllSmbSources(connection: SnapshotStore): List<*> =
        `exportAllSmbSources$lambda$0`("SELECT * FROM SMB_SOURCES", connection)

    /**
     * Counts each book once however many history rows it has.
     */
    @JvmStatic
    public fun runUniqueBooksRead(connection: SnapshotStore): Int =
        `uniqueBooksRead$lambda$0`("SELECT COUNT(DISTINCT bookId) FROM reading_history", connection)

    @JvmStatic
    public fun runInsertHistoryIgnore(impl: MangaDao_Impl, history: List<ReadingHistory>,
        connection: SnapshotStore): Unit = `insertHistoryIgnore$lambda$0`(impl, history, connection)

    @JvmStatic
    public fun runDeleteSoloFlag(chapterPath: String, pageIdx: Int, connection: SnapshotStore): Unit =
        `deleteSoloFlag$lambda$0`("DELETE FROM page_solo_flags WHERE chPath = ? AND pageIdx = ?", chapterPath,
            pageIdx, connection)

    @JvmStatic
    public fun runInsertTagLink(impl: MangaDao_Impl, link: TagLink, connection: SnapshotStore): Long =
        `insertTagLink$lambda$0`(impl, link, connection)

    /**
     * Inserts updatedAt 0, so a row created here stays out of getAllProgressForBook and sorts last
     * in getLastReading until a later write sets a real timestamp. INSERT OR IGNORE leaves any
     * conflicting row untouched.
     */
    @JvmStatic
    public fun runPreinsertProgressIfAbsent(path: String, bookId: Long, connection: SnapshotStore): Unit =
        `preinsertProgressIfAbsent$lambda$0`("\n        INSERT OR IGNORE INTO reading_progress(bookId, path, lastPage, completed, updatedAt, anim_dialog_choice)\n        VALUES (?, ?, 0, 0, 0, 0)\n    ",
            bookId, path, connection)

    /**
     * sourceId is a String placed inside a LIKE pattern, so any '%' or '_' in it acts as a
     * wildcard rather than a literal.
     */
    @JvmStatic
    public fun runCountKomgaHiddenBooks(sourceId: String, connection: SnapshotStore): Int =
        `countKomgaHiddenBooks$lambda$0`("SELECT COUNT(*) FROM manga_books WHERE source = 'komga' AND filePath LIKE 'komga:' || ? || ':%' AND isHidden = 1",
            sourceId, connection)

    /**
     * Unlike getVisibleBooksByDateAdded, merge members are included here.
     */
    @JvmStatic
    public fun runGetAllBooksList(connection: SnapshotStore): List<*> =
        `getAllBooksList$lambda$0`("SELECT * FROM manga_books WHERE isHidden = 0 ORDER BY lastReadAt DESC", connection)

    @JvmStatic
    public fun runGetAllFileTypes(connection: SnapshotStore): List<*> =
        `getAllFileTypes$lambda$0`("SELECT DISTINCT fileType FROM manga_books WHERE isHidden = 0", connection)

    /**
     * Same prefix matching as countKomgaHiddenBooks, with the 'opds:' prefix.
     */
    @JvmStatic
    public fun runCountOpdsHiddenBooks(sourceId: String, connection: SnapshotStore): Int =
        `countOpdsHiddenBooks$lambda$0`("SELECT COUNT(*) FROM manga_books WHERE source = 'opds' AND filePath LIKE 'opds:' || ? || ':%' AND isHidden = 1",
            sourceId, connection)

    /**
     * Uses the same filter as countOpdsHiddenBooks without isHidden, so it deletes hidden and
     * visible rows alike.
     */
    @JvmStatic
    public fun runDeleteOpdsBooks(sourceId: String, connection: SnapshotStore): Unit =
        `deleteOpdsBooks$lambda$0`("DELETE FROM manga_books WHERE source = 'opds' AND filePath LIKE 'opds:' || ? || ':%'",
            sourceId, connection)

    @JvmStatic
    public fun runGetAllProgressForBook(bookId: Long, connection: SnapshotStore): List<*> =
        `getAllProgressForBook$lambda$0`("SELECT * FROM reading_progress WHERE bookId = ? AND updatedAt > 0 ORDER BY updatedAt DESC",
            bookId, connection)

    @JvmStatic
    public fun runDeleteBookshelf(impl: MangaDao_Impl, bookshelf: Bookshelf, connection: SnapshotStore): Unit =
        `deleteBookshelf$lambda$0`(impl, bookshelf, connection)

    @JvmStatic
    public fun runDeleteDownloadTask(taskId: Long, connection: SnapshotStore): Unit =
        `deleteDownloadTask$lambda$0`("DELETE FROM download_tasks WHERE id = ?", taskId, connection)

    /**
     * Must select the same rows as getWebDavBooks, so both WHERE clauses have to change together.
     */
    @JvmStatic
    public fun runSetWebDavBooksHidden(hidden: Boolean, sourceId: Long, connection: SnapshotStore): Unit =
        `setWebDavBooksHidden$lambda$0`("UPDATE manga_books SET isHidden = ? WHERE (source = 'webdav' AND filePath LIKE 'webdav:' || ? || ':%') OR (source = 'local' AND originalPath LIKE 'webdav:' || ? || ':%')",
            hidden, sourceId, connection)

    /**
     * Returns null when no row exists for this bookId and path.
     */
    @JvmStatic
    public fun runGetProgress(path: String, bookId: Long, connection: SnapshotStore): ReadingProgress? =
        `getProgress$lambda$0`("SELECT * FROM reading_progress WHERE bookId = ? AND path = ? LIMIT 1", bookId, path,
            connection)

    @JvmStatic
    public fun runInsertTagIfAbsent(impl: MangaDao_Impl, tag: Tag, connection: SnapshotStore): Long =
        `insertTagIfAbsent$lambda$0`(impl, tag, connection)

    @JvmStatic
    public fun runUpdateBook(impl: MangaDao_Impl, book: Book, connection: SnapshotStore): Unit =
        `updateBook$lambda$0`(impl, book, connection)

    @JvmStatic
    public fun runInsertTagLinksIgnore(impl: MangaDao_Impl, links: List<TagLink>, connection: SnapshotStore): Unit =
        `insertTagLinksIgnore$lambda$0`(impl, links, connection)

    /**
     * sql must hold one placeholder per element of bookIds.
     */
    @JvmStatic
    public fun runDeleteHistoryForBookIds(sql: String, bookIds: List<Long>, connection: SnapshotStore): Unit =
        `deleteHistoryForBookIds$lambda$0`(sql, bookIds, connection)

    /**
     * Deletes every shelf item, leaving the bookshelves themselves in place.
     */
    @JvmStatic
    public fun runClearAllBookshelfItems(connection: SnapshotStore): Unit =
        `clearAllBookshelfItems$lambda$0`("DELETE FROM bookshelf_items", connection)

    /**
     * Must select the same rows as getSmbBooks, so both WHERE clauses have to change together.
     */
    @JvmStatic
    public fun runSetSmbBooksHidden(hidden: Boolean, sourceId: Long, connection: SnapshotStore): Unit =
        `setSmbBooksHidden$lambda$0`("UPDATE manga_books SET isHidden = ? WHERE (source = 'smb' AND filePath LIKE 'smb:' || ? || ':%') OR (source = 'local' AND originalPath LIKE 'smb:' || ? || ':%')",
            hidden, sourceId, connection)

    /**
     * Oldest member first, so member order follows addedAt.
     */
    @JvmStatic
    public fun runGetMergeMembers(parentId: Long, connection: SnapshotStore): List<*> =
        `getMergeMembers$lambda$0`("SELECT * FROM manga_books WHERE mergedParentId = ? ORDER BY addedAt ASC", parentId,
            connection)

    @JvmStatic
    public fun runRemoveBookFromShelf(bookshelfId: Long, bookId: Long, connection: SnapshotStore): Unit =
        `removeBookFromShelf$lambda$0`("DELETE FROM bookshelf_items WHERE bookshelfId = ? AND bookId = ?",
            bookshelfId, bookId, connection)
  }
}
