package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.TopAppBar
import com.dorvatix.data.MangaDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** The download list's parts (DownloadUiUtils.DownloadDialogHost); its dialogs' titles and texts are ToolbarButtonRenderer's labels. */
object DownloadUi {
    /**
     * A download's card body: its title, the status text in the status colour with the bytes
     * fetched, a progress bar while it downloads, the error of a failed one, and its buttons
     * (继续, ToolbarButtonRenderer kind 21, retries a paused or failed download; for all, [onOpen],
     * which opens its detail dialog, and 删除, kind 22). A completed download's book opens by clicking the card.
     */
    @Composable @JvmStatic
    fun ItemContent(task: DownloadTask, color: Long, onRetry: () -> Unit, onDelete: () -> Unit, onOpen: () -> Unit, statusText: String) {
        Column(Modifier.fillMaxWidth().padding(12.dp)) {
            Text(task.title, style = MaterialTheme.typography.titleMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(statusText, color = Color(color.toULong()), style = MaterialTheme.typography.bodyMedium)
                if (task.totalBytes > 0) {
                    Text(
                        DownloadUiUtils.formatSize(task.downloadedBytes) + " / " + DownloadUiUtils.formatSize(task.totalBytes),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            if (task.status == DownloadStatus2.Downloading) {
                LinearProgressIndicator(progress = { task.progress }, modifier = Modifier.fillMaxWidth().padding(top = 8.dp))
            }
            val error = task.error
            if (task.status == DownloadStatus2.Failed && error != null) {
                Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall, maxLines = 3)
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                if (task.status == DownloadStatus2.Paused || task.status == DownloadStatus2.Failed) {
                    IconButton(onClick = onRetry) { ToolbarButtonRenderer(21).invoke(currentComposer, 0) }
                }
                IconButton(onClick = onOpen) { Icon(Icons.Filled.Info, "下载详情") }
                IconButton(onClick = onDelete) { ToolbarButtonRenderer(22).invoke(currentComposer, 0) }
            }
        }
    }

    /**
     * The text of a download's detail dialog: its title, where it comes from, the local file once
     * there is one, the bytes fetched and the error of a failed download.
     */
    @Composable @JvmStatic
    fun DetailText(task: DownloadTask) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(task.title, style = MaterialTheme.typography.titleSmall)
            Text("来源：" + task.sourceKind + " " + task.sourcePath, style = MaterialTheme.typography.bodySmall)
            task.localPath?.let { Text("本地文件：$it", style = MaterialTheme.typography.bodySmall) }
            if (task.totalBytes > 0) {
                Text(
                    "大小：" + DownloadUiUtils.formatSize(task.downloadedBytes) + " / " + DownloadUiUtils.formatSize(task.totalBytes),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            task.error?.let { Text("错误：$it", color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
        }
    }

    /**
     * The download list's top bar: the title, back through
     * [onDismiss], the clean-up that removes the completed downloads whose local file no longer
     * exists (their books too) and reports the count, and the button that asks to clear the list.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable @JvmStatic
    fun ListTopBar(
        onDismiss: () -> Unit,
        dao: MangaDao,
        downloads: State<List<DownloadTask>>,
        clearDialogVisible: MutableState<Boolean>,
        removedCount: MutableState<Int>,
        removedDialogVisible: MutableState<Boolean>,
    ) {
        val scope = rememberCoroutineScope()
        TopAppBar(
            title = { label(15) },
            navigationIcon = { IconButton(onClick = onDismiss) { label(23) } },
            actions = {
                IconButton(onClick = {
                    scope.launch {
                        removedCount.value = removeMissingDownloads(dao)
                        removedDialogVisible.value = true
                    }
                }) { Icon(Icons.Filled.Refresh, "移除失效任务") }
                IconButton(onClick = { clearDialogVisible.value = true }) { Icon(Icons.Filled.Delete, "清空已完成") }
            },
        )
    }

    /** Deletes each completed download whose local file is gone, with its book; gives how many. */
    suspend fun removeMissingDownloads(dao: MangaDao): Int = withContext(Dispatchers.IO) {
        val removed = HashSet<Long>()
        for (task in dao.getAllDownloadTasksList()) {
            val path = task.localPath ?: continue
            if (task.status != DownloadStatus2.Completed.name || DownloadFolder.exists(path)) continue
            dao.deleteDownloadTask(task.id)
            if (task.bookId != 0L) dao.getBookById(task.bookId)?.let { dao.deleteBook(it) }
            removed += task.id
        }
        BookEventBus.tasks.value = BookEventBus.tasks.value.filter { it.id !in removed }
        removed.size
    }
}
