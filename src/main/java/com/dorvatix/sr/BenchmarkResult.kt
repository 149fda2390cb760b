/*
 * Holds one benchmark outcome; the defaults are -1 ms, UNKNOWN tier, scale 2 and no model key.
 */
package com.dorvatix.sr

data class BenchmarkResult(
    val inferenceMs: Long = -1L,
    val deviceTier: DeviceTier = DeviceTier.UNKNOWN,
    val scale: Int = 2,
    val modelKey: String? = null,
)
