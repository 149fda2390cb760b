/*
 * Reads a zip's table of contents by scanning the file's tail backwards for the end record. When a
 * Zip64 locator sits right before that record, it takes the count, size and offset from the Zip64
 * record instead. It then reads the whole central directory into one buffer and walks its
 * 46-byte-headed records into Entry values, in directory order. find goes through a lazily built
 * name map, so with duplicate names the last entry wins. All numbers are little-endian, decoded by
 * the companion helpers.
 */
package com.sydedex.elroro.library

import java.nio.charset.Charset

/**
 * The central directory of a zip read through an [ArchiveByteSource]: only the end of the file
 * and the directory itself are read, never the members. Zip64 archives are read too.
 */
class ZipCentralDirectory private constructor(val entries: List<Entry>) {
    data class Entry(
        val name: String,
        val method: Int,
        val compressedSize: Long,
        val uncompressedSize: Long,
        val localHeaderOffset: Long,
    ) {
        val isDirectory: Boolean get() = name.endsWith('/')
    }

    private val byName by lazy { entries.associateBy { it.name } }

    fun find(name: String): Entry? = byName[name]

    companion object {
        private const val EOCD = 0x06054b50
        private const val ZIP64_LOCATOR = 0x07064b50
        private const val ZIP64_EOCD = 0x06064b50
        private const val CEN = 0x02014b50
        /**
         * 22 is the fixed end-record size; 0xffff is the longest comment that may follow it.
         */
        private const val MAX_TAIL = 22 + 0xffff

        /**
         * Falls back to ISO-8859-1 when the platform has no IBM437 charset.
         */
        private val legacyCharset: Charset = runCatching { Charset.forName("IBM437") }.getOrDefault(Charsets.ISO_8859_1)

        /**
         * Reads the directory; null when [source] is no zip. Every [mode] reads the whole
         * directory; the mode tells what the caller will show of it.
         */
        fun open(source: ArchiveByteSource, mode: ZipCdParse = ZipCdParse.Full): ZipCentralDirectory? {
            val size = source.size
            if (size < 22) return null
            val tailLen = minOf(size, MAX_TAIL.toLong()).toInt()
            val tail = readFully(source, size - tailLen, tailLen)
            // Starts at the last offset where a whole 22-byte record fits and moves back, so the
            // match nearest the file's end wins.
            var at = tailLen - 22
            while (at >= 0 && int32(tail, at) != EOCD) at--
            if (at < 0) return null
            var count = int16(tail, at + 10).toLong()
            var cdSize = uint32(tail, at + 12)
            var cdOffset = uint32(tail, at + 16)
            // The 20-byte Zip64 locator directly precedes the end record; its 8-byte field at +8
            // is where the Zip64 end record starts.
            if (at >= 20 && int32(tail, at - 20) == ZIP64_LOCATOR) {
                val z64 = readFully(source, int64(tail, at - 20 + 8), 56)
                if (int32(z64, 0) == ZIP64_EOCD) {
                    count = int64(z64, 32)
                    cdSize = int64(z64, 40)
                    cdOffset = int64(z64, 48)
                }
            }
            // Rejects a directory that runs past the file's end or cannot fit in one array.
            if (cdOffset < 0 || cdSize < 0 || cdOffset + cdSize > size || cdSize > Int.MAX_VALUE) return null
            val cd = readFully(source, cdOffset, cdSize.toInt())
            // Capped so that a bogus count cannot preallocate a huge list.
            val entries = ArrayList<Entry>(minOf(count, 65536L).toInt())
            var p = 0
            // The walk ends at the first short or unsigned record; count is not used to stop it.
            while (p + 46 <= cd.size && int32(cd, p) == CEN) {
                val flags = int16(cd, p + 8)
                val nameLen = int16(cd, p + 28)
                val extraLen = int16(cd, p + 30)
                val commentLen = int16(cd, p + 32)
                // Flag bit 11 marks UTF-8 names.
                val name = String(cd, p + 46, nameLen, if (flags and 0x800 != 0) Charsets.UTF_8 else legacyCharset)
                var csize = uint32(cd, p + 20)
                var usize = uint32(cd, p + 24)
                var offset = uint32(cd, p + 42)
                // Zip64 extra field: the values saturated at 0xffffffff follow in this order.
                var e = p + 46 + nameLen
                val extraEnd = e + extraLen
                while (e + 4 <= extraEnd) {
                    val id = int16(cd, e)
                    val len = int16(cd, e + 2)
                    if (id == 1) {
                        var q = e + 4
                        if (usize == 0xffffffffL) { usize = int64(cd, q); q += 8 }
                        if (csize == 0xffffffffL) { csize = int64(cd, q); q += 8 }
                        if (offset == 0xffffffffL) offset = int64(cd, q)
                    }
                    e += 4 + len
                }
                entries += Entry(name, int16(cd, p + 10), csize, usize, offset)
                // The next record starts after this one's name, extra field and comment.
                p = extraEnd + commentLen
            }
            return ZipCentralDirectory(entries)
        }

        internal fun readFully(source: ArchiveByteSource, offset: Long, len: Int): ByteArray {
            val buf = ByteArray(len)
            var done = 0
            while (done < len) {
                val n = source.readAt(offset + done, buf, done, len - done)
                if (n <= 0) throw java.io.EOFException("zip truncated at ${offset + done}")
                done += n
            }
            return buf
        }

        internal fun int16(b: ByteArray, i: Int) = (b[i].toInt() and 0xff) or ((b[i + 1].toInt() and 0xff) shl 8)

        /**
         * Bytes ff ff ff ff give -1 here, which is why uint32 masks the result to 4294967295.
         */
        internal fun int32(b: ByteArray, i: Int) = int16(b, i) or (int16(b, i + 2) shl 16)

        private fun uint32(b: ByteArray, i: Int) = int32(b, i).toLong() and 0xffffffffL

        private fun int64(b: ByteArray, i: Int) = uint32(b, i) or (uint32(b, i + 4) shl 32)
    }
}
