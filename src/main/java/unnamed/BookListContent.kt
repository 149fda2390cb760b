package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.material3.Icon
import com.dorvatix.data.Book
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.sydedex.elroro.coil.coverThumbRequest

/** A library entry's cover at [decodePx] wide, nothing while it has none. */
@Composable
fun LibraryCover(path: String?, decodePx: Int, modifier: Modifier) {
    if (path == null) return
    AsyncImage(model = coverThumbRequest(LocalContext.current, path, decodePx), contentDescription = null,
        modifier = modifier, contentScale = ContentScale.Crop)
}

/** An entry's title, cover and subtitle; a book opens at its page, a series group opens the series. */
internal fun entryOf(item: Any?): Triple<String, String?, String> = when (item) {
    is BookItem -> Triple(item.book.displayTitle, item.book.displayCoverPath,
        if (item.book.totalPages > 0) "${item.book.readPages}/${item.book.totalPages}" else "")
    is BookGroupItem -> Triple(item.title, item.coverPath, "${item.count} 本")
    else -> Triple(item.toString(), null, "")
}

internal fun openEntry(item: Any?, onBookClick: (Long, String?) -> Unit, onSeriesClick: (String, String) -> Unit) {
    when (item) {
        is BookItem -> onBookClick(item.book.id, null)
        is BookGroupItem -> onSeriesClick(item.sourceId, item.seriesId)
    }
}

/**
 * An entry's clicks: while [selecting] a book click adds or drops it from [selected], else the
 * entry opens; a long press on a book opens its menu ([menuBook]).
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("UNCHECKED_CAST")
internal fun Modifier.entryClicks(
    item: Any?,
    selecting: MutableState<*>,
    selected: MutableState<*>,
    menuBook: MutableState<*>,
    onBookClick: (Long, String?) -> Unit,
    onSeriesClick: (String, String) -> Unit,
): Modifier = combinedClickable(
    onClick = {
        val ids = selected as MutableState<Set<Long>>
        if (item is BookItem && selecting.value == true) {
            ids.value = if (item.book.id in ids.value) ids.value - item.book.id else ids.value + item.book.id
        } else openEntry(item, onBookClick, onSeriesClick)
    },
    onLongClick = { if (item is BookItem) (menuBook as MutableState<Book?>).value = item.book },
)

/** The check mark on a selected book. */
@Composable
internal fun SelectedMark(item: Any?, selected: MutableState<*>) {
    if (item is BookItem && (selected.value as Set<*>).contains(item.book.id)) Icon(SelectionIcons.selectIcon(), "已选")
}

/**
 * A book's status badge: its reading status (未读, 阅读中 or 已读完) and the badge's colour (red,
 * amber or green, the status colours).
 */
fun statusBadge(book: Book): Pair<String, Long> {
    val status = readingStatus(book)
    val argb = when (status) {
        LibraryFilter.FINISHED -> 0xFF81C784L
        LibraryFilter.READING -> 0xFFFFB74DL
        else -> 0xFFE57373L
    }
    return status.label to ColorValues.fromArgb(argb)
}

/**
 * The single-column layout (mode 3) of the library: per book the row
 * (BookCardContent: selection mark while selecting, cover, title, status badge unless 隐藏所有角标,
 * source, format, progress, pages and last-read time), per series a row of its cover and count.
 */
class BookListContent(
    @JvmField val items: List<Any?>,
    @JvmField val itemKey: (Any?) -> Any,
    @JvmField val searchHistory: MutableState<*>,
    @JvmField val onBookClick: (Long, String?) -> Unit,
    @JvmField val gridMaxCol: ActionCallback2?,
    @JvmField val navigator: BookRepository,
    @JvmField val decodePx: Int,
    @JvmField val onSeriesClick: (String, String) -> Unit,
    @JvmField val quickActionMode: MutableState<*>,
    @JvmField val bookId: MutableState<*>,
    @JvmField val bookCount: MutableState<*>,
    @JvmField val selectedBooks: MutableState<*>,
    /** The display sheet's 书名超长滚动 and 隐藏所有角标 switches. */
    @JvmField val marquee: MutableState<*>,
    @JvmField val hideBadges: MutableState<*>,
    @JvmField val modifierState: MutableState<*>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(items, key = itemKey) { item ->
            val (title, cover, sub) = entryOf(item)
            Card(Modifier.fillMaxWidth().entryClicks(item, quickActionMode, selectedBooks, bookId, onBookClick, onSeriesClick)) {
                if (item is BookItem) {
                    val book = item.book
                    val (status, statusColor) = statusBadge(book)
                    val progress = if (book.totalPages > 0) book.readPages.toFloat() / book.totalPages else 0f
                    (BookCardContent(quickActionMode.value == true, book.id in (selectedBooks.value as Set<*>), book.displayCoverPath == null,
                        book, decodePx, progress, LocalContext.current, hideBadges.value == true, statusColor, book.fileType, status)
                        as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
                } else Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    LibraryCover(cover, decodePx, Modifier.width(56.dp).aspectRatio(0.7f))
                    Column(Modifier.padding(8.dp)) {
                        Text(title, maxLines = 2, overflow = TextOverflow.Ellipsis)
                        if (sub.isNotEmpty() && hideBadges.value != true) Text(sub)
                    }
                }
            }
        }
    }
}
