package com.sydedex.elroro.library

import com.sydedex.elroro.Settings
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okio.Path
import okio.Path.Companion.toOkioPath
import unnamed.appContext

/** One page of an extracted book: its page number and file type. */
interface ExtractPage {
    val i: Int
    val ext: String
}

/**
 * What an extract cache knows of one book: the container's size when it was read ([remoteSize],
 * 0 when unknown), whether every page is on disk ([complete]) and its pages.
 */
interface ExtractBook {
    val v: Int
    val cacheKey: String
    val remoteSize: Long
    val complete: Boolean
    val members: List<ExtractPage>
}

/**
 * Pages taken out of books, one folder per book under the app's cache directory, with an
 * index.json beside them. Books in use are pinned; the least recently touched ones go first when
 * the caches pass the read cache budget ([Settings.readCacheSize]).
 */
abstract class ExtractPageCache<I : ExtractBook>(
    private val dirName: String,
    private val serializer: KSerializer<I>,
) {
    private val root: File get() = File(appContext.cacheDir, dirName)
    private val pins = ConcurrentHashMap<String, Int>()
    private val io = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val json = Json { ignoreUnknownKeys = true }

    private fun dirName(cacheKey: String): String =
        MessageDigest.getInstance("SHA-256").digest(cacheKey.toByteArray())
            .joinToString("") { "%02x".format(it) }.take(32)

    private fun dir(cacheKey: String) = File(root, dirName(cacheKey))

    fun dirFor(cacheKey: String): Path = dir(cacheKey).toOkioPath()

    fun pagePath(cacheKey: String, index: Int, ext: String): Path =
        File(dir(cacheKey), "$index.$ext").toOkioPath()

    fun isCachedFile(path: Path): Boolean = path.toFile().let { it.isFile && it.length() > 0 }

    fun isPageCached(cacheKey: String, index: Int, ext: String): Boolean =
        isCachedFile(pagePath(cacheKey, index, ext))

    /** Writes a page through a temporary file, so a page on disk is always whole. */
    fun writePage(cacheKey: String, index: Int, ext: String, bytes: ByteArray): Path {
        val target = pagePath(cacheKey, index, ext).toFile()
        target.parentFile?.mkdirs()
        val tmp = File(target.path + ".tmp")
        tmp.writeBytes(bytes)
        if (!tmp.renameTo(target)) {
            tmp.delete()
            error("Cannot write page $index")
        }
        return target.toOkioPath()
    }

    fun writePageBytes(cacheKey: String, index: Int, ext: String, bytes: ByteArray): Path =
        writePage(cacheKey, index, ext, bytes)

    /** Copies [temp] (a finished copy of the page) into place; [temp] stays. */
    fun writePageFromFdCopy(cacheKey: String, index: Int, ext: String, temp: File): Path {
        val target = pagePath(cacheKey, index, ext).toFile()
        target.parentFile?.mkdirs()
        val tmp = File(target.path + ".tmp")
        temp.copyTo(tmp, overwrite = true)
        if (!tmp.renameTo(target)) {
            tmp.delete()
            error("Cannot write page $index")
        }
        return target.toOkioPath()
    }

    /** The pages on disk for [cacheKey], as (page, extension), in page order. */
    fun listCachedPages(cacheKey: String): List<Pair<Int, String>> =
        dir(cacheKey).listFiles().orEmpty().mapNotNull { f ->
            val i = f.name.substringBefore('.').toIntOrNull() ?: return@mapNotNull null
            val ext = f.name.substringAfter('.', "")
            if (ext.isEmpty() || ext.endsWith("tmp") || f.length() <= 0) null else i to ext
        }.sortedBy { it.first }

    private fun indexFile(cacheKey: String) = File(dir(cacheKey), "index.json")

    fun loadIndex(cacheKey: String): I? {
        val file = indexFile(cacheKey)
        if (!file.isFile) return null
        return runCatching { json.decodeFromString(serializer, file.readText()) }.getOrNull()
            ?.takeIf { it.v == INDEX_VERSION && it.cacheKey == cacheKey }
    }

    /** The index, unless it was made for a container of another size ([remoteSize] 0 takes any). */
    fun loadUsableIndex(cacheKey: String, remoteSize: Long): I? =
        loadIndex(cacheKey)?.takeIf { remoteSize <= 0L || it.remoteSize <= 0L || it.remoteSize == remoteSize }

    fun index(cacheKey: String): I? = isCompleteAndReady(cacheKey, 0L)

    /** The index when every listed page is on disk, so the book can be read without its container. */
    fun isCompleteAndReady(cacheKey: String, remoteSize: Long): I? =
        loadUsableIndex(cacheKey, remoteSize)?.takeIf { idx ->
            idx.complete && idx.members.all { isPageCached(cacheKey, it.i, it.ext) }
        }

    @Synchronized
    fun saveIndex(index: I) {
        val file = indexFile(index.cacheKey)
        file.parentFile?.mkdirs()
        val tmp = File(file.path + ".tmp")
        tmp.writeText(json.encodeToString(serializer, index))
        if (!tmp.renameTo(file)) tmp.delete()
        touch(index.cacheKey)
    }

    fun saveIndexAsync(index: I) {
        io.launch { runCatching { saveIndex(index) } }
    }

    /** Drops the pages of [cacheKey] when they were taken from a container of another size. */
    fun invalidateIfRemoteSizeMismatch(cacheKey: String, remoteSize: Long) {
        if (remoteSize <= 0L) return
        val old = loadIndex(cacheKey) ?: return
        if (old.remoteSize > 0L && old.remoteSize != remoteSize) dir(cacheKey).deleteRecursively()
    }

    fun pin(cacheKey: String) {
        pins.merge(cacheKey, 1, Int::plus)
    }

    fun unpin(cacheKey: String) {
        pins.computeIfPresent(cacheKey) { _, n -> if (n > 1) n - 1 else null }
    }

    private fun touch(cacheKey: String) {
        val d = dir(cacheKey)
        if (d.isDirectory) d.setLastModified(System.currentTimeMillis())
        trim()
    }

    fun touchAsync(cacheKey: String) {
        io.launch { runCatching { touch(cacheKey) } }
    }

    /** Removes the least recently touched books that are not pinned while over the budget. */
    @Synchronized
    private fun trim() {
        val budget = Settings.readCacheSize.value.toLong() * 1024 * 1024
        val books = root.listFiles().orEmpty().filter { it.isDirectory }
        var total = books.sumOf { d -> d.listFiles().orEmpty().sumOf { it.length() } }
        if (total <= budget) return
        val pinned = pins.keys.map { dirName(it) }.toSet()
        for (d in books.sortedBy { it.lastModified() }) {
            if (total <= budget) break
            if (d.name in pinned) continue
            total -= d.listFiles().orEmpty().sumOf { it.length() }
            d.deleteRecursively()
        }
    }

    companion object {
        const val INDEX_VERSION = 4
    }
}
