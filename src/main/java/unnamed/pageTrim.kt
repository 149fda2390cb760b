package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect

/** The bitmap with the given fractions of its width (left, right) and height (top, bottom) cut off. */
fun crop(bmp: Bitmap, left: Float, top: Float, right: Float, bottom: Float): Bitmap {
    val l = (bmp.width * left).toInt()
    val t = (bmp.height * top).toInt()
    val w = bmp.width - l - (bmp.width * right).toInt()
    val h = bmp.height - t - (bmp.height * bottom).toInt()
    if (w <= 0 || h <= 0 || (l == 0 && t == 0 && w == bmp.width && h == bmp.height)) return bmp
    return Bitmap.createBitmap(bmp, l, t, w, h)
}

/** A software copy whose pixels can be read, leaving the decoded bitmap untouched. */
fun copyBitmap(bmp: Bitmap): Bitmap = bmp.copy(Bitmap.Config.ARGB_8888, false)

/**
 * The part of the page inside its white border: a row or column counts as border while at least
 * [whiteRatio] of its pixels have every channel at [threshold] or above. A page that is all
 * border keeps its full bounds.
 */
fun findTrimBounds(bmp: Bitmap, threshold: Int, whiteRatio: Float): Rect {
    val w = bmp.width
    val h = bmp.height
    val row = IntArray(w)
    val col = IntArray(h)
    fun white(px: IntArray): Boolean {
        var n = 0
        for (c in px) {
            if (Color.red(c) >= threshold && Color.green(c) >= threshold && Color.blue(c) >= threshold) n++
        }
        return n >= whiteRatio * px.size
    }
    fun whiteRow(y: Int): Boolean { bmp.getPixels(row, 0, w, 0, y, w, 1); return white(row) }
    fun whiteCol(x: Int): Boolean { bmp.getPixels(col, 0, 1, x, 0, 1, h); return white(col) }
    var top = 0
    while (top < h && whiteRow(top)) top++
    if (top == h) return Rect(0, 0, w, h)
    var bottom = h
    while (bottom > top + 1 && whiteRow(bottom - 1)) bottom--
    var left = 0
    while (left < w - 1 && whiteCol(left)) left++
    var right = w
    while (right > left + 1 && whiteCol(right - 1)) right--
    return Rect(left, top, right, bottom)
}

/** The bitmap cut to [bounds]; the bitmap itself when the bounds cover all of it. */
fun trimBitmap(bmp: Bitmap, bounds: Rect): Bitmap {
    val r = Rect(bounds)
    if (!r.intersect(0, 0, bmp.width, bmp.height) || r.isEmpty) return bmp
    if (r.width() == bmp.width && r.height() == bmp.height) return bmp
    return Bitmap.createBitmap(bmp, r.left, r.top, r.width(), r.height())
}
