package com.dorvatix.native_

import java.io.File
import unnamed.ImageKind

/**
 * Any exception while building the drawable yields null instead of propagating.
 */
private fun PagerReaderView.loadAnimPageDrawable(kind: ImageKind, realFile: File): Any? =
    try {
        // An empty byte array is passed; the data comes from realFile here.
        makeAnimDrawable(ByteArray(0), kind, realFile)
    } catch (e: Exception) {
        null
    }
