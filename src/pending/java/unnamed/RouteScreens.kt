package unnamed

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorvatix.App
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao
import com.dorvatix.data.ProgressHistoryRow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The screens of the routes [RouteFactory] draws: 0 the reader, 1 the settings, 2 the volumes of
 * a Komga series, 3 the reading history.
 */
@Composable
fun RouteScreen(navController: NavHostController, kind: Int, entry: NavBackStackEntry) {
    val args = entry.arguments
    when (kind) {
        0 -> ReaderRoute(navController, args?.getLong("id") ?: 0L)
        1 -> CacheSettingsUi.settingsScreen(
            ActionCallback { navController.popBackStack() },
            ActionCallback { navController.navigate("history") },
            currentComposer, 0,
        )
        2 -> SeriesVolumesRoute(navController, args?.getString("serverId").orEmpty(), args?.getString("seriesId").orEmpty())
        else -> HistoryRoute(navController)
    }
}

private fun dao(): MangaDao = App.instance.database.mangaDao()

@Composable
private fun ReaderRoute(navController: NavHostController, id: Long) {
    val context = LocalContext.current
    val session = remember { ReaderSession(context.applicationContext) }
    val book by produceState<Book?>(null, id) { value = withContext(Dispatchers.IO) { dao().getBookById(id) } }
    book?.let {
        key(it.id) {
            ReaderPagesKt.ReaderScreen(it, session, context, { _: Any? -> navController.popBackStack(); Unit }, {}, currentComposer, 0)
        }
    }
}

/** The books of one Komga series that the library holds; a tap opens one in the reader. */
@Composable
private fun SeriesVolumesRoute(navController: NavHostController, serverId: String, seriesId: String) {
    val books by produceState(emptyList<Book>(), serverId, seriesId) {
        value = withContext(Dispatchers.IO) { dao().getKomgaSeriesVisibleBooks(serverId, seriesId) }
    }
    Surface {
        LazyColumn {
            items(books, key = { it.id }) { book ->
                ListItem(
                    headlineContent = { Text(book.customTitle ?: book.title) },
                    supportingContent = { Text("${book.readPages} / ${book.totalPages}") },
                    modifier = Modifier.clickable { navController.navigate("reader/" + book.id) },
                )
            }
        }
    }
}

/** The chapters read last, newest first (the 500 rows the history query pages in); a tap goes back to that chapter. */
@Composable
private fun HistoryRoute(navController: NavHostController) {
    val rows by produceState(emptyList<ProgressHistoryRow>()) {
        value = withContext(Dispatchers.IO) { dao().getProgressHistoryPage(500, 0) }
    }
    Surface {
        LazyColumn {
            items(rows) { row ->
                ListItem(
                    headlineContent = { Text(row.bookTitle ?: row.chPath) },
                    supportingContent = { Text("${row.lastPage + 1} / ${row.totalPages}") },
                    modifier = Modifier.clickable {
                        navController.navigate("reader/" + row.bookId + "?jump=" + Uri.encode(row.chPath))
                    },
                )
            }
        }
    }
}
