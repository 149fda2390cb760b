/*
 * Stores super-resolution options in the private "manga_reader" SharedPreferences file. Each
 * option is a property or a getter/setter pair that reads the stored value with a fixed default on
 * every access and writes it asynchronously. Per-book values are keyed "sr_book_<id>_..." and fall
 * back to the global enabled and model values; effectiveEnabled and effectiveModel pick between
 * the two. The engine falls back to a legacy GPU boolean until an engine value is written, and
 * enableGpu is derived from the engine.
 */
package com.dorvatix.sr

import android.content.Context
import android.content.SharedPreferences

/**
 * 超分设置 SharedPreferences 包装。
 */
class SrSettings(context: Context) {

    /**
     * Nothing is cached in this class, so every getter reflects the latest write made through any
     * instance using this file.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE)

    /**
     * apply() updates the in-memory value at once and writes to disk in the background, so a read
     * right after a set already sees the new value.
     */
    var enabled: Boolean
        get() = prefs.getBoolean("sr_enabled", false)
        set(value) { prefs.edit().putBoolean("sr_enabled", value).apply() }

    /**
     * The enum's key string is what is stored; when the key is absent, QUICK_OPTIMIZE's key is
     * passed to SRModel.fromKey.
     */
    var model: SRModel
        get() = SRModel.fromKey(
            prefs.getString("sr_model", SRModel.QUICK_OPTIMIZE.key)!!
        )
        set(value) { prefs.edit().putString("sr_model", value.key).apply() }

    /** 超分质量档位（默认 BALANCED） */
    var quality: Quality
        get() = Quality.fromKey(
            prefs.getString("sr_quality", Quality.BALANCED.key)!!
        )
        set(value) { prefs.edit().putString("sr_quality", value.key).apply() }

    /**
     * When unset, LIGHT's key is resolved.
     */
    var denoise: DenoiseLevel
        get() = DenoiseLevel.fromKey(
            prefs.getString("sr_denoise", DenoiseLevel.LIGHT.key)!!
        )
        set(value) { prefs.edit().putString("sr_denoise", value.key).apply() }

    /** 管线引擎（CPU/GPU/NPU）；未写过 sr_engine 时按旧版 sr_enable_gpu 布尔回退。 */
    var engine: SrEngine
        get() = if (prefs.contains("sr_engine"))
            /**
             * Once sr_engine exists it alone decides, and the setter never touches sr_enable_gpu.
             * For example, legacy sr_enable_gpu=true with no sr_engine yields GPU; after any
             * engine write that flag is ignored. Setting enableGpu to false writes CPU, which also
             * replaces an NPU choice.
             */
            SrEngine.fromKey(prefs.getString("sr_engine", SrEngine.CPU.key)!!)
        else if (prefs.getBoolean("sr_enable_gpu", false)) SrEngine.GPU else SrEngine.CPU
        set(value) { prefs.edit().putString("sr_engine", value.key).apply() }

    /** GPU 开关：由 [engine] 派生，写入时改写 [engine]（true → GPU，false → CPU）。 */
    var enableGpu: Boolean
        get() = engine == SrEngine.GPU
        set(value) { engine = if (value) SrEngine.GPU else SrEngine.CPU }

    /** 设备级 NPU 屏蔽标记（默认 false）。 */
    var npuDeviceBlock: Boolean
        get() = prefs.getBoolean("sr_npu_block", false)
        set(value) { prefs.edit().putBoolean("sr_npu_block", value).apply() }

    /** NPU 自测是否已通过（默认 false）。 */
    var npuTestOk: Boolean
        get() = prefs.getBoolean("sr_npu_test_ok", false)
        set(value) { prefs.edit().putBoolean("sr_npu_test_ok", value).apply() }

    /** AREA 降采样开关（默认关） */
    fun areaDownscale(): Boolean = prefs.getBoolean("sr_area_downscale", false)

    /** AREA 降采样强度（默认 100） */
    fun areaDownscaleStrength(): Int = prefs.getInt("sr_area_downscale_strength", 100)

    /** 预加载页数覆盖（默认 -1）。 */
    var preloadOverride: Int
        get() = prefs.getInt("sr_preload_override", -1)
        set(value) { prefs.edit().putInt("sr_preload_override", value).apply() }

    /** 实时超分缓存上限（MB）。默认 1000，写入时限定在 16~4096。 */
    var realtimeCacheLimitMb: Int
        get() = prefs.getInt("sr_realtime_cache_mb", 1000)
        set(value) { prefs.edit().putInt("sr_realtime_cache_mb", value.coerceIn(16, 4096)).apply() }

    /** 超分产物缓存上限（MB）。默认 1000，写入时限定在 16~4096。 */
    var artifactCacheLimitMb: Int
        get() = prefs.getInt("sr_artifact_cache_mb", 1000)
        set(value) { prefs.edit().putInt("sr_artifact_cache_mb", value.coerceIn(16, 4096)).apply() }

    /**
     * 按书独立超分设置：useOverride=true 时该书用自身 enabled/model 覆盖全局；
     * false（默认）继承全局。
     */
    fun useBookOverride(bookId: Long): Boolean =
        prefs.getBoolean("sr_book_${bookId}_use", false)
    /**
     * Only the flag is written; stored per-book enabled and model values are kept, so switching
     * the override back on restores them.
     */
    fun setUseBookOverride(bookId: Long, value: Boolean) {
        prefs.edit().putBoolean("sr_book_${bookId}_use", value).apply()
    }

    /**
     * The default is the current global enabled, so an unwritten per-book value tracks the global
     * setting until setBookEnabled stores one.
     */
    fun bookEnabled(bookId: Long): Boolean =
        prefs.getBoolean("sr_book_${bookId}_enabled", enabled)
    fun setBookEnabled(bookId: Long, value: Boolean) {
        prefs.edit().putBoolean("sr_book_${bookId}_enabled", value).apply()
    }

    /**
     * With no stored per-book model, the global model's key is resolved instead.
     */
    fun bookModel(bookId: Long): SRModel =
        SRModel.fromKey(
            prefs.getString("sr_book_${bookId}_model", model.key)!!
        )
    fun setBookModel(bookId: Long, value: SRModel) {
        prefs.edit().putString("sr_book_${bookId}_model", value.key).apply()
    }

    /** 解析当前书实际生效的超分启用态（按书覆盖优先，否则全局）。bookId 为 null 用全局。 */
    fun effectiveEnabled(bookId: Long?): Boolean =
        if (bookId != null && useBookOverride(bookId)) bookEnabled(bookId) else enabled

    /** 解析当前书实际生效的模型（按书覆盖优先，否则全局）。 */
    fun effectiveModel(bookId: Long?): SRModel =
        if (bookId != null && useBookOverride(bookId)) bookModel(bookId) else model

    /**
     * 漫画黑白后处理（MangaBWPostProcess）。bwEnabled 为 false 时 [bwConfigOrNull] 返回 null；
     * 否则按 grayLevels/densityCorrection 生成配置。
     */
    var bwEnabled: Boolean
        get() = prefs.getBoolean("sr_bw_enabled", false)
        set(value) { prefs.edit().putBoolean("sr_bw_enabled", value).apply() }

    /**
     * Defaults to 32 levels; written as given, with no clamping.
     */
    var bwGrayLevels: Int get() = prefs.getInt("sr_bw_gray_levels", 32); set(value) { prefs.edit().putInt("sr_bw_gray_levels", value).apply() }
    var bwDensityCorrection: Boolean get() = prefs.getBoolean("sr_bw_density", true); set(value) { prefs.edit().putBoolean("sr_bw_density", value).apply() }

    /**
     * Each call rereads the keys. With bw enabled and defaults, it builds
     * MangaBWPostProcessConfig(32, true); null tells SuperResolutionProcessor.process to skip
     * post-processing.
     */
    fun bwConfigOrNull(): MangaBWPostProcessConfig? =
        if (bwEnabled) MangaBWPostProcessConfig(bwGrayLevels, bwDensityCorrection) else null

    /** 超分 scope 是否始终开启（默认 false）。 */
    fun scopeAlways(): Boolean = prefs.getBoolean("sr_scope_always", false)

    /** 超分放大开关（默认开）。 */
    var upscaleEnabled: Boolean
        get() = prefs.getBoolean("sr_upscale_enabled", true)
        set(value) { prefs.edit().putBoolean("sr_upscale_enabled", value).apply() }

    /**
     * Setters for options exposed only as getter functions; they write the keys those getters
     * read.
     */
    fun setAreaDownscale(value: Boolean) { prefs.edit().putBoolean("sr_area_downscale", value).apply() }
    fun setAreaDownscaleStrength(value: Int) { prefs.edit().putInt("sr_area_downscale_strength", value).apply() }
    fun setScopeAlways(value: Boolean) { prefs.edit().putBoolean("sr_scope_always", value).apply() }

    /** 对比显示开关（默认关）。 */
    var compareEnabled: Boolean
        get() = prefs.getBoolean("sr_compare", false)
        set(value) { prefs.edit().putBoolean("sr_compare", value).apply() }
}
