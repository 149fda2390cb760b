package com.sydedex.elroro.gallery

import com.sydedex.elroro.library.SolidExtractCache

/**
 * Releases the SolidExtractCache pin when the coroutine's Job
 * completes — success, cancellation, or any other failure all land here.
 */
private class UnpinOnCompletion(
    private val unit: Any?,
    private val cacheKey: String,
) : ((Throwable?) -> Unit) {
    /**
     * The pin is released whatever the cause, so success, cancellation and failure all leave the
     * cache unpinned.
     */
    override fun invoke(cause: Throwable?) {
        SolidExtractCache.unpin(cacheKey)
    }
}
