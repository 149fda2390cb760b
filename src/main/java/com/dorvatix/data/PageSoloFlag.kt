package com.dorvatix.data

import androidx.room.Entity

/**
 * Identifies a page by its chapter path (chPath) and its index inside
 * that chapter (pageIdx).
 */
@Entity(tableName = "page_solo_flags", primaryKeys = ["chPath", "pageIdx"])
data class PageSoloFlag(val chPath: String, val pageIdx: Int)
