/*
 * Applies a page-layout choice by passing a modified copy of config to onChange, unless
 * splitSpread is set, in which case it only shows a short toast. Calling the object as a function
 * runs the choice.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import com.dorvatix.data.ReaderConfig

class PageLayoutToggleAction(
    val splitSpread: Boolean,
    val layout: ReaderConfig.PageLayout,
    val mergeSpread: Boolean,
    val onChange: (ReaderConfig) -> Unit,
    val config: ReaderConfig,
    val context: Context,
) : () -> Unit {

    override operator fun invoke() {
        if (splitSpread) {
            Toast.makeText(context, "拆分双页开启时不能使用双页合并，请先关闭拆分双页", Toast.LENGTH_SHORT).show()
            return
        }
        when {
            // With mergeSpread on, choosing SINGLE keeps the layout single and turns
            // autoDoubleLandscape off.
            layout == ReaderConfig.PageLayout.SINGLE && mergeSpread -> {
                onChange(config.copy(pageLayout = ReaderConfig.PageLayout.SINGLE, autoDoubleLandscape = false))
            }
            // Any other layout under mergeSpread leaves pageLayout unchanged and only sets
            // autoDoubleLayout: 1 for DOUBLE_SHIFTED, 0 otherwise.
            mergeSpread -> onChange(
                config.copy(
                    autoDoubleLayout = if (layout == ReaderConfig.PageLayout.DOUBLE_SHIFTED) 1 else 0,
                )
            )
            else -> onChange(config.copy(pageLayout = layout))
        }
    }

}
