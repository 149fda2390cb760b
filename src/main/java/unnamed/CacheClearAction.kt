package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import coil3.ImageLoader
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The cache settings screen's clear buttons. Kind 11 clears one [CacheEntry]'s folder, marking it
 * as the active key while it runs; kind 12 clears every entry of the list while the busy flag is
 * set. Both drop the image loader's memory cache (kind 12 its disk cache too) and publish 0 bytes
 * for what they cleared.
 */
@Suppress("UNCHECKED_CAST")
class CacheClearAction(
    private val scope: CoroutineScope,
    private val target: Any?,
    private val imageLoader: ImageLoader,
    private val state: MutableState<Any?>,
    private val sizes: MutableState<Any?>,
    private val context: Context,
    private val kind: Byte,
) : () -> Unit {

    override fun invoke() {
        val entries = if (kind.toInt() == 11) listOf(target as CacheEntry) else (target as Iterable<*>).map { it as CacheEntry }
        state.value = if (kind.toInt() == 11) entries[0].relativePath else true
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    for (entry in entries) File(context.applicationInfo.dataDir, entry.relativePath).deleteRecursively()
                    imageLoader.memoryCache?.clear()
                    if (kind.toInt() == 12) imageLoader.diskCache?.clear()
                }
                sizes.value = (sizes.value as Map<String, Long>) + entries.map { it.relativePath to 0L }
            } finally {
                state.value = if (kind.toInt() == 11) null else false
            }
        }
    }
}
