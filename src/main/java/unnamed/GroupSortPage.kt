/*
 * Shows the sort groups of a GroupSortConfig in order and lets the user move one group up or down
 * or restore the default order. The page loads the config into a remembered state once. The move
 * buttons and the restore dialog both hand that same state to ReaderConfigAction or
 * GroupSortConfig.save. Each read casts the state's value back to GroupSortConfig, so the list
 * recomposes whenever a new config is written there.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** SettingsRowPage's kind of the 分组排序 page, which the local folder settings' 排序 row opens. */
const val GROUP_SORT_PAGE = 110

/**
 * The 分组排序 page, which no file holds, from the pieces that name it: ActionHandler's title (12),
 * back (20) and restore (21) in the top bar, each group of [GroupSortConfig] with its keywords (or
 * 无关键词) and its 上移 (15) and 下移 (16) buttons (ReaderConfigAction modes 0 and 1), and the restore
 * dialog (13, 14).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GroupSortPage(onBack: () -> Unit) {
    val context = LocalContext.current
    // The state is typed Any, so the cast below throws if it ever holds anything but a
    // GroupSortConfig.
    val config = remember { mutableStateOf<Any>(GroupSortConfig.load(context)) }
    val restoring = remember { mutableStateOf(false) }
    // System back calls onBack, the same as the top bar's arrow.
    BackHandler(onBack = onBack)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { ActionHandler(12).invoke(currentComposer, 0) },
                navigationIcon = { IconButton(onClick = onBack) { ActionHandler(20).invoke(currentComposer, 0) } },
                actions = { IconButton(onClick = { restoring.value = true }) { ActionHandler(21).invoke(currentComposer, 0) } },
            )
        },
    ) { padding ->
        val groups = (config.value as GroupSortConfig).groups
        // Reading config.value inside this content lambda makes the list follow any config written
        // to the state.
        LazyColumn(Modifier.padding(padding).padding(horizontal = 16.dp)) {
            itemsIndexed(groups) { index, item ->
                val group = item as SortGroup
                Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        // Rows are numbered from 1, so index 0 shows "1. " before the group's
                        // name.
                        Text("${index + 1}. ${group.name}", fontSize = 15.sp)
                        // Keywords ["a", "b"] show as "a, b". An empty list joins to "", which
                        // ifEmpty replaces with 无关键词.
                        Text(group.keywords.joinToString(", ").ifEmpty { "无关键词" }, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    // The first row can't move up, so its button is disabled. Each recomposition
                    // builds a new ReaderConfigAction bound to this row's index.
                    IconButton(onClick = ReaderConfigAction(index, config, context, 0), enabled = index > 0) { ActionHandler(15).invoke(currentComposer, 0) }
                    // The last row can't move down: with 3 groups, index 2 < 2 is false.
                    IconButton(onClick = ReaderConfigAction(index, config, context, 1), enabled = index < groups.size - 1) { ActionHandler(16).invoke(currentComposer, 0) }
                }
            }
        }
    }
    // The dialog exists only while restoring is true. Confirming writes the default order through
    // the same state and closes it. Dismissing or pressing 取消 only closes it.
    if (restoring.value) {
        AlertDialog(
            onDismissRequest = { restoring.value = false },
            title = { ActionHandler(13).invoke(currentComposer, 0) },
            text = { ActionHandler(14).invoke(currentComposer, 0) },
            confirmButton = {
                TextButton(onClick = {
                    GroupSortConfig.save(context, config, GroupSortConfig.DEFAULT)
                    restoring.value = false
                }) { ActionHandler(13).invoke(currentComposer, 0) }
            },
            dismissButton = { TextButton(onClick = { restoring.value = false }) { Text("取消") } },
        )
    }
}
