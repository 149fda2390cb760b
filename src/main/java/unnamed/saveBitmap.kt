/*
 * Encodes a bitmap as a lossless PNG into a shared gallery subfolder and turns the outcome into a
 * message string: a MediaStore row from API 29, a direct file plus a media-scanner request below
 * it, with any exception caught and mapped to the failure message.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

/**
 * Saves [bitmap] as a PNG to the gallery folder Pictures/漫读 (through MediaStore from Android 10)
 * and returns the message to show.
 */
fun saveBitmap(bitmap: Bitmap, context: Context): String = try {
    // The millisecond timestamp gives each save a distinct name unless two saves land in the same
    // millisecond.
    val name = "mandu_page_" + System.currentTimeMillis() + ".png"
    if (Build.VERSION.SDK_INT >= 29) {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/\u6f2b\u8bfb")
        val resolver = context.contentResolver
        // A null row means the provider refused the insert, and throwing sends control to the
        // catch and its failure message.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: throw IllegalStateException("no media row")
        resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    } else {
        val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "\u6f2b\u8bfb")
        // mkdirs also returns false when the folder already exists, so its result is not checked,
        // and a folder that can't be made makes the stream below throw instead.
        directory.mkdirs()
        val file = File(directory, name)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/png"), null)
    }
    "\u5df2\u4fdd\u5b58\u5230\u76f8\u518c Pictures/\u6f2b\u8bfb"
} catch (e: Exception) {
    "\u4fdd\u5b58\u5931\u8d25"
}
