package com.sydedex.elroro.gallery

import android.os.ParcelFileDescriptor
import com.sydedex.elroro.jni.solidCurrentExtension
import com.sydedex.elroro.jni.solidExtractCurrentToFd
import com.sydedex.elroro.jni.solidNextPlayable
import com.sydedex.elroro.library.ExtractPageCache
import com.sydedex.elroro.library.SolidExtractCache
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.appContext

/**
 * A solid archive (solid RAR, 7z) read front to back only as far as the reader needs: every image
 * the pass reaches is written into the [SolidExtractCache] and listed. The native pass is opened
 * through the native opener on first need; pages an earlier pass left on disk are known from the
 * saved index ([seedFromDiskIndex]) and are passed over without being written again.
 */
class SolidExtractEngine(private val cacheKey: String, private val remoteSize: Long) : AutoCloseable {
    private val members = CopyOnWriteArrayList<SolidExtractCache.Member>()
    private val onDisk = ConcurrentHashMap.newKeySet<Int>()
    private val passLock = Mutex()
    private var nativeOpener: (suspend () -> Unit)? = null
    private var onListed: ((Int) -> Unit)? = null
    private var onPageReady: ((Int) -> Unit)? = null
    private var opened = false
    private var passPosition = 0

    @Volatile
    private var complete = false

    @Volatile
    private var aborted = false

    val pageCount: Int get() = members.size

    /** Sets how the native pass is opened (the archive's stream, its password). */
    fun setNativeOpener(opener: suspend () -> Unit) {
        nativeOpener = opener
    }

    /** [callback] gets the listed count each time the pass lists a new page. */
    fun setOnListed(callback: (Int) -> Unit) {
        onListed = callback
    }

    /** [callback] gets each page index the pass has written to disk. */
    fun setOnPageReady(callback: (Int) -> Unit) {
        onPageReady = callback
    }

    /** Takes the pages a saved index lists, and which of them are still on disk. */
    fun seedFromDiskIndex() {
        val index = SolidExtractCache.loadUsableIndex(cacheKey, remoteSize) ?: return
        members.clear()
        members.addAll(index.members.sortedBy { it.i })
        complete = index.complete
        index.members.filter { SolidExtractCache.isPageCached(cacheKey, it.i, it.ext) }.forEach { onDisk += it.i }
    }

    fun isComplete(): Boolean = complete

    /** The same as [isComplete], for callers that read it as a property. */
    @get:JvmName("isCompleteNow")
    val isComplete: Boolean get() = complete

    fun isAborted(): Boolean = aborted

    /** Stops the pass; a running [ensureThrough] ends after the page it is on. */
    fun abort() {
        aborted = true
    }

    override fun close() = abort()

    fun listedCount(): Int = members.size

    fun extOf(index: Int): String? = members.getOrNull(index)?.ext

    fun isKnownOnDisk(index: Int): Boolean = index in onDisk

    fun onDiskIndices(): Set<Int> = onDisk.toSortedSet()

    /**
     * Runs the pass until page [index] is on disk or the archive ends. The pass is opened on the
     * first call that needs it.
     */
    suspend fun ensureThrough(index: Int) = passLock.withLock {
        if (aborted || index in onDisk || (complete && index >= members.size)) return@withLock
        if (!opened) {
            (nativeOpener ?: error("Solid archive has no opener")).invoke()
            opened = true
            passPosition = 0
        }
        while (!aborted && passPosition <= index) {
            if (solidNextPlayable() < 0) {
                complete = true
                break
            }
            val page = passPosition++
            if (page in onDisk) continue
            val listed = page >= members.size
            val ext = solidCurrentExtension().ifBlank { "bin" }.take(8)
            val temp = File(appContext.cacheDir, "solid_page_${System.nanoTime()}.$ext")
            try {
                val ok = ParcelFileDescriptor.open(
                    temp,
                    ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_READ_WRITE or
                        ParcelFileDescriptor.MODE_TRUNCATE,
                ).use { solidExtractCurrentToFd(it.fd) }
                if (!ok || temp.length() == 0L) error("Solid page $page not extracted")
                SolidExtractCache.writePageFromFdCopy(cacheKey, page, ext, temp)
                val member = SolidExtractCache.Member(page, "member-$page", ext, temp.length())
                if (listed) members += member else members[page] = member
            } catch (e: Throwable) {
                opened = false
                throw e
            } finally {
                temp.delete()
            }
            onDisk += page
            if (listed) onListed?.invoke(members.size)
            onPageReady?.invoke(page)
        }
    }

    fun toIndex(complete: Boolean): SolidExtractCache.Index =
        SolidExtractCache.Index(ExtractPageCache.INDEX_VERSION, cacheKey, remoteSize, "solid", complete, members.toList())

    /** Saves what is listed so far; with [preserveIfEmpty] an empty list never replaces a saved index. */
    fun persistIndex(isComplete: Boolean, preserveIfEmpty: Boolean) {
        if (members.isEmpty() && preserveIfEmpty && SolidExtractCache.loadIndex(cacheKey) != null) return
        SolidExtractCache.saveIndex(toIndex(isComplete))
    }
}
