/*
 * Pass-through processor: always ready, returns every input bitmap unchanged, and reports the
 * conservative 2x model though no model is loaded.
 */
package com.dorvatix.sr

import android.graphics.Bitmap

class NoOpProcessor : SuperResolutionProcessor {
    override val isReady = true

    override val model = SRModel.REALCUGAN_2X_CONSERVATIVE

    override suspend fun initialize(modelPath: String, gpuid: Int) {}

    override fun process(
        input: Bitmap,
        scale: Int,
        denoiseLevel: DenoiseLevel,
        denoiseStrength: Float,
        bwConfig: MangaBWPostProcessConfig?
    ): Bitmap = input

    override fun release() {}
    override fun abort() {
        super.abort()
    }
}
