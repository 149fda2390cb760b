/*
 * Forwards two suspend calls on sp.manager: start on primary and run on secondary.
 */
package unnamed

/**
 * 包装 SpHolder 中管理器的两个挂起操作。
 */
class ConnectionStarter(
    private val sp: SpHolder,
) {
    suspend fun startFirst() {
        sp.manager.primary.start()
    }

    suspend fun startSecond() {
        sp.manager.secondary.run()
    }
}
