package com.dorvatix.eink

import android.graphics.Bitmap

/**
 * Bridge to the native E-ink dithering library ("eink_dither").
 *
 * If loading the library fails, [nativeLoaded] stays false and [dither]
 * returns false, so the caller can fall back to its own implementation.
 */
object EinkDitherNative {

    /** Native library loaded successfully. */
    val nativeLoaded: Boolean = try {
        // Runs once, when the object is first touched; a failed load is never retried for the life
        // of the process.
        System.loadLibrary("eink_dither")
        true
    } catch (e: Throwable) {
        // UnsatisfiedLinkError (an Error, NOT an Exception) is the realistic
        // failure here for a missing/unsupported ABI library.
        false
    }

    /**
     * Dither [bitmap] in place with the native implementation.
     *
     * @param bitmap bitmap to dither; modified in place.
     * @param algorithm dither algorithm selector passed to the native side.
     * @param levels number of output levels passed to the native side.
     * @param endpointPassthrough endpoint passthrough flag passed to the native side.
     * @return true if [bitmap] was dithered natively; false if the native library
     *   is unavailable or the native call failed.
     */
    fun dither(bitmap: Bitmap, algorithm: Int, levels: Int, endpointPassthrough: Int): Boolean {
        // Skipping the call matters: calling an external function whose library never loaded would
        // throw UnsatisfiedLinkError.
        if (!nativeLoaded) return false
        return try {
            nativeDitherImpl(bitmap, algorithm, levels, endpointPassthrough)
        } catch (e: Exception) {
            // Only Exceptions are caught here, so an Error from the native side still propagates.
            false
        }
    }

    /**
     * Resolved by JNI name mangling, so renaming this method or its package breaks the native
     * link.
     */
    private external fun nativeDitherImpl(
        bitmap: Bitmap,
        algorithm: Int,
        levels: Int,
        endpointPassthrough: Int,
    ): Boolean
}
