package unnamed

import com.dorvatix.data.ReaderConfig
import kotlin.math.roundToInt

/**
 * The second set of reader settings callbacks (display, e-ink, flip flash, auto flip, ambience):
 * kind picks the [ReaderConfig] field that the value replaces, and the changed copy goes to
 * [onConfigChange]. Slider values arrive as Float and are rounded for Int fields.
 */
class ConfigChangeHandler(
    val kind: Byte,
    val onConfigChange: (ReaderConfig) -> Unit,
    val config: ReaderConfig,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val c = config
        onConfigChange(
            when (kind.toInt()) {
                0 -> c.copy(landscapeAutoWebtoon = p1 as Boolean)
                1 -> c.copy(doubleMergeSmart = p1 as Boolean)
                2 -> c.copy(isImmersiveMode = p1 as Boolean)
                3 -> c.copy(hideNavBarInReader = p1 as Boolean)
                4 -> c.copy(isKeepScreenOn = p1 as Boolean)
                5 -> c.copy(textureConcentration = (p1 as Float).roundToInt())
                6 -> c.copy(seamlessNextVolume = p1 as Boolean)
                7 -> c.copy(isFlipFlashEnabled = p1 as Boolean)
                8 -> c.copy(flipFlashDuration = (p1 as Float).roundToInt())
                9 -> c.copy(flipFlashInterval = (p1 as Float).roundToInt())
                10 -> c.copy(autoFlipInterval = (p1 as Float).roundToInt())
                11 -> c.copy(isEinkDither = p1 as Boolean)
                12 -> c.copy(ambienceVolume = (p1 as Float).roundToInt())
                else -> c.copy(einkEndpointPassthrough = (p1 as Float).roundToInt())
            },
        )
    }
}
