package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Launch block of the cache settings screen; [kind] selects the block (25: measure the cache
 * folders of a list of [CacheEntry] and publish the sizes, keyed by relative path).
 */
@Suppress("UNCHECKED_CAST")
class ScanLibraryCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(scope: Any?): Any? = when (kind.toInt()) {
        25 -> (third as MutableState<Any?>).value =
            withContext(Dispatchers.IO) { cacheSizes(first as List<*>, second as Context) }
        else -> throw IllegalStateException("ScanLibraryCoroutine kind $kind has no block")
    }
}

/** Bytes of the files under each entry's folder in the app's data directory, by relative path. */
internal fun cacheSizes(entries: List<*>, context: Context): Map<String, Long> =
    entries.associate { entry ->
        val path = (entry as CacheEntry).relativePath
        path to File(context.applicationInfo.dataDir, path).walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }
