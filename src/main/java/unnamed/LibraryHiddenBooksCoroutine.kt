package unnamed

import android.util.Log
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.MutableState
import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.database.model.WebDavSourceEntity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Strips the "cv:smb:" prefix and returns null if the rest does not parse; a non-empty path is
 * loaded as a full cover with the thumbnail as fallback, and any other path goes to the directory
 * search.
 */
internal suspend fun loadCoverRawSmb(key: String): Pair<ByteArray, String>? {
    val uri = key.removePrefix("cv:smb:")
    val parts = MiscUtils.parseSmbUri(uri) ?: return null
    if (parts.path.isNotEmpty()) {
        // One mutex per key, so concurrent requests for the same cover run one after another.
        val mutex = SmbCoverLoader.mutexes.getOrPut(key) { Mutex() }
        return try {
            mutex.withLock {
                SmbCoverLoader.loadCover(parts, false) ?: SmbCoverLoader.loadThumbCover(parts, false)
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being turned into a null
            // result.
            throw e
        } catch (e: Throwable) {
            Log.w("SmbCoverLoader", "loadCoverRawSmb failed: ${e.message}")
            null
        }
    }
    // Only reached when the parsed path is empty.
    val result = SmbCoverLoader.findDirCover(parts, 0)
    // remember when a directory lookup found no cover
    if (result != null) {
        SmbCoverLoader.fetchSlots.remove(key)
    } else {
        SmbCoverLoader.fetchSlots[key] = System.currentTimeMillis()
    }
    return result
}

/**
 * Mirrors loadCoverRawSmb for "cv:webdav:" keys, but chooses the single-file branch when the
 * parsed extension is non-empty.
 */
internal suspend fun loadCoverRawWebDav(key: String): Pair<ByteArray, String>? {
    val uri = key.removePrefix("cv:webdav:")
    val parsed = ReaderUtils2.parseBrowseUri(uri) ?: return null
    if (parsed.ext.isNotEmpty()) {
        return try {
            WebDavCoverLoader.directoryLocks.getOrPut(key) { Mutex() }.withLock {
                WebDavCoverLoader.loadCover(parsed, false) ?: WebDavCoverLoader.loadThumb(parsed, false)
            }
        } catch (e: CancellationException) {
            // Cancellation must propagate; every other failure is logged and yields null.
            throw e
        } catch (e: Throwable) {
            Log.w("WebDavCoverLoader", "loadCoverRawWebDav failed: ${e.message}")
            null
        }
    }
    // Reached only for an empty extension; a miss records the current time under the key and a hit
    // clears it.
    val result = WebDavCoverLoader.findCoverInDirectory(parsed, 0)
    // remember when a directory lookup found no cover
    if (result != null) {
        WebDavCoverLoader.lockMap.remove(key)
    } else {
        WebDavCoverLoader.lockMap[key] = System.currentTimeMillis()
    }
    return result
}

suspend fun setOpdsBooksHidden(connection: OpdsConnection, hidden: Boolean, state: MutableState<Int>) {
    val dao = (OpdsBridges.database ?: error("OpdsBridges not initialized"))
        .mangaDao()
    dao.setOpdsBooksHidden(connection.id, !hidden)
    // The hidden count is read again after the update and stored in state.
    state.value = (OpdsBridges.database ?: error("OpdsBridges not initialized")).mangaDao()
        .countOpdsHiddenBooks(connection.id)
}
