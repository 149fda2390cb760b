/*
 * Loads a bitmap into Compose state off the main thread: invoke returns early when a bitmap is
 * already set, otherwise runs a decode request on the IO dispatcher, then clears the loading flag
 * and publishes any non-null result.
 */
package unnamed

import android.graphics.Bitmap
import android.util.LruCache
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BitmapLoader(
    private val bitmapState: MutableState<Bitmap?>,
    private val cache: LruCache<String, Bitmap>,
    private val key: String,
    private val circleCrop: Boolean,
    private val allowRecycle: Boolean,
    private val path: String,
    private val fetcher: BookEntry,
    private val options: ReaderSession,
    private val loadingState: MutableState<Boolean>
) {

    suspend operator fun invoke() {
        // Skip loading when a bitmap is already shown, so recomposition does not decode again.
        if (bitmapState.value != null) return
        val loaded = withContext(
            Dispatchers.IO,
            BitmapDecodeRequest(cache, key, circleCrop, allowRecycle, path, fetcher, options)
        ) as Bitmap?
        loadingState.value = false
        if (loaded != null) bitmapState.value = loaded
    }
}
