package com.dorvatix.native_

import com.github.penfeizhou.animation.loader.ByteBufferLoader

import java.nio.ByteBuffer

/**
 * Hands the same buffer to the decoder each time; its position is not reset here.
 */
internal class AnimDrawableLoader(private val buffer: ByteBuffer) : ByteBufferLoader() {
    override fun getByteBuffer(): ByteBuffer = buffer
}
