/*
 * Stores one imported document tree as a Room row; leaving id at 0 lets Room generate the key on
 * insert.
 */
package com.dorvatix.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "imported_folders")
data class Folder(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    // SAF DocumentTree URI string.
    val treeUri: String,
    val displayName: String = "",
    val lastScanAt: Long = 0L,
)
