/*
 * Unpins cacheKey in DocumentExtractCache whenever invoked; the Unit value and the throwable are
 * both ignored.
 */
package com.sydedex.elroro.gallery

import com.sydedex.elroro.library.DocumentExtractCache

internal class CacheUnpinOnComplete(
    private val value: Unit,
    private val cacheKey: String,
) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) { DocumentExtractCache.unpin(cacheKey) }
}
