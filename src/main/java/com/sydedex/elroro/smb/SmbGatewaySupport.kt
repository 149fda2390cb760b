package com.sydedex.elroro.smb

import com.hierynomus.mserref.NtStatus
import com.hierynomus.mssmb2.SMBApiException
import com.hierynomus.protocol.transport.TransportException
import com.hierynomus.smbj.share.DiskShare
import com.hierynomus.smbj.share.File
import java.io.Closeable
import java.io.InputStream
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/** Work done on an open share; it blocks, so it runs on an IO thread. */
typealias BlockingSmbShareOp<T> = (DiskShare) -> T

/** What a sticky open does with the file: reads its stream, given the file's size. */
typealias SuspendFileOpen = (InputStream, Long) -> Any?

/** Cancels background SMB work so that the reader gets the connection. */
class YieldCancellation : CancellationException("SMB background work yields to the reader")

/** Holds one HTTP sticky permit from [attach] until [detach]. */
class HttpStickyLease {
    private val attached = AtomicBoolean(false)

    fun attach(): Boolean = attached.compareAndSet(false, true)

    fun detach(): Boolean = attached.compareAndSet(true, false)
}

/** Closes what [ref] holds once the job is being cancelled, so a blocking SMB call returns. */
@OptIn(InternalCoroutinesApi::class)
fun Job.closeFileOnCancelling(ref: AtomicReference<*>): DisposableHandle =
    invokeOnCompletion(onCancelling = true, invokeImmediately = true) { cause ->
        if (cause != null) (ref.get() as? Closeable)?.let { runCatching { it.close() } }
    }

private fun Throwable.chain(): Sequence<Throwable> = generateSequence(this) { it.cause }

private fun Throwable.ntStatus(): NtStatus? = chain().filterIsInstance<SMBApiException>().firstOrNull()?.status

/** A listing failure that only means there is nothing to list there. */
fun SMBApiException.isIgnorableListError(): Boolean = status in setOf(
    NtStatus.STATUS_NO_SUCH_FILE,
    NtStatus.STATUS_OBJECT_NAME_NOT_FOUND,
    NtStatus.STATUS_OBJECT_PATH_NOT_FOUND,
    NtStatus.STATUS_NOT_A_DIRECTORY,
)

/** The file handle was closed under the operation (a cancel closes it on purpose). */
fun Throwable.isFileHandleAbortError(): Boolean =
    ntStatus() == NtStatus.STATUS_FILE_CLOSED || ntStatus() == NtStatus.STATUS_CANCELLED

/** The pooled connection or session went away; a fresh one may work. */
fun Throwable.isPoolClosedFailure(): Boolean = chain().any {
    it is TransportException || it.message?.contains("pool closed") == true
} || ntStatus() == NtStatus.STATUS_NETWORK_NAME_DELETED || ntStatus() == NtStatus.STATUS_USER_SESSION_DELETED

/** The server takes no more sessions or open files for now. */
fun Throwable.isHostCapacityError(): Boolean = ntStatus() in setOf(
    NtStatus.STATUS_INSUFFICIENT_RESOURCES,
    NtStatus.STATUS_REQUEST_NOT_ACCEPTED,
    NtStatus.STATUS_TOO_MANY_OPENED_FILES,
)

fun Throwable.isNetworkUnreachable(): Boolean = chain().any {
    it is ConnectException || it is NoRouteToHostException || it is UnknownHostException || it is SocketTimeoutException
}

/** Reads an SMB file front to back in large requests. */
object SmbSequentialCopy {
    private const val CHUNK = 1 shl 20

    class Reader(val file: File)

    fun of(file: File): Reader = Reader(file)

    fun copy(
        reader: Reader,
        offset: Long,
        length: Long,
        isActive: () -> Boolean,
        write: (ByteArray, Int, Int) -> Unit,
    ): Long = reader.copy(offset, length, isActive, write)

    /** Copies up to [length] bytes from [offset]; stops at the end of the file or once not [isActive]. */
    @JvmName("copyFrom")
    fun Reader.copy(offset: Long, length: Long, isActive: () -> Boolean, write: (ByteArray, Int, Int) -> Unit): Long {
        val buf = ByteArray(CHUNK)
        var done = 0L
        while (done < length && isActive()) {
            val want = minOf(CHUNK.toLong(), length - done).toInt()
            val n = file.read(buf, offset + done, 0, want)
            if (n <= 0) break
            write(buf, 0, n)
            done += n
        }
        return done
    }
}

/** Runs a close step whose failure must not mask the result or the first error. */
internal inline fun closeQuietly(close: () -> Unit) {
    runCatching(close)
}
