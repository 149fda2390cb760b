/*
 * Builds an animated drawable from raw bytes; any Exception becomes a null result.
 */
package com.dorvatix.native_

import unnamed.AnimKind

private fun PagerReaderView.loadAnimPageDrawableRaw(raw: ByteArray, kind: AnimKind): Any? =
    try {
        makeAnimDrawable(raw, kind)
    } catch (e: Exception) {
        null
    }
