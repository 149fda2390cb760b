package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.dorvatix.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * 分组排序 from the program's start: 设置 -> 本地漫画管理 -> 本地漫画设置 -> 分组排序 lists the default
 * groups; 下移 swaps the first two and keeps the order; 恢复默认 brings the defaults back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GroupSortPageTest {

    @Test
    fun movingAGroupIsKeptAndRestoringBringsTheDefaults() {
        val context = RuntimeEnvironment.getApplication()
        val app = AppDriver.start()
        app.click("设置").click("本地漫画管理").click("本地漫画设置").click("分组排序")
        app.waitFor("1. 单行本").waitFor("卷, vol")

        app.click("下移").waitFor("1. 章节")
        assertEquals(listOf("章节", "单行本", "番外篇"), GroupSortConfig.load(context).groups.take(3).map { (it as SortGroup).name })

        app.click("恢复默认").waitFor("将分组排序配置恢复为默认值。")
        // The dialog's button says 恢复默认 too, after the top bar's icon.
        val label = app.all().last { "恢复默认" in app.said(it) }
        val button = generateSequence(label) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        app.activity.runOnUiThread { button.config[SemanticsActions.OnClick].action!!.invoke() }
        app.waitFor("1. 单行本")
        assertEquals(GroupSortConfig.DEFAULT, GroupSortConfig.load(context))
    }
}
