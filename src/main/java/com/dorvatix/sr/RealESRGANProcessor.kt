/*
 * Wraps the native sr_engine calls behind SuperResolutionProcessor. initialize() must succeed
 * before process() does any work, and release() puts the object back to not ready. Each failed
 * step in process() returns the input bitmap itself, so callers can spot a pass-through by
 * identity.
 */
package com.dorvatix.sr

import android.graphics.Bitmap
import android.util.Log

/**
 * AI super-resolution through the native sr_engine (ncnn models on Vulkan or CPU).
 * Without the library [isReady] stays false and [process] hands the input back.
 */
class RealESRGANProcessor(override val model: SRModel) : SuperResolutionProcessor {

    companion object {
        private const val TAG = "RealESRGANProcessor"

        /** Loaded once; SrBwProcessor and VulkanHelper rely on the same load. */
        val nativeLibraryLoaded: Boolean by lazy {
            try {
                System.loadLibrary("sr_engine")
                true
            } catch (t: Throwable) {
                Log.e(TAG, "Failed to load libsr_engine.so: ${t.message}")
                false
            }
        }
    }

    /**
     * It is volatile so that reads of isReady on other threads see changes made by initialize and
     * release.
     */
    @Volatile private var initialized = false

    override val isReady: Boolean get() = nativeLibraryLoaded && initialized

    override suspend fun initialize(modelPath: String, gpuid: Int) {
        if (!nativeLibraryLoaded) return
        // A nativeInit that throws or returns false leaves the processor not ready.
        initialized = try {
            nativeInit(modelPath, model.modelType, model.scale, gpuid)
        } catch (t: Throwable) {
            Log.e(TAG, "init failed for $modelPath: ${t.message}")
            false
        }
    }

    override fun process(
        input: Bitmap,
        scale: Int,
        denoiseLevel: DenoiseLevel,
        denoiseStrength: Float,
        bwConfig: MangaBWPostProcessConfig?
    ): Bitmap {
        if (!isReady || input.isRecycled) return input
        // Other pixel configs are copied to ARGB_8888 for the native call. If the copy returns
        // null, the input comes back unchanged.
        val src = if (input.config == Bitmap.Config.ARGB_8888) input
                  else input.copy(Bitmap.Config.ARGB_8888, false) ?: return input
        val out = nativeProcess(src, scale, denoiseStrength) ?: return input
        // Fewer than 2 gray levels skips the black-and-white pass. A null result from that pass
        // keeps the upscaled bitmap.
        if (bwConfig != null && bwConfig.grayLevels >= 2) {
            return SrBwProcessor.process(out, bwConfig.grayLevels, bwConfig.densityCorrection) ?: out
        }
        return out
    }

    override fun abort() {
        // Native abort and release run only after a successful init, and runCatching swallows
        // their errors.
        if (initialized) runCatching { nativeAbort() }
    }

    override fun release() {
        if (initialized) runCatching { nativeRelease() }
        // The flag is cleared even when the native release failed.
        initialized = false
    }

    private external fun nativeInit(modelPath: String, modelType: String, scale: Int, gpuid: Int): Boolean
    private external fun nativeProcess(bitmap: Bitmap, scale: Int, denoiseStrength: Float): Bitmap?
    private external fun nativeAbort()
    private external fun nativeRelease()
}
