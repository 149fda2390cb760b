package com.sydedex.elroro.library

import kotlinx.serialization.Serializable

/** Pages taken out of documents (PDF, EPUB, MOBI) by their engines. */
object DocumentExtractCache : ExtractPageCache<DocumentExtractCache.Index>("document_extract", Index.serializer()) {
    @Serializable
    data class Member(
        override val i: Int,
        val name: String,
        override val ext: String,
        val uncSize: Long = 0L,
        /** Where the page's raw data starts in the document, when known (-1 otherwise). */
        val offset: Long = -1L,
    ) : ExtractPage

    /** [structureComplete]: the engine has listed every page of the document. */
    @Serializable
    data class Index(
        override val v: Int,
        override val cacheKey: String,
        override val remoteSize: Long,
        val kind: String,
        override val complete: Boolean,
        val structureComplete: Boolean,
        override val members: List<Member>,
    ) : ExtractBook
}
