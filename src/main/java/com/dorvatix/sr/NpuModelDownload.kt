package com.dorvatix.sr

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.coroutineScope
import unnamed.ApkDownloader
import unnamed.ApkFiles

/**
 * The NPU model package: an APK holding the QNN context blobs of one SoC architecture, which
 * [NpuModelPluginScanner] finds once it is installed. It is downloaded into the app's APK cache
 * and handed to the system installer.
 */
object NpuModelDownload {
    /** How handing a package to the installer went. */
    enum class InstallResult { LAUNCHED, NEED_PERMISSION, FAILED }

    private const val BASE_URL = "https://releases.example/npu-model"

    private fun apkName(arch: Int) = "npu-model-v$arch.apk"

    /** The browser links for [arch]'s package: a label and its address. */
    fun browserUrls(arch: Int): List<unnamed.ObjectPair<String, String>> =
        listOf(unnamed.ObjectPair("下载 v$arch", BASE_URL + "/" + apkName(arch)))

    /** The package for [arch] when it has been downloaded already, else null. */
    fun downloadedApk(context: Context, arch: Int): File? =
        ApkFiles.cachedApkFile(context, apkName(arch)).takeIf { it.isFile && it.length() > 0 }

    /** Downloads the package for [arch], reporting [onProgress] in percent (0 to 100), as its button shows it; null when it fails. */
    suspend fun download(context: Context, arch: Int, onProgress: (Float) -> Unit): File? = coroutineScope {
        ApkDownloader(context, apkName(arch), 0L, { onProgress(it * 100) }, BASE_URL, "/" + apkName(arch)).invoke(this)
    }

    /**
     * Opens the system installer on [apk]. Without the user's leave to install unknown apps the
     * settings page that grants it opens instead (NEED_PERMISSION).
     */
    fun install(context: Context, apk: File): InstallResult {
        if (Build.VERSION.SDK_INT >= 26 && !context.packageManager.canRequestPackageInstalls()) {
            context.startActivity(
                Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            return InstallResult.NEED_PERMISSION
        }
        return try {
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", apk)
            context.startActivity(
                Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            )
            InstallResult.LAUNCHED
        } catch (e: Exception) {
            InstallResult.FAILED
        }
    }
}
