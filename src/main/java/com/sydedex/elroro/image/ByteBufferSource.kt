/*
 * Image source whose data is a ByteBuffer exposed as source.
 */
package com.sydedex.elroro.image

import java.nio.ByteBuffer

interface ByteBufferSource : ImageSource {
    val source: ByteBuffer
}
