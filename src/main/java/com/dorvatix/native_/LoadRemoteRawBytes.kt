package com.dorvatix.native_

// Raw bytes for entry idx from the supply; null if the fetch fails.
private suspend fun loadRemoteRawBytes(supply: RemotePageSupply, idx: Int): ByteArray? =
        try {
          // Any Throwable, including cancellation, becomes null here.
          supply.loadPageRaw(idx)
        } catch (_: Throwable) {
          null
        }
