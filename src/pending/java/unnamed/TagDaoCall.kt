package unnamed

import com.dorvatix.data.MangaDao

class TagDaoCall(
    private val dao: MangaDao,
    private val tagName: String
) {
    suspend fun clearFlags() {
        dao.clearSoloFlags(tagName)
    }

    /**
     * Loads the whole tag only to test whether one with this name exists.
     */
    suspend fun hasTag(): Boolean {
        return dao.findTagByName(tagName) != null
    }

    suspend fun findTag(): MangaTag? {
        return dao.findTagByName(tagName)
    }
}
