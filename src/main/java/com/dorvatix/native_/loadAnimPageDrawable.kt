/*
 * Builds an animated drawable of the given kind for realFile, returning null when building fails.
 */
package com.dorvatix.native_

import android.graphics.drawable.Drawable
import java.io.File
import unnamed.AnimKind

internal fun PagerReaderView.loadAnimPageDrawable(kind: AnimKind, realFile: File): Drawable? =
    try {
        // An empty byte array goes in alongside realFile.
        makeAnimDrawable(ByteArray(0), kind, realFile)
    } catch (e: Exception) {
        null
    }
