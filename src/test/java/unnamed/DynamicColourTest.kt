package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.dorvatix.AppDriver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The theme page's 主题颜色 row: a preset's card (TitleText) stores its theme; the 动态色彩 card takes the wallpaper's colours. */
@RunWith(RobolectricTestRunner::class)
class DynamicColourTest {
    @Test
    fun theDynamicColourCardTurnsTheWallpaperColoursOnAndTheCustomColourOff() {
        val app = AppDriver.start()
        val prefs = app.activity.getSharedPreferences("manga_reader", 0)
        prefs.edit().putBoolean("use_custom_color", true).apply()
        app.click("设置").click("外观设置")
        // The card ends the 主题颜色 row, after the presets and the custom colour's swatch.
        val row = generateSequence(app.find("Blue")) { it.parent }.first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        app.activity.runOnUiThread { row.config[SemanticsActions.ScrollToIndex].action!!.invoke(PaletteStyle.values().size + 1) }
        app.click("动态色彩")
        assertTrue(prefs.getBoolean("dynamic_color", false))
        assertFalse(prefs.getBoolean("use_custom_color", true))
    }

    @Test
    fun aPresetsCardStoresItsTheme() {
        val app = AppDriver.start()
        val prefs = app.activity.getSharedPreferences("manga_reader", 0)
        app.click("设置").click("外观设置").click("Green")
        assertTrue(prefs.getInt("app_theme", -1) == PaletteStyle.GREEN.ordinal)
    }
}
