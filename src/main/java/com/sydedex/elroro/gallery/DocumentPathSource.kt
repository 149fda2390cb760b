package com.sydedex.elroro.gallery

import com.sydedex.elroro.image.PathSource
import okio.Path

internal class DocumentPathSource(
    override val source: Path,
    override val type: String,
) : PathSource {
    // The extracted page file is left on disk; close() releases nothing.
    override fun close() = Unit
}
