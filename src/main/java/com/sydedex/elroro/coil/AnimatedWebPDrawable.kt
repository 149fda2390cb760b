/*
 * Declares native functions that create a decoder from a ByteBuffer, query it, decode frames into
 * a Bitmap and destroy it by its Long handle.
 */
package com.sydedex.elroro.coil

import android.graphics.Bitmap
import java.nio.ByteBuffer

private external fun nativeCreateDecoder(source: ByteBuffer): Long

private external fun nativeGetImageInfo(decoder: Long): Long

private external fun nativeDecodeNextFrame(
    decoder: Long,
    reset: Boolean,
    bitmap: Bitmap,
): Int

private external fun nativeDestroyDecoder(decoder: Long)
