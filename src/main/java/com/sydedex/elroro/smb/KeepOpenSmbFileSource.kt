package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.hierynomus.mserref.NtStatus
import com.hierynomus.mssmb2.SMBApiException
import com.hierynomus.protocol.transport.TransportException
import com.hierynomus.smbj.share.File
import com.sydedex.elroro.library.ArchiveByteSource
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/** A failure that only tells that the handle or its connection was closed under a read. */
internal fun isSmbExpectedCloseError(t: Throwable): Boolean = generateSequence(t) { it.cause }.any {
    it is TransportException ||
        (it is SMBApiException && (it.status == NtStatus.STATUS_FILE_CLOSED || it.status == NtStatus.STATUS_NETWORK_NAME_DELETED))
}

/**
 * One SMB file read at any offset. Reads are queued as [Op]s; a worker opens the file on a pooled
 * session and [DrainLoop] serves the queue while the handle stays open, closing it once idle
 * (a [stickySession] keeps it open longer). Reads block the calling thread (the native archive
 * reader's or a decoder's).
 */
internal class KeepOpenSmbFileSource(
    private val source: SmbSourceEntity,
    private val password: String?,
    private val remoteRelativeFile: String,
    val stickySession: Boolean = false,
    private val httpStickyPool: Boolean = false,
    private val httpStickyWait: Boolean = true,
    private val knownSize: Long = -1L,
    private val videoPlay: Boolean = false,
    private val yieldable: Boolean = false,
) : ArchiveByteSource {
    /** One queued read; [result] gets the byte count (0 at the end, -1 once closed). */
    class Op(val offset: Long, val buf: ByteArray, val off: Int, val len: Int) {
        val result = CompletableDeferred<Int>()
    }

    val closed = AtomicBoolean(false)
    val ops = Channel<Op>(Channel.UNLIMITED)

    /** Signalled when reads are left in [ops] after a worker stopped. */
    val demand = Channel<Unit>(Channel.CONFLATED)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val worker = AtomicReference<Job?>(null)
    private val openFile = AtomicReference<File?>(null)

    private suspend fun <T> withFile(block: (File) -> T): T {
        val loc = SmbGateway.resolveLocation(source, remoteRelativeFile)
        val op = if (yieldable) SmbGateway.ShareOp.Background else SmbGateway.ShareOp.Data
        val file = SmbGateway.withShare(source, password, op, loc.share) { share -> SmbGateway.openInShare(loc, share) }
        openFile.set(file)
        try {
            return block(file)
        } finally {
            openFile.set(null)
            runCatching { file.close() }
        }
    }

    override val size: Long by lazy {
        if (knownSize >= 0L) knownSize else runBlocking { withFile { it.fileInformation.standardInformation.endOfFile } }
    }

    private fun ensureWorker() {
        val running = worker.get()
        if (running != null && running.isActive) return
        val job = scope.launch(start = kotlinx.coroutines.CoroutineStart.LAZY) {
            try {
                val loc = SmbGateway.resolveLocation(source, remoteRelativeFile)
                val op = if (yieldable) SmbGateway.ShareOp.Background else SmbGateway.ShareOp.Data
                val file = SmbGateway.withShare(source, password, op, loc.share) { share -> SmbGateway.openInShare(loc, share) }
                openFile.set(file)
                try {
                    with(DrainLoop) { drain(this@KeepOpenSmbFileSource, file) }
                } finally {
                    openFile.set(null)
                    runCatching { file.close() }
                }
            } catch (t: Throwable) {
                // The reads waiting now fail with the error; later ones start a new worker.
                while (true) {
                    val waiting = ops.tryReceive().getOrNull() ?: break
                    waiting.result.completeExceptionally(t)
                }
            }
        }
        if (worker.compareAndSet(running, job)) job.start() else job.cancel()
    }

    override fun readAt(offset: Long, buf: ByteArray, off: Int, len: Int): Int {
        if (len <= 0 || offset >= size) return 0
        if (closed.get()) return -1
        val op = Op(offset, buf, off, len)
        ops.trySend(op)
        ensureWorker()
        return runBlocking {
            // A worker that ended with reads left signals demand; serve them with a new one.
            while (!op.result.isCompleted) {
                if (closed.get()) op.result.complete(-1)
                if (demand.tryReceive().isSuccess || worker.get()?.isActive != true) ensureWorker()
                kotlinx.coroutines.withTimeoutOrNull(250) { op.result.join() }
            }
            op.result.await()
        }
    }

    override fun requestReconnect() {
        openFile.get()?.let { runCatching { it.close() } }
    }

    override fun dropQueuedReads() {
        while (true) {
            val op = ops.tryReceive().getOrNull() ?: break
            op.result.complete(-1)
        }
    }

    override fun close() {
        if (!closed.compareAndSet(false, true)) return
        dropQueuedReads()
        ops.close()
        requestReconnect()
        scope.cancel()
    }

    companion object {
        /** Reads [len] bytes at [offset] (fewer at the end), trying once more after a transient failure. */
        fun readFullyWithRetry(file: File, offset: Long, buf: ByteArray, off: Int, len: Int): Int {
            fun readAll(): Int {
                var done = 0
                while (done < len) {
                    val n = file.read(buf, offset + done, off + done, len - done)
                    if (n <= 0) break
                    done += n
                }
                return done
            }
            return try {
                readAll()
            } catch (t: IOException) {
                readAll()
            } catch (t: SMBApiException) {
                if (isSmbExpectedCloseError(t)) throw t
                readAll()
            }
        }
    }
}
