package com.sydedex.elroro.webdav

import com.elroro.core.database.model.WebDavSourceEntity
import com.elroro.core.util.logcat
import com.sydedex.elroro.library.RemoteFileStat
import com.sydedex.elroro.library.ZipAsDirListing
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

/**
 * WebDAV client for remote directory listings and per-file metadata.
 */
object WebDavClient {
    /**
     * Stats a remote file: HEAD first, then a PROPFIND `Depth: 0` for whatever the headers
     * did not provide. Members of a zip archive are stated through the archive's own path.
     * Returns null when neither size nor mtime is known or the request fails.
     */
    suspend fun fileStatOrNull(
        source: WebDavSourceEntity,
        password: String?,
        relativeFilePath: String,
        sticky: Boolean,
    ): RemoteFileStat? = withContext(Dispatchers.IO) {
        // A path inside a zip archive cannot be stated on the server, so the archive itself is
        // stated and its size and mtime stand for the member.
        val nested = ZipAsDirListing.zipMemberPath(relativeFilePath)
        if (nested != null) {
            return@withContext fileStatOrNull(source, password, nested.first, sticky)
        }
        runCatching {
            // The stat holds a listing slot for both requests, so stats and listings share one
            // concurrency limit.
            listSlots.withPermit {
                withTransportRetry(sticky) {
                    val url = absoluteUrl(source, relativeFilePath)
                    val auth = basicAuthHeader(source.username, password)
                    var size: Long? = null
                    var mtime: Long? = null
                    // HEAD first: size and mtime are taken from the Content-Length and
                    // Last-Modified headers; a failed HEAD falls through to PROPFIND below.
                    runCatching {
                        val response = http(sticky).request {
                            url(url)
                            method = HttpMethod.Head
                            timeout {
                                connectTimeoutMillis = 15000L
                                requestTimeoutMillis = 45000L
                                socketTimeoutMillis = 45000L
                            }
                            if (auth != null) header(HttpHeaders.Authorization, auth)
                        }
                        if (response.status.value in 200..299) {
                            // A negative or non-numeric Content-Length is treated as unknown
                            // rather than as a size.
                            size = response.headers[HttpHeaders.ContentLength]?.toLongOrNull()?.takeIf { it >= 0L }
                            mtime = headerLastModifiedMs(response.headers)
                        }
                    }
                    // Both values came from HEAD, so the PROPFIND round trip is skipped; if only
                    // one is known, PROPFIND supplies the other.
                    if (size != null && mtime != null) return@withTransportRetry RemoteFileStat(size, mtime)
                    // PROPFIND Depth: 0 stats exactly this one object.
                    val response = http(sticky).request {
                        url(url)
                        method = PropFind
                        timeout {
                            connectTimeoutMillis = 15000L
                            requestTimeoutMillis = 45000L
                            socketTimeoutMillis = 45000L
                        }
                        header("Depth", "0")
                        if (auth != null) header(HttpHeaders.Authorization, auth)
                        contentType(ContentType.Application.Xml)
                        setBody(PropfindBody)
                    }
                    // A 207 Multi-Status is the normal PROPFIND success; other 2xx codes are also
                    // read, and any other status leaves size and mtime to what HEAD returned.
                    val xml = if (response.status.value == 207 || response.status.value in 200..299) {
                        response.bodyAsText()
                    } else {
                        null
                    }
                    val parsed = xml?.let { parseFirstStat(it) }
                    // Header values win over PROPFIND values field by field, e.g. HEAD size 1200
                    // with no Last-Modified keeps 1200 and takes mtime from the XML.
                    val merged = RemoteFileStat(size = size ?: parsed?.size, mtimeMs = mtime ?: parsed?.mtimeMs)
                    if (merged.size != null || merged.mtimeMs != null) merged else null
                }
            }
        }.getOrElse { t ->
            if (t is CancellationException) throw t
            // Any non-cancellation failure, including exhausted retries, is logged and turns into
            // null, so callers never see an exception.
            logcat("WebDavStat", t)
            null
        }
    }

    /**
     * Flattens the children of one remote directory into plain entries of name, size and mtime.
     */
    suspend fun listAllFiles(
        source: WebDavSourceEntity,
        password: String?,
        remoteDir: String,
    ): List<RemoteFileEntry> = withContext(Dispatchers.IO) {
        listChildren(source, password, remoteDir).map {
            RemoteFileEntry(it.name, it.size, it.lastModifiedMs)
        }
    }
}
