/*
 * Scans one SMB or WebDAV source and mirrors what it finds into the local book database. Each
 * function loads the source and its password, then lets the protocol scanner walk from the root
 * path into a ScanContext. It then inserts books whose file paths are new, refreshes cover paths
 * of known books and deletes rows whose paths the server no longer lists. Source status is written
 * only when updateStatus is true, and pruning runs only after a walk that finished with no skipped
 * directories.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import com.sydedex.elroro.smb.SmbPasswordStore
import com.sydedex.elroro.smb.SmbRepository
import com.sydedex.elroro.webdav.WebDavPasswordStore
import com.sydedex.elroro.webdav.WebDavRepository
import com.dorvatix.data.Book

suspend fun scanSmbSource(
    sourceId: Long,
    onProgress: ((Int) -> Unit)? = null,
    /** true → 扫描结束后把结果（成功/错误信息）写回源的状态 */
    updateStatus: Boolean = true,
): Int {
    // A missing source, or later a missing database or DAO, makes the function return 0 without
    // scanning or writing anything.
    val source = SmbRepository.load(sourceId) ?: return 0
    // A failed or null password lookup becomes an empty password, so the scan still runs and any
    // login failure surfaces from the scanner.
    val password = runCatching { SmbPasswordStore.get(source.id).orEmpty() }.getOrDefault("")
    val ctx = ScanContext(source, password)
    // Set only once scanDirectory returns normally; the prune guard below depends on it, because
    // an aborted walk yields an incomplete listing.
    var scanComplete = false
    // Any throwable other than cancellation is caught here, so a partial scan still reaches the
    // database steps below with whatever was discovered so far.
    try {
        SmbScanner.scanDirectory(ctx, "", onProgress)
        scanComplete = true
        /* 记录本源这次扫描跳过的目录数 */
        SmbScanner.skippedDirsBySource[sourceId] = ctx.skippedDirs.get()
        if (updateStatus) SmbRepository.markOk(sourceId)
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine stops instead of going on to write partial
        // results.
        if (e is CancellationException) throw e
        /* 扫描中断：不抛，继续处理目前扫到的 */
        Log.w("SmbScanner", "scan aborted: ${e.message}")
        if (updateStatus) {
            // The stored error text is cut to at most 200 characters; a throwable with no message
            // stores the fixed fallback text.
            SmbRepository.markError(sourceId, e.message?.take(200) ?: "扫描中断")
        }
    }

    // An empty result, whether the scan completed or aborted, returns before the database is
    // touched, so nothing is pruned in that case.
    if (ctx.discovered.isEmpty()) return 0
    val db = MangaDatabaseHolder.database ?: return 0
    val dao = db.mangaDao() ?: return 0
    val existing = dao.getSmbBooks(sourceId)
    // Receives the DAO and the snapshot loaded just before; the steps below keep using that
    // snapshot rather than reloading.
    SmbScanner.repairZipAsDirBooks(dao, existing)
    val existingPaths = existing.map { it.filePath }.toHashSet()
    // Matching is by exact filePath, so a discovered book whose path is already stored is not
    // inserted again.
    val newBooks = ctx.discovered.values.filter { it.filePath !in existingPaths }
    val inserted =
        if (newBooks.isEmpty()) emptyList() else {
            dao.insertBooksWithStableId(newBooks)
        }

    /* 已存在的书：把发现到的新封面补回库 */
    val existingByPath = linkedMapOf<String, Book>()
    for (b in existing) existingByPath[b.filePath] = b
    for ((path, found) in ctx.discovered) {
        val book = existingByPath[path] ?: continue
        val c = found.coverPath ?: continue
        // Books with an originalPath are left alone; for the rest the cover is written only when
        // it differs, e.g. stored null and found "a.jpg" updates. Each failed update is swallowed
        // so the loop continues.
        if (book.originalPath == null && book.coverPath != c) {
            runCatching { dao.updateBookCoverPath(book.id, c) }
        }
    }

    /* 镜像清理：本源（source == "smb"）里文件路径不在本次 discovered 中的书从库里删除。
     * 若本次有目录被跳过，或 discovered 达到 20000，列表可能不全，这时不清理。 */
    val smbPrune = scanComplete && ctx.skippedDirs.get() == 0 &&
        ctx.discovered.size < 20000
    val discoveredPathSet = ctx.discovered.keys
    // Candidates are computed even when pruning is skipped, so the warning and final log can
    // report them; "pruned" in the summary is this count whether or not rows were deleted.
    val toRemove =
        existing.filter {
            // Only rows tagged "smb" with no originalPath can be pruned.
            it.source == "smb" &&
                it.filePath !in discoveredPathSet &&
                it.originalPath == null
        }
    if (smbPrune) {
        for (old in toRemove) {
            Log.i("SmbScanner", "prune stale: ${old.title} ${old.filePath}")
            reportProgress("scan[smb] 清理陈旧书 ×1（详情见 logcat，导出只计次）")
            // Each failed delete is ignored so the rest still run; one progress line is sent per
            // book.
            runCatching { dao.deleteBookByPath(old.filePath) }
        }
        // Written only when pruning ran, and it counts candidates, including any whose delete
        // failed.
        SmbScanner.prunedBySource[sourceId] = toRemove.size
    } else if (toRemove.isNotEmpty()) {
        Log.w("SmbScanner", "prune skipped: skippedDirs=${ctx.skippedDirs.get()} discovered=${ctx.discovered.size}")
        reportProgress("scan[smb] 放弃清理(护栏): 跳过目录=${ctx.skippedDirs.get()} 服务器现有=${ctx.discovered.size}")
    }

    // Only insert results other than -1 count as added; e.g. results [12, -1, 13] give 2, which is
    // also the return value.
    val insertedOk = inserted.count { it != -1L }
    Log.i(
        "SmbScanner",
        "scan done: discovered=${ctx.discovered.size} inserted=${insertedOk} pruned=${toRemove.size} skippedDirs=${ctx.skippedDirs.get()} paths=${ctx.discovered.keys.toList()}",
    )

    reportProgress("scan[smb] 完成: 服务器现有=${ctx.discovered.size} 新增=${insertedOk} 清理=${toRemove.size} 跳过目录=${ctx.skippedDirs.get()}")
    // The final progress value is the number of discovered books, not the number inserted.
    onProgress?.invoke(ctx.discovered.size)
    return insertedOk
}

/** 扫单个 WebDAV 源：画一张服务器地图 → 镜像服务器现状 → 删库里的幽灵书 */
suspend fun scanWebDavSource(
    sourceId: Long,
    onProgress: ((Int) -> Unit)? = null,
    updateStatus: Boolean = true,
): Int {
    // Runs the same steps and guards as scanSmbSource, using the WebDAV repository, password store
    // and scanner.
    val source = WebDavRepository.load(sourceId) ?: return 0
    val password = runCatching { WebDavPasswordStore.get(source.id).orEmpty() }.getOrDefault("")
    var scanComplete = false
    val ctx = ScanContext(source, password)
    try {
        WebDavScanner.scanDirectory(ctx, "", onProgress)
        scanComplete = true
        WebDavScanner.skippedDirsBySource[sourceId] = ctx.skippedDirs.get()
        if (updateStatus) WebDavRepository.markOk(sourceId)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        Log.w("WebDavScanner", "scan aborted: ${e.message}")
        if (updateStatus) {
            WebDavRepository.markError(sourceId, e.message?.take(200) ?: "扫描中断")
        }
    }

    if (ctx.discovered.isEmpty()) return 0
    val db = MangaDatabaseHolder.database ?: return 0
    val dao = db.mangaDao() ?: return 0
    val existing = dao.getWebDavBooks(sourceId)
    // Uses the WebDAV scanner's own repair step on the snapshot before new paths are compared.
    WebDavScanner.repairZipFolderBooks(dao, existing)
    val existingPaths = existing.map { it.filePath }.toHashSet()
    val newBooks = ctx.discovered.values.filter { it.filePath !in existingPaths }
    val inserted =
        if (newBooks.isEmpty()) emptyList() else {
            dao.insertBooksWithStableId(newBooks)
        }

    /* 已存在的书：把发现到的新封面补回库 */
    val existingByPath = linkedMapOf<String, Book>()
    for (b in existing) existingByPath[b.filePath] = b
    for ((path, found) in ctx.discovered) {
        val book = existingByPath[path] ?: continue
        val c = found.coverPath ?: continue
        if (book.originalPath == null && book.coverPath != c) {
            runCatching { dao.updateBookCoverPath(book.id, c) }
        }
    }

    /* 镜像清理（同 SMB）：discovered 里没有的本源旧书 → 删库行。
     * 有目录被跳过或 discovered 达到 20000 时不清理 */
    val webdavPrune = scanComplete && ctx.skippedDirs.get() == 0 && ctx.discovered.size < 20000
    val discoveredPathSet = ctx.discovered.keys
    val toRemove =
        existing.filter {
            // Only rows tagged "webdav" with no originalPath are prune candidates.
            it.source == "webdav" &&
                it.filePath !in discoveredPathSet &&
                it.originalPath == null
        }
    if (webdavPrune) {
        for (old in toRemove) {
            Log.i("WebDavScanner", "prune stale: ${old.title} ${old.filePath}")
            reportProgress("scan[dav] 清理陈旧书 ×1（详情见 logcat，导出只计次）")
            runCatching { dao.deleteBookByPath(old.filePath) }
        }
        // As for SMB, the candidate count is recorded only after a pruning pass.
        WebDavScanner.prunedBySource[sourceId] = toRemove.size
    } else if (toRemove.isNotEmpty()) {
        Log.w("WebDavScanner", "prune skipped: skippedDirs=${ctx.skippedDirs.get()} discovered=${ctx.discovered.size}")
        reportProgress("scan[dav] 放弃清理(护栏): 跳过目录=${ctx.skippedDirs.get()} 服务器现有=${ctx.discovered.size}")
    }

    val insertedOk = inserted.count { it != -1L }
    Log.i(
        "WebDavScanner",
        "scan done: discovered=${ctx.discovered.size} inserted=$insertedOk pruned=${toRemove.size} skippedDirs=${ctx.skippedDirs.get()} paths=${ctx.discovered.keys.toList()}",
    )
    reportProgress("scan[dav] 完成: 服务器现有=${ctx.discovered.size} 新增=${insertedOk} 清理=${toRemove.size} 跳过目录=${ctx.skippedDirs.get()}")
    // Reports the discovered total; the return value counts only inserts not reported as -1.
    onProgress?.invoke(ctx.discovered.size)
    return insertedOk
}
