/*
 * Runs block either outside a transaction or inside one, and in the non-exclusive path checks
 * isTransactionOpen before and after the transaction so that only the outermost call waits for the
 * tracker and notifies it.
 */
package unnamed

// 在连接上执行 block；需要事务时，exclusive 为 false 则使用立即事务，
// 并在事务开始前等待 InvalidationTracker，在事务结束后通知其观察者
internal suspend fun transactionSuspendLambda(
    connection: TransactionRunner2,
    database: RoomDatabaseHolder,
    block: (SnapshotStore) -> Any?,
    inTransaction: Boolean,
    exclusive: Boolean
): Any? {
    if (!inTransaction) {
        // The cast requires connection to also be a TransactionHolder.
        return block((connection as TransactionHolder).snapshotStore())
    }
    if (exclusive) {
        return connection.transaction(TransactionMode.DEFERRED) { s -> block(s) }
    } else {
        if (!connection.isTransactionOpen()) {
            database.invalidationTracker.awaitInitialized()
        }
        val result = connection.transaction(TransactionMode.IMMEDIATE) { s -> block(s) }
        if (!connection.isTransactionOpen()) {
            val tracker = database.invalidationTracker
            tracker.notifier.notifyObservers(tracker.tableIds, tracker.views)
        }
        return result
    }
}
