package unnamed

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO

/** Comic files the tests make: pictures, zips of pictures and an image-only PDF. */
object ComicFixtures {
    fun image(format: String, rgb: Int): ByteArray {
        val img = BufferedImage(8, 12, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 8) for (y in 0 until 12) img.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(img, format, it) }.toByteArray()
    }

    fun folder(dir: File, pages: Int): File = dir.apply {
        mkdirs()
        for (i in 1..pages) resolve("%03d.png".format(i)).writeBytes(image("png", 0x3366CC * i))
    }

    fun zip(file: File, pages: Int): File = file.apply {
        parentFile.mkdirs()
        ZipOutputStream(outputStream()).use { zip ->
            for (i in 1..pages) {
                zip.putNextEntry(ZipEntry("p%02d.jpg".format(i)))
                zip.write(image("jpg", 0xCC3333 * i))
                zip.closeEntry()
            }
        }
    }

    /** A PDF of [pages] pages, each one JPEG picture. */
    fun pdf(file: File, pages: Int): File {
        val out = ByteArrayOutputStream()
        val offsets = ArrayList<Int>()
        fun obj(body: ByteArray) {
            offsets += out.size()
            out.write("${offsets.size} 0 obj\n".toByteArray()); out.write(body); out.write("\nendobj\n".toByteArray())
        }
        out.write("%PDF-1.4\n".toByteArray())
        val kids = (0 until pages).joinToString(" ") { "${3 + it * 3} 0 R" }
        obj("<< /Type /Catalog /Pages 2 0 R >>".toByteArray())
        obj("<< /Type /Pages /Kids [$kids] /Count $pages >>".toByteArray())
        for (i in 0 until pages) {
            val page = 3 + i * 3
            obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 80 120] /Resources << /XObject << /Im0 ${page + 2} 0 R >> >> /Contents ${page + 1} 0 R >>".toByteArray())
            val content = "q 80 0 0 120 0 0 cm /Im0 Do Q"
            obj("<< /Length ${content.length} >>\nstream\n$content\nendstream".toByteArray())
            val jpg = image("jpg", 0x33AA33 + i)
            obj("<< /Type /XObject /Subtype /Image /Width 8 /Height 12 /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length ${jpg.size} >>\nstream\n".toByteArray() + jpg + "\nendstream".toByteArray())
        }
        val xref = out.size()
        out.write("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n".toByteArray())
        offsets.forEach { out.write("%010d 00000 n \n".format(it).toByteArray()) }
        out.write("trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n".toByteArray())
        file.parentFile.mkdirs()
        file.writeBytes(out.toByteArray())
        return file
    }

    /** The folder a user picks: an image folder, a .cbz, a .zip and a PDF. */
    fun library(dir: File): File = dir.apply {
        folder(resolve("Cats"), 3)
        zip(resolve("Vol 1.cbz"), 2)
        zip(resolve("Extra/Vol 2.zip"), 4)
        pdf(resolve("Scan.pdf"), 2)
    }
}
