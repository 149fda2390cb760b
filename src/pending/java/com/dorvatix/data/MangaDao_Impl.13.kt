package com.dorvatix.data

import kotlin.reflect.KClass
import unnamed.AllRowsDispatcher
import unnamed.BookPathDispatcher
import unnamed.BookmarkAdder
import unnamed.BookmarkQuery
import unnamed.BookshelfDispatcher
import unnamed.DaoDispatchLambda
import unnamed.DaoQueryLambda
import unnamed.ExportDispatcher
import unnamed.Flow
import unnamed.FolderDispatcher
import unnamed.FolderParamsDispatcher
import unnamed.HttpRequests
import unnamed.InClauseDispatcher
import unnamed.LongIdDispatcher
import unnamed.MangaDaoDispatcher
import unnamed.PageDispatcher
import unnamed.PathPageDispatcher
import unnamed.QueryFlowBuilder
import unnamed.RoomDatabaseHolder
import unnamed.ScrollHelper
import unnamed.SeriesDispatcher
import unnamed.SqlInClause
import unnamed.StringDispatcher
import unnamed.SwitchInvoker
import unnamed.TagBookDispatcher
import unnamed.TagDispatcher
import unnamed.TagLinkDispatcher
import unnamed.TagQueryAction
import unnamed.TagsAndQuery

/**
 * Implements MangaDao against __db. Each method hands a statement object, picked by its numeric
 * code, to ScrollHelper or QueryFlowBuilder. Every one-shot query in this class passes (true,
 * false), and every write passes (false, true).
 */
class MangaDao_Impl(
  private val __db: RoomDatabaseHolder
) : MangaDao {
  /**
   * Flow methods name the tables their query reads, so that changes to those tables make the flow
   * emit again. The matching suspend ...List methods return one snapshot instead.
   */
  public override fun getAllBooks(): Flow<List<MangaBook>> {
    return QueryFlowBuilder.createFlow(__db, arrayOf("manga_books"), AllRowsDispatcher(29.toByte()))
  }

  public override suspend fun getAllBooksList(): List<MangaBook> {
    return ScrollHelper.performSuspending(__db, true, false, AllRowsDispatcher(9.toByte()))
  }

  public override fun getAllBooksByDateAdded(): Flow<List<MangaBook>> {
    return QueryFlowBuilder.createFlow(__db, arrayOf("manga_books"), AllRowsDispatcher(3.toByte()))
  }

  public override fun getAllBooksByName(): Flow<List<MangaBook>> {
    return QueryFlowBuilder.createFlow(__db, arrayOf("manga_books"), ExportDispatcher(24.toByte()))
  }

  public override fun getFavoriteBooks(): Flow<List<MangaBook>> {
    return QueryFlowBuilder.createFlow(__db, arrayOf("manga_books"), AllRowsDispatcher(16.toByte()))
  }

  public override fun getFinishedBooks(): Flow<List<MangaBook>> {
    return QueryFlowBuilder.createFlow(__db, arrayOf("manga_books"), MangaDaoDispatcher(23.toByte()))
  }

  public override fun getHiddenBooks(): Flow<List<MangaBook>> {
    return QueryFlowBuilder.createFlow(__db, arrayOf("manga_books"), AllRowsDispatcher(28.toByte()))
  }

  public override suspend fun getBookById(id: Long): MangaBook? = ScrollHelper.performSuspending(__db,
      true, false, DaoDispatchLambda(id, 6.toByte()))

  public override suspend fun getBookByPath(path: String): MangaBook? =
      ScrollHelper.performSuspending(__db, true, false, StringDispatcher(path, 29.toByte()))

  public override suspend fun getKomgaBookPathsForServer(serverId: String): List<FilePath> =
      ScrollHelper.performSuspending(__db, true, false, StringDispatcher(serverId, 22.toByte()))

  public override suspend fun getBooksByFolderParams(
    aPrefix: String,
    dPrefix: String,
    zPrefix: String,
  ): List<MangaBook> = ScrollHelper.performSuspending(__db, true, false,
      FolderParamsDispatcher(aPrefix, dPrefix, zPrefix, 3.toByte()))

  public override suspend fun getKomgaBookByPath(filePath: String): MangaBook? =
      ScrollHelper.performSuspending(__db, true, false, StringDispatcher(filePath, 12.toByte()))

  public override suspend fun getKomgaSeriesVisibleBooks(serverId: String, seriesId: String):
      List<MangaBook> = ScrollHelper.performSuspending(__db, true, false, SeriesDispatcher(seriesId, serverId,
      0.toByte()))

  public override suspend fun getOpdsBookByPath(filePath: String): MangaBook? =
      ScrollHelper.performSuspending(__db, true, false, StringDispatcher(filePath, 2.toByte()))

  public override suspend fun getOpdsBookPathsForServer(serverId: String): List<FilePath> =
      ScrollHelper.performSuspending(__db, true, false, StringDispatcher(serverId, 14.toByte()))

  public override suspend fun getOpdsSeriesVisibleBooks(serverId: String, seriesId: String):
      List<MangaBook> = ScrollHelper.performSuspending(__db, true, false, SeriesDispatcher(seriesId, serverId,
      8.toByte()))

  public override suspend fun insertBook(book: MangaBook): Long = ScrollHelper.performSuspending(__db,
      false, true, LambdaSignature(this, book, 1.toByte()))

  public override suspend fun insertBooks(books: List<MangaBook>): List<Long> =
      ScrollHelper.performSuspending(__db, false, true, QueryDispatcher(3.toByte(), this, books))

  public override suspend fun updateBook(book: MangaBook) {
    ScrollHelper.performSuspending(__db, false, true, LambdaSignature(this, book, 2.toByte()))
  }

  public override suspend fun setHidden(bookId: Long, hidden: Boolean) {
    ScrollHelper.performSuspending(__db, false, true, HttpRequests(1.toByte(), bookId, hidden))
  }

  public override suspend fun setFinished(bookId: Long, finished: Boolean) {
    ScrollHelper.performSuspending(__db, false, true, TagQueryAction(this, bookId, finished, 0.toByte()))
  }

  public override suspend fun setFavorite(bookId: Long, favorite: Boolean) {
    ScrollHelper.performSuspending(__db, false, true, TagQueryAction(this, bookId, favorite, 1.toByte()))
  }

  public override suspend fun setShowInBookshelf(bookId: Long, show: Boolean) {
    ScrollHelper.performSuspending(__db, false, true, ZoomCropDispatcher(bookId, show))
  }

  public override suspend fun deleteBook(book: MangaBook) {
    ScrollHelper.performSuspending(__db, false, true, LambdaSignature(this, book, 0.toByte()))
  }

  public override suspend fun deleteBooksByIds(ids: List<Long>) {
    // One placeholder is written per id, so the SQL text depends on the list size and is built on
    // each call. An empty list gives an IN list that matches no rows. A very long list can go past
    // SQLite's limit on bound parameters.
    val _sql: String = SqlInClause.closeWithPlaceholders(ids,
        HttpRequests.startSql("DELETE FROM manga_books WHERE id IN ("), ")")
    ScrollHelper.performSuspending(__db, false, true, InClauseDispatcher(_sql, ids, 17.toByte()))
  }

  public override suspend fun deleteEmptyMergeVirtualBooks(candidateIds: List<Long>): Int {
    // Deletes only those candidates that are 'merged' rows and that no other row names as
    // mergedParentId, and returns how many rows went. For example, with candidates [10, 11], where
    // book 12 has mergedParentId 10, only 11 can go, so the result is 1 if 11 is a 'merged' row
    // and 0 otherwise. The IS NOT NULL filter in the subquery is required: NOT IN against a set
    // that holds a NULL is never true, so a single NULL mergedParentId would stop every delete.
    val _sql: String = SqlInClause.closeWithPlaceholders(candidateIds,
        HttpRequests.startSql("DELETE FROM manga_books WHERE id IN ("),
        ") AND source = 'merged' AND id NOT IN (SELECT DISTINCT mergedParentId FROM manga_books WHERE mergedParentId IS NOT NULL)")
    return ScrollHelper.performSuspending(__db, false, true, InClauseDispatcher(_sql, candidateIds, 6.toByte()))
  }

  // Merge operations run the interface's default implementation inside one transaction.
  public override suspend fun deleteMergeGroup(virtualBookId: Long) {
    ScrollHelper.performInTransaction(__db) { super.deleteMergeGroup(virtualBookId) }
  }

  public override suspend fun dissolveMerge(virtualBookId: Long) {
    ScrollHelper.performInTransaction(__db) { super.dissolveMerge(virtualBookId) }
  }

  public override suspend fun clearBookshelfFlag(bookId: Long) {
    ScrollHelper.performSuspending(__db, false, true, InClauseDispatcher(bookId.toByte()))
  }

  public override suspend fun insertImportedFolder(folder: Folder): Long =
      ScrollHelper.performSuspending(__db, false, true, ReaderSettingsStore(2.toByte(), this, folder))

  public override suspend fun updateImportedFolder(folder: Folder) {
    ScrollHelper.performSuspending(__db, false, true, ReaderSettingsStore(1.toByte(), this, folder))
  }

  public override suspend fun upsertFolders(folders: List<Folder>) {
    ScrollHelper.performSuspending(__db, false, true, QueryDispatcher(this, folders, 2.toByte()))
  }

  public override suspend fun deleteFolder(folder: Folder) {
    ScrollHelper.performSuspending(__db, false, true, FolderDispatcher(this, folder, 2.toByte()))
  }

  public override suspend fun deleteKomgaBooks(serverId: String) {
    ScrollHelper.performSuspending(__db, false, true, StringDispatcher(serverId, 8.toByte()))
  }

  public override suspend fun deleteOpdsBooks(serverId: String) {
    ScrollHelper.performSuspending(__db, false, true, StringDispatcher(serverId, 23.toByte()))
  }

  public override suspend fun deleteSmbBooks(serverId: Long) {
    ScrollHelper.performSuspending(__db, false, true, DaoDispatchLambda(serverId, 7.toByte()))
  }

  public override suspend fun deleteWebDavBooks(serverId: Long) {
    ScrollHelper.performSuspending(__db, false, true, LongIdDispatcher(serverId, 14.toByte()))
  }

  public override suspend fun getAllFoldersList(): List<Folder> =
      ScrollHelper.performSuspending(__db, true, false, MangaDaoDispatcher(8.toByte()))

  public override suspend fun getFolderByUri(uri: String): Folder? =
      ScrollHelper.performSuspending(__db, true, false, StringDispatcher(uri, 26.toByte()))

  public override fun getAllFolders(): Flow<List<Folder>> {
    return QueryFlowBuilder.createFlow(__db, arrayOf("imported_folders"), AllRowsDispatcher(1.toByte()))
  }

  public override suspend fun getAllFileTypes(): List<FileType> {
    return ScrollHelper.performSuspending(__db, true, false, AllRowsDispatcher(24.toByte()))
  }

  public override fun getAllBookshelves(): Flow<List<Bookshelf>> {
    return QueryFlowBuilder.createFlow(__db, arrayOf("bookshelves"), MangaDaoDispatcher(28.toByte()))
  }

  public override suspend fun getAllBookshelvesList(): List<Bookshelf> {
    return ScrollHelper.performSuspending(__db, true, false, MangaDaoDispatcher(20.toByte()))
  }

  public override suspend fun getHiddenBookshelvesList(): List<Bookshelf> {
    return ScrollHelper.performSuspending(__db, true, false, MangaDaoDispatcher(14.toByte()))
  }

  public override suspend fun deleteBookshelf(bookshelf: Bookshelf) {
    ScrollHelper.performSuspending(__db, false, true, BookshelfDispatcher(this, bookshelf, 1.toByte()))
  }

  public override suspend fun deleteBookshelvesBatch(ids: List<Long>) {
    // The interface's default body runs in one transaction, so all of its steps commit or roll
    // back together.
    ScrollHelper.performInTransaction(__db) { super.deleteBookshelvesBatch(ids) }
  }

  public override suspend fun deleteBookshelvesByIds(ids: List<Long>) {
    // Only the bookshelves rows are deleted here. Items in those shelves are removed separately by
    // deleteItemsInShelves.
    val _sql: String = SqlInClause.closeWithPlaceholders(ids,
        HttpRequests.startSql("DELETE FROM bookshelves WHERE id IN ("), ")")
    ScrollHelper.performSuspending(__db, false, true, InClauseDispatcher(_sql, ids, 5.toByte()))
  }

  public override suspend fun insertBookshelfItem(item: BookshelfItem): Long =
      ScrollHelper.performSuspending(__db, false, true, LambdaHandler(this, 0.toByte(), item))

  public override suspend fun deleteBookshelfItem(item: BookshelfItem) {
    ScrollHelper.performSuspending(__db, false, true, DaoQueryLambda(this, item, 1.toByte()))
  }

  public override suspend fun deleteItemsInShelves(sourceIds: List<Long>) {
    // This matches on bookshelfId, not on the item id, so every item in each listed shelf is
    // removed.
    val _sql: String = SqlInClause.closeWithPlaceholders(sourceIds,
        HttpRequests.startSql("DELETE FROM bookshelf_items WHERE bookshelfId IN ("), ")")
    ScrollHelper.performSuspending(__db, false, true, InClauseDispatcher(_sql, sourceIds, 9.toByte()))
  }

  public override suspend fun clearBookshelvesFlags() {
    ScrollHelper.performSuspending(__db, false, true, ZoomCropDispatcher(this.toByte()))
  }

  public override suspend fun clearShelvesFlagsBatch() {
    ScrollHelper.performSuspending(__db, false, true, ZoomCropDispatcher(1.toByte()))
  }

  public override fun getBooksInShelf(bookshelfId: Long): Flow<List<BookshelfItem>> =
      QueryFlowBuilder.createFlow(__db, arrayOf("bookshelf_items"), LongIdDispatcher(bookshelfId,
      17.toByte()))

  public override suspend fun getBooksInShelfList(bookshelfId: Long): List<BookshelfItem> =
      ScrollHelper.performSuspending(__db, true, false, LongIdDispatcher(bookshelfId, 28.toByte()))

  public override suspend fun deleteShelfItemsForBookIds(bookIds: List<Long>) {
    // This matches on bookId, so each listed book is taken out of every shelf it is in.
    val _sql: String = SqlInClause.closeWithPlaceholders(bookIds,
        HttpRequests.startSql("DELETE FROM bookshelf_items WHERE bookId IN ("), ")")
    ScrollHelper.performSuspending(__db, false, true, InClauseDispatcher(_sql, bookIds, 2.toByte()))
  }

  /**
   * Both tables are named because the result depends on manga_books rows and on shelf membership.
   * A change to either one must refresh the flow.
   */
  public override fun getBooksByShelf(bookshelfId: Long): Flow<List<MangaBook>> =
      QueryFlowBuilder.createFlow(__db, arrayOf("manga_books", "bookshelf_items"),
      DaoDispatchLambda(bookshelfId, 0.toByte()))

  public override fun getAllTags(): Flow<List<Tag>> {
    return QueryFlowBuilder.createFlow(__db, arrayOf("tags"), AllRowsDispatcher(25.toByte()))
  }

  public override suspend fun getAllTagsList(): List<Tag> {
    return ScrollHelper.performSuspending(__db, true, false, AllRowsDispatcher(18.toByte()))
  }

  /**
   * Counts come from tag_links, so the flow also watches that table. Otherwise linking or
   * unlinking a tag would leave the counts stale.
   */
  public override fun getAllTagsWithCounts(): Flow<List<TagWithCount>> {
    return QueryFlowBuilder.createFlow(__db, arrayOf("tag_links", "tags"), ExportDispatcher(27.toByte()))
  }

  public override suspend fun findTagByName(name: String): Tag? =
      ScrollHelper.performSuspending(__db, true, false, StringDispatcher(name, 28.toByte()))

  public override suspend fun ensureTag(name: String): Long =
      ScrollHelper.performInTransaction(__db) { super.ensureTag(name) }

  public override suspend fun deleteTag(tag: Tag) {
    ScrollHelper.performSuspending(__db, false, true, TagDispatcher(this, tag, 1.toByte()))
  }

  public override suspend fun deleteTagsByIds(ids: List<Long>) {
    // Only tags rows are deleted here. Links to those tags are not touched by this statement.
    val _sql: String = SqlInClause.closeWithPlaceholders(ids,
        HttpRequests.startSql("DELETE FROM tags WHERE id IN ("), ")")
    ScrollHelper.performSuspending(__db, false, true, InClauseDispatcher(_sql, ids, 7.toByte()))
  }

  public override suspend fun deleteTagLink(link: TagLink) {
    ScrollHelper.performSuspending(__db, false, true, TagLinkDispatcher(this, link, 0.toByte()))
  }

  public override suspend fun deleteTagLinkByTagAndBook(tagId: Long, bookId: Long) {
    ScrollHelper.performSuspending(__db, false, true, TagBookDispatcher(0.toByte(), tagId, bookId))
  }

  public override suspend fun deleteTagLinksForBookIds(bookIds: List<Long>) {
    // Removes every tag link of each listed book. The tags themselves stay in the tags table.
    val _sql: String = SqlInClause.closeWithPlaceholders(bookIds,
        HttpRequests.startSql("DELETE FROM tag_links WHERE bookId IN ("), ")")
    ScrollHelper.performSuspending(__db, false, true, InClauseDispatcher(_sql, bookIds, 11.toByte()))
  }

  public override fun getBooksByTag(tagId: Long): Flow<List<MangaBook>> =
      QueryFlowBuilder.createFlow(__db, arrayOf("manga_books", "tag_links"),
      LongIdDispatcher(tagId, 11.toByte()))

  // n is the number of distinct tags each returned book must carry.
  public override suspend fun getBooksByTagsAnd(tagIds: List<Long>, n: Int): List<MangaBook> {
    // This SQL returns books that carry every requested tag. The join yields one row per matching
    // tag link, and the rows are grouped per book. A book passes when its count of distinct
    // matching tags equals n. Hidden books and books with a mergedParentId are excluded, the same
    // as in getBooksByTagsOr.
    val _stringBuilder: StringBuilder = HttpRequests.startSql("SELECT b.* FROM manga_books b\n        INNER JOIN tag_links tl ON b.id = tl.bookId\n        WHERE b.isHidden = 0 AND b.mergedParentId IS NULL AND tl.tagId IN (")
    // The size is kept because the n placeholder comes after all tag placeholders. With tagIds [3,
    // 7] and n = 2, the SQL ends "IN (?,?) ... = ?", binding 3 and 7 at positions 1 and 2, and 2
    // at position 3.
    val _inputSize: Int = tagIds.size
    BookmarkAdder.appendPlaceholders(_stringBuilder, _inputSize)
    // n should be the number of distinct ids in tagIds. A larger n matches no book, and a smaller
    // n lets in books that have only some of the tags. An empty tagIds gives an IN list that
    // matches nothing, so the result is empty.
    val _sql: String = _stringBuilder.append(")").append("\n")
        .append("        GROUP BY b.id HAVING COUNT(DISTINCT tl.tagId) = ").append("?").toString()
    return ScrollHelper.performSuspending(__db, true, false, TagsAndQuery(_sql, _inputSize, n, tagIds))
  }

  public override suspend fun getBooksByTagsOr(tagIds: List<Long>): List<MangaBook> {
    // DISTINCT is needed because a book with several of the given tags joins once per matching
    // link and would otherwise appear several times. Hidden books and books with a mergedParentId
    // are left out.
    val _sql: String = SqlInClause.closeWithPlaceholders(tagIds,
        HttpRequests.startSql("SELECT DISTINCT b.* FROM manga_books b\n        INNER JOIN tag_links tl ON b.id = tl.bookId\n        WHERE b.isHidden = 0 AND b.mergedParentId IS NULL AND tl.tagId IN ("),
        ")")
    return ScrollHelper.performSuspending(__db, true, false, InClauseDispatcher(_sql, tagIds, 12.toByte()))
  }

  public override suspend fun getAllBooksAnyHidden(): List<MangaBook> =
      ScrollHelper.performSuspending(__db, true, false, MangaDaoDispatcher(19.toByte()))

  public override suspend fun getAllVisibleBooksList(): List<MangaBook> {
    return ScrollHelper.performSuspending(__db, true, false, MangaDaoDispatcher(7.toByte()))
  }

  public override suspend fun exportAllImportedFolders(): List<Folder> =
      ScrollHelper.performSuspending(__db, true, false, ExportDispatcher(28.toByte()))

  public override suspend fun exportAllTags(): List<Tag> {
    return ScrollHelper.performSuspending(__db, true, false, ExportDispatcher(21.toByte()))
  }

  public override suspend fun exportAllTagLinks(): List<TagLink> {
    return ScrollHelper.performSuspending(__db, true, false, AllRowsDispatcher(26.toByte()))
  }

  public override suspend fun exportAllBookmarks(): List<Bookmark> {
    return ScrollHelper.performSuspending(__db, true, false, AllRowsDispatcher(8.toByte()))
  }

  public override suspend fun exportAllHistory(): List<ReadingHistory> {
    return ScrollHelper.performSuspending(__db, true, false, SwitchInvoker(0.toByte()))
  }

  public override suspend fun exportAllBookshelves(): List<Bookshelf> {
    return ScrollHelper.performSuspending(__db, true, false, AllRowsDispatcher(12.toByte()))
  }

  public override suspend fun exportAllBookshelfItems(): List<BookshelfItem> {
    return ScrollHelper.performSuspending(__db, true, false, MangaDaoDispatcher(3.toByte()))
  }

  public override suspend fun exportAllBooksShelfFlags(): List<BooksShelfFlag> {
    return ScrollHelper.performSuspending(__db, true, false, MangaDaoDispatcher(10.toByte()))
  }

  public override suspend fun exportAllBooksAggregate(): List<BookExportData> =
      ScrollHelper.performSuspending(__db, true, false, AllRowsDispatcher(17.toByte()))

  public override suspend fun exportAllProgress(): List<ReadingProgress> {
    return ScrollHelper.performSuspending(__db, true, false, MangaDaoDispatcher(11.toByte()))
  }

  public override suspend fun exportAllLibraryRoots(): List<LibraryRoot> {
    return ScrollHelper.performSuspending(__db, true, false, AllRowsDispatcher(27.toByte()))
  }

  public override suspend fun exportAllSmbSources(): List<SmbSource> =
      ScrollHelper.performSuspending(__db, true, false, MangaDaoDispatcher(26.toByte()))

  public override suspend fun exportAllWebDavSources(): List<WebDavSource> {
    return ScrollHelper.performSuspending(__db, true, false, AllRowsDispatcher(14.toByte()))
  }

  public override suspend fun exportAllSoloFlags(): List<SoloSpreadFlag> {
    return ScrollHelper.performSuspending(__db, true, false, AllRowsDispatcher(22.toByte()))
  }

  public override suspend fun deleteAllSoloFlags() {
    ScrollHelper.performSuspending(__db, false, true, ZoomCropDispatcher(14.toByte()))
  }

  public override suspend fun getSoloStatusForChapter(chapterPath: String): List<SoloStatusEntry> =
      ScrollHelper.performSuspending(__db, true, false, PathPageDispatcher(chapterPath, counter = 0.toByte()))

  public override suspend fun isPageMarkedSolo(chapterPath: String, pageIndex: Int): Int? =
      ScrollHelper.performSuspending(__db, true, false, PathPageDispatcher(chapterPath, pageIndex, 0.toByte()))

  public override suspend fun insertSoloFlag(flag: SoloSpreadFlag) {
    ScrollHelper.performSuspending(__db, false, true, LambdaHandler(flag, this, 2.toByte()))
  }

  public override suspend fun deleteSoloFlag(chPath: String, pageIdx: Int) {
    ScrollHelper.performSuspending(__db, false, true, PathPageDispatcher(chPath, pageIdx, 1.toByte()))
  }

  public override suspend fun setSoloForChapter(
    outerPath: String,
    innerPath: FilePath,
    innerName: String,
    imagePaths: List<String>,
    autoPairMode: Int,
  ) {
    ScrollHelper.performSuspending(__db, false, true, LambdaHandler(innerPath, innerName, imagePaths, this,
        0.toByte(), autoPairMode, outerPath))
  }

  public override suspend fun isPageOrWrongFlagged(chapterPath: String, pageIndex: Int):
      FileParams? = ScrollHelper.performSuspending(__db, true, false, PathPageDispatcher(chapterPath,
      pageIndex, 2.toByte()))

  public override suspend fun toggleSkipInReverse(chapterPath: String, pageIndex: Int) {
    ScrollHelper.performSuspending(__db, false, true, PathPageDispatcher(chapterPath, pageIndex, 0.toByte()))
  }

  public override suspend fun clearSkipInReverseFlags(chapterPath: String) {
    ScrollHelper.performSuspending(__db, false, true, StringDispatcher(chapterPath, 0.toByte()))
  }

  public override suspend fun deleteAllMarkedPages() {
    ScrollHelper.performSuspending(__db, false, true, ZoomCropDispatcher(6.toByte()))
  }

  public override suspend fun getAnimDialogChoice(bookId: Long, path: String): Boolean? =
      ScrollHelper.performSuspending(__db, true, false, BookPathDispatcher(bookId, path, 6.toByte()))

  public override suspend fun deleteAnimDialogChoice(key: FilePath, chapPath: FileParams) {
    ScrollHelper.performSuspending(__db, false, true, FolderParamsDispatcher(key, chapPath, 7.toByte()))
  }

  public override suspend fun deleteAllAnimDialogChoices() {
    ScrollHelper.performSuspending(__db, false, true, ZoomCropDispatcher(2.toByte()))
  }

  public override suspend fun setFileTags(
    bookKey: String,
    fileKey: String,
    tagIds: List<Long>,
  ): Unit = ScrollHelper.performSuspending(__db, false, true, QueryDispatcher(1.toByte(), this, bookKey,
      tagIds, fileKey))

  public override suspend fun removeFileTagsForBook(a: FileParams, d: FileParams) {
    ScrollHelper.performSuspending(__db, false, true, FileTagsUpdate(this, a, 0.toByte(), d))
  }

  public override suspend fun getAllProgressForBook(bookId: Long): List<ReadingProgress> =
      ScrollHelper.performSuspending(__db, true, false, LongIdDispatcher(bookId, 22.toByte()))

  public override suspend fun deleteProgress(bookId: Long, path: String) {
    ScrollHelper.performSuspending(__db, false, true, BookPathDispatcher(bookId, path, 9.toByte()))
  }

  public override suspend fun deleteProgressForBookIds(bookIds: List<Long>) {
    // Removes every progress row for each listed book, across all of its paths. deleteProgress
    // removes a single book and path pair.
    val _sql: String = SqlInClause.closeWithPlaceholders(bookIds,
        HttpRequests.startSql("DELETE FROM reading_progress WHERE bookId IN ("), ")")
    ScrollHelper.performSuspending(__db, false, true, InClauseDispatcher(_sql, bookIds, 14.toByte()))
  }

  public override fun getLastReading(): Flow<ReadingProgress?> {
    // Watches both tables because the result reads reading_progress and manga_books. A change to a
    // book row can change what this flow reports.
    return QueryFlowBuilder.createFlow(__db, arrayOf("reading_progress", "manga_books"),
        MangaDaoDispatcher(9.toByte()))
  }

  public override suspend fun getProgressByPath(filePath: FilePath): ReadingProgress? =
      ScrollHelper.performSuspending(__db, true, false, StringDispatcher(filePath, 18.toByte()))

  public override suspend fun getReadPagesByPath(filePath: FilePath): String? =
      ScrollHelper.performSuspending(__db, true, false, StringDispatcher(filePath, 1.toByte()))

  public override suspend fun getBookmark(bookId: Long, chapterPath: String, page: Int): Bookmark? =
      ScrollHelper.performSuspending(__db, true, false, BookmarkQuery(1.toByte(), page, bookId, chapterPath))

  public override suspend fun getBookmarksForBook(bookId: Long): List<Bookmark> =
      ScrollHelper.performSuspending(__db, true, false, LongIdDispatcher(bookId, 20.toByte()))

  public override suspend fun getBookmarksForBooks(bookIds: List<Long>): List<Bookmark> {
    // Returns the bookmarks of all listed books in one query. A book with no bookmarks adds
    // nothing, and an empty list gives an empty result.
    val _sql: String = SqlInClause.closeWithPlaceholders(bookIds,
        HttpRequests.startSql("SELECT * FROM bookmarks WHERE bookId IN ("), ")")
    return ScrollHelper.performSuspending(__db, true, false, InClauseDispatcher(_sql, bookIds, 4.toByte()))
  }

  public override fun getBookHistory(bookId: Long): Flow<List<ReadingHistory>> =
      QueryFlowBuilder.createFlow(__db, arrayOf("reading_history"), LongIdDispatcher(bookId, 16.toByte()))

  public override suspend fun getHistoryForBooks(bookIds: List<Long>): List<ReadingHistory> {
    // Returns the history of all listed books in one query. An empty list gives an empty result.
    val _sql: String = SqlInClause.closeWithPlaceholders(bookIds,
        HttpRequests.startSql("SELECT * FROM reading_history WHERE bookId IN ("), ")")
    return ScrollHelper.performSuspending(__db, true, false, InClauseDispatcher(_sql, bookIds, 13.toByte()))
  }

  public override suspend fun getHistoryPage(limit: Int, offset: Int): List<ReadingHistory> =
      ScrollHelper.performSuspending(__db, true, false, PageDispatcher(limit, offset, 1.toByte()))

  public override suspend fun deleteHistoryByIds(ids: List<Long>) {
    // This matches history row ids. deleteHistoryForBookIds matches book ids instead.
    val _sql: String = SqlInClause.closeWithPlaceholders(ids,
        HttpRequests.startSql("DELETE FROM reading_history WHERE id IN ("), ")")
    ScrollHelper.performSuspending(__db, false, true, InClauseDispatcher(_sql, ids, 3.toByte()))
  }

  public override suspend fun deleteHistoryForBookIds(bookIds: List<Long>) {
    val _sql: String = SqlInClause.closeWithPlaceholders(bookIds,
        HttpRequests.startSql("DELETE FROM reading_history WHERE bookId IN ("), ")")
    ScrollHelper.performSuspending(__db, false, true, InClauseDispatcher(_sql, bookIds, 1.toByte()))
  }

  public override fun getAllDownloadTasks(): Flow<List<DownloadTask>> =
      QueryFlowBuilder.createFlow(__db, arrayOf("download_tasks"), MangaDaoDispatcher(4.toByte()))

  public override suspend fun enqueueDownload(a: Long, task: DownloadTask): Long =
      ScrollHelper.performInTransaction(__db, DetekUtil(0.toByte(), task, this,
      false, a))

  public override suspend fun updateDownloadTask(task: DownloadTask): Unit =
      ScrollHelper.performSuspending(__db, false, true, TagQueryAction(2.toByte(), task, this))

  public override suspend fun deleteDownloadTaskByBookId(bookId: Long) {
    ScrollHelper.performSuspending(__db, false, true, DaoDispatchLambda(bookId, 2.toByte()))
  }

  public override suspend fun clearAllDownloadTasks() {
    ScrollHelper.performSuspending(__db, false, true, MangaDaoDispatcher(5.toByte()))
  }

  public override suspend fun getAllDownloadTasksList(): List<DownloadTask> =
      ScrollHelper.performSuspending(__db, true, false, AllRowsDispatcher(6.toByte()))

  public override suspend fun deleteDownloadTask(id: Long) {
    ScrollHelper.performSuspending(__db, false, true, LongIdDispatcher(id, 10.toByte()))
  }

  public override suspend fun enqueueMultipleDownloads(
    a: List<Long>,
    tasks: List<DownloadTask>,
    d: List<DownloadTask>,
  ): List<Long> = ScrollHelper.performSuspending(__db, false, true, TagQueryAction(this, a, tasks, 3.toByte(), d))

  public companion object {
    // No type converter classes are required by this DAO.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
