package com.dorvatix.native_

// Loader that serves an animation from an in-memory buffer.
internal class MakeAnimLoader(private val buffer: java.nio.ByteBuffer) : com.github.penfeizhou.animation.loader.ByteBufferLoader() {
    /**
     * Returns the same buffer instance on every call, without rewinding or copying it.
     */
    override fun getByteBuffer(): java.nio.ByteBuffer = buffer
}
