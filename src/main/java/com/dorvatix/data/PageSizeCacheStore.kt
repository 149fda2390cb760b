package com.dorvatix.data

import android.content.Context
import java.io.File
import java.security.MessageDigest
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * Per-book store that caches the measured (width, height) of every page,
 * keyed by an MD5 of the normalized book path. Folder = `<filesDir>/page_sizes/`.
 * Each book gets one JSON file. Schema:
 *
 *   { "stamp": "<stamp>", "savedAt": <ms>, "sizes": { key: [w, h] } }
 */
object PageSizeCacheStore {

    private fun cacheKey(bookPath: String): String {
        // Key is the MD5 (lowercase hex) of the normalized book path.
        val key = RemotePaths.normalizeBookKey(bookPath)
        // MD5 serves only to turn the normalized path into a fixed-length, filesystem-safe name,
        // so two spellings of one book share a file.
        val md = MessageDigest.getInstance("MD5").digest(key.toByteArray())
        // Each byte becomes two hex digits, so the name is always 32 lowercase characters.
        return md.joinToString("") { "%02x".format(it) }
    }

    /** In-memory cache of (stamp, sizes), keyed like the files on disk. */
    private val mem = ConcurrentHashMap<String, Pair<String, Map<String, IntArray>>>()

    /** Synchronously read the cached sizes. An in-memory entry wins and is
     *  returned only when its stamp matches; without one, the disk file is read.
     *  A disk file with another stamp but non-empty sizes is re-tagged with
     *  `stamp` and saved again. Returns null when nothing usable is available. */
    fun load(
        ctx: Context,
        bookPath: String,
        stamp: String
    ): Map<String, IntArray>? {
        val key = cacheKey(bookPath)
        val memCached = mem[key]
        if (memCached != null) {
            val (memStamp, memSizes) = memCached
            // A memory entry with another stamp returns null without reading disk, so a stale
            // entry blocks the disk file until save replaces it.
            return if (memStamp == stamp) memSizes else null
        }
        return try {
            val f = File(ctx.filesDir, "page_sizes/$key.json")
            if (!f.exists()) null else {
                val obj = JSONObject(f.readText())
                val cachedStamp = obj.optString("stamp")
                // A file without a sizes object counts as unusable rather than an empty cache.
                val sizesObj = obj.optJSONObject("sizes") ?: return null
                val out = HashMap<String, IntArray>(sizesObj.length())
                for (k in sizesObj.keys()) {
                    val dims = sizesObj.getJSONArray(k)
                    // Only the first two numbers of each array are read; a shorter array throws
                    // and the whole load returns null.
                    out[k] = intArrayOf(dims.getInt(0), dims.getInt(1))
                }
                val result = Collections.unmodifiableMap(out)
                // An empty map under an old stamp holds nothing to carry over, so it is reported
                // as no cache.
                if (cachedStamp != stamp && result.isEmpty()) return null
                mem[key] = stamp to result
                // The old sizes are kept and re-tagged with the new stamp; memory is updated first
                // so later loads skip disk.
                if (cachedStamp != stamp) save(ctx, bookPath, stamp, result)
                result
            }
        } catch (_: Exception) { null }
    }

    /** Write `sizes` to memory and disk for `bookPath`, tagged with `stamp`.
     *  The file is written to a temp file first and then renamed into place. */
    fun save(
        ctx: Context,
        bookPath: String,
        stamp: String,
        sizes: Map<String, IntArray>
    ) {
        try {
            val key = cacheKey(bookPath)
            // The map is copied, so later changes to the caller's map do not reach the cache.
            mem[key] = stamp to Collections.unmodifiableMap(HashMap(sizes))
            val dir = File(ctx.filesDir, "page_sizes")
            if (!dir.exists()) dir.mkdirs()
            val root = JSONObject()
            root.put("stamp", stamp)
            root.put("savedAt", System.currentTimeMillis())
            val sizesObj = JSONObject()
            for ((k, v) in sizes) {
                // Entries without both width and height are skipped rather than failing the whole
                // write.
                if (v.size < 2) continue
                sizesObj.put(k, JSONArray().put(v[0]).put(v[1]))
            }
            root.put("sizes", sizesObj)
            val target = File(dir, "$key.json")
            // The nanoTime suffix keeps concurrent saves of one book from sharing a temp file.
            val tmp = File(dir, "$key-${System.nanoTime()}.tmp")
            tmp.writeText(root.toString())
            // A rename replaces the target whole, so a reader never sees a half-written file.
            if (!tmp.renameTo(target)) {
                // Fall back to copy + delete when the rename fails
                tmp.copyTo(target, overwrite = true)
                tmp.delete()
            }
        } catch (_: Exception) {
            // Cache I/O errors are ignored.
        }
    }
}
