/*
 * Runs LocalLibrary against real files in a temporary folder under Robolectric and reads the
 * results back through its database. Each test builds picture folders and zip archives and adds
 * the folder as a root. It then checks the gallery rows that scans write, changes the root's
 * access mode or role, and rescans or prunes. Rows are read back sorted by relative path, so
 * assertions do not depend on query order.
 */
package com.sydedex.elroro.library

import com.elroro.core.database.model.LOCAL_GALLERY_KIND_ARCHIVE
import com.elroro.core.database.model.LOCAL_GALLERY_KIND_FOLDER
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalLibraryTest {
    /**
     * JUnit creates a new instance for each test, so each test starts with its own empty folder.
     */
    private val dir: File = Files.createTempDirectory("library").toFile()

    /**
     * Creates the parent folders as needed and writes a three-byte file under the given name.
     */
    private fun image(parent: String, name: String) =
        File(dir, parent).apply { mkdirs() }.resolve(name).apply { writeBytes(byteArrayOf(1, 2, 3)) }

    /**
     * Writes a zip whose members each hold one byte; only the member names matter to the scan.
     */
    private fun cbz(name: String, vararg members: String) = File(dir, name).also { f ->
        ZipOutputStream(f.outputStream()).use { zip ->
            members.forEach { zip.putNextEntry(ZipEntry(it)); zip.write(1); zip.closeEntry() }
        }
    }

    private suspend fun galleries(rootId: Long) =
        LocalLibrary.db.localGalleryDao().listByRootId(rootId).sortedBy { it.relativePath }

    @Test
    fun addedFolderIsScannedIntoTheLibrary() = runBlocking {
        image("Book A", "10.png")
        image("Book A", "2.png")
        // A picture in a dot-named subfolder adds no page to Book A and forms no gallery of its
        // own.
        image("Book A/.thumbs", "x.png")
        // Three of the four members are pictures, which gives the archive its page count of 3.
        cbz("Book B.cbz", "p1.jpg", "p2.jpg", "p3.webp", "info.txt")

        val added = LocalLibrary.addRoot(dir.path, 1, "Lib")
        assertTrue(added is AddRootResult.Created)
        // Access mode 0 indexes picture folders only.
        assertEquals(listOf("Book A"), galleries(added.rootId).map { it.relativePath })

        // Mode 1 brings the archive into the library without a separate scan call.
        LocalLibrary.setRootAccessMode(added.rootId, 1)
        val rows = galleries(added.rootId)
        assertEquals(listOf("Book A", "Book B.cbz"), rows.map { it.relativePath })
        val folder = rows[0]
        assertEquals(LOCAL_GALLERY_KIND_FOLDER, folder.kind)
        assertEquals(2, folder.pageCount)
        // Covers follow natural order: 2.png comes before 10.png.
        assertEquals(File(dir, "Book A/2.png").path, folder.coverPath)
        val archive = rows[1]
        assertEquals(LOCAL_GALLERY_KIND_ARCHIVE, archive.kind)
        // The title drops the .cbz extension from the file name.
        assertEquals("Book B", archive.title)
        assertEquals(3, archive.pageCount)
        assertNull(archive.coverPath)

        // Back in access mode 0 the archive leaves the library.
        LocalLibrary.setRootAccessMode(added.rootId, 0)
        assertEquals(listOf("Book A"), galleries(added.rootId).map { it.relativePath })
    }

    @Test
    fun rescansKeepIdsAndStartupPrunesMissingContent() = runBlocking {
        image("One", "a.jpg")
        image("Two", "a.jpg")
        val rootId = LocalLibrary.addRoot(dir.path, 1, "Lib").rootId
        val before = galleries(rootId).associate { it.relativePath to it.id }

        // A repeat add changes nothing.
        assertEquals(AddRootResult.AlreadyExists(rootId, 1), LocalLibrary.addRoot(dir.path, 1, "Lib"))

        File(dir, "Two").deleteRecursively()
        LocalLibrary.rescanAll()
        // A plain rescan keeps rows it no longer finds ...
        assertEquals(before, galleries(rootId).associate { it.relativePath to it.id })
        // ... the startup maintenance drops them.
        LocalLibrary.startupMaintenance()
        assertEquals(mapOf("One" to before["One"]), galleries(rootId).associate { it.relativePath to it.id })
        // The scanning flag is back to false once maintenance returns.
        assertFalse(LocalLibrary.scanning.value)

        // Removing the root also removes its galleries.
        LocalLibrary.removeRoot(LocalLibrary.db.libraryRootDao().load(rootId)!!)
        assertTrue(galleries(rootId).isEmpty())
    }

    @Test
    fun foldersOutsideTheLibraryKeepNoGalleries() = runBlocking {
        image("One", "a.jpg")
        // Role 2 registers the folder without scanning it.
        val rootId = LocalLibrary.addRoot(dir.path, 2, "Folder").rootId
        assertTrue(galleries(rootId).isEmpty())
        // Upgrading the role scans it.
        assertEquals(AddRootResult.UpgradedToLibrary(rootId), LocalLibrary.addRoot(dir.path, 1, ""))
        assertEquals(1, galleries(rootId).size)
    }

    @Test
    fun mediaStoreRootsStayInMediaAccessMode() = runBlocking {
        val rootId = LocalLibrary.addRoot("mediastore:Pictures/Comics/", 2, "Comics").rootId
        // The call is accepted, but the stored mode stays at 0.
        LocalLibrary.setRootAccessMode(rootId, 1)
        assertEquals(0, LocalLibrary.db.libraryRootDao().load(rootId)!!.accessMode)
    }

    @Test
    fun namesSortTheWayPeopleCount() {
        val names = listOf("p10.jpg", "P2.jpg", "p1.jpg", "p003.jpg")
        // Comparison ignores case and reads runs of digits by their value, so p003 counts as 3. It
        // therefore lands between P2 and p10, and leading zeros do not matter.
        assertEquals(listOf("p1.jpg", "P2.jpg", "p003.jpg", "p10.jpg"), names.sortedWith(::naturalCompare))
        // An upper-case extension and a folder part in front of the name still count as an image
        // name.
        assertTrue(isImageFileName("a/B.JPG"))
        assertFalse(isImageFileName("a.txt"))
        assertTrue(isProtectedSystemName("System Volume Information"))
    }
}
