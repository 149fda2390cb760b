package unnamed

import android.util.Log
import com.sydedex.elroro.library.RemoteArchiveLocal
import com.sydedex.elroro.library.RemoteArchiveOpen
import com.sydedex.elroro.webdav.WebDavPasswordStore
import com.sydedex.elroro.webdav.WebDavRepository
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * WebDAV 条目的降级入口：[loadThumbIfCached]（封面）与 [openRangeFallback]（整档下载兜底）。
 *
 * @param delayMs WebDAV 源 id；@param path 远端归档路径。
 */
class WebDavRangeFallback(
    private val delayMs: Long,
    private val path: String,
) {
    /**
     * 封面降级：缩略图已有缓存时在 [Dispatchers2.loader] 上加载首页缩略图，否则不动。
     */
    suspend fun loadThumbIfCached(vm: ReaderSession) {
        // Skips the load entirely when no thumbnail is cached for this source id, so the cover
        // path never triggers a network fetch.
        if (!RemoteThumbs.isThumbCached(delayMs)) return
        withContext(Dispatchers2.loader) {
            vm.loadThumb(0, force = false)
        }
    }

    /**
     * 把该条目整档下载为本地归档，返回本地归档路径；源不存在或下载失败时返回 null。
     * 取不到密码时按空密码继续。
     */
    suspend fun openRangeFallback(): String? {
        val src = WebDavRepository.load(delayMs) ?: return null
        // A failing password lookup is swallowed and the download proceeds with an empty password
        // rather than aborting.
        val pw = runCatching { WebDavPasswordStore.get(src.id) }.getOrDefault("")
        return runCatching {
            // Any exception here but a cancellation, including a failed cast of the result, is
            // caught below and turned into a null return.
            val synced = RemoteArchiveOpen.ensureWebDavArchive(
                src = src,
                password = pw,
                logicalPath = path,
                fullDownload = true,
            )
            (synced as RemoteArchiveLocal).path.i.s()
        }.getOrElse {
            if (it is CancellationException) throw it
            Log.e("WebDavRangeFallback", "range fallback download failed: ${it.message}")
            // 诊断记录失败不影响返回值；异常消息最多保留 140 字。
            try {
                // The diagnostic is wrapped in its own try so that a failure while recording it
                // can never replace the null result with an exception.
                val e = it
                val message = e.message
                debugLog(
                    "remote: range fallback fail e=${e.javaClass.simpleName}: " +
                        (if (message != null) message.take(140) else ""),
                )
            } catch (ignored: Throwable) {
            }
            null
        }
    }
}
