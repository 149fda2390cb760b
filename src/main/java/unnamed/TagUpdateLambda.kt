package unnamed

import com.dorvatix.data.MangaDao
import com.dorvatix.data.Tag
import kotlinx.coroutines.CoroutineScope

/**
 * The tag dialog's save (MangaTaskLambda kind 7): a new tag named [tagName], last in sort order,
 * when [tagId] is null; else the tag [tagId] renamed.
 */
class TagUpdateLambda(
    private val dao: MangaDao,
    private val tagName: String,
    private val tagId: Long?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val name = tagName.trim()
        return if (tagId == null) dao.insertTag(Tag(name = name, sortOrder = dao.getMaxTagSort() + 1)) else dao.renameTag(tagId, name)
    }
}
