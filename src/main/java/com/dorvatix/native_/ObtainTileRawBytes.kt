package com.dorvatix.native_

// Raw bytes for the tile's entry from the supply; null if the fetch fails.
private suspend fun obtainTileRawBytes(supply: RemotePageSupply, idx: Int): ByteArray? = try {
  // Any Throwable from the supply becomes null.
  supply.loadPageRaw(idx)
} catch (_: Throwable) {
  null
}
