/*
 * Reads byte ranges from a plain on-disk file through one read-only RandomAccessFile opened at
 * construction; readAt and close lock the instance so a seek and its read never interleave.
 */
package com.sydedex.elroro.library

import java.io.File
import java.io.RandomAccessFile

import okio.Path

// Random-access, thread-safe [ArchiveByteSource] backed by a [RandomAccessFile] over a real on-disk file.
class FileArchiveByteSource(private val file: File) : ArchiveByteSource {
    private val raf: RandomAccessFile

    override val size: Long

    init {
        val path = file.path
        require(!path.startsWith("content:") && !path.startsWith("mediastore:") && file.isFile) {
            "FileArchiveByteSource requires a real file path, got: $path"
        }
        raf = RandomAccessFile(file, "r")
        // The length is captured once, so later growth or truncation of the file is not seen by
        // readAt.
        size = file.length()
    }

    constructor(path: Path) : this(path.toFile())

    @Synchronized
    override fun readAt(offset: Long, buf: ByteArray, off: Int, len: Int): Int {
        if (len <= 0) return 0
        if (offset < 0 || offset >= size) return 0
        raf.seek(offset)
        // Clamps the read to the end of the file: with size 100, offset 90 and len 50, toRead is
        // 10.
        val toRead = minOf(len.toLong(), size - offset).toInt()
        var total = 0
        while (total < toRead) {
            val r = raf.read(buf, off + total, toRead - total)
            if (r < 0) break
            total += r
        }
        return total
    }

    @Synchronized
    override fun close() {
        runCatching { raf.close() }
    }
}
