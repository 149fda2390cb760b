/*
 * Keeps three PNG stores under one root. They share the same write, decode and walk helpers. Each
 * path is rebuilt from root on every call, and folders are created only when something is written.
 * Only the realtime store is trimmed, on each put. Artifact files are only read, checked and
 * deleted here. A batch chapter counts as finished only once putBatchMetadata has written its
 * meta.json, and the scans that list or remove finished chapters depend on that file.
 */
package com.dorvatix.sr

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import org.json.JSONObject
import java.io.File

/**
 * Disk store of enhanced pages under [root]:
 * - realtime/<key>.png: session results, trimmed to [realtimeLimit] bytes, oldest first;
 * - artifacts/<bookId>/<chapterKey>/<fingerprint>/<page>.png: kept enhancement products
 *   (read and removed here; [artifactLimit] is their budget);
 * - batch/<title>/<chapterKey>/<page>.png with meta.json (stamped when the chapter is done) and
 *   model_stamp (the model of the run in progress).
 */
class SRDiskCache(
    private val root: File,
    private val realtimeLimit: () -> Long,
    artifactLimit: () -> Long,
) {
    /**
     * These getters build a new File on each access, so a folder deleted by a clear call is
     * recreated by the next write.
     */
    private val realtimeDir get() = File(root, "realtime")
    private val artifactDir get() = File(root, "artifacts")
    private val batchDir get() = File(root, "batch")

    /** One finished offline chapter, read from its meta.json. */
    data class BatchCompletedChapter(
        val bookId: Long,
        val bookTitle: String,
        val path: String,
        val chapterKey: String,
        val pageCount: Int,
        val modelKey: String,
        val completedAt: Long,
    )

    // ── realtime ──
    fun get(key: String): Bitmap? = decode(File(realtimeDir, "$key.png"))
    /**
     * This checks only that the file exists, not that it decodes.
     */
    fun contains(key: String): Boolean = File(realtimeDir, "$key.png").isFile
    fun put(key: String, bitmap: Bitmap) {
        write(File(realtimeDir, "$key.png"), bitmap)
        // The limit lambda is read on every put, so a changed budget applies at once. The newest
        // file is removed last, but it is removed too if it alone is over the limit.
        trim(realtimeDir, realtimeLimit())
    }

    // ── artifacts ──
    private fun artifactFile(bookId: Long, chapterKey: String, fp: String, page: Int) =
        File(artifactDir, "$bookId/$chapterKey/$fp/$page.png")
    fun getArtifact(bookId: Long, chapterKey: String, fp: String, page: Int): Bitmap? = decode(artifactFile(bookId, chapterKey, fp, page))
    fun hasArtifact(bookId: Long, chapterKey: String, fp: String, page: Int): Boolean = artifactFile(bookId, chapterKey, fp, page).isFile
    /**
     * Any PNG at any depth under the folder counts.
     */
    fun hasArtifactChapter(bookId: Long, chapterKey: String): Boolean = hasPng(File(artifactDir, "$bookId/$chapterKey"))
    fun hasArtifactsForBook(bookId: Long): Boolean = hasPng(File(artifactDir, "$bookId"))
    /** 清除本书自动保存产物: the book's kept products and its finished batch chapters. */
    fun removeArtifacts(bookId: Long) {
        // Batch chapters without meta.json, such as a run still in progress, are not found by
        // removeBatchBook and stay on disk.
        File(artifactDir, "$bookId").deleteRecursively()
        removeBatchBook(bookId)
    }

    // ── batch ──
    private fun chapterDir(title: String, chapterKey: String) = File(batchDir, "${DiskUtil.buildValidFilename(title)}/$chapterKey")
    private fun meta(title: String, chapterKey: String): JSONObject? = readJson(File(chapterDir(title, chapterKey), "meta.json"))

    /**
     * Pages can exist while this is still false, because meta.json is written only when the
     * chapter completes.
     */
    fun hasBatchChapter(title: String, chapterKey: String): Boolean = File(chapterDir(title, chapterKey), "meta.json").isFile
    fun hasBatchPage(title: String, chapterKey: String, page: Int): Boolean = File(chapterDir(title, chapterKey), "$page.png").isFile
    fun getBatchPage(title: String, chapterKey: String, page: Int): Bitmap? = decode(File(chapterDir(title, chapterKey), "$page.png"))
    fun putBatchPage(title: String, chapterKey: String, page: Int, bitmap: Bitmap) = write(File(chapterDir(title, chapterKey), "$page.png"), bitmap)

    /** Pages 0, 1, 2 … already cached without a gap. */
    fun countBatchDonePrefix(title: String, chapterKey: String, total: Int): Int {
        // Example: pages 0, 1 and 3 present and total 5 gives 2, since page 2 breaks the run.
        var n = 0
        while (n < total && hasBatchPage(title, chapterKey, n)) n++
        return n
    }

    fun removeBatchChapter(title: String, chapterKey: String) { chapterDir(title, chapterKey).deleteRecursively() }

    fun putBatchMetadata(title: String, chapterKey: String, pageCount: Int, bookId: Long, path: String, modelKey: String) {
        val json = JSONObject()
            .put("bookId", bookId).put("bookTitle", title).put("path", path).put("chapterKey", chapterKey)
            .put("pageCount", pageCount).put("modelKey", modelKey).put("completedAt", System.currentTimeMillis())
        // completedAt is the time of this write. Parent folders are created, so metadata can be
        // written before any page.
        File(chapterDir(title, chapterKey), "meta.json").apply { parentFile?.mkdirs() }.writeText(json.toString())
    }

    /**
     * A missing, empty or unreadable modelKey gives null.
     */
    fun getBatchChapterModelKey(title: String, chapterKey: String): String? =
        meta(title, chapterKey)?.optString("modelKey")?.takeIf { it.isNotEmpty() }

    /**
     * The stamp is trimmed, and a blank one counts as none.
     */
    fun getBatchChapterModelStamp(title: String, chapterKey: String): String? =
        File(chapterDir(title, chapterKey), "model_stamp").takeIf { it.isFile }?.readText()?.trim()?.takeIf { it.isNotEmpty() }

    fun putBatchChapterModelStamp(title: String, chapterKey: String, modelKey: String) {
        File(chapterDir(title, chapterKey), "model_stamp").apply { parentFile?.mkdirs() }.writeText(modelKey)
    }

    /**
     * Scans two levels, title folders and then chapter folders. Folders without a readable
     * meta.json are skipped, missing numbers read as 0, and the newest completedAt comes first.
     */
    fun getCompletedBatchChapters(): List<BatchCompletedChapter> =
        (batchDir.listFiles() ?: emptyArray()).flatMap { it.listFiles()?.toList() ?: emptyList() }
            .mapNotNull { dir -> readJson(File(dir, "meta.json")) }
            .map {
                BatchCompletedChapter(
                    it.optLong("bookId"), it.optString("bookTitle"), it.optString("path"), it.optString("chapterKey"),
                    it.optInt("pageCount"), it.optString("modelKey"), it.optLong("completedAt")
                )
            }
            .sortedByDescending { it.completedAt }

    fun removeBatchBook(bookId: Long) {
        // The folder is rebuilt from the bookTitle stored in meta.json, which chapterDir sanitizes
        // again.
        getCompletedBatchChapters().filter { it.bookId == bookId }.forEach { removeBatchChapter(it.bookTitle, it.chapterKey) }
    }

    fun clearBatch() { batchDir.deleteRecursively() }

    /** (file count, bytes) of the realtime and batch stores. */
    fun getRealtimeUsage(): Pair<Int, Long> = usage(realtimeDir)
    fun getBatchUsage(): Pair<Int, Long> = usage(batchDir)

    fun clearRealtime() { realtimeDir.deleteRecursively() }

    // ── helpers ──
    private fun pngs(dir: File) = dir.walkTopDown().filter { it.isFile && it.name.endsWith(".png") }
    private fun hasPng(dir: File) = dir.isDirectory && pngs(dir).any()
    /**
     * Only .png files are counted, so meta.json, model_stamp and leftover .tmp files are left out
     * of the totals.
     */
    private fun usage(dir: File): Pair<Int, Long> = pngs(dir).fold(0 to 0L) { (n, b), f -> (n + 1) to (b + f.length()) }

    /**
     * BitmapFactory returns null for a file it cannot decode.
     */
    private fun decode(file: File): Bitmap? = if (file.isFile) BitmapFactory.decodeFile(file.absolutePath) else null

    private fun write(file: File, bitmap: Bitmap) {
        file.parentFile?.mkdirs()
        // On the rename path, the temp file in the same folder means the final name appears only
        // after the PNG is fully written. If the rename fails, the temp file is copied over the
        // target and then deleted.
        val tmp = File(file.parentFile, file.name + ".tmp")
        tmp.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        if (!tmp.renameTo(file)) { tmp.copyTo(file, true); tmp.delete() }
    }

    /**
     * A parse error gives null, the same as a missing file.
     */
    private fun readJson(file: File): JSONObject? =
        if (file.isFile) try { JSONObject(file.readText()) } catch (e: Exception) { null } else null

    private fun trim(dir: File, limit: Long) {
        // Sorted by modification time, so the oldest files go first. Example: a 10 MB limit and
        // files of 4, 4 and 4 MB deletes only the first one, leaving 8 MB.
        val files = pngs(dir).sortedBy { it.lastModified() }.toMutableList()
        var total = files.sumOf { it.length() }
        while (total > limit && files.isNotEmpty()) {
            val f = files.removeAt(0)
            total -= f.length()
            f.delete()
        }
    }
}
