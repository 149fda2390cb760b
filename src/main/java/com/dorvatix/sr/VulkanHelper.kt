/*
 * Reports Vulkan availability from a package-manager feature check, a native GPU count queried
 * once and cached, and native device info, all combined into one status line by describe.
 */
package com.dorvatix.sr

import android.content.Context
import android.util.Log

object VulkanHelper {

    /**
     * lazy defaults to synchronized mode, so the native query runs at most once per process; a 0
     * from a failed or too-early call stays cached.
     */
    private val gpuCountDelegate = lazy { queryGpuCount() }

    /**
     * 检查设备是否支持 Vulkan
     */
    fun isVulkanSupported(context: android.content.Context): Boolean {
        val pm = context.packageManager
        return pm.hasSystemFeature("android.hardware.vulkan.version") ||
               pm.hasSystemFeature("android.hardware.vulkan.level")
    }

    /**
     * 获取 Vulkan GPU 数量（懒加载，首次调用时查询）。
     */
    fun getGpuCount(): Int = gpuCountDelegate.value

    /** native 库未加载或调用失败时返回 0。 */
    private fun queryGpuCount(): Int {
        return try {
            // Skips native code until RealESRGANProcessor reports its library loaded.
            if (!RealESRGANProcessor.nativeLibraryLoaded) return 0
            nativeGetGpuCount()
        } catch (e: Throwable) {
            Log.e("SrVulkan", "nativeGetGpuCount failed: " + e.message)
            0
        }
    }

    /**
     * 获取 Vulkan 设备详细信息
     */
    fun getDeviceInfo(gpuid: Int): String {
        // Any Throwable, including a missing native library, yields "Unknown".
        return try {
            nativeGetDeviceInfo(gpuid)
        } catch (e: Throwable) {
            "Unknown"
        }
    }

    /**
     * 格式化的 Vulkan 信息
     */
    fun describe(context: android.content.Context): String {
        val supported = isVulkanSupported(context)
        val gpuCount = getGpuCount()
        // Device info is requested only for GPU 0 and only when the count is positive.
        val deviceInfo = if (gpuCount > 0) getDeviceInfo(0) else "不可用"
        return "Vulkan 特性: ${if (supported) "支持" else "不支持"} / GPU 数: $gpuCount / 设备: $deviceInfo"
    }

    // ── JNI 方法 ──

    private external fun nativeGetGpuCount(): Int
    private external fun nativeGetDeviceInfo(gpuid: Int): String
}
