/*
 * Declares the local gallery operations, all suspending and keyed by library root, row id or
 * content path. LocalGalleryDao_Impl carries out each one in SQL.
 */
package com.elroro.core.database.dao

import androidx.room.Dao
import com.elroro.core.database.model.LocalGalleryEntity

/** Galleries found under library roots. */
@Dao
interface LocalGalleryDao {
    suspend fun deleteByRootId(rootId: Long)

    suspend fun listByRootId(rootId: Long): List<LocalGalleryEntity>

    suspend fun upsertAll(galleries: List<LocalGalleryEntity>)

    suspend fun deleteByIds(ids: List<Long>)

    suspend fun updatePageAndCover(id: Long, pageCount: Int, coverPath: String?)

    suspend fun updatePageAndCoverByContentPath(contentPath: String, pageCount: Int, coverPath: String?)
}
