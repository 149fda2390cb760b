/*
 * Holds the catalog of super-resolution presets. Each entry bundles a UI label, an upscale factor,
 * whether Vulkan is required, a backend type and an asset directory. Denoise handling branches on
 * `key` in three places: hasDenoiseVariants, assetDirs and resolveDirName. All three test the same
 * two keys, so they must change together to stay consistent. selectModel turns a requested scale
 * and denoise level into an entry, and fromKey maps a stored key back to an entry. The algorithm
 * and lanczos entries have an empty modelDirName, which assetDirs filters out, so those two
 * contribute no asset directory at all.
 */
package com.dorvatix.sr

/**
 * 可选的超分模型档位（UI 的「档位」→ 落地到这里的实际模型资产目录）。
 */
enum class SRModel(
    val key: String,
    val displayName: String,
    val description: String,
    val scale: Int,
    val requiresVulkan: Boolean,
    /** 资产目录名（内部用，不展示给用户）；algorithm 与 lanczos 档为空 */
    val modelDirName: String,
    /** 推理后端：lanczos / algorithm / realcugan / waifu2x_cunet / realesrgan */
    val modelType: String,
    /** true = 模型包随包打进 assets。 */
    val isBuiltIn: Boolean
) {
    /** 快速优化 1x（算法后处理，不用 AI 放大）。 */
    QUICK_OPTIMIZE(
        key = "quick_optimize",
        displayName = "快速优化 1x（算法）",
        description = "不放大。毫秒级去噪点脏斑、拉锐线条；图够大、只想要干净时选它。",
        scale = 1,
        requiresVulkan = false,
        modelDirName = "",
        modelType = "algorithm",
        isBuiltIn = true
    ),

    /** Lanczos 无损放大 2x：纯 CPU 重采样，不需要 Vulkan。 */
    LANCZOS_2X(
        key = "lanczos_2x",
        displayName = "无损放大 2x",
        description = "放大 2 倍。纯 CPU 重采样，线条锐利不吃配置，没有 Vulkan 也能用。",
        scale = 2,
        requiresVulkan = false,
        modelDirName = "",
        modelType = "lanczos",
        isBuiltIn = true
    ),

    /** Real-CUGAN 2x conservative（需 Vulkan），带降噪变体。 */
    REALCUGAN_2X_CONSERVATIVE(
        key = "realcugan_2x_conservative",
        displayName = "CUGAN 2x 保守",
        description = "放大 2 倍。漫画特化、线条最稳，画质优先；装 NPU 模型包后可走 NPU。",
        scale = 2,
        requiresVulkan = true,
        modelDirName = "realcugan-2x-conservative",
        modelType = "realcugan",
        isBuiltIn = true
    ),

    /** Real-ESRGAN AnimeVideoV3 2x（需 Vulkan）。 */
    ANIMEVIDEOV3_2X(
        key = "animevideov3_2x",
        displayName = "动漫V3 2x 极速",
        description = "放大 2 倍。比保守档快约一倍，线条略软；省电、批量首选，可走 NPU。",
        scale = 2,
        requiresVulkan = true,
        modelDirName = "animevideov3-2x",
        modelType = "realesrgan",
        isBuiltIn = true
    ),

    /** Real-ESRGAN 动漫 4x（需 Vulkan），面向大屏。 */
    REALESRGAN_ANIME_FAST(
        key = "realesrgan_anime_fast",
        displayName = "动漫V3 4x 大屏",
        description = "放大 4 倍。平板大屏细看用，手机上过剩；倍数越高越慢越占缓存。",
        scale = 4,
        requiresVulkan = true,
        modelDirName = "realesrgan-anime-fast",
        modelType = "realesrgan",
        isBuiltIn = true
    ),

    /** waifu2x cunet 1x（需 Vulkan），不放大只降噪，带降噪变体。 */
    WAIFU2X_1X(
        key = "waifu2x_cunet_1x",
        displayName = "waifu2x 1x 清理",
        description = "不放大。神经网络级去噪，快速优化不够干净时选它。",
        scale = 1,
        requiresVulkan = true,
        modelDirName = "waifu2x-cunet-1x",
        modelType = "waifu2x_cunet",
        isBuiltIn = true
    );

    /**
     * 可降噪变体（多变体模型按强度选目录）：realcugan_2x_conservative（denoise1x/3x）、
     * waifu2x_cunet_1x（noise1/3）。
     */
    val hasDenoiseVariants: Boolean
        get() = key == "realcugan_2x_conservative" || key == "waifu2x_cunet_1x"

    /** 该模型是否使用降噪强度参数（realesrgan 与 lanczos 不用）。 */
    val denoiseCapable: Boolean
        get() = modelType != "realesrgan" && modelType != "lanczos"

    /** 本模型用到的全部资产目录（含降噪变体），空目录名被滤掉。 */
    fun assetDirs(): List<String> = when (key) {
        "realcugan_2x_conservative" -> listOf(modelDirName, "realcugan-2x-denoise1x", "realcugan-2x-denoise3x")
        "waifu2x_cunet_1x" -> listOf(modelDirName, "waifu2x-cunet-1x-noise1", "waifu2x-cunet-1x-noise3")
        else -> listOf(modelDirName)
    }.filter { it.isNotEmpty() }

    /** 按强度选变体目录；无变体的模型恒返回默认目录。 */
    fun resolveDirName(denoise: DenoiseLevel): String = when (key) {
        "realcugan_2x_conservative" -> when (denoise) {
            // LIGHT picks the denoise1x variant and STRONG the denoise3x one. Any other level
            // falls back to the base conservative directory.
            DenoiseLevel.LIGHT -> "realcugan-2x-denoise1x"
            DenoiseLevel.STRONG -> "realcugan-2x-denoise3x"
            else -> modelDirName
        }
        "waifu2x_cunet_1x" -> when (denoise) {
            // This branch uses the same pattern for waifu2x: LIGHT gives noise1, STRONG gives
            // noise3, and anything else gives modelDirName. These names match those listed in
            // assetDirs, so every directory resolved here is also one of the model's declared
            // asset directories.
            DenoiseLevel.LIGHT -> "waifu2x-cunet-1x-noise1"
            DenoiseLevel.STRONG -> "waifu2x-cunet-1x-noise3"
            else -> modelDirName
        }
        else -> modelDirName
    }

    /**
     * fromKey scans entries linearly. An unknown or stale stored key does not fail; it maps to
     * QUICK_OPTIMIZE, so changing an entry's key turns earlier saved selections into the default.
     */
    companion object {
        /** 按 key 反查模型，找不到退回默认（1x 快速优化）。 */
        fun fromKey(key: String): SRModel =
            entries.firstOrNull { it.key == key } ?: QUICK_OPTIMIZE

        /**
         * 按放大倍数 + 降噪强度解析模型。
         *
         * - x ≤ 1（放大不了）：STRONG 用 waifu2x 1x 清理，否则快速优化。
         * - x ≥ 4：动漫V3 4x 大屏。
         * - 其余：CUGAN 2x 保守。
         */
        fun selectModel(
            scale: Int,
            denoiseLevel: com.dorvatix.sr.DenoiseLevel,
            quality: com.dorvatix.sr.Quality = com.dorvatix.sr.Quality.BALANCED
        ): SRModel = when {
            // For example, scale 1 with STRONG gives WAIFU2X_1X, while scale 0 or 1 with any other
            // level gives QUICK_OPTIMIZE. Scales 2 and 3 both reach the final else, so a request
            // for 3x returns a 2x model.
            scale <= 1 -> when (denoiseLevel) {
                DenoiseLevel.STRONG -> WAIFU2X_1X
                else -> QUICK_OPTIMIZE
            }
            // This branch is only reached for scales of at least 4, because the ≤1 case is checked
            // first. Here and in the 2x default the denoise level plays no part, so scale 8 still
            // yields the 4x model.
            scale >= 4 -> REALESRGAN_ANIME_FAST
            else -> REALCUGAN_2X_CONSERVATIVE
        }
    }
}
