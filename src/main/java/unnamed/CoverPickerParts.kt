package unnamed

import android.graphics.Bitmap
import android.util.LruCache
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorvatix.data.Book
import com.dorvatix.native_.RemotePageSupply
import com.dorvatix.native_.openKomgaPages
import com.dorvatix.native_.openSmbPages
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The cover picker's pieces that no file holds (PageSourceTask, 设置封面): its states on the
// picker's page stack, its actions and the screens each state draws.

/** The picker's first state: 从文件选择 and 从本卷页面选择. */
class LoadedValue : NavTarget()

/** A book's page that could not be read: [title], and the page's [subtitle]. */
class ErrorValue(@JvmField val title: String, @JvmField val subtitle: String) : NavTarget()

/** The pages of a book behind a server (smb, komga). */
class RemoteValue : NavTarget()

/** The picked page, shown before it becomes the cover. */
class BitmapValue(@JvmField val bitmap: Bitmap) : NavTarget()

object CoverPickerParts {
    @JvmStatic fun surface(colors: ColorScheme): Long = colors.surface.value.toLong()
    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
    @JvmStatic fun fillRemaining(modifier: Modifier): Modifier = modifier.height(16.dp)
    @JvmStatic fun align(modifier: Modifier, alignment: Alignment.Horizontal): Modifier = modifier.fillMaxWidth().wrapContentWidth(alignment)
    @JvmStatic fun scrim(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()))

    @JvmField val footerButtonContent: @Composable RowScope.() -> Unit = { Text("取消") }
    @JvmField val firstActionContent: @Composable RowScope.() -> Unit = { Text("重试") }
    @JvmField val secondActionContent: @Composable RowScope.() -> Unit = { Text("返回") }
    @JvmField val emptyContent: @Composable () -> Unit = {}
}

/** Back to the picker's first state (kinds 5 to 9: the screens' 返回). */
class PageStackBack(private val stack: MutableState<*>, private val kind: Byte) : ActionCallback<Unit> {
    override fun invoke() = ReaderPagesKt.keepFirstPage(stack)
}

/** Reads page [page] of the book at [path]; an unreadable page shows as an [ErrorValue]. */
private suspend fun openPage(owner: ReaderSession, path: String, page: FileEntry, stack: MutableState<*>) {
    val bitmap = withContext(Dispatchers.IO) { owner.loadBitmap(page, path) }
    ReaderPagesKt.filterPages(stack, bitmap?.let { BitmapValue(it) } ?: ErrorValue("无法读取页面", page.path))
}

/** A page's cell in the page lists: picks it. */
class TagPageAction private constructor(
    private val scope: CoroutineScope,
    private val owner: ReaderSession?,
    private val pageRef: PageRef?,
    private val pending: MutableState<Any?>?,
    private val supply: RemotePageSupply?,
    private val stack: MutableState<*>,
    private val pageState: MutableState<Any?>,
) : (Any?) -> Unit {
    constructor(scope: CoroutineScope, owner: ReaderSession, pageRef: PageRef, pageIndex: Int, stack: MutableState<*>, pageState: MutableState<Any?>) :
        this(scope, owner, pageRef, null, null, stack, pageState)

    constructor(scope: CoroutineScope, pending: MutableState<Any?>, supply: RemotePageSupply, pageIndex: Int, stack: MutableState<*>, pageState: MutableState<Any?>) :
        this(scope, null, null, pending, supply, stack, pageState)

    override fun invoke(page: Any?) {
        pageState.value = page
        scope.launch {
            if (supply == null) return@launch openPage(owner!!, pageRef!!.path, page as FileEntry, stack)
            pending!!.value = true
            val bitmap = supply.loadBitmap(page as Int)
            pending.value = false
            ReaderPagesKt.filterPages(stack, bitmap?.let { BitmapValue(it) } ?: ErrorValue("无法读取页面", "第 ${page + 1} 页"))
        }
    }
}

/** Drops the picker's last state: back to the list the page was picked from. */
private fun dropLast(stack: MutableState<*>) {
    @Suppress("UNCHECKED_CAST")
    (stack as MutableState<List<Any?>>).value = stack.value.dropLast(1)
}

/** An unreadable page's buttons: kind 0 (重试) goes back to pick again, kind 1 to the first state. */
class ErrorAction(private val error: ErrorValue, private val stack: MutableState<*>, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(page: Any?) = if (kind.toInt() == 1) ReaderPagesKt.keepFirstPage(stack) else dropLast(stack)
}

/** The page list again, after a page that could not be read. */
class PageLoader(
    private val kind: Byte,
    private val pageIndex: Int,
    private val scope: CoroutineScope,
    private val owner: ReaderSession,
    private val stack: MutableState<*>,
    private val pageState: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(page: Any?) = dropLast(stack)
}

/** Connects to the server of [book] and lists its pages in [supply] ([connecting] meanwhile, [failure]'s message after a fault). */
private fun connect(scope: CoroutineScope, connecting: MutableState<Any?>, supply: MutableState<RemotePageSupply?>, failure: MutableState<Any?>, book: Book, pages: MutableIntState) {
    connecting.value = true
    failure.value = null
    scope.launch {
        try {
            // As the reader opens them: a book of another source gets no pages (打开失败).
            val path = book.filePath
            val list = withContext(Dispatchers.IO) {
                if (path.startsWith("komga:")) openKomgaPages(path, supply)
                else if (path.startsWith("smb:")) openSmbPages(path, supply) else emptyList()
            }
            pages.intValue = list.size
        } catch (e: Exception) {
            failure.value = e.message
        }
        connecting.value = false
    }
}

/** 从本卷页面选择 for a book behind a server. */
class BookPageAction(
    private val stack: MutableState<*>,
    private val scope: CoroutineScope,
    private val connecting: MutableState<Any?>,
    private val supply: MutableState<RemotePageSupply?>,
    private val failure: MutableState<Any?>,
    private val book: Book,
    private val pages: MutableIntState,
) : ActionCallback<Unit> {
    override fun invoke() {
        ReaderPagesKt.filterPages(stack, RemoteValue())
        connect(scope, connecting, supply, failure, book, pages)
    }
}

/** 重试 after a failed connection. */
class PageSelectionAction(
    private val scope: CoroutineScope,
    private val connecting: MutableState<Any?>,
    private val supply: MutableState<RemotePageSupply?>,
    private val failure: MutableState<Any?>,
    private val book: Book,
    private val pages: MutableIntState,
    private val kind: Byte,
) : ActionCallback<Unit> {
    override fun invoke() = connect(scope, connecting, supply, failure, book, pages)
}

/** 设为封面: writes the picked page into the covers folder and hands its path to [onCover]. */
class ImageAction(
    private val scope: CoroutineScope,
    private val onCover: (Any?) -> Any?,
    private val owner: ReaderSession,
    private val book: Book,
    private val pageState: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(bitmap: Any?) {
        scope.launch {
            val file = withContext(Dispatchers.IO) {
                val dir = File(owner.context.filesDir, "custom_covers").apply { mkdirs() }
                File(dir, "${book.id}_${System.currentTimeMillis()}.png").also { f ->
                    f.outputStream().use { (bitmap as Bitmap).compress(Bitmap.CompressFormat.PNG, 100, it) }
                }
            }
            onCover(file.path)
        }
    }
}

/** A page's cell in ReaderPagesKt's page lists: its picture, when read, over its number ([current]: the page being read). */
@Composable
internal fun PageCell(number: Int, current: Boolean, load: suspend () -> Bitmap?, onClick: () -> Unit) {
    val bitmap = remember(number) { mutableStateOf<Bitmap?>(null) }
    LaunchedEffect(number) { bitmap.value = load() }
    Column(Modifier.clickable(onClick = onClick).padding(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        bitmap.value?.let { Image(it.asImageBitmap(), null, Modifier.size(72.dp, 96.dp)) }
        Text("第 $number 页", color = if (current) MaterialTheme.colorScheme.primary else Color.Unspecified)
    }
}

/** An unreadable page: [title], [subtitle], 重试 and 返回. */
@Composable
fun PageChooser(owner: ReaderSession, title: String, subtitle: String, cache: LruCache<*, *>, retry: (Any?) -> Any?, load: (Any?) -> Any?, back: (Any?) -> Any?, dismiss: () -> Any?) {
    Column(Modifier.padding(24.dp)) {
        Text(title)
        Text(subtitle, fontSize = 12.sp, color = Color.Gray)
        Row {
            TextButton(onClick = { retry(null) }) { Text("重试") }
            TextButton(onClick = { dismiss() }) { Text("返回") }
        }
    }
}
