package com.sydedex.elroro.webdav

import com.elroro.core.database.model.WebDavSourceEntity
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.takeFrom
import io.ktor.utils.io.readAvailable
import java.io.File
import java.io.RandomAccessFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

internal object WebDavClient {
    suspend fun downloadFilePrefix(
        source: WebDavSourceEntity,
        password: String?,
        relativeFilePath: String,
        destination: File,
        maxBytes: Long,
    ): Long? = withContext(Dispatchers.IO) {
        // A zero budget would make lastByte negative and the Range header invalid.
        require(maxBytes > 0)
        // Captured outside the retry and request scopes so cancellation of the caller stops the
        // read loop.
        val downloadContext = coroutineContext
        downloadGate().withPermit {
            withTransportRetry {
                val targetUrl = absoluteUrl(source, relativeFilePath)
                val auth = basicAuthHeader(source.username, password)
                // HTTP ranges are inclusive, so bytes=0-(maxBytes-1) asks for exactly maxBytes
                // bytes.
                val lastByte = maxBytes - 1
                http().prepareGet {
                    url.takeFrom(targetUrl)
                    timeout {
                        connectTimeoutMillis = 30_000L
                        requestTimeoutMillis = 120_000L
                        socketTimeoutMillis = 120_000L
                    }
                    if (auth != null) {
                        header("Authorization", auth)
                    }
                    header("Range", "bytes=0-$lastByte")
                }.execute { response ->
                    if (response.status.value !in 200..299) {
                        error("WebDAV prefix GET ${response.status.value}: $relativeFilePath")
                    }
                    destination.outputStream().buffered().use { output ->
                        val channel = response.bodyAsChannel()
                        val buffer = ByteArray(262144)
                        var total = 0L
                        while (total < maxBytes) {
                            downloadContext.ensureActive()
                            // Never request more than the remaining prefix budget
                            val request = minOf(buffer.size.toLong(), maxBytes - total).toInt()
                            val read = withBodyReadTimeout { channel.readAvailable(buffer, 0, request) }
                            // A zero or negative read ends the copy early; the returned total may
                            // then be below maxBytes.
                            if (read <= 0) break
                            output.write(buffer, 0, read)
                            total += read
                        }
                        total
                    }
                }
            }
        }
    }

    suspend fun downloadFileTail(
        source: WebDavSourceEntity,
        password: String?,
        relativeFilePath: String,
        destination: File,
        maxBytes: Long,
    ): Long = withContext(Dispatchers.IO) {
        require(maxBytes > 0)
        val remoteSize = fileSizeOrNull(source, password, relativeFilePath) ?: return@withContext 0L
        // Capped at remoteSize so a local file longer than the remote one cannot push startAt past
        // the end.
        val localSize = destination.length().coerceAtMost(remoteSize)
        // Example: remoteSize 1000, maxBytes 300, local file already 800 bytes gives startAt 800,
        // so only the last 200 bytes are fetched; an empty local file gives startAt 700.
        val startAt = maxOf(localSize, remoteSize - maxBytes)
        if (startAt >= remoteSize) return@withContext 0L
        // Fits in an Int only while maxBytes stays within Int range, since length never exceeds
        // maxBytes.
        val length = (remoteSize - startAt).toInt()
        val buffer = ByteArray(length)
        val read = readRange(source, password, relativeFilePath, startAt, buffer, 0, length)
        if (read > 0) {
            RandomAccessFile(destination, "rw").use { output ->
                output.setLength(remoteSize)
                output.seek(startAt)
                output.write(buffer, 0, read)
            }
        }
        read.toLong()
    }

}
