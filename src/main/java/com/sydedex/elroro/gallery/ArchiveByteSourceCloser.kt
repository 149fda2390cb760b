/*
 * Closes the wrapped ArchiveByteSource whenever invoked, ignoring the throwable passed in.
 */
package com.sydedex.elroro.gallery

import com.sydedex.elroro.library.ArchiveByteSource

internal class ArchiveByteSourceCloser(
    private val source: ArchiveByteSource,
) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) { source.close() }
}
