/*
 * Computes one reader setting per kind code on each call, reading the session's context and
 * current state.
 */
package unnamed

import com.dorvatix.data.ReaderConfig
import java.io.File

/** ReaderSession 各懒加载值的取值函数，按 [kind] 选择取哪一项。 */
class ReaderSettingsSupplier(private val holder: ReaderSession, private val kind: Byte) : () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0.toByte() -> ReaderConfig.load(holder.context)
        1.toByte() -> holder.configState.value.isEinkMode
        // The decode size comes from the config only in e-ink mode; otherwise it is fixed at 4096.
        2.toByte() -> if (holder.einkState.value) holder.configState.value.einkDecodeSize else 4096
        // For example, 320 dpi × 1.5 gives 480, while 160 dpi gives 240, which is raised to 480;
        // results never exceed 2048.
        3.toByte() -> (holder.context.resources.displayMetrics.densityDpi * 1.5f).toInt().coerceIn(480, 2048)
        4.toByte() -> File(holder.context.filesDir, "covers").also { if (!it.exists()) it.mkdirs() }
        else -> File(holder.context.filesDir, "page_cache").also { if (!it.exists()) it.mkdirs() }
    }
}
