package com.dorvatix.sr

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import java.io.File

/**
 * QNN (Qualcomm Neural Network) HTP (Hexagon Tensor Processor) inference via JNI.
 */
object QnnEngine {

    private const val TAG = "QnnEngine"

    /** Supported HTP architecture versions. */
    val SUPPORTED_ARCHS = setOf(69, 73, 75, 79, 81)

    // ── HTP architecture detection ──

    @Volatile
    private var cachedArch = -1

    /** Returns the detected HTP architecture version, or 0 if not available. */
    fun getArchitecture(): Int {
        // Without the native library every JNI call would throw, so report no HTP instead of
        // probing.
        if (!nativeLoaded) return 0

        // Return cached value if already resolved (after successful detection)
        if (cachedArch >= 0) return cachedArch

        // Only a supported architecture is ever cached, so callers keep probing until detection
        // succeeds; the lock keeps concurrent first calls from running the native probe twice.
        synchronized(this) {
            // Double-check after acquiring lock
            if (cachedArch >= 0) return cachedArch

            val arch = try {
                // Passing null prepares the DSP path without a library directory; probe() passes a
                // real one first.
                nativeEnsureDspPath(null)
                if (nativeIsRuntimeAvailable()) nativeGetArchitecture() else 0
            } catch (e: Throwable) {
                Log.w(TAG, "QNN probe failed: ${e.message}")
                0
            }

            // Also logs unsupported and zero results, which are not cached and so may be logged on
            // every call.
            Log.i(TAG, "Detected HTP architecture: v$arch")

            // Only cache if architecture is supported — avoid caching HTP unavailability
            if (arch !in SUPPORTED_ARCHS) return 0

            // Written inside the lock and read outside it; @Volatile makes the cached value
            // visible to the unlocked fast path.
            cachedArch = arch
            return cachedArch
        }
    }

    /**
     * getArchitecture() already returns 0 for unsupported versions, so this is true only for a
     * cached supported architecture.
     */
    val isDeviceCapable: Boolean
        get() = getArchitecture() in SUPPORTED_ARCHS

    /** Returns a human-readable architecture name for the given version. */
    fun archDisplayName(arch: Int): String = when (arch) {
        69 -> "骁龙 8 Gen 1 / 8+ Gen 1 级"
        73 -> "骁龙 8 Gen 2 / 8s Gen 3 级"
        75 -> "骁龙 8 Gen 3 级"
        79 -> "骁龙 8 Elite 级"
        81 -> "骁龙 8 Gen 5 / 8 Elite Gen 5 级"
        else -> "未知"
    }

    /** Prepares the DSP path for the given library directory, then detects the HTP architecture. */
    fun probe(libDir: String): Int {
        if (!nativeLoaded) return 0
        return try {
            // The DSP path must be set for libDir before detection; if detection already
            // succeeded, the cached value is returned and libDir has no effect on the result.
            nativeEnsureDspPath(libDir)
            getArchitecture()
        } catch (e: Throwable) {
            0
        }
    }

    // ── Native library loading ──

    val nativeLoaded: Boolean by lazy {
        try {
            // Evaluated once per process; a failed load stays false for its lifetime.
            System.loadLibrary("sr_engine")

            true
        } catch (e: UnsatisfiedLinkError) {
            Log.w(TAG, "sr_engine not loaded: ${e.message}")
            false
        }
    }

    // ── JNI methods ──

    @JvmStatic
    private external fun nativeIsRuntimeAvailable(): Boolean
    @JvmStatic
    private external fun nativeEnsureDspPath(libDir: String?)
    @JvmStatic
    private external fun nativeGetArchitecture(): Int
    @JvmStatic
    external fun nativeInitQnn(contextPath: String, libDir: String, padding: Int): Boolean
    @JvmStatic
    external fun nativeProcessQnn(bitmap: Bitmap): Bitmap?
    @JvmStatic
    external fun nativeIsQnnInitialized(): Boolean

    @JvmStatic
    external fun nativeAbortQnn()

    @JvmStatic
    external fun nativeClearAbortQnn()

    @JvmStatic
    external fun nativeGetQnnScale(): Int

    /** Returns the init stage where init failed. */
    @JvmStatic
    external fun nativeGetLastInitStage(): Int

    /** Returns the status code of the last init. */
    @JvmStatic
    external fun nativeGetLastInitStatus(): Long

    @JvmStatic
    external fun nativeShutdownQnn()

    // ── Lifecycle ──

    fun init(contextPath: String, libDir: String, padding: Int): Boolean =
        if (!nativeLoaded) false else nativeInitQnn(contextPath, libDir, padding)

    val isInitialized: Boolean
        get() = if (!nativeLoaded) false
        else try { nativeIsQnnInitialized() } catch (_: Throwable) { false }

    /** Returns the init stage where init failed (-1 = unknown). */
    fun lastInitStage(): Int =
        if (!nativeLoaded) -1
        else try { nativeGetLastInitStage() } catch (_: Throwable) { -1 }

    /** Returns the status code of the last init (-1 = unknown). */
    fun lastInitStatus(): Long =
        if (!nativeLoaded) -1L
        else try { nativeGetLastInitStatus() } catch (_: Throwable) { -1L }

    /**
     * Unlike the other wrappers, this does not check nativeLoaded and does not catch native
     * errors.
     */
    fun process(input: Bitmap): Bitmap? = nativeProcessQnn(input)

    /** 外部取消：中止正在进行的推理 */
    fun abort() = runCatching { nativeAbortQnn() }
    /** 清除中止标志，允许后续推理 */
    fun clearAbort() = runCatching { nativeClearAbortQnn() }
    fun shutdown() = runCatching { nativeShutdownQnn() }

    /**
     * Get the native libraries directory path from the app's context.
     */
    fun libraryDir(context: Context): String {
        return context.applicationInfo.nativeLibraryDir
    }

    /**
     * Check if a Qualcomm DSP compute node (cdsp) exists.
     *
     * Looks for any node in /dev whose name contains "cdsp" (except rdbg_cdsp);
     * if /dev cannot be listed, falls back to a list of known node paths.
     */
    val isCdspAvailable: Boolean get() {
        // The result is cached after the first check, whether positive or negative.
        val cached = cdspAvailable
        if (cached != null) return cached

        val knownNodes = listOf(
            "/dev/glink_pkt_ctrl_cdsp", "/dev/glink_pkt_data_cdsp",
            "/dev/remoteproc-cdsp-md", "/dev/fastrpc-cdsp", "/dev/fastrpc-cdsp-unsigned",
        )

        // A readable /dev listing takes precedence; the known node paths are only checked when
        // listFiles() returns null or nothing matches.
        val matched = File("/dev").listFiles()?.firstOrNull {
            // rdbg_cdsp is excluded from the match and does not count as a functional node.
            it.name.contains("cdsp") && it.name != "rdbg_cdsp"
        }?.name ?: knownNodes.firstOrNull { File(it).exists() }
        val result = matched != null
        Log.d(TAG, if (result) "CDSP available (/dev/$matched)" else "CDSP unavailable (no functional node)")
        cdspAvailable = result
        return result
    }

    @Volatile
    private var cdspAvailable: Boolean? = null
}
