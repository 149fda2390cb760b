package com.sydedex.elroro.gallery

import com.sydedex.elroro.image.PathSource
import unnamed.ArchiveSource

/**
 * close does nothing because the path source holds no open resource of its own.
 */
class ArchivePathSource(override val source: ArchiveSource, override val type: String) : PathSource {
    override fun close() {
    }
}
