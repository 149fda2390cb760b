/*
 * Fetches an APK into a cache location and returns it, or returns null on any failure. A cached
 * copy is reused only if its size matches and its signature verifies. Otherwise the other leftover
 * .apk and .tmp files are removed, the body is streamed into a .tmp file, and that file is renamed
 * over the target. The result must then pass a ZIP header check and a signature check. Progress
 * goes to the listener as a fraction, ending at 1 on success, and any file that fails a check is
 * deleted.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield
import okhttp3.OkHttpClient
import okhttp3.Request

class ApkDownloader(
    private val context: Context,
    private val apkName: String,
    private val expectedSize: Long,
    private val progressListener: (Float) -> Unit,
    private val urlPrefix: String,
    private val urlSuffix: String,
) : suspend (CoroutineScope) -> File? {

    override suspend fun invoke(scope: CoroutineScope): File? {
        try {
            val apkFile = ApkFiles.cachedApkFile(context, apkName)

            if (apkFile.exists() && apkFile.length() > 0) {
                // An expectedSize of zero or less disables the size check, so any non-empty cached
                // file goes to signature checking; a size mismatch falls through to a fresh
                // download.
                if (expectedSize <= 0 || apkFile.length() == expectedSize) {
                    if (!ApkFiles.verifySignature(context, apkFile)) {
                        Log.e("ApkDownloader", "cached apk signature MISMATCH, deleted")
                        apkFile.delete()
                        return null
                    }
                    Log.i("ApkDownloader", "reuse cached apk ${apkFile.length()} bytes")
                    progressListener(1f)
                    return apkFile
                }
            }

            // Deletes every other .apk or .tmp file in the cache folder, including a stale .tmp of
            // this name, but keeps the current apkFile until the rename replaces it.
            val parent = apkFile.parentFile!!
            try {
                parent.listFiles()?.forEach { old ->
                    if (old != apkFile && (old.name.endsWith(".apk") || old.name.endsWith(".tmp"))) {
                        old.delete()
                    }
                }
            } catch (e: Exception) {
                // Removing leftovers is best effort only.
            }

            // An empty prefix means urlSuffix is used as the whole URL.
            val url = if (urlPrefix.isNotEmpty()) urlPrefix + urlSuffix else urlSuffix
            Log.i("ApkDownloader", "download start url=$url")

            val tmpFile = File(apkFile.parentFile, apkFile.name + ".tmp")

            val client = OkHttpClient.Builder()
            val seconds = TimeUnit.SECONDS
            client.connectTimeout(30L, seconds)
            client.readTimeout(120L, seconds)
            client.followRedirects(true)
            val httpClient = client.build()

            val requestBuilder = Request.Builder()
            requestBuilder.url(url)
            requestBuilder.header("User-Agent", "DorvaTix-UpdateChecker")
            val request = requestBuilder.build()

            // execute() blocks the calling thread until the headers arrive, so it runs on whatever
            // dispatcher invoked this.
            val response = httpClient.newCall(request).execute()
            val code = response.code
            val len = response.body?.contentLength()
            Log.i("ApkDownloader", "response code=$code len=$len")

            if (!response.isSuccessful) {
                response.close()
                return null
            }

            // contentLength is -1 when the server sends no length; then no fractional progress is
            // reported, only the final 1.
            val totalBytes = response.body?.contentLength() ?: -1L
            var downloadedBytes = 0L

            tmpFile.outputStream().use { out ->
                response.body?.source()?.inputStream()?.use { inp ->
                    val buf = ByteArray(8192)
                    var n: Int
                    // Each yield is a cancellation point before and between 8 KiB chunks; for
                    // example, with totalBytes 16384 the first full chunk reports 0.5.
                    yield()
                    while (inp.read(buf).also { n = it } > 0) {
                        out.write(buf, 0, n)
                        downloadedBytes += n.toLong()
                        if (totalBytes > 0) {
                            progressListener(downloadedBytes.toFloat() / totalBytes)
                        }
                        yield()
                    }
                }
            }

            response.close()

            // Removes the old copy so the rename does not meet an existing target.
            if (apkFile.exists()) apkFile.delete()
            if (!tmpFile.renameTo(apkFile)) {
                Log.e("ApkDownloader", "rename FAILED, tmp=${tmpFile.length()} bytes")
                try {
                    tmpFile.delete()
                } catch (e: Exception) {
                }
                return null
            }

            // A valid APK starts with the ZIP local file header "PK\u0003\u0004".
            val header = ByteArray(4)
            // Files shorter than 4 bytes are rejected without being opened, and a read error
            // counts as not a ZIP.
            val isZip = apkFile.length() >= 4 && try {
                RandomAccessFile(apkFile, "r").use { it.readFully(header) }
                header[0] == 0x50.toByte() && header[1] == 0x4B.toByte() && header[2] == 0x03.toByte() &&
                    header[3] == 0x04.toByte()
            } catch (e: Exception) {
                false
            }

            if (!isZip) {
                Log.e("ApkDownloader", "downloaded file is not a valid ZIP/APK, size=${apkFile.length()}")
                apkFile.delete()
                return null
            }

            if (!ApkFiles.verifySignature(context, apkFile)) {
                Log.e("ApkDownloader", "downloaded apk signature MISMATCH, deleted")
                apkFile.delete()
                return null
            }
            progressListener(1f)
            Log.i("ApkDownloader", "download done ${apkFile.length()} bytes")
            return apkFile
        } catch (e: Exception) {
            Log.e("ApkDownloader", "download FAIL", e)
            return null
        }
    }
}
