package com.dorvatix.native_

import unnamed.ImageKind

/**
 * Any Throwable from makeAnimDrawable turns into null.
 */
private fun PagerReaderView.loadPageDrawableRaw(bs: ByteArray, kind: ImageKind): Any? =
    runCatching { makeAnimDrawable(bs, kind) }.getOrNull()
