package com.dorvatix.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 自定义书架：用户可创建多个书架，带名称、创建时间、排序与隐藏标记。
 */
@Entity(tableName = "bookshelves")
data class Bookshelf(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val createdAt: Long = System.currentTimeMillis(),
    val sortOrder: Int = 0,
    /** 整架隐藏标记 */
    val isHidden: Boolean = false,
)
