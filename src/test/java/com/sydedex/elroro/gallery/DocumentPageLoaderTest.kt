/*
 * Writes a one-document EPUB holding two pictures, opens it through useDocumentExtractPageLoader
 * and checks the page count, which pages DocumentExtractCache holds before and after a request,
 * and that ArchiveCoverCache ends up with a cover for the key. The body lambda runs while the
 * loader is open; its result is returned out of autoCloseScope, which closes what was registered
 * once the block ends. The IO scope is cancelled at the end to stop background work.
 */
package com.sydedex.elroro.gallery

import android.graphics.Bitmap
import arrow.autoCloseScope
import com.elroro.core.model.GalleryInfo
import com.sydedex.elroro.library.ArchiveCoverCache
import com.sydedex.elroro.library.DocumentExtractCache
import com.sydedex.elroro.library.FileArchiveByteSource
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A document opens as a book: its first page at once, others when asked for, and page 0 becomes its cover. */
@RunWith(RobolectricTestRunner::class)
class DocumentPageLoaderTest {
    /**
     * Encodes a real 30 by 40 PNG so the pictures can be decoded.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Test
    fun documentOpensAsABookAndGivesItsCover() = runBlocking {
        val epub = File(RuntimeEnvironment.getApplication().cacheDir, "two.epub")
        ZipOutputStream(epub.outputStream()).use { zip ->
            fun put(name: String, bytes: ByteArray) { zip.putNextEntry(ZipEntry(name)); zip.write(bytes); zip.closeEntry() }
            put("mimetype", "application/epub+zip".toByteArray())
            put("META-INF/container.xml", """<container><rootfiles><rootfile full-path="c.opf"/></rootfiles></container>""".toByteArray())
            put("c.opf", """<package><manifest><item id="p" href="p.xhtml" media-type="application/xhtml+xml"/></manifest>
                <spine><itemref idref="p"/></spine></package>""".toByteArray())
            // One spine document with two img elements yields two pages, one per picture.
            put("p.xhtml", """<html><body><img src="a.png"/><img src="b.png"/></body></html>""".toByteArray())
            put("a.png", png())
            put("b.png", png())
        }
        val key = "/books/two.epub"
        // SupervisorJob keeps one failing child from cancelling the scope's other work.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val info = object : GalleryInfo {
            override val gid = 0L
            override val title = "Two"
        }
        val cached = autoCloseScope {
            useDocumentExtractPageLoader(
                scope, epub.length(), FileArchiveByteSource(epub), key, this, "two.epub", info, 0, false,
                { loader ->
                    assertEquals(2, loader.size)
                    // Only page 0 has been extracted when the loader is handed over; page 1 waits
                    // for a request.
                    assertEquals(listOf(0), DocumentExtractCache.listCachedPages(key).map { it.first })
                    loader.request(1)
                    // Page 1 is extracted in the background, so the cache listing is polled for up
                    // to 10 seconds.
                    withTimeout(10_000) { while (DocumentExtractCache.listCachedPages(key).size < 2) delay(20) }
                    DocumentExtractCache.listCachedPages(key).map { it.first }
                },
                null, false, null,
            )
        }
        assertEquals(listOf(0, 1), cached)
        // The cover is made asynchronously, so it is polled for up to 10 seconds after the loader
        // is closed.
        withTimeout(10_000) { while (ArchiveCoverCache.tryDiskCover(key) == null) delay(20) }
        scope.cancel()
    }
}
