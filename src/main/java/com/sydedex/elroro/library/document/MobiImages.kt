package com.sydedex.elroro.library.document

/** The image type named by the first bytes of a record, or null when it holds no image. */
internal fun detectExt(head: ByteArray): String? {
    fun at(i: Int) = head.getOrNull(i)?.toInt()?.and(0xFF) ?: -1
    return when {
        at(0) == 0xFF && at(1) == 0xD8 && at(2) == 0xFF -> "jpg"
        at(0) == 0x89 && at(1) == 0x50 && at(2) == 0x4E && at(3) == 0x47 -> "png"
        at(0) == 0x47 && at(1) == 0x49 && at(2) == 0x46 && at(3) == 0x38 -> "gif"
        at(0) == 0x42 && at(1) == 0x4D -> "bmp"
        at(0) == 0x52 && at(1) == 0x49 && at(2) == 0x46 && at(3) == 0x46 && at(8) == 0x57 && at(9) == 0x45 && at(10) == 0x42 && at(11) == 0x50 -> "webp"
        else -> null
    }
}

/**
 * The embedded images of a MOBI/AZW3 (Palm database) book: the record table, the image region
 * (from the MOBI header's first image record up to the first record that holds no image), and the
 * images found in it so far, in record order ([probe]).
 */
internal class MobiImages private constructor(
    val offsets: LongArray,
    private val fileSize: Long,
    val start: Int,
    end: Int,
) {
    /** The end of the image region: the FLIS/FCIS record at first, the first non-image record once probed. */
    var end: Int = end
        private set
    private val records = ArrayList<Int>()
    val exts = ArrayList<String>()
    private var next = start

    /** The record of each image found so far. */
    val indices: List<Int> get() = records

    @Volatile var structureComplete = false
        private set

    fun uncompressedSize(record: Int): Long =
        (if (record + 1 < offsets.size) offsets[record + 1] else fileSize) - offsets[record]

    fun sizeOf(image: Int): Long? = records.getOrNull(image)?.let { uncompressedSize(it) }

    /** Looks through the image region until [want] images are known or it ends; the count known. */
    @Synchronized
    fun probe(src: SeekableByteSource, want: Int): Int {
        val head = ByteArray(12)
        while (records.size < want && next < end) {
            val record = next++
            val n = src.readAt(offsets[record], head, 0, head.size)
            val ext = if (n >= 4) detectExt(head) else null
            if (ext == null) {
                end = record
                break
            }
            records += record
            exts += ext
        }
        if (next >= end) structureComplete = true
        return records.size
    }

    /** Takes the images of a saved index (image i in record start + i) instead of probing. */
    @Synchronized
    fun reattach(exts: List<String>, complete: Boolean) {
        records.clear()
        this.exts.clear()
        exts.forEachIndexed { i, ext ->
            records += start + i
            this.exts += ext
        }
        next = start + exts.size
        structureComplete = complete
    }

    companion object {
        /** Why the last open or reattach failed, for the log. */
        @Volatile var errorMessage: String? = null

        private fun u32(b: ByteArray, at: Int): Long =
            ((b[at].toLong() and 0xFF) shl 24) or ((b[at + 1].toLong() and 0xFF) shl 16) or
                ((b[at + 2].toLong() and 0xFF) shl 8) or (b[at + 3].toLong() and 0xFF)

        private fun readFully(src: SeekableByteSource, offset: Long, len: Int): ByteArray? {
            val buf = ByteArray(len)
            var done = 0
            while (done < len) {
                val n = src.readAt(offset + done, buf, done, len - done)
                if (n <= 0) return null
                done += n
            }
            return buf
        }

        /** Reads the record table and MOBI header and finds the first [limit] images; null when it is no MOBI book. */
        fun open(src: SeekableByteSource, limit: Int): MobiImages? {
            val size = src.size
            val header = readFully(src, 0, 78) ?: return null.also { errorMessage = "short header" }
            if (String(header, 60, 8, Charsets.ISO_8859_1) !in setOf("BOOKMOBI", "TEXtREAd")) {
                errorMessage = "not a MOBI database"
                return null
            }
            val count = ((header[76].toInt() and 0xFF) shl 8) or (header[77].toInt() and 0xFF)
            if (count < 2) return null.also { errorMessage = "no records" }
            val table = readFully(src, 78, count * 8) ?: return null.also { errorMessage = "short record table" }
            val offsets = LongArray(count) { u32(table, it * 8) }
            val record0 = readFully(src, offsets[0], minOf(0xD0, (offsets[1] - offsets[0]).toInt()))
                ?: return null.also { errorMessage = "short record 0" }
            if (record0.size < 0x70 || String(record0, 16, 4, Charsets.ISO_8859_1) != "MOBI") {
                errorMessage = "no MOBI header"
                return null
            }
            val first = u32(record0, 0x6C).toInt()
            if (first <= 0 || first >= count) return null.also { errorMessage = "no images" }
            var end = count
            for (at in intArrayOf(0xC0, 0xC8)) {
                if (record0.size >= at + 4) {
                    val r = u32(record0, at)
                    if (r in (first + 1).toLong() until end.toLong()) end = r.toInt()
                }
            }
            return MobiImages(offsets, size, first, end).also { it.probe(src, limit) }
        }

        /** The bytes of image [image] of [book]. */
        fun readImage(book: MobiImages, src: SeekableByteSource, image: Int): ByteArray? {
            val record = book.records.getOrNull(image) ?: return null
            return readFully(src, book.offsets[record], book.uncompressedSize(record).toInt())
        }
    }
}
