package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The About dialog's 导出诊断日志 (kind 0): writes the diagnostic log (DiagnosticTask mode 5: to the
 * chosen folder, else to Downloads) off the main thread; [exporting] holds while it runs and
 * [result] gets the message that says where the log went.
 */
class ComposeContentUpdater(
    private val kind: Byte,
    private val scope: CoroutineScope,
    private val exporting: MutableState<Any?>,
    private val result: MutableState<Any?>,
    private val context: Context,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        scope.launch {
            exporting.value = true
            result.value = withContext(Dispatchers.IO) { (DiagnosticTask(context, null, 5) as suspend CoroutineScope.() -> Any?).invoke(this) }
            exporting.value = false
        }
    }
}
