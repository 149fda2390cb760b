/*
 * Represents one chapter queued for super-resolution, and serializes it to and from a flat JSON
 * object. SRQueueStore stores each item under its chapterKey, so two items sharing a key overwrite
 * each other.
 */
package com.dorvatix.sr

import org.json.JSONObject

/**
 * 超分队列的持久化条目，以 [chapterKey] 作为队列身份。
 */
data class SRQueueItem(
    val bookId: Long,
    val bookTitle: String,
    /** 章路径 */
    val path: String,
    /** 队列身份 = 章稳定 ID（bookId + path hashCode） */
    val chapterKey: String,
    val totalPages: Int,
    /** 已处理页数 */
    val processedPages: Int = 0,
    val enqueuedAt: Long = 0
) {
    fun toJson(): JSONObject = JSONObject().apply {
        put("bookId", bookId)
        put("bookTitle", bookTitle)
        put("path", path)
        put("chapterKey", chapterKey)
        put("totalPages", totalPages)
        put("processedPages", processedPages)
        put("enqueuedAt", enqueuedAt)
    }

    /**
     * The key is bookId plus the path's String.hashCode in hex, e.g. bookId 12 with hash 255 gives
     * "b12_ff". A negative hash prints as eight hex digits (-1 gives "ffffffff"). Two paths in one
     * book with equal hashes get the same key.
     */
    companion object {
        /** 章稳定身份：源书 + 章 path。 */
        fun chapterKey(bookId: Long, path: String): String =
            "b${bookId}_${Integer.toHexString(path.hashCode())}"

        /**
         * bookId, bookTitle, path, chapterKey and totalPages are required, and
         * getLong/getString/getInt throw when one is missing. The counters default to 0, so
         * entries without them still load.
         */
        fun fromJson(json: JSONObject): SRQueueItem = SRQueueItem(
            bookId = json.getLong("bookId"),
            bookTitle = json.getString("bookTitle"),
            path = json.getString("path"),
            chapterKey = json.getString("chapterKey"),
            totalPages = json.getInt("totalPages"),
            processedPages = json.optInt("processedPages", 0),
            enqueuedAt = json.optLong("enqueuedAt", 0L)
        )
    }
}
