package unnamed

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateMap
import java.io.File

private class CoverFileLoader(
    private val bookId: Long,
    private val coverMap: SnapshotStateMap<Long, File?>,
    private val context: Context,
    private val coverKey: String?,
) {
    suspend fun load() {
        try {
            val db = com.dorvatix.data.MangaDatabase.getDatabase(context)
            val book = db.mangaDao().getBookById(bookId)
            val coverPath = book?.coverPath

            val coverFile = if (coverKey != null) {
                File(context.filesDir, "covers/${SrUiHelpers.md5Hex(coverKey)}.thumb").takeIf { it.exists() }
            } else null

            // Unlike the coverKey file, this fallback is used without an exists() check, so the
            // map can hold a path with no file behind it.
            val loadedFile = coverFile ?: run {
                coverPath?.let { path ->
                    File(context.filesDir, "covers/${SrUiHelpers.md5Hex(path)}.thumb")
                }
            }
            coverMap[bookId] = loadedFile
        } catch (e: Exception) {
            coverMap[bookId] = null
        }
    }
}
