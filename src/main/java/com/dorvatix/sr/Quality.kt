/*
 * Quality presets identified by a stored key.
 */
package com.dorvatix.sr

enum class Quality(val key: String, val displayName: String) {
    FAST("fast", "速度优先"),
    BALANCED("balanced", "均衡"),
    HIGH("high", "画质优先");

    companion object {
        /**
         * Unknown keys map to BALANCED.
         */
        fun fromKey(key: String): Quality = entries.firstOrNull { it.key == key } ?: BALANCED
    }
}
