/*
 * Turns raw page bytes into an animated drawable, or null on failure.
 */
package com.dorvatix.native_

import unnamed.AnimKind

private fun PagerReaderView.loadPageDrawableRaw(bs: ByteArray, kind: AnimKind): Any? =
    runCatching { makeAnimDrawable(bs, kind) }.getOrNull()
