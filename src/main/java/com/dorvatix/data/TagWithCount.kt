package com.dorvatix.data

import androidx.room.Embedded

/** A tag with the number of books linked to it. */
data class TagWithCount(
    @Embedded val tag: Tag,
    val bookCount: Int,
)
