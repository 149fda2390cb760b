package unnamed

import android.util.Log
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.MutableState
import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.database.model.WebDavSourceEntity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

suspend fun setKomgaBooksHidden(connection: KomgaConnection, hidden: Boolean, state: MutableState<Int>) {
    val dao = DatabaseProvider.database.mangaDao()
    // The negated flag is stored, so hidden = true writes false. The same holds in the other
    // set*BooksHidden functions.
    dao.setKomgaBooksHidden(connection.id, !hidden)
    state.value = DatabaseProvider.database.mangaDao()
        .countKomgaHiddenBooks(connection.id)
}

suspend fun setOpdsBooksHidden(connection: OpdsConnection, hidden: Boolean, state: MutableState<Int>) {
    // Throws if OpdsBridges.database is null, unlike the SMB and WebDAV versions, which skip the
    // update.
    val dao = (OpdsBridges.database ?: error("OpdsBridges not initialized"))
        .mangaDao()
    dao.setOpdsBooksHidden(connection.id, !hidden)
    state.value = (OpdsBridges.database ?: error("OpdsBridges not initialized")).mangaDao()
        .countOpdsHiddenBooks(connection.id)
}

suspend fun runHiddenAnimation(
    host: DorvaTixViewModel,
    hidden: Boolean,
    spec: AnimationSpec<Float>,
    sink: EmptySink<Int>,
) {
    with(host.runner) {
        try {
            if (hidden) {
                // Only when hidden is true does the animation restart from 0. Otherwise it
                // continues from the current value toward 1.
                snapTo(0.0f)
            }
            animateTo(
                targetValue = 1.0f,
                animationSpec = spec,
                block = { sink.update(host, value) },
            )
        } finally {
            // Inside finally, so the flag is reset even when the animation is cancelled or throws.
            host.flag.value = false
        }
    }
}

suspend fun runLibraryTransaction(
    invalidated: Arrays,
    sqLiteDatabase: TransactionRunner2,
    hidden: Boolean,
    manga: Array<String>,
) {
    val invalidationTracker = invalidated.getInvalidationTracker()
    // Checked before and after the transaction. The refresh, checkpoint, vacuum and observer
    // notification run only when no transaction was active.
    val isActive =
        sqLiteDatabase.isActive()
    if (!isActive) {
        invalidationTracker.refreshAsync()
    }
    sqLiteDatabase.transaction(
        TransactionMode.IMMEDIATE,
        HiddenBooksTransaction(hidden, manga, null),
    )
    val isActive2 =
        sqLiteDatabase.isActive()
    if (isActive2) {
        return
    }
    // The checkpoint runs before VACUUM, and observers are notified only after both finish.
    MangaDatabaseHolder.execSql(sqLiteDatabase, "PRAGMA wal_checkpoint(FULL)")
    MangaDatabaseHolder.execSql(sqLiteDatabase, "VACUUM")
    invalidationTracker.notifier.notifyObservers(invalidationTracker.tableNames, invalidationTracker.viewNames)
}

internal suspend fun loadCoverRawSmb(key: String): Pair<ByteArray, String>? {
    val uri = key.removePrefix("cv:smb:")
    val parts = FilePathParser.parseSmbUri(uri) ?: return null
    if (parts.path.isNotEmpty()) {
        // One mutex per cache key, so concurrent requests for the same file run one at a time;
        // different keys never block each other.
        val mutex = SmbCoverLoader.mutexes.getOrPut(key) { Mutex() }
        return try {
            mutex.withLock {
                // The full cover is tried first, and the thumbnail only when that returns null.
                SmbCoverLoader.loadCover(parts, false) ?: SmbCoverLoader.loadThumbCover(parts, false)
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation still reaches the caller instead of being logged and turned
            // into a null cover by the catch-all below.
            throw e
        } catch (e: Throwable) {
            Log.w("SmbCoverLoader", "loadCoverRawSmb failed: ${e.message}")
            null
        }
    }
    // Only reached when the parsed path is empty, so the cover comes from a directory lookup.
    val result = SmbCoverLoader.findDirCover(parts, 0)
    // remember when a directory lookup found no cover
    if (result != null) {
        SmbCoverLoader.fetchSlots.remove(key)
    } else {
        // The key maps to the time of the failed lookup, and a later successful lookup removes the
        // entry.
        SmbCoverLoader.fetchSlots[key] = System.currentTimeMillis()
    }
    return result
}

suspend fun setSmbBooksHidden(
    source: SmbSourceEntity,
    hidden: Boolean,
    state: MutableState<Int>,
) {
    MangaDatabaseHolder.instance?.mangaDao()
        ?.setSmbBooksHidden(source.id, !hidden)
    // When smbDatabase is null, nothing is written and the count falls back to 0.
    state.value =
        MangaDatabaseHolder.instance?.mangaDao()
            ?.countSmbHiddenBooks(source.id) ?: 0
}

internal suspend fun loadCoverRawWebDav(key: String): Pair<ByteArray, String>? {
    val uri = key.removePrefix("cv:webdav:")
    val parsed = FlowsUtil.parseBrowseUri(uri) ?: return null
    if (parsed.ext.isNotEmpty()) {
        return try {
            WebDavCoverLoader.directoryLocks.getOrPut(key) { Mutex() }.withLock {
                WebDavCoverLoader.loadCover(parsed, false) ?: WebDavCoverLoader.loadThumb(parsed, false)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.w("WebDavCoverLoader", "loadCoverRawWebDav failed: ${e.message}")
            null
        }
    }
    val result = WebDavCoverLoader.findCoverInDirectory(parsed, 0)
    // remember when a directory lookup found no cover
    if (result != null) {
        WebDavCoverLoader.lockMap.remove(key)
    } else {
        WebDavCoverLoader.lockMap[key] = System.currentTimeMillis()
    }
    return result
}

suspend fun setWebDavBooksHidden(
    source: WebDavSourceEntity,
    hidden: Boolean,
    state: MutableState<Int>,
) {
    OpdsBridges.webDavDatabase?.mangaDao()
        ?.setWebDavBooksHidden(source.id, !hidden)
    state.value =
        OpdsBridges.webDavDatabase?.mangaDao()
            ?.countWebDavHiddenBooks(source.id) ?: 0
}
