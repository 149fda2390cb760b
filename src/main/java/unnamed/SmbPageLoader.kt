package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import com.dorvatix.data.Book
import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.smb.SmbPasswordStore
import com.sydedex.elroro.smb.SmbRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Loads the bitmap of a page on the IO dispatcher, passes it to [saveBitmap]
 * and shows the returned message in a [Toast].
 */
suspend fun savePageBitmap(
    context: Context,
    repository: BookRepository,
    list: List<Request2>,
    index: Int,
    targetSize: MutableState<List<String>>,
    loadMutex: MutableState<Book?>,
) {
    try {
        // A null bitmap and a thrown exception both end in the same failure toast.
        val bitmap: Bitmap? = withContext(Dispatchers.IO) { PageBitmapLoader(repository, list, index, targetSize, loadMutex, null, 0).invokeSuspend(Unit) as Bitmap? }
        if (bitmap == null) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show()
            return
        }
        val result = withContext(Dispatchers.IO) { saveBitmap(bitmap, context) }
        Toast.makeText(context, result, Toast.LENGTH_SHORT).show()
    } catch (_: Exception) {
        Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show()
    }
}


/**
 * Creates a [SmbPageAdapter], starts loading on an IO coroutine, and waits up to 15 s
 * for the [PageLoader]. Returns it together with the archive source, or an error
 * message if the load fails or times out.
 */
suspend fun loadSmbPages(
    path: String,
    startPage: Int,
    onStateChange: suspend (Int) -> Unit,
): SmbLoadOutcome {
    val p = MiscUtils.parseSmbLocation(path) ?: return SmbLoadError("无效的 SMB 路径")
    p.fullPath!!
    val client: SmbSourceEntity = SmbRepository.load(p.sourceId) ?: return SmbLoadError("SMB 服务器配置不存在（可能已被删除）")
    // A failing password lookup falls back to an empty password
    val password = runCatching { SmbPasswordStore.get(client.id).orEmpty() }.getOrDefault("")

    val mgr = SmbPageAdapter()
    // The loader runs in its own scope, not tied to the caller's job
    val bootsTarChunk = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    bootsTarChunk.launch { routeSmbSession(client, password, p, startPage, null, mgr, bootsTarChunk) }

    return try {
        // The 15 s limit covers connecting and opening; on timeout or error the adapter is closed
        // so the background load does not keep running.
        val loader: PageLoader = withTimeout(15_000) { mgr.loaderChannel.await() }
        SmbLoadSuccess(loader, mgr.archiveSource, mgr)
    } catch (e: TimeoutCancellationException) {
        mgr.close()
        SmbLoadError("无法连接服务器：打开超时")
    } catch (e: Throwable) {
        mgr.close()
        if (e is CancellationException) throw e
        SmbLoadError(smbErrorMessage(e))
    }
}

/**
 * Translates a throwable from an SMB load or login into a user-facing error message.
 */
fun smbErrorMessage(e: Throwable): String = when {
    e is TimeoutCancellationException -> "无法连接服务器：连接超时"
    // Matching is by message substring, so order matters: the first matching rule wins.
    e.message?.contains("需要密码") == true -> "该归档需要密码"
    e.message?.contains("LOGON_FAILURE", ignoreCase = true) == true ||
        e.message?.contains("Logon failure", ignoreCase = true) == true ->
        "认证失败：用户名或密码错误"
    e.message?.contains("BAD_NETWORK_NAME", ignoreCase = true) == true ->
        "共享不存在：请检查共享名配置"
    e.message?.contains("NOT_FOUND", ignoreCase = true) == true ||
        e.message?.contains("No such file", ignoreCase = true) == true ->
        "文件不存在：可能已被移动或删除"
    else -> e.message?.take(160).orEmpty().ifEmpty { "无法连接服务器，请检查网络和配置" }
}
