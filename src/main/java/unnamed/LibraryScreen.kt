@file:JvmName("LibraryHelpers")
@file:JvmMultifileClass

package unnamed

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.InputChip
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.derivedStateOf
import android.util.LruCache
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.dorvatix.data.Book
import com.dorvatix.data.Bookshelf
import com.dorvatix.data.MangaDao
import com.dorvatix.data.MangaDatabase
import com.dorvatix.data.TagWithCount
import com.dorvatix.data.TagWithSource
import com.dorvatix.sr.SrCore
import com.sydedex.elroro.Settings
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The narrowest grid cell of the library, in dp. */
private const val MIN_CELL_WIDTH_DP = 110

/** The books of the library's current filter, shelf and search query, in the sort mode's order. */
private fun libraryBooks(dao: MangaDao, filter: LibraryFilter, shelfId: Long?, query: String, sort: LibrarySortMode): Flow<List<Book>> = when {
    shelfId != null -> dao.getBooksByShelf(shelfId)
    query.isNotEmpty() -> when (filter) {
        LibraryFilter.ALL -> dao.searchVisibleBooks(query)
        LibraryFilter.FAV -> dao.searchFavoriteBooks(query)
        LibraryFilter.READING -> dao.searchReadingBooks(query)
        LibraryFilter.UNREAD -> dao.searchUnreadBooks(query)
        LibraryFilter.FINISHED -> dao.searchFinishedBooks(query)
    }
    else -> when (filter) {
        LibraryFilter.ALL -> when (sort) {
            LibrarySortMode.NATURAL -> dao.getVisibleBooks()
            LibrarySortMode.NAME -> dao.getVisibleBooksByName()
            LibrarySortMode.DATE_ADDED -> dao.getVisibleBooksByDateAdded()
            LibrarySortMode.PROGRESS -> dao.getVisibleBooksByProgress()
        }
        LibraryFilter.FAV -> dao.getVisibleFavoriteBooks()
        LibraryFilter.READING -> dao.getVisibleReadingBooks()
        LibraryFilter.UNREAD -> dao.getVisibleUnreadBooks()
        LibraryFilter.FINISHED -> dao.getVisibleFinishedBooks()
    }
}

/** A first-commit content lambda (a label, icon or text of the library's pieces) drawn here. */
@Composable
internal fun Piece(content: Function2<Any?, Any?, Any?>) {
    content.invoke(currentComposer, 0)
}

/** The library's menu, dialog and top-bar labels: MenuActionContent's [kind]. */
internal fun menu(kind: Int) = MenuActionContent<Composer, Composer>(kind.toByte()) as Function2<Any?, Any?, Any?>

internal fun shelfLabel(kind: Int) = ShelfLabelContent(kind.toByte()) as Function2<Any?, Any?, Any?>

/** ShelfActionHandler's label [kind] (20: 阅读完成, the mark-read action). */
private fun actionLabel(kind: Int) = ShelfActionHandler(kind.toByte()) as Function2<Any?, Any?, Any?>

private fun button(kind: Int): Function3<Any?, Any?, Any?, Any?> = BookshelfMenuLambda(kind.toByte()) as Function3<Any?, Any?, Any?, Any?>

/** A BookshelfMenuLambda label (a row scope's text) inside a text button. */
@Composable
internal fun LabelButton(kind: Int, onClick: () -> Unit) {
    TextButton(onClick = onClick) { button(kind).invoke(this, currentComposer, 0) }
}

/** The reading status the book detail sheet shows: 未读, 阅读中 or 已读完. */
fun readingStatus(book: Book): LibraryFilter = when {
    book.totalPages > 0 && book.readPages >= book.totalPages -> LibraryFilter.FINISHED
    book.readPages > 0 -> LibraryFilter.READING
    else -> LibraryFilter.UNREAD
}

/** The books [ids] marked as read to their last page ([read]) or as unread. */
suspend fun markRead(dao: MangaDao, ids: Collection<Long>, read: Boolean) {
    val now = System.currentTimeMillis()
    for (id in ids) {
        val book = dao.getBookById(id) ?: continue
        dao.updateReadingProgress(id, if (read) book.totalPages else 0, now)
        // A finished book opens at its last page, as one read to its end does (the reader starts from its progress).
        if (read) readToEnd(dao, book)
    }
}

/**
 * The progress of [book]'s last read chapter (its own path when it has none) set to that chapter's
 * last page. Marking is no reading: the row keeps its time, and a new row gets updatedAt 0, which
 * 阅读历史 leaves out.
 */
internal suspend fun readToEnd(dao: MangaDao, book: Book) {
    val last = dao.getAllProgressForBook(book.id).maxByOrNull { it.updatedAt }
    val total = last?.totalPages?.takeIf { it > 0 } ?: book.totalPages
    dao.upsertProgress(book.id, last?.path ?: book.filePath, maxOf(total - 1, 0), true, last?.updatedAt ?: 0L, total)
}

/** Copies the picked image into the app's covers folder and makes it the book's custom cover. */
suspend fun setCustomCover(context: Context, dao: MangaDao, book: Book, uri: Uri): String? = withContext(Dispatchers.IO) {
    val dir = File(context.filesDir, "custom_covers").apply { mkdirs() }
    val file = File(dir, "${book.id}_${System.currentTimeMillis()}.img")
    val copied = context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
    if (copied == null) null else file.path.also { dao.updateBookCustomCover(book.id, it) }
}

/** The dialogs of the library screen; one shows at a time. */
private sealed interface LibraryDialog {
    class DeleteBooks(val ids: List<Long>) : LibraryDialog
    class AddToShelf(val ids: Set<Long>) : LibraryDialog
    class Tags(val ids: Set<Long>) : LibraryDialog
    class Enhance(val ids: Set<Long>) : LibraryDialog
}

/**
 * The library route's screen: the top bar of MenuActionContent's items (search, 布局, 阅读历史,
 * 随机打开, 设置, sort, more), or the selection bar while books are selected; the shelf, tag filter
 * and book grid or list of [LibraryContent] below it with 继续阅读; the book menu (long press)
 * with 漫画详情, the display sheet, the shelf, tag and delete dialogs and the download queue. A
 * book opens through [onOpenBook] (id, page to jump to), a Komga series through [onOpenKomgaSeries].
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
    val scope = rememberCoroutineScope()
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
    // Closing the search (its × or the search box again) shows all books again.
    LaunchedEffect(searchOpen.value) { if (!searchOpen.value) query.value = "" }
    val sortAsc = remember { mutableStateOf(prefs.getBoolean("library_sort_asc", true)) }
    val layoutMode = remember { mutableStateOf(prefs.getInt("layout_mode", 0)) }
    val landscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val columns = remember(landscape) {
        mutableStateOf((if (landscape) Settings.thumbColumnsLandscape else Settings.thumbColumnsPortrait).value)
    }
    val sortMode = remember { mutableStateOf<Any?>(LibrarySortMode.load(prefs)) }
    val hideBadges = remember { mutableStateOf(prefs.getBoolean("hide_all_badges", false)) }
    val marquee = remember { mutableStateOf(prefs.getBoolean("shelf_title_marquee", false)) }
    val orientation = remember { mutableStateOf<Any?>(prefs.getInt("app_orientation", 0)) }
    val selectedTags = remember { mutableStateOf(loadTagSelection(prefs)) }
    val selectedTagOrder = remember { mutableStateOf(selectedTags.value.toList()) }
    val tagAnd = remember { mutableStateOf(prefs.getBoolean("tag_filter_and", false)) }
    val tags = remember { mutableStateOf<List<TagWithCount>>(emptyList()) }
    val shelves = remember { mutableStateOf<List<Bookshelf>>(emptyList()) }
    LaunchedEffect(dao) { dao.getTagsWithCounts().collect { tags.value = it } }
    LaunchedEffect(dao) { dao.getVisibleBookshelves().collect { shelves.value = it } }
    val books = remember { mutableStateOf<List<Book>?>(null) }
    val displayed = remember { mutableStateOf<List<Any?>?>(null) }
    LaunchedEffect(filter.value, shelfId.value, query.value, sortAsc.value, selectedTags.value, tagAnd.value, sortMode.value) {
        val tagIds = selectedTags.value.toList()
        libraryBooks(dao, filter.value, shelfId.value, query.value, sortMode.value as LibrarySortMode).collect { list ->
            val tagged = when {
                tagIds.isEmpty() -> list
                tagAnd.value -> dao.getBooksByTagsAnd(tagIds, tagIds.size).map { it.id }.toSet().let { ids -> list.filter { it.id in ids } }
                else -> dao.getBooksByTagsOr(tagIds).map { it.id }.toSet().let { ids -> list.filter { it.id in ids } }
            }
            // BookSeriesGrouper: in the library a series' books stand as one entry (kind 0), a
            // shelf's books are only sorted (kind 1); both in the sort mode's order.
            val grouper = BookSeriesGrouper(tagged, sortMode, null, if (shelfId.value == null) 0 else 1)
            val sorted = withContext(Dispatchers.Default) { (grouper as suspend CoroutineScope.() -> List<Any?>).invoke(this) }
            val items = sorted.map { if (it is Book) BookItem(it) else it }
            displayed.value = if (sortAsc.value) items else items.asReversed()
            books.value = if (sortAsc.value) tagged else tagged.asReversed()
        }
    }
    // The batch selection (book ids), whether the selection bar shows, and the long-pressed book.
    val selection = remember { mutableStateOf(emptySet<Long>()) }
    val selecting = remember { mutableStateOf(false) }
    val menuBook = remember { mutableStateOf<Book?>(null) }
    val detailBook = remember { mutableStateOf<Book?>(null) }
    val renameBook = remember { mutableStateOf<Book?>(null) }
    val coverBook = remember { mutableStateOf<Book?>(null) }
    val showDisplay = remember { mutableStateOf(false) }
    val showDownloads = remember { mutableStateOf(false) }
    val showShelves = remember { mutableStateOf(false) }
    val showManager = remember { mutableStateOf(false) }
    val showTagFilter = remember { mutableStateOf(false) }
    val dialog = remember { mutableStateOf<LibraryDialog?>(null) }
    val loading = remember { mutableStateOf(false) }
    val gridCells = if (columns.value > 0) GridCells.Fixed(columns.value) else GridCells.Adaptive(MIN_CELL_WIDTH_DP.dp)
    val content = remember(prefs, navigator, gridCells) {
        LibraryContent(
            prefs, false, tags, MIN_CELL_WIDTH_DP, onOpenBook, selection, navigator,
            onOpenKomgaSeries, gridCells, searchOpen, context, query, filter, shelfId,
            shelfName, shelves, sortAsc, selectedTags, selectedTagOrder, tagAnd, books, displayed,
            mutableStateOf(emptyList<Any>()), query, layoutMode, null, selecting, menuBook,
            mutableStateOf(0), marquee, hideBadges, mutableStateOf(null), mutableStateOf(0),
        )
    }
    // The selection bar closes once an action has emptied the selection (the actions clear it).
    val hadSelection = remember { mutableStateOf(false) }
    LaunchedEffect(selection.value) {
        if (selection.value.isEmpty() && hadSelection.value) selecting.value = false
        hadSelection.value = selection.value.isNotEmpty()
    }
    Scaffold(
        topBar = {
            if (selecting.value) SelectionBar(selection, selecting, dialog, books)
            else Column {
                LibraryTopBar(searchOpen, showDisplay, showDownloads, selecting, sortAsc, prefs, books, navigator, scope,
                    onOpenBook, onToggleDarkMode, onOpenSettings, onOpenHistory) { showManager.value = true }
                Row {
                    TextButton(onClick = { showShelves.value = true }, modifier = Modifier.padding(horizontal = 8.dp)) {
                        Piece(menu(26))
                    }
                    // 显示标签筛选入口 (tag_filter_row_enabled): 标签 under the shelf row opens the tag filter panel.
                    if (prefs.getBoolean("tag_filter_row_enabled", true)) LabelButton(14) { showTagFilter.value = true }
                }
            }
        },
        bottomBar = { SelectionActions(selection, selecting, books, dialog, dao, scope, loading) },
        floatingActionButton = { if (!selecting.value) ContinueReading(prefs, dao, onOpenBook) },
    ) { padding: PaddingValues ->
        content.invoke(padding, currentComposer, 0)
    }
    menuBook.value?.let { book -> BookMenu(book, menuBook, detailBook, selection, selecting, dialog) }
    detailBook.value?.let { book -> BookDetailSheet(book, detailBook, renameBook, coverBook, dialog, tags, dao, scope, navigator) }
    RenameBookDialog(renameBook, detailBook, dao, scope)
    CoverPicker(coverBook, detailBook, dao, scope)
    // The shelf manager (书架与标签设置) fills the window over the library.
    if (showManager.value) Dialog(onDismissRequest = { showManager.value = false }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(Modifier.fillMaxSize()) { DorvaTixScreen { showManager.value = false } }
    }
    if (showTagFilter.value) TagFilterSheet(showTagFilter, prefs, tags.value, selectedTags, selectedTagOrder, tagAnd)
    if (showShelves.value) ShelfSheet(showShelves, ShelfScreenLambda(shelves, prefs, shelfId, shelfName, filter, showShelves))
    if (showDisplay.value) DisplaySheet(showDisplay, remember(landscape) {
        SettingsScreenContent3(landscape, prefs, layoutMode, columns, sortMode, sortAsc, hideBadges, marquee, context, orientation)
    })
    if (showDownloads.value) {
        DownloadUiUtils.DownloadDialogHost({ showDownloads.value = false; Unit }, { id: Any?, _: Any? -> showDownloads.value = false; onOpenBook(id as Long, null) }, currentComposer, 0)
    }
    dialog.value?.let { LibraryDialogs(it, dialog, selection, selecting, shelves, tags, dao, scope, loading, detailBook, books) }
}

/** The normal top bar: the search box (MenuActionContent 21) and 布局, 阅读历史, 随机打开, 设置, sort and more. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LibraryTopBar(
    searchOpen: MutableState<Boolean>,
    showDisplay: MutableState<Boolean>,
    showDownloads: MutableState<Boolean>,
    selecting: MutableState<Boolean>,
    sortAsc: MutableState<Boolean>,
    prefs: android.content.SharedPreferences,
    books: MutableState<List<Book>?>,
    navigator: BookRepository,
    scope: CoroutineScope,
    onOpenBook: (Long, String?) -> Unit,
    onToggleDarkMode: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenHistory: () -> Unit,
    openShelves: () -> Unit,
) {
    val context = LocalContext.current
    val sortMenu = remember { mutableStateOf(false) }
    val moreMenu = remember { mutableStateOf(false) }
    TopAppBar(
        navigationIcon = { IconButton(onClick = { openShelves() }) { Piece(menu(23)) } },
        title = {
            Surface(onClick = { searchOpen.value = !searchOpen.value }, Modifier.fillMaxWidth().padding(end = 12.dp), shape = LibraryUi.roundedShape(20f), tonalElevation = 2.dp) {
                Row(Modifier.padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.weight(1f).padding(vertical = 8.dp)) { Piece(menu(21)) }
                    if (searchOpen.value) IconButton(onClick = { searchOpen.value = false }) { Piece(menu(24)) }
                }
            }
        },
    )
    // The actions stand in a row of their own under the bar: beside them the search box had no room on a phone.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        IconButton(onClick = { showDisplay.value = true }) { Piece(menu(16)) }
        IconButton(onClick = onOpenHistory) { Piece(menu(17)) }
        // 随机打开 is DownloadLauncherAction kind 2: an unread book of the shown ones first, then one in
        // progress, then a finished one; the picks it has made are kept in [picks].
        val picks = remember { mutableSetOf<Any?>() }
        val busy = remember { mutableStateOf<Any?>(false) }
        IconButton(onClick = {
            val open: (Any?, Any?) -> Any? = { id, path -> onOpenBook(id as Long, path as String?) }
            DownloadLauncherAction(picks, scope, books, mutableStateOf(null), open, scope, busy, context, navigator).invoke()
        }) { Piece(menu(18)) }
        IconButton(onClick = onOpenSettings) { Piece(menu(19)) }
        IconButton(onClick = { sortMenu.value = true }) { Piece(menu(25)) }
        // The more icon carries its own 15dp padding, its touch area: it stands in a clickable box, not in a small IconButton.
        Box(Modifier.clickable { moreMenu.value = true }) { Piece(shelfLabel(15)) }
    }
    // The sort and more menus are small dialogs.
    if (sortMenu.value) AlertDialog(
        onDismissRequest = { sortMenu.value = false },
        confirmButton = {},
        text = {
            Column {
                TextButton(onClick = { ClickAction2(prefs, sortAsc, 4).invoke(); sortMenu.value = false }) { Piece(menu(28)) }
                TextButton(onClick = { ClickAction2(prefs, sortAsc, 5).invoke(); sortMenu.value = false }) { Piece(menu(29)) }
            }
        },
    )
    if (moreMenu.value) AlertDialog(
        onDismissRequest = { moreMenu.value = false },
        confirmButton = {},
        text = {
            Column {
                TextButton(onClick = { selecting.value = true; moreMenu.value = false }) { Piece(shelfLabel(9)); Text("多选") }
                TextButton(onClick = { showDownloads.value = true; moreMenu.value = false }) { Text("下载队列") }
                TextButton(onClick = { onToggleDarkMode(); moreMenu.value = false }) { Text("暗色模式") }
            }
        },
    )
}

/** The selection bar: 取消选择, the count, 全选 (取消全选 while books are selected) and 批量增强. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SelectionBar(
    selection: MutableState<Set<Long>>,
    selecting: MutableState<Boolean>,
    dialog: MutableState<LibraryDialog?>,
    books: MutableState<List<Book>?>,
) {
    TopAppBar(
        navigationIcon = {
            IconButton(onClick = { selection.value = emptySet(); selecting.value = false }) { Piece(menu(9)) }
        },
        title = { Piece(ContentLambda4(selection, 18) as Function2<Any?, Any?, Any?>) },
        actions = {
            IconButton(onClick = {
                selection.value = if (selection.value.isEmpty()) books.value.orEmpty().map { it.id }.toSet() else emptySet()
            }) { Piece(ContentLambda4(selection, 19) as Function2<Any?, Any?, Any?>) }
            IconButton(onClick = { dialog.value = LibraryDialog.Enhance(selection.value) }) { Piece(menu(10)) }
        },
    )
}

/**
 * The selection's bar below the books, [BookMergeScreen] (shown while books are
 * selected): 添加到书架, 添加标签…, 合并 (解散 for one merged book alone), delete and 阅读完成. Its
 * StateAction and TripleStateAction clicks raise the flags here, which open the dialogs for the
 * selection or mark it read; 合并 hands the books to [MergeDialog].
 */
@Composable
private fun SelectionActions(
    selection: MutableState<Set<Long>>,
    selecting: MutableState<Boolean>,
    books: MutableState<List<Book>?>,
    dialog: MutableState<LibraryDialog?>,
    dao: MangaDao,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
) {
    val context = LocalContext.current
    val toShelf = remember { mutableStateOf(false) }
    val toTags = remember { mutableStateOf(false) }
    val deleteIds = remember { mutableStateOf(emptyList<Long>()) }
    val toDelete = remember { mutableStateOf(false) }
    val toRead = remember { mutableStateOf(false) }
    val merging = remember { mutableStateOf(emptyList<Book>()) }
    LaunchedEffect(toShelf.value, toTags.value, toDelete.value, toRead.value) {
        val ids = selection.value
        when {
            toShelf.value -> dialog.value = LibraryDialog.AddToShelf(ids)
            toTags.value -> dialog.value = LibraryDialog.Tags(ids)
            toDelete.value -> dialog.value = LibraryDialog.DeleteBooks(deleteIds.value)
            toRead.value -> { markRead(dao, ids, true); selection.value = emptySet() }
        }
        for (flag in listOf(toShelf, toTags, toDelete, toRead)) flag.value = false
    }
    Piece(remember { BookMergeScreen(selecting, selection, toShelf, toTags, scope, dao, context, books, merging, deleteIds, toDelete, toRead) as Function2<Any?, Any?, Any?> })
    if (merging.value.isNotEmpty()) MergeDialog(merging, selection, selecting, loading, dao, scope)
}

/**
 * 合并为虚拟书: the name (书名, the first book's title at first) of the virtual book that takes the
 * books of [merging]; MangaTaskLambda kind 3 merges them, shows 已合并 and closes the dialog and the
 * selection.
 */
@Composable
private fun MergeDialog(
    merging: MutableState<List<Book>>,
    selection: MutableState<Set<Long>>,
    selecting: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    dao: MangaDao,
    scope: CoroutineScope,
) {
    val context = LocalContext.current
    val title = remember { mutableStateOf(merging.value.first().displayTitle) }
    val close = { merging.value = emptyList() }
    AlertDialog(
        onDismissRequest = close,
        title = { Piece(ActionLabelContent(6) as Function2<Any?, Any?, Any?>) },
        text = {
            OutlinedTextField(title.value, { title.value = it }, singleLine = true,
                label = { Piece(ActionLabelContent(7) as Function2<Any?, Any?, Any?>) })
        },
        confirmButton = {
            LabelButton(25) {
                val ids = ArrayList(merging.value.map { it.id })
                loading.value = true
                selection.value = emptySet()
                scope.launch { MangaTaskLambda(dao, ids, title, context, loading, selecting, merging).invoke(this) }
            }
        },
        dismissButton = { LabelButton(26, close) },
    )
}

/** 继续阅读 (MenuActionContent 20): the last book read, while the home_continue_read option is on. */
@Composable
private fun ContinueReading(prefs: android.content.SharedPreferences, dao: MangaDao, onOpenBook: (Long, String?) -> Unit) {
    val last = remember { mutableStateOf<Book?>(null) }
    LaunchedEffect(dao) {
        dao.getVisibleBooks().collect { list -> last.value = list.filter { it.lastReadAt != null }.maxByOrNull { it.lastReadAt!! } }
    }
    val book = last.value ?: return
    if (!prefs.getBoolean("home_continue_read", true)) return
    ExtendedFloatingActionButton(onClick = { onOpenBook(book.id, null) }) { Piece(menu(20)) }
}

/** The long-pressed book's menu: 漫画详情, 多选, 添加标签…, 添加到书架, 增强 and 删除. */
@Composable
private fun BookMenu(
    book: Book,
    menuBook: MutableState<Book?>,
    detailBook: MutableState<Book?>,
    selection: MutableState<Set<Long>>,
    selecting: MutableState<Boolean>,
    dialog: MutableState<LibraryDialog?>,
) {
    val close = { menuBook.value = null }
    AlertDialog(
        onDismissRequest = close,
        confirmButton = {},
        title = { Text(book.displayTitle) },
        text = {
            Column {
                TextButton(onClick = { close(); detailBook.value = book }) { Piece(menu(8)) }
                TextButton(onClick = { close(); selection.value = setOf(book.id); selecting.value = true }) {
                    Piece(shelfLabel(11)); Text("多选")
                }
                TextButton(onClick = { close(); dialog.value = LibraryDialog.Tags(setOf(book.id)) }) { Piece(menu(6)) }
                TextButton(onClick = { close(); dialog.value = LibraryDialog.AddToShelf(setOf(book.id)) }) { Piece(shelfLabel(24)) }
                TextButton(onClick = { close(); dialog.value = LibraryDialog.Enhance(setOf(book.id)) }) { Piece(menu(11)); Text("增强") }
                TextButton(onClick = { close(); dialog.value = LibraryDialog.DeleteBooks(listOf(book.id)) }) { Piece(menu(7)) }
            }
        },
    )
}

/**
 * The book detail sheet (漫画详情): the title with the delete icon, then [BookDetailContent] (the
 * original file name, the tags in their 元数据 and 我的 groups with add and remove, the cover with
 * 编辑标题, 恢复默认封面, 阅读完成 and 设置封面, status, progress, file type and source).
 * BookDetailContent's actions refresh the sheet's book in [detailBook] or, for the title and the
 * cover, hand the book to [renameBook] or [coverBook] and close the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BookDetailSheet(
    current: Book,
    detailBook: MutableState<Book?>,
    renameBook: MutableState<Book?>,
    coverBook: MutableState<Book?>,
    dialog: MutableState<LibraryDialog?>,
    allTags: MutableState<List<TagWithCount>>,
    dao: MangaDao,
    scope: CoroutineScope,
    navigator: BookRepository,
) {
    val context = LocalContext.current
    val status = readingStatus(current)
    val percent = if (current.totalPages > 0) current.readPages * 100 / current.totalPages else 0
    val body = BookDetailContent(current, dao, status.label, percent, scope, allTags, context, navigator,
        renameBook, detailBook, null, null, null, coverBook)
    ModalBottomSheet(onDismissRequest = { detailBook.value = null }) {
        Column(Modifier.padding(horizontal = 20.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(current.displayTitle, Modifier.weight(1f))
                IconButton(onClick = { dialog.value = LibraryDialog.DeleteBooks(listOf(current.id)) }) { Piece(menu(3)) }
            }
            Piece(body as Function2<Any?, Any?, Any?>)
        }
    }
}

/** 编辑标题's dialog: BookTitleUpdater saves the trimmed title, then the sheet opens again. */
@Composable
private fun RenameBookDialog(renameBook: MutableState<Book?>, detailBook: MutableState<Book?>, dao: MangaDao, scope: CoroutineScope) {
    val shown = renameBook.value ?: return
    val title = remember(shown.id) { mutableStateOf(shown.displayTitle) }
    val book = remember(shown.id) { mutableStateOf<Book?>(shown) }
    val editing = remember(shown.id) { mutableStateOf(true) }
    val close = { detailBook.value = book.value; renameBook.value = null }
    LaunchedEffect(editing.value) { if (!editing.value) close() }
    AlertDialog(
        onDismissRequest = close,
        text = { OutlinedTextField(value = title.value, onValueChange = { title.value = it }, singleLine = true) },
        confirmButton = { LabelButton(21) { BookTitleUpdater(title, book, scope, dao, editing).invoke() } },
        dismissButton = { LabelButton(22, close) },
    )
}

/**
 * 设置封面: the cover picker (PageSourceTask) over the book; 从文件选择 opens the system image
 * picker, 从本卷页面选择 the book's pages (从本卷内容选择 its folder's entries, when it holds sub-folders or archives). The picked image becomes the book's custom cover, then the
 * sheet opens again.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CoverPicker(coverBook: MutableState<Book?>, detailBook: MutableState<Book?>, dao: MangaDao, scope: CoroutineScope) {
    val context = LocalContext.current
    val pick = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        val book = coverBook.value ?: return@rememberLauncherForActivityResult
        coverBook.value = null
        scope.launch {
            if (uri != null) setCustomCover(context, dao, book, uri)
            detailBook.value = dao.getBookById(book.id)
        }
    }
    val book = coverBook.value ?: return
    val stack = remember(book.id) { mutableStateOf<List<NavTarget>>(listOf(LoadedValue())) }
    val top = remember(stack) { derivedStateOf { stack.value.last() } }
    val close = ActionCallback<Unit> { coverBook.value = null }
    val picked: (Any?) -> Unit = { path ->
        coverBook.value = null
        scope.launch {
            dao.updateBookCustomCover(book.id, path as String)
            detailBook.value = dao.getBookById(book.id)
        }
    }
    val task = remember(book.id) {
        val session = ReaderSession(context)
        val isVolume = book.source !in ReaderPagesKt.remoteSourceTypes
        // 从本卷内容选择 lists the book's folder when it holds sub-folders or archives.
        val hasChildren = isVolume && folderEntries(session, book.filePath).any { it.kind < 2 }
        PageSourceTask(session, LruCache<Any, Any>(16), scope, 0, book, picked, top, pick,
            isVolume, hasChildren, close, stack, mutableStateOf(false),
            mutableStateOf(null), mutableStateOf(null), mutableIntStateOf(0), mutableStateOf(null), null,
            LruCache<Any, Any>(16), mutableStateOf(false), 0)
    }
    ModalBottomSheet(onDismissRequest = close::invoke) { Piece(task as Function2<Any?, Any?, Any?>) }
}

/** The 全部书架 sheet that 书架 更多 › opens: ShelfScreenLambda variant 2, a row per shelf (TagOrShelfClick 2 opens it). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ShelfSheet(shown: MutableState<Boolean>, column: ShelfScreenLambda) {
    ModalBottomSheet(onDismissRequest = { shown.value = false }) {
        (column as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0)
    }
}

/**
 * The tag filter panel that 标签 opens (TagFilterPanel, 按标签筛选): a ticked tag filters the
 * library, 满足全部 (AND) or 满足任一 (OR), stored as the tag row stores them; 清除 unticks all.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TagFilterSheet(
    shown: MutableState<Boolean>,
    prefs: android.content.SharedPreferences,
    tags: List<TagWithCount>,
    selected: MutableState<Set<Long>>,
    order: MutableState<List<Long>>,
    matchAll: MutableState<Boolean>,
) {
    val query = remember { mutableStateOf("") }
    val ticked = remember { mutableStateOf(emptySet<Long>()) }
    val panel = TagFilterPanel(false, query, tags, ticked, selected.value, TagSelectAction(prefs, selected, order, 2), matchAll.value,
        PrefWriter(prefs, matchAll, 7), TagClearAction(prefs, selected, 1), { _: Any? -> }, { shown.value = false })
    ModalBottomSheet(onDismissRequest = { shown.value = false }) { (panel as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0) }
}

/** The display sheet that 布局 opens: SettingsScreenContent3 in a bottom sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DisplaySheet(shown: MutableState<Boolean>, sheet: SettingsScreenContent3) {
    ModalBottomSheet(onDismissRequest = { shown.value = false }) { Piece(sheet as Function2<Any?, Any?, Any?>) }
}

/** The library's dialogs: delete, add to a shelf, tags, enhancement. */
@Composable
private fun LibraryDialogs(
    shown: LibraryDialog,
    dialog: MutableState<LibraryDialog?>,
    selection: MutableState<Set<Long>>,
    selecting: MutableState<Boolean>,
    shelves: MutableState<List<Bookshelf>>,
    tags: MutableState<List<TagWithCount>>,
    dao: MangaDao,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    detailBook: MutableState<Book?>,
    libraryBooks: MutableState<List<Book>?>,
) {
    val context = LocalContext.current
    val close = { dialog.value = null }
    when (shown) {
        is LibraryDialog.DeleteBooks -> {
            // The mode: "shelf" (仅移除记录, ContentLambda4 kind 17) or "local" (同时删文件,
            // ActionLabelContent kind 3, with its warning, kind 2). deleteBooks deletes the books in
            // that mode; LibraryCoroutine kind 9 then drops their tag links and clears the loading
            // flag, the dialog flag and the selection.
            val mode = remember { mutableStateOf("shelf") }
            val open = remember { mutableStateOf(true) }
            LaunchedEffect(open.value) { if (!open.value) { close(); detailBook.value = null } }
            AlertDialog(
                onDismissRequest = close,
                title = { Piece(menu(22)) },
                text = {
                    Column {
                        Row {
                            Box(Modifier.weight(1f).clickable(onClick = SettingsStateUpdater(mode, 28) as () -> Unit)) {
                                Piece(ContentLambda4(mode, 17) as Function2<Any?, Any?, Any?>)
                            }
                            Box(Modifier.weight(1f).clickable(onClick = SettingsStateUpdater(mode, 29) as () -> Unit)) {
                                Piece(ActionLabelContent(3) as Function2<Any?, Any?, Any?>)
                            }
                        }
                        if (mode.value == "local") Piece(ActionLabelContent(2) as Function2<Any?, Any?, Any?>)
                    }
                },
                confirmButton = {
                    TextButton(onClick = {
                        loading.value = true
                        scope.launch(block = {
                            withContext(Dispatchers.IO) { deleteBooks(dao, mode, mutableStateOf(shown.ids.toSet()), context, ReaderSession(context)) }
                            LibraryCoroutine(dao, shown.ids, loading, open, selection, null, 9).invoke(this)
                        })
                    }) { (ActionDispatcher4(4, object : PaneState { override fun selectedCount() = shown.ids.size }) as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0) }
                },
                dismissButton = { LabelButton(22, close) },
            )
        }
        is LibraryDialog.AddToShelf -> {
            // LibraryActionTask kind 9 checks the typed name or the chosen shelf, then hands the
            // answer to TagSelectionLambda variant 1, which launches LibraryCoroutine kind 21.
            val name = remember { mutableStateOf("") }
            val error = remember { mutableStateOf<String?>(null) }
            val target = remember { mutableStateOf<Long?>(null) }
            val ids = remember { mutableStateOf(shown.ids) }
            val open = remember { mutableStateOf(true) }
            LaunchedEffect(open.value) { if (!open.value) close() }
            LaunchedEffect(ids.value) { if (ids.value.isEmpty()) { selection.value = emptySet(); selecting.value = false } }
            val onConfirm = TagSelectionLambda(scope, open, dao, mutableStateOf(null), ids, loading)
            AlertDialog(
                onDismissRequest = close,
                title = { Piece(shelfLabel(24)) },
                // ShelfLambdaBlock kind 6: 已有书架 (a radio row per shelf), 新建书架 (the name field), the error.
                text = { Piece(ShelfLambdaBlock(shelves.value, name, target, error, 6.toByte()) as Function2<Any?, Any?, Any?>) },
                confirmButton = { LabelButton(25) { LibraryActionTask(shelves.value, onConfirm, name, error, target, 9).invoke() } },
                dismissButton = { LabelButton(26, close) },
            )
        }
        is LibraryDialog.Tags -> TagsDialog(shown.ids, close, selection, tags, dao, scope, loading)
        is LibraryDialog.Enhance -> {
            val books = shown.ids.toList()
            val ids = remember { mutableStateOf(shown.ids) }
            AlertDialog(
                onDismissRequest = close,
                title = { Piece(menu(10)) },
                text = {
                    Column {
                        // BookBatchAction queues the chosen books of the library's list and ends the selection.
                        TextButton(onClick = { BookBatchAction(context).enqueue(libraryBooks, ids, selecting); close(); selection.value = emptySet() }) { Piece(menu(12)) }
                        // BatchEnqueueAction kind 1 queues the whole books and shows the queue's message (DownloadActionHandler 2).
                        TextButton(onClick = {
                            BatchEnqueueAction(context, ArrayList(libraryBooks.value.orEmpty().filter { it.id in shown.ids }), mutableStateOf(false), mutableStateOf(false), mutableStateOf(emptyList<Any>()), 1).invoke()
                            close(); selection.value = emptySet()
                        }) { Piece(menu(13)) }
                        TextButton(onClick = {
                            for (id in books) SrCore.diskCache.removeArtifacts(id)
                            close()
                            Toast.makeText(context, "已清除本书自动保存产物", Toast.LENGTH_SHORT).show()
                        }) { Piece(menu(14)) }
                    }
                },
                confirmButton = {},
                dismissButton = { LabelButton(22, close) },
            )
        }
    }
}

/**
 * What a book in the library has, for books shown outside it (a series' volumes, SeriesBooks.grid):
 * [content] draws [books] with the selection and the long-pressed book's state it is handed; while
 * books are selected the selection bar and BookMergeScreen's bar stand over and under it; the book
 * menu, 漫画详情 and the library's dialogs act on the books as they do in the library.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BookActionsHost(
    books: MutableState<List<Book>?>,
    modifier: Modifier,
    content: @Composable (PaddingValues, MutableState<Boolean>, MutableState<Set<Long>>, MutableState<Book?>) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val dao = remember { MangaDatabase.getDatabase(context).mangaDao() }
    val navigator = remember { BookRepository(context) }
    val tags = remember { mutableStateOf<List<TagWithCount>>(emptyList()) }
    val shelves = remember { mutableStateOf<List<Bookshelf>>(emptyList()) }
    LaunchedEffect(dao) { dao.getTagsWithCounts().collect { tags.value = it } }
    LaunchedEffect(dao) { dao.getVisibleBookshelves().collect { shelves.value = it } }
    val selection = remember { mutableStateOf(emptySet<Long>()) }
    val selecting = remember { mutableStateOf(false) }
    val menuBook = remember { mutableStateOf<Book?>(null) }
    val detailBook = remember { mutableStateOf<Book?>(null) }
    val renameBook = remember { mutableStateOf<Book?>(null) }
    val coverBook = remember { mutableStateOf<Book?>(null) }
    val dialog = remember { mutableStateOf<LibraryDialog?>(null) }
    val loading = remember { mutableStateOf(false) }
    LaunchedEffect(selection.value) { if (selection.value.isEmpty()) selecting.value = false }
    Scaffold(
        modifier,
        topBar = { if (selecting.value) SelectionBar(selection, selecting, dialog, books) },
        bottomBar = { SelectionActions(selection, selecting, books, dialog, dao, scope, loading) },
        contentWindowInsets = WindowInsets(0),
    ) { padding -> content(padding, selecting, selection, menuBook) }
    menuBook.value?.let { book -> BookMenu(book, menuBook, detailBook, selection, selecting, dialog) }
    detailBook.value?.let { book -> BookDetailSheet(book, detailBook, renameBook, coverBook, dialog, tags, dao, scope, navigator) }
    RenameBookDialog(renameBook, detailBook, dao, scope)
    CoverPicker(coverBook, detailBook, dao, scope)
    dialog.value?.let { LibraryDialogs(it, dialog, selection, selecting, shelves, tags, dao, scope, loading, detailBook, books) }
}

/**
 * The tag dialog of 添加标签…: the tags to tick for the books [ids] (TagSelectionLambda variant 0
 * links them), and a new tag's name (MangaTaskLambda kind 7 creates it, refusing a name in use).
 */
@Composable
private fun TagsDialog(
    ids: Set<Long>,
    close: () -> Unit,
    selection: MutableState<Set<Long>>,
    tags: MutableState<List<TagWithCount>>,
    dao: MangaDao,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
) {
    val context = LocalContext.current
    val ticked = remember { mutableStateOf(emptySet<Long>()) }
    val books = remember { mutableStateOf(ids) }
    val newName = remember { mutableStateOf("") }
    val editing = remember { mutableStateOf<Any?>(null) }
    val open = remember { mutableStateOf(true) }
    val query = remember { mutableStateOf("") }
    val creating = remember { mutableStateOf(false) }
    LaunchedEffect(books.value) { if (books.value.isEmpty()) { selection.value = emptySet(); close() } }
    val shown = tags.value.filter { it.tag.name.contains(query.value.trim(), true) }
    AlertDialog(
        onDismissRequest = close,
        title = { Piece(menu(6)) },
        text = {
            Column {
                LazyColumn(Modifier.weight(1f, false)) {
                    // TagListPanel: the search field, 新建 and the count of the ticked tags.
                    item { (TagListPanel(true, false, shown, query, creating, ticked, tags) as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0) }
                    items(shown, key = { it.tag.id }) { t ->
                        Row(Modifier.fillMaxWidth().clickable { ticked.value = if (t.tag.id in ticked.value) ticked.value - t.tag.id else ticked.value + t.tag.id },
                            verticalAlignment = Alignment.CenterVertically) {
                            Checkbox(checked = t.tag.id in ticked.value, onCheckedChange = null)
                            Text("${t.tag.name} (${t.bookCount})")
                        }
                    }
                }
                if (creating.value) Row(verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(value = newName.value, onValueChange = { newName.value = it }, label = { Piece(shelfLabel(7)) },
                        singleLine = true, modifier = Modifier.weight(1f))
                    IconButton(onClick = {
                        if (newName.value.isNotBlank()) scope.launch {
                            MangaTaskLambda(context, dao, newName.value, null, newName, editing, open).invoke(this)
                        }
                    }) { Piece(menu(1)) }
                }
            }
        },
        confirmButton = {
            LabelButton(25) {
                loading.value = true
                TagSelectionLambda(scope, tags, books, dao, books, loading).invoke(ticked.value)
            }
        },
        dismissButton = { LabelButton(26, close) },
    )
}
