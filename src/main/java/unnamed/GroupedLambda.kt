package unnamed

import com.dorvatix.sr.SrUiState

/** The reader bar's 对比 / 退出对比 (kind 29): turns the comparison of the enhanced page with its original on or off. */
class GroupedLambda(private val kind: Byte) : () -> Unit {
    override fun invoke() {
        if (kind.toInt() != 29) throw IllegalStateException("GroupedLambda kind $kind has no block")
        SrUiState.compareActive.value = !SrUiState.compareActive.value
    }
}
