package com.dorvatix.native_

/** Load one raw page payload from the supply. */
internal suspend fun loadRawPage(supply: RemotePageSupply, rawIdx: Int): ByteArray? =
    supply.loadPageRaw(rawIdx)
