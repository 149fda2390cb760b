/*
 * Composes the reader settings sheet into a Robolectric activity and finds the sheet's help button
 * by polling the semantics trees of the activity window and of any open dialog windows. Each poll
 * gives real threads 20 ms, advances the main looper 100 ms, then collects every node. Once the
 * title 阅读设置 shows, it looks for a clickable node containing 这一页怎么用. It clicks that node on the UI
 * thread, then polls again, for up to 10 seconds, until some node says 四条规则.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderSettingsLambdaTest {

    /**
     * A node's words are its text segments followed by its content descriptions, so icon buttons
     * can be found by description as well as labels by text.
     */
    private fun words(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** The sheet's top bar shows 阅读设置, and its help icon (这一页怎么用) opens the help text with 四条规则. */
    @Test
    fun helpIconOpensTheRules() {
        // Resets the shared main dispatcher before composing, so work queued by an earlier test
        // does not run in this one.
        ComposeMainDispatcher.reset()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The settings sheet is composed directly with a callback that does nothing, so closing or
        // navigating away has no effect here.
        activity.setContent { ReaderSettingsPanel.showReaderSettings(ActionCallback { Unit }, currentComposer, 0) }
        fun all(): List<SemanticsNode> {
            // The real sleep lets work on other threads move on. idleFor then runs main-looper
            // tasks due within the next 100 ms of simulated time.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The help text opens in a dialog, which has its own window.
            val views = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView }
            // A window without a Compose root adds no nodes because of orEmpty, so the dialog list
            // can hold plain windows too.
            return views.flatMap { v -> root(v)?.semanticsOwner?.unmergedRootSemanticsNode?.let { nodes(it) }.orEmpty() }
        }

        var help: SemanticsNode? = null
        // Polls for up to 10 seconds of wall time, because the sheet appears only after several
        // looper passes.
        var until = System.currentTimeMillis() + 10000
        while (help == null && System.currentTimeMillis() < until) {
            val shown = all()
            // The help button is searched for only once the title is shown, so a partly composed
            // tree is not taken for the sheet.
            if (shown.any { "阅读设置" in words(it) }) {
                // The node taken is the first one with a click action whose own subtree holds
                // 这一页怎么用, which is the button rather than its inner icon.
                help = shown.firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && nodes(n).any { "这一页怎么用" in words(it) } }
            }
        }
        assertTrue("no 阅读设置 title with a 这一页怎么用 button", help != null)
        // The click action runs on the UI thread, as a real tap would.
        activity.runOnUiThread { help!!.config[SemanticsActions.OnClick].action!!.invoke() }

        var rules = false
        until = System.currentTimeMillis() + 10000
        // Every poll gathers nodes from dialog windows as well, which is where the help text
        // appears.
        while (!rules && System.currentTimeMillis() < until) rules = all().any { "四条规则" in words(it) }
        assertTrue("the help dialog shows no 四条规则", rules)
    }
}
