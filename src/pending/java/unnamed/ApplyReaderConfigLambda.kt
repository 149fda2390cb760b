/*
 * Returns a suspend block that runs applyReaderConfig on the IO dispatcher and then branches on
 * its ApplyResult back on the dispatcher the block was launched on. Only Success can save the
 * selected option and calls onApplied, while PartialFailure and Failed only show a toast; applying
 * is reset after whichever branch ran.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import com.dorvatix.data.ApplyResult
import com.dorvatix.data.Book
import com.dorvatix.data.ReaderConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 在 IO 线程应用阅读配置，按结果显示 Toast，最后清除进行中状态
internal fun applyReaderConfigLambda(
    initialOption: ReaderOption,
    context: Context,
    onApplied: () -> Unit,
    book: Book,
    options: ApplyOptions,
    config: ReaderConfig,
    configState: MutableValue<Any?>,
    selectedOption: MutableValue<ReaderOption>,
    preferences: SharedPreferences,
    applying: MutableValue<Boolean>
): suspend CoroutineScope.() -> Unit = {
    val result = withContext(Dispatchers.IO) {
        applyReaderConfig(context, book, options, config, configState)
    }
    when (result) {
        is ApplyResult.Success -> {
            // 选项有变化时才保存
            if (selectedOption.value != initialOption) {
                // The save finishes before the toast and onApplied, so the caller is notified only
                // after the option is stored.
                withContext(Dispatchers.IO) {
                    saveReaderOption(preferences, book, selectedOption)
                }
            }
            Toast.makeText(context, "已应用", Toast.LENGTH_SHORT).show()
            onApplied()
        }
        is ApplyResult.PartialFailure -> {
            // Uses the long duration because this message carries both the success and the failure
            // counts.
            Toast.makeText(
                context,
                "部分成功：${result.succeeded} 成功，${result.failed} 失败",
                Toast.LENGTH_LONG
            ).show()
        }
        is ApplyResult.Failed -> {
            Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
        }
    }
    applying.value = false
}
