package com.dorvatix.native_

import unnamed.PageImageLoader
import unnamed.PageRequestBuilder
import unnamed.RealPageImageLoader

/**
 * The cast throws ClassCastException unless the loader is a RealPageImageLoader; the raw bytes are
 * the request data.
 */
internal suspend fun decodeResult(loader: PageImageLoader, view: PagerReaderView, raw: ByteArray) =
    (loader as RealPageImageLoader).execute(PageRequestBuilder(view.context).apply { data = raw }.build())
