package unnamed

import android.app.Application
import java.net.ServerSocket
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The update download keeps no file that is not an APK (a ZIP signed like the app). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApkDownloaderTest {

    @Test
    fun downloadThatIsNoApkIsDeleted() = runBlocking {
        val server = ServerSocket(0)
        thread {
            server.accept().use { socket ->
                val input = socket.getInputStream().bufferedReader()
                while (input.readLine()?.isNotEmpty() == true) Unit
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 5\r\nConnection: close\r\n\r\nhello".toByteArray())
            }
        }
        val app = RuntimeEnvironment.getApplication()
        val progress = mutableListOf<Float>()
        val file = ApkDownloader(app, "update.apk", 0L, { progress += it }, "http://localhost:${server.localPort}", "/update.apk")
            .invoke(this)
        server.close()

        // All five bytes arrived, and the file was still dropped for not being a ZIP.
        assertEquals(listOf(1f), progress)
        assertNull(file)
        assertFalse(ApkFiles.cachedApkFile(app, "update.apk").exists())
        assertFalse(java.io.File(app.cacheDir, "apk/update.apk.tmp").exists())
    }
}
