/*
 * Backs SmbSourceDao with SQL on SMB_SOURCES. Insert, update and delete go through Room adapters,
 * while list, listFlow, load and deleteById prepare their own statements. bindSmbSource fills
 * placeholders 1 to 12 for both the insert and the update statement. querySmbSources turns result
 * rows into SmbSourceEntity for every read. Writes run inside a transaction on a writable
 * connection, and reads run read-only.
 */
package com.elroro.core.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.elroro.core.database.model.SmbSourceEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

class SmbSourceDao_Impl(
  private val __db: RoomDatabase,
) : SmbSourceDao {
  /**
   * nullif(?, 0) binds an id of 0 as NULL instead of 0, so a new source passes id 0. Any other id
   * inserts that row or replaces the one already holding it.
   */
  private val insertAdapter = object : EntityInsertAdapter<SmbSourceEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `SMB_SOURCES` (`ID`,`DISPLAY_NAME`,`HOST`,`PORT`,`EASYTIER_HOST`,`SHARE`,`PATH_PREFIX`,`USERNAME`,`DOMAIN`,`ADDED_AT`,`LAST_OK_AT`,`LAST_ERROR`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: SmbSourceEntity) = bindSmbSource(statement, entity)
  }

  /**
   * This deletes by ID alone and ignores every other field of the passed entity.
   */
  private val deleteAdapter = object : EntityDeleteOrUpdateAdapter<SmbSourceEntity>() {
    override fun createQuery(): String = "DELETE FROM `SMB_SOURCES` WHERE `ID` = ?"

    override fun bind(statement: SQLiteStatement, entity: SmbSourceEntity) {
      statement.bindLong(1, entity.id)
    }
  }

  private val updateAdapter = object : EntityDeleteOrUpdateAdapter<SmbSourceEntity>() {
    // OR ABORT makes a constraint failure fail this statement and undo its change, rather than
    // replacing another row.
    override fun createQuery(): String =
        "UPDATE OR ABORT `SMB_SOURCES` SET `ID` = ?,`DISPLAY_NAME` = ?,`HOST` = ?,`PORT` = ?,`EASYTIER_HOST` = ?,`SHARE` = ?,`PATH_PREFIX` = ?,`USERNAME` = ?,`DOMAIN` = ?,`ADDED_AT` = ?,`LAST_OK_AT` = ?,`LAST_ERROR` = ? WHERE `ID` = ?"

    // Positions 1 to 12 are the SET values shared with insert, and 13 is the WHERE key. The same
    // id fills both, so a source with id 7 becomes SET ID = 7 ... WHERE ID = 7 and keeps its key.
    override fun bind(statement: SQLiteStatement, entity: SmbSourceEntity) {
      bindSmbSource(statement, entity)
      statement.bindLong(13, entity.id)
    }
  }

  /**
   * createFlow runs the query when collected and again after writes to SMB_SOURCES, emitting the
   * fresh list each time.
   */
  override fun listFlow(): Flow<List<SmbSourceEntity>> = createFlow(__db, false, arrayOf("SMB_SOURCES")) {
    // COLLATE NOCASE folds ASCII case, so "alpha" sorts before "Beta".
    querySmbSources(it, "SELECT * FROM SMB_SOURCES ORDER BY DISPLAY_NAME COLLATE NOCASE ASC", null)
  }

  override suspend fun list(): List<SmbSourceEntity> = performSuspending(__db, true, false) {
    querySmbSources(it, "SELECT * FROM SMB_SOURCES ORDER BY DISPLAY_NAME COLLATE NOCASE ASC", null)
  }

  override suspend fun insert(source: SmbSourceEntity): Long = performSuspending(__db, false, true) {
    // insertAndReturnId returns the id of the row just written.
    insertAdapter.insertAndReturnId(it, source)
  }

  override suspend fun update(source: SmbSourceEntity): Unit = performSuspending(__db, false, true) {
    // A source whose ID matches no row changes nothing and raises no error.
    updateAdapter.handle(it, source)
  }

  override suspend fun delete(source: SmbSourceEntity): Unit = performSuspending(__db, false, true) {
    deleteAdapter.handle(it, source)
  }

  override suspend fun load(id: Long): SmbSourceEntity? = performSuspending(__db, true, false) {
    // firstOrNull takes the first row, or null when no row has that id.
    querySmbSources(it, "SELECT * FROM SMB_SOURCES WHERE ID = ?", id).firstOrNull()
  }

  override suspend fun deleteById(id: Long): Unit = performSuspending(__db, false, true) {
    val _stmt = it.prepare("DELETE FROM SMB_SOURCES WHERE ID = ?")
    try {
      _stmt.bindLong(1, id)
      // This deletes the same row as delete(source) but needs only the id.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  companion object {
    /**
     * This list is empty because every column is a plain long or text.
     */
    fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

/**
 * The positions follow the column order that the insert and update statements share. Only
 * LAST_OK_AT and LAST_ERROR can be bound as NULL.
 */
internal fun bindSmbSource(statement: SQLiteStatement, entity: SmbSourceEntity) {
  statement.bindLong(1, entity.id)
  statement.bindText(2, entity.displayName)
  statement.bindText(3, entity.host)
  statement.bindLong(4, entity.port.toLong())
  statement.bindText(5, entity.easytierHost)
  statement.bindText(6, entity.share)
  statement.bindText(7, entity.pathPrefix)
  statement.bindText(8, entity.username)
  statement.bindText(9, entity.domain)
  statement.bindLong(10, entity.addedAt)
  val lastOkAt = entity.lastOkAt
  if (lastOkAt == null) statement.bindNull(11) else statement.bindLong(11, lastOkAt)
  val lastError = entity.lastError
  if (lastError == null) statement.bindNull(12) else statement.bindText(12, lastError)
}

/** Reads SMB_SOURCES rows; id, when given, is bound to the only placeholder. */
internal fun querySmbSources(connection: SQLiteConnection, sql: String, id: Long?): List<SmbSourceEntity> {
  val _stmt = connection.prepare(sql)
  try {
    // Only the load query has a placeholder; the list queries pass null and bind nothing.
    if (id != null) _stmt.bindLong(1, id)
    // Column indexes are found by name once, before stepping, and reused for every row. A missing
    // column throws.
    val cId = getColumnIndexOrThrow(_stmt, "ID")
    val cName = getColumnIndexOrThrow(_stmt, "DISPLAY_NAME")
    val cHost = getColumnIndexOrThrow(_stmt, "HOST")
    val cPort = getColumnIndexOrThrow(_stmt, "PORT")
    val cEasytier = getColumnIndexOrThrow(_stmt, "EASYTIER_HOST")
    val cShare = getColumnIndexOrThrow(_stmt, "SHARE")
    val cPrefix = getColumnIndexOrThrow(_stmt, "PATH_PREFIX")
    val cUser = getColumnIndexOrThrow(_stmt, "USERNAME")
    val cDomain = getColumnIndexOrThrow(_stmt, "DOMAIN")
    val cAdded = getColumnIndexOrThrow(_stmt, "ADDED_AT")
    val cOk = getColumnIndexOrThrow(_stmt, "LAST_OK_AT")
    val cErr = getColumnIndexOrThrow(_stmt, "LAST_ERROR")
    val result = mutableListOf<SmbSourceEntity>()
    // PORT is read as a long and narrowed with toInt(). LAST_OK_AT and LAST_ERROR are checked with
    // isNull before being read.
    while (_stmt.step()) {
      result.add(SmbSourceEntity(
          id = _stmt.getLong(cId),
          displayName = _stmt.getText(cName),
          host = _stmt.getText(cHost),
          port = _stmt.getLong(cPort).toInt(),
          easytierHost = _stmt.getText(cEasytier),
          share = _stmt.getText(cShare),
          pathPrefix = _stmt.getText(cPrefix),
          username = _stmt.getText(cUser),
          domain = _stmt.getText(cDomain),
          addedAt = _stmt.getLong(cAdded),
          lastOkAt = if (_stmt.isNull(cOk)) null else _stmt.getLong(cOk),
          lastError = if (_stmt.isNull(cErr)) null else _stmt.getText(cErr),
      ))
    }
    // No matching rows give an empty list rather than null.
    return result
  } finally {
    // The statement is closed both on return and on any exception thrown while binding, looking up
    // columns or stepping.
    _stmt.close()
  }
}
