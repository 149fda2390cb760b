package com.dorvatix.native_

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import kotlin.math.max
import unnamed.FileEntry

// Cat doc thanh vung dung (sliceIndex/sliceCount tu parsing). Only tall images
// (h/w > 3) are cut; otherwise, or on failure, the result is null.
private suspend fun WebtoonReaderView.decodeSlice(meta: FileEntry, raw: ByteArray): Bitmap? = try {
  // sliceIndex 0 marks an uncut page, so no region decode is tried.
  if (meta.sliceIndex > 0) {
    @Suppress("DEPRECATION") val dec = BitmapRegionDecoder.newInstance(
        raw, 0, raw.size, false)
    try {
      val w = dec.width; val h = dec.height
      // Images not taller than three widths are never sliced; e.g. 800x2400 gives exactly 3.0 and
      // returns null.
      if (w <= 0 || h <= 0 || h.toFloat() / w <= 3.0f) null
      else {
        val total = meta.sliceCount.coerceIn(1, 64); val sl = meta.sliceIndex.coerceIn(1, total)
        // Slice bounds split the height evenly: h=9000, total=3, sl=2 gives rows 3000 to 6000; bot
        // stays at least one row below top.
        val top = ((sl - 1) * h.toFloat() / total).toInt().coerceIn(0, h - 1)
        val bot = (sl * h.toFloat() / total).toInt().coerceIn(top + 1, h)
        val rect = Rect(0, top, w, bot)
        // Subsample LUC GIAI: chi giam toi khi chieu rong con >= man hinh.
        val dm = resources.displayMetrics
        val targetW = max(dm.widthPixels, 720); val cap = targetW
        var sample = 1
        // Doubles while the halved width still covers the target: w=3000, cap=1080 gives sample 2.
        while (w / (sample * 2) >= cap && sample < 1048576) sample *= 2
        var bmp = dec.decodeRegion(rect, BitmapFactory.Options().also { it.inSampleSize = sample })
        // One retry after a failed decode, at double the sample size.
        if (bmp == null) { System.gc(); bmp = dec.decodeRegion(rect, BitmapFactory.Options().also { o -> o.inSampleSize = sample * 2 }) }
        if (bmp == null) null
        // Scale down to the target width when the slice is still wider.
        else if (bmp.width > targetW + 2) {
          val scaledH = (bmp.height.toLong() * targetW / bmp.width).toInt().coerceAtLeast(1)
          val scaled = try {
            Bitmap.createScaledBitmap(bmp, targetW, scaledH, true)
          } catch (_: OutOfMemoryError) {
            null
          }
          if (scaled != null) {
            // createScaledBitmap may return the same instance; recycling it then would free the
            // returned bitmap.
            if (scaled !== bmp) bmp.recycle()
            scaled
          } else bmp
        } else bmp
      }
    } finally { try { dec.recycle() } catch (_: Exception) {} }
  } else null
} catch (e: Exception) { null }
