package com.dorvatix.sr

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.util.LruCache
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * Owns the active [SuperResolutionProcessor], the model files and the in-memory result cache.
 * A processor that cannot start (no native engine) is replaced by [NoOpProcessor], which hands
 * pages back unchanged.
 */
class SuperResolutionManager(private val context: Context) {
    private val lock = Any()
    @Volatile private var processor: SuperResolutionProcessor? = null
    @Volatile private var model: SRModel = SRModel.QUICK_OPTIMIZE
    @Volatile private var denoise: DenoiseLevel = DenoiseLevel.LIGHT
    @Volatile private var bwConfig: MangaBWPostProcessConfig? = null
    private val modelVersion = AtomicInteger(0)
    @Volatile private var cpuOnly = false
    /** Tripped by an inference error; pages pass through until [resetSessionFuses]. */
    @Volatile private var fuseBlown = false

    @Volatile var currentScale: Int = 1
        private set

    val isReady: Boolean get() = processor?.isReady == true

    private val cache = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 8 / 1024).toInt()) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
    }

    fun setForceCpu(value: Boolean) { cpuOnly = value }
    fun getForceCpu(): Boolean = cpuOnly
    fun resetSessionFuses() { fuseBlown = false }
    fun currentModelVersion(): Int = modelVersion.get()

    private fun modelDir(): File = File(context.filesDir, "models")

    /** Copies the bundled model folders (assets/models/<dir>) to filesDir/models once. */
    fun ensureModelsExtracted() {
        for (dir in SRModel.entries.flatMap { it.assetDirs() }.distinct()) {
            val target = File(modelDir(), dir)
            if (target.isDirectory && !target.list().isNullOrEmpty()) continue
            val files = try { context.assets.list("models/$dir") } catch (e: Exception) { null }
            if (files.isNullOrEmpty()) continue
            target.mkdirs()
            for (name in files) {
                context.assets.open("models/$dir/$name").use { input ->
                    File(target, name).outputStream().use { input.copyTo(it) }
                }
            }
        }
    }

    /** The settings the running processor was built for; null while none runs or it fell back to [NoOpProcessor]. */
    @Volatile private var builtFor: List<Any?>? = null

    /**
     * Builds and starts the processor for [newModel]; the old one is released. Settings applied
     * again unchanged (仅当前页, a chip chosen again) keep the running one and its version, so
     * that a page under way is not handed back as started under an older model.
     */
    suspend fun switchModel(newModel: SRModel, scale: Int, newDenoise: DenoiseLevel, bw: MangaBWPostProcessConfig?) {
        val engine = SrCore.settings.engine
        val wanted = listOf(newModel, scale, newDenoise, bw, engine, cpuOnly, SrCore.settings.npuDeviceBlock)
        if (wanted == builtFor) return
        var next: SuperResolutionProcessor = when (newModel.modelType) {
            "algorithm" -> NoOpProcessor()
            "lanczos" -> LanczosProcessor(newModel)
            else -> (if (engine == SrEngine.NPU && !cpuOnly && !SrCore.settings.npuDeviceBlock) {
                NpuModelRegistry.ensureScanned(context)
                QnnProcessor.create(context, newModel, newDenoise, QnnEngine.getArchitecture())
            } else null) ?: RealESRGANProcessor(newModel)
        }
        val gpuid = if (cpuOnly || engine == SrEngine.CPU) -1 else 0
        try {
            next.initialize(File(modelDir(), newModel.resolveDirName(newDenoise)).absolutePath, gpuid)
        } catch (e: Exception) {
            Log.e(TAG, "initialize ${newModel.key} failed", e)
        }
        val ready = next.isReady
        if (!ready) {
            next.release()
            next = NoOpProcessor()
        }
        val old = synchronized(lock) {
            val o = processor
            processor = next
            model = newModel
            denoise = newDenoise
            bwConfig = bw
            currentScale = scale
            modelVersion.incrementAndGet()
            builtFor = wanted.takeIf { ready }
            o
        }
        old?.release()
        clearSrCache()
    }

    suspend fun ensureModelLoaded() {
        if (processor == null) {
            val s = SrCore.settings
            // As SrCore.applySettings does: a model whose engine is missing gives way to one that runs.
            val m = NativeLibraryStatus.runnable(s.effectiveModel(null))
            switchModel(m, m.scale, s.denoise, s.bwConfigOrNull())
        }
    }

    /**
     * Enhances [input] with the model of version [mver]; a page started under an older model,
     * or any page after an inference error, comes back unchanged.
     */
    fun process(input: Bitmap, mver: Int): Bitmap = synchronized(lock) {
        val p = processor
        if (p == null || mver != modelVersion.get() || fuseBlown) return input
        try {
            if (model.modelType == "algorithm") {
                val clean = SrCleanupProcessor.process(input, denoise.ordinal) ?: input
                val bw = bwConfig
                return if (bw != null && bw.grayLevels >= 2) SrBwProcessor.process(clean, bw.grayLevels, bw.densityCorrection) ?: clean else clean
            }
            val strength = when (denoise) { DenoiseLevel.OFF -> 0f; DenoiseLevel.LIGHT -> 0.5f; DenoiseLevel.STRONG -> 1f }
            p.process(input, currentScale, denoise, strength, bwConfig)
        } catch (e: Exception) {
            fuseBlown = true
            throw e
        }
    }

    fun buildCacheKey(chapterId: Long, pageIndex: Int): String = "sr_${chapterId}_${pageIndex}_${model.key}_${denoise.key}"

    fun getCachedResult(key: String): Bitmap? = cache.get(key)?.takeUnless { it.isRecycled }

    fun putCachedResult(key: String, bitmap: Bitmap) { cache.put(key, bitmap) }

    fun clearSrCache() { cache.evictAll() }

    fun abortInFlight() { processor?.abort() }

    fun cancelProcessingJobs() { abortInFlight() }

    companion object {
        private const val TAG = "SRManager"
    }
}
