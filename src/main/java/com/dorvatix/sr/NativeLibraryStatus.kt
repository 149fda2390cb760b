package com.dorvatix.sr

/**
 * Which enhancement models can run on this build and device: the algorithm and AI tiers need
 * sr_engine, Lanczos needs lanczos_engine.
 */
object NativeLibraryStatus {

    fun isRealESRGANAvailable(): Boolean = RealESRGANProcessor.nativeLibraryLoaded

    fun isModelAvailable(model: SRModel): Boolean = when (model.modelType) {
        "lanczos" -> LanczosProcessor.nativeLibraryLoaded
        else -> model.isBuiltIn && RealESRGANProcessor.nativeLibraryLoaded
    }

    fun getAvailableModels(): List<SRModel> = SRModel.entries.filter { isModelAvailable(it) }

    /** [model] where it can run, else the first that can (SrCore.applySettings' fallback). */
    fun runnable(model: SRModel): SRModel = if (isModelAvailable(model)) model else getFirstAvailableModel()

    /** First runnable model; the default tier when none can run. */
    fun getFirstAvailableModel(): SRModel = getAvailableModels().firstOrNull() ?: SRModel.QUICK_OPTIMIZE
}
