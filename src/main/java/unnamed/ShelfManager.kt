package unnamed

import android.content.SharedPreferences
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dorvatix.data.Bookshelf
import com.dorvatix.data.MangaDao
import com.dorvatix.data.MangaDatabase
import com.dorvatix.data.Tag
import com.dorvatix.data.TagWithCount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The pieces of the shelf manager (ResultKt.DorvaTixScreen), written from its calls. */

/** The manager's top bar: back, 书架与标签设置, search, 编辑 (select), 新建书架, 新建标签, 设置 (list or grid), help; or the selection's count. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShelfTopBar(
    isSelecting: MutableState<Boolean>,
    selectedIds: MutableState<Set<Long>>,
    currentDirectory: MutableState<List<Bookshelf>>,
    onBack: () -> Unit,
    prefs: SharedPreferences,
    layout: MutableState<Int>,
    showHelpDialog: MutableState<Boolean>,
    showNewShelf: MutableState<Boolean>,
    searchVisible: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    showTagDialog: MutableState<Boolean>,
) {
    Column {
        if (isSelecting.value) TopAppBar(
            navigationIcon = { IconButton(onClick = { isSelecting.value = false; selectedIds.value = emptySet() }) { ShelfText(20) } },
            title = { Text("已选 ${selectedIds.value.size} 个书架") },
            actions = { TextButton(onClick = { selectedIds.value = currentDirectory.value.map { it.id }.toSet() }) { Text("全选") } },
        ) else {
            TopAppBar(navigationIcon = { IconButton(onClick = onBack) { ShelfText(3) } }, title = { ShelfText(19) })
            // The actions stand in a row of their own under the bar, which leaves the title whole on a phone.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                IconButton(onClick = { searchVisible.value = !searchVisible.value; searchQuery.value = "" }) { Icon(Icons.Filled.Search, null) }
                IconButton(onClick = { isSelecting.value = true }) { ShelfText(18) }
                IconButton(onClick = { showNewShelf.value = true }) { ShelfText(10) }
                IconButton(onClick = { showTagDialog.value = true }) { ShelfText(12) }
                IconButton(onClick = {
                    layout.value = 1 - layout.value
                    prefs.edit().putInt("manage_layout", layout.value).apply()
                }) { ShelfText(8) }
                IconButton(onClick = { showHelpDialog.value = true }) { Icon(Icons.Filled.Info, "帮助") }
            }
        }
        if (searchVisible.value) OutlinedTextField(value = searchQuery.value, onValueChange = { searchQuery.value = it },
            placeholder = { ShelfText(13) }, singleLine = true, modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp))
    }
}

/** The selection's bar: merge the chosen shelves into another, or delete them. */
@Composable
fun ShelfBottomBar(
    isSelecting: MutableState<Boolean>,
    selectedIds: MutableState<Set<Long>>,
    showMoveDialog: MutableState<Boolean>,
    showDeleteDialog: MutableState<Boolean>,
) {
    if (!isSelecting.value) return
    val any = selectedIds.value.isNotEmpty()
    BottomAppBar {
        TextButton(onClick = { showMoveDialog.value = true }, enabled = any) { ShelfTagLabel(25) }
        TextButton(onClick = { showDeleteDialog.value = true }, enabled = any) { ShelfText(21) }
    }
}

/**
 * The shelves (those whose names hold the search while one is typed), a list or two columns by
 * [layout]: a long press starts the selection and a click then ticks; a shelf's edit button
 * renames it (the name goes into [renameField]), its delete button asks first. Under 标签 the
 * tags (TagListContent): a tag's chip opens its menu (重命名, 改色, 隐藏, 删除).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ShelfContent(
    padding: PaddingValues,
    gridState: LazyGridState,
    isSelecting: MutableState<Boolean>,
    selectedIds: MutableState<Set<Long>>,
    shelves: List<Bookshelf>,
    searchQuery: MutableState<String>,
    isRootLevel: MutableState<Boolean>,
    layout: MutableState<Int>,
    selectedShelf: MutableState<Bookshelf?>,
    renameField: MutableState<String>,
    selectedBookshelf: MutableState<Bookshelf?>,
) {
    val shown = if (isRootLevel.value) shelves else shelves.filter { it.name.contains(searchQuery.value.trim(), ignoreCase = true) }
    val toggle = { id: Long -> selectedIds.value = if (id in selectedIds.value) selectedIds.value - id else selectedIds.value + id }
    val context = LocalContext.current
    val dao = remember { MangaDatabase.getDatabase(context).mangaDao() }
    val scope = rememberCoroutineScope()
    val tags = remember { mutableStateOf<List<TagWithCount>>(emptyList()) }
    LaunchedEffect(dao) { dao.getAllTagsWithCounts().collect { tags.value = it } }
    // The tag menu's targets: 重命名 (the tag, its new name, the name's error), 改色 and 删除.
    val renameTag = remember { mutableStateOf<TagWithCount?>(null) }
    val tagName = remember { mutableStateOf("") }
    val tagError = remember { mutableStateOf<String?>(null) }
    val colorTag = remember { mutableStateOf<TagWithCount?>(null) }
    val deleteTag = remember { mutableStateOf<Tag?>(null) }
    val tagList = TagListContent(tags.value.filter { !it.tag.isHidden }, false, remember { mutableStateOf(emptySet<Long>()) }, scope, dao, renameTag, tagName, tagError, colorTag, deleteTag, 1)
    // The app's 16dp edges on both sides, labels, shelves and tag chips alike.
    LazyVerticalGrid(GridCells.Fixed(if (layout.value == 1) 2 else 1), Modifier.padding(padding), gridState, PaddingValues(horizontal = 16.dp)) {
        item(span = { GridItemSpan(maxLineSpan) }) { ShelfTagLabel(23) }
        items(shown, key = { it.id }) { shelf ->
            Row(
                Modifier.fillMaxWidth().combinedClickable(
                    onClick = { if (isSelecting.value) toggle(shelf.id) },
                    onLongClick = { isSelecting.value = true; toggle(shelf.id) },
                ).padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ShelfText(14)
                Text(shelf.name, Modifier.weight(1f))
                if (isSelecting.value) Checkbox(checked = shelf.id in selectedIds.value, onCheckedChange = { toggle(shelf.id) })
                else {
                    IconButton(onClick = { renameField.value = shelf.name; selectedShelf.value = shelf }) { Piece(menu(2)) }
                    IconButton(onClick = { selectedBookshelf.value = shelf }) { Piece(menu(3)) }
                }
            }
        }
        if (tags.value.isNotEmpty()) {
            item(span = { GridItemSpan(maxLineSpan) }) { ShelfTagLabel(27) }
            item(span = { GridItemSpan(maxLineSpan) }) { (tagList as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0) }
        }
        // 已隐藏的标签 (MenuItemRenderer kind 12), then each hidden tag's row with 恢复显示 (TagListItem).
        val hidden = tags.value.filter { it.tag.isHidden }
        if (hidden.isNotEmpty()) {
            item(span = { GridItemSpan(maxLineSpan) }) { MenuItemRenderer(12).invoke(this, currentComposer, 0) }
            items(hidden, key = { "hidden:" + it.tag.id }, span = { GridItemSpan(maxLineSpan) }) {
                (TagListItem(it, scope, dao, it.tag.id) as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
            }
        }
    }
    TagDialogs(renameTag, tagName, tagError, colorTag, deleteTag, dao, scope)
}

/** The tag menu's dialogs: 重命名 (a taken name shows 标签已存在), 改色 (the colour picker) and 删除 (asks first). */
@Composable
private fun TagDialogs(
    renameTag: MutableState<TagWithCount?>,
    tagName: MutableState<String>,
    tagError: MutableState<String?>,
    colorTag: MutableState<TagWithCount?>,
    deleteTag: MutableState<Tag?>,
    dao: MangaDao,
    scope: CoroutineScope,
) {
    renameTag.value?.let { target ->
        AlertDialog(
            onDismissRequest = { renameTag.value = null },
            title = { Text(target.tag.name) },
            text = { Column { ShelfNameField(tagName, 7); tagError.value?.let { Text(it, color = MaterialTheme.colorScheme.error) } } },
            confirmButton = {
                ShelfTagButton(16) {
                    val name = tagName.value.trim()
                    if (name.isNotEmpty()) scope.launch {
                        val taken = dao.findTagByName(name)
                        if (taken != null && taken.id != target.tag.id) tagError.value = "标签已存在"
                        else { dao.renameTag(target.tag.id, name); renameTag.value = null }
                    }
                }
            },
            dismissButton = { ShelfTagButton(18) { renameTag.value = null } },
        )
    }
    colorTag.value?.let { target ->
        ShelfColorPicker(target.tag.name, target.tag.color, { c -> scope.launch { dao.setTagColor(target.tag.id, c) }; colorTag.value = null }) { colorTag.value = null }
    }
    deleteTag.value?.let { target ->
        AlertDialog(
            onDismissRequest = { deleteTag.value = null },
            title = { Text(target.name) },
            confirmButton = { ShelfTagButton(17) { scope.launch { dao.deleteTag(target) }; deleteTag.value = null } },
            dismissButton = { ShelfTagButton(13) { deleteTag.value = null } },
        )
    }
}

/** ShelfLabelContent's label [kind]. */
@Composable
fun ShelfText(kind: Int) = Piece(shelfLabel(kind))

/** ShelfTagLambda's label [kind] in a row scope or a grid item scope. */
@Composable
private fun Any.ShelfTagLabel(kind: Int) = (ShelfTagLambda(kind.toByte()) as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0)

/** A dialog button with ShelfTagLambda's label [kind] (删除, 取消, 保存, 创建). */
@Composable
fun ShelfTagButton(kind: Int, onClick: () -> Unit) = TextButton(onClick = onClick) { ShelfTagLabel(kind) }

/** A name field under ShelfLabelContent's label [labelKind]. */
@Composable
fun ShelfNameField(name: MutableState<String>, labelKind: Int) =
    OutlinedTextField(value = name.value, onValueChange = { name.value = it }, label = { ShelfText(labelKind) }, singleLine = true)

/** The selection dialog of 合并到…: the shelf that takes the chosen shelves' books. */
@Composable
fun ShelfMoveDialog(shelves: List<Bookshelf>, selection: Set<Long>, onConfirm: (Bookshelf) -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("合并到…") },
        text = { Column { for (shelf in shelves.filter { it.id !in selection }) Text(shelf.name, Modifier.fillMaxWidth().clickable { onConfirm(shelf) }.padding(12.dp)) } },
        confirmButton = {},
        dismissButton = { LabelButton(22, onDismiss) },
    )
}

@Composable
fun ShelfHelpDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { ShelfText(19) },
        text = { Text("长按书架进入多选，可合并或删除；删除书架不删除其中的漫画。") },
        confirmButton = { LabelButton(8, onDismiss) },
    )
}

/** The new tag's name and its colour, which opens the colour picker. */
@Composable
fun ShelfTagFields(name: MutableState<String>, color: MutableState<Long?>, showColorPicker: MutableState<Boolean>) {
    Column {
        ShelfNameField(name, 7)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(24.dp).background(Color(color.value ?: 4286352632L)))
            ShelfTagButton(24) { showColorPicker.value = true }
        }
    }
}

/** The tag colours to pick from, the tag's [label] drawn in the [color] chosen. */
@Composable
fun ShelfColorPicker(label: String, color: Long, onPick: (Long) -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(label, color = Color(color)) },
        text = {
            FlowRow {
                for (c in listOf(4286352632L, 0xFFE53935L, 0xFFFB8C00L, 0xFFFDD835L, 0xFF43A047L, 0xFF1E88E5L, 0xFF8E24AAL, 0xFF757575L))
                    Box(Modifier.padding(4.dp).size(36.dp).background(Color(c)).clickable { onPick(c) })
            }
        },
        confirmButton = { LabelButton(25, onDismiss) },
    )
}
