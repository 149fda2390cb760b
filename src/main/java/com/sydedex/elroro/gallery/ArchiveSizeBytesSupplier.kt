/*
 * Supplies the archive's byte size, or -1 when reading the size throws.
 */
package com.sydedex.elroro.gallery

import com.sydedex.elroro.library.ArchiveByteSource
import java.util.function.Supplier

private class ArchiveSizeBytesSupplier(private val source: ArchiveByteSource) : Supplier<Long?> {
    override fun get(): Long? = runCatching { source.size }.getOrDefault(-1L)
}
