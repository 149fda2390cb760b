package unnamed

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import com.dorvatix.App
import com.dorvatix.data.Book
import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.smb.SmbRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The SMB wizard: a server it cannot reach keeps it on the first page with the reason shown, and
 * its last page still stores the source in the database and closes the wizard.
 */
@RunWith(RobolectricTestRunner::class)
class SmbWizardTest {

    @Test
    fun unreachableServerStaysOnFirstPageAndSaveStoresSource() {
        val app = RuntimeEnvironment.getApplication()
        val name = mutableStateOf("NAS")
        val host = mutableStateOf("127.0.0.1")
        val port = mutableStateOf("1")
        val username = mutableStateOf("guest")
        val password = mutableStateOf("")
        val domain = mutableStateOf("")
        val connecting = mutableStateOf(false)
        val savedConfig = mutableStateOf<SmbSourceEntity?>(null)
        val shares = mutableStateOf<List<String>>(emptyList())

        val connected = runBlocking {
            connect(app, port, host, connecting, name, username, password, domain, savedConfig, shares)
        }
        assertFalse(connected)
        assertFalse(connecting.value)
        assertNull(savedConfig.value)
        // The reason is told; the address itself was not the problem.
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertNotEquals("主机地址不能为空", ShadowToast.getTextOfLatestToast())

        var finished = false
        val scope = CoroutineScope(Dispatchers.IO)
        val save = scope.async {
            saveSource(
                connecting, false, null, host, mutableStateOf("comics"), port, username, password, domain,
                name, mutableStateOf("manga"), app, scope,
            ) { finished = true }
        }
        // The save ends on the main thread; let it run there until it is done.
        while (!save.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        runBlocking { save.await() }

        assertTrue(finished)
        assertFalse(connecting.value)
        val stored = runBlocking { SmbRepository.sourcesFlow().first() }.single()
        assertEquals("NAS", stored.displayName)
        assertEquals("127.0.0.1", stored.host)
        assertEquals(1, stored.port)
        assertEquals("comics", stored.share)
        assertEquals("manga", stored.pathPrefix)
    }

    @Test
    fun aScanThatCannotReachTheServerKeepsTheSourcesBooks() = runBlocking {
        val id = SmbRepository.add("NAS", "127.0.0.1", 1, "comics", "", "guest", "", "")
        val dao = App.instance.database.mangaDao()
        val path = smbBookPath(id, "comics", "Vol 1.cbz")
        dao.insertBook(Book(title = "Vol 1", filePath = path, fileType = "cbz", coverPath = smbCoverPath(id, "comics", "Vol 1.cbz"), source = "smb"))

        // The share does not list, so the scan finds nothing; the book it had found before stays.
        SmbScanner.scanFolderLocked(id, requestCancel = false)

        assertNotNull(dao.getBookByPath(path))
    }
}
