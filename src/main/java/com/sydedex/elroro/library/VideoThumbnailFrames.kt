package com.sydedex.elroro.library

import android.graphics.Bitmap
import android.media.MediaDataSource
import android.media.MediaMetadataRetriever
import com.elroro.core.util.logcat
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Thumbnails of network videos: the head of the file (and, unless it is an MPEG-TS stream, its
 * tail, where many containers keep their index) is copied first, then a frame is decoded from
 * that copy, so a slow server never holds the platform decoder. Both steps run under a timeout.
 */
object VideoThumbnail {
    private const val HEAD_BYTES = 4 shl 20
    private const val TAIL_BYTES = 1 shl 20
    private const val PROBE_TIMEOUT_MS = 20_000L
    private const val DECODE_TIMEOUT_MS = 10_000L
    private const val THUMB_QUALITY = 85

    private val work = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Writes a frame of the video read through [source] to [persistTarget]; the file, or null. */
    suspend fun extractNetworkFrame(source: ArchiveByteSource, video: VideoThumbnailSource, persistTarget: File): File? {
        val size = runCatching { source.size }.getOrDefault(0L).takeIf { it > 0L } ?: video.knownSizeBytes
        if (size <= 0L) return null.also { source.close() }
        var head: ByteArray? = null
        var tail: ByteArray? = null
        val probed = CompletableDeferred<Unit>()
        work.launch {
            try {
                head = readFully(source, 0L, minOf(size, HEAD_BYTES.toLong()).toInt())
                val mpegTs = isMpegTsVideoName(video.fileName) || looksLikeMpegTs(head!!)
                if (!mpegTs && size > HEAD_BYTES) {
                    val n = minOf(size - HEAD_BYTES, TAIL_BYTES.toLong()).toInt()
                    tail = readFully(source, size - n, n)
                }
            } catch (t: Throwable) {
                logcat("VideoThumbnail", t)
            } finally {
                source.close()
                probed.complete(Unit)
            }
        }
        // A probe that runs out of time is left to end on its own; the source closes when it does.
        if (awaitProbeSnapshotDone(probed, PROBE_TIMEOUT_MS) == null) return null
        val headBytes = head ?: return null
        val tailBytes = tail
        val total = size
        val decoded = CompletableDeferred<Unit>()
        var frame: Bitmap? = null
        work.launch {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(object : MediaDataSource() {
                    override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int =
                        readVideoThumbProbe(total, headBytes, tailBytes, position, buffer, offset, size)

                    override fun getSize(): Long = total

                    override fun close() {}
                })
                frame = retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            } catch (t: Throwable) {
                logcat("VideoThumbnail", t)
            } finally {
                runCatching { retriever.release() }
                decoded.complete(Unit)
            }
        }
        if (awaitDecodeFrameDone(decoded, DECODE_TIMEOUT_MS) == null) return null
        val bitmap = frame ?: return null
        return try {
            persistTarget.parentFile?.mkdirs()
            val tmp = File(persistTarget.path + ".tmp")
            tmp.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, THUMB_QUALITY, it) }
            if (tmp.length() > 0L && tmp.renameTo(persistTarget)) persistTarget else null.also { tmp.delete() }
        } finally {
            bitmap.recycle()
        }
    }

    private fun readFully(source: ArchiveByteSource, offset: Long, len: Int): ByteArray {
        val buf = ByteArray(len)
        var done = 0
        while (done < len) {
            val n = source.readAt(offset + done, buf, done, len - done)
            if (n <= 0) break
            done += n
        }
        return if (done == len) buf else buf.copyOf(done)
    }
}
