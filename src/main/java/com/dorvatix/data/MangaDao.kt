/*
 * Declares the library's Room data access as one interface. Abstract methods carry the
 * single-table reads and writes, and the default methods combine them into multi-step jobs that
 * each run as one `@Transaction`. Those jobs are scan upserts under stable ids, folder rescans,
 * merging and dissolving virtual books, merging shelves and tags, tag assignment, reader saves,
 * whole-table backup restores and duplicate-row cleanup. Row identity rests on `filePath`:
 * `insertBookWithStableId` and `rescanFolderReplace` look rows up by path. `mergedParentId` links
 * member books to a virtual book whose path starts with "merged:".
 */
package com.dorvatix.data

import androidx.room.Dao
import androidx.room.Transaction
import com.elroro.core.database.model.LibraryRootEntity
import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.database.model.WebDavSourceEntity
import kotlinx.coroutines.flow.Flow

/**
 * The library's data access: books, folders, shelves, tags, reading progress and history,
 * bookmarks, download tasks, solo-page flags and the backup export/import of every table.
 * Visible lists leave out hidden books and members of a merged book (mergedParentId set).
 */
@Dao
interface MangaDao {
  fun getAllBooks(): Flow<List<Book>>

  suspend fun getAllBooksList(): List<Book>

  suspend fun getAllBooksAnyHidden(): List<Book>

  suspend fun getAllVisibleBooksList(): List<Book>

  fun getAllBooksByDateAdded(): Flow<List<Book>>

  fun getAllBooksByName(): Flow<List<Book>>

  fun getFavoriteBooks(): Flow<List<Book>>

  fun getFinishedBooks(): Flow<List<Book>>

  fun getHiddenBooks(): Flow<List<Book>>

  fun getReadingBooks(): Flow<List<Book>>

  fun getUnreadBooks(): Flow<List<Book>>

  fun getVisibleBooks(): Flow<List<Book>>

  fun getVisibleBooksByDateAdded(): Flow<List<Book>>

  fun getVisibleBooksByName(): Flow<List<Book>>

  fun getVisibleBooksByProgress(): Flow<List<Book>>

  fun getVisibleFavoriteBooks(): Flow<List<Book>>

  fun getVisibleFinishedBooks(): Flow<List<Book>>

  fun getVisibleReadingBooks(): Flow<List<Book>>

  fun getVisibleUnreadBooks(): Flow<List<Book>>

  fun observeTotalBooks(): Flow<Int>

  suspend fun booksWithCustomCover(): List<Book>

  /**
   * `mergeBooks` looks up each member id here, and an id with no row is left out of the merged
   * totals. `getBook` delegates to this method.
   */
  suspend fun getBookById(id: Long): Book?

  suspend fun getBookByPath(path: String): Book?

  suspend fun getBooksByFolderParams(aPrefix: String, dPrefix: String, zPrefix: String): List<Book>

  suspend fun countBooksByFolder(aPrefix: String, dPrefix: String, zPrefix: String): Int

  suspend fun setHiddenByFolderParams(aPrefix: String, dPrefix: String, zPrefix: String, hidden: Boolean)

  suspend fun deleteBooksByFolderParams(aPrefix: String, dPrefix: String, zPrefix: String)

  suspend fun deleteBooksByFolder(treeUriStr: String)

  suspend fun deleteBookByPath(path: String)

  /**
   * `rescanFolderReplace`, `deleteMergeGroup`, `dissolveMerge` and `dedupMigrateAndDelete` all
   * delete books through this method. The `reading_progress` and `tag_links` foreign keys cascade
   * on these deletes.
   */
  suspend fun deleteBooksByIds(ids: List<Long>)

  /**
   * `mergeBooks` passes the earlier parents of the books it just moved, so that a virtual book
   * left without members can be removed. The returned count is not used there.
   */
  suspend fun deleteEmptyMergeVirtualBooks(candidateIds: List<Long>): Int

  suspend fun getKomgaBookByPath(filePath: String): Book?

  suspend fun getKomgaBookPathsForServer(serverId: String): List<String>

  suspend fun getKomgaSeriesVisibleBooks(serverId: String, seriesId: String): List<Book>

  suspend fun getOpdsBookByPath(filePath: String): Book?

  suspend fun getOpdsBookPathsForServer(serverId: String): List<String>

  suspend fun getOpdsSeriesVisibleBooks(serverId: String, seriesId: String): List<Book>

  suspend fun getLocalSeriesVisibleBooks(seriesId: String): List<Book>

  suspend fun getMergeMembers(parentId: Long): List<Book>

  /**
   * `mergeBooks` sets the new parent id here. `dissolveMerge` passes null to put members back in
   * the library.
   */
  suspend fun setMergedParent(bookIds: List<Long>, parentId: Long?)

  suspend fun getSmbBooks(serverId: Long): List<Book>

  suspend fun getWebDavBooks(serverId: Long): List<Book>

  suspend fun setSmbBooksHidden(serverId: Long, hidden: Boolean)

  suspend fun setWebDavBooksHidden(serverId: Long, hidden: Boolean)

  suspend fun setKomgaBooksHidden(serverId: String, hidden: Boolean)

  suspend fun setOpdsBooksHidden(serverId: String, hidden: Boolean)

  suspend fun deleteSmbBooks(serverId: Long)

  suspend fun deleteWebDavBooks(serverId: Long)

  suspend fun deleteKomgaBooks(serverId: String)

  suspend fun deleteOpdsBooks(serverId: String)

  suspend fun countSmbHiddenBooks(serverId: Long): Int

  suspend fun countWebDavHiddenBooks(serverId: Long): Int

  suspend fun countKomgaHiddenBooks(serverId: String): Int

  suspend fun countOpdsHiddenBooks(serverId: String): Int

  suspend fun countAll(): Int

  suspend fun countHidden(): Int

  suspend fun countReadBooks(): Int

  suspend fun countTotalPages(): Int

  suspend fun getAllFileTypes(): List<String>

  /**
   * `mergeBooks` takes the returned row id as the parent id of its members.
   */
  suspend fun insertBook(book: Book): Long

  suspend fun insertBooks(books: List<Book>): List<Long>

  suspend fun insertBooksBatch(books: List<Book>): List<Long>

  suspend fun updateBook(book: Book)

  suspend fun deleteBook(book: Book)

  suspend fun setHidden(bookId: Long, hidden: Boolean)

  suspend fun setHiddenAll(hidden: Boolean)

  suspend fun setFavorite(bookId: Long, favorite: Boolean)

  suspend fun updateBookShelfFlags(id: Long, isFavorite: Boolean, isHidden: Boolean)

  suspend fun updateBookAggregate(id: Long, readPages: Int, lastReadAt: Long?)

  /**
   * This is the first step of `saveReaderProgressBatch`, which writes the book-level page count
   * and time.
   */
  suspend fun updateReadingProgress(id: Long, pages: Int, timestamp: Long)

  suspend fun updateBookCoverPath(id: Long, coverPath: String)

  suspend fun updateBookCustomCover(bookId: Long, customCoverPath: String?)

  suspend fun updateBookCustomCoverPath(id: Long, path: String?)

  suspend fun updateBookTitle(id: Long, title: String)

  suspend fun clearCustomTitle(id: Long)

  suspend fun updateSeriesInfo(id: Long, seriesId: String, seriesName: String)

  suspend fun updateKomgaSeriesInfo(id: Long, seriesId: String, seriesName: String)

  suspend fun rehomeBookToLocal(id: Long, filePath: String)

  suspend fun restoreBookToRemote(id: Long)

  fun searchBooks(query: String): Flow<List<Book>>

  fun searchByType(query: String, type: String): Flow<List<Book>>

  fun searchVisibleBooks(query: String): Flow<List<Book>>

  fun searchFavoriteBooks(query: String): Flow<List<Book>>

  fun searchFinishedBooks(query: String): Flow<List<Book>>

  fun searchReadingBooks(query: String): Flow<List<Book>>

  fun searchUnreadBooks(query: String): Flow<List<Book>>

  suspend fun exportAllBooksAggregate(): List<BookAggregateRow>

  suspend fun exportAllBooksShelfFlags(): List<BookShelfFlagsRow>

  fun getAllFolders(): Flow<List<Folder>>

  suspend fun getAllFoldersList(): List<Folder>

  suspend fun getFolderByUri(uri: String): Folder?

  suspend fun insertFolder(folder: Folder): Long

  suspend fun updateFolder(folder: Folder)

  suspend fun deleteFolder(folder: Folder)

  suspend fun exportAllImportedFolders(): List<Folder>

  suspend fun insertImportedFoldersIgnore(items: List<Folder>)

  suspend fun insertImportedFoldersReplace(items: List<Folder>)

  suspend fun clearAllImportedFolders()

  suspend fun insertHistory(history: ReadingHistory)

  fun getBookHistory(bookId: Long): Flow<List<ReadingHistory>>

  suspend fun getHistoryForBooks(bookIds: List<Long>): List<ReadingHistory>

  suspend fun getHistoryPage(limit: Int, offset: Int): List<ReadingHistory>

  suspend fun deleteHistoryByIds(ids: List<Long>)

  suspend fun deleteHistoryForBookIds(bookIds: List<Long>)

  suspend fun exportAllHistory(): List<ReadingHistory>

  suspend fun insertHistoryIgnore(items: List<ReadingHistory>)

  suspend fun insertHistoryReplace(items: List<ReadingHistory>)

  suspend fun clearAllHistory()

  suspend fun totalPagesRead(): Int?

  suspend fun uniqueBooksRead(): Int?

  fun getAllBookshelves(): Flow<List<Bookshelf>>

  suspend fun getAllBookshelvesList(): List<Bookshelf>

  fun getVisibleBookshelves(): Flow<List<Bookshelf>>

  suspend fun getVisibleBookshelvesList(): List<Bookshelf>

  suspend fun getHiddenBookshelvesList(): List<Bookshelf>

  suspend fun insertBookshelf(bookshelf: Bookshelf): Long

  suspend fun updateBookshelf(bookshelf: Bookshelf)

  suspend fun deleteBookshelf(bookshelf: Bookshelf)

  suspend fun deleteBookshelvesByIds(ids: List<Long>)

  suspend fun updateBookshelfSort(id: Long, sortOrder: Int)

  suspend fun setBookshelfHidden(id: Long, hidden: Boolean)

  suspend fun setBookshelvesHiddenBatch(ids: List<Long>, hidden: Boolean)

  suspend fun insertBookshelfItem(item: BookshelfItem): Long

  suspend fun deleteBookshelfItem(item: BookshelfItem)

  fun getBooksInShelf(bookshelfId: Long): Flow<List<BookshelfItem>>

  suspend fun getBooksInShelfList(bookshelfId: Long): List<BookshelfItem>

  fun getBooksByShelf(bookshelfId: Long): Flow<List<Book>>

  suspend fun getShelvesForBook(bookId: Long): List<BookshelfItem>

  suspend fun getShelfItemsForBooks(bookIds: List<Long>): List<BookshelfItem>

  /**
   * `mergeBookshelves` calls this with the target already removed from the source list and passes
   * the target id alongside.
   */
  suspend fun getUniqueBookIdsFromShelves(sourceIds: List<Long>, targetId: Long): List<Long>

  suspend fun deleteItemsInShelves(sourceIds: List<Long>)

  suspend fun deleteShelfItemsForBookIds(bookIds: List<Long>)

  suspend fun removeBooksFromAllShelves(bookIds: List<Long>)

  suspend fun removeBookFromShelf(bookshelfId: Long, bookId: Long)

  suspend fun exportAllBookshelves(): List<Bookshelf>

  suspend fun exportAllBookshelfItems(): List<BookshelfItem>

  suspend fun insertBookshelvesIgnore(items: List<Bookshelf>)

  suspend fun insertBookshelvesReplace(items: List<Bookshelf>)

  suspend fun insertBookshelfItemsIgnore(items: List<BookshelfItem>)

  suspend fun insertBookshelfItemsReplace(items: List<BookshelfItem>)

  suspend fun clearAllBookshelves()

  suspend fun clearAllBookshelfItems()

  fun getAllTags(): Flow<List<Tag>>

  suspend fun getAllTagsList(): List<Tag>

  fun getAllTagsWithCounts(): Flow<List<TagWithCount>>

  fun getTagsWithCounts(): Flow<List<TagWithCount>>

  fun getTopTags(limit: Int): Flow<List<TagWithCount>>

  /**
   * `ensureTag` reuses an existing tag when this finds one, so it never creates a second tag of
   * the same name.
   */
  suspend fun findTagByName(name: String): Tag?

  suspend fun searchTags(q: String): List<Tag>

  /**
   * `ensureTag` places a new tag at this value plus 1, which puts it last in sort order.
   */
  suspend fun getMaxTagSort(): Int

  suspend fun insertTag(tag: Tag): Long

  suspend fun insertTagIfAbsent(tag: Tag): Long

  suspend fun deleteTag(tag: Tag)

  suspend fun deleteTagsByIds(ids: List<Long>)

  suspend fun renameTag(id: Long, name: String)

  suspend fun setTagColor(id: Long, color: Long)

  suspend fun setTagHidden(id: Long, hidden: Boolean)

  suspend fun updateTagSort(id: Long, sortOrder: Int)

  suspend fun countBooksInTag(tagId: Long): Int

  suspend fun insertTagLink(link: TagLink): Long

  suspend fun linkTag(link: TagLink): Long

  suspend fun deleteTagLink(link: TagLink)

  suspend fun deleteTagLinkByTagAndBook(tagId: Long, bookId: Long)

  suspend fun deleteTagLinksForBookIds(bookIds: List<Long>)

  /**
   * `setBookTags` calls this only for source 0, before relinking.
   */
  suspend fun deleteAutoTagsForBook(bookId: Long)

  suspend fun removeAllTagsFromBook(bookId: Long)

  suspend fun markTagManual(tagId: Long)

  /**
   * `mergeTags` reads the source tags' links here and re-points them to the target.
   */
  suspend fun getLinksForTags(tagIds: List<Long>): List<TagLink>

  suspend fun getTagLinksForBooks(bookIds: List<Long>): List<TagLink>

  fun getTagsForBook(bookId: Long): Flow<List<Tag>>

  suspend fun getTagsForBookList(bookId: Long): List<Tag>

  suspend fun getTagsForBookWithSource(bookId: Long): List<TagWithSource>

  fun getBooksByTag(tagId: Long): Flow<List<Book>>

  suspend fun getBooksByTagsOr(tagIds: List<Long>): List<Book>

  suspend fun getBooksByTagsAnd(tagIds: List<Long>, n: Int): List<Book>

  suspend fun exportAllTags(): List<Tag>

  suspend fun exportAllTagLinks(): List<TagLink>

  suspend fun insertTagsIgnore(items: List<Tag>)

  suspend fun insertTagsReplace(items: List<Tag>)

  /**
   * `mergeTags` and `dedupMigrateAndDelete` pass rows with id reset to 0. `tag_links` has a unique
   * (`tagId`, `bookId`) index, so a moved link can collide with a link the target already has.
   */
  suspend fun insertTagLinksIgnore(items: List<TagLink>)

  suspend fun insertTagLinksReplace(items: List<TagLink>)

  suspend fun clearAllTags()

  suspend fun clearAllTagLinks()

  suspend fun getProgress(bookId: Long, path: String): ReadingProgress?

  suspend fun getAllProgressForBook(bookId: Long): List<ReadingProgress>

  suspend fun getProgressForBooks(bookIds: List<Long>): List<ReadingProgress>

  fun getLastReading(): Flow<ReadingProgress?>

  suspend fun getProgressHistoryPage(limit: Int, offset: Int): List<ProgressHistoryRow>

  suspend fun searchVisibleProgressPaths(query: String): List<String>

  suspend fun getAnimDialogChoice(bookId: Long, path: String): Int?

  suspend fun setAnimDialogChoice(bookId: Long, path: String, choice: Int)

  /**
   * `upsertProgress` runs this after `insertOrIgnoreProgress`, so it always finds the row.
   */
  suspend fun updateProgress(bookId: Long, path: String, lastPage: Int, completed: Boolean, updatedAt: Long, totalPages: Int)

  /**
   * The unique (`bookId`, `path`) index of `reading_progress` means this adds a row only when the
   * path has none yet.
   */
  suspend fun insertOrIgnoreProgress(bookId: Long, path: String, lastPage: Int, completed: Boolean, updatedAt: Long, totalPages: Int)

  /**
   * `preinsertProgressForBook` calls this once per chapter path.
   */
  suspend fun preinsertProgressIfAbsent(bookId: Long, path: String)

  suspend fun updateProgressHalfRight(bookId: Long, path: String, halfRight: Boolean, updatedAt: Long)

  suspend fun hideProgress(bookId: Long, path: String)

  suspend fun hideAllProgress()

  suspend fun deleteProgress(bookId: Long, path: String)

  suspend fun clearProgress(bookId: Long)

  suspend fun deleteProgressForBookIds(bookIds: List<Long>)

  suspend fun insertProgressFull(row: ReadingProgress)

  suspend fun exportAllProgress(): List<ReadingProgress>

  /**
   * `dedupMigrateAndDelete` moves duplicates' rows here with new ids. A row whose path the
   * survivor already has collides with the survivor's unique (`bookId`, `path`) row.
   */
  suspend fun insertProgressIgnore(items: List<ReadingProgress>)

  suspend fun insertProgressReplace(items: List<ReadingProgress>)

  suspend fun clearAllProgress()

  suspend fun insertBookmark(b: Bookmark): Long

  suspend fun getBookmark(bookId: Long, chapterPath: String, page: Int): Bookmark?

  suspend fun getBookmarksForBook(bookId: Long): List<Bookmark>

  suspend fun getBookmarksForBooks(bookIds: List<Long>): List<Bookmark>

  suspend fun countBookmark(bookId: Long, chapterPath: String, page: Int): Int

  suspend fun deleteBookmark(bookId: Long, chapterPath: String, page: Int)

  suspend fun updateBookmarkNote(bookId: Long, chapterPath: String, page: Int, note: String?)

  suspend fun exportAllBookmarks(): List<Bookmark>

  suspend fun insertBookmarksIgnore(items: List<Bookmark>)

  suspend fun insertBookmarksReplace(items: List<Bookmark>)

  suspend fun clearAllBookmarks()

  suspend fun exportAllSmbSources(): List<SmbSourceEntity>

  suspend fun exportAllWebDavSources(): List<WebDavSourceEntity>

  suspend fun exportAllLibraryRoots(): List<LibraryRootEntity>

  suspend fun insertSmbSourcesIgnore(items: List<SmbSourceEntity>)

  suspend fun insertSmbSourcesReplace(items: List<SmbSourceEntity>)

  suspend fun insertWebDavSourcesIgnore(items: List<WebDavSourceEntity>)

  suspend fun insertWebDavSourcesReplace(items: List<WebDavSourceEntity>)

  suspend fun insertLibraryRootsIgnore(items: List<LibraryRootEntity>)

  suspend fun insertLibraryRootsReplace(items: List<LibraryRootEntity>)

  suspend fun clearAllSmbSources()

  suspend fun clearAllWebDavSources()

  suspend fun clearAllLibraryRoots()

  fun getAllDownloadTasks(): Flow<List<DownloadTaskEntity>>

  suspend fun getAllDownloadTasksList(): List<DownloadTaskEntity>

  suspend fun insertDownloadTask(t: DownloadTaskEntity): Long

  suspend fun updateDownloadTask(t: DownloadTaskEntity)

  suspend fun deleteDownloadTask(id: Long)

  suspend fun deleteDownloadTaskByBookId(bookId: Long)

  suspend fun clearFinishedDownloadTasks()

  suspend fun clearAllDownloadTasks()

  suspend fun getSoloPages(chPath: String): List<Int>

  suspend fun insertSoloFlag(flag: PageSoloFlag)

  suspend fun deleteSoloFlag(chPath: String, pageIdx: Int)

  suspend fun clearSoloFlags(chPath: String)

  suspend fun exportAllSoloFlags(): List<PageSoloFlag>

  suspend fun insertSoloFlagsIgnore(items: List<PageSoloFlag>)

  suspend fun insertSoloFlagsReplace(items: List<PageSoloFlag>)

  suspend fun clearAllSoloFlags()

  /**
   * Inserts a scanned book under [stableBookId] of its path, or keeps the id and the reader's own
   * fields of a row with the same path.
   */
  @Transaction
  suspend fun insertBookWithStableId(book: Book): Long {
    // With no row for this path, the id is derived from the path by `stableBookId`, so the same
    // file always gets the same id, even after its row was deleted and rescanned.
    val existing = getBookByPath(book.filePath) ?: return insertBook(book.copy(id = stableBookId(book.filePath)))
    // The scanned book supplies the file-derived fields, but these reading, flag, cover, title and
    // merge fields are copied from the stored row. Without them a rescan would reset progress,
    // favorites, custom covers and merges.
    updateBook(book.copy(
        id = existing.id,
        readPages = existing.readPages,
        lastReadAt = existing.lastReadAt,
        addedAt = existing.addedAt,
        isFavorite = existing.isFavorite,
        isHidden = existing.isHidden,
        customCoverPath = existing.customCoverPath,
        customTitle = existing.customTitle,
        mergedParentId = existing.mergedParentId,
    ))
    // The existing id is returned whether or not any field changed, matching what the insert
    // branch returns for a new row.
    return existing.id
  }

  /**
   * Processes the books in order inside one transaction and returns their ids in input order. If
   * two books share a path, the second finds the row the first inserted and updates it, so both
   * entries return the same id.
   */
  @Transaction
  suspend fun insertBooksWithStableId(books: List<Book>): List<Long> = books.map { insertBookWithStableId(it) }

  /** Replaces the books of one scanned folder: rows whose file is gone are deleted, the rest keep their ids. */
  @Transaction
  suspend fun rescanFolderReplace(auth: String, treeDocId: String, newBooks: List<Book>) {
    // The set of new paths gives constant-time lookups when filtering the old rows.
    val paths = newBooks.mapTo(HashSet()) { it.filePath }
    // With auth "x" and tree "y", the patterns are "a:x|y|%", "d:x|y|%" and "z:a:x|y|%", covering
    // both path forms and archive chapters of this folder only.
    val old = getBooksByFolderParams("a:$auth|$treeDocId|%", "d:$auth|$treeDocId|%", "z:a:$auth|$treeDocId|%")
    // Old rows whose path is not in the new scan are the files that have gone; all others are
    // kept.
    val gone = old.filter { it.filePath !in paths }.map { it.id }
    if (gone.isNotEmpty()) deleteBooksByIds(gone)
    // Kept files keep their ids and reader fields through `insertBookWithStableId`, and new files
    // get stable ids.
    insertBooksWithStableId(newBooks)
  }

  /** Creates a virtual 'merged' book holding the members; returns its id. */
  @Transaction
  suspend fun mergeBooks(memberIds: List<Long>, newName: String): Long {
    // Ids without a row are dropped here. The totals and the cover come only from books that
    // exist.
    val members = memberIds.mapNotNull { getBookById(it) }
    // The first found member supplies the file type and cover. With no members found, `fileType`
    // is "" and `coverPath` is null.
    val first = members.firstOrNull()
    // The same timestamp becomes both the path suffix after "merged:" and `addedAt`.
    val now = System.currentTimeMillis()
    // Totals are sums and `lastReadAt` is the latest non-null value. For example, members at
    // 100/30 and 50/50 pages give 150 total and 80 read. If no member was ever read, `lastReadAt`
    // is null.
    val parentId = insertBook(Book(
        title = newName,
        filePath = "merged:$now",
        fileType = first?.fileType ?: "",
        coverPath = first?.displayCoverPath,
        totalPages = members.sumOf { it.totalPages },
        readPages = members.sumOf { it.readPages },
        lastReadAt = members.mapNotNull { it.lastReadAt }.maxOrNull(),
        addedAt = now,
        source = "merged",
    ))
    // Members now point at the new virtual book, which takes them out of the visible lists.
    setMergedParent(memberIds, parentId)
    // A member may already have belonged to another merged book. Collecting those parents,
    // deduplicated, lets the next call remove any that are now empty.
    val oldParents = members.mapNotNull { it.mergedParentId }.distinct()
    if (oldParents.isNotEmpty()) deleteEmptyMergeVirtualBooks(oldParents)
    return parentId
  }

  /** Deletes a merged book together with its members. */
  @Transaction
  suspend fun deleteMergeGroup(virtualBookId: Long) {
    // Deletes the members and the virtual book in one call. With no members, only the virtual book
    // is deleted.
    deleteBooksByIds(getMergeMembers(virtualBookId).map { it.id } + virtualBookId)
  }

  /** Puts the members back in the library and deletes the merged book. */
  @Transaction
  suspend fun dissolveMerge(virtualBookId: Long) {
    // The members are read before the delete, because once the parent is gone its members can no
    // longer be found by parent id.
    val ids = getMergeMembers(virtualBookId).map { it.id }
    // Clearing the parent returns members to the visible lists. The empty case skips the update.
    if (ids.isNotEmpty()) setMergedParent(ids, null)
    deleteBooksByIds(listOf(virtualBookId))
  }

  /** Moves the books of the source shelves onto the target shelf and deletes the sources. */
  @Transaction
  suspend fun mergeBookshelves(targetId: Long, sourceIds: List<Long>) {
    // The target is dropped from the sources so it cannot delete itself.
    val sources = sourceIds.filter { it != targetId }
    // When no real sources remain, for example an empty list or only the target, nothing changes.
    if (sources.isEmpty()) return
    val bookIds = getUniqueBookIdsFromShelves(sources, targetId)
    // Each unique book gets one new item on the target shelf.
    insertBookshelfItemsIgnore(bookIds.map { BookshelfItem(bookshelfId = targetId, bookId = it) })
    // The source shelves' items and the shelves themselves are removed after their books have been
    // copied.
    deleteBookshelvesBatch(sources)
  }

  @Transaction
  suspend fun deleteBookshelvesBatch(ids: List<Long>) {
    // Items are deleted before their shelves, in the same transaction, so no item is left pointing
    // at a removed shelf.
    deleteItemsInShelves(ids)
    deleteBookshelvesByIds(ids)
  }

  /** Moves the links of the source tags to the target tag and deletes the sources. */
  @Transaction
  suspend fun mergeTags(targetId: Long, sourceIds: List<Long>) {
    // The target is never treated as its own source, so it survives the merge.
    val sources = sourceIds.filter { it != targetId }
    if (sources.isEmpty()) return
    // Links are copied with id 0 so they get fresh keys, with `tagId` rewritten and `bookId` and
    // `source` kept. The originals disappear with the source tags.
    insertTagLinksIgnore(getLinksForTags(sources).map { it.copy(id = 0, tagId = targetId) })
    deleteTagsByIds(sources)
  }

  /** Returns the id of the tag with this name, creating it last in sort order when missing. */
  @Transaction
  suspend fun ensureTag(name: String): Long =
      findTagByName(name)?.id ?: insertTag(Tag(name = name, sortOrder = getMaxTagSort() + 1))

  /** Links the named tags to a book; auto tags (source 0) replace the book's earlier auto tags. */
  @Transaction
  suspend fun setBookTags(bookId: Long, names: List<String>, source: Int) {
    // Auto tagging (source 0) first clears the book's earlier auto links, so a new run replaces
    // them. Manual tags (source 1) are only added.
    if (source == 0) deleteAutoTagsForBook(bookId)
    // Names are trimmed, blanks dropped and repeats removed after trimming. For example, [" A",
    // "A", ""] becomes ["A"].
    for (name in names.map { it.trim() }.filter { it.isNotEmpty() }.distinct()) {
      // `ensureTag` runs inside this transaction, so a missing tag is created and linked in one
      // step.
      linkTag(TagLink(tagId = ensureTag(name), bookId = bookId, source = source))
    }
  }

  /**
   * Adds a row for each path that lacks one, all in one transaction.
   */
  @Transaction
  suspend fun preinsertProgressForBook(bookId: Long, paths: List<String>) {
    for (path in paths) preinsertProgressIfAbsent(bookId, path)
  }

  /** Writes the progress of one path, creating its row on first save. */
  @Transaction
  suspend fun upsertProgress(bookId: Long, path: String, lastPage: Int, completed: Boolean, updatedAt: Long, totalPages: Int) {
    // The insert creates the row on first save, and the update then writes the values whether the
    // row is new or old. Without the update, an existing row would keep its stale values.
    insertOrIgnoreProgress(bookId, path, lastPage, completed, updatedAt, totalPages)
    updateProgress(bookId, path, lastPage, completed, updatedAt, totalPages)
  }

  /** The book totals, chapter progress and history entry of one reader save. */
  @Transaction
  suspend fun saveReaderProgressBatch(
    bookId: Long,
    pages: Int,
    timestamp: Long,
    chPath: String,
    lastPage: Int,
    completed: Boolean,
    history: ReadingHistory,
    totalPages: Int,
  ) {
    // Book totals, chapter progress and the history entry commit together or not at all. The
    // chapter row's `updatedAt` is the same timestamp.
    updateReadingProgress(bookId, pages, timestamp)
    upsertProgress(bookId, chPath, lastPage, completed, timestamp, totalPages)
    insertHistory(history)
  }

  /** Sets the custom titles of several books, given as (id, title) pairs. */
  @Transaction
  suspend fun updateBookTitlesBatch(updates: List<Pair<Long, String>>) {
    // Each pair becomes one title update, and all of them commit together.
    for ((id, title) in updates) updateBookTitle(id, title)
  }

  /**
   * Clears the table and inserts the backup rows in one transaction, so if the insert fails the
   * earlier bookmarks are restored.
   */
  @Transaction
  suspend fun replaceBookmarksAtomic(items: List<Bookmark>) {
    clearAllBookmarks()
    insertBookmarksReplace(items)
  }

  /**
   * Clear-then-insert inside one transaction; a failure keeps the earlier shelf items.
   */
  @Transaction
  suspend fun replaceBookshelfItemsAtomic(items: List<BookshelfItem>) {
    clearAllBookshelfItems()
    insertBookshelfItemsReplace(items)
  }

  /**
   * Clear-then-insert inside one transaction; a failure keeps the earlier shelves.
   */
  @Transaction
  suspend fun replaceBookshelvesAtomic(items: List<Bookshelf>) {
    clearAllBookshelves()
    insertBookshelvesReplace(items)
  }

  /**
   * Clear-then-insert inside one transaction; a failure keeps the earlier history.
   */
  @Transaction
  suspend fun replaceHistoryAtomic(items: List<ReadingHistory>) {
    clearAllHistory()
    insertHistoryReplace(items)
  }

  /**
   * Clear-then-insert inside one transaction; a failure keeps the earlier progress rows.
   */
  @Transaction
  suspend fun replaceProgressAtomic(items: List<ReadingProgress>) {
    clearAllProgress()
    insertProgressReplace(items)
  }

  /**
   * Clear-then-insert inside one transaction; a failure keeps the earlier SMB sources.
   */
  @Transaction
  suspend fun replaceSmbSourcesAtomic(items: List<SmbSourceEntity>) {
    clearAllSmbSources()
    insertSmbSourcesReplace(items)
  }

  /**
   * Clear-then-insert inside one transaction; a failure keeps the earlier tag links.
   */
  @Transaction
  suspend fun replaceTagLinksAtomic(items: List<TagLink>) {
    clearAllTagLinks()
    insertTagLinksReplace(items)
  }

  /**
   * Clear-then-insert inside one transaction; a failure keeps the earlier tags.
   */
  @Transaction
  suspend fun replaceTagsAtomic(items: List<Tag>) {
    clearAllTags()
    insertTagsReplace(items)
  }

  /**
   * Clear-then-insert inside one transaction; a failure keeps the earlier WebDAV sources.
   */
  @Transaction
  suspend fun replaceWebDavSourcesAtomic(items: List<WebDavSourceEntity>) {
    clearAllWebDavSources()
    insertWebDavSourcesReplace(items)
  }

  /**
   * Each group holds rows of one file path: the row read furthest survives, the others hand it their
   * progress, history, shelves, tags and bookmarks and are deleted.
   */
  @Transaction
  suspend fun dedupMigrateAndDelete(groups: List<List<Book>>): DedupResult {
    val outcomes = mutableListOf<DedupOutcome>()
    // These counters add up rows read from the duplicates, not rows that were actually inserted.
    var progress = 0
    var history = 0
    var shelf = 0
    var tags = 0
    var bookmarks = 0
    for (group in groups) {
      // The survivor is the row with the most read pages, with ties going to the lowest id. For
      // example, rows (id 9, 5 read), (id 3, 5 read) and (id 1, 2 read) keep id 3.
      val survivor = group.sortedWith(compareByDescending<Book> { it.readPages }.thenBy { it.id }).first()
      val dupIds = group.map { it.id }.filter { it != survivor.id }
      // A group with a single row has nothing to merge and produces no outcome.
      if (dupIds.isEmpty()) continue
      val sid = survivor.id
      val prog = getProgressForBooks(dupIds)
      // Progress rows get fresh ids under the survivor. A path the survivor already has collides
      // on the (`bookId`, `path`) unique index.
      insertProgressIgnore(prog.map { it.copy(id = 0, bookId = sid) })
      progress += prog.size
      val hist = getHistoryForBooks(dupIds)
      // History rows keep their own ids and only change `bookId`, so each replaces itself.
      insertHistoryReplace(hist.map { it.copy(bookId = sid) })
      history += hist.size
      val onShelves = getShelvesForBook(sid).map { it.bookshelfId }.toSet()
      // Only shelves holding a duplicate but not the survivor get a new item, with each shelf
      // counted once.
      val items = getShelfItemsForBooks(dupIds).map { it.bookshelfId }.distinct().filter { it !in onShelves }
      insertBookshelfItemsIgnore(items.map { BookshelfItem(bookshelfId = it, bookId = sid) })
      // The duplicates' shelf items are deleted explicitly before the books are.
      deleteShelfItemsForBookIds(dupIds)
      shelf += items.size
      val links = getTagLinksForBooks(dupIds)
      // Tag links get fresh ids. A tag the survivor already carries collides on the (`tagId`,
      // `bookId`) unique index.
      insertTagLinksIgnore(links.map { it.copy(id = 0, bookId = sid) })
      tags += links.size
      val marks = getBookmarksForBooks(dupIds)
      insertBookmarksIgnore(marks.map { it.copy(id = 0, bookId = sid) })
      bookmarks += marks.size
      // The duplicates are deleted only after their data has been copied. The cascades then remove
      // any child rows that were left behind.
      deleteBooksByIds(dupIds)
      outcomes.add(DedupOutcome(sid, dupIds))
    }
    // Per-group outcomes list the survivor and deleted ids, followed by the total counts across
    // all groups.
    return DedupResult(outcomes, progress, history, shelf, tags, bookmarks)
  }

  // Names the reader and library screens call; each is the job of the method it delegates to.

  suspend fun getBook(id: Long): Book? = getBookById(id)

  /** Stores the page count found when a book is opened. */
  suspend fun updateTotalPages(book: Book, totalPages: Int) = updateBook(book.copy(totalPages = totalPages))

  /** Links the named tag (created when missing) to the book as a manual tag (source 1). */
  suspend fun addBookTag(book: Book, tagName: String): Long =
    linkTag(TagLink(tagId = ensureTag(tagName.trim()), bookId = book.id, source = 1))

  /**
   * Links an existing tag by its id as a manual tag (source 1), without looking it up by name.
   */
  suspend fun addBookTag(book: Book, tag: TagWithCount): Long =
    linkTag(TagLink(tagId = tag.tag.id, bookId = book.id, source = 1))

  /** Marks or unmarks one page of a chapter as shown alone. */
  suspend fun setSinglePage(chPath: String, pageIdx: Int, single: Boolean) =
    if (single) insertSoloFlag(PageSoloFlag(chPath, pageIdx)) else deleteSoloFlag(chPath, pageIdx)

  /** Ids of the books that carry every one of the [n] tags. */
  suspend fun getBooksByAllTags(tagIds: List<Long>, n: Int): List<Long> = getBooksByTagsAnd(tagIds, n).map { it.id }
}
