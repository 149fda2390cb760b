package com.sydedex.elroro.library.document

import com.sydedex.elroro.library.DocumentExtractCache
import okio.Path

/**
 * A book whose pages are pictures held inside a document (PDF, EPUB, MOBI): it lists them,
 * extracts one into the [DocumentExtractCache] on request and describes itself as a cache index.
 */
interface DocumentImageEngine : AutoCloseable {
    val pageCount: Int

    fun extOf(index: Int): String?

    /** Writes page [index] into the cache under [cacheKey]; null when it can't be extracted. */
    fun extractToCache(cacheKey: String, index: Int): Path?

    fun toIndex(cacheKey: String, complete: Boolean): DocumentExtractCache.Index

    /** Engines that hold nothing open need no closing. */
    override fun close() {}
}
