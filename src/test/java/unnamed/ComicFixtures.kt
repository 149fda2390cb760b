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

    /** A plain tar (made with `tar`) of one PNG picture p0.png, p1.png ... per colour of [rgbs]. */
    fun tar(file: File, vararg rgbs: Int): File = file.apply {
        val pictures = File(parentFile, "pictures-" + System.nanoTime()).apply { mkdirs() }
        val names = rgbs.mapIndexed { i, rgb -> "p$i.png".also { pictures.resolve(it).writeBytes(image("png", rgb)) } }
        ProcessBuilder(listOf("tar", "cf", path, "-C", pictures.path) + names).start().waitFor()
        pictures.deleteRecursively()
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

/**
 * A [ComicFixtures.pdf] with an outline, added as an incremental update: the catalog gets
 * [catalog] and the outline root (object 999, its first item 1000); item i is object 1000 + i,
 * each given whole ("/Title (..) /Dest [..] /Next 1001 0 R").
 */
fun ComicFixtures.outlinedPdf(file: File, pages: Int, items: List<String>, catalog: String = ""): File {
    val out = ByteArrayOutputStream().apply { write(pdf(file, pages).readBytes()) }
    val prev = String(out.toByteArray(), Charsets.ISO_8859_1).substringAfterLast("startxref\n").substringBefore('\n')
    val offsets = ArrayList<Pair<Int, Int>>()
    fun obj(num: Int, body: String) {
        offsets += num to out.size()
        out.write("$num 0 obj\n$body\nendobj\n".toByteArray())
    }
    obj(1, "<< /Type /Catalog /Pages 2 0 R /Outlines 999 0 R $catalog >>")
    obj(999, "<< /Type /Outlines /First 1000 0 R >>")
    items.forEachIndexed { i, body -> obj(1000 + i, "<< $body >>") }
    val xref = out.size()
    out.write("xref\n".toByteArray())
    offsets.forEach { (num, at) -> out.write("$num 1\n%010d 00000 n \n".format(at).toByteArray()) }
    out.write("trailer\n<< /Size ${1000 + items.size} /Root 1 0 R /Prev $prev >>\nstartxref\n$xref\n%%EOF\n".toByteArray())
    file.writeBytes(out.toByteArray())
    return file
}

/** The page object of page [index] (from 0) in a [ComicFixtures.pdf], as a reference. */
fun ComicFixtures.pageRef(index: Int) = "${3 + index * 3} 0 R"

/**
 * An EPUB whose spine holds one document per chapter, "title" to its number of pictures, and whose
 * table of contents lists them: in nav.xhtml (EPUB 3) when [nav], else in toc.ncx (EPUB 2).
 */
fun ComicFixtures.epub(file: File, chapters: List<Pair<String, Int>>, nav: Boolean): File = file.apply {
    parentFile.mkdirs()
    ZipOutputStream(outputStream()).use { zip ->
        fun put(name: String, bytes: ByteArray) { zip.putNextEntry(ZipEntry(name)); zip.write(bytes); zip.closeEntry() }
        put("mimetype", "application/epub+zip".toByteArray())
        put("META-INF/container.xml", """<container><rootfiles><rootfile full-path="OEBPS/content.opf"/></rootfiles></container>""".toByteArray())
        var picture = 0
        val links = chapters.mapIndexed { c, (title, pictures) ->
            val images = (1..pictures).joinToString("") { "<img src=\"img/p%02d.jpg\"/>".format(++picture) }
            put("OEBPS/c$c.xhtml", "<html><body>$images</body></html>".toByteArray())
            "c$c.xhtml" to title
        }
        for (i in 1..picture) put("OEBPS/img/p%02d.jpg".format(i), image("jpg", 0x3344AA * i))
        val items = links.indices.joinToString("") { "<item id=\"c$it\" href=\"c$it.xhtml\" media-type=\"application/xhtml+xml\"/>" }
        val spine = links.indices.joinToString("") { "<itemref idref=\"c$it\"/>" }
        val toc = if (nav) "<item id=\"nav\" href=\"nav.xhtml\" properties=\"nav\" media-type=\"application/xhtml+xml\"/>"
            else "<item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>"
        put("OEBPS/content.opf", "<package><manifest>$items$toc</manifest><spine toc=\"ncx\">$spine</spine></package>".toByteArray())
        if (nav) put("OEBPS/nav.xhtml", ("<html><body><nav epub:type=\"toc\"><ol>" + links.joinToString("") { "<li><a href=\"${it.first}\">${it.second}</a></li>" } + "</ol></nav></body></html>").toByteArray())
        else put("OEBPS/toc.ncx", ("<ncx><navMap>" + links.joinToString("") { "<navPoint><navLabel><text>${it.second}</text></navLabel><content src=\"${it.first}\"/></navPoint>" } + "</navMap></ncx>").toByteArray())
    }
}
