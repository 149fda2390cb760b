/*
 * Shows two settings screens with setContent in a Robolectric ComponentActivity and drives them
 * through the Compose semantics tree. Each test resets ComposeMainDispatcher, then polls for up to
 * 10 seconds. Each pass calls idle and collects the unmerged semantics nodes reached from the
 * decor view, until a clickable node with the wanted label appears. The test then invokes that
 * node's OnClick action on the UI thread. The first test waits for the cache folder to be deleted.
 * The second answers the folder picker that the click started and checks the intent that starts
 * the service.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.dorvatix.wifitransfer.WifiTransferService
import org.junit.Assert.assertEquals
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CacheSettingsScreenTest {

    @Test
    fun theRowsClearButtonEmptiesThatCacheFolderOnly() {
        ComposeMainDispatcher.reset()
        val app = RuntimeEnvironment.getApplication()
        // Both folders get a file, but only smb's path is passed to the screen, so thumbs must
        // survive the click.
        val smb = File(app.applicationInfo.dataDir, "cache/smb_cache").apply { mkdirs(); resolve("page.jpg").writeBytes(ByteArray(10)) }
        val thumbs = File(app.applicationInfo.dataDir, "cache/archive_thumb").apply { mkdirs(); resolve("page.jpg").writeBytes(ByteArray(10)) }
        val entries = listOf(CacheEntry("SMB 页缓存", "整档下载与单页缓存", "cache/smb_cache"))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CacheSettingsUi.cacheSettingsScreen(LocalContext.current, rememberCoroutineScope(), entries, currentComposer, 0)
        }

        var button: SemanticsNode? = null
        // The tree may be incomplete on early passes, so it is re-read after each idle until the
        // button shows or 10 seconds pass.
        val until = System.currentTimeMillis() + 10000
        while (button == null && System.currentTimeMillis() < until) {
            idle()
            val all = root(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.let { nodes(it) }.orEmpty()
            // The row's button: clickable, holding the "清除" label.
            button = all.firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && nodes(n).any { "清除" in texts(it) } }
        }
        // Fails with a message instead of a null dereference on the click below.
        assertTrue("no clear button shown", button != null)
        // The action is invoked on the UI thread, where the composition runs.
        activity.runOnUiThread { button!!.config[SemanticsActions.OnClick].action!!.invoke() }

        val deadline = System.currentTimeMillis() + 10000
        // The deletion completes some time after the click, so idling continues until the folder
        // is gone or the deadline passes.
        while (smb.exists() && System.currentTimeMillis() < deadline) idle()
        assertFalse(smb.exists())
        // Only the row's own folder is cleared; the other cache folder stays.
        assertTrue(thumbs.exists())
    }

    /** The settings screen's Wi-Fi row asks for a folder and starts the transfer service on it. */
    @Test
    fun theWifiRowStartsTheServiceOnThePickedFolder() {
        ComposeMainDispatcher.reset()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Both callbacks do nothing, since the test follows only the Wi-Fi row's picker and
        // service path.
        activity.setContent { CacheSettingsUi.settingsScreen(ActionCallback {}, ActionCallback {}, currentComposer, 0) }

        var row: SemanticsNode? = null
        val until = System.currentTimeMillis() + 10000
        while (row == null && System.currentTimeMillis() < until) {
            idle()
            val all = root(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.let { nodes(it) }.orEmpty()
            // The row may lie below the visible part of the list, so each pass asks the scrollable
            // node to scroll to index 19 and looks again.
            all.firstOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
                ?.let { list -> activity.runOnUiThread { list.config[SemanticsActions.ScrollToIndex].action!!.invoke(19) } }
            // The same test as for the clear button: a clickable node with the Wi-Fi label
            // somewhere beneath it.
            row = all.firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && nodes(n).any { "WiFi 传书" in texts(it) } }
        }
        assertTrue("no Wi-Fi row shown", row != null)
        activity.runOnUiThread { row!!.config[SemanticsActions.OnClick].action!!.invoke() }
        // Lets the click's work run before the started activity is read.
        idle()

        // Robolectric records activities started for a result; the click must have started the
        // document-tree picker.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        val tree = "content://com.dorvatix.test.documents/tree/root"
        // Delivering RESULT_OK with a tree URI runs the activity's result handling, which must
        // start the service.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.parse(tree)))
        // The service intent is taken from the application, where Robolectric records started
        // services.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(WifiTransferService::class.java.name, started.component!!.className)
        assertEquals("com.dorvatix.wifitransfer.START", started.action)
        // The picked tree URI reaches the service unchanged as the folder_uri extra.
        assertEquals(tree, started.getStringExtra("folder_uri"))
    }
}
