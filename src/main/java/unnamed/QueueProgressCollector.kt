/*
 * Feeds each SrCore.queueProgress emission to a QueueProgressUpdater built from the scope and the
 * four progress states, suspending while the flow keeps emitting.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.dorvatix.sr.SrCore
import kotlinx.coroutines.CoroutineScope

/**
 * 收集 SrCore.queueProgress, 每次进度交给 QueueProgressUpdater 处理.
 */
class QueueProgressCollector(
    private val scope: CoroutineScope,
    private val sPen: MutableState<Int>,
    private val sPenMax: MutableState<Int>,
    private val sPenPage: MutableState<Int>,
    private val sPenStatus: MutableState<String>
) {
    suspend fun run() {
        SrCore.queueProgress.collect(QueueProgressUpdater(scope, sPen, sPenMax, sPenPage, sPenStatus))
    }
}
