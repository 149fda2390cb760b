package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

/** Kind 6: the About dialog's 恢复默认（导出到下载）: the diagnostic log goes to Downloads again. */
class DirectoryAction(private val context: Context, private val name: MutableState<Any?>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE).edit().remove("diag_export_dir").apply()
        name.value = null
    }
}
