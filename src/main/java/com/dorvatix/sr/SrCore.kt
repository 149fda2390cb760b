package com.dorvatix.sr

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.os.PowerManager
import android.util.Log
import com.sydedex.elroro.Settings
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import unnamed.debugLog

@SuppressLint("StaticFieldLeak")
object SrCore {
    private const val TAG = "SrCore"

    lateinit var appContext: Context
        private set
    lateinit var settings: SrSettings
        private set
    lateinit var manager: SuperResolutionManager
        private set
    lateinit var diskCache: SRDiskCache
        private set
    lateinit var dispatcher: SRPreloadDispatcher
        private set
    lateinit var queueStore: SRQueueStore
        private set
    lateinit var profileManager: DeviceProfileManager
        private set

    @Volatile
    var initialized = false
        private set

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    data class SrReadyEvent(val chapterId: Long, val pageIndex: Int, val bitmap: Bitmap)

    private val _readyEvents = MutableSharedFlow<SrReadyEvent>(extraBufferCapacity = 64)
    val readyEvents: SharedFlow<SrReadyEvent> = _readyEvents

    data class QueueProgress(val item: SRQueueItem, val running: Boolean)

    private val _queueProgress = MutableSharedFlow<QueueProgress>(extraBufferCapacity = 32)

    val queueProgress: SharedFlow<QueueProgress> = _queueProgress

    // Whether the previous process died while native inference was in flight.
    // Set by checkNativeWatchdog; cleared by clearForceCpu.
    @Volatile
    var hadNativeCrash: Boolean = false
        private set

    @Volatile
    var inferenceInFlight: Boolean = false
        private set

    // File-backed watchdog marker; written with commit() so it is persisted synchronously.
    private val crashPrefs by lazy {
        appContext.getSharedPreferences("sr_watchdog", Context.MODE_PRIVATE)
    }

    // Batch pause/resume events.
    private val _batchPausedFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 4)
    val batchPausedFlow: SharedFlow<Boolean> = _batchPausedFlow

    fun init(context: Context) {
        // Checked once without the lock so later calls skip synchronization; the second check
        // inside the lock stops two threads from both building the graph.
        if (initialized) return
        synchronized(this) {
            if (initialized) return
            appContext = context.applicationContext
            settings = SrSettings(appContext)
            manager = SuperResolutionManager(appContext)
            val cacheRoot = File(File(appContext.filesDir, "page_cache"), "sr")
            // Cache limits in bytes, read from settings on each call.
            diskCache = SRDiskCache(
                cacheRoot,
                { settings.realtimeCacheLimitMb * 1_048_576L },
                { settings.artifactCacheLimitMb * 1_048_576L }
            )
            dispatcher = SRPreloadDispatcher(manager, diskCache)
            queueStore = SRQueueStore(appContext)
            profileManager = DeviceProfileManager(appContext)
            // 应用用户覆盖（若有），否则用 profile 推荐值
            dispatcher.setPreloadWindow(effectivePreloadWindow())
            if (settings.scopeAlways()) {
                SrUiState.scope.intValue = 3
            }
            // Set last so other threads never see initialized true while a lateinit field is still
            // unassigned.
            initialized = true
        }
        // 启动时提取模型；SR 已启用则应用设置。
        scope.launch(Dispatchers.IO) {
            try {
                manager.ensureModelsExtracted()
                if (settings.enabled) {
                    applySettings(bookId = null)
                }
            } catch (e: Exception) {
                Log.e(TAG, "init extract failed", e)
            }
        }
        // Consume the "native SR was in flight when we died last time" signal;
        // if set, force CPU mode.
        try {
            checkNativeWatchdog()
        } catch (_: Throwable) { }
    }

    // ----------------------------------------------------------------
    // Native-crash watchdog
    // ----------------------------------------------------------------

    /**
     * Read and clear the native-crash marker. If the previous session died
     * while native inference was running, force CPU mode.
     */
    fun checkNativeWatchdog() {
        try {
            val prev = crashPrefs.getBoolean("sr_native_inflight", false)
            if (prev) {
                hadNativeCrash = true
                manager.setForceCpu(true)
                Log.w(TAG, "native crash detected last session → force CPU mode")
                try {
                    debugLog(
                        "enhance: safe mode (previous session abnormal)"
                    )
                } catch (_: Throwable) { }
                // Cleared only after force-CPU is applied, so one crash gives exactly one
                // safe-mode launch unless inference crashes again.
                crashPrefs.edit().putBoolean("sr_native_inflight", false).commit()
            }
        } catch (_: Throwable) { }
    }

    /** Clear the force-CPU flag. */
    fun clearForceCpu() {
        manager.setForceCpu(false)
        hadNativeCrash = false
    }

    /** 当前预加载窗口有效值：用户覆盖 > 设备推荐默认。
     *  E-ink: clamp to 1. */
    fun effectivePreloadWindow(): Int {
        val base = if (settings.preloadOverride >= 0) settings.preloadOverride
                   else profileManager.preloadWindow
        // E-ink caps the window at 1 but never raises it, so an override or profile value of 0
        // stays 0.
        return if (Settings.isEinkMode) minOf(base, 1) else base
    }

    /** 用户改设置后调一次：切模型。 */
    fun applySettings(bookId: Long?) {
        // Calls made before init are dropped rather than touching unset lateinit fields.
        if (!initialized) return
        val model = settings.effectiveModel(bookId)
        // Falls back to the first available model when the chosen one is missing, so switchModel
        // gets an installed model.
        val effective = if (NativeLibraryStatus.isModelAvailable(model)) model
                        else NativeLibraryStatus.getFirstAvailableModel()
        dispatcher.setPreloadWindow(effectivePreloadWindow())
        // Runs on the Default scope; because of the SupervisorJob, a failed switch does not cancel
        // other work in scope.
        scope.launch {
            try {
                manager.switchModel(
                    effective,
                    effective.scale,
                    settings.denoise,
                    settings.bwConfigOrNull()
                )
                SrPipeline.onSettingsChanged()
            } catch (e: Exception) {
                Log.e(TAG, "applySettings failed", e)
            }
        }
    }

    /** Publishes a finished page; bumps the SR tick only if the event was accepted. */
    fun emitReady(chapterId: Long, pageIndex: Int, bitmap: Bitmap) {
        // tryEmit never suspends; with no subscribers or a full 64-slot buffer the event is
        // dropped and the tick is not bumped.
        val emitted = _readyEvents.tryEmit(SrReadyEvent(chapterId, pageIndex, bitmap))
        if (emitted) SrUiState.bumpSrTick()
        Log.i(TAG, "emitReady cid=$chapterId p=$pageIndex bmp=${bitmap.width}x${bitmap.height} emitted=$emitted")
    }

    fun emitBatchProgress(item: SRQueueItem) {
        // Dropped silently if the 32-slot buffer is full.
        _queueProgress.tryEmit(QueueProgress(item, running = true))
    }

    /** Publish pause/resume state. */
    fun emitBatchPaused(paused: Boolean) {
        _batchPausedFlow.tryEmit(paused)
    }

    /**
     * True when SR is initialized, enabled for the given book and the
     * native library is available.
     */
    fun isUsable(bookId: Long?): Boolean {
        if (!initialized) return false
        if (!settings.effectiveEnabled(bookId)) return false
        if (!NativeLibraryStatus.isRealESRGANAvailable()) return false
        return true
    }

    /** True when the device has no Vulkan support. */
    val isVulkanMissing: Boolean get() = !VulkanHelper.isVulkanSupported(appContext)

    /**
     * True on low-RAM devices or in Battery Saver; false when not
     * initialized or when the system services can't be queried.
     */
    fun shouldThrottleRealtimeSr(): Boolean {
        return runCatching {
            // The non-local returns leave the function directly; only exceptions reach
            // getOrDefault(false).
            if (!initialized) return false
            val am = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            if (am.isLowRamDevice) return true
            val pm = appContext.getSystemService(Context.POWER_SERVICE) as PowerManager
            pm.isPowerSaveMode
        }.getOrDefault(false)
    }

    /** Marks native inference as running; the marker survives a crash so the
     *  next launch can fall back to CPU. */
    fun markInferenceStart() {
        inferenceInFlight = true
        // commit() writes synchronously, so the marker is on disk before native code can take the
        // process down.
        try { crashPrefs.edit().putBoolean("sr_native_inflight", true).commit() } catch (_: Throwable) {}
    }

    /** Clears the in-flight marker. */
    fun markInferenceEnd() {
        inferenceInFlight = false
        // Also written with commit() so a clean finish is on disk before the next inference
        // starts.
        try { crashPrefs.edit().putBoolean("sr_native_inflight", false).commit() } catch (_: Throwable) {}
    }
}
