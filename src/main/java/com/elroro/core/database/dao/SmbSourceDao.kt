/*
 * Declares the SMB source operations: a Flow of the sorted list, a one-shot list, single-row load,
 * and row writes.
 */
package com.elroro.core.database.dao

import androidx.room.Dao
import com.elroro.core.database.model.SmbSourceEntity
import kotlinx.coroutines.flow.Flow

/** SMB sources, listed by display name. */
@Dao
interface SmbSourceDao {
    fun listFlow(): Flow<List<SmbSourceEntity>>
    suspend fun list(): List<SmbSourceEntity>
    /**
     * This gives back the new row's id.
     */
    suspend fun insert(source: SmbSourceEntity): Long
    suspend fun update(source: SmbSourceEntity)
    suspend fun delete(source: SmbSourceEntity)
    suspend fun load(id: Long): SmbSourceEntity?
    suspend fun deleteById(id: Long)
}
