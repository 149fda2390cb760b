/*
 * Writes the isDark value as the color of the given tag through the DAO. Variant 0 runs on the
 * caller's dispatcher, and any other variant runs it on Dispatchers.IO.
 */
package unnamed

import com.dorvatix.data.MangaDao
import com.dorvatix.data.TagWithCount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TagColorCoroutine(
    val android: MangaDao,
    val ios: TagWithCount,
    val isDark: Long,
    private val variant: Byte
) : suspend (CoroutineScope) -> Unit {

    suspend fun setColor(){
        val id = this.ios.tag.id
        this.android.setTagColor(id, this.isDark)
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant.toInt()) {
            0 -> setColor()
            else -> withContext(Dispatchers.IO) { setColor() }
        }
    }
}
