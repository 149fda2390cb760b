/*
 * Fills bookIdsState with the library list. load picks one DAO flow from the shelf, query, filter
 * and sort states, and optionally keeps only books that match every selected id. It then collects
 * that flow and writes a sorted list on each distinct emission. The flow choice and the id set are
 * fixed when load starts, while sort, filter, shelf and progress are read again for each emission.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext

class BookListLoader(
    private val context: android.content.Context,
    private val mangaDao: com.dorvatix.data.MangaDao,
    private val bookIdsState: MutableState<List<Long>>,
    private val shelfIdState: MutableState<Long?>,
    private val queryState: MutableState<String>,
    private val filterState: MutableState<LibraryFilter>,
    private val sortState: MutableState<SortMode>,
    private val selectedIdsState: MutableState<Set<Long>>,
    private val searchSourceState: MutableState<SearchSource>,
    private val pageState: MutableState<Int>,
    private val progressState: MutableState<Map<Long, com.dorvatix.data.ReadingProgressEntity>>,
) {
    suspend fun load() {
        // When the global_hide preference is true, the list is cleared and no DAO query runs.
        if (context.getSharedPreferences("manga_reader", android.content.Context.MODE_PRIVATE)
                .getBoolean("global_hide", false)
        ) { bookIdsState.value = emptyList(); return }
        // Earlier branches win: with shelf 5 and query "abc" set, only getBooksByShelf(5) is used.
        // sortState picks the flow only when the filter is none of the four named values.
        val flow = when {
            shelfIdState.value != null -> mangaDao.getBooksByShelf(shelfIdState.value!!)
            queryState.value.isNotEmpty() -> mangaDao.searchVisibleBooks(queryState.value)
            filterState.value == LibraryFilter.FAV -> mangaDao.getVisibleFavoriteBooks()
            filterState.value == LibraryFilter.READING -> mangaDao.getVisibleReadingBooks()
            filterState.value == LibraryFilter.UNREAD -> mangaDao.getVisibleUnreadBooks()
            filterState.value == LibraryFilter.FINISHED -> mangaDao.getVisibleFinishedBooks()
            else -> when (sortState.value) {
                SortMode.NATURAL -> mangaDao.getVisibleBooks()
                SortMode.NAME -> mangaDao.getVisibleBooksByName()
                SortMode.DATE_ADDED -> mangaDao.getVisibleBooksByDateAdded()
                SortMode.PROGRESS -> mangaDao.getVisibleBooksByProgress()
            }
        }
        // Both the selected ids and their count go to the DAO. This one-off set, built on the IO
        // dispatcher, stays null when nothing is selected, so every book is kept.
        val tagFilteredIds = if (selectedIdsState.value.isNotEmpty())
            withContext(kotlinx.coroutines.Dispatchers.IO) {
                when (searchSourceState.value) {
                    SearchSource.TAGS -> mangaDao.getBooksByAllTags(selectedIdsState.value.toList(), selectedIdsState.value.size)
                    SearchSource.FONTS -> mangaDao.getBooksByAllFonts(selectedIdsState.value.toList(), selectedIdsState.value.size)
                    SearchSource.SOUNDS -> mangaDao.getBooksByAllSounds(selectedIdsState.value.toList(), selectedIdsState.value.size)
                    SearchSource.PAGE -> mangaDao.getBooksByPageAllTags(selectedIdsState.value.toList(), selectedIdsState.value.size)
                }.toSet()
            }
        else null
        // Equal consecutive lists are skipped, so identical emissions do not rewrite bookIdsState.
        flow.distinctUntilChanged().collect { books ->
            val ids = if (tagFilteredIds != null) books.filter { it.id in tagFilteredIds } else books
            // The natural comparator runs only for NATURAL sort with filter ALL and no shelf.
            // applySort then gets the current filter, sort and progress map.
            bookIdsState.value = applySort(
                if (sortState.value == SortMode.NATURAL && filterState.value == LibraryFilter.ALL && shelfIdState.value == null) ids.sortedWith(naturalComparator())
                else ids, filterState.value, sortState.value, context, progressState.value
            )
        }
    }
}
