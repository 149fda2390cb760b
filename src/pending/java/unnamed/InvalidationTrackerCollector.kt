package unnamed

import androidx.room.RoomDatabase
import androidx.room.Transactor

/**
 * Runs [block] in an immediate transaction, syncing the invalidation tracker
 * before and refreshing it afterwards when no outer transaction is open.
 */
class InvalidationTrackerCollector<R>(
    private val database: RoomDatabase,
    private val block: suspend () -> R,
) {

    suspend fun run(transactor: Transactor): R {
        // The tracker is synced only outside any transaction, so a nested call leaves that work to
        // the outermost one.
        if (!transactor.inTransaction()) {
            database.invalidationTracker.a()
        }

        val result = transactor.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE) {
            block()
        }

        // The tracker is refreshed only once the outermost transaction has closed and its writes
        // are visible.
        if (!transactor.inTransaction()) {
            val tracker = database.invalidationTracker
            tracker.c.c(tracker.f, tracker.g)
        }
        return result
    }

}
