package com.sydedex.elroro.library

import java.io.FileNotFoundException
import java.io.IOException
import java.util.zip.Inflater

/** A compressed zip member too big to be unpacked in memory. */
class ZipMemberTooLargeException(name: String, size: Long) : IOException("zip member $name too large: $size bytes")

/**
 * One member of a zip read through the zip's own [ArchiveByteSource]: stored members are read in
 * place, deflated ones are unpacked into memory once (up to [MAX_INFLATED_BYTES]). Closing it
 * closes the zip's source.
 */
class ZipMemberByteSource(private val zip: ArchiveByteSource, private val entry: ZipCentralDirectory.Entry) : ArchiveByteSource {
    private val dataOffset: Long by lazy {
        val header = ZipCentralDirectory.readFully(zip, entry.localHeaderOffset, 30)
        entry.localHeaderOffset + 30 + ZipCentralDirectory.int16(header, 26) + ZipCentralDirectory.int16(header, 28)
    }

    private val inflated: ByteArray? by lazy {
        if (entry.method == 0) return@lazy null
        if (entry.method != 8) throw IOException("zip member ${entry.name}: method ${entry.method} not supported")
        val packed = ZipCentralDirectory.readFully(zip, dataOffset, entry.compressedSize.toInt())
        val out = ByteArray(entry.uncompressedSize.toInt())
        val inflater = Inflater(true)
        try {
            inflater.setInput(packed)
            var n = 0
            while (n < out.size && !inflater.finished()) {
                val r = inflater.inflate(out, n, out.size - n)
                if (r == 0 && (inflater.needsInput() || inflater.needsDictionary())) break
                n += r
            }
            if (n < out.size) throw IOException("zip member ${entry.name}: compressed data ends early")
        } finally {
            inflater.end()
        }
        out
    }

    init {
        if (entry.method != 0 && (entry.uncompressedSize > MAX_INFLATED_BYTES || entry.compressedSize > Int.MAX_VALUE)) {
            throw ZipMemberTooLargeException(entry.name, entry.uncompressedSize)
        }
    }

    override val size: Long get() = entry.uncompressedSize

    override fun readAt(offset: Long, buf: ByteArray, off: Int, len: Int): Int {
        if (len <= 0 || offset < 0 || offset >= size) return 0
        val n = minOf(len.toLong(), size - offset).toInt()
        val bytes = inflated ?: return zip.readAt(dataOffset + offset, buf, off, n)
        System.arraycopy(bytes, offset.toInt(), buf, off, n)
        return n
    }

    override fun close() = zip.close()

    companion object {
        const val MAX_INFLATED_BYTES = 256L shl 20

        /** The unpacked size of [memberPath] inside the zip read through [zip]. */
        fun uncompressedSize(zip: ArchiveByteSource, memberPath: String): Long {
            val cd = ZipCentralDirectory.open(zip) ?: throw IOException("not a zip")
            return (cd.find(memberPath) ?: throw FileNotFoundException(memberPath)).uncompressedSize
        }
    }
}

internal val directoryCache = object : LinkedHashMap<String, ZipCentralDirectory>(8, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, ZipCentralDirectory>?) = size > 8
}

/**
 * Opens the file [relativePath] inside the zip that [openZip] opens. The zip's directory is kept
 * under [cacheKey], so the next member of the same zip is found without reading it again.
 */
fun openZipContainedFileSource(cacheKey: String, relativePath: String, openZip: () -> ArchiveByteSource): ArchiveByteSource {
    val zip = openZip()
    try {
        val cd = synchronized(directoryCache) { directoryCache[cacheKey] }
            ?: (ZipCentralDirectory.open(zip) ?: throw IOException("not a zip: $cacheKey"))
                .also { synchronized(directoryCache) { directoryCache[cacheKey] = it } }
        val entry = cd.find(relativePath.trimStart('/')) ?: throw FileNotFoundException("$cacheKey!$relativePath")
        return ZipMemberByteSource(zip, entry)
    } catch (t: Throwable) {
        runCatching { zip.close() }
        throw t
    }
}
