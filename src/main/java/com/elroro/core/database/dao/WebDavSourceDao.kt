/*
 * Declares the WebDAV source operations: a Flow of the whole list to follow, a one-shot list,
 * insert, update, delete, and load by id.
 */
package com.elroro.core.database.dao

import androidx.room.Dao
import com.elroro.core.database.model.WebDavSourceEntity
import kotlinx.coroutines.flow.Flow

/** WebDAV sources, listed by display name. */
@Dao
interface WebDavSourceDao {
    fun listFlow(): Flow<List<WebDavSourceEntity>>
    suspend fun list(): List<WebDavSourceEntity>
    suspend fun insert(source: WebDavSourceEntity): Long
    suspend fun update(source: WebDavSourceEntity)
    suspend fun delete(source: WebDavSourceEntity)
    suspend fun load(id: Long): WebDavSourceEntity?
    suspend fun deleteById(id: Long)
}
