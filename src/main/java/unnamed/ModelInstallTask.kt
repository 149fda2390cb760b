/*
 * Installs a model package through NpuModelDownload in one of two passes chosen by the download
 * flag. When the flag is set, the file comes from a lookup on the IO dispatcher; otherwise it is
 * downloaded in-app first. A successful download sets the flag, so the next call reuses that file.
 * Each install attempt ends in a toast.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.dorvatix.sr.NpuModelDownload
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun modelInstallTask(
    app: Context,
    download: MutableState<Boolean>,
    status: MutableState<Int>,
    version: MutableState<Int>,
    loading: MutableState<Boolean>,
    progress: MutableState<Float>
) {
    val cached =
        if (download.value) withContext(Dispatchers.IO) {
            modelDownloadTask(
                app,
                status
            )
        } as File? else null
    // A set flag with no file found is cleared, so the next call takes the in-app download path
    // instead of failing again.
    if (cached == null && download.value) {
        download.value = false
        return
    }
    if (cached != null) {
        when (NpuModelDownload.install(app, cached)) {
            NpuModelDownload.InstallResult.NEED_PERMISSION -> Toast.makeText(
                app,
                "请在打开的设置里允许「安装未知应用」，再回来点一次安装",
                Toast.LENGTH_LONG
            ).show()

            NpuModelDownload.InstallResult.LAUNCHED -> {
                Toast.makeText(app, "请在安装界面确认安装模型包", Toast.LENGTH_LONG).show()
                // The stored counter goes up by one, but the value logged is the one before the
                // bump; for example, 3 is logged and 4 is stored.
                val count = version.value
                version.value = count + 1
                IconBuilder.logLaunch(count)
            }

            else -> Toast.makeText(app, "安装界面拉起失败", Toast.LENGTH_SHORT).show()
        }
        return
    }
    // Loading covers only the download and is reset before the null check, so it is cleared
    // whether or not a file comes back.
    loading.value = true
    val result = NpuModelDownload.download(app, status.value, { progress.value = it }) as File?
    loading.value = false
    if (result == null) {
        Toast.makeText(app, "应用内下载失败：可用下方浏览器下载，或稍后重试", Toast.LENGTH_LONG).show()
        return
    }
    // Marks a finished download, so a later call finds the file through the lookup above instead
    // of downloading again.
    download.value = true
    when (NpuModelDownload.install(app, result)) {
        NpuModelDownload.InstallResult.NEED_PERMISSION -> Toast.makeText(
            app,
            "请在打开的设置里允许「安装未知应用」，再回来点一次安装",
            Toast.LENGTH_LONG
        ).show()

        NpuModelDownload.InstallResult.LAUNCHED -> {
            Toast.makeText(app, "请在安装界面确认安装模型包", Toast.LENGTH_LONG).show()
            val count = version.value
            version.value = count + 1
            IconBuilder.logLaunch(count)
        }

        else -> Toast.makeText(app, "安装界面拉起失败", Toast.LENGTH_SHORT).show()
    }
}

/** ModelDownloadCoroutine's variant 2: the model package for [status]'s architecture, if downloaded already. */
private suspend fun CoroutineScope.modelDownloadTask(app: Context, status: MutableState<Int>): Any? =
    (ModelDownloadCoroutine(app, status, null, 2) as suspend CoroutineScope.() -> Any?).invoke(this)
