/*
 * Builds Coil requests for cover thumbnails. The coverThumb extension clamps the size, fills the
 * square and keys both caches by size. The two coverThumbRequest overloads wrap their source in
 * CoverPath and then apply it.
 */
@file:JvmName("CoverThumbKt")

package com.sydedex.elroro.coil

import android.content.Context
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.size.Precision
import coil3.size.Scale

/** Sizes the request to [sizePx] (clamped to `[64, 1024]`) and suffixes both cache keys with that size. */
fun ImageRequest.Builder.coverThumb(
    sizePx: Int,
    memoryKey: String,
    diskKey: String = memoryKey,
): ImageRequest.Builder {
    // For example, 2000 clamps to 1024, so the keys end in "@1024".
    val px = sizePx.coerceIn(64, 1024)
    size(px, px)
    scale(Scale.FILL)
    precision(Precision.INEXACT)
    // The size suffix stops decodes of one cover at different sizes from sharing a cache entry.
    memoryCacheKey("$memoryKey@$px")
    diskCacheKey("$diskKey@$px")
    crossfade(false)
    return this
}

/**
 * A plain String is wrapped in CoverPath, and any other data passes through unchanged.
 */
fun coverThumbRequest(
    ctx: Context,
    data: Any,
    sizePx: Int,
    memoryKey: String,
    diskKey: String = memoryKey,
): ImageRequest = ImageRequest.Builder(ctx)
    .data(if (data !is CoverPath && data is String) CoverPath(data) else data)
    .coverThumb(sizePx, memoryKey, diskKey)
    .build()

fun coverThumbRequest(
    ctx: Context,
    path: String,
    sizePx: Int,
    memoryKey: String = path,
    diskKey: String = memoryKey,
): ImageRequest = ImageRequest.Builder(ctx)
    .data(CoverPath(path))
    .coverThumb(sizePx, memoryKey, diskKey)
    .build()
