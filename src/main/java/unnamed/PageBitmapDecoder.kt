/*
 * Loads one book page from a remote source and decodes it, either as raw bytes or as a downsampled
 * Bitmap. decodeBitmap calls fetchPage, probes the image size without allocating pixels, picks a
 * power-of-two sample size from shared preferences, then decodes. If decoding runs out of memory,
 * it retries once before giving up. The companion functions build a one-off instance per call.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log

import java.util.concurrent.CancellationException

/** Bitmap-decode side of [RemotePageSupplyImpl]: probes dimensions, then decodes with a tiered sample size. */
internal class PageBitmapDecoder(
    private val pageIndex: Int,
    private val pageCount: Int,
    private val loader: BookPageApi,
    private val enrolled: Boolean,
    private val syncer: ProgressSyncer,
    private val sourceId: String,
) {
    /** Fetch raw bytes and decode a [Bitmap] via tiered downsampling. */
    suspend fun decodeBitmap(): Bitmap? {
        // A failed fetch has already been logged in fetchPage, so null just propagates.
        val bytes = fetchPage() ?: return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Only outWidth and outHeight are filled here. For undecodable bytes they stay negative,
        // so the loop below keeps the sample size at 1.
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        val opts = BitmapFactory.Options()
        // Requires WebDavDbBridge.context to be set before any decode, or this throws.
        val ctx = WebDavDbBridge.context!!
        val prefs = ctx.getSharedPreferences("manga_reader", Context.MODE_PRIVATE)
        // An explicit tier wins. Without one, the older boolean maps true to ORIGINAL and anything
        // else to STANDARD.
        val tier = if (prefs.contains("downsampleTier")) {
            prefs.getString("downsampleTier", "STANDARD") ?: "STANDARD"
        } else {
            val legacy = prefs.getBoolean("forceFullDecode", false)
            if (legacy) "ORIGINAL" else "STANDARD"
        }
        val isOriginal = tier == "ORIGINAL"
        val isEink = prefs.getBoolean("isEinkMode", false)
        // E-ink mode forces the cap even on ORIGINAL, while images the Defaults check exempts are
        // never downsampled.
        val shouldCapE2 = (!isOriginal || isEink) && !Defaults.isExemptFromDownsample(bytes)
        opts.inSampleSize = if (shouldCapE2) {
            val maxDim = maxOf(bounds.outWidth, bounds.outHeight)
            var s = 1
            // Doubles while the halved size stays at least 5120. For example, 12000 gives s=2
            // (6000 passes, 3000 stops), 10240 gives s=2, and 10239 gives s=1.
            while (maxDim / (s * 2) >= 5120) s *= 2
            s
        } else 1
        return try {
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, opts)
        } catch (_: OutOfMemoryError) {
            // The retry ignores the computed size and always halves, and any second failure yields
            // null instead of throwing.
            System.gc()
            try {
                val snapshot = bytes
                val retryOpts = BitmapFactory.Options().apply {
                    inSampleSize = 2
                }
                BitmapFactory.decodeByteArray(snapshot, 0, snapshot.size, retryOpts)
            } catch (_: OutOfMemoryError) {
                null
            } catch (_: Exception) {
                null
            }
        }
    }

    /**
     * Fetch the raw image bytes for the 0-based [pageIndex], building the page URL
     * from the server config.
     */
    suspend fun fetchPage(): ByteArray? {
        val isPlain = enrolled
        try {
            // The loader takes 1-based page numbers, so index 0 requests page 1.
            val abs    = loader.buildPageUrl(sourceId, pageIndex + 1, isPlain)
            // A payload that is not a ByteArray throws here and falls into the catch below,
            // returning null. markLoaded runs only when nothing threw.
            val result = loader.fetchBook(abs) as ByteArray?
            syncer.markLoaded(pageIndex)
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val tag = if (isPlain) " [PDF]" else ""
            Log.w("KomgaBridge", "loadPageRaw($pageIndex) failed$tag: ${e.message}")
            return null
        }
    }

    companion object {
        suspend fun decode(page: Int, pageCount: Int, loader: BookPageApi, enrolled: Boolean, syncer: ProgressSyncer, sourceId: String): Bitmap? =
            PageBitmapDecoder(page, pageCount, loader, enrolled, syncer, sourceId).decodeBitmap()

        suspend fun decodePageRaw(page: Int, pageCount: Int, loader: BookPageApi, enrolled: Boolean, syncer: ProgressSyncer, sourceId: String): ByteArray? =
            PageBitmapDecoder(page, pageCount, loader, enrolled, syncer, sourceId).fetchPage()
    }
}
