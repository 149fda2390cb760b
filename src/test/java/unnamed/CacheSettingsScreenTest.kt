package unnamed

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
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

    private fun root(v: View): ViewRootForTest? =
        v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun idle() {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun theRowsClearButtonEmptiesThatCacheFolderOnly() {
        ComposeMainDispatcher.reset()
        val app = RuntimeEnvironment.getApplication()
        val smb = File(app.applicationInfo.dataDir, "cache/smb_cache").apply { mkdirs(); resolve("page.jpg").writeBytes(ByteArray(10)) }
        val thumbs = File(app.applicationInfo.dataDir, "cache/archive_thumb").apply { mkdirs(); resolve("page.jpg").writeBytes(ByteArray(10)) }
        val entries = listOf(CacheEntry("SMB 页缓存", "整档下载与单页缓存", "cache/smb_cache"))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CacheSettingsUi.cacheSettingsScreen(LocalContext.current, rememberCoroutineScope(), entries, currentComposer, 0)
        }

        var button: SemanticsNode? = null
        val until = System.currentTimeMillis() + 10000
        while (button == null && System.currentTimeMillis() < until) {
            idle()
            val all = root(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.let { nodes(it) }.orEmpty()
            // The row's button: clickable, holding the "清除" label.
            button = all.firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && nodes(n).any { "清除" in texts(it) } }
        }
        assertTrue("no clear button shown", button != null)
        activity.runOnUiThread { button!!.config[SemanticsActions.OnClick].action!!.invoke() }

        val deadline = System.currentTimeMillis() + 10000
        while (smb.exists() && System.currentTimeMillis() < deadline) idle()
        assertFalse(smb.exists())
        assertTrue(thumbs.exists())
    }
}
