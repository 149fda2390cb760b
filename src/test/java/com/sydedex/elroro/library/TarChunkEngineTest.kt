/*
 * Builds a tar in memory and drives TarChunkEngine over it. ensureThrough and
 * ensureThroughHighWater scan only until enough picture pages are listed. Extracted pages land in
 * ArchiveStreamPageCache under the archive key. toIndex followed by seedFromDisk lets a second
 * engine list the pages without reading the archive.
 */
package com.sydedex.elroro.library

import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A tar is scanned only as far as the reader asks; only pictures become pages, long names kept. */
@RunWith(RobolectricTestRunner::class)
class TarChunkEngineTest {
    private class Bytes(private val data: ByteArray) : ArchiveByteSource {
        override val size: Long get() = data.size.toLong()
        override fun readAt(offset: Long, buf: ByteArray, off: Int, len: Int): Int {
            // Clamps a read to the bytes left. For the empty source given to the seeded engine,
            // every read returns 0.
            val n = minOf(len.toLong(), data.size - offset).toInt().coerceAtLeast(0)
            System.arraycopy(data, offset.toInt(), buf, off, n)
            return n
        }
        override fun close() {}
    }

    /**
     * Writes one header block with the name from byte 0, the size as 11 octal digits at 124 and
     * the type flag at 156. The body follows, zero-padded to whole 512-byte blocks, so the five
     * bytes of hello take one block.
     */
    private fun ByteArrayOutputStream.member(name: String, type: Char, body: ByteArray) {
        val h = ByteArray(512)
        name.toByteArray().copyInto(h)
        "%011o".format(body.size).toByteArray().copyInto(h, 124)
        h[156] = type.code.toByte()
        write(h)
        write(body.copyOf((body.size + 511) / 512 * 512))
    }

    @Test
    fun scansAsFarAsAskedAndListsOnlyPictures() {
        val longName = "chapter-one/" + "x".repeat(120) + ".png"
        val tar = ByteArrayOutputStream().apply {
            member("notes.txt", '0', "hello".toByteArray())
            member("a/1.jpg", '0', byteArrayOf(1, 2, 3))
            // A GNU long-name entry. Its body is the full 136-character name, which replaces the
            // 100-character name cut off in the next header.
            member("././@LongLink", 'L', longName.toByteArray())
            member(longName.take(100), '0', byteArrayOf(4, 5))
            // Two zero blocks mark the end of the archive.
            write(ByteArray(1024))
        }.toByteArray()
        val key = "webdav:1:/b.cbt"
        val engine = TarChunkEngine(Bytes(tar), key, tar.size.toLong())

        // Asking through page 0 lists only a/1.jpg: notes.txt is skipped, and the scan stops
        // before the long-named picture.
        runBlocking { engine.ensureThrough(0) }
        assertEquals(1, engine.listedCount())
        assertFalse(engine.isKnownOnDisk(1))
        runBlocking { engine.ensureThroughHighWater(5) }
        assertTrue(engine.isComplete())
        assertEquals(listOf("a/1.jpg", longName), engine.membersSnapshot().map { it.name })
        assertArrayEquals(byteArrayOf(4, 5), ArchiveStreamPageCache.pagePath(key, 1, "png").toFile().readBytes())
        // A new engine knows both pages from the saved index and reads nothing.
        val seeded = TarChunkEngine(Bytes(ByteArray(0)), key, tar.size.toLong())
        seeded.seedFromDisk(engine.toIndex(allExtracted = true))
        runBlocking { seeded.ensureThrough(1) }
        assertEquals(2, seeded.listedCount())
    }
}
