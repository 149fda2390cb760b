package com.dorvatix

import android.app.Activity
import android.view.View
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import unnamed.ComposeMainDispatcher
import unnamed.idle
import unnamed.nodes
import unnamed.root

/**
 * Drives the running program as a user does: starts it from the launcher (StartApp.launch), finds
 * what its windows show (dialogs included), clicks, types and goes back.
 */
class AppDriver private constructor(val activity: Activity) {

    companion object {
        @JvmStatic
        fun start(): AppDriver {
            ComposeMainDispatcher.reset()
            return AppDriver(StartApp.launch())
        }

        /** Starts the program and imports the folder [dir] as a user does (设置, [before], 本地漫画管理 → 导入文件夹), back to 书库. */
        fun importing(dir: java.io.File, before: AppDriver.() -> Unit = {}): AppDriver {
            val app = start().click("设置")
            app.before()
            app.click("本地漫画管理").click("导入文件夹")
            val picker = org.robolectric.Shadows.shadowOf(app.activity).nextStartedActivityForResult
            val tree = unnamed.FolderDocuments.register(dir)
            org.robolectric.Shadows.shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, android.content.Intent().setData(tree))
            return app.waitFor("添加 .nomedia 文件", 30000).back().back().back()
        }
    }

    /** The windows' root views of this driver's activity: its own and those of its dialogs and popups. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        return views.filterIsInstance<View>().filter { activityOf(windowContext(it)) === activity }.ifEmpty { listOf(activity.window.decorView) }
    }

    /** The context of [root]'s window (a decor view's own context doesn't lead to its activity). */
    private fun windowContext(root: View): android.content.Context? =
        runCatching { (root.javaClass.getDeclaredField("mWindow").apply { isAccessible = true }.get(root) as android.view.Window).context }
            .getOrNull() ?: root.context

    private fun activityOf(context: android.content.Context?): Activity? = when (context) {
        is Activity -> context
        is android.content.ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }

    /** Every semantics node on screen. */
    fun all(): List<SemanticsNode> =
        windows().mapNotNull { root(it)?.semanticsOwner?.unmergedRootSemanticsNode }.flatMap { nodes(it) }

    /** What [node] itself shows or says: its texts, editable text and content descriptions. */
    fun said(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** All that the screen shows. */
    fun texts(): List<String> = all().flatMap { said(it) }

    /**
     * The first node showing exactly [text], else the first whose text holds it; lists scroll
     * forward until it shows.
     */
    fun find(text: String, timeoutMs: Long = 10000): SemanticsNode {
        val until = System.currentTimeMillis() + timeoutMs
        while (true) {
            frame()
            val nodes = all()
            (nodes.firstOrNull { n -> text in said(n) } ?: nodes.firstOrNull { n -> said(n).any { text in it } })?.let { return it }
            if (System.currentTimeMillis() > until) throw AssertionError("\"$text\" not shown; shown: " + texts())
            nodes.filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.forEach { list ->
                activity.runOnUiThread { list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 500f) }
            }
        }
    }

    /**
     * Lets the main thread run, then measures and lays out what changed in each window's Compose
     * root, as a device's draw pass does (Robolectric draws no frame, and a change inside a
     * fixed-size layout asks only for a draw).
     */
    private fun frame() {
        idle()
        activity.runOnUiThread {
            Snapshot.sendApplyNotifications()
            windows().mapNotNull { root(it) }.forEach { it.measureAndLayoutForTest() }
        }
    }

    /** Whether [text] shows now (after letting the screen settle for a moment). */
    fun shows(text: String): Boolean {
        repeat(3) { frame() }
        return texts().any { text in it }
    }

    /** Waits until [text] shows, scrolling as [find] does. */
    fun waitFor(text: String, timeoutMs: Long = 10000): AppDriver = apply { find(text, timeoutMs) }

    /** The clickable node that holds [text] itself or under it. */
    private fun clickable(text: String, long: Boolean): SemanticsNode {
        val action = if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick
        val shown = find(text)
        return generateSequence(shown) { it.parent }.firstOrNull { it.config.getOrNull(action) != null }
            ?: throw AssertionError("\"$text\" is shown but nothing around it takes a ${if (long) "long " else ""}click")
    }

    /** Clicks what shows [text]. */
    fun click(text: String): AppDriver = apply {
        val node = clickable(text, false)
        activity.runOnUiThread { node.config[SemanticsActions.OnClick].action!!.invoke() }
        idle()
    }

    /** Long-clicks what shows [text]. */
    fun longClick(text: String): AppDriver = apply {
        val node = clickable(text, true)
        activity.runOnUiThread { node.config[SemanticsActions.OnLongClick].action!!.invoke() }
        idle()
    }

    /** Types [value] into the text field whose label, placeholder or text holds [label]. */
    fun type(label: String, value: String): AppDriver = apply {
        val shown = find(label)
        val field = generateSequence(shown) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
            ?: all().firstOrNull { n -> n.config.getOrNull(SemanticsActions.SetText) != null && nodes(n).any { c -> said(c).any { label in it } } }
            ?: throw AssertionError("no text field for \"$label\"")
        activity.runOnUiThread { field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value)) }
        idle()
    }

    /** Presses the system back button. */
    fun back(): AppDriver = apply {
        activity.runOnUiThread { (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        idle()
    }

    /** Taps [node] at its centre, for what takes pointer input rather than a click action. */
    fun center(node: SemanticsNode): Offset = node.boundsInRoot.center

    /** Presses and releases [keyCode] in the program's window. */
    fun press(keyCode: Int) {
        activity.runOnUiThread {
            activity.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, keyCode))
            activity.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, keyCode))
        }
        idle()
    }

    /** Flips the switch that follows the title [text] (a section's rows share one card). */
    fun toggleAfter(text: String) {
        find(text)
        val shown = all()
        val switch = shown.drop(shown.indexOfFirst { text in said(it) }).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        activity.runOnUiThread { switch.config[SemanticsActions.OnClick].action!!.invoke() }
        idle()
    }
}

/** The reader on screen (the attached reader view that a tap on the page's middle reaches); null before it opens. */
fun AppDriver.reader(): com.dorvatix.native_.ReaderViewDelegate? {
    fun shown(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())
    return shown(activity.window.decorView).filterIsInstance<com.dorvatix.native_.ReaderViewDelegate>().firstOrNull { (it as View).isAttachedToWindow && it.onToggleUi != null }
}

/** Lets the program run until [done], for 15 seconds at most; fails saying [what] otherwise. */
fun waitUntil(what: String, done: () -> Boolean) {
    val until = System.currentTimeMillis() + 15000
    while (!done() && System.currentTimeMillis() < until) idle()
    org.junit.Assert.assertTrue(what, done())
}
