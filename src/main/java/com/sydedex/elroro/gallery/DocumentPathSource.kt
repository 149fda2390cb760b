package com.sydedex.elroro.gallery

import com.sydedex.elroro.image.PathSource
import okio.Path as ArchiveSource

internal class DocumentPathSource(
    override val source: ArchiveSource,
    override val type: String,
) : PathSource {
    // The extracted page file is left on disk; close() releases nothing.
    override fun close() = Unit
}
