package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/**
 * The named app themes of [PaletteStyle] past the five accent ones (those are [SeedVariant]).
 * Their own colour tables are not part of this program: each is a plain stand-in built from one
 * colour that its name suggests, with the lighter tones of that colour on the dark scheme.
 */
abstract class NamedPalette(primary: Long, secondary: Long, tertiary: Long) : ColorSchemeBase() {
    private val light: ColorScheme = lightColorScheme(primary = Color(primary), secondary = Color(secondary), tertiary = Color(tertiary))
    private val dark: ColorScheme = darkColorScheme(
        primary = lerp(Color(primary), Color.White, 0.45f),
        secondary = lerp(Color(secondary), Color.White, 0.45f),
        tertiary = lerp(Color(tertiary), Color.White, 0.45f),
    )

    // As in SeedVariant and ColorSchemes, ColorSchemeBase.create(isDark, ..) takes the dark-mode
    // scheme from lightColors() and the light-mode one from darkColors().
    override fun lightColors(): ColorScheme = dark

    override fun darkColors(): ColorScheme = light
}

object TachyomiPalette : NamedPalette(0xFF2979FF, 0xFF5C6BC0, 0xFF00897B)

object CatppuccinPalette : NamedPalette(0xFF8839EF, 0xFF1E66F5, 0xFFEA76CB) {
    @JvmField
    val LIGHT_SCHEME: ColorScheme = lightColors()

    @JvmField
    val DARK_SCHEME: ColorScheme = darkColors()
}

object NordPalette : NamedPalette(0xFF5E81AC, 0xFF81A1C1, 0xFF88C0D0)

object YotsubaPalette : NamedPalette(0xFFE65100, 0xFFBF360C, 0xFF8D6E63)

object StrawberryPalette : NamedPalette(0xFFD32F2F, 0xFFC2185B, 0xFF7CB342)

object GreenApplePalette : NamedPalette(0xFF43A047, 0xFF689F38, 0xFFD32F2F)

object LavenderPalette : NamedPalette(0xFF7E57C2, 0xFF9575CD, 0xFFBA68C8)

object MidnightDuskPalette : NamedPalette(0xFFC2185B, 0xFF7B1FA2, 0xFF303F9F)

object TakoPalette : NamedPalette(0xFF6A5ACD, 0xFFF3B375, 0xFF66577E)

object TealPalette : NamedPalette(0xFF00897B, 0xFF26A69A, 0xFF0097A7)

object TidalPalette : NamedPalette(0xFF0277BD, 0xFF00838F, 0xFF5C6BC0)

object YinYangPalette : NamedPalette(0xFF000000, 0xFF424242, 0xFF757575)

object MonochromePalette : NamedPalette(0xFF616161, 0xFF757575, 0xFF9E9E9E)
