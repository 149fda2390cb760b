package com.sydedex.elroro.gallery

import java.io.ByteArrayOutputStream

/** A download target that keeps a page in memory; [take] hands the bytes over and empties it. */
class RamByteSink : ByteArrayOutputStream() {
    @Synchronized
    fun take(): ByteArray = toByteArray().also { reset() }
}
