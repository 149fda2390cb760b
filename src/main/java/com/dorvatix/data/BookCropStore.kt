/*
 * Keeps each book's crop margins as four floats in the manga_reader preferences, under keys built
 * from the book id and the side. Saving clamps every margin into 0..MAX, and loading reduces any
 * crop with no margin above the threshold to the shared OFF value.
 */
package com.dorvatix.data

import android.content.Context
import android.content.SharedPreferences

object BookCropStore {
    private const val PREFS = "manga_reader"

    /**
     * A stored value of another type makes getFloat throw, and that is read as no margin.
     */
    private fun loadFloat(p: android.content.SharedPreferences, id: Long, k: String): Float = try {
        p.getFloat("book_${id}_$k", 0f)
    } catch (_: Exception) { 0f }

    fun load(prefs: android.content.SharedPreferences, bookId: Long): BookCrop {
        // Id 0 is Book's unsaved default, so no crop is ever kept or read for it.
        if (bookId == 0L) return BookCrop.OFF
        val c = BookCrop(
            left = loadFloat(prefs, bookId, "cropL"),
            top = loadFloat(prefs, bookId, "cropT"),
            right = loadFloat(prefs, bookId, "cropR"),
            bottom = loadFloat(prefs, bookId, "cropB")
        )
        // Near-zero margins, such as all four at 0.0005, come back as OFF.
        return if (c.active) c else BookCrop.OFF
    }

    fun load(ctx: Context, bookId: Long): BookCrop =
        load(ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE), bookId)

    fun save(ctx: Context, bookId: Long, crop: BookCrop) {
        if (bookId == 0L) return
        val p = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
        val prefix = "book_${bookId}_"
        // Out-of-range input is clamped, so a left margin of 0.6 is stored as 0.40.
        p.putFloat("${prefix}cropL", crop.left.coerceIn(0f, BookCrop.MAX))
        p.putFloat("${prefix}cropT", crop.top.coerceIn(0f, BookCrop.MAX))
        p.putFloat("${prefix}cropR", crop.right.coerceIn(0f, BookCrop.MAX))
        p.putFloat("${prefix}cropB", crop.bottom.coerceIn(0f, BookCrop.MAX))
        p.apply()
    }

    /**
     * Clearing writes four zeros instead of removing the keys, and load then returns OFF.
     */
    fun clear(ctx: Context, bookId: Long) = save(ctx, bookId, BookCrop.OFF)
}
