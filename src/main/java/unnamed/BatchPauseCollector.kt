/*
 * Mirrors SrCore's batch-paused flow into Compose state. True only marks the batch paused, while
 * false tears it down: it cancels the job and the scope and resets progress, total and title.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.dorvatix.sr.SrCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

private suspend fun BatchPauseCollector(
    batchPaused: MutableState<Boolean>,
    batchProgress: MutableState<Int>,
    batchTotal: MutableState<Int>,
    batchTitle: MutableState<String>,
    batchSrJob: MutableState<Job?>,
    batchSrScope: CoroutineScope,
) {
    SrCore.batchPausedFlow.collect { paused ->
        if (paused) {
            batchPaused.value = true
        } else {
            batchSrJob.value?.cancel()
            batchSrJob.value = null
            batchPaused.value = false
            batchProgress.value = 0
            batchTotal.value = 0
            batchTitle.value = ""
            batchSrScope.cancel()
        }
    }
}
