package unnamed

import androidx.documentfile.provider.DocumentFile
import com.dorvatix.wifitransfer.WifiTransferService
import io.ktor.http.HttpHeaders
import io.ktor.http.content.PartData
import io.ktor.http.headersOf
import io.ktor.utils.io.ByteReadChannel
import java.io.File
import java.nio.file.Files
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UploadPartJobTest {

    private fun filePart(name: String?, body: String) = PartData.FileItem(
        { ByteReadChannel(body.toByteArray()) },
        {},
        if (name == null) headersOf() else headersOf(HttpHeaders.ContentDisposition, "form-data; name=\"file\"; filename=\"$name\""),
    )

    @Test
    fun uploadWritesEachFileIntoTheSharedFolderAndCountsFailures() = runBlocking {
        val service = Robolectric.buildService(WifiTransferService::class.java).get()
        val root = Files.createTempDirectory("share").toFile()
        val uploaded = Ref.IntRef()
        val failed = Ref.IntRef()
        val job = UploadPartJob(service, DocumentFile.fromFile(root), uploaded, failed)

        job(filePart("a.cbz", "first"))
        job(filePart("a.cbz", "second"))
        job(filePart(null, "nameless"))

        // The second upload of one name replaces the first; a part without a file name fails.
        assertEquals("second", File(root, "a.cbz").readText())
        assertEquals(2, uploaded.element)
        assertEquals(1, failed.element)
        assertFalse(File(root, "null").exists())
    }
}
