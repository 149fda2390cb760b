package com.dorvatix.native_

import android.view.View
import android.view.ViewGroup
import com.dorvatix.AppDriver
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import com.dorvatix.sr.DenoiseLevel
import com.dorvatix.sr.SRModel
import com.dorvatix.sr.SrCore
import com.dorvatix.sr.SrUiState
import java.awt.image.BufferedImage
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import unnamed.idle

/** The reader bar's 画质增强: the enhancement panel, whose mode chips take effect at once. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SrReaderToggleTest {

    private fun readerView(v: View): ReaderViewDelegate? =
        (v as? ReaderViewDelegate)?.takeIf { v.isAttachedToWindow }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { readerView(g.getChildAt(it)) } }

    @After
    fun tearDown() {
        SrUiState.scope.intValue = 0
        if (SrCore.initialized) SrCore.settings.setScopeAlways(false)
    }

    /** Stores a two-page book, opens it from the library and shows the reader's menu. */
    private fun openReaderMenu(): AppDriver {
        val app = RuntimeEnvironment.getApplication()
        val cbz = File(app.cacheDir, "toggle.cbz")
        ZipOutputStream(cbz.outputStream()).use { zip ->
            for (name in listOf("001.png", "002.png")) {
                zip.putNextEntry(ZipEntry(name))
                ImageIO.write(BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB), "png", zip)
                zip.closeEntry()
            }
        }
        SrUiState.scope.intValue = 0
        val driver = AppDriver.start()
        // The books are stored as an import stores them.
        runBlocking {
            val dao = MangaDatabase.getDatabase(app).mangaDao()
            dao.insertBook(Book(title = "Toggle Comic", filePath = cbz.path, fileType = "cbz"))
            dao.insertBook(Book(title = "Other Comic", filePath = cbz.path, fileType = "cbz", lastReadAt = 5L))
        }
        driver.click("Toggle Comic")
        // The reader's menu shows on a tap of the page.
        var reader: ReaderViewDelegate? = null
        val deadline = System.currentTimeMillis() + 10000
        while (reader?.onToggleUi == null && System.currentTimeMillis() < deadline) {
            idle()
            reader = readerView(driver.activity.window.decorView)
        }
        driver.activity.runOnUiThread { reader!!.onToggleUi!!.invoke() }
        return driver
    }

    @Test
    fun theReadersEnhancementButtonSwitchesTheModeWhileReading() {
        val driver = openReaderMenu()
        // The bar's 画质增强 opens the enhancement panel, whose chips switch the mode at once.
        driver.click("画质增强").click("仅当前页")
        assertEquals(SrUiState.SCOPE_PAGE, SrUiState.scope.intValue)
        assertFalse(SrCore.settings.scopeAlways())
        driver.click("始终开启")
        // 始终开启 is kept for the next start.
        assertTrue(SrCore.settings.scopeAlways())
        driver.click("关闭")
        assertEquals(SrUiState.SCOPE_OFF, SrUiState.scope.intValue)
        assertFalse(SrCore.settings.scopeAlways())
    }

    @Test
    fun theEnhancementPanelStoresItsSettingsAndClearsTheCache() {
        val driver = openReaderMenu()
        val before = SrCore.diskCache.getRealtimeUsage().first
        SrCore.diskCache.put("page", android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888))
        assertEquals(before + 1, SrCore.diskCache.getRealtimeUsage().first)
        driver.click("画质增强").waitFor("处理引擎")
        // A model chip is stored at once; its denoise levels then take a choice too.
        driver.click("CUGAN 2x 保守")
        assertEquals(SRModel.REALCUGAN_2X_CONSERVATIVE, SrCore.settings.model)
        driver.click("强力")
        assertEquals(DenoiseLevel.STRONG, SrCore.settings.denoise)
        // The cache part folds out; clearing the realtime cache empties it and its line says so.
        driver.click("展开 ▾").click("清空实时缓存（不动自动保存产物）")
        driver.waitFor("缓存：实时 0 张/0MB")
        assertEquals(0, SrCore.diskCache.getRealtimeUsage().first)
    }

    @Test
    fun theCrashNoticeRestoresAcceleration() {
        val driver = openReaderMenu()
        // As after a native crash: the engine is held on CPU, and the panel says so.
        SrCore.manager.setForceCpu(true)
        driver.click("画质增强").click("恢复加速")
        assertEquals("已恢复加速（GPU/NPU），若再崩溃会再次自动切 CPU", ShadowToast.getTextOfLatestToast())
        assertFalse(SrCore.manager.getForceCpu())
    }

    @Test
    fun theOfflineTabQueuesTheBook() {
        val driver = openReaderMenu()
        driver.click("画质增强").click("离线增强").waitFor("本书离线增强")
        driver.click("加入增强队列")
        val deadline = System.currentTimeMillis() + 10000
        while (ShadowToast.getTextOfLatestToast() != "已加入队列：1 章 / 2 页" && System.currentTimeMillis() < deadline) idle()
        assertEquals("已加入队列：1 章 / 2 页", ShadowToast.getTextOfLatestToast())
    }
}
