/*
 * Downloads an APK on the IO dispatcher through ApkDownloader and publishes progress and outcome
 * into the shared DownloadHolder.state. A finished file goes to launchApkInstaller, with a
 * fallback posted through the main handler when that returns false. The finally block releases the
 * holder's wake lock and clears currentDownload whatever the outcome. fetchPage turns a zero-based
 * index into the one-based page number the URL builder receives.
 */
package unnamed

import android.content.Context
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads page [index] (zero-based) of [path]; any failure yields null. */
suspend fun fetchPage(
    api: BookPageApi,
    path: KomgaPath,
    index: Int,
): ByteArray? = runCatching { api.fetchBook(api.buildPageUrl(path.id, index + 1, false)) as ByteArray? }.getOrNull()

/** Runs one in-app APK download over the route at [routeIndex]. */
class ApkDownloadJob(
    private val host: Context,
    private val task: DownloadInfo,
    private val routeIndex: Int,
) {
    suspend fun run() {
        val locker = Ref.BooleanRef()
        // An out-of-range routeIndex gives an empty base instead of failing; for example, index 3
        // with two routes yields "".
        val routeBase = DownloadRoutes.routes.getOrNull(routeIndex)?.first ?: ""
        // The first progress report sets the message; later ones keep the state's.
        val onProgress = { p: Float ->
            val message = if (locker.element) DownloadHolder.state.value.message else "下载中…".also { locker.element = true }
            DownloadHolder.state.value = DownloadState.copy(DownloadHolder.state.value, null, p, message, 1)
        }
        // The finally block runs on success, on failure, on exceptions and on cancellation, so the
        // wake lock and currentDownload are never left set.
        try {
        val file: File? = withContext(Dispatchers.IO) {
            ApkDownloader(host, apkName(task), task.size, onProgress, routeBase, task.url).invoke(this)
        }
        if (file != null) {
            val store = DownloadHolder.state
            store.value = DownloadState.copy(store.value, DownloadStatus.DONE, 1f, "下载完成，正在调起安装…", 0)
            // Progress is forced to 1 before the installer launch, so the state reads as complete
            // even if the launch fails.
            if (!launchApkInstaller(host, file)) {
                DownloadHolder.mainHandler.post { showInstallFallback(host) }
            }
        } else {
            val store = DownloadHolder.state
            // A null file means failure; progress resets to 0.
            store.value = DownloadState.copy(store.value, DownloadStatus.FAILED, 0f, "下载失败，可换线路重试", 2)
        }
        } finally {
        // Release errors are swallowed, so clearing currentDownload still runs.
        try {
            DownloadHolder.wakeLock?.release()
            DownloadHolder.wakeLock = null
        } catch (e: Exception) {
        }
        DownloadHolder.currentDownload = null
        }
    }
}
