package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The last step of saving an SMB source, on the main thread: tells the user whether the saved
 * source could be scanned. A null or negative [beforeGalleryCount] means the scan did not reach
 * the server, so the source was saved but is offline for now.
 */
class SmbOfflineCheckCoroutine(
    private val isUpdate: Boolean,
    private val beforeGalleryCount: Int?,
    private val context: Context,
    private val ioScope: CoroutineScope,
    private val displayName: MutableState<String>,
    private val username: MutableState<String>,
    private val password: MutableState<String>,
) {
    fun run() {
        val saved = if (isUpdate) "已保存" else "已添加"
        val count = beforeGalleryCount
        val message = if (count == null || count < 0) {
            "$saved「${displayName.value}」，但暂时无法连接服务器"
        } else {
            "$saved「${displayName.value}」，共 $count 本"
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
