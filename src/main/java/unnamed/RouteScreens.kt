package unnamed

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao
import com.dorvatix.data.MangaDatabase
import com.dorvatix.data.ReaderConfig
import com.dorvatix.native_.NativeReaderScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The screens of the routes [RouteFactory] draws: 0 the reader, 1 the settings, 2 the volumes of
 * a Komga series (UiHelpers.BookGridSection), 3 the reading history.
 */
@Composable
fun RouteScreen(navController: NavHostController, kind: Int, entry: NavBackStackEntry) {
    val args = entry.arguments
    when (kind) {
        // The reader's 目录 opens a chapter as reader/{id}?jump= (ReaderNavigation2 kind 1).
        0 -> CompositionLocalProvider(LocalReaderNavigation provides ReaderNavigation2(navController, 1)) {
            NativeReaderScreen(
                bookId = args?.getLong("id") ?: 0L,
                jump = args?.getString("jump"),
                startPage = args?.getInt("startPage", -1) ?: -1,
                onBack = { navController.popBackStack() },
                onChapterEnd = seamlessNextVolume(navController, args?.getLong("id") ?: 0L),
            )
        }
        1 -> SettingsRoute(navController)
        2 -> UiHelpers.BookGridSection(
            args?.getString("serverId").orEmpty(),
            args?.getString("seriesId").orEmpty(),
            { navController.popBackStack() },
            { book: Any? -> navController.navigate("reader/" + (book as Book).id) },
            currentComposer, 0,
        )
        else -> HistoryRoute(navController)
    }
}

/**
 * The reader's chapter end: with 无缝续读下一卷 on, turning on past the last page opens the next
 * volume of the book's series, in the order of the series route (SeriesBooks), at its first page.
 */
@Composable
private fun seamlessNextVolume(navController: NavHostController, bookId: Long): (Boolean) -> Unit {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    return { forward -> if (forward && ReaderConfig.load(context, bookId).seamlessNextVolume) scope.launch {
        val book = MangaDatabase.getDatabase(context).mangaDao().getBookById(bookId) ?: return@launch
        val series = book.seriesId ?: return@launch
        val server = if (series.startsWith("local:")) "local" else book.filePath.split(':').getOrElse(1) { "" }
        val volumes = mutableStateOf<Any?>(null)
        SeriesBooks.loader(server, series, volumes, mutableStateOf(null)).invoke(this)
        val next = (volumes.value as List<*>).sortedWith(SeriesBooks.titleOrder).zipWithNext().firstOrNull { (it.first as Book).id == bookId }?.second ?: return@launch
        navController.popBackStack()
        navController.navigate("reader/" + (next as Book).id + "?startPage=0")
    } }
}

/**
 * The settings list, or the page one of its rows opened ([LocalSettingsPage]), or a page opened
 * from that page; back on a page goes back to the one it was opened from. The pages open stay
 * open when a theme change recreates the activity.
 */
@Composable
private fun SettingsRoute(navController: NavHostController) {
    val pages = rememberSaveable { mutableStateOf(listOf<Int>()) }
    val open = pages.value.lastOrNull()
    CompositionLocalProvider(LocalSettingsPage provides { pages.value = pages.value + it }, LocalReaderNavigation provides ReaderNavigation2(navController, 0), LocalNavController provides navController) {
        if (open != null) {
            BackHandler { pages.value = pages.value.dropLast(1) }
            SettingsRowPage(open) { pages.value = pages.value.dropLast(1) }
        } else {
            CacheSettingsUi.settingsScreen(
                ActionCallback { navController.popBackStack() },
                ActionCallback { navController.navigate("history") },
                currentComposer, 0,
            )
        }
    }
}

@Composable
private fun dao(): MangaDao = MangaDatabase.getDatabase(LocalContext.current).mangaDao()

/**
 * The chapters read last, newest first, as LoadProgressHistoryJob loads them (the first 500 rows):
 * a tap goes back to that chapter, a long press asks to take that volume out of the history, and
 * the bar's action asks to clear the whole history (progress and "continue" positions stay).
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
private fun HistoryRoute(navController: NavHostController) {
    val dao = dao()
    val scope = rememberCoroutineScope()
    val rows = remember { mutableStateOf(emptyList<FrameData>()) }
    val done = remember { mutableStateOf(false) }
    val clearDialog = remember { mutableStateOf(false) }
    val removing = remember { mutableStateOf<FrameData?>(null) }
    val job = remember(dao) { LoadProgressHistoryJob(dao, rows, done) }
    LaunchedEffect(done.value) {
        if (!done.value) withContext(Dispatchers.IO) { job.loadHistory() }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("阅读历史") },
                navigationIcon = { TextButton(onClick = { navController.popBackStack() }) { Text("返回") } },
                actions = { TextButton(onClick = { clearDialog.value = true }) { Text("清空阅读历史") } },
            )
        },
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            items(rows.value) { row ->
                ListItem(
                    headlineContent = { Text(row.title ?: row.chPath) },
                    supportingContent = { Text("${row.lastPage + 1} / ${row.totalPages}") },
                    modifier = Modifier.combinedClickable(
                        onClick = { navController.navigate("reader/" + row.bookId + "?jump=" + Uri.encode(row.chPath)) },
                        onLongClick = { removing.value = row },
                    ),
                )
            }
        }
    }
    if (clearDialog.value) {
        AlertDialog(
            onDismissRequest = { clearDialog.value = false },
            title = { Text("清空阅读历史") },
            text = { Text("将把全部记录移出阅读历史。\n各卷的阅读进度与「继续读」位置会保留，不受影响。") },
            confirmButton = { TextButton(onClick = { scope.launch { job.refresh(clearDialog) } }) { Text("清空") } },
            dismissButton = { TextButton(onClick = { clearDialog.value = false }) { Text("取消") } },
        )
    }
    removing.value?.let { row ->
        AlertDialog(
            onDismissRequest = { removing.value = null },
            text = { Text("将把「" + (row.title ?: "已删除书籍") + "」的这一卷移出阅读历史。\n该卷的阅读进度与「继续读」位置会保留。") },
            confirmButton = {
                TextButton(onClick = {
                    removing.value = null
                    scope.launch {
                        withContext(Dispatchers.IO) { dao.hideProgress(row.bookId, row.chPath) }
                        done.value = false
                    }
                }) { Text("移出") }
            },
            dismissButton = { TextButton(onClick = { removing.value = null }) { Text("取消") } },
        )
    }
}
