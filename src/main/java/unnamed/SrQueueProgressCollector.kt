/*
 * Turns each queue progress event into a throttled reload of ChapterStats for the current value of
 * intervalState. The reload runs on the IO dispatcher and its result is written to outputState;
 * the content of the event is never read.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.dorvatix.sr.SrCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/** SR 队列进度收集：节流后在 IO 线程重算输出统计并写回状态。 */
class SrQueueProgressCollector(
    private val throttle: LongBox2,
    private val intervalState: MutableState<Long>,
    private val outputState: MutableState<ChapterStats>,
) : FlowCollector<SrCore.QueueProgress> {
    override suspend fun emit(value: SrCore.QueueProgress) = updateStateIfDue()

    /** 距上次更新超过 3s 才重算并写入 [outputState]。 */
    suspend fun updateStateIfDue() {
        val now = System.currentTimeMillis()
        // The timestamp is stored before the load starts. With the last run at 10_000, an event at
        // 12_500 is dropped and one at 13_001 reloads.
        if (now - throttle.value > 3_000L) {
            throttle.value = now
            val n = intervalState.value
            outputState.value = withContext(Dispatchers.IO) { loadChapterStats(n) }
        }
    }
}
