/*
 * Declares external native functions over bitmaps and hardware buffers, a ByteBuffer source whose
 * close runs a callback, and a byte scan for HDR gain-map markers. The marker check returns true
 * as soon as any of four ASCII needles appears within the clamped prefix.
 */
package com.sydedex.elroro.image

import android.graphics.Bitmap
import android.hardware.HardwareBuffer
import java.nio.ByteBuffer

fun byteBufferSource(buffer: ByteBuffer, release: () -> Unit) = object : ByteBufferSource {
    override val source = buffer
    override fun close() = release()
}

external fun detectBorder(bitmap: Bitmap): IntArray?
external fun copyBitmapToAHB(src: Bitmap, dst: HardwareBuffer, x: Int, y: Int)
external fun copyByteArrayToAHB(src: ByteArray, dst: HardwareBuffer)
external fun hasQrCode(bitmap: Bitmap): Boolean

/** Returns true if the first [length] bytes contain a known HDR gain map marker. */
internal fun ByteArray.containsHdrGainMapMarker(length: Int = size): Boolean {
    // Clamping keeps a negative or oversized length from indexing past the array.
    val end = length.coerceIn(0, size)
    return indexOfAscii("GainMap", end) >= 0 ||
        indexOfAscii("hdrgm", end) >= 0 ||
        indexOfAscii("HDRGainMap", end) >= 0 ||
        indexOfAscii("tmap", end) >= 0
}

private fun ByteArray.indexOfAscii(needle: String, length: Int = size): Int {
    if (needle.isEmpty() || length < needle.length) return -1
    val first = needle[0].code.toByte()
    // The last start is length minus needle length: 10 bytes searched for "tmap" gives starts 0
    // through 6.
    for (start in 0..(length - needle.length)) {
        if (this[start] != first) continue
        var matched = true
        for (i in 1 until needle.length) {
            if (this[start + i] != needle[i].code.toByte()) {
                matched = false
                break
            }
        }
        if (matched) return start
    }
    return -1
}
