package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorvatix.data.Bookmark
import com.sydedex.elroro.library.isArchiveFileName
import com.sydedex.elroro.library.isDocumentFileName
import java.text.SimpleDateFormat
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The reader contents sheet's pieces (ShelfHelpers.ShelfContent, ReaderContent) that no other file
// holds, written from their callers, and the Compose calls the Java can't make by name.

/** The Compose calls of ShelfHelpers.ShelfContent and ReaderContent whose Kotlin names carry Dp or Color. */
@OptIn(ExperimentalMaterial3Api::class)
object ReaderContentsUi {
    /** A 书签 row: rounded, in [color], and [onClick] on a tap. */
    @JvmStatic fun bookmarkRow(modifier: Modifier, color: Long, onClick: () -> Unit): Modifier =
        modifier.clip(RoundedCornerShape(8.dp)).background(Color(color.toULong())).clickable(onClick = onClick).padding(horizontal = 10.dp, vertical = 8.dp)

    /** ReaderContent's tab strip: the surface colour with the primary indicator. */
    @JvmStatic @Composable fun tabRow(selected: Int, tabs: Any) = TabRow(selected) { Slot(tabs) }

    /** The page menu's dismiss button (ScreenContentLambda kind 16): a close icon. */
    @JvmStatic @Composable fun closeButton(onClick: () -> Unit) = IconButton(onClick = onClick) { Icon(Icons.Default.Close, contentDescription = "关闭") }

    /** The sheet at most 520 dp wide, in the palette's surface colour. */
    @JvmStatic @Composable fun bottomSheet(onDismiss: () -> Unit, content: Any) =
        ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            sheetMaxWidth = 520.dp, containerColor = MaterialTheme.colorScheme.surface) { Slot(content) }

    /** Landscape: the panel slides in from the end edge over a 30% scrim whose tap dismisses it. */
    @JvmStatic @Composable fun sidePanel(visible: MutableTransitionState<Boolean>, onDismiss: () -> Unit, content: Any) =
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f)).clickable(onClick = onDismiss), contentAlignment = Alignment.CenterEnd) {
            AnimatedVisibility(visible, enter = slideInHorizontally { it }, exit = slideOutHorizontally { it }) {
                Surface(Modifier.fillMaxHeight().widthIn(max = 420.dp).clickable {}) { Slot(content) }
            }
        }
}

/** ReaderContent's tabs (kind 16): 目录, 页面 and 书签 with the bookmarks' count; a tap selects its tab in [tabState]. */
class TabsContent(private val tabState: MutableIntState, private val bookmarks: List<*>, private val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.call {
        for ((index, label) in listOf("目录", "页面", "书签").withIndex()) {
            val shown = if (index == 2 && bookmarks.isNotEmpty()) "$label (${bookmarks.size})" else label
            Tab(tabState.intValue == index, { tabState.intValue = index }, text = { Text(shown, maxLines = 1) })
        }
    }
}

/** The 书签 tab's list (kind 17): a BookmarkLambda kind 2 row for each of [bookmarks]. */
class SwitchLambda(
    private val bookmarks: List<*>,
    private val onClick: Function1<Any?, Any?>,
    private val onDelete: Function1<Any?, Any?>,
    private val dateFormat: SimpleDateFormat,
    private val kind: Byte,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val row = BookmarkLambda(bookmarks, onClick, onDelete, dateFormat, 2.toByte())
        scope.items(bookmarks.size) { index -> row.invoke(this, index, currentComposer, 0) }
    }
}

/** A bookmark row's tap (kind 0) or delete (kind 1): hands [bookmark] to [handler]. */
class BookmarkActionLambda(private val handler: Function1<Any?, Any?>, private val bookmark: Bookmark, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        handler.invoke(bookmark)
    }
}

/**
 * The 目录 tab's grid: a cell for each chapter or sub-folder of [volumes] (BookEntry), named through
 * [titleTransform], with its reading status: the library's status of its own book ([volumeMap], by
 * path), else from [progress] (an outline entry of the book [titles] shows none); the chapter shown ([titles]) is marked. A tap opens the chapter ([onVolumeClick]) and closes the sheet ([onBack]).
 */
class ListContentLambda(
    private val volumes: List<*>,
    private val titles: List<*>,
    private val showAll: Boolean,
    private val progress: List<*>,
    private val onVolumeClick: Function1<Any?, Any?>,
    private val onPageClick: Function1<Any?, Any?>,
    private val onPageLongPress: Function1<Any?, Any?>,
    private val onBack: Function0<*>,
    private val volumeMap: Map<*, *>,
    private val context: Context,
    private val titleTransform: Function1<Any?, Any?>,
    private val marquee: Boolean,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(volumes.size) { index ->
            val entry = volumes[index] as BookEntry
            val current = entry.path in titles
            // A PDF's or EPUB's outline entry ("tree#page") is a place in the book, with no reading status.
            val outline = titles.any { entry.path.startsWith("$it#") }
            val status = if (outline) null else volumeMap[entry.path] as String? ?: when (ShelfHelpers.computeReadingStatus(entry, progress)) {
                ReadingStatus.FINISHED -> "已读完"
                ReadingStatus.READING -> "阅读中"
                ReadingStatus.UNREAD -> "未读"
            }
            val colors = MaterialTheme.colorScheme
            Column(Modifier.fillMaxWidth().border(if (current) 2.dp else 1.dp, if (current) colors.primary else colors.outlineVariant)
                .clickable { onVolumeClick.invoke(entry); onBack.invoke() }.padding(8.dp)) {
                Text(titleTransform.invoke(entry.name) as String, maxLines = 2, overflow = TextOverflow.Ellipsis, fontSize = 13.sp)
                if (status != null) Text(status, color = colors.onSurfaceVariant, fontSize = 11.sp)
            }
        }
    }
}

/** The 目录 tab's load: while [loading], scrolls the grid [listScroll] to the chapter shown ([titleState]). */
class LoadVolumesCoroutine(
    private val context: Context,
    private val bookId: Long,
    private val titleState: State<*>,
    private val volumes: List<*>,
    private val showAll: Boolean,
    private val listScroll: LazyGridState,
    private val loading: MutableState<Any?>,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loading.value = true
        val index = volumes.indexOfFirst { (it as? BookEntry)?.path == titleState.value }
        if (index >= 0) listScroll.scrollToItem(index)
        loading.value = false
    }
}

/**
 * The 页面 tab's grid: [pageCount] cells 第 N 页 with their thumbnails ([loadThumb], kept in
 * [thumbs]); the page shown ([selected]) is framed, a page shown alone ([marked]) says 单独显示. A
 * tap jumps there ([onSelect]) and closes the sheet; with [singleMark] a long press opens the page's
 * menu ([menuPage]). ReaderContent names it PageGridContent, the name the cover picker's page grid
 * (ReaderPagesParts.kt) holds with other arguments.
 */
@OptIn(ExperimentalFoundationApi::class)
class ReaderPageGridContent(
    private val pageCount: Int,
    private val thumbs: LruCache<Any?, Any?>,
    private val loadThumb: Function2<Any?, Any?, Any?>,
    private val singleMark: Boolean,
    private val onSelect: Function1<Any?, Any?>,
    private val onBack: Function0<*>,
    private val menuPage: MutableState<Any?>,
    private val selected: Int,
    private val marked: Set<*>,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        @Suppress("UNCHECKED_CAST") val load = loadThumb as suspend (Int) -> Bitmap?
        scope.items(pageCount) { index ->
            val thumb by produceState(thumbs.get(index) as Bitmap?, index) { if (value == null) value = load(index)?.also { thumbs.put(index, it) } }
            val colors = MaterialTheme.colorScheme
            Box(Modifier.aspectRatio(0.7f).border(if (index == selected) 2.dp else 1.dp, if (index == selected) colors.primary else colors.outlineVariant)
                .combinedClickable(onLongClick = if (singleMark) { { menuPage.value = index } } else null) { onSelect.invoke(index); onBack.invoke() }) {
                thumb?.let { Image(it.asImageBitmap(), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop) }
                Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth().background(colors.surface.copy(alpha = 0.8f)).padding(2.dp),
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("第 ${index + 1} 页", fontSize = 11.sp, maxLines = 1)
                    if (index in marked) Text("单独显示", fontSize = 10.sp, color = colors.primary, maxLines = 1)
                }
            }
        }
    }
}

/** The 目录 tab's 正序 / 倒序 button (kind 0: flips the order in [state]) and the page menu's dismissal (kind 1: no page). */
class PageStateCallback(private val state: MutableState<Any?>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        state.value = if (kind.toInt() == 0) state.value != true else -1
    }
}

/** The page menu's dismiss button (ScreenContentLambda kind 16 creates kind 2): no page. */
class StatePressLambda(private val state: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Byte) : () -> Unit {
    override fun invoke() {
        state.value = -1
    }
}

/** The 正序 / 倒序 button's label (kind 17): the order a tap gives. */
class ToggleButtonContent(private val state: MutableState<Any?>, private val kind: Byte) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.call { Text(if (state.value == true) "倒序" else "正序") }
}

/** The page grid's 清除标记 button's label (kind 7): how many pages are shown alone. */
class MarkedPagesLabel(private val kind: Byte, private val marked: Set<*>) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.call { Text("清除标记 (${marked.size})", fontSize = 12.sp) }
}

/** The page menu's confirm button: 单独显示 (or 恢复合并 for a [marked] page) hands the page to [onToggle] and closes the menu. */
class MarkedPageLambda(private val onToggle: Function1<Any?, Any?>, private val menuPage: MutableState<Any?>, private val marked: Boolean) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.call {
        TextButton(onClick = {
            onToggle.invoke(menuPage.value)
            menuPage.value = -1
        }) { Text(if (marked) "恢复合并" else "单独显示") }
    }
}

/** The page menu's title (kind 9): 第 N 页. */
class NavLambda(private val pageNumber: Int, private val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.call { Text("第 $pageNumber 页") }
}

/** The page grid's scroll to the page shown. */
class ScrollToIndexEffect(private val index: Int, private val state: LazyGridState, private val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (index > 0) state.scrollToItem(index)
    }
}

/** A chapter's name as the contents list shows it: without its file extension. */
class TitleTransformCallback(private val smartTitle: Boolean, private val toSimplified: Boolean, private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(name: Any?): Any? {
        val text = name as String
        return if (isArchiveFileName(text) || isDocumentFileName(text)) text.substringBeforeLast('.').ifEmpty { text } else text
    }
}
