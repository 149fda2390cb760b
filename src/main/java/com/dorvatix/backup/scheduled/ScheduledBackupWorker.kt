/*
 * Runs one backup through WorkManager: exports to the folder from Settings.backupDirUri,
 * optionally uploads that export to a WebDAV source, then records the run time. doWork reads the
 * JSON config in the "backup_scheduled" preferences at the start and writes it back with
 * lastRunMillis only after the export and any upload finish without error. schedule enqueues the
 * repeating job.
 */
package com.dorvatix.backup.scheduled

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.sydedex.elroro.Settings
import com.dorvatix.data.MangaDatabase
import unnamed.BackupExporter
import unnamed.BackupOptions
import unnamed.ExportFailed
import unnamed.ExportSuccess
import unnamed.ScheduledConfig
import unnamed.WebDavTransfer
import kotlinx.serialization.json.Json
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 调度备份Worker
 *
 * 执行定时备份任务，上传备份文件到WebDAV远程服务器。
 */
class ScheduledBackupWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Manual runs (input "manual" = true) skip the enabled check below.
        val isManual = inputData.getBoolean("manual", false)
        val prefs = applicationContext.getSharedPreferences("backup_scheduled", Context.MODE_PRIVATE)
        val json = prefs.getString("config", null)
        val config = if (json != null) {
            try {
                Json.decodeFromString(ScheduledConfig.serializer(), json)
            } catch (e: Exception) {
                // Unreadable config falls back to defaults instead of failing the run.
                ScheduledConfig()
            }
        } else {
            ScheduledConfig()
        }

        // A disabled scheduled run returns success without exporting or touching lastRunMillis.
        if (!isManual && !config.enabled) return Result.success()

        return try {
            val backupDirUri = Settings.backupDirUri.value
            if (backupDirUri.isNullOrEmpty()) {
                Log.e("ScheduledBackup", "backupDirUri 未设置")
                return Result.failure()
            }

            // 导出备份
            val result = BackupExporter.exportBackup(
                context = applicationContext,
                backupDirUri = Uri.parse(backupDirUri),
                options = BackupOptions()
            ) { }

            if (result is ExportFailed) {
                Log.e("ScheduledBackup", "导出失败: EXPORT_FAILED - ${result.message}")
                return Result.failure()
            }
            // Any result that is not ExportFailed is cast here; a cast error would land in the
            // catch below.
            result as ExportSuccess

            // 上传到WebDAV
            if (config.webDavSourceId > 0L) {
                // Upload only happens for an id above zero; the source is found by matching id
                // among all WebDAV sources.
                val db = MangaDatabase.getDatabase(applicationContext)
                val sources = db.mangaDao().exportAllWebDavSources()
                val source = sources.firstOrNull { it.id == config.webDavSourceId }

                if (source != null) {
                    // A fixed cache name, so each run overwrites the previous staging copy.
                    val tempFile = File(applicationContext.cacheDir, "backup_upload_tmp.json.gz")
                    try {
                        // If the exported file cannot be opened, the run fails; finally still
                        // deletes the temp file.
                        applicationContext.contentResolver.openInputStream(result.uri)?.use { input ->
                            tempFile.outputStream().use { output -> input.copyTo(output) }
                        } ?: return Result.failure()
                        // The file goes under the remote folder; trimEnd avoids a double slash, so
                        // "/backups/" and "a.json.gz" give "/backups/a.json.gz".
                        WebDavTransfer().uploadWithTiming(source, config.remoteDir.trimEnd('/'), tempFile, result.fileName)
                    } finally {
                        tempFile.delete()
                    }
                } else {
                    // A missing source is only logged; the run still succeeds and lastRunMillis is
                    // updated.
                    Log.e("ScheduledBackup", "WebDAV source ${config.webDavSourceId} 未找到")
                }
            }

            // 更新最后运行时间
            val newConfig = config.copy(lastRunMillis = System.currentTimeMillis())
            // apply() saves asynchronously, so the call does not wait for the write.
            prefs.edit().putString("config", Json.encodeToString(ScheduledConfig.serializer(), newConfig)).apply()

            Log.i("ScheduledBackup", "备份成功: ${result.fileName}")
            Result.success()
        } catch (e: Exception) {
            Log.e("ScheduledBackup", "备份异常", e)
            Result.failure()
        }
    }

    companion object {
        /** Daily periodic run; each run checks [ScheduledConfig.enabled] itself. */
        @JvmStatic
        fun schedule(context: Context) {
            // KEEP leaves an existing job untouched, so repeated calls do not restart its 24-hour
            // period.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "scheduled_backup",
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(ScheduledBackupWorker::class.java, 24, TimeUnit.HOURS).build()
            )
        }
    }
}
