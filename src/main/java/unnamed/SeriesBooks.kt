package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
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
     * The volumes in [sorted] order as a grid of covers and titles with their progress; a header
     * turns the order around. While [books] is null a spinner shows, after a failure its message.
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
            else -> LazyVerticalGrid(
                columns = cells,
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(start = 8.dp, top = padding.calculateTopPadding(), end = 8.dp, bottom = padding.calculateBottomPadding() + 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    TextButton(onClick = { ascending.value = !(ascending.value as Boolean) }) {
                        Text(if (ascending.value as Boolean) "共 ${sorted.size} 卷 · 正序" else "共 ${sorted.size} 卷 · 倒序")
                    }
                }
                items(sorted.map { it as Book }, key = { it.id }) { book ->
                    Column(Modifier.clickable { onOpenBook(book) }) {
                        AsyncImage(
                            model = (book.customCoverPath ?: book.coverPath)?.let { com.sydedex.elroro.coil.CoverPath(it) },
                            contentDescription = book.title,
                            modifier = Modifier.fillMaxWidth().aspectRatio(0.7f),
                            contentScale = ContentScale.Crop,
                        )
                        Text(book.customTitle ?: book.title, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
                        if (book.totalPages > 0) {
                            Text("${book.readPages}/${book.totalPages}", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                        }
                    }
                }
            }
        }
    }
}
