package com.dorvatix.data

import androidx.room.Embedded

/** A tag of one book with the source of its link (0 auto, 1 manual). */
data class TagWithSource(
    @Embedded val tag: Tag,
    val linkSource: Int,
)
