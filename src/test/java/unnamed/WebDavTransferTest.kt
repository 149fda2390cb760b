/*
 * Checks that uploading a backup file to a WebDAV source whose base URL uses plain http is refused
 * with a TransferFailure coded HTTP_NOT_ALLOWED.
 */
package unnamed

import com.elroro.core.database.model.WebDavSourceEntity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebDavTransferTest {

    @Test
    fun backupUploadRefusesAPlainHttpSource() = runBlocking {
        val source = WebDavSourceEntity(displayName = "nas", baseUrl = "http://127.0.0.1:1/dav", addedAt = 0L)
        val file = File.createTempFile("backup", ".json.gz")

        val result = WebDavTransfer().uploadWithTiming(source, "/backups", file, "a.json.gz")

        // The cast fails the test if any other UploadResult comes back.
        assertEquals("HTTP_NOT_ALLOWED", (result as WebDavTransfer.UploadResult.TransferFailure).code)
    }
}
