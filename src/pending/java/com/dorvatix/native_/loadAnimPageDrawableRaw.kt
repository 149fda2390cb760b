package com.dorvatix.native_

import unnamed.ImageKind

/**
 * Any exception from makeAnimDrawable turns into a null result.
 */
private fun PagerReaderView.loadAnimPageDrawableRaw(raw: ByteArray, kind: ImageKind): Any? =
    try {
        makeAnimDrawable(raw, kind)
    } catch (e: Exception) {
        null
    }
