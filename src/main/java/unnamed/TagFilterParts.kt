package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.dorvatix.data.MangaDao
import com.dorvatix.data.TagWithCount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The tag pieces that no file holds, written from their calls: for the tag filter panel
 * (TagFilterPanel, TagFilterLambda) a tag's chip, its toggle, the match buttons' clicks, the
 * list's height, the panel's two bottom buttons and the first one's label; for the tag list
 * (TagListContent, TagCountLoader, TagChipLambda2) a tag's colour dot, its menu and the menu's
 * 隐藏.
 */

/** A tag's chip in the panel: its name and book count, ticked while [selected]. */
@Composable
fun TagChip(tag: TagWithCount, selected: Boolean, onClick: () -> Unit) {
    FilterChip(selected = selected, onClick = onClick, label = { Text("${tag.tag.name} (${tag.bookCount})") })
}

/**
 * A chip's click (kind 0 a row cell, 1 a chip of the 热门 flow): while the panel adds tags
 * ([stateDriven]) it ticks or unticks the tag in [selection]; while it filters, [onToggle] gets
 * the tag's id.
 */
class TagToggleCallback(
    @JvmField val tag: TagWithCount,
    @JvmField val stateDriven: Boolean,
    @JvmField val onToggle: (Long) -> Unit,
    @JvmField val selection: MutableState<Set<Long>>,
    @JvmField val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        val id = tag.tag.id
        if (stateDriven) selection.value = if (id in selection.value) selection.value - id else selection.value + id
        else onToggle(id)
    }
}

/**
 * One action class, chosen by kind. The tag filter panel's bottom buttons: 清除 (the constructor
 * without a kind, kind 1) empties the search and the ticked tags, then [clear] (the host's filter
 * clear); kind 3, 添加 / 完成: adding, [onAdd] gets the ticked tags; then [dismiss] closes the panel.
 * Kind 0, the 动态色彩 card's tap: from Android 12 on, the app takes its colours from the wallpaper
 * (dynamic_color on, the custom colour off) and the screen is made again in them; before Android 12
 * there are no such colours, and a toast says so.
 */
class PreferenceAction private constructor(
    @JvmField val kind: Byte,
    @JvmField val clear: (() -> Unit)?,
    @JvmField val onAdd: ((Set<Long>) -> Unit)?,
    @JvmField val dismiss: (() -> Unit)?,
    @JvmField val selection: MutableState<Set<Long>>?,
    @JvmField val query: MutableState<String>?,
    @JvmField val addMode: Boolean,
    private val prefs: SharedPreferences? = null,
    private val activity: Activity? = null,
    private val context: Context? = null,
    private val dynamicAvailable: Boolean = false,
) : () -> Unit {
    constructor(clear: () -> Unit, selection: MutableState<Set<Long>>, query: MutableState<String>, addMode: Boolean) :
        this(1, clear, null, null, selection, query, addMode)

    constructor(kind: Byte, onAdd: (Set<Long>) -> Unit, dismiss: () -> Unit, selection: MutableState<Set<Long>>, addMode: Boolean) :
        this(kind, null, onAdd, dismiss, selection, null, addMode)

    constructor(kind: Byte, prefs: SharedPreferences, activity: Activity?, context: Context, dynamicAvailable: Boolean) :
        this(kind, null, null, null, null, null, false, prefs, activity, context, dynamicAvailable)

    override fun invoke() {
        when (kind.toInt()) {
            0 -> {
                if (!dynamicAvailable) {
                    Toast.makeText(context, "动态色彩需要 Android 12 及以上", Toast.LENGTH_SHORT).show()
                    return
                }
                prefs!!.edit().putBoolean("dynamic_color", true).putBoolean("use_custom_color", false).apply()
                activity?.recreate()
            }
            1 -> {
                query!!.value = ""
                selection!!.value = emptySet()
                clear!!()
            }
            else -> {
                if (addMode) onAdd!!(selection!!.value)
                dismiss!!()
            }
        }
    }
}

/** The 清除 button's label. */
val clearLabel: @Composable RowScope.() -> Unit = { Text("清除") }

/** The match buttons: 满足全部 sets [setMatchAll] true, 满足任一 false. */
fun matchMode(setMatchAll: (Boolean) -> Unit, all: Boolean): () -> Unit = { setMatchAll(all) }

/** The tag list's height, at most [max] dp. */
fun maxHeight(modifier: Modifier, max: Int): Modifier = modifier.heightIn(max = max.dp)

/** A tag's colour as a dot of [size] dp; a tag with no colour (0) gets one from its [name]. */
@Composable
fun coloredLabel(name: String, color: Long, size: Float = 10f, padding: Float = 0f) {
    val shown = if (color != 0L) Color(color.toInt()) else Color.hsv((name.hashCode() and 0x7fffffff) % 360f, 0.5f, 0.85f)
    Box(Modifier.padding(end = padding.dp).size(size.dp).background(shown, CircleShape))
}

/**
 * A tag's menu: a small window of its entries. Not the material DropdownMenu that its arguments
 * follow: that popup never lets Robolectric's looper go idle, so no run could click an entry.
 */
@Composable
fun MenuPopup(expanded: Boolean, onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    if (expanded) Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.extraSmall, tonalElevation = 3.dp) { Column(Modifier.width(200.dp), content = content) }
    }
}

/** One entry of a tag's menu. */
@Composable
fun MenuEntry(label: @Composable () -> Unit, onClick: () -> Unit) {
    DropdownMenuItem(text = label, onClick = onClick)
}

/** The tag menu's 隐藏: closes the menu and hides the tag (its chip leaves the tag row and lists). */
class TagSaver(
    @JvmField val scope: CoroutineScope,
    @JvmField val menu: MutableState<Boolean>,
    @JvmField val dao: MangaDao,
    @JvmField val tagId: Long,
) : () -> Unit {
    override fun invoke() {
        menu.value = false
        scope.launch { dao.setTagHidden(tagId, true) }
    }
}
