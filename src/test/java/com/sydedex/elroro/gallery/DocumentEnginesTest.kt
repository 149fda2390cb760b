/*
 * Builds a small EPUB zip in the app cache and opens it through openDocumentEngine, checking page
 * count, per-page extensions and the bytes extractToCache writes for each page. Reopening with the
 * engine's own toIndex output shows an engine can be rebuilt from a saved index. The last test
 * gives partialDocumentLoader a stub engine and a locked Mutex standing for a running page job,
 * and checks that close releases the engine only after that mutex is unlocked.
 */
package com.sydedex.elroro.gallery

import com.sydedex.elroro.library.DocumentExtractCache
import com.sydedex.elroro.library.FileArchiveByteSource
import com.sydedex.elroro.library.document.DocumentImageEngine
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An EPUB opens as the pictures its documents show, in spine order; an unknown format does not open. */
@RunWith(RobolectricTestRunner::class)
class DocumentEnginesTest {
    /**
     * Two distinct byte patterns, so each extracted page can be matched to the zip entry it came
     * from.
     */
    private val cover = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 1)
    private val second = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 2)

    /**
     * Writes a fresh book.epub on each call; the manifest lists p2 before p1 while the spine puts
     * p1 first, so page order has to come from the spine.
     */
    private fun epub(): File {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "book.epub")
        ZipOutputStream(file.outputStream()).use { zip ->
            fun put(name: String, bytes: ByteArray) { zip.putNextEntry(ZipEntry(name)); zip.write(bytes); zip.closeEntry() }
            put("mimetype", "application/epub+zip".toByteArray())
            put("META-INF/container.xml", """<container><rootfiles><rootfile full-path="OEBPS/content.opf"/></rootfiles></container>""".toByteArray())
            put("OEBPS/content.opf", """<package><manifest>
                <item id="p2" href="text/p2.xhtml" media-type="application/xhtml+xml"/>
                <item id="p1" href="text/p1.xhtml" media-type="application/xhtml+xml"/>
                <item id="i1" href="images/a%201.jpg" media-type="image/jpeg"/>
                <item id="i2" href="images/b.png" media-type="image/png"/>
                </manifest><spine><itemref idref="p1"/><itemref idref="p2"/></spine></package>""".toByteArray())
            // p1's img uses a relative, percent-encoded href while the zip entry name holds a real
            // space, so the engine has to resolve the path against the document and decode it.
            put("OEBPS/text/p1.xhtml", """<html><body><img src="../images/a%201.jpg"/></body></html>""".toByteArray())
            // p2 reaches its picture through an SVG image element with xlink:href instead of img.
            put("OEBPS/text/p2.xhtml", """<html><body><svg><image xlink:href="../images/b.png"/></svg></body></html>""".toByteArray())
            put("OEBPS/images/a 1.jpg", cover)
            put("OEBPS/images/b.png", second)
        }
        return file
    }

    @Test
    fun epubPagesFollowTheSpine() {
        // No format is passed, so the book opens from the file and its name alone.
        val engine = openDocumentEngine(FileArchiveByteSource(epub()), 0L, null, "book.epub", "epub-key", null, false)
        assertEquals(2, engine.pageCount)
        // Page 0 is the jpg because p1 comes first in the spine.
        assertEquals("jpg", engine.extOf(0))
        assertArrayEquals(cover, engine.extractToCache("epub-key", 0)!!.toFile().readBytes())
        assertArrayEquals(second, engine.extractToCache("epub-key", 1)!!.toFile().readBytes())
        // The reopened engine gets format epub, another name and the saved index, and still
        // reports page 1 as png.
        val reopened = openDocumentEngine(FileArchiveByteSource(epub()), 0L, "epub", "x", "epub-key", engine.toIndex("epub-key", true), false)
        assertEquals("png", reopened.extOf(1))
    }

    @Test
    fun unknownFormatsDoNotOpen() {
        assertThrows(IOException::class.java) {
            // A format the engines do not handle throws IOException, even though the file is a
            // valid EPUB.
            openDocumentEngine(FileArchiveByteSource(epub()), 0L, "djvu", "book.djvu", "k", null, false)
        }
    }

    @Test
    fun closingReleasesTheEngineOnlyAfterThePageJobThatUsesIt() = runBlocking {
        val released = AtomicBoolean()
        val engine = object : DocumentImageEngine {
            override val pageCount = 0
            override fun extOf(index: Int): String? = null
            override fun extractToCache(cacheKey: String, index: Int): okio.Path? = null
            override fun toIndex(cacheKey: String, complete: Boolean): DocumentExtractCache.Index = error("no index")
            // Records the release so the test can see when close reaches the engine.
            override fun close() = released.set(true)
        }
        // A page job holds the heal mutex while it extracts with the engine.
        val pageJob = Mutex(locked = true)
        // The engine is passed inside an AtomicReference and pageJob is passed as the heal mutex;
        // the other arguments only need to build a loader.
        val loader = partialDocumentLoader(this, null, 1, false, "book", emptyMap(), "k", AtomicReference(engine),
            ConcurrentHashMap.newKeySet(), ConcurrentHashMap.newKeySet(), Ref.ObjectRef(), pageJob, FileArchiveByteSource(epub()),
            "epub", DocumentExtractCache.Index(1, "k", 0, "epub", false, false, emptyList()), false, 0)
        loader.close()
        // After 200 ms the engine must still be held, because the page job keeps the mutex locked.
        delay(200)
        assertFalse(released.get())
        pageJob.unlock()
        // Once the mutex is unlocked, the release has to arrive within 5 seconds.
        withTimeout(5000) { while (!released.get()) delay(10) }
    }
}
