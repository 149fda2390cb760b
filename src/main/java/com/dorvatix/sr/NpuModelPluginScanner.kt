package com.dorvatix.sr

import android.content.Context
import android.util.Log

/**
 * Finds installed NPU model packages (package name "<app package>.model.…", as their dialog names them; no code) and lists the
 * context blobs in their "npu" asset folder.
 */
object NpuModelPluginScanner {
    private const val ASSET_DIR = "npu"
    private val BLOB = Regex("(.+)\\.v(\\d+)\\.bin")

    fun scan(context: Context): List<NpuModelEntry> {
        val prefix = context.packageName + ".model."
        val packages = try {
            context.packageManager.getInstalledPackages(0).map { it.packageName }.filter { it.startsWith(prefix) }
        } catch (e: Exception) {
            Log.w("NpuModels", "package scan failed: ${e.message}")
            emptyList()
        }
        return packages.flatMap { pkg ->
            val files = try {
                context.createPackageContext(pkg, Context.CONTEXT_IGNORE_SECURITY).assets.list(ASSET_DIR)
            } catch (e: Exception) { null } ?: emptyArray()
            files.mapNotNull { BLOB.matchEntire(it) }
                .groupBy({ it.groupValues[1] }, { it.groupValues[2].toInt() })
                .map { (stem, arches) -> NpuModelEntry(pkg, stem, ASSET_DIR, arches.toSet()) }
        }
    }
}
