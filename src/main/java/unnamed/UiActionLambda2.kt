package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * Clicks of the download list's dialog buttons (UiActionLambda kinds 10, 12, 13 and 14), each on
 * the one state its dialog is driven by: 20 closes the detail dialog (clears the selected download),
 * 23 clears the completed and failed downloads with their downloaded files, 24 clears only those
 * tasks, and the others (21 cancel, 22 the "done" dialog's button) hide their dialog. 13 is the
 * SMB browser's search clear button (UiActionLambda kind 9): it empties the query.
 */
class UiActionLambda2(private val state: MutableState<Any?>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        when (kind.toInt()) {
            13 -> state.value = ""
            20 -> state.value = null
            23 -> {
                clearFinishedDownloads(deleteFiles = true)
                state.value = false
            }
            24 -> {
                clearFinishedDownloads(deleteFiles = false)
                state.value = false
            }
            else -> state.value = false
        }
    }
}

/**
 * Takes the completed and failed downloads out of the list and out of download_tasks; with
 * [deleteFiles] their downloaded files are deleted first. Runs on the download queue's scope.
 */
internal fun clearFinishedDownloads(deleteFiles: Boolean) {
    val finished = BookEventBus.tasks.value.filter {
        it.status == DownloadStatus2.Completed || it.status == DownloadStatus2.Failed
    }
    BookEventBus.scope.launch {
        if (deleteFiles) finished.forEach { task -> task.localPath?.let { DownloadFolder.delete(it) } }
        val ids = finished.map { it.id }.toSet()
        BookEventBus.taskLock.withLock { BookEventBus.tasks.update { list -> list.filter { it.id !in ids } } }
        BookEventBus.dao?.clearFinishedDownloadTasks()
    }
}

/** The labels of the download list's dialog buttons, as TextButton contents. */
object UiActionLabels {
    /** The detail dialog's button. */
    @JvmField val close: @Composable RowScope.() -> Unit = { Text("关闭") }

    /** The buttons of the dialog that clears the completed and failed downloads. */
    @JvmField val deleteFilesAndTasks: @Composable RowScope.() -> Unit = { Text("删除文件+任务", color = MaterialTheme.colorScheme.error) }
    @JvmField val tasksOnly: @Composable RowScope.() -> Unit = { Text("仅删任务") }
    @JvmField val cancel: @Composable RowScope.() -> Unit = { Text("取消") }

    /** The button of the dialog that reports the clean-up. */
    @JvmField val gotIt: @Composable RowScope.() -> Unit = { Text("知道了") }
}
