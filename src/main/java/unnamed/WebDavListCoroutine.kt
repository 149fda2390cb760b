/*
 * Lists entries in a WebDAV subdirectory through the gateway, turning any thrown error into an
 * empty list. It also builds a cache summary text from artifact cache statistics.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.library.BrowseEntryRemote
import com.sydedex.elroro.webdav.WebDavGateway
import com.dorvatix.sr.SrSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 列出 WebDAV 子目录下的条目，失败时返回空列表。
 */
internal suspend fun webDavListCoroutine(
    entry: WebDavSourceEntity,
    sourceIdState: MutableState<String>,
    subPath: String
): List<BrowseEntryRemote> = try {
    WebDavGateway.listDirectory(entry, sourceIdState.value, subPath, false)
} catch (e: Throwable) {
    emptyList()
}

/**
 * 统计 SR 缓存的数量与占用，并写入展示文本。
 */
internal suspend fun webDavSizeCoroutine(
    settings: SrSettings,
    srCacheEntryCount: MutableState<Int>,
    srCacheSizeBytes: MutableState<Long>,
    cacheInfoText: MutableState<String>
) {
    // The text is refreshed only when the held entry count is exactly 1 and the held size is
    // non-negative; otherwise it is left unchanged.
    if (srCacheEntryCount.value != 1 || srCacheSizeBytes.value < 0L) return
    val (count, sizeBytes) = withContext(Dispatchers.IO) {
        artifactCacheStats()
    }
    // Integer division truncates, so 3,000,000 bytes shows as 2 MB.
    val sizeMb = sizeBytes / 1024L / 1024L
    cacheInfoText.value = "$count 张 / $sizeMb MB（上限 ${settings.artifactCacheLimitMb} MB）"
}
