package com.sydedex.elroro.image

import okio.Path

/**
 * Image source backed by an archive path together with a type string.
 */
interface PathSource : ImageSource {
    val type: String
    val source: Path
}
