/*
 * Binds one tag name to a MangaDao so callers can clear its solo flags or look the tag up without
 * repeating the name.
 */
package unnamed

import com.dorvatix.data.MangaDao
import com.dorvatix.data.Tag

class TagDaoCall(
    private val dao: MangaDao,
    private val tagName: String
) {
    suspend fun clearFlags() {
        dao.clearSoloFlags(tagName)
    }

    suspend fun hasTag(): Boolean {
        return dao.findTagByName(tagName) != null
    }

    suspend fun findTag(): Tag? {
        return dao.findTagByName(tagName)
    }
}
