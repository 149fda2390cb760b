/*
 * Recomputes the smart double-page merge for the current pages. The stored result is cleared
 * whenever the page list changes, then mergeSmart runs only for non-remote paths, with smart
 * merging on and either a non-single layout or landscape doubling.
 */
package unnamed

import androidx.compose.runtime.MutableState

import com.dorvatix.data.Book
import com.dorvatix.data.ReaderConfig

internal class MergeStateUpdater(
    private val repository: ReaderSession,
    private val lastPages: MutableState<List<Any?>>,
    private val pages: MutableState<List<Any?>>,
    private val mergeState: MutableState<IntArray>,
    private val pendingPaths: MutableState<List<String>>,
    private val bookState: MutableState<Book?>,
    private val configState: MutableState<ReaderConfig>,
) {
    suspend fun update() {
        // Identity, not equality, is compared, so a new list instance holding the same pages still
        // clears the old merge result.
        if (lastPages.value !== pages.value) {
            mergeState.value = intArrayOf()
            lastPages.value = pages.value
        }

        val bookPath = pendingPaths.value.firstOrNull() ?: bookState.value?.filePath ?: ""
        val isRemote =
            bookPath.startsWith("smb:") ||
                bookPath.startsWith("webdav:") ||
                bookPath.startsWith("cv:smb:") ||
                bookPath.startsWith("cv:webdav:")
        if (pages.value.isNotEmpty() && bookPath.isNotEmpty() && !isRemote) {
            val c = configState.value
            if (c.doubleMergeSmart && (c.pageLayout != ReaderConfig.PageLayout.SINGLE || c.autoDoubleLandscape)) {
                try {
                    mergeSmart(repository, pages.value, bookPath) { mergeState.value = it }
                } catch (e: Exception) {}
            }
        }
    }
}
