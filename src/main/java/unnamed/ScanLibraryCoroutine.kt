package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.database.model.WebDavSourceEntity
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Launch block of the cache settings screen; [kind] selects the block (25: measure the cache
 * folders of a list of [CacheEntry] and publish the sizes, keyed by relative path; 0: look up the
 * search template of an OPDS feed's OpenSearch description; 1: count an OPDS server's books hidden
 * from the shelf; 29: sync a WebDAV source's books into the library, [syncWebDavSource]).
 */
@Suppress("UNCHECKED_CAST")
class ScanLibraryCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (Any?) -> Any? {
    /** The blocks that capture two values (0: none such; 1: an OPDS server's hidden-book count). */
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Byte) : this(first, second, null, completion, kind)

    override suspend fun invoke(scope: Any?): Any? = when (kind.toInt()) {
        25 -> (third as MutableState<Any?>).value =
            withContext(Dispatchers.IO) { cacheSizes(first as List<*>, second as Context) }
        // 22 and 28: how many books of an SMB or WebDAV source the library hides, for its card.
        22 -> (first as MutableState<Any?>).value = withContext(Dispatchers.IO) {
            MangaDatabaseHolder.database?.mangaDao()?.countSmbHiddenBooks((second as SmbSourceEntity).id) ?: 0
        }
        28 -> (first as MutableState<Any?>).value = withContext(Dispatchers.IO) {
            MangaDatabaseHolder.database?.mangaDao()?.countWebDavHiddenBooks((second as WebDavSourceEntity).id) ?: 0
        }
        0 -> discoverFeedUrl(first as MutableState<String?>, second as OpdsCatalogClient, third as MutableState<String?>)
        1 -> (first as MutableState<Any?>).value =
            (OpdsBridges.database ?: error("OpdsBridges not initialized")).mangaDao().countOpdsHiddenBooks((second as OpdsConnection).id)
        29 -> syncWebDavSource(first as WebDavSourceEntity, second as Context, third as MutableState<Any?>)
        else -> throw IllegalStateException("ScanLibraryCoroutine kind $kind has no block")
    }
}

/** Bytes of the files under each entry's folder in the app's data directory, by relative path. */
internal fun cacheSizes(entries: List<*>, context: Context): Map<String, Long> =
    entries.associate { entry ->
        val path = (entry as CacheEntry).relativePath
        path to File(context.applicationInfo.dataDir, path).walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }

/**
 * A WebDAV source card's sync (WebDavSyncAction, kind 29): scans the source into the library with
 * [running] holding its id meanwhile, then tells how many books came in; a failed scan shows on the
 * card as the source's error.
 */
internal suspend fun syncWebDavSource(source: WebDavSourceEntity, context: Context, running: MutableState<Any?>) {
    running.value = source.id
    try {
        val count = scanWebDavSource(source.id)
        Toast.makeText(context, if (count == 0) "扫描完成，书架无变化" else "扫描成功：新增 $count 本，封面后台加载中", Toast.LENGTH_SHORT).show()
    } finally {
        running.value = null
    }
}
