package com.dorvatix.native_

import android.graphics.Bitmap

// Bitmap for entry idx from the supply; null if loading fails.
private suspend fun loadExpandedBitmap(supply: RemotePageSupply, idx: Int): Bitmap? = try {
  // Any Throwable from the supply becomes null.
  supply.loadBitmap(idx)
} catch (_: Throwable) {
  null
}
