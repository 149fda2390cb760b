/*
 * When strategyIndex is 0, run() waits for the channel cache and collects session updates into an
 * Emitter. Any other value returns the current state if it is a SuspendMarker, an ErrorResult with
 * code -1 if loadSession throws, or otherwise the fetched IndexedItem.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer

/**
 * SessionLoader — 按模式执行会话加载:
 *  - 模式0: 等待缓存就绪后, 以合并缓冲收集会话更新
 *  - 模式1: 当前状态已是 SuspendMarker 时直接返回; 否则加载会话后取结果, 加载失败返回 ErrorResult
 */
class SessionLoader(
    private val host: ChannelHost,
    private val strategyIndex: Byte
) {
    suspend fun run() = if (strategyIndex == 0.toByte()) runPrimary() else runSecondary()

    private suspend fun runPrimary() {
        host.channelHolder.cache.await()
        // CONFLATED keeps only the latest update while the Emitter is busy, so intermediate
        // updates can be dropped.
        host.getSession().updates.buffer(Channel.CONFLATED).collect(Emitter(1.toByte(), host))
    }

    private suspend fun runSecondary(): Any? {
        val pending = host.stateHolder.getCurrentState()
        if (pending is SuspendMarker) return host.stateHolder.getCurrentState()
        try {
            host.loadSession()
        } catch (t: Throwable) {
            return ErrorResult(t, -1)
        }
        return host.fetch(false) as IndexedItem
    }
}
