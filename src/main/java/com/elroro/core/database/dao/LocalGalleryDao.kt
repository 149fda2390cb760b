package com.elroro.core.database.dao

import androidx.room.Dao

/** Galleries found under library roots. */
@Dao
interface LocalGalleryDao {
    suspend fun deleteByRootId(rootId: Long)
}
