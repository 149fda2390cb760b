/*
 * Finds book rows that share a file path and passes each group to the dao, which merges it into a
 * survivor and deletes the other rows. The dao's outcomes then drive two follow-up steps that map
 * each deleted id to its survivor id. The first copies per-book prefs, and the second rewrites SR
 * queue items. Each follow-up step catches and logs its own errors, so only earlier failures make
 * runOnce return false.
 */
package com.dorvatix.data

import android.content.Context
import android.util.Log
import com.dorvatix.sr.SRQueueItem
import com.dorvatix.sr.SRQueueStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 路径去重：同一文件路径的多条书籍记录视为重复，由 dao 合并到存活本并删除其余行，
 * 之后把书级 prefs 与 SR 队列改写到存活本。
 */
object BookDeduper {

    private const val TAG = "DedupBooks"

    /**
     * 执行一次去重。无重复或去重完成返回 true；任何异常记录日志后返回 false。
     */
    suspend fun runOnce(ctx: Context, dao: MangaDao): Boolean {
        return try {
            // Hidden books are read too, so a hidden copy still joins its path's group.
            val all = withContext(Dispatchers.IO) { dao.getAllBooksAnyHidden() }
            // 按 filePath 分组，多于一条的组即为重复组
            val groups = all.groupBy { it.filePath }
                .filter { it.value.size > 1 }
                .values
                .toList()
            if (groups.isEmpty()) {
                Log.i(TAG, "无重复记录（书库 ${all.size} 本）")
                return true
            }
            val dupRows = groups.sumOf { it.size }
            // For example, groups of 2 and 3 rows log "2 groups / 5 rows", with each group shown
            // as the last 24 path characters and its size.
            Log.i(TAG, "检出重复：${groups.size} 组 / $dupRows 行——${groups.joinToString(" | ") { g ->
                "…${g[0].filePath.takeLast(24)}x${g.size}" }}")

            // Each outcome holds a survivorId and its dupIds, and both later steps rely only on
            // this mapping.
            val result = dao.dedupMigrateAndDelete(groups)
            Log.i(TAG, "去重完成：removed=${result.outcomes.sumOf { it.dupIds.size }} " +
                "migrated(prog=${result.migratedProgress} hist=${result.migratedHistory} " +
                "shelf=${result.migratedShelf} tag=${result.migratedTags}) " +
                "映射=${result.outcomes.joinToString { "${it.dupIds}->${it.survivorId}" }}")

            // 重复行删除后：书级 prefs 继承到存活本，SR 队列里的 bookId 改写到存活本
            inheritPrefs(ctx, result.outcomes)
            // These helpers swallow their own exceptions, so reaching here means runOnce returns
            // true.
            rewriteSrQueue(ctx, result.outcomes)
            true
        } catch (e: Exception) {
            Log.e(TAG, "去重失败（已整体回滚，下次启动重试）", e)
            false
        }
    }

    // 把某个重复记录的书级 prefs（book_<id>_ 前缀键与 orientation_<id>）复制到存活本
    private fun inheritPrefs(ctx: Context, outcomes: List<DedupOutcome>) {
        try {
            val sp = ctx.getSharedPreferences("manga_reader", Context.MODE_PRIVATE)
            for (o in outcomes) {
                // 存活本已有作用域 → 原样保留，不以重复记录覆盖
                if (sp.contains("book_${o.survivorId}_scrollMode")) continue
                // 从重复 id 列表末尾往前，取第一个有作用域键的作为来源
                val donor = o.dupIds.reversed().firstOrNull { sp.contains("book_${it}_scrollMode") }
                    ?: continue
                val ed = sp.edit()
                // sp.all reflects only applied data, so keys queued in ed are not seen here;
                // values of other types, such as string sets, match no branch and are not copied.
                for ((key, v) in sp.all) {
                    if (!key.startsWith("book_${donor}_")) continue
                    // For example, with donor 9 and survivor 3, book_9_scrollMode becomes
                    // book_3_scrollMode.
                    val nk = "book_${o.survivorId}_" + key.removePrefix("book_${donor}_")
                    when (v) {
                        is String -> ed.putString(nk, v)
                        is Int -> ed.putInt(nk, v)
                        is Long -> ed.putLong(nk, v)
                        is Float -> ed.putFloat(nk, v)
                        is Boolean -> ed.putBoolean(nk, v)
                    }
                }
                // 存活本没有方向锁时，沿用来源的方向锁
                if (!sp.contains("orientation_${o.survivorId}") &&
                    sp.contains("orientation_$donor")) {
                    ed.putInt("orientation_${o.survivorId}", sp.getInt("orientation_$donor", -1))
                }
                // Each outcome applies its own edit batch.
                ed.apply()
                Log.i(TAG, "prefs 继承：donor=$donor -> survivor=${o.survivorId}")
            }
        } catch (e: Exception) {
            Log.w(TAG, "prefs 继承跳过：${e.message}")
        }
    }

    /**
     * SR 队列改写（去重行删除之后调用）：把指向重复行的队列项按映射改到存活本，
     * 并重算 chapterKey。
     */
    private fun rewriteSrQueue(ctx: Context, outcomes: List<DedupOutcome>) {
        try {
            val map = HashMap<Long, Long>()
            // If two outcomes list the same dup id, the later outcome's survivor wins.
            for (o in outcomes) for (did in o.dupIds) map[did] = o.survivorId
            if (map.isEmpty()) return
            val qs = SRQueueStore(ctx)
            val before = qs.load().size
            qs.mutate { items ->
                items.map { item ->
                    val sid = map[item.bookId] ?: return@map item
                    // The chapterKey is rebuilt from the new bookId, because a key made from the
                    // old id would not match.
                    item.copy(bookId = sid, chapterKey = SRQueueItem.chapterKey(sid, item.path))
                }
            }
            // The first number counts items before mutation, and the second counts mapped ids, not
            // rewritten items.
            Log.i(TAG, "SR 队列改写：$before 条 -> bookId 映射 ${map.size} 项")
        } catch (e: Exception) {
            Log.w(TAG, "SR 队列改写跳过：${e.message}")
        }
    }
}
