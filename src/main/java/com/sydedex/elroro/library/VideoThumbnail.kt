package com.sydedex.elroro.library

import java.util.Locale

fun isMpegTsVideoName(name: String): Boolean {
    val ext = name.substringAfterLast('.', "").lowercase(Locale.ROOT)
    return ext == "ts" || ext == "m2ts" || ext == "mts"
}

fun looksLikeMpegTs(head: ByteArray): Boolean {
    // Three packets must fit, so heads under 564 bytes are never taken as MPEG-TS.
    if (head.size < 3 * 188) return false
    // Plain 188-byte packets or 192-byte M2TS packets with a timestamp prefix.
    return looksLikeMpegTsSyncAt(head, 0, 188) || looksLikeMpegTsSyncAt(head, 0, 192)
}

/** Checks for the 0x47 sync byte at the start of three consecutive packets. */
private fun looksLikeMpegTsSyncAt(bytes: ByteArray, offset: Int, packetSize: Int): Boolean {
    for (j in 0 until 3) {
        val idx = offset + j * packetSize
        // An index past the end counts as a miss, so short buffers fail the 192-byte check safely.
        if (idx >= bytes.size || bytes[idx] != 0x47.toByte()) return false
    }
    return true
}

/**
 * Read bytes for random-access video probe from a head copy and an optional tail copy of the file;
 * positions in the stripped middle read as zero. Returns -1 when [position] is outside the file.
 */
fun readVideoThumbProbe(
    fileSize: Long,
    head: ByteArray,
    tail: ByteArray?,
    position: Long,
    buffer: ByteArray,
    offset: Int,
    size: Int,
): Int {
    if (position < 0 || position >= fileSize) return -1
    if (size <= 0) return 0
    // Clamps the read to the file end; 100 bytes asked at position 990 of 1000 gives 10.
    val toRead = minOf(size.toLong(), fileSize - position).toInt()
    // With no tail, bodyEnd equals fileSize and everything past the head reads as zero.
    val bodyEnd = fileSize - (tail?.size ?: 0).toLong()
    var outPos = 0
    while (outPos < toRead) {
        val filePos = position + outPos
        val outIdx = offset + outPos
        val remaining = toRead - outPos
        when {
            // Head wins where head and tail overlap, for files shorter than both copies together.
            filePos < head.size -> {
                val headIdx = filePos.toInt()
                val n = minOf(remaining, head.size - headIdx)
                System.arraycopy(head, headIdx, buffer, outIdx, n)
                outPos += n
            }
            tail == null || filePos < bodyEnd -> {
                // Stops at bodyEnd so the next pass switches to tail bytes.
                val n = minOf(remaining.toLong(), bodyEnd - filePos).toInt()
                buffer.fill(0, outIdx, outIdx + n)
                outPos += n
            }
            else -> {
                val tailIdx = (filePos - bodyEnd).toInt()
                val n = minOf(remaining, tail.size - tailIdx)
                System.arraycopy(tail, tailIdx, buffer, outIdx, n)
                outPos += n
            }
        }
    }
    // Always equals toRead, since every branch advances by at least one byte.
    return outPos
}
