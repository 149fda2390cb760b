/*
 * Composes the reader settings sheet into an activity after clearing the manga_reader preferences,
 * so isDoubleTapZoom starts out unset and reads as true. It polls the activity's semantics tree
 * until a node says 双击放大, then takes the last toggleable node before that one as the row's switch.
 * Clicking that switch on the UI thread must store false under isDoubleTapZoom. The test waits up
 * to 10 seconds for the switch to appear and another 10 for the write.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderSettingsPanelTest {

    /** Turning off 双击放大 in the sheet stores isDoubleTapZoom = false in the reader's preferences. */
    @Test
    fun switchingASettingOffStoresIt() {
        ComposeMainDispatcher.reset()
        // The sheet stores its settings in the manga_reader preferences. Clearing them with
        // commit, which writes synchronously, makes the test start from defaults whatever earlier
        // tests stored.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("manga_reader", Context.MODE_PRIVATE)
        prefs.edit().clear().commit()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ReaderSettingsPanel.showReaderSettings(ActionCallback { Unit }, currentComposer, 0)
        }

        // The row's switch comes just before its title in the tree: Switch, then the title column.
        var switch: SemanticsNode? = null
        val until = System.currentTimeMillis() + 10000
        while (switch == null && System.currentTimeMillis() < until) {
            idle()
            val all = root(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.let { nodes(it) }.orEmpty()
            val title = all.indexOfFirst { "双击放大" in texts(it) }
            // title > 0 skips both a missing title (-1) and a title at index 0, which has no node
            // before it. lastOrNull takes the toggleable node nearest above the title.
            if (title > 0) switch = all.subList(0, title).lastOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        }
        assertTrue("no 双击放大 switch shown", switch != null)
        // The key is still unset here, so the default true is read. This shows the sheet did not
        // write false before the click.
        assertTrue(prefs.getBoolean("isDoubleTapZoom", true))
        activity.runOnUiThread { switch!!.config[SemanticsActions.OnClick].action!!.invoke() }

        val deadline = System.currentTimeMillis() + 10000
        // The loop idles until the stored value turns false or 10 seconds pass. The assertion
        // after it reports which of the two happened.
        while (prefs.getBoolean("isDoubleTapZoom", true) && System.currentTimeMillis() < deadline) idle()
        assertFalse(prefs.getBoolean("isDoubleTapZoom", true))
    }
}
