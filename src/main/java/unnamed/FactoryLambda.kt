package unnamed

import androidx.compose.runtime.MutableState

/**
 * The reader bar's (DorvaTixContent) taps that open a panel by setting its [state]: kind 10 目录
 * (the contents sheet), 11 画质增强 (the enhancement panel), 12 逐格阅读 (its sheet) and 13 设置 (the
 * reader's settings sheet).
 */
class FactoryLambda(private val state: MutableState<Boolean>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        when (kind.toInt()) {
            10, 11, 12, 13 -> state.value = true
            else -> throw IllegalStateException("FactoryLambda kind $kind has no block")
        }
    }
}
