package unnamed

import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The theme picks a palette's scheme by dark mode, and the AMOLED option turns it true black. */
class ColorSchemeBaseTest {

    @Test
    fun amoledDarkSchemeIsTrueBlack() {
        val palette = CatppuccinPalette
        assertSame(palette.darkColors(), palette.create(false, true))
        assertSame(palette.lightColors(), palette.create(true, false))

        val amoled = palette.create(true, true)
        assertEquals(Color.Black, amoled.background)
        assertEquals(Color.Black, amoled.surface)
        assertEquals(Color.White, amoled.onSurface)
        assertEquals(Color(0xFF131313), amoled.surfaceContainerHigh)
        assertEquals(palette.lightColors().primary, amoled.primary)
    }
}
