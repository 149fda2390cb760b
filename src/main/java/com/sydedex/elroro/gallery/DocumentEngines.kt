package com.sydedex.elroro.gallery

import com.sydedex.elroro.library.ArchiveByteSource
import com.sydedex.elroro.library.DocumentExtractCache
import com.sydedex.elroro.library.document.DocumentImageEngine
import com.sydedex.elroro.library.document.EpubEngine
import com.sydedex.elroro.library.document.MobiEngine
import com.sydedex.elroro.library.document.PdfImageEngine
import java.io.IOException
import com.elroro.core.model.GalleryInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

/**
 * Opens the engine for a document by its format ([formatHint], else the extension of
 * [displayName]): from [warmIndex] when one of that kind was saved, else by reading the document.
 */
fun openDocumentEngine(
    source: ArchiveByteSource,
    remoteSize: Long,
    formatHint: String?,
    displayName: String,
    cacheKey: String,
    warmIndex: DocumentExtractCache.Index?,
    progressivePdf: Boolean,
): DocumentImageEngine {
    val kind = formatHint?.lowercase()?.takeIf { it.isNotBlank() } ?: displayName.substringAfterLast('.', "").lowercase()
    val engine: DocumentImageEngine? = when (kind) {
        "pdf" -> warmIndex?.takeIf { it.kind == "pdf" }?.let { PdfImageEngine.openFromIndex(source, it, remoteSize, progressivePdf) }
            ?: PdfImageEngine.open(source, remoteSize, progressive = progressivePdf)
        "mobi", "azw", "azw3", "prc" -> warmIndex?.takeIf { it.kind == "mobi" }?.let { MobiEngine.openFromIndex(source, it, remoteSize) }
            ?: MobiEngine.open(source, remoteSize)
        "epub" -> warmIndex?.takeIf { it.kind == "epub" }?.let { EpubEngine.openFromIndex(source, it, remoteSize) }
            ?: EpubEngine.open(source, remoteSize)
        else -> null
    }
    return engine ?: throw IOException("Cannot open document $displayName ($kind) for $cacheKey")
}

/** A loader over a document whose pages are all in the [DocumentExtractCache]. */
fun cachedDocumentLoader(
    scope: CoroutineScope,
    cacheKey: String,
    index: DocumentExtractCache.Index,
    titleHint: String,
    info: GalleryInfo?,
    startPage: Int,
    hasAds: Boolean,
): PageLoader {
    val members = index.members.sortedBy { it.i }
    val start = startPage.coerceIn(0, (members.size - 1).coerceAtLeast(0))
    return CachedDocumentPageLoader(scope, info, start, hasAds, titleHint, members.associate { it.i to it.ext }, cacheKey, members.size)
}

/**
 * A loader over a document of which only [loadedPages] are cached (offline): the others are
 * taken out of [source] one at a time when asked for, by an engine opened on first need.
 */
@Suppress("UNCHECKED_CAST")
fun partialDocumentLoader(
    scope: CoroutineScope,
    info: GalleryInfo?,
    totalPages: Int,
    hasAds: Boolean,
    titleHint: String,
    exts: Map<Int, String>,
    cacheKey: String,
    engineRef: AtomicReference<Any?>,
    loadedPages: ConcurrentHashMap.KeySetView<Int, Boolean>,
    inFlight: ConcurrentHashMap.KeySetView<Int, Boolean>,
    errorRef: Ref.ObjectRef<String?>,
    decodeMutex: Mutex,
    source: ArchiveByteSource,
    formatHint: String?,
    index: DocumentExtractCache.Index,
    progressivePdf: Boolean,
    startPage: Int,
): PageLoader = PartialPageLoader(
    scope, info, startPage, totalPages, hasAds, titleHint, exts, cacheKey,
    engineRef as AtomicReference<DocumentImageEngine?>, loadedPages, inFlight, errorRef as Ref.ObjectRef<String>,
    decodeMutex, source, formatHint.orEmpty(), index, progressivePdf,
)
