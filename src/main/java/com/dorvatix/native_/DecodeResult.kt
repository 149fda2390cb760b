package com.dorvatix.native_

import coil3.ImageLoader
import coil3.request.ImageRequest

/**
 * The raw bytes are the request data.
 */
internal suspend fun decodeResult(loader: ImageLoader, view: PagerReaderView, raw: ByteArray) =
    loader.execute(ImageRequest.Builder(view.context).data(raw).build())
