/*
 * Serves queued read requests against one open SMB file handle, completing each op's result with a
 * byte count, -1 or an error. A sticky session waits up to 45 seconds for each op and probes the
 * handle when that wait times out; otherwise the loop hands off to an idle-bounded drain. Each
 * received op is grouped with already queued ones and read in parallel on the IO dispatcher.
 * Handling an op takes a token from the demand channel, and a token is sent back when the loop
 * ends with ops still waiting.
 */
package com.sydedex.elroro.smb

import com.elroro.core.util.logcat
import com.hierynomus.smbj.share.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Longest a sticky drain waits for an op before it probes the handle.
 */
private const val STICKY_RECV_TIMEOUT_MS = 45_000L
/**
 * Cap on ops read in one batch: the first plus up to three more taken without suspending.
 */
private const val MAX_BATCH = 4

internal object DrainLoop {
    suspend fun CoroutineScope.drain(source: KeepOpenSmbFileSource, file: File) {
        if (!source.stickySession) {
            highTurnover(source, file)
            return
        }
        // sticky
        if (!isActive || source.closed.get()) return
        while (true) {
            // Null here means the wait timed out; a closed channel gives a failed result instead,
            // which ends the loop below.
            val opResult = withTimeoutOrNull(STICKY_RECV_TIMEOUT_MS) {
                source.ops.receiveCatching()
            }
            if (opResult == null) {
                // timeout: quick endOfFile poke; if alive, continue
                if (source.closed.get()) return
                try {
                    // Fetches file information only so that an error is raised if the handle died
                    // during the idle wait.
                    @Suppress("UNUSED_EXPRESSION") file.fileInformation.standardInformation.endOfFile
                } catch (t: Throwable) {
                    if (source.closed.get() || !isActive) return
                    if (!isSmbExpectedCloseError(t)) { logcat("SmbArchive", t); throw t }
                    // Leaving with ops still queued, so a demand token is sent for them to be
                    // picked up.
                    if (!source.ops.isEmpty) source.demand.trySend(Unit)
                    return
                }
            } else {
                // ops channel closed => stop
                val op = opResult.getOrNull() ?: return
                runBatch(source, file, op)
            }
            if (!isActive || source.closed.get()) return
        }
    }

    private suspend fun CoroutineScope.highTurnover(source: KeepOpenSmbFileSource, file: File) {
        drainUntilIdle(source.ops, 2_000L, { isActive && !source.closed.get() }) { op ->
            runBatch(source, file, op)
        }
        // 当前一批已处理完；若队列还有请求，排空结束前再流转一次
        if (!source.ops.isEmpty) source.demand.trySend(Unit)
    }

    private suspend fun runBatch(source: KeepOpenSmbFileSource, file: File, firstOp: KeepOpenSmbFileSource.Op) {
        val batch = ArrayList<KeepOpenSmbFileSource.Op>(MAX_BATCH)
        batch.add(firstOp)
        while (batch.size < MAX_BATCH) {
            val op = source.ops.tryReceive().getOrNull() ?: break
            batch.add(op)
        }
        // A single op is read inline, with no child coroutines.
        if (batch.size == 1) {
            handle(source, file, batch[0])
        } else {
            try {
                coroutineScope {
                    for (op in batch) {
                        launch(Dispatchers.IO) {
                            handle(source, file, op)
                        }
                    }
                }
            } finally {
                // Ops whose read never ran (cancelled with the batch) are released with -1.
                for (op in batch) op.result.complete(-1)
            }
        }
    }

    private suspend fun handle(source: KeepOpenSmbFileSource, file: File, op: KeepOpenSmbFileSource.Op) {
        // consume token
        source.demand.tryReceive()
        if (source.closed.get()) {
            op.result.complete(-1)
            return
        }
        try {
            val n = KeepOpenSmbFileSource.readFullyWithRetry(file, op.offset, op.buf, op.off, op.len)
            op.result.complete(n)
        } catch (t: Throwable) {
            if (!isSmbExpectedCloseError(t)) logcat("SmbArchive", t)
            if (source.closed.get() || isSmbExpectedCloseError(t)) {
                op.result.complete(-1)
            } else {
                op.result.completeExceptionally(t)
            }
            // Rethrowing in a batch cancels the sibling reads, and the finally in runBatch then
            // releases them with -1; unexpected errors on an open source are not rethrown.
            if (isSmbExpectedCloseError(t) || source.closed.get()) throw t
        }
    }
}
