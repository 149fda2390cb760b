package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The reader bar's 书签 / 已书签 (kind 1): runs BookmarkCoroutine2's toggle on [page] of the chapter
 * in [tree] of [book], counting [tick] up when the bookmarks change; with bookmark notes on it asks
 * for a note through [note] and [asking]. [loading] and [menu] are the reader's switch mask and
 * menu.
 */
class ReadingMenuAction(
    private val scope: CoroutineScope,
    private val book: MutableState<Book?>,
    loading: MutableState<Boolean>,
    private val note: MutableState<Any?>,
    private val asking: MutableState<Any?>,
    private val page: MutableIntState,
    private val context: Context,
    private val dao: MangaDao,
    private val tick: MutableIntState,
    menu: MutableState<Boolean>,
    private val tree: MutableState<String?>,
    private val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        if (kind.toInt() != 1) throw IllegalStateException("ReadingMenuAction kind $kind has no block")
        val shown = book.value ?: return
        val path = tree.value ?: return
        val toggle = BookmarkCoroutine2(context, page.intValue, dao, shown, path, tick, note, asking)
        scope.launch { toggle.invoke(this) }
    }
}
