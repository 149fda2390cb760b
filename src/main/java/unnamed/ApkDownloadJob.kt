package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads page [index] (zero-based) of [path]; any failure yields null. */
suspend fun fetchPage(
    api: BookPageApi,
    path: KomgaPath,
    index: Int,
): ByteArray? = runCatching { api.download(api.pageUrl(index + 1, path.id)) }.getOrNull()

/** Runs one in-app APK download over the route at [routeIndex]. */
class ApkDownloadJob(
    private val host: Context,
    private val task: DownloadTask,
    private val routeIndex: Int,
) {
    // Ends by releasing the wake lock and clearing the current download whether the download
    // succeeded or failed, so a failed run still frees the slot for a retry.
    suspend fun run() {
        val locker = OrientationLock()
        // An out-of-range route index falls back to an empty base rather than failing.
        val routeBase = DownloadRoutes.routes.getOrNull(routeIndex)?.first ?: ""
        val onProgress = { p: Float -> locker.report(p) }
        // The download runs on the IO dispatcher; a null file means it failed and selects the
        // FAILED branch below.
        val file: File? = withContext(Dispatchers.IO) {
            downloadApk(host, task.url, task.expectedSize, onProgress, routeBase, task.expectedSha256)
        }
        if (file != null) {
            val store = DownloadHolder.state
            store.value = store.value.copy(
                status = DownloadStatus.DONE,
                progress = 1f,
                message = "下载完成，正在调起安装…",
            )
            // When the installer cannot be launched, the fallback UI is posted to the main handler
            // rather than shown from this coroutine.
            if (!launchApkInstaller(host, file)) {
                DownloadHolder.mainHandler.post { showInstallFallback(host) }
            }
        } else {
            val store = DownloadHolder.state
            store.value = store.value.copy(
                status = DownloadStatus.FAILED,
                message = "下载失败，可换线路重试",
            )
        }
        // Release errors are swallowed so that clearing the current download below still happens.
        try {
            DownloadHolder.wakeLock?.release()
            DownloadHolder.wakeLock = null
        } catch (e: Exception) {
        }
        DownloadHolder.currentDownload = null
    }
}
