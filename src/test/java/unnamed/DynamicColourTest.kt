package unnamed

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dorvatix.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The theme page's 主题颜色 row: a preset's card (TitleText) stores its theme; the 动态色彩 card takes the
 * wallpaper's colours. The 自定义主色 picker's hue bar: a tap sets the hue (AngleUpdateAction).
 */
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

    @Test
    fun aTapOnTheHueBarSetsTheCustomColoursHue() {
        val app = AppDriver.start()
        val prefs = app.activity.getSharedPreferences("manga_reader", 0)
        app.click("设置").click("外观设置").waitFor("拖动选色")
        // The bar, 30 dp high, ends 10 dp above the hex field's row and spans the card, to the 使用自定义主色 switch's end.
        val hexField = { app.all().first { it.config.getOrNull(SemanticsActions.SetText) != null } }
        val list = app.all().first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
        app.activity.runOnUiThread { list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, hexField().positionInRoot.y - 200f) }
        val label = app.find("使用自定义主色").positionInRoot.y
        val field = hexField().positionInRoot
        val switch = app.all().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .minBy { Math.abs(it.positionInRoot.y - label) }.let { it.positionInRoot.x + it.size.width }
        val x = field.x + (switch - field.x) / 2
        val y = field.y - 25 * app.activity.resources.displayMetrics.density
        val view = root(app.activity.window.decorView) as View
        val t = SystemClock.uptimeMillis()
        app.activity.runOnUiThread {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        }
        app.click("应用")
        val hsv = FloatArray(3)
        android.graphics.Color.colorToHSV(prefs.getInt("custom_color", 0), hsv)
        assertEquals(180f, hsv[0], 2f)
    }
}
