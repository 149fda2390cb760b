/*
 * Two UI actions that wrap longer work in busy and status Compose state. scanFolders marks the app
 * busy and resets the shelf index to 0. It then runs LaunchBlock on Dispatchers.IO with counters
 * for added and removed books and an instability flag. Afterwards it sets the index to the added
 * count, clears busy and shows a toast summary. connectWebDav switches mode to 2 only when connect
 * returns true.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun scanFolders(
    context: Context,
    busy: MutableState<Boolean>,
    statusText: MutableState<String>,
    shelf: BookSource,
    folders: MutableState<List<String>>,
    scanState: LibraryScanner2
) {
    setBusy(busy, true)
    statusText.value = "一键扫描所有文件夹…"
    setIndex(shelf, 0)
    val added = IntCounter2()
    val removed = IntCounter2()
    val unstable = OrientationLock()
    // The counters and the flag are read only after withContext returns, once the IO work has
    // finished.
    withContext(Dispatchers.IO, LaunchBlock(
            folders, scanState, added, removed, unstable, shelf, null
        )
    )
    setIndex(shelf, added.count)
    setBusy(busy, false)
    Toast.makeText(
        context,
        when {
            // Instability takes precedence over the counts: with added at 3 and the flag set, the
            // toast still shows the retry message.
            unstable.value -> "存储瞬时不稳定，部分文件夹本次跳过检查，稍后可重试"
            added.count == 0 && removed.count == 0 -> "扫描完成，书架无变化"
            else -> "扫描成功：新增 ${added.count} 本、移除 ${removed.count} 本，封面后台加载中"
        },
        Toast.LENGTH_SHORT
    ).show()
    busy.value = false
}

suspend fun connectWebDav(
    context: Context,
    busy: MutableState<Boolean>,
    statusText: MutableState<String>,
    shelf: MutableState<Host2?>,
    folders: MutableState<Boolean>,
    scanState: MutableState<String>,
    state: MutableState<OrientationLock?>,
    error: MutableState<Any?>,
    mode: MutableState<Int>
) {
    if (connect(context, busy, statusText, shelf, folders, scanState, state, error)) {
        mode.value = 2
    }
}
