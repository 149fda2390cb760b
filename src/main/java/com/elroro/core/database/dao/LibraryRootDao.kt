/*
 * Suspend access to library-root rows, found by id, tree URI or role. LibraryRootDao_Impl supplies
 * the SQL.
 */
package com.elroro.core.database.dao

import androidx.room.Dao
import com.elroro.core.database.model.LibraryRootEntity

/** Library roots (SAF trees) by id, tree uri or role. */
@Dao
interface LibraryRootDao {
    suspend fun insert(root: LibraryRootEntity): Long
    suspend fun update(root: LibraryRootEntity)
    suspend fun delete(root: LibraryRootEntity)
    suspend fun load(id: Long): LibraryRootEntity?
    suspend fun loadByTreeUri(treeUri: String): LibraryRootEntity?
    suspend fun listByRole(role: Int): List<LibraryRootEntity>
    /**
     * Changes only the access mode of the row with this id.
     */
    suspend fun updateAccessMode(id: Long, accessMode: Int)
}
