/*
 * Writes small PDFs by hand and opens them with PdfImageEngine, whose pages are the image streams
 * each page reaches, in page-tree order. The builder records each object's byte offset as it
 * writes it. It then emits a classic cross-reference table and a trailer pointing back at those
 * offsets. Optional filler objects lengthen the table, and an optional Encrypt entry marks the
 * document as encrypted. Pages are checked through extractToCache, and again after openFromIndex.
 */
package com.sydedex.elroro.library.document

import com.sydedex.elroro.library.FileArchiveByteSource
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A PDF's page images (JPEG streams) become its pages, in page-tree order, and reopen from an index. */
@RunWith(RobolectricTestRunner::class)
class PdfImageEngineTest {
    /**
     * Ten bytes, matching both /Length 10 and the value held in object 8; tag makes each image's
     * bytes distinct.
     */
    private fun jpeg(tag: Int) = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte(), tag.toByte(), 1, 2, 3, 0xFF.toByte(), 0xD9.toByte())

    /** Pages 2 and 1 are listed in that order in /Kids; page 1 reuses nothing, a form wraps page 2's image. */
    private fun pdf(encrypt: Boolean = false, filler: Int = 0): File {
        val out = ByteArrayOutputStream()
        val offsets = HashMap<Int, Int>()
        // Writes one indirect object and records where it starts, for the cross-reference table.
        fun obj(num: Int, body: String, stream: ByteArray? = null) {
            offsets[num] = out.size()
            out.write("$num 0 obj\n$body\n".toByteArray(Charsets.ISO_8859_1))
            if (stream != null) {
                out.write("stream\n".toByteArray())
                out.write(stream)
                out.write("\nendstream\n".toByteArray())
            }
            out.write("endobj\n".toByteArray())
        }
        // The second line carries bytes above 127, each written as one byte through ISO-8859-1.
        out.write("%PDF-1.4\n%\u00e2\u00e3\n".toByteArray(Charsets.ISO_8859_1))
        obj(1, "<< /Type /Catalog /Pages 2 0 R >>")
        // Kids lists object 4 before object 3. Page 0 is therefore the form-wrapped jpeg(2), and
        // page 1 is jpeg(1).
        obj(2, "<< /Type /Pages /Kids [4 0 R 3 0 R] /Count 2 >>")
        obj(3, "<< /Type /Page /Parent 2 0 R /Resources << /XObject << /Im1 5 0 R >> >> >>")
        obj(4, "<< /Type /Page /Parent 2 0 R /Resources << /XObject << /Fm1 7 0 R >> >> >>")
        obj(5, "<< /Type /XObject /Subtype /Image /Width 4 /Height 3 /Filter /DCTDecode /Length 10 >>", jpeg(1))
        // Its /Length is a reference to object 8, whose body is 10, so the length has to be
        // resolved through another object.
        obj(6, "<< /Type /XObject /Subtype /Image /Width 2 /Height 2 /Filter /DCTDecode /Length 8 0 R >>", jpeg(2))
        obj(7, "<< /Type /XObject /Subtype /Form /Resources << /XObject << /Im2 6 0 R >> >> /Length 0 >>", ByteArray(0))
        obj(8, "10")
        repeat(filler) { obj(9 + it, "null") }
        val xrefAt = out.size()
        val sb = StringBuilder("xref\n0 9\n0000000000 65535 f \n")
        // Each entry is exactly 20 bytes: ten offset digits, a space, five generation digits, a
        // space, n, a space and a newline.
        for (n in 1..8) sb.append(String.format("%010d 00000 n \n", offsets[n]))
        // Filler objects get a second subsection starting at 9. With 8000 of them, the table holds
        // 8009 entries of 20 bytes, about 160 KB.
        if (filler > 0) sb.append("9 $filler\n")
        for (n in 9 until 9 + filler) sb.append(String.format("%010d 00000 n \n", offsets[n]))
        val enc = if (encrypt) " /Encrypt << /Filter /Standard >>" else ""
        sb.append("trailer\n<< /Size ${9 + filler} /Root 1 0 R$enc >>\nstartxref\n$xrefAt\n%%EOF\n")
        out.write(sb.toString().toByteArray(Charsets.ISO_8859_1))
        // The name depends only on encrypt, so the filler variant overwrites the plain file.
        return File(RuntimeEnvironment.getApplication().cacheDir, "doc$encrypt.pdf").apply { writeBytes(out.toByteArray()) }
    }

    @Test
    fun pageImagesBecomePagesAndAnIndexReopensThem() {
        val file = pdf()
        val engine = PdfImageEngine.open(FileArchiveByteSource(file))!!
        assertEquals(2, engine.pageCount)
        assertTrue(engine.structureComplete)
        assertArrayEquals(jpeg(2), engine.extractToCache("pdf-key", 0)!!.toFile().readBytes())
        assertArrayEquals(jpeg(1), engine.extractToCache("pdf-key", 1)!!.toFile().readBytes())

        val again = PdfImageEngine.openFromIndex(FileArchiveByteSource(file), engine.toIndex("pdf-key", true))!!
        assertEquals(2, again.pageCount)
        assertArrayEquals(jpeg(1), again.extractToCache("pdf-key-2", 1)!!.toFile().readBytes())
    }

    /** A classic cross-reference table of thousands of objects (over 128 KB) is read to its end. */
    @Test
    fun aLongCrossReferenceTableOpens() {
        val engine = PdfImageEngine.open(FileArchiveByteSource(pdf(filler = 8000)))!!
        assertEquals(2, engine.pageCount)
        assertArrayEquals(jpeg(1), engine.extractToCache("pdf-long", 1)!!.toFile().readBytes())
    }

    @Test
    fun encryptedOrBrokenDocumentsDoNotOpen() {
        assertNull(PdfImageEngine.open(FileArchiveByteSource(pdf(encrypt = true))))
        val junk = File(RuntimeEnvironment.getApplication().cacheDir, "junk.pdf").apply { writeBytes(ByteArray(100) { 'x'.code.toByte() }) }
        assertNull(PdfImageEngine.open(FileArchiveByteSource(junk)))
    }
}
