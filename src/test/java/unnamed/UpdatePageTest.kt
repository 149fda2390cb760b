package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.dorvatix.AppDriver
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The update check as a user meets it: this machine serves a newer release; the start's check finds
 * it and 设置 offers it; 检查更新 shows it again, 立即更新 downloads the APK that the release names,
 * and the download's own check (a file not signed like the app) gives the code's message, with
 * 用浏览器下载 offered.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UpdatePageTest {

    @Test
    fun aServedNewerReleaseShowsAndItsApkDownloads() {
        val apk = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { it.putNextEntry(ZipEntry("AndroidManifest.xml")); it.write(1) }
        }.toByteArray()
        val asked = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val base = "http://127.0.0.1:${server.address.port}"
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            synchronized(asked) { asked += path }
            val body = if (path.endsWith(".apk")) apk else
                """{"tag_name":"v9.9.0","name":"漫读 9.9","assets":[{"name":"manga.apk","size":${apk.size},"browser_download_url":"$base/manga.apk"}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val app = AppDriver.start()
            System.setProperty("dorvatix.release_url", "$base/releases/latest")
            // The start's check (the App's, UpdateChecker) finds the release: 设置 offers it.
            runBlocking { UpdateChecker.check(app.activity) }
            app.click("设置").waitFor("发现新版本 v9.9.0").click("稍后再说").waitFor("自动检查")
            // 检查更新 finds it again. The section's title and its button both say 检查更新: the
            // button comes second.
            val label = app.all().last { "检查更新" in app.said(it) }
            val button = generateSequence(label) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            app.activity.runOnUiThread { button.config[SemanticsActions.OnClick].action!!.invoke() }
            app.waitFor("发现新版本 v9.9.0").waitFor("漫读 9.9")
            app.click("立即更新")
            app.waitFor("下载失败，可换线路重试", 30000).waitFor("用浏览器下载")
            assertEquals(listOf("/releases/latest", "/releases/latest", "/manga.apk"), synchronized(asked) { asked.toList() })
        } finally {
            server.stop(0)
            DownloadHolder.state.value = DownloadState()
            SessionStore.current = null
        }
    }
}
