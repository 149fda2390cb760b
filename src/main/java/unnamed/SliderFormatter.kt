package unnamed

import kotlin.math.roundToInt

/**
 * The label of a reader settings slider, chosen by kind: 3 shows a 0..1 fraction as a percent,
 * 4 and 8 show a 0..100 value as a percent, 5 a page number, 9 an interval in milliseconds as
 * whole seconds (0 is off); the others show the whole number.
 */
class SliderFormatter(private val kind: Byte) : (Float) -> String {
    override fun invoke(value: Float): String = when (kind.toInt()) {
        3 -> "${(value * 100).roundToInt()}%"
        4, 8 -> "${value.roundToInt()}%"
        5 -> "第 ${value.roundToInt()} 页"
        9 -> if (value.roundToInt() == 0) "关闭" else "${(value / 1000).roundToInt()} 秒"
        else -> "${value.roundToInt()}"
    }
}
