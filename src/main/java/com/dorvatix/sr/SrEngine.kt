package com.dorvatix.sr

/**
 * Inference engine preference; [fromKey] falls back to [CPU] for unknown keys.
 */
enum class SrEngine(val key: String, val displayName: String) {
    CPU("cpu", "CPU"),
    GPU("gpu", "GPU"),
    NPU("npu", "NPU");

    companion object {
        fun fromKey(key: String): SrEngine {
            // Any unknown or empty key maps to CPU and never throws.
            return entries.firstOrNull { it.key == key } ?: CPU
        }
    }
}
