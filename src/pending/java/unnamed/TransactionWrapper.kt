/*
 * Adapts RoomDatabaseImpl to both transaction interfaces. transaction delegates to runTransaction,
 * which begins a session transaction in the requested mode, runs block, and marks it successful
 * only if block returns normally.
 */
package unnamed

// 以挂起事务的方式访问数据库会话
internal class TransactionWrapper(
    val database: RoomDatabaseImpl
) : TransactionRunner2, TransactionHolder {

    override suspend fun transaction(
        mode: TransactionMode,
        block: suspend (SnapshotStore) -> Any?
    ): Any? {
        return runTransaction(mode, block)
    }

    override suspend fun withEntry(name: String, block: (Any?) -> Any?): Any? {
        // use closes the entry once block returns or throws.
        return database.openEntry(name).use { entry -> block(entry) }
    }

    override fun snapshotStore(): SnapshotStore = database

    override suspend fun isTransactionOpen(): Boolean = database.session.isOpen()

    suspend fun runTransaction(
        mode: TransactionMode,
        block: suspend (SnapshotStore) -> Any?
    ): Any? {
        val session = database.session
        session.isOpen()
        when (mode) {
            TransactionMode.DEFERRED -> session.beginDeferred()
            TransactionMode.IMMEDIATE -> session.beginImmediate()
            TransactionMode.EXCLUSIVE -> session.beginExclusive()
        }
        try {
            // block receives a LoaderArgs that holds this wrapper rather than the database itself.
            val result = block(LoaderArgs(2, this))
            session.setTransactionSuccessful()
            return result
        } finally {
            // Because this runs in finally, an exception from block still ends the transaction,
            // but without the success mark.
            session.endTransaction()
            // 事务结束后再次检查会话状态
            session.isOpen()
        }
    }
}
