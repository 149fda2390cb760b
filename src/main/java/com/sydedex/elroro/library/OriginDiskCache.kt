package com.sydedex.elroro.library

import com.sydedex.elroro.Settings
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.appContext

/**
 * The originals downloaded from network sources (and their converted copies): when they pass the
 * read cache budget ([Settings.readCacheSize]), the least recently used files are removed.
 * Trims are coalesced: one runs shortly after the first request.
 */
object OriginDiskCache {
    private val io = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val pending = AtomicBoolean(false)

    private fun roots(): List<File> = listOf(
        File(appContext.applicationInfo.dataDir, "cache/smb_cache"),
        File(appContext.applicationInfo.dataDir, "cache/webdav_cache"),
        File(appContext.cacheDir, "hdr_convert"),
    )

    fun scheduleTrim() {
        if (!pending.compareAndSet(false, true)) return
        io.launch {
            delay(2_000)
            pending.set(false)
            runCatching { trim() }
        }
    }

    fun trim() {
        val budget = Settings.readCacheSize.value.toLong() * 1024 * 1024
        val files = roots().flatMap { root -> root.walkTopDown().filter { it.isFile }.toList() }
        var total = files.sumOf { it.length() }
        for (f in files.sortedBy { it.lastModified() }) {
            if (total <= budget) break
            val len = f.length()
            if (f.delete()) total -= len
        }
    }
}
