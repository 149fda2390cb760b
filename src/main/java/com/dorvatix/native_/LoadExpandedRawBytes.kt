package com.dorvatix.native_

// Raw bytes for 1 expanded entry from the supply; null if the fetch fails.
private suspend fun loadExpandedRawBytes(supply: RemotePageSupply, idx: Int): ByteArray? = try {
  // Any Throwable from the supply becomes null.
  supply.loadPageRaw(idx)
} catch (_: Throwable) {
  null
}
