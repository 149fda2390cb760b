package com.dorvatix.sr

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileOutputStream

/**
 * Discovery-based model list. Model packages ship no code, so the app scans
 * for installed model packages and reads their assets through a package
 * Context. [ensureScanned] or [refresh] must run before the entries are used.
 */
object NpuModelRegistry {

    private const val TAG = "NpuModels"

    /**
     * The flag is checked first without the lock so repeated calls skip synchronization once
     * scanning is done.
     */
    @Volatile private var scanned = false
    @Volatile private var entries: List<NpuModelEntry> = emptyList()

    fun all(): List<NpuModelEntry> {
        return entries
    }

    /** Entries that have a context blob for a device with `arch`. */
    fun forDevice(arch: Int): List<NpuModelEntry> =
        all().filter { arch in it.arches }

    /** Any NPU package installed for this `arch`. */
    fun hasPackageFor(arch: Int): Boolean =
        forDevice(arch).isNotEmpty()

    fun ensureScanned(context: Context) {
        if (scanned) return
        synchronized(this) {
            if (!scanned) {
                // The scan runs with the application context so the registry never holds an
                // Activity.
                entries = NpuModelPluginScanner.scan(context.applicationContext)
                scanned = true
                Log.i(TAG, "scanned ${entries.size} NPU models")
            }
        }
    }

    @Synchronized
    fun refresh(context: Context): List<NpuModelEntry> {
        // This always rescans, even if a scan already ran, and replaces the whole list in one
        // assignment.
        entries = NpuModelPluginScanner.scan(context.applicationContext)
        scanned = true
        return entries
    }

    fun clearContextCache(context: Context) {
        File(context.cacheDir, "npu-contexts").deleteRecursively()
    }

    /**
     * Context blobs live in the model package's assets. JNI wants a real path,
     * so copy the selected blob into our cache.
     * Returns null if any part of the copy fails.
     */
    fun prepareContextFile(context: Context, entry: NpuModelEntry, arch: Int): String? {
        return try {
            val pkg = context.createPackageContext(
                entry.sourcePackage,
                Context.CONTEXT_IGNORE_SECURITY,
            )
            // The file name carries the architecture, so blobs for different architectures can
            // share the cache directory.
            val fileName = "${entry.stem}.v$arch.bin"
            val cacheDir = File(context.cacheDir, "npu-contexts")
            // The second isDirectory check covers another thread creating the directory between
            // the first check and mkdirs.
            if (!cacheDir.isDirectory && !cacheDir.mkdirs() && !cacheDir.isDirectory) return null
            val out = File(cacheDir, fileName)
            val assetPath = "${entry.assetDir}/$fileName"
            // The blob is written to a temporary file first so a failed copy never leaves a
            // truncated blob under the final name.
            val tmp = File(cacheDir, "$fileName.tmp")
            pkg.assets.open(assetPath).use { input ->
                FileOutputStream(tmp).use { output -> input.copyTo(output) }
            }
            // If the rename fails, the asset is copied straight onto the final file; the temporary
            // file is deleted in either case.
            if (!tmp.renameTo(out)) {
                pkg.assets.open(assetPath).use { input ->
                    FileOutputStream(out).use { output -> input.copyTo(output) }
                }
            }
            tmp.delete()
            out.absolutePath
        } catch (e: Exception) {
            Log.w(TAG, "prepare context failed: ${entry.stem} v$arch: ${e.message}")
            null
        }
    }

    /** (model, denoise level) → dataset stem, or null if this combo has no
     *  baked file at all. */
    fun stemFor(model: SRModel, denoise: DenoiseLevel): String? = when (model.key) {
        "realcugan_2x_conservative" -> when (denoise) {
            DenoiseLevel.OFF -> "realcugan-se-2x-conservative"
            DenoiseLevel.LIGHT -> "realcugan-se-2x-denoise1x"
            DenoiseLevel.STRONG -> "realcugan-se-2x-denoise3x"
        }
        "animevideov3_2x" -> "animevideov3-2x"
        else -> null
    }

    /**
     * Can the NPU serve (model, denoise, arch)? Exact stem match only.
     * Show the toggle iff a compatible dataset exists.
     */
    fun supports(model: SRModel, denoise: DenoiseLevel, arch: Int): Boolean {
        val key = stemFor(model, denoise) ?: return false
        // The arch check repeats the filter in forDevice and does not change the result.
        return forDevice(arch).any { it.stem == key && arch in it.arches }
    }

    /**
     * Resolve the dataset entry to actually run: same stem as [stemFor],
     * arch matching the live device.
     */
    fun resolve(model: SRModel, denoise: DenoiseLevel, arch: Int): NpuModelEntry? {
        val key = stemFor(model, denoise) ?: return null
        // The first match wins when several packages ship the same stem for this architecture.
        return all().firstOrNull { it.stem == key && arch in it.arches }
    }
}
