/*
 * Each invoke builds one changed ReaderConfig from the snapshot held since construction and hands
 * it straight to the callback; nothing is stored back.
 */
package unnamed

import com.dorvatix.data.ReaderConfig
import kotlin.math.roundToInt

/**
 * A reader settings row's change callback: kind picks the [ReaderConfig] field that the switch or
 * slider value replaces, and the changed copy goes to [onConfigChange]. Slider values arrive as
 * Float and are rounded for Int fields.
 */
class ConfigToggleHandler(
    val kind: Byte,
    val onConfigChange: (ReaderConfig) -> Unit,
    val config: ReaderConfig,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // config is the snapshot captured when the handler was built, so two calls on one handler
        // both start from it and the second loses the first's change unless the caller rebuilds
        // the handler with the new config.
        val c = config
        onConfigChange(
            when (kind.toInt()) {
                // A value of the wrong type for the kind fails its cast with ClassCastException
                // before the callback runs.
                0 -> c.copy(clickFlipInvertH = p1 as Boolean)
                1 -> c.copy(isInvertColors = p1 as Boolean)
                2 -> c.copy(brightnessEnabled = p1 as Boolean)
                // roundToInt rounds half up: a slider at 72.5f stores 73, 72.4f stores 72; a NaN
                // value throws.
                3 -> c.copy(brightness = (p1 as Float).roundToInt())
                4 -> c.copy(screenBrightnessEnabled = p1 as Boolean)
                5 -> c.copy(screenBrightness = (p1 as Float).roundToInt())
                6 -> c.copy(contrastEnabled = p1 as Boolean)
                7 -> c.copy(contrast = (p1 as Float).roundToInt())
                8 -> c.copy(gammaEnabled = p1 as Boolean)
                9 -> c.copy(gamma = (p1 as Float).roundToInt())
                10 -> c.copy(landscapeZoom = p1 as Boolean)
                11 -> c.copy(isDoubleTapZoom = p1 as Boolean)
                12 -> c.copy(isFlipAnimation = p1 as Boolean)
                13 -> c.copy(isPageCurlAnimation = p1 as Boolean)
                14 -> c.copy(isGrayscale = p1 as Boolean)
                15 -> c.copy(isCurlContentAreaOnly = p1 as Boolean)
                // These alpha fields, like trimWhiteRatio, keep the raw Float unrounded.
                16 -> c.copy(curlBackContentAlpha = p1 as Float)
                17 -> c.copy(curlShadowAlpha = p1 as Float)
                18 -> c.copy(spineShadowAlpha = p1 as Float)
                19 -> c.copy(doublePageSplit = p1 as Boolean)
                20 -> c.copy(imageMarginH = (p1 as Float).roundToInt())
                21 -> c.copy(textureEnabled = p1 as Boolean)
                22 -> c.copy(doublePageStart = (p1 as Float).roundToInt())
                23 -> c.copy(doublePageReverse = p1 as Boolean)
                24 -> c.copy(isTrimWhiteBorder = p1 as Boolean)
                25 -> c.copy(trimThreshold = (p1 as Float).roundToInt())
                26 -> c.copy(trimWhiteRatio = p1 as Float)
                27 -> c.copy(isShowPageNum = p1 as Boolean)
                // Any kind outside 0 to 28, negatives included, falls to the last branch and sets
                // autoDoubleLandscape.
                28 -> c.copy(autoWebtoon = p1 as Boolean)
                else -> c.copy(autoDoubleLandscape = p1 as Boolean)
            },
        )
    }
}
