/*
 * Builds one diagnostic text report and saves it where the user can reach it. export appends
 * sections in a fixed order to a single StringBuilder: device header, super-resolution state, a
 * native cleanup self-test, the persisted stage file, the logcat crash buffer and this process's
 * logcat. Each section runs inside runCatching, so a failing section writes one error line and the
 * later sections still run. Text from the stage file and logcat goes through sanitize before it is
 * appended, and writeOut then stores the bytes and returns a status string instead of throwing.
 */
package com.dorvatix.sr

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import java.io.BufferedReader
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 一键导出全部日志到手机下载目录（排查超分现场用）。
 * 导出前对本地路径、远程链接、IP 和包名做脱敏。
 */
object DiagLogExporter {

    /**
     * The result is the status string from writeOut, or an error message if something outside the
     * per-section guards throws, such as building the file name or encoding the report.
     */
    fun export(context: Context): String = try {
        // Starts at 1 MiB because the logcat section alone may add up to 20000 lines, which cuts
        // down on buffer regrowth.
        val sb = StringBuilder(1024 * 1024)
        sb.appendLine("==== 漫读全部日志导出 ====")
        runCatching { appendDeviceHeader(sb) }.onFailure { sb.appendLine("设备信息读取失败: $it") }
        runCatching { appendSrState(sb, context) }.onFailure { sb.appendLine("超分状态读取失败: $it") }
        runCatching { appendCleanupSelfTest(sb) }.onFailure { sb.appendLine("清理档自检失败: $it") }
        sb.appendLine()
        sb.appendLine("==== diag_stages（持久短码：跨进程存活，崩溃/上次进程的入队路径在这里）====")
        runCatching { appendDiagStages(sb, context) }.onFailure { sb.appendLine("diag_stages 读取失败: $it") }

        sb.appendLine()
        sb.appendLine("==== logcat (crash buffer，含已崩溃进程的堆栈) ====")
        runCatching { appendCrashBuffer(sb) }.onFailure { sb.appendLine("crash buffer 读取失败: $it") }
        sb.appendLine()
        sb.appendLine("==== logcat (本应用进程全部) ====")
        runCatching { appendLogcat(sb) }.onFailure {
            sb.appendLine("logcat 读取失败: $it")
        }
        // The timestamp has no year and uses the default locale; for example, 5 March at 14:07:09
        // gives the suffix 0305-140709.log.
        val name = "漫读全部日志_" + SimpleDateFormat("MMdd-HHmmss", Locale.getDefault()).format(Date()) + ".log"
        writeOut(context, name, sb.toString().toByteArray(Charsets.UTF_8))
    } catch (e: Throwable) {
        "导出异常: ${e.message}"
    }

    /** 超分当前状态。大多数项单独 runCatching：一项抛错不影响其余项。 */
    private fun appendSrState(sb: StringBuilder, ctx: Context) {
        sb.appendLine()
        sb.appendLine("---- 超分状态 ----")
        val core = SrCore
        // Each probe is wrapped separately, so a failing probe prints "?" and the remaining probes
        // still run.
        val loaded = runCatching { RealESRGANProcessor.nativeLibraryLoaded }
        sb.appendLine("sr_engine so 加载(nativeLibraryLoaded): ${loaded.getOrElse { "?" }}")
        val vk = runCatching { VulkanHelper.isVulkanSupported(ctx) }
        sb.appendLine("Vulkan 支持: ${vk.getOrElse { "?" }}")
        val vkInfo = runCatching { VulkanHelper.describe(ctx) }
        vkInfo.getOrNull()?.takeIf { it.isNotBlank() }?.let { sb.appendLine("Vulkan 详情: $it") }
        runCatching {
            // Settings are read from SrCore, so exporting initializes SrCore here if nothing has
            // done so yet.
            if (!core.initialized) core.init(ctx)
            val s = core.settings
            sb.appendLine("设置: 总开关=${s.enabled} 放大=${s.upscaleEnabled} 模型=${s.model.key}(${s.model.displayName}) 降噪=${s.denoise} 引擎=${s.engine.key} 黑白=${s.bwEnabled}")
        }.onFailure { sb.appendLine("设置读取失败: ${it.message}") }
        // 高通 HTP NPU：native 可用性 + cDSP + 架构 + 已下载模型 + 实测封锁
        val nativeOk = QnnEngine.nativeLoaded
        val cdsp = runCatching { QnnEngine.isCdspAvailable }.getOrElse { "?" }
        val arch = runCatching { QnnEngine.getArchitecture() }.getOrElse { -1 }
        sb.appendLine("NPU: so加载=$nativeOk CDSP=$cdsp HTP代号=$arch")
        val npuModels = runCatching {
            // Each entry is formatted as stem@arch1/arch2, and entries are joined with ", ".
            NpuModelRegistry.all().joinToString { "${it.stem}@${it.arches.joinToString("/")}" }
        }.getOrElse { "?" }
        // The placeholder appears only for an empty registry; a failed read prints "?" instead.
        sb.appendLine("NPU插件模型: ${npuModels.ifEmpty { "（无）" }}")
        sb.appendLine("NPU实测: 通过=${runCatching { core.settings.npuTestOk }.getOrElse { "?" }} 封锁=${runCatching { core.settings.npuDeviceBlock }.getOrElse { "?" }}")
        sb.appendLine("可用档位: " + runCatching { NativeLibraryStatus.getAvailableModels().joinToString { it.displayName } }.getOrElse { "?" })
        sb.appendLine("已解包模型目录: " + runCatching {
            // list() returns null when the directory is missing or unreadable, which shows the
            // placeholder, while an empty directory prints nothing after the label.
            java.io.File(ctx.filesDir, "models").list()?.joinToString() ?: "（无）"
        }.getOrElse { "?" })
    }

    private fun appendCleanupSelfTest(sb: StringBuilder) {
        sb.appendLine()
        sb.appendLine("---- 快速优化档现场自检（64x64 直走 native 清理路径）----")
        // 造一张 64x64 带内容的位图
        val w = 64
        val h = 64
        // The bitmap is a white 64x64 ARGB_8888 image with one black glyph, so the cleanup path
        // gets real content rather than a blank image.
        val src = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        try {
            val canvas = android.graphics.Canvas(src)
            canvas.drawColor(android.graphics.Color.WHITE)
            val paint = android.graphics.Paint().apply {
                color = android.graphics.Color.BLACK
                textSize = 32f
            }
            canvas.drawText("漫", 4f, 40f, paint)
            var out: Bitmap? = null
            val ts = android.os.SystemClock.elapsedRealtime()
            try {
                // If process throws, out stays null, the exception is logged, and the timing and
                // null branch below still run.
                out = SrCleanupProcessor.process(src, 1)
            } catch (e: Throwable) {
                sb.appendLine("自检抛异常: ${e.javaClass.simpleName}: ${e.message}")
            }
            val dt = android.os.SystemClock.elapsedRealtime() - ts
            if (out != null) {
                sb.appendLine("自检: 成功 输出=${out.width}x${out.height} 耗时=${dt}ms")
                sb.appendLine("→ native 清理路径是通的，哑火在调度/显示层（重点查 R8 视图层）")
                // The output is recycled only when it is a distinct object, because src is
                // recycled in the finally block.
                if (out !== src) out.recycle()
            } else {
                sb.appendLine("自检: 返回 null 耗时=${dt}ms")
                sb.appendLine("→ 若上面加载状态为 true，则 native 执行失败/返回空，release 编译问题实锤")
            }
        } finally {
            // The finally block recycles src even if drawing, processing or logging throws.
            runCatching { src.recycle() }
        }
    }

    /** diag_stages：跨进程存活的持久短码文件。 */
    private fun appendDiagStages(sb: StringBuilder, ctx: Context) {
        val f = java.io.File(ctx.filesDir, "diag_stages.txt")
        // A missing or zero-length file produces a placeholder line instead of an empty section.
        if (!f.exists() || f.length() <= 0L) {
            sb.appendLine("（无记录）")
            return
        }
        val size = f.length()
        val limit = 64 * 1024L
        // Larger files keep only their last 64 KiB; for example, a 100000-byte file is read from
        // offset 34464 for exactly 65536 bytes.
        val text = if (size <= limit) {
            f.readText(Charsets.UTF_8)
        } else {
            // 取最后 64KB，保留最新条目
            java.io.RandomAccessFile(f, "r").use {
                it.seek(size - limit)
                val buf = ByteArray(limit.toInt())
                it.readFully(buf)
                String(buf, Charsets.UTF_8)
            }
        }
        sb.append(sanitize(text))
    }

    /**
     * 读 logcat 的 crash buffer（已崩溃进程的堆栈在这里）。
     */
    private fun appendCrashBuffer(sb: StringBuilder) {
        // -d dumps the buffer and exits, and -t 3000 limits the output to the newest 3000 lines of
        // the crash buffer.
        val proc = Runtime.getRuntime().exec(
            arrayOf("logcat", "-d", "-t", "3000", "-b", "crash", "-v", "time")
        )
        // Output is read in full before waitFor, so the child is not left blocked on a full pipe.
        val out = proc.inputStream.bufferedReader().use { it.readText() }
        proc.waitFor()
        if (out.isBlank()) {
            sb.appendLine("（crash buffer 读取为空——系统可能限制了应用读取 logcat，请看下方 logcat 段是否有内容）")
            return
        }
        // 按时间戳切分为条目，只保留含本应用包名片段的条目
        val lines = out.split(Regex("(?=\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\.\\d{3})"))
            .filter { it.contains("mangaread", ignoreCase = true) }
        if (lines.isEmpty()) {
            sb.appendLine("（crash buffer 无本应用崩溃记录）")
            return
        }
        // Each entry keeps its own line breaks, so joining with an empty separator rebuilds the
        // original text of the matching entries.
        sb.append(sanitize(lines.joinToString("")))
    }

    /** 版本、设备型号、系统版本与 ABI。 */
    private fun appendDeviceHeader(sb: StringBuilder) {
        sb.appendLine("版本: 1.5 (versionCode 72)")
        sb.appendLine("设备: ${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL} · Android ${android.os.Build.VERSION.RELEASE} (API ${android.os.Build.VERSION.SDK_INT})")
        sb.appendLine("ABI: ${android.os.Build.SUPPORTED_ABIS.joinToString()}")
    }

    private fun appendLogcat(sb: StringBuilder) {
        val pid = android.os.Process.myPid()
        // 取本进程最近 20000 行
        val proc = Runtime.getRuntime().exec(
            arrayOf("logcat", "-d", "-t", "20000", "--pid=$pid", "-v", "time")
        )
        val out = proc.inputStream.bufferedReader().use(BufferedReader::readText)
        proc.waitFor()
        // 脱敏后写入
        sb.append(sanitize(out))
        // The blank check uses the raw output, so the notice is added after whatever sanitize
        // returned for empty text.
        if (out.isBlank()) sb.appendLine("（logcat 为空：系统未返回本应用日志，需换抓取方式）")
    }

    /** 脱敏：本地路径、远程链接、UNC 主机、IPv4 和本应用包名。 */
    private fun sanitize(text: String): String {
        // 本地路径 → <book>
        var out = text.replace(Regex("""/storage/[^\s"'）)\\]+|/data/user/[^\s"'）)\\]+|/sdcard/[^\s"'）)\\]+"""), "<book>")
        // 远程协议链接（http/https、SMB、FTP、WebDAV）→ <server>
        out = out.replace(Regex("""\b(?:https?|smb|ftp|ftps|webdav|webdavs)://[^\s"'）)\\]+"""), "<server>")
        // 以 UNC（双反斜杠）表达的主机地址，防止无协议头形式泄露主机/共享名
        out = out.replace(Regex("""\\\\[\w.-]+[^\s"']*"""), "<server>")
        // IPv4（含端口）
        out = out.replace(Regex("""\b\d{1,3}\.\d{1,3}\.\d{1,3}\.\d{1,3}(?::\d+)?\b"""), "<server>")
        // 本应用包名 → m.*
        out = out.replace(Regex("""\b(?:com\.)?mangareader\.[\w.]+"""), "m.*")
        return out
    }

    /**
     * The labelled run lets the early returns below exit writeOut with a status string, and the
     * outer catch turns any other throw into a failure message.
     */
    private fun writeOut(ctx: Context, name: String, bytes: ByteArray): String = run writeOut@{ try {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Before Android Q the file goes to app-specific external storage, falling back to
            // internal filesDir when that is unavailable.
            val f = File(ctx.getExternalFilesDir(null) ?: ctx.filesDir, name)
            f.writeBytes(bytes)
            "已保存到 ${f.absolutePath}"
        } else {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, "text/plain")
                // IS_PENDING=1 keeps the Downloads entry hidden from other apps while its bytes
                // are written.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            val uri = ctx.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                ?: return@writeOut "导出失败: 无法写入下载目录"
            try {
                ctx.contentResolver.openOutputStream(uri)?.use { it.write(bytes) }
                    ?: throw java.io.IOException("打开输出流失败")
            } catch (e: Throwable) {
                // The half-written entry is deleted so no pending row is left behind; a failing
                // delete is ignored.
                runCatching { ctx.contentResolver.delete(uri, null, null) }
                return@writeOut "导出失败: ${e.message}"
            }
            // 写成功后再置 IS_PENDING=0 让文件对用户可见；若上面抛异常则不置、避免文件停在挂起态
            values.clear()
            values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            // A failing update is ignored, and success is still reported.
            runCatching { ctx.contentResolver.update(uri, values, null, null) }
            "已保存到 手机下载/Download 目录: $name"
        }
    } catch (e: Throwable) {
        "导出失败: ${e.message}"
    } }
}
