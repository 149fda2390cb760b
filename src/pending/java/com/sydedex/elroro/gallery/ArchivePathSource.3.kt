package com.sydedex.elroro.gallery

import com.sydedex.elroro.image.PathSource
import unnamed.ArchiveSource

// PathSource whose close() does nothing.
internal class ArchivePathSource(
    override val source: ArchiveSource,
    override val type: String,
) : PathSource {
    /**
     * This close does nothing, so the archive source outlives this wrapper.
     */
    override fun close() = Unit
}
