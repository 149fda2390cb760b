/*
 * Launches a start report, waits for the flow's result and then launches a result report in the
 * scope, without awaiting either launched task.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CollectAndReportJob(
    val scope: CoroutineScope,
    val state: MutableState<WizardState?>,
    val onResult: EventChannel
) {

    /** 收集结果并派发回调 */
    suspend fun collectAndReport(flow: FlowValue, id: Long) {
        scope.launch(block = ReportStartTask(state, id, onResult))
        val value = flow.awaitResult()
        scope.launch(block = ReportResultTask(state, value, onResult))
    }

}
