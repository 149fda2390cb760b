package unnamed

import android.app.Activity
import android.content.Intent
import com.dorvatix.AppDriver
import com.dorvatix.data.MangaDatabase
import com.sydedex.elroro.Settings
import com.sydedex.elroro.webdav.WebDavRepository
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Answers the folder picker the app just opened with a new folder (a [FolderDocuments] tree); the folder. */
internal fun pickDownloadFolder(driver: AppDriver): File {
    val dir = Files.createTempDirectory("downloads").toFile()
    val picker = shadowOf(driver.activity).nextStartedActivityForResult
    assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
    val tree = FolderDocuments.register(dir)
    driver.activity.runOnUiThread { shadowOf(driver.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree)) }
    driver.waitFor("下载")
    return dir
}

/** [get]'s first answer within 15 s, the main looper running meanwhile. */
internal fun <T : Any> waitUntil(get: () -> T?): T {
    val until = System.currentTimeMillis() + 15000
    while (System.currentTimeMillis() < until) {
        get()?.let { return it }
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
    throw AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast())
}

/** The WebDAV browser's 下载 into the chosen 下载目录 (DownloadLauncherAction kind 1), from the program's start. */
@RunWith(RobolectricTestRunner::class)
class DownloadFolderTest {
    init {
        TestKeyStore.install()
    }

    private val share = WebDavShare().apply {
        files["comics/Alpha.cbz"] = WebDavShare.cbz(2)
        files["comics/Beta.cbz"] = WebDavShare.cbz(3)
    }

    /** The app's database outlives the test: its sources, books and downloads go. */
    @After
    fun stop() = runBlocking {
        share.close()
        val dao = MangaDatabase.getDatabase(RuntimeEnvironment.getApplication()).mangaDao()
        webDavTasks().forEach { dao.deleteDownloadTask(it.id) }
        WebDavRepository.sourcesFlow().first().forEach {
            dao.deleteWebDavBooks(it.id)
            WebDavRepository.delete(it)
        }
        Settings.smbDownloadDirTreeUri.value = null
        Settings.smbDownloadDirPath.value = null
        BookEventBus.tasks.value = emptyList()
    }

    /** The queue's WebDAV downloads (other tests' downloads may stand in the queue). */
    private fun webDavTasks() = BookEventBus.tasks.value.filter { it.sourceKind == "webdav" }

    /** The source NAS on the share's "comics" folder, its browser, both books selected and 下载 asking for a folder, which is picked. */
    private fun selectedBothWithAFolder(): Pair<AppDriver, File> {
        runBlocking { WebDavRepository.add("NAS", share.url, "reader", "secret", "comics") }
        val driver = AppDriver.start().click("设置").click("WebDAV 服务器管理").waitFor("NAS").click("浏览")
            .waitFor("Beta.cbz").click("多选").click("Alpha.cbz").click("Beta.cbz").click("下载")
        driver.waitFor("请先设置下载保存路径").click("去设置")
        return driver to pickDownloadFolder(driver)
    }

    @Test
    fun twoBooksAtOnceBothLandInTheFolder() {
        val (driver, folder) = selectedBothWithAFolder()
        driver.click("下载")
        waitUntil { ShadowToast.getTextOfLatestToast()?.takeIf { "已加入下载队列（2 本）" in it } }
        waitUntil { webDavTasks().takeIf { list -> list.size == 2 && list.all { it.status == DownloadStatus2.Completed } } }
        assertArrayEquals(share.files["comics/Alpha.cbz"], File(folder, "Alpha.cbz").readBytes())
        assertArrayEquals(share.files["comics/Beta.cbz"], File(folder, "Beta.cbz").readBytes())
    }

    @Test
    fun aFolderWhoseWritePermissionIsGoneIsRefused() {
        val (driver, folder) = selectedBothWithAFolder()
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        resolver.persistedUriPermissions.forEach { resolver.releasePersistableUriPermission(it.uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION) }
        driver.click("下载")
        waitUntil { ShadowToast.getTextOfLatestToast()?.takeIf { "下载目录不可写，请重新设置" in it } }
        assertTrue(webDavTasks().isEmpty())
        assertTrue(folder.list()!!.isEmpty())
    }
}
