/*
 * Runs a blocking operation on one SMB share through the pooled connection for the source's host
 * and port, retrying only for some failures. Successful attempts clear the host circuit and mark
 * the host connected, except the final fallback attempt. Cancellation, ignorable list errors,
 * file-handle aborts, "recovering" or "busy:" I/O errors and non-retryable calls are rethrown at
 * once. An unreachable network disconnects the host and trips its circuit before the error is
 * rethrown.
 */
package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.util.logcat
import com.hierynomus.mssmb2.SMBApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.io.IOException
import java.util.concurrent.CancellationException

suspend fun SmbGateway.withShareBody(
    scope: CoroutineScope,
    shareName: String,
    source: SmbSourceEntity,
    password: String?,
    kind: SmbGateway.ShareOp,
    block: BlockingSmbShareOp<Any?>,
    retryable: Boolean,
): Any? {
    if (shareName.isNullOrBlank()) {
        // require(false) always fails, so a blank name throws IllegalArgumentException before any
        // host lookup.
        require(false) { "SMB share name required" }
    }
    val key = endpointHost(source)
    val credKey = credKey(source, password)
    // Normalises the share name, e.g. " /Media " becomes "/Media" and then "Media".
    val share = shareName.trim().trimStart('/')
    trackSource(source)
    ensureHostNotCoolingDown(key, source.port)

    // This pool is captured once for the first attempt only; retries go through run() to fetch the
    // current pool.
    val pool = hostPoolFor(key, source.port)
    val open = withShareOpen(source, password, credKey)

    // Fetches the host pool again, so a pool replaced after a failure is picked up
    suspend fun run(): Any? =
        hostPoolFor(key, source.port).borrowForShare(
            credKey,
            share,
            kind,
            open,
            block,
        )

    return try {
        val result = pool.borrowForShare(credKey, share, kind, open, block)
        clearHostCircuit(key, source.port)
        setHostConnected(hostKey(key, source.port), true)
        result
    } catch (error: Throwable) {
        if (error is SMBApiException && error.isIgnorableListError()) {
            throw error
        }
        if (error is CancellationException) {
            throw error
        }
        // Checked after the cancellation rethrow so a cancelled scope stops here instead of
        // retrying.
        scope.ensureActive()
        if (error.isFileHandleAbortError()) {
            throw error
        }
        if (error is IOException && error.message?.contains("recovering") == true) {
            throw error
        }
        if (error is IOException && error.message?.contains("busy:") == true) {
            throw error
        }
        if (!retryable) {
            throw error
        }
        scope.logcat(error)
        // A closed pool is retried once on a freshly fetched pool, with no further fallback if
        // that fails.
        if (error.isPoolClosedFailure()) {
            trackSource(source)
            return hostPoolFor(key, source.port).borrowForShare(
                credKey,
                share,
                kind,
                open,
                block,
            ).also {
                clearHostCircuit(key, source.port)
                setHostConnected(hostKey(key, source.port), true)
            }
        }
        // Capacity errors get exactly one retry, and any failure from it propagates.
        if (error.isHostCapacityError()) {
            return run().also {
                clearHostCircuit(key, source.port)
                setHostConnected(hostKey(key, source.port), true)
            }
        }
        if (error.isNetworkUnreachable()) {
            disconnectHost(key, source.port)
            tripHostCircuit(key, source.port, error)
            throw error
        }
        // Any other retryable error gets a second attempt; if that fails because the pool closed,
        // a third, unguarded attempt follows.
        try {
            trackSource(source)
            val result = run()
            clearHostCircuit(key, source.port)
            setHostConnected(hostKey(key, source.port), true)
            result
        } catch (retryError: Throwable) {
            if (retryError is CancellationException) {
                throw retryError
            }
            scope.ensureActive()
            scope.logcat(retryError)
            // Failures other than a closed pool end here, and only an unreachable network trips
            // the circuit.
            if (!retryError.isPoolClosedFailure()) {
                if (retryError.isHostCapacityError()) {
                    throw retryError
                }
                if (retryError.isNetworkUnreachable()) {
                    disconnectHost(key, source.port)
                    tripHostCircuit(key, source.port, retryError)
                }
                throw retryError
            }
            // One last attempt after the pool was closed underneath us
            trackSource(source)
            // This attempt's result is returned without clearing the circuit or marking the host
            // connected.
            run()
        }
    }
}
