/*
 * Implements LibraryRootDao on Room connections. Writes run through performSuspending as
 * read-write in a transaction, and reads run read-only without one. The insert and update adapters
 * share bindLibraryRoot for parameters 1 to 6, and all three reads map rows through
 * queryLibraryRoots.
 */
package com.elroro.core.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.elroro.core.database.model.LibraryRootEntity
import kotlin.reflect.KClass

class LibraryRootDao_Impl(
  private val __db: RoomDatabase,
) : LibraryRootDao {
  private val insertAdapter = object : EntityInsertAdapter<LibraryRootEntity>() {
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `LIBRARY_ROOTS` (`ID`,`TREE_URI`,`DISPLAY_NAME`,`ADDED_AT`,`ROLE`,`ACCESS_MODE`) VALUES (nullif(?, 0),?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: LibraryRootEntity) = bindLibraryRoot(statement, entity)
  }

  private val deleteAdapter = object : EntityDeleteOrUpdateAdapter<LibraryRootEntity>() {
    override fun createQuery(): String = "DELETE FROM `LIBRARY_ROOTS` WHERE `ID` = ?"

    override fun bind(statement: SQLiteStatement, entity: LibraryRootEntity) {
      // Only the id is bound, so a delete matches by key alone.
      statement.bindLong(1, entity.id)
    }
  }

  private val updateAdapter = object : EntityDeleteOrUpdateAdapter<LibraryRootEntity>() {
    override fun createQuery(): String =
        "UPDATE OR ABORT `LIBRARY_ROOTS` SET `ID` = ?,`TREE_URI` = ?,`DISPLAY_NAME` = ?,`ADDED_AT` = ?,`ROLE` = ?,`ACCESS_MODE` = ? WHERE `ID` = ?"

    override fun bind(statement: SQLiteStatement, entity: LibraryRootEntity) {
      bindLibraryRoot(statement, entity)
      // Parameter 7 is the WHERE id, so the row keeps its key while every column is rewritten.
      statement.bindLong(7, entity.id)
    }
  }

  override suspend fun insert(root: LibraryRootEntity): Long = performSuspending(__db, false, true) {
    // insertAndReturnId gives back the row id of the inserted row.
    insertAdapter.insertAndReturnId(it, root)
  }

  override suspend fun update(root: LibraryRootEntity): Unit = performSuspending(__db, false, true) {
    updateAdapter.handle(it, root)
  }

  override suspend fun delete(root: LibraryRootEntity): Unit = performSuspending(__db, false, true) {
    deleteAdapter.handle(it, root)
  }

  override suspend fun load(id: Long): LibraryRootEntity? = performSuspending(__db, true, false) {
    // Returns null when no row has this id.
    queryLibraryRoots(it, "SELECT * FROM LIBRARY_ROOTS WHERE ID = ?") { s -> s.bindLong(1, id) }.firstOrNull()
  }

  override suspend fun loadByTreeUri(treeUri: String): LibraryRootEntity? = performSuspending(__db, true, false) {
    // LIMIT 1 means that if several rows share a tree URI, only one comes back.
    queryLibraryRoots(it, "SELECT * FROM LIBRARY_ROOTS WHERE TREE_URI = ? LIMIT 1") { s -> s.bindText(1, treeUri) }
        .firstOrNull()
  }

  override suspend fun listByRole(role: Int): List<LibraryRootEntity> = performSuspending(__db, true, false) {
    // Rows come oldest-added first, and the list is empty when no row has the role.
    queryLibraryRoots(it, "SELECT * FROM LIBRARY_ROOTS WHERE ROLE = ? ORDER BY ADDED_AT ASC") { s ->
      s.bindLong(1, role.toLong())
    }
  }

  override suspend fun updateAccessMode(id: Long, accessMode: Int): Unit = performSuspending(__db, false, true) {
    // The statement is closed in finally even if binding or step throws.
    val _stmt = it.prepare("UPDATE LIBRARY_ROOTS SET ACCESS_MODE = ? WHERE ID = ?")
    try {
      _stmt.bindLong(1, accessMode.toLong())
      _stmt.bindLong(2, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  companion object {
    /**
     * Returns an empty list, since this DAO needs no type converters.
     */
    fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

/**
 * These positions must match the column order in both the insert and the update SQL.
 */
internal fun bindLibraryRoot(statement: SQLiteStatement, entity: LibraryRootEntity) {
  statement.bindLong(1, entity.id)
  statement.bindText(2, entity.treeUri)
  statement.bindText(3, entity.displayName)
  statement.bindLong(4, entity.addedTime)
  statement.bindLong(5, entity.role.toLong())
  statement.bindLong(6, entity.accessMode.toLong())
}

/**
 * The default bind does nothing, for queries with no parameters.
 */
internal fun queryLibraryRoots(
  connection: SQLiteConnection,
  sql: String,
  bind: (SQLiteStatement) -> Unit = {},
): List<LibraryRootEntity> {
  val _stmt = connection.prepare(sql)
  try {
    bind(_stmt)
    // Column indexes are looked up by name once, before stepping. A missing column throws.
    val cId = getColumnIndexOrThrow(_stmt, "ID")
    val cUri = getColumnIndexOrThrow(_stmt, "TREE_URI")
    val cName = getColumnIndexOrThrow(_stmt, "DISPLAY_NAME")
    val cAdded = getColumnIndexOrThrow(_stmt, "ADDED_AT")
    val cRole = getColumnIndexOrThrow(_stmt, "ROLE")
    val cMode = getColumnIndexOrThrow(_stmt, "ACCESS_MODE")
    val result = mutableListOf<LibraryRootEntity>()
    // step() returns false after the last row, so no rows gives an empty list.
    while (_stmt.step()) {
      result.add(LibraryRootEntity(
          id = _stmt.getLong(cId),
          treeUri = _stmt.getText(cUri),
          displayName = _stmt.getText(cName),
          addedTime = _stmt.getLong(cAdded),
          role = _stmt.getLong(cRole).toInt(),
          accessMode = _stmt.getLong(cMode).toInt(),
      ))
    }
    return result
  } finally {
    // Closing in finally releases the statement on errors too.
    _stmt.close()
  }
}
