package com.dorvatix.native_

import android.graphics.Bitmap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Bitmap-Pool — verwendet Bitmaps gleicher Größe und Konfiguration wieder statt sie neu anzulegen.
 *
 * Verwendet ConcurrentLinkedQueue für thread-safe Pool-Zugriff.
 */
object BitmapPool {
    private val pool = ConcurrentLinkedQueue<Bitmap>()
    /**
     * Plain var, not volatile, so a new size may not be seen at once by other threads.
     */
    private var maxSize = 10

    fun setSize(size: Int) { maxSize = size }

    fun acquire(width: Int, height: Int, config: Bitmap.Config = Bitmap.Config.RGB_565): Bitmap {
        while (true) {
            val bmp = pool.poll() ?: break
            // Only an exact width, height and config match is reused; any mismatch is recycled and
            // dropped rather than requeued.
            if (!bmp.isRecycled && bmp.width == width && bmp.height == height && bmp.config == config) {
                // Clears pixels left from the previous user before handing it out.
                bmp.eraseColor(0)
                return bmp
            }
            if (!bmp.isRecycled) bmp.recycle()
        }
        return Bitmap.createBitmap(width, height, config)
    }

    fun release(bmp: Bitmap?) {
        if (bmp == null || bmp.isRecycled) return
        // size on ConcurrentLinkedQueue walks the queue, and the check-then-offer is not atomic,
        // so the pool can briefly exceed maxSize.
        if (pool.size < maxSize) {
            pool.offer(bmp)
        } else {
            bmp.recycle()
        }
    }

    /** Recycle ALL pooled (idle) bitmaps and empty the pool. */
    fun clear() {
        while (true) {
            val bmp = pool.poll() ?: break
            if (!bmp.isRecycled) bmp.recycle()
        }
    }
}
