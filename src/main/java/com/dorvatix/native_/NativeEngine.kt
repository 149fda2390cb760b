package com.dorvatix.native_

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileOutputStream

/**
 * PDF pages for the readers, through android.graphics.pdf.PdfRenderer. A document is keyed by the
 * path it was opened under; a local file opens on first use, a remote one through pdfOpenCustom.
 * Page sizes are in points (1/72 inch).
 */
object NativeEngine {

    /** Reads a block of a PDF that is not a local file. */
    interface PdfRangeReader {
        fun readBlock(offset: Long, size: Int): ByteArray?
    }

    private class Doc(val fd: ParcelFileDescriptor, val renderer: PdfRenderer, val temp: File?)

    private val docs = HashMap<String, Doc>()

    /** Opens a PDF of fileSize bytes read through reader, as docId; false when that fails. */
    fun pdfOpenCustom(docId: String, fileSize: Long, reader: PdfRangeReader): Boolean = synchronized(this) {
        if (docs.containsKey(docId)) return true
        val temp = File.createTempFile("pdf", ".pdf")
        try {
            FileOutputStream(temp).use { out ->
                var off = 0L
                while (off < fileSize) {
                    val n = minOf(256 * 1024L, fileSize - off).toInt()
                    val block = reader.readBlock(off, n)
                    if (block == null || block.isEmpty()) break
                    out.write(block)
                    off += block.size
                }
                if (off < fileSize) return false
            }
            open(docId, temp, temp)
        } catch (e: Exception) {
            false
        } finally {
            if (!docs.containsKey(docId)) temp.delete()
        }
    }

    private fun open(docId: String, file: File, temp: File?): Boolean {
        val fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val renderer = try { PdfRenderer(fd) } catch (e: Exception) { fd.close(); return false }
        docs[docId] = Doc(fd, renderer, temp)
        return true
    }

    private fun doc(docId: String): Doc? {
        docs[docId]?.let { return it }
        val f = File(docId)
        return if (f.isFile && open(docId, f, null)) docs[docId] else null
    }

    /** Width and height of the page in points; null when the document or page is not there. */
    fun pdfGetPageSize(docId: String, pageIndex: Int): IntArray? = synchronized(this) {
        val r = doc(docId)?.renderer ?: return null
        if (pageIndex !in 0 until r.pageCount) return null
        r.openPage(pageIndex).use { intArrayOf(it.width, it.height) }
    }

    /**
     * The page drawn on white into a width x height bitmap, scaled to fill it. targetSize is the
     * resolution asked for (dots per inch), which width and height already carry.
     */
    fun pdfRenderPageBitmap(docId: String, pageIndex: Int, width: Int, height: Int, targetSize: Int): Bitmap? =
        synchronized(this) {
            val r = doc(docId)?.renderer ?: return null
            if (pageIndex !in 0 until r.pageCount || width <= 0 || height <= 0) return null
            r.openPage(pageIndex).use { page ->
                val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                bmp.eraseColor(Color.WHITE)
                val m = Matrix()
                m.setScale(width.toFloat() / page.width, height.toFloat() / page.height)
                page.render(bmp, null, m, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                bmp
            }
        }

    fun pdfClose(docId: String) {
        val d = synchronized(this) { docs.remove(docId) } ?: return
        try { d.renderer.close() } catch (_: Exception) {}
        try { d.fd.close() } catch (_: Exception) {}
        d.temp?.delete()
    }
}
