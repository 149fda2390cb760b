package com.dorvatix.data

import unnamed.DaoAction
import unnamed.DaoBookAction
import unnamed.DaoDispatchLambda
import unnamed.DaoIdAction
import unnamed.DaoInvoker
import unnamed.DaoPrefixQuery
import unnamed.DaoQuery
import unnamed.DaoStringAction
import unnamed.MangaDaoDispatcher
import unnamed.RoomDatabaseHolder
import unnamed.ScrollHelper
import unnamed.SnapshotStore
import unnamed.UpdateAdapter

/**
 * Built once per database holder; the three update adapters below are prepared at construction and
 * reused by every update call.
 */
class MangaDao_Impl(
  private val __db: RoomDatabaseHolder,
) : MangaDao {
  private val __updateAdapterOfFolder: UpdateAdapter = preparedAction(__db, FOLDER_UPDATE_BINDING, "Folder")
  private val __updateAdapterOfBookshelf: UpdateAdapter = preparedAction(__db, BOOKSHELF_UPDATE_BINDING, "Bookshelf")
  private val __updateAdapterOfDownloadTaskEntity: UpdateAdapter = preparedAction(__db, DOWNLOAD_TASK_UPDATE_BINDING, "DownloadTaskEntity")

  // Each action class serves several statements; the number picks one.
  override suspend fun booksWithCustomCover(): List<Book> = ScrollHelper.performSuspending(DaoAction(29), __db, true, false)

  /**
   * Writes pass (false, true) to performSuspending and reads pass (true, false); keep the pair
   * matched to the kind of statement when adding a method.
   */
  override suspend fun clearAllBookmarks() {
    ScrollHelper.performSuspending(MangaDaoDispatcher(2), __db, false, true)
  }

  override suspend fun clearAllBookshelfItems() {
    ScrollHelper.performSuspending(DaoDispatchLambda(15), __db, false, true)
  }

  override suspend fun clearAllBookshelves() {
    ScrollHelper.performSuspending(DaoDispatchLambda(6), __db, false, true)
  }

  override suspend fun clearAllHistory() {
    ScrollHelper.performSuspending(DaoAction(25), __db, false, true)
  }

  override suspend fun clearAllImportedFolders() {
    ScrollHelper.performSuspending(MangaDaoDispatcher(11), __db, false, true)
  }

  override suspend fun clearAllLibraryRoots() {
    ScrollHelper.performSuspending(DaoDispatchLambda(13), __db, false, true)
  }

  override suspend fun clearAllProgress() {
    ScrollHelper.performSuspending(DaoDispatchLambda(21), __db, false, true)
  }

  override suspend fun clearAllSmbSources() {
    ScrollHelper.performSuspending(DaoDispatchLambda(18), __db, false, true)
  }

  override suspend fun clearAllSoloFlags() {
    ScrollHelper.performSuspending(DaoDispatchLambda(24), __db, false, true)
  }

  override suspend fun clearAllTagLinks() {
    ScrollHelper.performSuspending(DaoDispatchLambda(22), __db, false, true)
  }

  override suspend fun clearAllTags() {
    ScrollHelper.performSuspending(MangaDaoDispatcher(0), __db, false, true)
  }

  override suspend fun clearAllWebDavSources() {
    ScrollHelper.performSuspending(DaoDispatchLambda(27), __db, false, true)
  }

  override suspend fun clearCustomTitle(id: Long) {
    ScrollHelper.performSuspending(DaoIdAction(id, 25), __db, false, true)
  }

  override suspend fun clearFinishedDownloadTasks() {
    ScrollHelper.performSuspending(MangaDaoDispatcher(10), __db, false, true)
  }

  override suspend fun clearProgress(bookId: Long) {
    ScrollHelper.performSuspending(DaoInvoker(bookId, 1), __db, false, true)
  }

  override suspend fun clearSoloFlags(chPath: String) {
    ScrollHelper.performSuspending(DaoStringAction(chPath, 17), __db, false, true)
  }

  override suspend fun countAll(): Int = ScrollHelper.performSuspending(DaoDispatchLambda(16), __db, true, false)

  override suspend fun countBookmark(
    bookId: Long,
    chapterPath: String,
    page: Int,
  ): Int = ScrollHelper.performSuspending(DaoQuery(3, page, bookId, chapterPath), __db, true, false)

  override suspend fun countBooksByFolder(
    aPrefix: String,
    dPrefix: String,
    zPrefix: String,
  ): Int = ScrollHelper.performSuspending(DaoPrefixQuery(aPrefix, dPrefix, zPrefix, 1), __db, true, false)

  override suspend fun countBooksInTag(tagId: Long): Int = ScrollHelper.performSuspending(DaoIdAction(tagId, 13), __db, true, false)

  override suspend fun countHidden(): Int = ScrollHelper.performSuspending(DaoAction(23), __db, true, false)

  override suspend fun countKomgaHiddenBooks(serverId: String): Int = ScrollHelper.performSuspending(DaoStringAction(serverId, 15), __db, true, false)

  override suspend fun countOpdsHiddenBooks(serverId: String): Int = ScrollHelper.performSuspending(DaoStringAction(serverId, 16), __db, true, false)

  override suspend fun countReadBooks(): Int = ScrollHelper.performSuspending(MangaDaoDispatcher(7), __db, true, false)

  override suspend fun countSmbHiddenBooks(serverId: Long): Int = ScrollHelper.performSuspending(DaoInvoker(serverId, 3), __db, true, false)

  override suspend fun countTotalPages(): Int = ScrollHelper.performSuspending(MangaDaoDispatcher(23), __db, true, false)

  override suspend fun countWebDavHiddenBooks(serverId: Long): Int = ScrollHelper.performSuspending(DaoIdAction(serverId, 26), __db, true, false)

  /**
   * The whole dedup runs in one transaction, so migrating data off duplicate books and deleting
   * them commit together or not at all.
   */
  override suspend fun dedupMigrateAndDelete(groups: List<List<Book>>) = ScrollHelper.performInTransaction(__db) {
    dedupMigrateAndDeleteBlock(this@MangaDao_Impl, groups)
  }

  override suspend fun deleteAutoTagsForBook(bookId: Long) {
    ScrollHelper.performSuspending(DaoInvoker(bookId, 4), __db, false, true)
  }

  override suspend fun deleteBook(book: Book) {
    ScrollHelper.performSuspending(DaoBookAction(this, book, 1), __db, false, true)
  }

  override suspend fun deleteBookByPath(path: String) {
    ScrollHelper.performSuspending(DaoStringAction(path, 14), __db, false, true)
  }

  override suspend fun deleteBookmark(
    bookId: Long,
    chapterPath: String,
    page: Int,
  ) {
    // A bookmark is keyed by book, chapter path and page together; countBookmark uses the same
    // three values.
    ScrollHelper.performSuspending(DaoQuery(2, page, bookId, chapterPath), __db, false, true)
  }

  override suspend fun deleteBooksByFolder(treeUriStr: String) {
    ScrollHelper.performSuspending(DaoStringAction(treeUriStr, 24), __db, false, true)
  }

  override suspend fun deleteBooksByFolderParams(
    aPrefix: String,
    dPrefix: String,
    zPrefix: String,
  ) {
    ScrollHelper.performSuspending(DaoPrefixQuery(aPrefix, dPrefix, zPrefix, 2), __db, false, true)
  }

  public companion object {
    private fun SnapshotStore.updateBookCoverPathLambda(
      sql: String,
      coverPath: String,
      id: Long,
    ) {
      // Closed in finally so the statement is released even if binding or stepping throws. The
      // other update helpers below follow the same pattern.
      val statement = openEntry(sql)
      try {
        // Bind indices are 1-based and follow the order of the ? placeholders in sql, not the
        // order of the parameters.
        statement.bindText(1, coverPath)
        statement.bindLong(2, id)
        statement.step()
      } finally {
        statement.close()
      }
    }

    private fun SnapshotStore.updateBookCustomCoverLambda(
      sql: String,
      coverPath: String?,
      id: Long,
    ) {
      val statement = openEntry(sql)
      try {
        // A null cover path binds SQL NULL, which clears the stored value instead of writing an
        // empty string.
        if (coverPath == null) statement.bindNull(1) else statement.bindText(1, coverPath)
        statement.bindLong(2, id)
        statement.step()
      } finally {
        statement.close()
      }
    }

    private fun SnapshotStore.updateBookCustomCoverPathLambda(
      sql: String,
      coverPath: String?,
      id: Long,
    ) {
      val statement = openEntry(sql)
      try {
        if (coverPath == null) statement.bindNull(1) else statement.bindText(1, coverPath)
        statement.bindLong(2, id)
        statement.step()
      } finally {
        statement.close()
      }
    }

    private fun SnapshotStore.updateBookShelfFlagsLambda(
      sql: String,
      hidden: Boolean,
      flagB: Boolean,
      id: Long,
    ) {
      val statement = openEntry(sql)
      try {
        // Booleans are stored as integers: true is 1 and false is 0.
        statement.bindLong(1, if (hidden) 1L else 0L)
        statement.bindLong(2, if (flagB) 1L else 0L)
        statement.bindLong(3, id)
        statement.step()
      } finally {
        statement.close()
      }
    }

    private fun SnapshotStore.updateBookTitleLambda(
      sql: String,
      title: String,
      id: Long,
    ) {
      val statement = openEntry(sql)
      try {
        statement.bindText(1, title)
        statement.bindLong(2, id)
        statement.step()
      } finally {
        statement.close()
      }
    }

    private fun SnapshotStore.updateBookmarkNoteLambda(
      sql: String,
      note: String?,
      id: Long,
      chapterPath: String,
      page: Int,
    ) {
      val statement = openEntry(sql)
      try {
        // A null note binds NULL and so removes the note. Page is widened to Long because binding
        // takes only Long values.
        if (note == null) statement.bindNull(1) else statement.bindText(1, note)
        statement.bindLong(2, id)
        statement.bindText(3, chapterPath)
        statement.bindLong(4, page.toLong())
        statement.step()
      } finally {
        statement.close()
      }
    }

    private fun SnapshotStore.updateBookshelfLambda(impl: MangaDao_Impl, bookshelf: Bookshelf) {
      impl.__updateAdapterOfBookshelf.handle(this, bookshelf)
    }

    private fun SnapshotStore.updateBookshelfSortLambda(
      sql: String,
      sortOrder: Int,
      id: Long,
    ) {
      val statement = openEntry(sql)
      try {
        statement.bindLong(1, sortOrder.toLong())
        statement.bindLong(2, id)
        statement.step()
      } finally {
        statement.close()
      }
    }

    private fun SnapshotStore.updateDownloadTaskLambda(impl: MangaDao_Impl, entity: DownloadTaskEntity) {
      impl.__updateAdapterOfDownloadTaskEntity.handle(this, entity)
    }

    private fun SnapshotStore.updateFolderLambda(impl: MangaDao_Impl, folder: Folder) {
      impl.__updateAdapterOfFolder.handle(this, folder)
    }

    private fun SnapshotStore.updateKomgaSeriesInfoLambda(
      sql: String,
      firstValue: String,
      secondValue: String,
      id: Long,
    ) {
      val statement = openEntry(sql)
      try {
        statement.bindText(1, firstValue)
        statement.bindText(2, secondValue)
        statement.bindLong(3, id)
        statement.step()
      } finally {
        statement.close()
      }
    }

    /**
     * The bind order (readPages, finished, id, totalPages, lastReadAt, chapterPath) must match the
     * placeholder order of the statement passed in. Reordering the parameters here without
     * changing sql writes values into the wrong columns.
     */
    private fun SnapshotStore.updateProgressLambda(
      sql: String,
      readPages: Int,
      finished: Boolean,
      id: Long,
      totalPages: Int,
      lastReadAt: Long,
      chapterPath: String,
    ) {
      val statement = openEntry(sql)
      try {
        statement.bindLong(1, readPages.toLong())
        statement.bindLong(2, if (finished) 1L else 0L)
        statement.bindLong(3, id)
        statement.bindLong(4, totalPages.toLong())
        statement.bindLong(5, lastReadAt)
        statement.bindText(6, chapterPath)
        statement.step()
      } finally {
        statement.close()
      }
    }

    private fun SnapshotStore.updateProgressHalfRightLambda(
      sql: String,
      halfRight: Boolean,
      firstValue: Long,
      secondValue: Long,
      key: String,
    ) {
      val statement = openEntry(sql)
      try {
        statement.bindLong(1, if (halfRight) 1L else 0L)
        statement.bindLong(2, firstValue)
        statement.bindLong(3, secondValue)
        statement.bindText(4, key)
        statement.step()
      } finally {
        statement.close()
      }
    }

    private fun SnapshotStore.updateReadingProgressLambda(
      sql: String,
      readPages: Int,
      lastReadAt: Long,
      id: Long,
    ) {
      val statement = openEntry(sql)
      try {
        statement.bindLong(1, readPages.toLong())
        statement.bindLong(2, lastReadAt)
        statement.bindLong(3, id)
        statement.step()
      } finally {
        statement.close()
      }
    }

    private fun SnapshotStore.updateSeriesInfoLambda(
      sql: String,
      firstValue: String,
      secondValue: String,
      id: Long,
    ) {
      val statement = openEntry(sql)
      try {
        statement.bindText(1, firstValue)
        statement.bindText(2, secondValue)
        statement.bindLong(3, id)
        statement.step()
      } finally {
        statement.close()
      }
    }

    private fun SnapshotStore.updateTagSortLambda(
      sql: String,
      sortOrder: Int,
      id: Long,
    ) {
      val statement = openEntry(sql)
      try {
        statement.bindLong(1, sortOrder.toLong())
        statement.bindLong(2, id)
        statement.step()
      } finally {
        statement.close()
      }
    }

    /**
     * LIMIT 1 with a nullable result: null when no progress row exists for this book and path.
     */
    @JvmStatic
    fun queryAnimDialogChoice(
      path: String,
      bookId: Long,
      store: SnapshotStore,
    ): Int? = store.getAnimDialogChoiceLambda("SELECT anim_dialog_choice FROM reading_progress WHERE bookId = ? AND path = ? LIMIT 1", bookId, path)

    @JvmStatic
    fun queryBooksInShelf(shelfId: Long, store: SnapshotStore): List<BookshelfItem> = store.getBooksInShelfLambda("SELECT * FROM bookshelf_items WHERE bookshelfId = ?", shelfId)

    @JvmStatic
    fun queryAllTags2(store: SnapshotStore): List<Tag> = store.getAllTagsListLambda("SELECT * FROM tags ORDER BY name ASC")

    @JvmStatic
    fun runInsertBookshelvesIgnore(impl: MangaDao_Impl, list: List<Bookshelf>, store: SnapshotStore) {
      store.insertBookshelvesIgnoreLambda(impl, list)
    }

    @JvmStatic
    fun runDeleteBookshelvesByIds(sql: String, list: List<Long>, store: SnapshotStore) {
      store.deleteBookshelvesByIdsLambda(sql, list)
    }

    /**
     * The correlated subquery gives tags with no links a count of 0 instead of dropping them.
     * Hidden tags are left out, and names sort case-insensitively.
     */
    @JvmStatic
    fun queryTagsWithCounts(store: SnapshotStore): List<TagWithCount> = store.getTagsWithCountsLambda(
      """
        |SELECT t.*, (SELECT COUNT(*) FROM tag_links tl WHERE tl.tagId = t.id) AS bookCount
        |        FROM tags t WHERE t.isHidden = 0 ORDER BY t.name COLLATE NOCASE ASC
      """.trimMargin(),
    )

    @JvmStatic
    fun runClearCustomTitle(id: Long, store: SnapshotStore) {
      // Sets the column to NULL rather than to an empty string.
      store.clearCustomTitleLambda("UPDATE manga_books SET customTitle = NULL WHERE id = ?", id)
    }

    @JvmStatic
    fun runSetBookshelvesHiddenBatch(sql: String, hidden: Boolean, list: List<Long>, store: SnapshotStore) {
      store.setBookshelvesHiddenBatchLambda(sql, hidden, list)
    }

    @JvmStatic
    fun queryAllBooksByDateAdded(store: SnapshotStore): List<Book> = store.getAllBooksByDateAddedLambda("SELECT * FROM manga_books ORDER BY addedAt DESC")

    @JvmStatic
    fun runUpdateDownloadTask(impl: MangaDao_Impl, entity: DownloadTaskEntity, store: SnapshotStore) {
      store.updateDownloadTaskLambda(impl, entity)
    }

    @JvmStatic
    fun runInsertFolder(impl: MangaDao_Impl, folder: Folder, store: SnapshotStore): Long {
      return store.insertFolderLambda(impl, folder)
    }

    @JvmStatic
    fun runCountSmbHiddenBooks(id: Long, store: SnapshotStore): Int {
      // The server id fills both placeholders. It matches remote smb books by filePath and local
      // copies by originalPath. With id 7, 'smb:7:/share/a.cbz' matches, but 'smb:70:/x' does not,
      // because the ':' after the id is part of the pattern.
      return store.countSmbHiddenBooksLambda("SELECT COUNT(*) FROM manga_books WHERE ((source = 'smb' AND filePath LIKE 'smb:' || ? || ':%') OR (source = 'local' AND originalPath LIKE 'smb:' || ? || ':%')) AND isHidden = 1", id)
    }

    /**
     * Most-used tags come first. Equal counts fall back to case-insensitive name order, so the cut
     * at LIMIT is stable.
     */
    @JvmStatic
    fun queryTopTags(limit: Int, store: SnapshotStore): List<TagWithCount> = store.getTopTagsLambda(
      """
        |SELECT t.*, (SELECT COUNT(*) FROM tag_links tl WHERE tl.tagId = t.id) AS bookCount
        |        FROM tags t WHERE t.isHidden = 0 ORDER BY bookCount DESC, t.name COLLATE NOCASE ASC LIMIT ?
      """.trimMargin(),
      limit,
    )

    @JvmStatic
    fun queryBooksWithCustomCover(store: SnapshotStore): List<Book> = store.booksWithCustomCoverLambda("SELECT * FROM manga_books WHERE customCoverPath IS NOT NULL")

    @JvmStatic
    fun runInsertWebDavSourcesReplace(impl: MangaDao_Impl, list: List<WebDavSource>, store: SnapshotStore) {
      store.insertWebDavSourcesReplaceLambda(impl, list)
    }

    /**
     * The search text is wrapped in % for a substring match. Any % or _ typed by the user also
     * acts as a wildcard. SQLite LIKE ignores case for ASCII letters.
     */
    @JvmStatic
    fun searchBooksByTitle(query: String, store: SnapshotStore): List<Book> = store.searchBooksLambda(
      """
        |SELECT * FROM manga_books WHERE title LIKE '%' || ? || '%' ORDER BY lastReadAt DESC
      """.trimMargin(),
      query,
    )

    /**
     * Equal sortOrder values fall back to the newest createdAt first.
     */
    @JvmStatic
    fun queryAllBookshelves2(store: SnapshotStore): List<Bookshelf> = store.getAllBookshelvesLambda("SELECT * FROM bookshelves ORDER BY sortOrder ASC, createdAt DESC")

    @JvmStatic
    fun queryHiddenBookCount(store: SnapshotStore): Int = store.countHiddenLambda("SELECT COUNT(*) FROM manga_books WHERE isHidden = 1")

    @JvmStatic
    fun runHideAllProgress(store: SnapshotStore) {
      // Rows are kept; only updatedAt is set to 0 for every progress row.
      store.hideAllProgressLambda("UPDATE reading_progress SET updatedAt = 0")
    }

    /**
     * totalPages > 0 keeps books with an unknown page count out. Without it, 0 >= 0 would list
     * every unscanned book as finished.
     */
    @JvmStatic
    fun queryFinishedBooks(store: SnapshotStore): List<Book> = store.getFinishedBooksLambda("SELECT * FROM manga_books WHERE totalPages > 0 AND readPages >= totalPages ORDER BY lastReadAt DESC")

    @JvmStatic
    fun queryAllBooksAnyHidden(store: SnapshotStore): List<Book> = store.getAllBooksAnyHiddenLambda("SELECT * FROM manga_books")

    @JvmStatic
    fun runDeleteBooksByFolderPrefixes(
      aPrefix: String,
      dPrefix: String,
      zPrefix: String,
      store: SnapshotStore,
    ) {
      // Each prefix is used as a complete LIKE pattern, so any wildcard it needs must already be
      // in the argument. A book matching any one of the three patterns is deleted.
      store.deleteBooksByFolderParamsLambda("DELETE FROM manga_books WHERE filePath LIKE ? OR filePath LIKE ? OR filePath LIKE ?", aPrefix, dPrefix, zPrefix)
    }

    @JvmStatic
    fun runInsertSoloFlagsReplace(impl: MangaDao_Impl, list: List<SoloFlag>, store: SnapshotStore) {
      store.insertSoloFlagsReplaceLambda(impl, list)
    }

    @JvmStatic
    fun runUpdateBookshelfSort(sortOrder: Int, id: Long, store: SnapshotStore) {
      store.updateBookshelfSortLambda("UPDATE bookshelves SET sortOrder = ? WHERE id = ?", sortOrder, id)
    }

    @JvmStatic
    fun madeUpdateReadingProgress(
      readPages: Int,
      lastReadAt: Long,
      id: Long,
      store: SnapshotStore,
    ) {
      // This writes progress columns on manga_books itself, not on reading_progress, and leaves
      // totalPages and the finished state untouched.
      store.updateReadingProgressLambda("UPDATE manga_books SET readPages = ?, lastReadAt = ? WHERE id = ?", readPages, lastReadAt, id)
    }
  }
}
