/*
 * Persists the queue in a private SharedPreferences file as one JSON string per chapterKey. Every
 * public method holds the same lock, so mutate's load, transform and save cannot interleave with
 * other calls on this instance. Each save replaces the whole file and commits it synchronously.
 */
package com.dorvatix.sr

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject

/**
 * 超分队列持久化 store（按 chapterKey 一键一条；解析失败的条目在 load 时被跳过）。
 * 所有读写过 [lock] 串行，写一律同步。
 */
class SRQueueStore(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("sr_queue", Context.MODE_PRIVATE)
    private val lock = Any()

    /** 调用方必须持有 [lock]。 */
    private fun loadLocked(): MutableList<SRQueueItem> {
        val out = mutableListOf<SRQueueItem>()
        // prefs.all has no defined order, so items come back in arbitrary order rather than
        // enqueue order. A non-String value or malformed JSON throws, and that entry is skipped.
        prefs.all.forEach { (_, v) ->
            try {
                out += SRQueueItem.fromJson(JSONObject(v as String))
            } catch (_: Exception) {
            }
        }
        return out
    }

    /** 调用方必须持有 [lock]。 */
    private fun saveLocked(items: List<SRQueueItem>) {
        // Within one editor, clear is applied before the puts, so keys missing from items get
        // deleted. Duplicate chapterKeys collapse to the last one.
        prefs.edit().apply {
            clear()
            items.forEach { putString(it.chapterKey, it.toJson().toString()) }
        }.commit()  // 同步写入
    }

    fun load(): List<SRQueueItem> = synchronized(lock) { loadLocked() }

    /** 加锁读-改-写：transform 在持锁期间对当前快照算新列表并落盘。 */
    fun mutate(transform: (MutableList<SRQueueItem>) -> List<SRQueueItem>): List<SRQueueItem> =
        synchronized(lock) {
            // transform works on a fresh mutable snapshot, and its return value is saved as the
            // complete queue, so returning an empty list empties it.
            val next = transform(loadLocked())
            saveLocked(next)
            next
        }

    fun save(items: List<SRQueueItem>) = synchronized(lock) { saveLocked(items) }

    /**
     * Returns commit's result, which is true when the write succeeded.
     */
    fun clear(): Boolean = synchronized(lock) {
        prefs.edit().clear().commit()
    }
}
