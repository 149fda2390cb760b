package com.sydedex.elroro.gallery

import com.sydedex.elroro.image.ByteBufferSource

import java.nio.ByteBuffer

// ByteBufferSource whose close() does nothing.
class ByteBufferPageSource(override val source: ByteBuffer) : ByteBufferSource {
    /**
     * This close does nothing, so the buffer is not released here.
     */
    override fun close() = Unit
}
