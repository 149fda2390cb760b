/*
 * Builds each of four palettes in three modes through create(dark, amoled) and checks the result
 * against its background colour. Day must give a light background, night a dark one, and night
 * with AMOLED exactly black.
 */
package unnamed

import android.app.Application
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Every palette gives a light scheme by day and a dark one at night, with black backgrounds on AMOLED. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeSchemeTest {
    /**
     * Luminance runs from 0 for black to 1 for white, so the black AMOLED background also counts
     * as dark.
     */
    private fun isDark(scheme: ColorScheme) = scheme.background.luminance() < 0.5f

    @Test
    fun darkModeAndAmoledPickTheMatchingScheme() {
        for (palette in listOf(SeedVariant(0), SeedVariant(1), CatppuccinPalette, NordPalette)) {
            assertTrue(!isDark(palette.create(false, false)))
            assertTrue(isDark(palette.create(true, false)))
            assertEquals(Color.Black, palette.create(true, true).background)
        }
    }
}
