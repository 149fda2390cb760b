package com.dorvatix.sr

/** One NPU dataset found in an installed model package: assets "[assetDir]/[stem].v<arch>.bin". */
data class NpuModelEntry(
    val sourcePackage: String,
    val stem: String,
    val assetDir: String,
    val arches: Set<Int>,
    val padding: Int = 0,
)
