/*
 * Loads one page bitmap while holding a shared Mutex, trying two sources in order. The first pass
 * calls fetchOwner with width under a 15 s timeout and decodes the bytes sampled to height,
 * returning the bitmap if it gets one. Otherwise the second pass calls remoteSupply.loadPageRaw
 * with width under a 20 s timeout and returns its decoded bitmap or null. Timeouts and ordinary
 * errors become null, while other cancellations are rethrown so the caller's cancellation still
 * takes effect.
 */
package unnamed

import android.graphics.Bitmap
import com.dorvatix.native_.RemotePageSupply
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

class RemotePageFetcher(
    private val lock: Mutex,
    private val fetchOwner: (suspend (Int) -> ByteArray?)?,
    private val width: Int,
    private val height: Int,
    private val remoteSupply: RemotePageSupply
) {
    suspend fun fetch(): android.graphics.Bitmap? {
        // The lock is held across both passes, so fetches sharing this Mutex run one at a time.
        return lock.withLock {
            // First try the owner fetch, then fall back to the remote supply.
            for (mutexLevel in 1..2) {
                when (mutexLevel) {
                    1 -> {
                        val bytes = if (fetchOwner != null) {
                            try {
                                kotlinx.coroutines.withTimeout(
                                    15000L
                                ) {
                                    fetchOwner.invoke(width)
                                }
                            } catch (e: TimeoutCancellationException) {
                                null
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                null
                            }
                        } else {
                            null
                        }

                        // A decode failure here also falls through to the second source.
                        val bitmap = try {
                            bytes?.let { ReaderPagesKt.decodeSampledBitmap(height, it) }
                        } catch (e: Exception) {
                            null
                        }
                        if (bitmap != null) {
                            return@withLock bitmap
                        }
                    }
                    2 -> {
                        val bytes = try {
                            kotlinx.coroutines.withTimeout(
                                20000L
                            ) {
                                remoteSupply.loadPageRaw(width)
                            }
                        } catch (e: TimeoutCancellationException) {
                            null
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            null
                        }

                        // Unlike the first pass, this decode is not wrapped in try, so a decode
                        // exception reaches the caller.
                        return@withLock bytes?.let { ReaderPagesKt.decodeSampledBitmap(height, it) }
                    }
                }
            }

            null
        }
    }
}
