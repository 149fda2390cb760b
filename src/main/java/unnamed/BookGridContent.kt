/*
 * Fills the library's lazy grid with one cell per entry of items, keyed by itemKey so each cell
 * keeps its state as the list changes. A BookItem is drawn by BookCard through BookItemCard; any
 * other entry gets a card with its cover, title and subtitle from entryOf. Both kinds route taps
 * through entryClicks, which reads and writes the shared selecting, selection and menu states. The
 * marquee and hideBadges switches are read during composition, so flipping either one redraws the
 * cells.
 */
package unnamed

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** The grid layouts of the library: BookCard per book, a cover card with the title per series. */
class BookGridContent(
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
    @JvmField val layoutMode: MutableState<*>,
    @JvmField val modifierState: MutableState<*>,
    @JvmField val rowsToLoad: MutableState<*>,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // itemKey must give a distinct key for each entry, because the lazy grid rejects a key
        // used twice.
        scope.items(items, key = itemKey) { item ->
            if (item is BookItem) {
                BookItemCard(item)
                // This returns from the cell lambda only, so a book never also gets the series
                // card below.
                return@items
            }
            // For a series group this is its title, its cover and a count text such as "3 本". Any
            // other entry shows its toString with no cover.
            val (title, cover, sub) = entryOf(item)
            Card(Modifier.fillMaxWidth().entryClicks(item, quickActionMode, selectedBooks, bookId, onBookClick, onSeriesClick)) {
                Column {
                    LibraryCover(cover, decodePx, Modifier.fillMaxWidth().aspectRatio(0.7f))
                    // With marquee on, the title stays on one line and scrolls. With it off, the
                    // title wraps to two lines and ends in an ellipsis.
                    Text(title, Modifier.padding(6.dp).let { if (marquee.value == true) it.basicMarquee() else it }, maxLines = if (marquee.value == true) 1 else 2, overflow = TextOverflow.Ellipsis)
                    if (sub.isNotEmpty() && hideBadges.value != true) Text(sub, Modifier.padding(horizontal = 6.dp))
                }
            }
        }
    }

    /**
     * A book as BookCard draws it in the layout mode, with its status badge
     * (statusBadge, as the list's row has it), its checkbox while selecting and its reading
     * progress; a click opens or selects it, a long press opens its menu.
     */
    @Composable
    private fun BookItemCard(item: BookItem) {
        val book = item.book
        val (statusText, statusColor) = statusBadge(book)
        // This is the share of pages read: 30 of 120 pages gives 0.25. A book with no page count
        // shows 0 rather than dividing by zero.
        val progress = if (book.totalPages > 0) book.readPages.toFloat() / book.totalPages else 0f
        // The casts require layoutMode to hold a Number and selectedBooks to hold a Set.
        val card = BookCard(book, (layoutMode.value as Number).toInt(), decodePx, hideBadges.value == true, ObjectPair(statusText, ColorValues(statusColor)),
            quickActionMode.value == true, progress, LocalContext.current, marquee.value == true,
            (selectedBooks.value as Set<*>).contains(book.id))
        Box(Modifier.fillMaxWidth().entryClicks(item, quickActionMode, selectedBooks, bookId, onBookClick, onSeriesClick)) {
            card.invoke(currentComposer, 0)
        }
    }
}
