/*
 * Implements WebDavSourceDao over a RoomDatabase, storing and reading WebDavSourceEntity rows in
 * the WEBDAV_SOURCES table. Each public method runs its work through performSuspending or
 * createFlow, which supply a SQLiteConnection to a private body or a top-level helper. Inserts,
 * updates and deletes by entity go through three adapter objects that bind entity fields to
 * statement parameters by position. Reads map columns back by name into new entities. Every helper
 * prepares its own statement and closes it in a finally block, so no statement outlives the call.
 */
package com.elroro.core.database.dao

import com.elroro.core.database.model.WebDavSourceEntity
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("CanBeParameter", "ClassName", "NAME_SHADOWING", "RemoveExplicitSuperQualifier", "UNCHECKED_CAST")
class WebDavSourceDao_Impl(
  private val __db: RoomDatabase
) : WebDavSourceDao {
  /**
   * Binds the ten columns in the order listed in the INSERT. The conflict rule is REPLACE, so an
   * existing row with a clashing key is removed and the new one is written in its place.
   */
  private val insertAdapter: EntityInsertAdapter<WebDavSourceEntity> = object :
      EntityInsertAdapter<WebDavSourceEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `WEBDAV_SOURCES` (`ID`,`DISPLAY_NAME`,`BASE_URL`,`EASYTIER_HOST`,`PATH_PREFIX`,`USERNAME`,`ADDED_AT`,`LAST_OK_AT`,`LAST_ERROR`,`NO_COVER_FETCH`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: WebDavSourceEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.displayName)
      statement.bindText(3, entity.baseUrl)
      statement.bindText(4, entity.easytierHost)
      statement.bindText(5, entity.pathPrefix)
      statement.bindText(6, entity.username)
      statement.bindLong(7, entity.addedAt)
      // The nullable fields are bound as SQL NULL when absent, because bindLong and bindText take
      // only non-null values.
      val _tmpLastOkAt: Long? = entity.lastOkAt
      if (_tmpLastOkAt == null) {
        statement.bindNull(8)
      } else {
        statement.bindLong(8, _tmpLastOkAt)
      }
      val _tmpLastError: String? = entity.lastError
      if (_tmpLastError == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpLastError)
      }
      // The boolean is stored as the integer 1 or 0.
      val _tmp: Int = if (entity.noCoverFetch) 1 else 0
      statement.bindLong(10, _tmp.toLong())
    }
  }

  /**
   * Deletes by ID alone; the other fields of the entity passed in are ignored.
   */
  private val deleteAdapter: EntityDeleteOrUpdateAdapter<WebDavSourceEntity> = object :
      EntityDeleteOrUpdateAdapter<WebDavSourceEntity>() {
    override fun createQuery(): String = "DELETE FROM `WEBDAV_SOURCES` WHERE `ID` = ?"

    override fun bind(statement: SQLiteStatement, entity: WebDavSourceEntity) {
      statement.bindLong(1, entity.id)
    }
  }

  /**
   * Binds the same ten SET values as the insert adapter, plus the id again as parameter 11 for the
   * WHERE clause. If no row has that ID, nothing is changed.
   */
  private val updateAdapter: EntityDeleteOrUpdateAdapter<WebDavSourceEntity> = object :
      EntityDeleteOrUpdateAdapter<WebDavSourceEntity>() {
    override fun createQuery(): String =
        "UPDATE OR ABORT `WEBDAV_SOURCES` SET `ID` = ?,`DISPLAY_NAME` = ?,`BASE_URL` = ?,`EASYTIER_HOST` = ?,`PATH_PREFIX` = ?,`USERNAME` = ?,`ADDED_AT` = ?,`LAST_OK_AT` = ?,`LAST_ERROR` = ?,`NO_COVER_FETCH` = ? WHERE `ID` = ?"

    override fun bind(statement: SQLiteStatement, entity: WebDavSourceEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.displayName)
      statement.bindText(3, entity.baseUrl)
      statement.bindText(4, entity.easytierHost)
      statement.bindText(5, entity.pathPrefix)
      statement.bindText(6, entity.username)
      statement.bindLong(7, entity.addedAt)
      val _tmpLastOkAt: Long? = entity.lastOkAt
      if (_tmpLastOkAt == null) {
        statement.bindNull(8)
      } else {
        statement.bindLong(8, _tmpLastOkAt)
      }
      val _tmpLastError: String? = entity.lastError
      if (_tmpLastError == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpLastError)
      }
      val _tmp: Int = if (entity.noCoverFetch) 1 else 0
      statement.bindLong(10, _tmp.toLong())
      // Parameter 11 picks the row to update; it comes from the same entity.id as parameter 1, so
      // the ID never changes.
      statement.bindLong(11, entity.id)
    }
  }

  /**
   * The flow runs the query and runs it again each time Room reports WEBDAV_SOURCES as changed,
   * emitting a fresh list each time. The false argument means the query is not wrapped in a
   * transaction.
   */
  override fun listFlow(): Flow<List<WebDavSourceEntity>> = createFlow(__db, false,
      arrayOf("WEBDAV_SOURCES")) {
    // NOCASE makes ASCII letters sort without regard to case, so "alpha" comes before "Beta".
    listSourcesBody(sql = "SELECT * FROM WEBDAV_SOURCES ORDER BY DISPLAY_NAME COLLATE NOCASE ASC",
        store = it)
  }

  // Arguments after the database: read-only, in transaction.
  override suspend fun list(): List<WebDavSourceEntity> = performSuspending(__db,
      true, false) {
    listSourcesBody(sql = "SELECT * FROM WEBDAV_SOURCES ORDER BY DISPLAY_NAME COLLATE NOCASE ASC",
        store = it)
  }

  /**
   * The arguments are writable and in a transaction. Returns the row id the insert produced, so a
   * caller passing id 0 learns the id SQLite assigned.
   */
  override suspend fun insert(source: WebDavSourceEntity): Long = performSuspending(__db,
      false, true) {
    insertSourceBody(source, it)
  }

  override suspend fun update(source: WebDavSourceEntity): Unit = performSuspending(__db,
      false, true) {
    updateSourceBody(source, it)
  }

  override suspend fun delete(source: WebDavSourceEntity): Unit = performSuspending(__db,
      false, true) {
    deleteSourceBody(source, it)
  }

  /**
   * Read-only and not in a transaction; yields null when no row has this id.
   */
  override suspend fun load(id: Long): WebDavSourceEntity? = performSuspending(__db,
      true, false) {
    loadSourceBody(sql = "SELECT * FROM WEBDAV_SOURCES WHERE ID = ?", id = id, store = it)
  }

  /**
   * Writable and in a transaction; an id with no row deletes nothing and raises no error.
   */
  override suspend fun deleteById(id: Long): Unit = performSuspending(__db,
      false, true) {
    deleteSourceByIdBody(sql = "DELETE FROM WEBDAV_SOURCES WHERE ID = ?", id = id, store = it)
  }

  /**
   * insertAndReturnId executes the insert statement with the bound entity and returns the row id
   * of the new row.
   */
  private fun insertSourceBody(
      entity: WebDavSourceEntity,
      store: SQLiteConnection
  ): Long = insertAdapter.insertAndReturnId(store, entity)

  private fun updateSourceBody(entity: WebDavSourceEntity, store: SQLiteConnection) {
    updateAdapter.handle(store, entity)
  }

  private fun deleteSourceBody(entity: WebDavSourceEntity, store: SQLiteConnection) {
    deleteAdapter.handle(store, entity)
  }

  companion object {
    /**
     * Returns an empty list because every column maps to a Long, String or Boolean that is bound
     * directly.
     */
    fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

/**
 * Shared by listFlow and list. It prepares the statement, walks every result row and returns the
 * rows as a list, which is empty when the table has no rows.
 */
private fun listSourcesBody(sql: String, store: SQLiteConnection): List<WebDavSourceEntity> {
  val _sql: String = sql
  val _stmt: SQLiteStatement = store.prepare(_sql)
  try {
    // Columns are looked up by name because SELECT * returns them in table order. A missing column
    // makes getColumnIndexOrThrow throw before any row is read.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "ID")
    val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "DISPLAY_NAME")
    val _columnIndexOfBaseUrl: Int = getColumnIndexOrThrow(_stmt, "BASE_URL")
    val _columnIndexOfEasytierHost: Int = getColumnIndexOrThrow(_stmt, "EASYTIER_HOST")
    val _columnIndexOfPathPrefix: Int = getColumnIndexOrThrow(_stmt, "PATH_PREFIX")
    val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "USERNAME")
    val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "ADDED_AT")
    val _columnIndexOfLastOkAt: Int = getColumnIndexOrThrow(_stmt, "LAST_OK_AT")
    val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_stmt, "LAST_ERROR")
    val _columnIndexOfNoCoverFetch: Int = getColumnIndexOrThrow(_stmt, "NO_COVER_FETCH")
    val _result: MutableList<WebDavSourceEntity> = mutableListOf<WebDavSourceEntity>()
    // step returns false once the rows run out, which ends the loop.
    while (_stmt.step()) {
      val _item: WebDavSourceEntity
      val _tmpId: Long
      _tmpId = _stmt.getLong(_columnIndexOfId)
      val _tmpDisplayName: String
      _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
      val _tmpBaseUrl: String
      _tmpBaseUrl = _stmt.getText(_columnIndexOfBaseUrl)
      val _tmpEasytierHost: String
      _tmpEasytierHost = _stmt.getText(_columnIndexOfEasytierHost)
      val _tmpPathPrefix: String
      _tmpPathPrefix = _stmt.getText(_columnIndexOfPathPrefix)
      val _tmpUsername: String
      _tmpUsername = _stmt.getText(_columnIndexOfUsername)
      val _tmpAddedAt: Long
      _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
      val _tmpLastOkAt: Long?
      if (_stmt.isNull(_columnIndexOfLastOkAt)) {
        _tmpLastOkAt = null
      } else {
        _tmpLastOkAt = _stmt.getLong(_columnIndexOfLastOkAt)
      }
      val _tmpLastError: String?
      if (_stmt.isNull(_columnIndexOfLastError)) {
        _tmpLastError = null
      } else {
        _tmpLastError = _stmt.getText(_columnIndexOfLastError)
      }
      val _tmpNoCoverFetch: Boolean
      val _tmp: Int
      // Any non-zero value reads as true, so a stored 2 also becomes true, not only 1.
      _tmp = _stmt.getLong(_columnIndexOfNoCoverFetch).toInt()
      _tmpNoCoverFetch = _tmp != 0
      _item =
          WebDavSourceEntity(_tmpId,_tmpDisplayName,_tmpBaseUrl,_tmpEasytierHost,_tmpPathPrefix,_tmpUsername,_tmpAddedAt,_tmpLastOkAt,_tmpLastError,_tmpNoCoverFetch)
      _result.add(_item)
    }
    return _result
  } finally {
    // Closing in finally frees the prepared statement even if mapping a row throws.
    _stmt.close()
  }
}

/**
 * Reads at most one row; when step finds no row, the result is null.
 */
private fun loadSourceBody(
    sql: String,
    id: Long,
    store: SQLiteConnection
): WebDavSourceEntity? {
  val _sql: String = sql
  val _stmt: SQLiteStatement = store.prepare(_sql)
  try {
    var _argIndex: Int = 1
    // Binds the id to the single ? in the WHERE clause, which is parameter 1.
    _stmt.bindLong(_argIndex, id)
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "ID")
    val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "DISPLAY_NAME")
    val _columnIndexOfBaseUrl: Int = getColumnIndexOrThrow(_stmt, "BASE_URL")
    val _columnIndexOfEasytierHost: Int = getColumnIndexOrThrow(_stmt, "EASYTIER_HOST")
    val _columnIndexOfPathPrefix: Int = getColumnIndexOrThrow(_stmt, "PATH_PREFIX")
    val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "USERNAME")
    val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "ADDED_AT")
    val _columnIndexOfLastOkAt: Int = getColumnIndexOrThrow(_stmt, "LAST_OK_AT")
    val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_stmt, "LAST_ERROR")
    val _columnIndexOfNoCoverFetch: Int = getColumnIndexOrThrow(_stmt, "NO_COVER_FETCH")
    val _result: WebDavSourceEntity?
    if (_stmt.step()) {
      val _tmpId: Long
      _tmpId = _stmt.getLong(_columnIndexOfId)
      val _tmpDisplayName: String
      _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
      val _tmpBaseUrl: String
      _tmpBaseUrl = _stmt.getText(_columnIndexOfBaseUrl)
      val _tmpEasytierHost: String
      _tmpEasytierHost = _stmt.getText(_columnIndexOfEasytierHost)
      val _tmpPathPrefix: String
      _tmpPathPrefix = _stmt.getText(_columnIndexOfPathPrefix)
      val _tmpUsername: String
      _tmpUsername = _stmt.getText(_columnIndexOfUsername)
      val _tmpAddedAt: Long
      _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
      val _tmpLastOkAt: Long?
      if (_stmt.isNull(_columnIndexOfLastOkAt)) {
        _tmpLastOkAt = null
      } else {
        _tmpLastOkAt = _stmt.getLong(_columnIndexOfLastOkAt)
      }
      val _tmpLastError: String?
      if (_stmt.isNull(_columnIndexOfLastError)) {
        _tmpLastError = null
      } else {
        _tmpLastError = _stmt.getText(_columnIndexOfLastError)
      }
      val _tmpNoCoverFetch: Boolean
      val _tmp: Int
      _tmp = _stmt.getLong(_columnIndexOfNoCoverFetch).toInt()
      _tmpNoCoverFetch = _tmp != 0
      _result =
          WebDavSourceEntity(_tmpId,_tmpDisplayName,_tmpBaseUrl,_tmpEasytierHost,_tmpPathPrefix,_tmpUsername,_tmpAddedAt,_tmpLastOkAt,_tmpLastError,_tmpNoCoverFetch)
    } else {
      _result = null
    }
    return _result
  } finally {
    _stmt.close()
  }
}

/**
 * A single step runs the DELETE to completion, since the statement returns no rows.
 */
private fun deleteSourceByIdBody(
    sql: String,
    id: Long,
    store: SQLiteConnection
) {
  val _sql: String = sql
  val _stmt: SQLiteStatement = store.prepare(_sql)
  try {
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, id)
    _stmt.step()
  } finally {
    // The statement is closed whether the delete succeeds or throws.
    _stmt.close()
  }
}
