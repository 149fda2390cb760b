/*
 * Drives the app from its start to the 下载目录 section of SMB 设置 and answers the folder picker with a
 * tree URI. It checks that Settings.smbDownloadDirTreeUri holds that URI and that the page shows
 * the folder until 清除 empties it. The @After hook resets both download settings to null, since
 * these values outlive the test's activity.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.dorvatix.AppDriver
import com.sydedex.elroro.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The SMB settings page's 下载目录 section (DownloadDirSheetLambda 0 and 1) from the program's start. */
@RunWith(RobolectricTestRunner::class)
class SmbDownloadDirTest {
    @After
    fun clean() {
        Settings.smbDownloadDirTreeUri.value = null
        Settings.smbDownloadDirPath.value = null
    }

    @Test
    fun aFolderPickedInTheSectionShowsAsTheDownloadFolderUntilCleared() {
        val driver = AppDriver.start().click("设置").click("SMB 服务器管理").waitFor("SMB 服务器")
            .click("SMB 设置").waitFor("下载目录").waitFor("未设置（点击选择）").click("全量下载保存路径")
        val picker = shadowOf(driver.activity).nextStartedActivityForResult
        // The row must ask for a document tree, not a single file.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        val folder = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AComics")
        // The picker's result is delivered on the UI thread.
        driver.activity.runOnUiThread { shadowOf(driver.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(folder)) }
        // primary:Comics is the URI's last segment, primary%3AComics, with %3A decoded to a colon.
        driver.waitFor("primary:Comics")
        assertEquals(folder.toString(), Settings.smbDownloadDirTreeUri.value)
        // Clearing must bring back the unset text and null the stored URI.
        driver.click("清除").waitFor("未设置（点击选择）")
        assertNull(Settings.smbDownloadDirTreeUri.value)
    }
}
