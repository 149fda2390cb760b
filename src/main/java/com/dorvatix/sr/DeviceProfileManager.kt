/*
 * Reads total RAM and the system low-RAM flag once, when the object is built, and works out a
 * device tier from them each time it is asked. The tier then sets how many pages ahead get
 * enhanced, and describe() puts all three values into one line of text.
 */
package com.dorvatix.sr

import android.app.ActivityManager
import android.content.Context

/** Device class from total RAM; gives the recommended SR preload window. */
class DeviceProfileManager(context: Context) {

    private val totalMemMb: Long
    private val lowRam: Boolean

    init {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)
        // Integer division turns bytes into whole MiB and drops the remainder, so 5,900,000,000
        // bytes gives 5626 and lands in MID.
        totalMemMb = info.totalMem / 1_048_576L
        lowRam = am.isLowRamDevice
    }

    val tier: DeviceTier
        get() = when {
            // The low-RAM flag wins over size. A size of 0 that is not flagged matches no range
            // and falls to UNKNOWN.
            lowRam || totalMemMb in 1 until 4096 -> DeviceTier.SLOW
            totalMemMb in 4096 until 8192 -> DeviceTier.MID
            totalMemMb >= 8192 -> DeviceTier.FAST
            else -> DeviceTier.UNKNOWN
        }

    /** Pages enhanced ahead of the current one. */
    val preloadWindow: Int
        get() = when (tier) {
            DeviceTier.FAST -> 2
            DeviceTier.MID -> 1
            DeviceTier.SLOW -> 0
            // UNKNOWN gets the same window as MID.
            DeviceTier.UNKNOWN -> 1
        }

    fun describe(): String = "RAM ${totalMemMb}MB / ${tier.name} / 预加载 $preloadWindow 页"
}
