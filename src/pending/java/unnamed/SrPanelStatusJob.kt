/*
 * Drives a status panel's Compose state. It turns the SrCore queue into a progress line, watches
 * queue progress and ready events, and runs short timed changes such as a countdown and delayed
 * hides.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.dorvatix.sr.SrCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object SrPanelStatusJob {

    /** 读取队列，生成处理进度文本 */
    @JvmStatic
    fun updateQueueStatus(status: MutableState<String>) {
        try {
            // Before initialization the text is left unchanged, and load errors are swallowed the
            // same way.
            if (SrCore.initialized) {
                val list = SrCore.queueStore.load()
                val text = if (list.isEmpty()) {
                    ""
                } else {
                    // Pages are summed over all chapters, so chapters at 3/10 and 5/20 give "增强中：2
                    // 章 8/30 页".
                    val processed = list.sumOf { it.processedPages }
                    val total = list.sumOf { it.totalPages }
                    "增强中：${list.size} 章 $processed/$total 页"
                }
                status.value = text
            }
        } catch (_: Exception) {}
    }

    /** 列表非空时在 IO 线程执行一次后台任务 */
    suspend fun checkThumbs(items: MutableState<out List<*>?>) {
        val value = items.value
        if (!value.isNullOrEmpty()) {
            withContext(Dispatchers.IO, ThumbnailBackfillTask())
        }
    }

    /** 实时监听队列处理进度 */
    suspend fun watchQueueProgress(status: MutableState<String>): Nothing {
        // 启动时立即读取一次
        updateQueueStatus(status)
        // Each emission re-reads the whole queue instead of using the emitted value, and collect
        // never returns, which matches the Nothing return type.
        SrCore.queueProgress.collect {
            updateQueueStatus(status)
        }
    }

    /** 3 秒后取出暂存的值并清空暂存 */
    suspend fun showCoverAfterDelay(target: MutableState<Any?>) {
        delay(3000)
        // The shared pending value is read and then cleared, so a second call sets null.
        target.value = FlowBuilders.pending
        FlowBuilders.pending = null
    }

    /** 每秒减一，直到计数归零 */
    suspend fun countdown(counter: MutableState<Int>) {
        // A start at 0 or below returns at once, while a start of 3 reaches 0 after about three
        // seconds.
        while (counter.value > 0) {
            delay(1000)
            counter.value = counter.value - 1
        }
    }

    /** SrCore 已初始化时监听 ready 事件 */
    suspend fun watchReady(state: MutableState<Int>) {
        try {
            if (SrCore.initialized) {
                SrCore.readyEvents.collect(ReadyEventCollector(state))
            }
        } catch (_: Throwable) {}
    }

    /** 3 秒后将标记设为 false */
    suspend fun hideAfterDelay(visible: MutableState<Boolean>) {
        delay(3000)
        visible.value = false
    }

    /** 记录面板关闭 */
    suspend fun logPanelOff(panelId: MutableState<Long>, started: Boolean) {
        logDebug("sr: panel off id=${panelId.value} ok=$started")
    }

}
