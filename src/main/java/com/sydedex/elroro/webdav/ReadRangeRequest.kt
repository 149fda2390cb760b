/*
 * Reads one byte range of a remote file into a caller buffer with an HTTP Range GET and checks
 * that the server honoured the range before copying. A 206 must carry a Content-Range starting at
 * the requested offset. A 200 is accepted only at offset zero, and every other status throws. The
 * body is then read in chunks, each under a read timeout, until len bytes arrive or the stream
 * ends.
 */
package com.sydedex.elroro.webdav

import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.library.RemoteRangeNotSupportedException
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpHeaders
import io.ktor.utils.io.readAvailable

internal suspend fun readRangeRequest(
    source: WebDavSourceEntity,
    relativeFilePath: String,
    password: String,
    fileOffset: Long,
    len: Int,
    sticky: Boolean,
    buf: ByteArray,
    off: Int,
): Int {
    val url = WebDavClient.absoluteUrl(source, relativeFilePath)
    val auth = WebDavClient.basicAuthHeader(source.username, password)
    // The range end is inclusive: offset 100 and len 50 request bytes=100-149.
    val endInclusive = fileOffset + len - 1
    return WebDavClient.http(sticky).prepareGet(url) {
        timeout { applyTimeouts() }
        auth?.let { header(HttpHeaders.Authorization, it) }
        header(HttpHeaders.Range, "bytes=$fileOffset-$endInclusive")
    }.execute { response ->
        val status = response.status.value
        when (status) {
            206 -> {
                // The partial response must start at the requested offset
                val cr = response.headers[HttpHeaders.ContentRange] ?: response.headers["Content-Range"]
                val startInCr = WebDavClient.parseContentRangeStart(cr)
                if (startInCr == null || startInCr != fileOffset) {
                    throw RemoteRangeNotSupportedException(
                        relativeFilePath,
                        fileOffset,
                        buildString {
                            append("WebDAV invalid 206 Content-Range for ")
                            append(relativeFilePath)
                            append(" offset=")
                            append(fileOffset)
                            append(" range=")
                            append(cr)
                        },
                    )
                }
            }
            200 -> {
                // A 200 carries the file from byte 0, so it matches the request only when the
                // requested range also starts there.
                if (fileOffset != 0L) {
                    throw RemoteRangeNotSupportedException(relativeFilePath, fileOffset)
                }
            }
            in 201..299 -> error("WebDAV Range GET unexpected $status for $relativeFilePath offset=$fileOffset")
            else -> error("WebDAV Range GET $status $relativeFilePath")
        }
        val ch = response.bodyAsChannel()
        var totalRead = 0
        while (totalRead < len) {
            val n = WebDavClient.withBodyReadTimeout {
                ch.readAvailable(buf, off + totalRead, len - totalRead)
            }
            // If the stream ends before len bytes arrive, the loop stops, so the returned count
            // can be below len.
            if (n <= 0) {
                break
            }
            totalRead += n
        }
        totalRead
    }
}

/**
 * Sets per-request limits: 30 s to connect, and 120 s each for the whole request and for socket
 * inactivity.
 */
private fun HttpTimeoutConfig.applyTimeouts() {
    connectTimeoutMillis = 30_000L
    requestTimeoutMillis = 120_000L
    socketTimeoutMillis = 120_000L
}
