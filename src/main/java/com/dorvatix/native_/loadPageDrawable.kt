/*
 * Builds an animated drawable for realFile and returns null on failure.
 */
package com.dorvatix.native_

import java.io.File
import unnamed.AnimKind

private fun PagerReaderView.loadPageDrawable(kind: AnimKind, realFile: File): Any? =
    runCatching { makeAnimDrawable(ByteArray(0), kind, realFile) }.getOrNull()
