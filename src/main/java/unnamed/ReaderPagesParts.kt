package unnamed

import android.graphics.Bitmap
import android.util.LruCache
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntSize
import com.dorvatix.native_.RemotePageSupply
import com.sydedex.elroro.library.naturalCompare
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

// The pieces of ReaderPagesKt's cover picker lists and preview that no file holds: PageGrid's list
// load and cells, RemotePageList's cells, and ImagePreview's crop frame (its size, zoom, gestures,
// dimmed surround and crop).

/**
 * A list's load: kind 0 (PageChooser) puts the entries of the folder at [bookId] into [listState],
 * kind 1 (PageGrid) the pages of the book at [bookId].
 */
class ListLoadJob(
    private val session: ReaderSession,
    private val bookId: String,
    private val listState: MutableState<Any?>,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.value = withContext(Dispatchers.IO) {
            if (kind.toInt() == 0) folderEntries(session, bookId) else BookRepository(session.context).entries(bookId)
        }
    }
}

/** An entry of PageChooser's list: a sub-folder (kind 0), an archive (1) or a picture (2) named [name] in the folder at [folder]. */
class FolderEntry(@JvmField val folder: String, @JvmField val name: String, @JvmField val kind: Int) {
    val path: String get() = "$folder/$name"

    /** A picture as ReaderSession reads the files of a folder book. */
    val page: FileEntry get() = FileEntry(0, "dir", name, 0)
}

/** The sub-folders, archives and pictures of the folder at [path] (on this device or a "d:" document folder), in that order. */
fun folderEntries(session: ReaderSession, path: String): List<FolderEntry> {
    val children = if (path.startsWith("d:")) {
        runCatching { session.listDirectory(path).map { it.fileName to it.isDirectory } }.getOrDefault(emptyList())
    } else {
        File(path).listFiles()?.map { it.name to it.isDirectory }.orEmpty()
    }
    return children.mapNotNull { (name, isDirectory) ->
        val kind = when {
            isDirectory -> 0
            name.substringAfterLast('.', "").lowercase() in ReaderPagesKt.archiveExtensions -> 1
            ReaderSession.isPageName(name) -> 2
            else -> return@mapNotNull null
        }
        FolderEntry(path, name, kind)
    }.sortedWith(compareBy<FolderEntry> { it.kind }.thenComparator { a, b -> naturalCompare(a.name, b.name) })
}

/** A cell's picture from [cache] under [key], else loaded and kept there. */
private suspend fun cached(cache: LruCache<Any, Bitmap>, key: Any, load: suspend () -> Bitmap?): Bitmap? =
    cache.get(key) ?: withContext(Dispatchers.IO) { load() }?.also { cache.put(key, it) }

/** PageGrid's cells: each page of the book at [bookId], picked by [onPageSelected] with its [FileEntry]. */
class PageGridContent(
    private val pages: List<FileEntry>,
    private val pageCache: LruCache<Any, Bitmap>,
    private val bookId: String,
    private val session: ReaderSession,
    private val currentPage: Int,
    private val onPageSelected: (Any?) -> Any?,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) = scope.items(pages.size) { i ->
        val page = pages[i]
        PageCell("第 ${i + 1} 页", i == currentPage, { cached(pageCache, "$bookId|$i") { session.loadBitmap(page, bookId) } }) { onPageSelected(page) }
    }
}

/** PageChooser's cells: each entry of the folder at [bookId]; a sub-folder goes to [onFolder], a picture (shown) to [onPicture], an archive to [onArchive]. */
class PageGridLambda(
    private val entries: List<FolderEntry>,
    private val onFolder: (Any?) -> Any?,
    private val onPicture: (Any?) -> Any?,
    private val onArchive: (Any?) -> Any?,
    private val session: ReaderSession,
    private val pageCache: LruCache<Any, Bitmap>,
    private val bookId: String,
    private val kind: Byte,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) = scope.items(entries.size) { i ->
        val entry = entries[i]
        val handler = when (entry.kind) { 0 -> onFolder; 1 -> onArchive; else -> onPicture }
        val load: suspend () -> Bitmap? = { if (entry.kind == 2) cached(pageCache, "$bookId|${entry.name}") { session.loadBitmap(entry.page, entry.folder) } else null }
        PageCell(entry.name, false, load) { handler(entry) }
    }
}

/** RemotePageList's cells: [totalPages] pages of [source], [limiter] loads at a time, picked by [onPageSelected] with their index. */
class RemotePageLambda(
    private val totalPages: Int,
    private val limiter: Semaphore,
    pageLoader: Any?,
    private val currentPage: Int,
    private val source: RemotePageSupply,
    private val pageCache: LruCache<Any, Bitmap>,
    private val onPageSelected: (Any?) -> Any?,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) = scope.items(totalPages) { i ->
        PageCell("第 ${i + 1} 页", i == currentPage, { cached(pageCache, i) { limiter.withPermit { source.loadBitmap(i) } } }) { onPageSelected(i) }
    }
}

private fun packInts(size: IntSize): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)

private fun packFloats(width: Float, height: Float): Long =
    (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

/** ImagePreview's layout size: kept in [sizeState]; the first one zooms the picture to fill the crop frame. */
class ComposeState2Lambda(
    private val bitmap: Bitmap,
    private val sizeState: MutableState<Any?>,
    private val measuredState: MutableState<Any?>,
    private val scale: MutableFloatState,
    private val kind: Byte,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        sizeState.value = size
        if (measuredState.value != true && size.width > 0 && size.height > 0) {
            val fit = ReaderPagesKt.fitInside(bitmap, packInts(size))
            val frame = ReaderPagesKt.coverBounds(packFloats(size.width.toFloat(), size.height.toFloat()))
            scale.floatValue = maxOf(1f, frame.width / fit.width, frame.height / fit.height)
            measuredState.value = true
        }
    }
}

/** ImagePreview's picture, zoomed by [scale] and moved by [offsetState]. */
class ImageLayerLambda(private val scale: MutableFloatState, private val offsetState: MutableState<Any?>) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        val offset = offsetState.value as Offset
        layer.scaleX = scale.floatValue
        layer.scaleY = scale.floatValue
        layer.translationX = offset.x
        layer.translationY = offset.y
    }
}

/** ImagePreview's gestures: pinch zooms, drag moves the picture under the crop frame. */
class PointerLambda(
    private val bitmap: Bitmap,
    private val sizeState: MutableState<Any?>,
    private val scale: MutableFloatState,
    private val offsetState: MutableState<Any?>,
    private val kind: Byte,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = detectTransformGestures { _, pan, zoom, _ ->
        scale.floatValue = (scale.floatValue * zoom).coerceIn(0.5f, 8f)
        offsetState.value = (offsetState.value as Offset) + pan
    }
}

/** ImagePreview's crop frame (ReaderPagesKt.coverBounds): the surround dimmed by [alpha], the frame outlined. */
class OverlayDrawLambda(private val alpha: Float, private val kind: Byte) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val frame = ReaderPagesKt.coverBounds(packFloats(size.width, size.height))
        val dim = Color.Black.copy(alpha = alpha)
        drawRect(dim, Offset.Zero, Size(size.width, frame.top))
        drawRect(dim, Offset(0f, frame.bottom), Size(size.width, size.height - frame.bottom))
        drawRect(dim, Offset(0f, frame.top), Size(frame.left, frame.height))
        drawRect(dim, Offset(frame.right, frame.top), Size(size.width - frame.right, frame.height))
        drawRect(Color.White, frame.topLeft, frame.size, style = Stroke(2f))
    }
}

/** ImagePreview's confirm: the part of [bitmap] under the crop frame goes to [onClose]. */
class FloatRectLambda(
    private val bitmap: Bitmap,
    private val onClose: (Any?) -> Any?,
    private val busyState: MutableState<Any?>,
    private val sizeState: MutableState<Any?>,
    private val scale: MutableFloatState,
    private val offsetState: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        if (busyState.value == true) return
        busyState.value = true
        val size = sizeState.value as IntSize
        val fit: Rect = ReaderPagesKt.fitInside(bitmap, packInts(size))
        val frame = ReaderPagesKt.coverBounds(packFloats(size.width.toFloat(), size.height.toFloat()))
        val offset = offsetState.value as Offset
        val zoom = scale.floatValue
        // The layer zooms about the picture's centre, then moves it by the offset.
        val left = size.width / 2f + (fit.left - size.width / 2f) * zoom + offset.x
        val top = size.height / 2f + (fit.top - size.height / 2f) * zoom + offset.y
        val perPixel = bitmap.width / (fit.width * zoom)
        val x = ((frame.left - left) * perPixel).toInt().coerceIn(0, bitmap.width - 1)
        val y = ((frame.top - top) * perPixel).toInt().coerceIn(0, bitmap.height - 1)
        val width = (frame.width * perPixel).toInt().coerceIn(1, bitmap.width - x)
        val height = (frame.height * perPixel).toInt().coerceIn(1, bitmap.height - y)
        onClose(Bitmap.createBitmap(bitmap, x, y, width, height))
        busyState.value = false
    }
}

object ReaderPagesParts {
    @JvmStatic fun background(colors: ColorScheme): Long = colors.background.value.toLong()
    @JvmStatic fun luminance(color: Long): Float = Color(color.toULong()).luminance()
    @JvmStatic fun zeroOffset(): Any = Offset.Zero
    @JvmStatic fun zeroSize(): Any = IntSize.Zero

    @Composable @JvmStatic
    fun image(bitmap: Bitmap, modifier: Modifier) = Image(bitmap.asImageBitmap(), null, modifier, contentScale = ContentScale.Fit)

    /** ImagePreview's buttons: back, and the crop frame's part as the cover. */
    @JvmField val backIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回", tint = Color.White) }
    @JvmField val confirmIcon: @Composable () -> Unit = { Icon(Icons.Filled.Check, "设为封面", tint = Color.White) }
}
