/*
 * Exercises ArchiveCoverCache's three ways to a cover: encoding one from an already extracted
 * first page, ensureStreamCover opening a remote book through a byte source factory, and the cases
 * it answers with Skip. tryDiskCover and thumbPathFor give the on-disk location the tests compare
 * against. Several factory lambdas throw when invoked, which shows a call was answered without
 * opening the book.
 */
package com.sydedex.elroro.library

import android.graphics.Bitmap
import android.graphics.Color
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okio.Path
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Book covers: made from a book's first page, found again on disk, skipped where no page can be had. */
@RunWith(RobolectricTestRunner::class)
class ArchiveCoverCacheTest {
    /**
     * A getter, so the directory is read from the Robolectric application on each use.
     */
    private val cacheDir get() = RuntimeEnvironment.getApplication().cacheDir

    /**
     * A real red 40 by 60 PNG, so encoding a cover from it can succeed.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also { out ->
        Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, out)
    }.toByteArray()

    @Test
    fun extractedFirstPageBecomesTheCoverItsWaiterGets() = runBlocking {
        val page = File(cacheDir, "0.png").apply { writeBytes(png()) }
        val got = CompletableDeferred<Path?>()
        // The encode runs asynchronously and hands its path to the callback; the deferred lets the
        // test await it with a 10 second limit.
        ArchiveCoverCache.scheduleEncodeFromExtractedPage("/books/a.pdf", page.toOkioPath()) { got.complete(it) }
        val cover = withTimeout(10_000) { got.await() }
        // The path handed to the waiter is the one later found on disk for the same key.
        assertEquals(ArchiveCoverCache.tryDiskCover("/books/a.pdf"), cover)
        assertTrue(cover!!.toFile().length() > 0)
        // A file changed since (other time or length) gets a cover of its own.
        assertNotEquals(ArchiveCoverCache.thumbPathFor("/books/a.pdf", 1L, 2L), ArchiveCoverCache.thumbPathFor("/books/a.pdf", 1L, 3L))
    }

    @Test
    fun remoteDocumentCoverComesFromItsFirstPicture() = runBlocking {
        val epub = File(cacheDir, "remote.epub")
        ZipOutputStream(epub.outputStream()).use { zip ->
            fun put(name: String, bytes: ByteArray) { zip.putNextEntry(ZipEntry(name)); zip.write(bytes); zip.closeEntry() }
            put("mimetype", "application/epub+zip".toByteArray())
            put("META-INF/container.xml", """<container><rootfiles><rootfile full-path="content.opf"/></rootfiles></container>""".toByteArray())
            put("content.opf", """<package><manifest><item id="p" href="p.xhtml" media-type="application/xhtml+xml"/>
                <item id="i" href="a.png" media-type="image/png"/></manifest><spine><itemref idref="p"/></spine></package>""".toByteArray())
            put("p.xhtml", """<html><body><img src="a.png"/></body></html>""".toByteArray())
            put("a.png", png())
        }
        val key = "dav:1:/comics/remote.epub"
        // The factory is called because no cover exists yet; the first picture of the first spine
        // document becomes the cover.
        val result = ArchiveCoverCache.ensureStreamCover(key) { FileArchiveByteSource(epub) }
        // The hit points at thumbPathFor with time 0 and length 0, the values this stream key is
        // stored under.
        assertEquals(CoverEnsureResult.Hit(ArchiveCoverCache.thumbPathFor(key, 0L, 0L)), result)
        // Asked again, the cover on disk answers without opening the book.
        assertEquals(result, ArchiveCoverCache.ensureStreamCover(key) { error("opened again") })
    }

    @Test
    fun solidArchivesAndUnreadableBooksGiveNoCoverForNow() = runBlocking {
        // Remote solid archives are not read for a cover at all.
        assertEquals(CoverEnsureResult.Skip, ArchiveCoverCache.ensureStreamCover("smb:1:/x/a.cbr") { error("opened") })
        // A document that can't be read is skipped, not failed, and leaves no cover behind.
        val bad = File(cacheDir, "bad.epub").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Three bytes are no zip, so reading fails and ensureStreamCover answers Skip instead of
        // throwing.
        assertEquals(CoverEnsureResult.Skip, ArchiveCoverCache.ensureStreamCover("smb:1:/x/bad.epub") { FileArchiveByteSource(bad) })
        assertNull(ArchiveCoverCache.tryDiskCover("smb:1:/x/bad.epub"))
    }
}
