package com.dorvatix.native_

import android.graphics.Bitmap
import android.os.SystemClock

class BitmapHandoff(
    val bitmaps: Map<Int, Bitmap>,
    val treePath: String = "",
    val splitEnabled: Boolean = false,
    val reverseEnabled: Boolean = false,
) {
    /** Set true once an adopter has taken ownership of the bitmaps. An adopted
     *  handoff never recycles them, since the adopter is still using them. */
    @Volatile var adopted = false

    private val createdAt = SystemClock.uptimeMillis()

    /**
     * Uses uptime, which does not jump with wall-clock changes; anything older than 2 seconds
     * counts as stale.
     */
    fun isStale(): Boolean = (SystemClock.uptimeMillis() - createdAt) > 2_000L

    /** Release the bitmaps ONLY when no adopter owns them. */
    fun recycleIfUnadopted() {
        // Ownership passed to the adopter, so recycling here would free bitmaps still in use.
        if (adopted) return
        for (b in bitmaps.values) {
            // Per-bitmap catch so one failure does not stop the rest from being released.
            try { b.recycle() } catch (_: Throwable) {}
        }
    }
}
