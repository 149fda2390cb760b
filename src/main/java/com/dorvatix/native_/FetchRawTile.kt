package com.dorvatix.native_

import kotlin.coroutines.cancellation.CancellationException

// Fetch one raw page as bytes; null when loading fails or the payload is not a byte array.
internal suspend fun fetchRawTile(supply: RemotePageSupply, rawIdx: Int): ByteArray? =
    try {
        // A payload of another type throws here and is caught, giving null.
        supply.loadPageRaw(rawIdx) as ByteArray?
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        null
    }
