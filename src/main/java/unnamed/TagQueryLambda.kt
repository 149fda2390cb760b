package unnamed

import com.dorvatix.data.MangaDao
import kotlinx.coroutines.CoroutineScope

/** The tag dialog's name check (MangaTaskLambda kind 7): whether a tag named [tagName] exists. */
class TagQueryLambda(
    private val dao: MangaDao,
    private val tagName: String,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = TagDaoCall(dao, tagName.trim()).hasTag()
}
