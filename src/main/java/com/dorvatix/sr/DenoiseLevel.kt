/*
 * Lists the denoise strengths with their stored keys and display names.
 */
package com.dorvatix.sr

enum class DenoiseLevel(val key: String, val displayName: String) {
    OFF("off", "关闭"),
    LIGHT("light", "轻度"),
    STRONG("strong", "强力");

    companion object {
        /**
         * Unknown keys, or keys that differ in case, fall back to LIGHT.
         */
        fun fromKey(key: String): DenoiseLevel =
            entries.firstOrNull { it.key == key } ?: LIGHT
    }
}
