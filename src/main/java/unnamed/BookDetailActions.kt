package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao
import com.dorvatix.data.TagWithCount
import com.dorvatix.data.TagWithSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The book detail sheet's (BookDetailContent's) actions and labels, written from its calls: the
 * tag loader its effect runs, the tag chips of a group, the typed tag's add, a suggestion's add, the
 * buttons that hand the book to the host's rename dialog or cover picker, restore the default
 * cover and mark the book read.
 */
object BookDetailActions {
    /** The book's tags, with the source of each link, into [tags]. */
    @JvmStatic
    fun loadTags(dao: MangaDao, book: Book, tags: MutableState<List<TagWithSource>>): suspend CoroutineScope.() -> Unit =
        { tags.value = dao.getTagsForBookWithSource(book.id) }

    /** A tag group's chips (TagChipLambda: kind 0 a metadata tag's, 1 a manual one's); a chip's × removes that tag from the book. */
    @JvmStatic
    fun tagChips(group: List<TagWithSource>, scope: CoroutineScope, dao: MangaDao, book: Book, tags: MutableState<List<TagWithSource>>): @Composable FlowRowScope.() -> Unit = {
        for (t in group) Surface(shape = MaterialTheme.shapes.small, color = MaterialTheme.colorScheme.surfaceVariant) {
            (TagChipLambda((if (t.linkSource == 0) 0 else 1).toByte(), scope, tags, book, dao, t) as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
        }
    }

    /** Adds the typed tag (created when missing) to the book; a blank name adds nothing. */
    @JvmStatic
    fun addTyped(query: MutableState<String>, scope: CoroutineScope, dao: MangaDao, book: Book, tags: MutableState<List<TagWithSource>>): () -> Unit = {
        val name = query.value.trim()
        if (name.isNotEmpty()) scope.launch {
            dao.addBookTag(book, name)
            query.value = ""
            loadTags(dao, book, tags).invoke(this)
        }
    }

    /**
     * A suggestion chip's click (ShelfScreenLambda 1's TagOrShelfClick 1): adds the known [tag] to the
     * book, clears [query] and reloads the book's tags.
     */
    @JvmStatic
    fun addSuggested(scope: CoroutineScope, dao: MangaDao, book: Book, tag: TagWithCount, query: MutableState<String>, tags: MutableState<List<TagWithSource>>) {
        scope.launch { dao.addBookTag(book, tag); query.value = ""; loadTags(dao, book, tags).invoke(this) }
    }

    /** Hands the book to [target] (the host's rename dialog or cover picker) and closes the sheet. */
    @JvmStatic
    fun handTo(book: Book, target: MutableState<Book?>, sheet: MutableState<Book?>): () -> Unit = {
        target.value = book
        sheet.value = null
    }

    /** Drops the custom cover, so the book shows its own first page again. */
    @JvmStatic
    fun restoreCover(scope: CoroutineScope, book: Book, dao: MangaDao, context: Context, sheet: MutableState<Book?>): () -> Unit = {
        scope.launch {
            dao.updateBookCustomCover(book.id, null)
            sheet.value = dao.getBookById(book.id)
            Toast.makeText(context, "已恢复默认封面", Toast.LENGTH_SHORT).show()
        }
    }

    /** Marks the book read to its last page, or unread when it already is. */
    @JvmStatic
    fun toggleRead(book: Book, scope: CoroutineScope, dao: MangaDao, sheet: MutableState<Book?>): () -> Unit = {
        scope.launch {
            markRead(dao, listOf(book.id), readingStatus(book) != LibraryFilter.FINISHED)
            sheet.value = dao.getBookById(book.id)
        }
    }

    /** The icon of a book with no cover. */
    @JvmStatic
    fun placeholderIcon(): ImageVector = Icons.Filled.Info

    @JvmField val renameLabel: @Composable RowScope.() -> Unit = { Text("编辑标题") }
    @JvmField val restoreCoverLabel: @Composable RowScope.() -> Unit = { Text("恢复默认封面") }
    @JvmField val readLabel: @Composable RowScope.() -> Unit = { Text("阅读完成") }
    @JvmField val coverLabel: @Composable RowScope.() -> Unit = { Text("设置封面") }

    @JvmField val tagFieldStyle = TextStyle(fontSize = 13.sp)
}
