/*
 * Runs the local gallery operations as SQL on LOCAL_GALLERIES through Room's performSuspending.
 * Reads get a read-only connection, and writes get a writable one inside a transaction. Each
 * hand-written statement is prepared, bound by 1-based position, stepped, and closed in finally,
 * so a failed bind or step still frees it. COVER_PATH is the only column bound or read as
 * nullable.
 */
package com.elroro.core.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.elroro.core.database.model.LocalGalleryEntity
import kotlin.reflect.KClass

class LocalGalleryDao_Impl(
  private val __db: RoomDatabase,
) : LocalGalleryDao {
  /**
   * Removes all galleries of one root in a single statement and leaves other roots untouched.
   */
  override suspend fun deleteByRootId(rootId: Long): Unit = performSuspending(__db, false, true) {
    val _stmt = it.prepare("DELETE FROM LOCAL_GALLERIES WHERE ROOT_ID = ?")
    try {
      _stmt.bindLong(1, rootId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * INSERT OR REPLACE makes this an upsert: a row that clashes on a key is deleted and written
   * again whole, so none of its old column values survive.
   */
  private val upsertAdapter = object : EntityInsertAdapter<LocalGalleryEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `LOCAL_GALLERIES` (`ID`,`ROOT_ID`,`RELATIVE_PATH`,`TITLE`,`KIND`,`PAGE_COUNT`,`COVER_PATH`,`CONTENT_PATH`,`MTIME`) VALUES (?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: LocalGalleryEntity) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.rootId)
      statement.bindText(3, entity.relativePath)
      statement.bindText(4, entity.title)
      statement.bindLong(5, entity.kind.toLong())
      statement.bindLong(6, entity.pageCount.toLong())
      val cover = entity.coverPath
      // A null cover is bound as SQL NULL, and listByRootId reads it back as null.
      if (cover == null) statement.bindNull(7) else statement.bindText(7, cover)
      statement.bindText(8, entity.contentPath)
      statement.bindLong(9, entity.mtime)
    }
  }

  override suspend fun listByRootId(rootId: Long): List<LocalGalleryEntity> = performSuspending(__db, true, false) {
    val _stmt = it.prepare("SELECT * FROM LOCAL_GALLERIES WHERE ROOT_ID = ?")
    try {
      _stmt.bindLong(1, rootId)
      // Columns are found by name rather than by position, and a missing one throws before any row
      // is read.
      val id = getColumnIndexOrThrow(_stmt, "ID")
      val root = getColumnIndexOrThrow(_stmt, "ROOT_ID")
      val rel = getColumnIndexOrThrow(_stmt, "RELATIVE_PATH")
      val title = getColumnIndexOrThrow(_stmt, "TITLE")
      val kind = getColumnIndexOrThrow(_stmt, "KIND")
      val pages = getColumnIndexOrThrow(_stmt, "PAGE_COUNT")
      val cover = getColumnIndexOrThrow(_stmt, "COVER_PATH")
      val content = getColumnIndexOrThrow(_stmt, "CONTENT_PATH")
      val mtime = getColumnIndexOrThrow(_stmt, "MTIME")
      val result = ArrayList<LocalGalleryEntity>()
      // step() is false after the last row, so a root with no galleries gives an empty list.
      while (_stmt.step()) {
        result += LocalGalleryEntity(
          _stmt.getLong(id), _stmt.getLong(root), _stmt.getText(rel), _stmt.getText(title),
          _stmt.getLong(kind).toInt(), _stmt.getLong(pages).toInt(),
          if (_stmt.isNull(cover)) null else _stmt.getText(cover), _stmt.getText(content), _stmt.getLong(mtime),
        )
      }
      result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The whole list is written in one transaction, so a failure partway rolls back every row of the
   * call.
   */
  override suspend fun upsertAll(galleries: List<LocalGalleryEntity>): Unit = performSuspending(__db, false, true) {
    upsertAdapter.insert(it, galleries)
  }

  override suspend fun deleteByIds(ids: List<Long>): Unit = performSuspending(__db, false, true) { conn ->
    val _stmt = conn.prepare("DELETE FROM LOCAL_GALLERIES WHERE ID IN (" + ids.joinToString(",") { "?" } + ")")
    try {
      // There is one placeholder per id, bound in list order: ids [4, 9] give IN (?,?) with 4 at
      // position 1 and 9 at position 2.
      ids.forEachIndexed { i, id -> _stmt.bindLong(i + 1, id) }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The key goes to position 3 because the SET clause already holds placeholders 1 and 2.
   */
  override suspend fun updatePageAndCover(id: Long, pageCount: Int, coverPath: String?): Unit =
      updatePageAndCoverWhere("ID = ?", pageCount, coverPath) { it.bindLong(3, id) }

  override suspend fun updatePageAndCoverByContentPath(contentPath: String, pageCount: Int, coverPath: String?): Unit =
      updatePageAndCoverWhere("CONTENT_PATH = ?", pageCount, coverPath) { it.bindText(3, contentPath) }

  /** A null cover keeps the stored one. */
  private suspend fun updatePageAndCoverWhere(where: String, pageCount: Int, coverPath: String?, bindKey: (SQLiteStatement) -> Unit): Unit =
      performSuspending(__db, false, true) {
        // PAGE_COUNT is set on every matched row whatever the cover. where is only ever ID = ? or
        // CONTENT_PATH = ?, from the two callers above.
        val _stmt = it.prepare("UPDATE LOCAL_GALLERIES SET PAGE_COUNT = ?, COVER_PATH = COALESCE(?, COVER_PATH) WHERE $where")
        try {
          _stmt.bindLong(1, pageCount.toLong())
          if (coverPath == null) _stmt.bindNull(2) else _stmt.bindText(2, coverPath)
          bindKey(_stmt)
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
