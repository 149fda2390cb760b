package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.dp
import com.dorvatix.data.TagWithCount

/**
 * The library's tag filter row: the selected tags first in the order they were chosen, then the
 * others, each with its book count; a clear chip and the AND/OR mode chip while some are selected.
 * Selected ids whose tag is gone are dropped through [onUpdate].
 */
@Composable
fun TagFilterRow(
    tags: List<TagWithCount>,
    selected: Set<Long>,
    order: List<Long>,
    onSelect: (Long) -> Unit,
    onUpdate: (Set<Long>) -> Unit,
    onClear: () -> Unit,
    onToggleMode: () -> Unit,
) {
    LaunchedEffect(tags) {
        val ids = tags.map { it.tag.id }.toSet()
        if (!ids.containsAll(selected)) onUpdate(selected.filter { it in ids }.toSet())
    }
    if (tags.isEmpty()) return
    val rank = order.withIndex().associate { it.value to it.index }
    val shown = tags.sortedBy { rank[it.tag.id] ?: Int.MAX_VALUE }
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp, vertical = 2.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        if (selected.isNotEmpty()) {
            item { FilterChip(selected = false, onClick = onClear, label = { Text("清除") }) }
            item { FilterChip(selected = false, onClick = onToggleMode, label = { Text("且/或") }) }
        }
        items(shown, key = { it.tag.id }) { t ->
            FilterChip(selected = t.tag.id in selected, onClick = { onSelect(t.tag.id) }, label = { Text("${t.tag.name} (${t.bookCount})") })
        }
    }
}
