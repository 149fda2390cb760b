package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The diagnostic log export of the About dialog: the folder choice, its reset, and the export itself. */
@RunWith(RobolectricTestRunner::class)
class DiagnosticExportTest {

    @Test
    fun theLogGoesToTheChosenFolderOrElseToDownloads() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("manga_reader", Context.MODE_PRIVATE)
        val folderName = mutableStateOf<Any?>(null)

        // A folder is chosen: it is kept, and its name shows.
        SettingsAction(app, folderName, 14).invoke(Uri.parse("content://com.example.docs/tree/primary%3ALogs"))
        assertEquals("content://com.example.docs/tree/primary%3ALogs", prefs.getString("diag_export_dir", null))
        assertEquals("已选目录", folderName.value)

        // That folder can't be written to: the log goes to Downloads and the folder is forgotten.
        val exporting = mutableStateOf<Any?>(false)
        val result = mutableStateOf<Any?>(null)
        ComposeContentUpdater(0, CoroutineScope(Dispatchers.Unconfined), exporting, result, app).invoke()
        val deadline = System.currentTimeMillis() + 10000
        while (result.value == null && System.currentTimeMillis() < deadline) idle()
        val message = result.value as String
        assertTrue(message, message.startsWith("已导出到 下载/漫读_诊断日志_") || message.startsWith("公共下载目录写入失败，已导出到应用目录："))
        assertEquals(false, exporting.value)
        assertNull(prefs.getString("diag_export_dir", null))

        // 恢复默认 forgets a chosen folder too.
        SettingsAction(app, folderName, 14).invoke(Uri.parse("content://com.example.docs/tree/primary%3ALogs"))
        DirectoryAction(app, folderName, 6).invoke()
        assertNull(prefs.getString("diag_export_dir", null))
        assertNull(folderName.value)
    }
}
