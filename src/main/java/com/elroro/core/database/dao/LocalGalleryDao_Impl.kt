package com.elroro.core.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import kotlin.reflect.KClass

class LocalGalleryDao_Impl(
  private val __db: RoomDatabase,
) : LocalGalleryDao {
  override suspend fun deleteByRootId(rootId: Long): Unit = performSuspending(__db, false, true) {
    val _stmt = it.prepare("DELETE FROM LOCAL_GALLERIES WHERE ROOT_ID = ?")
    try {
      _stmt.bindLong(1, rootId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  companion object {
    fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
