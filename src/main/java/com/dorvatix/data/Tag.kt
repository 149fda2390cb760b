package com.dorvatix.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A library tag; color is a packed ARGB value, 0 when none was picked. */
@Entity(tableName = "tags")
data class Tag(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val color: Long = 0L,
    val isHidden: Boolean = false,
    val sortOrder: Int = 0,
)
