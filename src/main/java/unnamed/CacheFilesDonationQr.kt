/*
 * Saves the bundled donation QR drawable as a PNG into shared pictures and returns the toast text
 * for the outcome. On API 29 and up it inserts a pending MediaStore image row, writes the bitmap
 * through the resolver, then clears the pending flag; if the row can't be made or the write fails,
 * saveToAppPictures takes over. Below 29 it writes into the public Pictures subfolder and has the
 * media scanner index the file. Any exception yields the failure text.
 */
@file:JvmName("DonationQr")

package unnamed

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.dorvatix.R
import java.io.File
import java.io.FileOutputStream

// The donation QR save of CacheFiles.kt, returning the toast text; DiagnosticTask modes 0 and 1
// (ToastCoroutine) run it.
fun saveDonationQrCode(context: Context): String {
    try {
        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.donation_qr)
            ?: return "\u4fdd\u5b58\u5931\u8d25"
        // The millisecond timestamp gives each save its own file name, so repeated saves don't
        // overwrite each other.
        val name = "mandu_donation_" + System.currentTimeMillis() + ".png"
        if (Build.VERSION.SDK_INT >= 29) {
            val values = ContentValues()
            values.put("_display_name", name)
            values.put("mime_type", "image/png")
            values.put("relative_path", "Pictures/\u6f2b\u8bfb")
            // A pending row stays hidden from other apps until the pending flag is cleared after
            // the write.
            values.put("is_pending", 1)
            val contentResolver = context.contentResolver
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: return saveToAppPictures(context, bitmap)
            val stream = contentResolver.openOutputStream(uri)
            // A null stream counts as a failed write, the same as compress returning false.
            val saved = stream?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
            if (!saved) {
                try {
                    // Removes the unfinished row; a failure here is ignored so the fallback still
                    // runs.
                    contentResolver.delete(uri, null, null)
                } catch (e: Exception) {
                }
                return saveToAppPictures(context, bitmap)
            }
            val published = ContentValues()
            published.put("is_pending", 0)
            contentResolver.update(uri, published, null, null)
            return "\u5df2\u4fdd\u5b58\u5230\u76f8\u518c Pictures/\u6f2b\u8bfb"
        }
        val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "\u6f2b\u8bfb")
        directory.mkdirs()
        val file = File(directory, name)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The scan lets gallery apps list the new file.
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/png"), null)
        return "\u5df2\u4fdd\u5b58\u5230\u76f8\u518c Pictures/\u6f2b\u8bfb"
    } catch (e: Exception) {
        return "\u4fdd\u5b58\u5931\u8d25"
    }
}

/**
 * Writes into the app's own external pictures folder and returns a message ending in the file's
 * absolute path.
 */
fun saveToAppPictures(context: Context, bitmap: Bitmap): String {
    return try {
        val directory = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "\u6f2b\u8bfb")
        directory.mkdirs()
        val file = File(directory, "mandu_donation_" + System.currentTimeMillis() + ".png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        "\u5df2\u4fdd\u5b58\u5230\u5e94\u7528\u79c1\u6709\u76ee\u5f55 " + file.absolutePath
    } catch (e: Exception) {
        "\u4fdd\u5b58\u5931\u8d25"
    }
}
