package com.sydedex.elroro.library

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A tar archive read header by header (512-byte chunks) from [source], only as far as the reader
 * needs: each picture the scan reaches is listed as the next page and written into the
 * [ArchiveStreamPageCache]. Pages an earlier scan left on disk are known from the saved index
 * ([seedFromDisk]); the scan passes over them without writing them again.
 */
class TarChunkEngine(private val source: ArchiveByteSource, private val cacheKey: String, private val remoteSize: Long) {
    /** A listed picture: its page [index], its name in the archive and the size its header gives. */
    class Entry(val index: Int, val entryName: String, val declaredSizePreview: Long, val ext: String)

    private val entries = CopyOnWriteArrayList<Entry>()
    private val onDisk = ConcurrentHashMap.newKeySet<Int>()
    private val scanLock = Mutex()
    private var offset = 0L
    private var scanned = 0
    private var longName: String? = null
    private var highWater = -1

    @Volatile
    private var complete = false

    @Volatile
    private var aborted = false

    /** Takes the pages a saved index lists, and which of them are still on disk. */
    fun seedFromDisk(index: ArchiveStreamPageCache.Index?) {
        index ?: return
        entries.clear()
        index.members.sortedBy { it.i }.withIndex().takeWhile { it.index == it.value.i }
            .forEach { (_, m) -> entries += Entry(m.i, m.name, m.uncSize, m.ext) }
        entries.filter { ArchiveStreamPageCache.isPageCached(cacheKey, it.index, it.ext) }.forEach { onDisk += it.index }
    }

    fun isComplete(): Boolean = complete

    /** The same as [isComplete], for callers that read it as a property. */
    @get:JvmName("isCompleteNow")
    val isComplete: Boolean get() = complete

    fun isAborted(): Boolean = aborted

    @get:JvmName("isAbortedNow")
    val isAborted: Boolean get() = aborted

    /** Stops the scan; a running [ensureThrough] ends after the member it is on. */
    fun abort() {
        aborted = true
    }

    fun listedCount(): Int = entries.size

    fun isKnownOnDisk(index: Int): Boolean = index in onDisk

    fun memberForIndex(index: Int): Entry? = entries.getOrNull(index)

    fun membersSnapshot(): List<ArchiveStreamPageCache.Member> =
        entries.map { ArchiveStreamPageCache.Member(it.index, it.entryName, it.ext, it.declaredSizePreview) }

    /** Scans until page [index] is on disk or the archive ends. */
    suspend fun ensureThrough(index: Int) = scanLock.withLock {
        while (!aborted && !complete && index !in onDisk) {
            if (!step()) complete = true
        }
    }

    /** Scans through the furthest page any call asked for, so a reader moving back keeps the scan ahead. */
    suspend fun ensureThroughHighWater(mark: Int) {
        val target = synchronized(this) { maxOf(highWater, mark).also { highWater = it } }
        ensureThrough(target)
    }

    fun toIndex(allExtracted: Boolean): ArchiveStreamPageCache.Index =
        ArchiveStreamPageCache.Index(ExtractPageCache.INDEX_VERSION, cacheKey, remoteSize, "tar", allExtracted, complete, membersSnapshot())

    /** Reads the next member; false at the archive's end. */
    private fun step(): Boolean {
        val end = if (remoteSize > 0L) remoteSize else source.size
        if (offset + BLOCK > end) return false
        val header = readFully(offset, BLOCK)
        if (header.all { it == 0.toByte() }) return false
        val size = field(header, 124, 12).trim().ifEmpty { "0" }.toLong(8)
        val data = offset + BLOCK
        offset = data + (size + BLOCK - 1) / BLOCK * BLOCK
        when (header[156].toInt().toChar()) {
            // GNU long name: the data is the name of the member that follows.
            'L' -> {
                longName = String(readFully(data, size.toInt()), Charsets.UTF_8).substringBefore('\u0000')
                return true
            }
            '0', '\u0000', '7' -> Unit
            else -> {
                longName = null
                return true
            }
        }
        val prefix = if (field(header, 257, 6) == "ustar") field(header, 345, 155) else ""
        val name = longName ?: listOf(prefix, field(header, 0, 100)).filter { it.isNotEmpty() }.joinToString("/")
        longName = null
        if (!isImageFileName(name)) return true
        val page = scanned++
        val ext = name.substringAfterLast('.').lowercase(Locale.ROOT)
        if (page >= entries.size) entries += Entry(page, name, size, ext)
        // A member cut short by the archive's end is listed as a page that fails; the scan ends there.
        if (data + size > end) return false
        if (page !in onDisk) {
            ArchiveStreamPageCache.writePage(cacheKey, page, ext, readFully(data, size.toInt()))
            onDisk += page
        }
        return true
    }

    private fun readFully(at: Long, len: Int): ByteArray {
        val buf = ByteArray(len)
        var n = 0
        while (n < len) {
            val r = source.readAt(at + n, buf, n, len - n)
            if (r <= 0) error("TAR ends early at ${at + n}")
            n += r
        }
        return buf
    }

    private fun field(header: ByteArray, from: Int, len: Int): String =
        String(header, from, len, Charsets.UTF_8).substringBefore('\u0000')

    private companion object {
        const val BLOCK = 512
    }
}
