package com.sydedex.elroro.gallery

import com.sydedex.elroro.image.PathSource
import okio.Path

/**
 * PathSource implementation for archive entries, holding the entry's
 * [source] and its [type]. Closing it does nothing.
 * close does nothing because the path source holds no open resource of its own.
 */
// PathSource whose close() does nothing.
internal class ArchivePathSource(
    override val source: Path,
    override val type: String,
) : PathSource {
    /**
     * Nothing is closed here; the ArchiveSource is left to whoever owns it.
     * This close does nothing, so the archive source outlives this wrapper.
     */
    override fun close() {}
}
