package unnamed

import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.launch

/**
 * The buttons of a download's detail dialog (ComposeLambda2 kind 25): kind 0, shown for a completed
 * download with its file, deletes the file and the task; kind 1 deletes the task only (the pair of
 * the clear-finished dialog). Both close the dialog.
 */
class TaskActions(private val task: DownloadTask, private val selected: MutableState<DownloadTask?>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        if (kind.toInt() == 0) task.localPath?.let { path -> BookEventBus.scope.launch { File(path).delete() } }
        TaskAction(task, 1).invoke()
        selected.value = null
    }
}
