package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage

/*
 * The pieces of the WebDAV browser's entry rows (BrowseEntryItem, WebDavBrowseKt.DrawEntryIcon) that
 * no file holds, written from their calls: the cover of an entry, the grid cell, the selection
 * toggle, and the type icons (plain stand-ins from the core icon set: the list for a folder, a box
 * for an image, play for a video, info for any other file).
 */

object ColorTokenLoader {
    @JvmStatic fun getFolderIcon(): ImageVector = Icons.AutoMirrored.Filled.List

    /** The cover of an entry that RemoteThumbs loads by [ref]; [icon] while it loads, fails, or when there is no [ref]. */
    @Composable @JvmStatic
    fun BookCoverImage(ref: ImageFolderRef?, modifier: Modifier, icon: ImageVector, cornerRadius: Float = 0f) {
        if (ref == null) Icon(icon, null, modifier, tint = MaterialTheme.colorScheme.primary)
        else rememberVectorPainter(icon).let { AsyncImage(model = ref, contentDescription = null, modifier = modifier, placeholder = it, error = it) }
    }

    /** One cell of the browser's grid: the cover, the name and [label] (type or picture count), a checkbox in selection mode. */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable @JvmStatic
    fun ChapterItemRow(
        name: String, ref: ImageFolderRef?, label: String?, checked: Boolean, selectionMode: Boolean,
        onClick: Function0<*>, onLongClick: Function0<*>, modifier: Modifier?, icon: ImageVector,
    ) {
        Column((modifier ?: Modifier).combinedClickable(onLongClick = { onLongClick.invoke() }) { onClick.invoke() }.padding(4.dp)) {
            Box {
                BookCoverImage(ref, Modifier.fillMaxWidth().aspectRatio(0.7f), icon)
                if (selectionMode) Checkbox(checked, { onClick.invoke() }, Modifier.align(Alignment.TopEnd))
            }
            Text(name, fontSize = 13.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
            if (label != null) Text(label, fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

object ImageIcons {
    @JvmStatic fun imageSpec(): ImageVector = Icons.Filled.AccountBox

    /** The video icon (in place of ReaderUtils.getMovieIcon; ReaderUtils is left out). */
    @JvmStatic fun getMovieIcon(): ImageVector = Icons.Filled.PlayArrow
}

object ReaderPrefs {
    @JvmStatic fun fileSpec(): ImageVector = Icons.Filled.Info
}

/** A row's checkbox (kinds 2 and 3, the WebDAV list): adds [path] to the selected paths, or takes it out when [selected]. */
class SelectionToggle(
    private val selected: Boolean,
    private val path: String,
    private val selectedPaths: MutableState<Any?>,
    private val kind: Byte,
) : ValueCallback<Boolean, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Boolean) {
        val set = selectedPaths.value as Set<String>
        selectedPaths.value = if (selected) set - path else set + path
    }
}
