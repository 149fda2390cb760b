package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorvatix.data.TagWithCount

/**
 * The tag filter panel's (TagFilterPanel's) pieces that no file holds, written from its calls and
 * TagFilterLambda's: a tag's chip, its toggle, the match buttons' clicks, the list's height, the
 * panel's two bottom buttons and the first one's label.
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
 * The panel's bottom buttons. Kind 0, 清除: empties the search and the ticked tags, then [clear]
 * (the host's filter clear). Kind 3, 添加 / 完成: adding, [onAdd] gets the ticked tags; then
 * [dismiss] closes the panel.
 */
class PreferenceAction private constructor(
    @JvmField val kind: Byte,
    @JvmField val clear: (() -> Unit)?,
    @JvmField val onAdd: ((Set<Long>) -> Unit)?,
    @JvmField val dismiss: (() -> Unit)?,
    @JvmField val selection: MutableState<Set<Long>>,
    @JvmField val query: MutableState<String>?,
    @JvmField val addMode: Boolean,
) : () -> Unit {
    constructor(clear: () -> Unit, selection: MutableState<Set<Long>>, query: MutableState<String>, addMode: Boolean) :
        this(0, clear, null, null, selection, query, addMode)

    constructor(kind: Byte, onAdd: (Set<Long>) -> Unit, dismiss: () -> Unit, selection: MutableState<Set<Long>>, addMode: Boolean) :
        this(kind, null, onAdd, dismiss, selection, null, addMode)

    override fun invoke() {
        if (kind.toInt() == 0) {
            query!!.value = ""
            selection.value = emptySet()
            clear!!()
            return
        }
        if (addMode) onAdd!!(selection.value)
        dismiss!!()
    }
}

/** The 清除 button's label. */
val clearLabel: @Composable RowScope.() -> Unit = { Text("清除") }

/** The match buttons: 满足全部 sets [setMatchAll] true, 满足任一 false. */
fun matchMode(setMatchAll: (Boolean) -> Unit, all: Boolean): () -> Unit = { setMatchAll(all) }

/** The tag list's height, at most [max] dp. */
fun maxHeight(modifier: Modifier, max: Int): Modifier = modifier.heightIn(max = max.dp)
