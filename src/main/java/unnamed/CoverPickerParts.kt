package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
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

/** Reads page [page] of the book at [path] and shows it; an unreadable page leaves the list shown. */
private suspend fun openPage(owner: ReaderSession, path: String, page: FileEntry, stack: MutableState<*>) {
    val bitmap = withContext(Dispatchers.IO) { owner.loadBitmap(page, path) }
    bitmap?.let { ReaderPagesKt.filterPages(stack, BitmapValue(it)) }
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
            bitmap?.let { ReaderPagesKt.filterPages(stack, BitmapValue(it)) }
        }
    }
}

/**
 * PageChooser's sub-folders and archives in the folder [folder] lists: kind 0 lists a sub-folder's
 * entries in turn, kind 1 an archive's pages.
 */
class ErrorAction(private val folder: DirectPageRef, private val stack: MutableState<*>, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(entry: Any?) {
        val name = (entry as FolderEntry).name
        val path = "${folder.path}/$name"
        ReaderPagesKt.filterPages(stack, if (kind.toInt() == 0) DirectPageRef(path, name) else PageRef(path, name))
    }
}

/** PageChooser's pictures (kind 2): the picked picture, read, goes to the preview. */
class PageLoader(
    private val kind: Byte,
    private val pageIndex: Int,
    private val scope: CoroutineScope,
    private val owner: ReaderSession,
    private val stack: MutableState<*>,
    private val pageState: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(entry: Any?) {
        pageState.value = entry
        val picture = entry as FolderEntry
        scope.launch { openPage(owner, picture.folder, picture.page, stack) }
    }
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

/** A cell in ReaderPagesKt's page and folder lists: its picture, when read, over its [label] ([current]: the page being read). */
@Composable
internal fun PageCell(label: String, current: Boolean, load: suspend () -> Bitmap?, onClick: () -> Unit) {
    val bitmap = remember(label) { mutableStateOf<Bitmap?>(null) }
    LaunchedEffect(label) { bitmap.value = load() }
    Column(Modifier.clickable(onClick = onClick).padding(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        bitmap.value?.let { Image(it.asImageBitmap(), null, Modifier.size(72.dp, 96.dp)) }
        Text(label, color = if (current) MaterialTheme.colorScheme.primary else Color.Unspecified)
    }
}
