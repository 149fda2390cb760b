package com.dorvatix.data

import com.elroro.core.database.model.LibraryRootEntity
import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.database.model.WebDavSourceEntity

import unnamed.ChannelFactory
import unnamed.DaoCallbackAdapter
import unnamed.DaoDispatchLambda
import unnamed.DaoQueryLambda
import unnamed.HttpRequests
import unnamed.InListQuery
import unnamed.InsertBookAction
import unnamed.InsertBookshelfAction
import unnamed.InsertFolderAction
import unnamed.LambdaDispatch
import unnamed.LimitQuery
import unnamed.LongArgQuery
import unnamed.MangaDaoDispatcher
import unnamed.MangaDaoDispatcher2
import unnamed.MangaDaoQuery
import unnamed.MangaQueryFunction
import unnamed.BookmarkAdder
import unnamed.NoArgQuery
import unnamed.ObservedQuery
import unnamed.PagedQuery
import unnamed.RoomDatabaseHolder
import unnamed.ScrollHelper
import unnamed.StringArgQuery
import unnamed.TagLinkAction
import unnamed.TagQueryAction
import unnamed.UniqueBookIdsQuery
import unnamed.h62
import unnamed.rj1

/**
 * Each method hands one query or action object to ScrollHelper.G, or a block to ScrollHelper.F,
 * together with the database holder. Reads always pass (true, false) to G and writes always pass
 * (false, true), so a new method should follow the same pairing.
 */
class MangaDao_Impl(private val __db: RoomDatabaseHolder) : MangaDao {

    override suspend fun getLinksForTags(tagIds: List<Long>): Any? {
        // The SQL text depends on how many ids are passed, so it is rebuilt on every call rather
        // than held as a constant. There is one bound placeholder per element, so a very long list
        // can exceed SQLite's limit on bound parameters.
        val inListPlaceholders0 = BookmarkAdder.q(tagIds, HttpRequests.p("SELECT * FROM tag_links WHERE tagId IN ("), ")")
        val db = __db
        // The byte tag is what separates this InListQuery from the other three in this file. Every
        // class-and-tag pair used here is distinct, so a new method should take a tag no other
        // call of the same class uses.
        return ScrollHelper.G(InListQuery(inListPlaceholders0, tagIds, 16.toByte()), db, true, false)
    }

    override suspend fun getLocalSeriesVisibleBooks(seriesId: String): Any? {
        val db = __db
        return ScrollHelper.G(StringArgQuery(seriesId, 19.toByte()), db, true, false)
    }

    override suspend fun getMaxTagSort(): Any? {
        val db = __db
        return ScrollHelper.G(NoArgQuery(22.toByte()), db, true, false)
    }

    override suspend fun getMergeMembers(parentId: Long): Any? {
        val db = __db
        // LongArgQuery appears seven times in this file with different tags. Copying this line for
        // another lookup without changing the tag would reuse this method's tag.
        return ScrollHelper.G(LongArgQuery(parentId, 12.toByte()), db, true, false)
    }

    override suspend fun getProgress(bookId: Long, path: String): Any? {
        val db = __db
        return ScrollHelper.G(MangaDaoQuery(bookId, path, 5.toByte()), db, true, false)
    }

    override suspend fun getProgressForBooks(bookIds: List<Long>): Any? {
        val inListPlaceholders0 = BookmarkAdder.q(bookIds, HttpRequests.p("SELECT * FROM reading_progress WHERE bookId IN ("), ")")
        val db = __db
        return ScrollHelper.G(InListQuery(inListPlaceholders0, bookIds, 10.toByte()), db, true, false)
    }

    override suspend fun getProgressHistoryPage(limit: Int, offset: Int): Any? {
        val db = __db
        // With limit 20, the third page is offset 40: page index times limit.
        return ScrollHelper.G(PagedQuery(limit, offset, 0.toByte()), db, true, false)
    }

    /**
     * The array lists the tables this stream watches. A query that reads another table must list
     * it too, or changes to that table will not refresh the stream.
     */
    override fun getReadingBooks(): rj1<Any?> = ChannelFactory.B(__db, arrayOf("manga_books"), ObservedQuery(4.toByte()))

    override suspend fun getShelfItemsForBooks(bookIds: List<Long>): Any? {
        val inListPlaceholders0 = BookmarkAdder.q(bookIds, HttpRequests.p("SELECT * FROM bookshelf_items WHERE bookId IN ("), ")")
        val db = __db
        return ScrollHelper.G(InListQuery(inListPlaceholders0, bookIds, 8.toByte()), db, true, false)
    }

    override suspend fun getShelvesForBook(bookId: Long): Any? {
        val db = __db
        return ScrollHelper.G(LongArgQuery(bookId, 29.toByte()), db, true, false)
    }

    override suspend fun getSmbBooks(serverId: Long): Any? {
        val db = __db
        return ScrollHelper.G(LongArgQuery(serverId, 19.toByte()), db, true, false)
    }

    override suspend fun getSoloPages(chPath: String): Any? {
        val db = __db
        return ScrollHelper.G(StringArgQuery(chPath, 11.toByte()), db, true, false)
    }

    override suspend fun getTagLinksForBooks(bookIds: List<Long>): Any? {
        val inListPlaceholders0 = BookmarkAdder.q(bookIds, HttpRequests.p("SELECT * FROM tag_links WHERE bookId IN ("), ")")
        val db = __db
        return ScrollHelper.G(InListQuery(inListPlaceholders0, bookIds, 18.toByte()), db, true, false)
    }

    /**
     * The query reads both tags and tag_links, so both tables are watched. Relinking a tag changes
     * only tag_links but still re-emits.
     */
    override fun getTagsForBook(bookId: Long): rj1<Any?> = ChannelFactory.B(__db, arrayOf("tags", "tag_links"), LongArgQuery(bookId, 15.toByte()))

    override suspend fun getTagsForBookList(bookId: Long): Any? {
        val db = __db
        return ScrollHelper.G(LongArgQuery(bookId, 18.toByte()), db, true, false)
    }

    override suspend fun getTagsForBookWithSource(bookId: Long): Any? {
        val db = __db
        return ScrollHelper.G(DaoDispatchLambda(bookId, 5.toByte()), db, true, false)
    }

    /**
     * MangaDaoDispatcher serves both streams and one write, hideAllProgress. The tag alone decides
     * which of these this call is.
     */
    override fun getTagsWithCounts(): rj1<Any?> = ChannelFactory.B(__db, arrayOf("tag_links", "tags"), MangaDaoDispatcher(5.toByte()))

    override fun getTopTags(limit: Int): rj1<Any?> = ChannelFactory.B(__db, arrayOf("tag_links", "tags"), LimitQuery(limit, 4.toByte()))

    override suspend fun getUniqueBookIdsFromShelves(sourceIds: List<Long>, targetId: Long): Any? {
        // This returns books that sit on any source shelf and are not already on the target shelf.
        // For example, sources 1 and 2 hold books {5,6} and {6,7} and target 3 holds {7}, so the
        // result is {5,6}. DISTINCT collapses book 6, which appears on both sources.
        val _stringBuilder = HttpRequests.p("SELECT DISTINCT bookId FROM bookshelf_items WHERE bookshelfId IN (")
        val _inputSize = sourceIds.size
        // The sourceIds placeholders come first and the single target placeholder comes last.
        // Binding has to follow that order, which is why the size is handed on with the list.
        h62.f(_stringBuilder, _inputSize)
        // If targetId is also among sourceIds, its own books are still excluded by this subquery.
        // Repeated shelf ids in the list do not change the result.
        _stringBuilder.append(") AND bookId NOT IN (SELECT bookId FROM bookshelf_items WHERE bookshelfId = ")
        _stringBuilder.append("?")
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val db = __db
        return ScrollHelper.G(UniqueBookIdsQuery(_sql, sourceIds, _inputSize, targetId), db, true, false)
    }

    override fun getUnreadBooks(): rj1<Any?> = ChannelFactory.B(__db, arrayOf("manga_books"), ObservedQuery(21.toByte()))

    override fun getVisibleBooks(): rj1<Any?> = ChannelFactory.B(__db, arrayOf("manga_books"), MangaDaoDispatcher(25.toByte()))

    override fun getVisibleBooksByDateAdded(): rj1<Any?> = ChannelFactory.B(__db, arrayOf("manga_books"), MangaDaoDispatcher(2.toByte()))

    override fun getVisibleBooksByName(): rj1<Any?> = ChannelFactory.B(__db, arrayOf("manga_books"), MangaDaoDispatcher(1.toByte()))

    override fun getVisibleBooksByProgress(): rj1<Any?> = ChannelFactory.B(__db, arrayOf("manga_books"), MangaDaoDispatcher(17.toByte()))

    override fun getVisibleBookshelves(): rj1<Any?> = ChannelFactory.B(__db, arrayOf("bookshelves"), ObservedQuery(5.toByte()))

    override suspend fun getVisibleBookshelvesList(): Any? {
        val db = __db
        return ScrollHelper.G(NoArgQuery(26.toByte()), db, true, false)
    }

    override fun getVisibleFavoriteBooks(): rj1<Any?> = ChannelFactory.B(__db, arrayOf("manga_books"), ObservedQuery(20.toByte()))

    override fun getVisibleFinishedBooks(): rj1<Any?> = ChannelFactory.B(__db, arrayOf("manga_books"), ObservedQuery(15.toByte()))

    override fun getVisibleReadingBooks(): rj1<Any?> = ChannelFactory.B(__db, arrayOf("manga_books"), ObservedQuery(13.toByte()))

    override fun getVisibleUnreadBooks(): rj1<Any?> = ChannelFactory.B(__db, arrayOf("manga_books"), MangaDaoDispatcher(0.toByte()))

    override suspend fun getWebDavBooks(serverId: Long): Any? {
        val db = __db
        return ScrollHelper.G(LongArgQuery(serverId, 27.toByte()), db, true, false)
    }

    override suspend fun hideAllProgress() {
        val db = __db
        // A write with no arguments, so nothing but the tag is passed. It still uses the (false,
        // true) pair that every write here uses.
        ScrollHelper.G(MangaDaoDispatcher(29.toByte()), db, false, true)
    }

    override suspend fun hideProgress(bookId: Long, path: String) {
        val db = __db
        ScrollHelper.G(MangaDaoQuery(bookId, path, 2.toByte()), db, false, true)
    }

    override suspend fun insertBook(book: Book): Any? {
        val db = __db
        // This action and the other single-row inserts that return a value receive this DAO as
        // well as the row. The void list inserts also receive this DAO.
        return ScrollHelper.G(InsertBookAction(this, book, 2.toByte()), db, false, true)
    }

    /**
     * This uses F with a block instead of G. Every multi-step operation here (stable-id inserts,
     * merges, progress pre-insert) takes this path, so a new operation spanning several statements
     * should do the same.
     */
    override suspend fun insertBookWithStableId(book: Book): Any? = ScrollHelper.F(__db, insertBookWithStableIdBlock(this, book))

    override suspend fun insertBookmark(b: Bookmark): Any? {
        val db = __db
        return ScrollHelper.G(LambdaDispatch(this, b, 26.toByte()), db, false, true)
    }

    override suspend fun insertBookmarksIgnore(items: List<Bookmark>) {
        val db = __db
        // The Ignore and Replace variants of each list insert differ only in the tag passed to
        // MangaDaoDispatcher2. Swapping two tags silently swaps the behaviour of the two methods.
        ScrollHelper.G(MangaDaoDispatcher2(this, items, 11.toByte()), db, false, true)
    }

    override suspend fun insertBookmarksReplace(items: List<Bookmark>) {
        val db = __db
        ScrollHelper.G(MangaDaoDispatcher2(this, items, 13.toByte()), db, false, true)
    }

    override suspend fun insertBooksBatch(books: List<Book>): Any? {
        val db = __db
        return ScrollHelper.G(MangaDaoDispatcher2(this, books, 17.toByte()), db, false, true)
    }

    override suspend fun insertBooksWithStableId(books: List<Book>): Any? = ScrollHelper.F(__db, insertBooksWithStableIdBlock(this, books))

    override suspend fun insertBookshelf(bookshelf: Bookshelf): Any? {
        val db = __db
        return ScrollHelper.G(InsertBookshelfAction(this, bookshelf, 2.toByte()), db, false, true)
    }

    override suspend fun insertBookshelfItem(item: BookshelfItem): Any? {
        val db = __db
        return ScrollHelper.G(DaoQueryLambda(this, item, 0.toByte()), db, false, true)
    }

    override suspend fun insertBookshelfItemsIgnore(items: List<BookshelfItem>) {
        val db = __db
        ScrollHelper.G(MangaDaoDispatcher2(this, items, 5.toByte()), db, false, true)
    }

    override suspend fun insertBookshelfItemsReplace(items: List<BookshelfItem>) {
        val db = __db
        ScrollHelper.G(MangaDaoDispatcher2(this, items, 3.toByte()), db, false, true)
    }

    override suspend fun insertBookshelvesIgnore(items: List<Bookshelf>) {
        val db = __db
        ScrollHelper.G(MangaDaoDispatcher2(this, items, 10.toByte()), db, false, true)
    }

    override suspend fun insertBookshelvesReplace(items: List<Bookshelf>) {
        val db = __db
        ScrollHelper.G(MangaDaoDispatcher2(this, items, 7.toByte()), db, false, true)
    }

    override suspend fun insertDownloadTask(t: DownloadTaskEntity): Any? {
        val db = __db
        return ScrollHelper.G(DaoCallbackAdapter(this, t, 0.toByte()), db, false, true)
    }

    override suspend fun insertFolder(folder: Folder): Any? {
        val db = __db
        return ScrollHelper.G(InsertFolderAction(this, folder, 1.toByte()), db, false, true)
    }

    override suspend fun insertHistory(history: ReadingHistory) {
        val db = __db
        ScrollHelper.G(LambdaDispatch(this, history, 28.toByte()), db, false, true)
    }

    override suspend fun insertHistoryIgnore(items: List<ReadingHistory>) {
        val db = __db
        ScrollHelper.G(MangaDaoDispatcher2(this, items, 22.toByte()), db, false, true)
    }

    override suspend fun insertHistoryReplace(items: List<ReadingHistory>) {
        val db = __db
        ScrollHelper.G(MangaDaoDispatcher2(this, items, 2.toByte()), db, false, true)
    }

    override suspend fun insertImportedFoldersIgnore(items: List<Folder>) {
        val db = __db
        ScrollHelper.G(MangaDaoDispatcher2(this, items, 20.toByte()), db, false, true)
    }

    override suspend fun insertImportedFoldersReplace(items: List<Folder>) {
        val db = __db
        ScrollHelper.G(MangaDaoDispatcher2(this, items, 16.toByte()), db, false, true)
    }

    override suspend fun insertLibraryRootsIgnore(items: List<LibraryRootEntity>) {
        val db = __db
        ScrollHelper.G(MangaDaoDispatcher2(this, items, 1.toByte()), db, false, true)
    }

    override suspend fun insertLibraryRootsReplace(items: List<LibraryRootEntity>) {
        val db = __db
        ScrollHelper.G(MangaDaoDispatcher2(this, items, 12.toByte()), db, false, true)
    }

    override suspend fun insertOrIgnoreProgress(bookId: Long, path: String, lastPage: Int, completed: Boolean, updatedAt: Long, totalPages: Int) {
        val db = __db
        // This is the only write built from plain columns rather than an entity, so every field is
        // passed separately and in this order.
        ScrollHelper.G(MangaQueryFunction(bookId, path, lastPage, completed, updatedAt, totalPages), db, false, true)
    }

    override suspend fun insertProgressFull(row: ReadingProgress) {
        val db = __db
        ScrollHelper.G(LambdaDispatch(this, row, 27.toByte()), db, false, true)
    }

    override suspend fun insertProgressIgnore(items: List<ReadingProgress>) {
        val db = __db
        ScrollHelper.G(MangaDaoDispatcher2(this, items, 24.toByte()), db, false, true)
    }

    override suspend fun insertProgressReplace(items: List<ReadingProgress>) {
        val db = __db
        ScrollHelper.G(MangaDaoDispatcher2(this, items, 8.toByte()), db, false, true)
    }

    override suspend fun insertSmbSourcesIgnore(items: List<SmbSourceEntity>) {
        val db = __db
        ScrollHelper.G(MangaDaoDispatcher2(this, items, 23.toByte()), db, false, true)
    }

    override suspend fun insertSmbSourcesReplace(items: List<SmbSourceEntity>) {
        val db = __db
        ScrollHelper.G(MangaDaoDispatcher2(this, items, 0.toByte()), db, false, true)
    }

    override suspend fun insertSoloFlag(flag: PageSoloFlag) {
        val db = __db
        ScrollHelper.G(LambdaDispatch(this, flag, 29.toByte()), db, false, true)
    }

    override suspend fun insertSoloFlagsIgnore(items: List<PageSoloFlag>) {
        val db = __db
        ScrollHelper.G(MangaDaoDispatcher2(this, items, 19.toByte()), db, false, true)
    }

    override suspend fun insertSoloFlagsReplace(items: List<PageSoloFlag>) {
        val db = __db
        ScrollHelper.G(MangaDaoDispatcher2(this, items, 9.toByte()), db, false, true)
    }

    override suspend fun insertTag(tag: Tag): Any? {
        val db = __db
        return ScrollHelper.G(TagQueryAction(this, tag, 0.toByte()), db, false, true)
    }

    override suspend fun insertTagIfAbsent(tag: Tag): Any? {
        val db = __db
        // insertTag and insertTagIfAbsent differ only by tag 0 versus 2, and linkTag and
        // insertTagLink by 1 versus 2 on TagLinkAction.
        return ScrollHelper.G(TagQueryAction(this, tag, 2.toByte()), db, false, true)
    }

    override suspend fun insertTagLink(link: TagLink): Any? {
        val db = __db
        return ScrollHelper.G(TagLinkAction(this, link, 2.toByte()), db, false, true)
    }

    override suspend fun insertTagLinksIgnore(items: List<TagLink>) {
        val db = __db
        ScrollHelper.G(MangaDaoDispatcher2(this, items, 18.toByte()), db, false, true)
    }

    override suspend fun insertTagLinksReplace(items: List<TagLink>) {
        val db = __db
        ScrollHelper.G(MangaDaoDispatcher2(this, items, 14.toByte()), db, false, true)
    }

    override suspend fun insertTagsIgnore(items: List<Tag>) {
        val db = __db
        ScrollHelper.G(MangaDaoDispatcher2(this, items, 4.toByte()), db, false, true)
    }

    override suspend fun insertTagsReplace(items: List<Tag>) {
        val db = __db
        ScrollHelper.G(MangaDaoDispatcher2(this, items, 6.toByte()), db, false, true)
    }

    override suspend fun insertWebDavSourcesIgnore(items: List<WebDavSourceEntity>) {
        val db = __db
        ScrollHelper.G(MangaDaoDispatcher2(this, items, 15.toByte()), db, false, true)
    }

    override suspend fun insertWebDavSourcesReplace(items: List<WebDavSourceEntity>) {
        val db = __db
        ScrollHelper.G(MangaDaoDispatcher2(this, items, 21.toByte()), db, false, true)
    }

    override suspend fun linkTag(link: TagLink): Any? {
        val db = __db
        return ScrollHelper.G(TagLinkAction(this, link, 1.toByte()), db, false, true)
    }

    override suspend fun markTagManual(tagId: Long) {
        val db = __db
        ScrollHelper.G(LongArgQuery(tagId, 23.toByte()), db, false, true)
    }

    override suspend fun mergeBooks(memberIds: List<Long>, newName: String): Any? = ScrollHelper.F(__db, mergeBooksBlock(this, memberIds, newName))

    override suspend fun mergeBookshelves(targetId: Long, sourceIds: List<Long>) {
        ScrollHelper.F(__db, mergeBookshelvesBlock(this, targetId, sourceIds))
    }

    override suspend fun mergeTags(targetId: Long, sourceIds: List<Long>) {
        ScrollHelper.F(__db, mergeTagsBlock(this, targetId, sourceIds))
    }

    override fun observeTotalBooks(): rj1<Any?> = ChannelFactory.B(__db, arrayOf("manga_books"), MangaDaoDispatcher(12.toByte()))

    override suspend fun preinsertProgressForBook(bookId: Long, paths: List<String>) {
        ScrollHelper.F(__db, preinsertProgressForBookBlock(this, bookId, paths))
    }

    override suspend fun preinsertProgressIfAbsent(bookId: Long, path: String) {
        val db = __db
        // This is the single-path form of preinsertProgressForBook. It goes through G with the
        // same MangaDaoQuery class used by getProgress and hideProgress, told apart only by tag 0.
        ScrollHelper.G(MangaDaoQuery(bookId, path, 0.toByte()), db, false, true)
    }
}
