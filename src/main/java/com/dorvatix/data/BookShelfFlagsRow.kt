package com.dorvatix.data

/**
 * 轻量书架标记行：只承载书的 id 与收藏/隐藏两个布尔标，不读完整的 Book 实体。
 */
data class BookShelfFlagsRow(
    val id: Long,
    val isFavorite: Boolean,
    val isHidden: Boolean,
)
