/*
 * Runs a suspending block inside a SQLite transaction through runTransaction; current returns
 * null, and query and isActive throw.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase

class TransactionRunner : TransactionRunner2, TransactionHolder {
  override suspend fun runInTransaction(
    holder: TransactionMode,
    fn: suspend TransactionHolder.() -> Any?
  ): Any? = runTransaction(holder, fn)

  override suspend fun query(
    sql: String,
    block: Function1<*, Unit>
  ): Nothing = throw NullPointerException()

  override fun current(): SnapshotStore? = null

  override suspend fun isActive(): Boolean = throw NullPointerException()

  suspend fun runTransaction(
    holder: TransactionMode,
    block: suspend TransactionHolder.() -> Any?
  ): Any? {
    val db: SQLiteDatabase = throw NullPointerException()
    try {
      val result = block()
      // This is reached only when the block returns normally, so endTransaction commits; if the
      // block throws, the transaction ends without this mark and is rolled back.
      db.setTransactionSuccessful()
      return result
    } finally {
      db.endTransaction()
    }
  }
}
