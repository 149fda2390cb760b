package com.dorvatix.sr

import android.graphics.Bitmap

/**
 * 超分处理器抽象。
 */
interface SuperResolutionProcessor {

    /**
     * Must complete before process() is called. isReady tells callers whether it succeeded. gpuid
     * defaults to the first device.
     */
    suspend fun initialize(modelPath: String, gpuid: Int = 0)

    /**
     * 对输入 Bitmap 进行超分处理。
     * @param input 输入 Bitmap
     * @param scale 目标缩放倍数（默认 2）
     * @param denoiseLevel 降噪级别（默认 LIGHT）
     * @param denoiseStrength 降噪强度
     * @param bwConfig 黑白后处理配置；null 时不做后处理
     * @return 处理后的 Bitmap
     */
    fun process(
        input: Bitmap,
        scale: Int = 2,
        denoiseLevel: DenoiseLevel = DenoiseLevel.LIGHT,
        denoiseStrength: Float = 0f,
        bwConfig: MangaBWPostProcessConfig? = null
    ): Bitmap

    /**
     * 是否已初始化可用
     */
    val isReady: Boolean

    /**
     * 中止正在进行的处理
     */
    fun abort() {}

    /**
     * 释放资源
     */
    fun release()

    /**
     * 返回处理器实现的模型类型。
     */
    val model: SRModel
}
