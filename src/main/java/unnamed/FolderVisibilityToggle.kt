/*
 * Applies a folder-wide show or hide change in one of two modes, chosen by which secondary
 * constructor built the object. Mode 0 runs FolderHiddenSync on the IO dispatcher with the folder,
 * DAO and target visibility, then shows a short toast. Mode 1 takes the pending Press from the
 * shared state and emits Release when showing or Cancel when hiding. It then clears that state so
 * the same press is not finished twice.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import com.dorvatix.data.Folder
import com.dorvatix.data.MangaDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * FolderVisibilityToggle — 文件夹级显隐切换.
 *
 * 模式 0 写库并提示, 模式 1 把待处理项作为显隐事件发出.
 */
class FolderVisibilityToggle private constructor(
    private val mode: Byte,
    private val context: Context?,
    private val destroySignal: MutableState<PressInteraction.Press?>?,
    private val channel: MutableInteractionSource?,
    private val visible: Boolean,
    private val folder: Folder?,
    private val dao: MangaDao?
) {
    /**
     * Mode 0 leaves the press fields null, so run() must take only the database branch for this
     * instance.
     */
    constructor(context: Context, visible: Boolean, folder: Folder, dao: MangaDao) :
        this(0, context, null, null, visible, folder, dao)

    constructor(destroySignal: MutableState<PressInteraction.Press?>, visible: Boolean, channel: MutableInteractionSource?) :
        this(1, null, destroySignal, channel, visible, null, null)

    /**
     * 执行显隐切换: 模式 0 写库 → Toast; 模式 1 发出事件 → 清空待处理项
     */
    suspend fun run() {
        if (mode == 0.toByte()) {
            withContext(Dispatchers.IO, FolderHiddenSync(folder!!, dao!!, visible))
            // The toast runs after withContext returns, so it appears only if the sync finished
            // without throwing.
            Toast.makeText(
                context!!,
                if (visible) "已显示「${folder.displayName}」的漫画" else "已隐藏「${folder.displayName}」的漫画",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            val state = destroySignal!!
            // With no pending press there is nothing to finish, so run() returns without emitting
            // or clearing.
            val value = state.value ?: return
            channel?.emit(if (visible) PressInteraction.Release(value) else PressInteraction.Cancel(value))
            state.value = null
        }
    }
}
