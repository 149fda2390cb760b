package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import com.sydedex.elroro.library.naturalCompare
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The parts of the Komga series screen (UiHelpers.BookGridSection) in the forms its Java code
 * calls: the loader of the series' books, their title order, the grid cells, the top bar and the
 * grid of volumes.
 */
object SeriesBooks {
    /** Titles in natural order, so "Vol 2" comes before "Vol 10". */
    @JvmField
    val titleOrder: Comparator<Any?> = Comparator { a, b -> naturalCompare((a as Book).title, (b as Book).title) }

    @JvmStatic
    fun adaptiveCells(minSize: Float): GridCells = GridCells.Adaptive(minSize.dp)

    /**
     * Reads the series' visible volumes from the library into [books]; a failure leaves an empty
     * list and its message in [error].
     */
    @JvmStatic
    fun loader(serverId: String, seriesId: String, books: MutableState<Any?>, error: MutableState<Any?>): suspend CoroutineScope.() -> Unit = {
        try {
            val dao = MangaDatabase.getDatabase(appContext).mangaDao()
            // BookSeriesGrouper keys a local series' group by the server id "local".
            books.value = if (serverId == "local") dao.getLocalSeriesVisibleBooks(seriesId) else dao.getKomgaSeriesVisibleBooks(serverId, seriesId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = e.message ?: e.toString()
            books.value = emptyList<Book>()
        }
    }

    /** The bar: the series name, back, and "continue" to the volume read last when there is one. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun topBar(books: MutableState<Any?>, onBack: () -> Any?, lastRead: Book?, onOpenBook: (Any?) -> Any?): @Composable () -> Unit = {
        val first = (books.value as List<*>?)?.firstOrNull() as Book?
        TopAppBar(
            title = { Text(first?.seriesName ?: "", maxLines = 1, overflow = TextOverflow.Ellipsis) },
            navigationIcon = {
                IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
            },
            actions = {
                if (lastRead != null) TextButton(onClick = { onOpenBook(lastRead) }) { Text("继续阅读") }
            },
        )
    }

    /**
     * The volumes in [sorted] order ([Volumes]) with what a book in the library has
     * ([BookActionsHost]); a header turns the order around. While [books] is null a spinner shows,
     * after a failure its message.
     */
    @JvmStatic
    fun grid(
        sorted: List<*>,
        error: MutableState<Any?>,
        books: MutableState<Any?>,
        cells: GridCells,
        onOpenBook: (Any?) -> Any?,
        context: Context,
        ascending: MutableState<Any?>,
    ): @Composable (PaddingValues) -> Unit = { padding ->
        val message = error.value as String?
        when {
            books.value == null -> Box(Modifier.fillMaxSize().padding(padding), Alignment.Center) { CircularProgressIndicator() }
            message != null || sorted.isEmpty() -> Box(Modifier.fillMaxSize().padding(padding), Alignment.Center) {
                Text(message ?: "该系列没有书", color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // Each volume has what a book in the library has: its menu on a long press, 漫画详情, the selection.
            else -> BookActionsHost(books as MutableState<List<Book>?>, Modifier.padding(padding)) { inner, selecting, selection, menuBook ->
                Volumes(sorted, books, inner, cells, onOpenBook, context, ascending, selecting, selection, menuBook)
            }
        }
    }

    /**
     * The volumes under the order header as the library draws its books in its layout (布局):
     * BookGridContent's BookCard, in 列表 BookListContent's rows; a tap opens a volume, or ticks it
     * while selecting, a long press opens its menu. A volume deleted or changed from its menu shows
     * so at once.
     */
    @Composable
    private fun Volumes(
        sorted: List<*>,
        books: MutableState<Any?>,
        padding: PaddingValues,
        cells: GridCells,
        onOpenBook: (Any?) -> Any?,
        context: Context,
        ascending: MutableState<Any?>,
        selecting: MutableState<Boolean>,
        selection: MutableState<Set<Long>>,
        menuBook: MutableState<Book?>,
    ) {
        val prefs = remember { context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE) }
        val layoutMode = remember { mutableStateOf(prefs.getInt("layout_mode", 0)) }
        val marquee = remember { mutableStateOf(prefs.getBoolean("shelf_title_marquee", false)) }
        val hideBadges = remember { mutableStateOf(prefs.getBoolean("hide_all_badges", false)) }
        val navigator = remember { BookRepository(context) }
        val unused = remember { mutableStateOf<Any?>(null) }
        LaunchedEffect(books) {
            MangaDatabase.getDatabase(context).mangaDao().getVisibleBooks().collect { all ->
                books.value = (books.value as List<*>?)?.mapNotNull { shown -> all.firstOrNull { it.id == (shown as Book).id } }
            }
        }
        val items = sorted.map { BookItem(it as Book) }
        val open: (Long, String?) -> Unit = { id, _ -> items.firstOrNull { it.book.id == id }?.let { onOpenBook(it.book) } }
        val decodePx = LibraryUi.gridDecodePx(LocalConfiguration.current.screenWidthDp, 96, 8f, 8f)
        val key = BookKeySelector(22)
        val edges = PaddingValues(start = 8.dp, top = padding.calculateTopPadding(), end = 8.dp, bottom = padding.calculateBottomPadding() + 8.dp)
        val header = @Composable {
            TextButton(onClick = { ascending.value = !(ascending.value as Boolean) }) {
                Text(if (ascending.value as Boolean) "共 ${sorted.size} 卷 · 正序" else "共 ${sorted.size} 卷 · 倒序")
            }
        }
        if (layoutMode.value == 3) LazyColumn(Modifier.fillMaxSize(), contentPadding = edges, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item { header() }
            BookListContent(items, key, unused, open, null, navigator, decodePx, { _, _ -> }, selecting, menuBook, unused, selection,
                marquee, hideBadges, unused).invoke(this)
        } else LazyVerticalGrid(
            columns = cells,
            modifier = Modifier.fillMaxSize(),
            contentPadding = edges,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            item(span = { GridItemSpan(maxLineSpan) }) { header() }
            BookGridContent(items, key, unused, open, null, navigator, decodePx, { _, _ -> }, selecting, menuBook, unused, selection,
                marquee, hideBadges, layoutMode, unused, unused).invoke(this)
        }
    }
}
