/*
 * Copies the reader settings that changed between two configs into per-book overrides for the open
 * book and the books listed beside it, and clears a book's overrides. Ids come from stableBookId
 * over path strings. Writes go through ReaderScope.write, keyed by field name. Each id counts
 * once, as either a success or a failure.
 */
package com.dorvatix.data

import android.content.Context
import unnamed.ReaderSession

object PerBookConfigApplier {
    /** 把 [newConfig] 中与 [oldConfig] 不同的字段写到 [book] 及其 sibling 的 per-book 覆盖。
     *  返回 [ApplyResult]，让调用者感知部分失败。 */
    suspend fun apply(
        context: Context,
        book: Book,
        engine: ReaderSession,
        oldConfig: ReaderConfig,
        newConfig: ReaderConfig,
        /** 非空时一并写入点击滚动比例 */
        newTapScrollRatio: Float? = null
    ): ApplyResult {
        val prefs = context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE)
        val diff = ReaderConfig.changedFields(oldConfig, newConfig)
        // 1) 覆盖当前正在阅读的 book
        val bookIds = mutableSetOf<Long>(book.id)
        // 2) 同目录下的 sibling，收集所有相关 id
        try {
            val entries = engine.listSiblings(book.filePath)
            for (e in entries) {
                if (!e.isArchiveEntry) {
                    // Plain entries are keyed as "d:" followed by the source id, parent path and
                    // file name, joined by "|".
                    bookIds.add(stableBookId("d:${e.sourceId}|${e.parentPath}|${e.fileName}"))
                } else if (book.filePath.startsWith("z:")) {
                    // Archive entries get ids only when the open book's path starts with "z:". The
                    // rest of that path is joined to the entry name with "//".
                    val zipPath = book.filePath.removePrefix("z:")
                    val entryName = e.entryPath.ifEmpty { e.name }
                    bookIds.add(stableBookId("z:$zipPath//$entryName"))
                }
            }
        } catch (_: Exception) { }

        // Counts are kept per id, so one failing field marks that whole id as failed. With an
        // empty diff and no ratio, every id succeeds and the result is Success.
        var failCount = 0
        var successCount = 0
        for (id in bookIds) {
            try {
                for (field in diff) {
                    val accessor = ReaderConfig.FIELD_ACCESSORS
                        .first { it.first == field }
                    val value = accessor.second.invoke(newConfig)
                    ReaderScope.write(prefs, id, field, value)
                }
                // tapScrollRatio 也同步到各 sibling（如有传入）
                if (newTapScrollRatio != null) {
                    prefs.edit().putFloat("book_${id}_webtoon_tap_scroll_ratio", newTapScrollRatio).apply()
                }
                successCount++
            } catch (_: Exception) {
                failCount++
            }
        }
        return when {
            failCount == 0 -> ApplyResult.Success
            successCount == 0 -> ApplyResult.Failed("全部写入失败")
            else -> ApplyResult.PartialFailure(successCount, failCount)
        }
    }

    /** 清除某本 book 的所有 per-book 覆盖 */
    fun clearOverrides(context: Context, book: Book) {
        val prefs = context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE)
        ReaderScope.clearAllBook(prefs, book.id)
        prefs.edit().remove("book_${book.id}_webtoon_tap_scroll_ratio").apply()
    }
}
