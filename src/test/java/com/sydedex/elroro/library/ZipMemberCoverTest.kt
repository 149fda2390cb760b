package com.sydedex.elroro.library

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A picture inside a local zip, unpacked into the cache as a cover (CoverPathFetcher's "zip!member" paths). */
@RunWith(RobolectricTestRunner::class)
class ZipMemberCoverTest {
    private fun zip(file: File, vararg members: Pair<String, ByteArray>) = ZipOutputStream(file.outputStream()).use { z ->
        for ((name, bytes) in members) {
            z.putNextEntry(ZipEntry(name))
            z.write(bytes)
        }
    }

    @Test
    fun refreshReadsTheMemberOfTheZipNowOnDisk() {
        val archive = File(RuntimeEnvironment.getApplication().cacheDir, "cover-${System.nanoTime()}.cbz")
        val old = ByteArray(3000) { 1 }
        zip(archive, "cover.jpg" to old)
        assertArrayEquals(old, ZipMemberCover.ensureLocal(archive.toOkioPath(), "cover.jpg", false)!!.toFile().readBytes())
        // The zip replaced by one where another member comes first: the cover stands elsewhere in it.
        val new = ByteArray(2000) { (it % 251).toByte() }
        zip(archive, "notes.txt" to ByteArray(5000) { 7 }, "cover.jpg" to new)
        assertArrayEquals(new, ZipMemberCover.ensureLocal(archive.toOkioPath(), "cover.jpg", true)?.toFile()?.readBytes())
    }
}
