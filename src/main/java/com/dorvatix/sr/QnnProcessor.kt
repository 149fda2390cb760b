/*
 * Adapts the single QnnEngine object to the SuperResolutionProcessor interface. create returns
 * null when the native library is missing, no registry entry matches the model, denoise and arch,
 * or the context file cannot be prepared. initialize then loads that file with the entry's
 * padding, process runs inference, and release shuts the engine down. Since QnnEngine is one
 * object, abort, isReady and release on any instance act on the same engine.
 */
package com.dorvatix.sr

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import unnamed.debugLog

/**
 * QNN-based NPU super-resolution processor.
 */
class QnnProcessor(
    override val model: SRModel,
    private val entry: NpuModelEntry,
    private val contextPath: String,
) : SuperResolutionProcessor {

    private val libDir: String = QnnEngine.libraryDir(SrCore.appContext)

    companion object {
        private const val TAG = "QnnProcessor"

        fun create(context: Context, model: SRModel, denoise: DenoiseLevel, arch: Int): QnnProcessor? {
            if (!QnnEngine.nativeLoaded) return null
            val entry = NpuModelRegistry.resolve(model, denoise, arch) ?: return null
            // A missing context file is logged as load stage 0 before returning null.
            val ctxFilePath = NpuModelRegistry.prepareContextFile(context, entry, arch) ?: run {
                try { debugLog("enhance: npu load s=0") } catch (_: Throwable) {}
                return null
            }
            return QnnProcessor(model, entry, ctxFilePath)
        }
    }

    override fun abort() {
        QnnEngine.abort()
    }

    override suspend fun initialize(modelPath: String, gpuid: Int) {
        val ok = QnnEngine.init(contextPath, libDir, entry.padding)
        Log.i(TAG, "QNN init ${entry.stem} ok=$ok padding=${entry.padding}")
        if (!ok) {
            val initStage = QnnEngine.lastInitStage()
            val initStatus = QnnEngine.lastInitStatus()
            // 记录 npu 加载失败（静默）
            try { debugLog("enhance: npu load s=${initStage} c=${initStatus}") } catch (_: Throwable) {}
            // Only this stage and status pair sets the npuDeviceBlock setting; other failures are
            // just logged before the throw.
            if (initStage == 7 && initStatus == 14001L) {
                try { SrCore.settings.npuDeviceBlock = true } catch (_: Throwable) {}
            }
            error("QNN init failed for ${entry.stem}")
        }
    }

    override val isReady: Boolean get() = QnnEngine.isInitialized

    override fun process(input: Bitmap, scale: Int, denoiseLevel: DenoiseLevel, denoiseStrength: Float, bwConfig: MangaBWPostProcessConfig?): Bitmap {
        // 未就绪或输入已回收时直接返回原图
        if (!isReady || input.isRecycled) return input
        // Non-ARGB_8888 input is copied to ARGB_8888, and a failed copy returns the original
        // input.
        val srcBmp = if (input.config != Bitmap.Config.ARGB_8888) {
            input.copy(Bitmap.Config.ARGB_8888, false) ?: return input
        } else {
            input
        }
        // 新一轮推理前重置中止标志
        QnnEngine.clearAbort()
        // Null inference output returns the untouched input instead of throwing.
        val srBmp = QnnEngine.process(srcBmp) ?: return input
        // NPU 管线也支持漫画黑白后处理
        return if (bwConfig != null && bwConfig.grayLevels >= 2 && !srBmp.isRecycled) {
            // Runs only with two or more gray levels; a null result keeps the upscaled bitmap.
            SrBwProcessor.process(srBmp, bwConfig.grayLevels, bwConfig.densityCorrection) ?: srBmp
        } else srBmp
    }

    override fun release() {
        QnnEngine.shutdown()
    }
}
