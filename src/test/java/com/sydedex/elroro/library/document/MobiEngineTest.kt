/*
 * Writes small Palm database files that hold a MOBI header and image records, then opens them with
 * MobiEngine. Pages come from the image records in order. extractToCache writes a page into
 * DocumentExtractCache. toIndex plus openFromIndex reopen the same file without a scan.
 */
package com.sydedex.elroro.library.document

import com.sydedex.elroro.library.DocumentExtractCache
import com.sydedex.elroro.library.FileArchiveByteSource
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A MOBI book's embedded images become its pages, and a saved index reopens it without a scan. */
@RunWith(RobolectricTestRunner::class)
class MobiEngineTest {
    private val jpeg = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte(), 1, 2, 3, 4, 5, 6, 7, 8)
    private val png = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9)

    /**
     * Appends v as four big-endian bytes, so u32(1) writes 0, 0, 0, 1.
     */
    private fun ByteArrayOutputStream.u32(v: Long) = apply { for (s in intArrayOf(24, 16, 8, 0)) write(((v shr s) and 0xFF).toInt()) }

    /** A Palm database: record 0 with a MOBI header naming record 1 as first image, then [images], then FLIS. */
    private fun book(vararg images: ByteArray): File {
        // Builds a 0xD0-byte record 0 with MOBI at byte 16 and three big-endian fields at fixed
        // offsets; the field at 0xC0 holds the image count plus one.
        val record0 = ByteArray(0xD0).also { r ->
            "MOBI".toByteArray().copyInto(r, 16)
            ByteArrayOutputStream().u32(1).toByteArray().copyInto(r, 0x6C)
            ByteArrayOutputStream().u32(images.size + 1L).toByteArray().copyInto(r, 0xC0)
            ByteArrayOutputStream().u32(0xFFFFFFFFL).toByteArray().copyInto(r, 0xC8)
        }
        val records = listOf(record0) + images + listOf("FLIS0000".toByteArray())
        val out = ByteArrayOutputStream()
        // Writes the 78-byte header: 60 zero bytes, the BOOK type and MOBI creator at 60, 8 more
        // zero bytes, then the record count as two big-endian bytes at 76.
        out.write(ByteArray(60))
        out.write("BOOKMOBI".toByteArray())
        out.write(ByteArray(8))
        out.write(records.size shr 8); out.write(records.size and 0xFF)
        // Record data starts after the header, one 8-byte entry per record and 2 padding bytes.
        // With two images there are 4 records, so record 0 starts at 78 + 32 + 2 = 112.
        var offset = 78L + records.size * 8 + 2
        for (r in records) { out.u32(offset); out.u32(0); offset += r.size }
        out.write(ByteArray(2))
        records.forEach { out.write(it) }
        return File(RuntimeEnvironment.getApplication().cacheDir, "book.azw3").apply { writeBytes(out.toByteArray()) }
    }

    @Test
    fun imagesBecomePagesAndAnIndexReopensTheBook() {
        val file = book(jpeg, png)
        val engine = MobiEngine.open(FileArchiveByteSource(file))!!
        assertEquals(2, engine.pageCount)
        assertEquals("jpg", engine.extOf(0))
        assertEquals("png", engine.extOf(1))
        assertTrue(engine.structureComplete)
        val page = engine.extractToCache("mobi-key", 1)!!
        assertArrayEquals(png, page.toFile().readBytes())
        assertTrue(DocumentExtractCache.isPageCached("mobi-key", 1, "png"))
        // With coverOnly the engine opens with just the first page.
        assertEquals(1, MobiEngine.open(FileArchiveByteSource(file), coverOnly = true)!!.pageCount)

        val index = engine.toIndex("mobi-key", true)
        val again = MobiEngine.openFromIndex(FileArchiveByteSource(file), index)
        assertNotNull(again)
        assertEquals(2, again!!.pageCount)
        assertArrayEquals(jpeg, again.extractToCache("other-key", 0)!!.toFile().readBytes())

        // An index of another book (a different first image) is refused.
        val other = book(png, jpeg)
        assertNull(MobiEngine.openFromIndex(FileArchiveByteSource(other), index))
    }

    @Test
    fun aFileThatIsNoMobiBookDoesNotOpen() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "x.mobi").apply { writeBytes(ByteArray(200)) }
        assertNull(MobiEngine.open(FileArchiveByteSource(file)))
    }
}
