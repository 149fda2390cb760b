package com.sydedex.elroro.image.hdr

import java.nio.ByteBuffer

/** Returns the backing array when it exactly covers the remaining bytes, otherwise a copy of the remaining bytes. */
fun ByteBuffer.heapBytesForConvert(): ByteArray {
    // Read-only buffers never hand out their array, so they always take the copy path.
    if (hasArray() && !isReadOnly) {
        val remaining = remaining()
        // Returning the array shares it with the buffer; writes show through both.
        if (arrayOffset() == 0 && position() == 0 && remaining == array().size) return array()
    }
    // Copying through a read-only view leaves this buffer's position unchanged.
    val readOnly = asReadOnlyBuffer()
    val size = readOnly.remaining()
    if (size <= 0) return ByteArray(0)
    val copy = ByteArray(size)
    readOnly.get(copy)
    return copy
}
