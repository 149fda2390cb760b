@file:JvmName("LibraryHelpers")
@file:JvmMultifileClass

package unnamed

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.dorvatix.data.Book
import com.dorvatix.data.Bookshelf
import com.dorvatix.data.MangaDao
import com.dorvatix.data.MangaDatabase
import com.dorvatix.data.TagWithCount
import kotlinx.coroutines.flow.Flow

/** The narrowest grid cell of the library, in dp. */
private const val MIN_CELL_WIDTH_DP = 110

/** The books of the library's current filter, shelf and search query. */
private fun libraryBooks(dao: MangaDao, filter: LibraryFilter, shelfId: Long?, query: String): Flow<List<Book>> = when {
    shelfId != null -> dao.getBooksByShelf(shelfId)
    query.isNotEmpty() -> when (filter) {
        LibraryFilter.ALL -> dao.searchVisibleBooks(query)
        LibraryFilter.FAV -> dao.searchFavoriteBooks(query)
        LibraryFilter.READING -> dao.searchReadingBooks(query)
        LibraryFilter.UNREAD -> dao.searchUnreadBooks(query)
        LibraryFilter.FINISHED -> dao.searchFinishedBooks(query)
    }
    else -> when (filter) {
        LibraryFilter.ALL -> dao.getVisibleBooks()
        LibraryFilter.FAV -> dao.getVisibleFavoriteBooks()
        LibraryFilter.READING -> dao.getVisibleReadingBooks()
        LibraryFilter.UNREAD -> dao.getVisibleUnreadBooks()
        LibraryFilter.FINISHED -> dao.getVisibleFinishedBooks()
    }
}

/**
 * The library route's screen: the top bar with search, theme, history and settings, and the
 * shelf, tag filter and book grid or list of [LibraryContent] below it. A book opens through
 * [onOpenBook] (id, page to jump to), a Komga series through [onOpenKomgaSeries].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LibraryScreen(
    onOpenBook: (Long, String?) -> Unit,
    onToggleDarkMode: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenHistory: () -> Unit,
    onOpenKomgaSeries: (String, String) -> Unit,
) {
    val context = LocalContext.current
    val prefs = remember { context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE) }
    val dao = remember { MangaDatabase.getDatabase(context).mangaDao() }
    val navigator = remember { BookRepository(context) }
    val filter = remember {
        val name = prefs.getString("library_filter", LibraryFilter.ALL.name)
        mutableStateOf(LibraryFilter.ENTRIES.firstOrNull { it.name == name } ?: LibraryFilter.ALL)
    }
    val shelfId = remember { mutableStateOf<Long?>(null) }
    val shelfName = remember { mutableStateOf("") }
    val query = remember { mutableStateOf("") }
    val searchOpen = remember { mutableStateOf(false) }
    val sortAsc = remember { mutableStateOf(prefs.getBoolean("library_sort_asc", true)) }
    val layoutMode = remember { mutableStateOf(prefs.getInt("layout_mode", 0)) }
    val selectedTags = remember { mutableStateOf(loadTagSelection(prefs)) }
    val selectedTagOrder = remember { mutableStateOf(selectedTags.value.toList()) }
    val tagAnd = remember { mutableStateOf(prefs.getBoolean("tag_filter_and", false)) }
    val tags = remember { mutableStateOf<List<TagWithCount>>(emptyList()) }
    val shelves = remember { mutableStateOf<List<Bookshelf>>(emptyList()) }
    LaunchedEffect(dao) { dao.getTagsWithCounts().collect { tags.value = it } }
    LaunchedEffect(dao) { dao.getVisibleBookshelves().collect { shelves.value = it } }
    val books = remember { mutableStateOf<List<Book>?>(null) }
    LaunchedEffect(filter.value, shelfId.value, query.value, sortAsc.value, selectedTags.value, tagAnd.value) {
        val tagIds = selectedTags.value.toList()
        libraryBooks(dao, filter.value, shelfId.value, query.value).collect { list ->
            val tagged = when {
                tagIds.isEmpty() -> list
                tagAnd.value -> dao.getBooksByTagsAnd(tagIds, tagIds.size).map { it.id }.toSet().let { ids -> list.filter { it.id in ids } }
                else -> dao.getBooksByTagsOr(tagIds).map { it.id }.toSet().let { ids -> list.filter { it.id in ids } }
            }
            books.value = if (sortAsc.value) tagged else tagged.asReversed()
        }
    }
    val content = remember(prefs, navigator) {
        LibraryContent(
            prefs, false, tags, MIN_CELL_WIDTH_DP, onOpenBook, mutableStateOf(emptySet<Long>()), navigator,
            onOpenKomgaSeries, GridCells.Adaptive(MIN_CELL_WIDTH_DP.dp), searchOpen, context, query, filter, shelfId,
            shelfName, shelves, sortAsc, selectedTags, selectedTagOrder, tagAnd, books, mutableStateOf(null),
            mutableStateOf(emptyList<Any>()), query, layoutMode, null, mutableStateOf(false), mutableStateOf<Long?>(null),
            mutableStateOf(0), mutableStateOf(false), mutableStateOf(false), mutableStateOf(null), mutableStateOf(0),
        )
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("书库") },
                actions = {
                    IconButton(onClick = { searchOpen.value = !searchOpen.value }) { Icon(Icons.Filled.Search, "搜索") }
                    IconButton(onClick = onToggleDarkMode) { Icon(Icons.Filled.Star, "切换主题") }
                    IconButton(onClick = onOpenHistory) { Icon(Icons.Filled.DateRange, "阅读历史") }
                    IconButton(onClick = onOpenSettings) { Icon(Icons.Filled.Settings, "设置") }
                },
            )
        },
    ) { padding: PaddingValues ->
        content.invoke(padding, currentComposer, 0)
    }
}
