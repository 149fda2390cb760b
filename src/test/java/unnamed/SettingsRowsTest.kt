package unnamed

import android.content.Context
import com.dorvatix.AppDriver
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The settings route's rows, from the program's start: their order, the pages and dialogs they open. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsRowsTest {

    @Test
    fun theRowsComeInTheFirstCommitsOrderAndOpenTheirPagesAndDialogs() {
        val app = AppDriver.start()
        app.click("设置")
        // 书架与标签 (ShelfTagLambda kind 0) opens the shelf manager; back comes back to the list.
        app.click("书架与标签").waitFor("书架与标签设置")
        app.back().waitFor("书架与标签")
        val rows = listOf("书架与标签", "外观设置", "阅读设置", "增强队列", "SMB 服务器管理", "WebDAV 服务器管理", "Komga 服务器管理", "OPDS 服务器管理 Beta", "WiFi 传书",
            "关于", "请作者喝杯咖啡", "恢复默认（导出到下载）", "本地漫画管理")
        val seen = LinkedHashSet<String>()
        for (row in rows) {
            app.waitFor(row)
            app.texts().filter { it in rows }.forEach { seen += it }
        }
        assertEquals(rows, seen.toList())

        // 本地漫画管理 opens the local folder page; back comes back to the list.
        app.click("本地漫画管理").waitFor("导入文件夹")
        assertTrue(app.shows("本地漫画设置"))
        app.back().waitFor("关于")

        // 关于: the version, the formats, the licences and the thanks; 知道了 closes it.
        app.click("关于").waitFor("支持格式")
        for (text in listOf("漫读 v1.5", "版本兼容性", "开源许可", "Coil", "特别感谢")) assertTrue(text, app.shows(text))
        // Its diagnostic log export: the log goes to Downloads, and the line under the buttons says where.
        app.waitFor("选择日志导出目录（默认下载目录）").click("导出诊断日志（排障用）").waitFor("已导出到", 20000)
        app.click("知道了")
        assertFalse(app.shows("支持格式"))

        // 请作者喝杯咖啡: the intro and donation text.
        app.click("请作者喝杯咖啡").waitFor("仅安装后首次提示")
        app.click("知道了")
        assertFalse(app.shows("仅安装后首次提示"))
    }

    /** 恢复默认（导出到下载）: the settings go to a file in Downloads and back to their defaults; 撤销上次重置 brings them back. */
    @Test
    fun restoringDefaultsExportsTheSettingsAndUndoBringsThemBack() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE)
        prefs.edit().putInt("i22_probe_int", 1).putString("i22_probe", "FAV").commit()
        val app = AppDriver.start()
        app.click("设置").click("恢复默认（导出到下载）").waitFor("恢复默认设置")
        app.click("恢复默认设置")
        assertFalse(prefs.contains("i22_probe_int"))
        val export = SettingsReset.exportFile(context)
        assertTrue(export.path, export.isFile && "Download" in export.path)
        assertEquals("FAV", JSONObject(export.readText()).getJSONObject("manga_reader").getJSONArray("i22_probe").getString(1))

        app.click("恢复默认（导出到下载）").waitFor("撤销上次重置")
        app.click("撤销上次重置")
        assertEquals(1, prefs.getInt("i22_probe_int", 0))
        assertEquals("FAV", prefs.getString("i22_probe", null))
        prefs.edit().remove("i22_probe_int").remove("i22_probe").commit()
    }
}
