/*
 * Options for the black-and-white post-process; a grayLevels value below 2 disables it.
 */
package com.dorvatix.sr

data class MangaBWPostProcessConfig(
    val grayLevels: Int = 32,
    val densityCorrection: Boolean = true
)
