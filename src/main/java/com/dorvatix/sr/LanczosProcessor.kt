/*
 * Upscales a bitmap with a native Lanczos routine and can then apply the black-and-white
 * post-process. Readiness depends only on the native library, which is loaded once, lazily.
 * process returns the input unchanged whenever no new bitmap comes back, and initialize and
 * release do nothing.
 */
package com.dorvatix.sr

import android.graphics.Bitmap
import android.os.Build
import android.util.Log

class LanczosProcessor(override val model: SRModel) : SuperResolutionProcessor {

    companion object {
        private const val TAG = "LanczosProcessor"

        /**
         * The library is loaded on first access and later reads reuse the cached result, so a
         * failed load stays failed.
         */
        val nativeLibraryLoaded: Boolean by lazy { loadNativeLibrary() }

        private fun loadNativeLibrary(): Boolean {
            return try {
                System.loadLibrary("lanczos_engine")
                Log.i(TAG, "liblanczos_engine.so loaded successfully")
                true
            } catch (e: UnsatisfiedLinkError) {
                Log.e(TAG, "Failed to load liblanczos_engine.so: ${e.message}")
                false
            } catch (e: Exception) {
                Log.e(TAG, "Unexpected error loading liblanczos_engine.so: ${e.message}")
                false
            }
        }
    }

    override val isReady: Boolean get() = nativeLibraryLoaded

    override suspend fun initialize(modelPath: String, gpuid: Int) {
        // No initialization needed for Lanczos (stateless)
    }

    override fun process(
        input: Bitmap,
        scale: Int,
        denoiseLevel: DenoiseLevel,
        denoiseStrength: Float,
        bwConfig: MangaBWPostProcessConfig?
    ): Bitmap {
        if (!isReady || input.isRecycled) return input
        // Hardware bitmaps have no CPU-accessible pixels, so they are returned untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && input.config == Bitmap.Config.HARDWARE) {
            return input
        }

        val mutableInput = ensureArgb(input) ?: return input
        val result = nativeLanczosProcess(mutableInput, scale.toFloat())
        // Only a bitmap distinct from both the input and its copy counts as a real result. A
        // grayLevels value below 2 skips the post-process, and a null from it falls back to the
        // upscaled result.
        if (result !== mutableInput && result !== input) {
            if (bwConfig != null && bwConfig.grayLevels >= 2) {
                val bw = SrBwProcessor.process(result, bwConfig.grayLevels, bwConfig.densityCorrection)
                return bw ?: result
            }
            return result
        }
        // Native code handed back its own input: keep the caller's original bitmap
        return input
    }

    override fun release() {
        // No cleanup needed for Lanczos (stateless)
    }

    override fun abort() {
        super.abort()
    }

    private fun ensureArgb(input: Bitmap): Bitmap? {
        // A mutable ARGB_8888 bitmap is used as is. Anything else is copied, and copies made from
        // other configs are marked opaque.
        if (input.config == Bitmap.Config.ARGB_8888 && input.isMutable) return input
        val copy = input.copy(Bitmap.Config.ARGB_8888, true) ?: return null
        if (input.config != Bitmap.Config.ARGB_8888) copy.setHasAlpha(false)
        return copy
    }

    private external fun nativeLanczosProcess(bitmap: Bitmap, scale: Float): Bitmap
}
