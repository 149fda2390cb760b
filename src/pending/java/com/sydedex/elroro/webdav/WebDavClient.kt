package com.sydedex.elroro.webdav

import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.library.ZipMemberCover
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.utils.io.readAvailable
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

/** WebDAV HTTP operations shared by listing and downloads. */
object WebDavClient {
    /**
     * Download [relativeFilePath] into [out].
     * A ZIP member path whose member cannot be extracted is an error.
     */
    suspend fun downloadFile(
        relativeFilePath: String,
        source: WebDavSourceEntity,
        password: String?,
        out: OutputStream,
    ) {
        withContext(Dispatchers.IO) {
            val zipPath = ZipAsDirListing.zipMemberPath(relativeFilePath)
            if (zipPath != null) {
                val (outerRelative, memberPath) = zipPath
                // ZIP members are served from an extracted cache file keyed by source id and outer
                // archive path, so repeated requests for the same archive share one cache entry.
                val coverPath = ZipMemberCover.ensure(
                    cacheKey = "webdav:${source.id}:$outerRelative",
                    memberPath = memberPath,
                    playerProvider = {
                        WebDavArchiveByteSource(
                            source = source,
                            password = password,
                            relativeFilePath = outerRelative,
                            prefetch = false,
                        )
                    },
                ) ?: error("Cannot extract ZIP member $memberPath from $outerRelative")
                // A null cover path has already raised an error, so this copy runs only when
                // extraction succeeded.
                FileInputStream(File(coverPath.location.path)).use { it.copyTo(out) }
                return@withContext
            }
            // Context of this download; checked for cancellation between body reads.
            val downloadContext = coroutineContext
            // The permit is held for the whole streamed body, not only the request, so concurrent
            // downloads stay bounded while bytes are still being copied.
            downloadGate().withPermit {
                // Read timeouts are not retried here: part of the body may already be written to
                // out, and a retry would append a second copy.
                withTransportRetry(retryOnReadTimeout = false) {
                    val url = absoluteUrl(source, relativeFilePath)
                    val auth = basicAuthHeader(source.username, password)
                    http().prepareGet(url) {
                        timeout {
                            connectTimeoutMillis = 30_000
                            requestTimeoutMillis = 120_000
                            socketTimeoutMillis = 120_000
                        }
                        if (auth != null) {
                            header(HttpHeaders.Authorization, auth)
                        }
                    }.execute { response ->
                        if (!response.status.isSuccess()) {
                            val st = response.status
                            error("WebDAV GET ${st.value} $relativeFilePath")
                        }
                        val ch = response.bodyAsChannel()
                        val buf = ByteArray(256 * 1024)
                        while (true) {
                            // Cancellation is checked against the download's own context between
                            // chunks, so a cancelled download stops after at most one further 256
                            // KiB read.
                            downloadContext.ensureActive()
                            val n = withBodyReadTimeout { ch.readAvailable(buf, 0, buf.size) }
                            // A result of zero or less is treated as end of body; the loop keeps
                            // no byte count and relies on the channel closing.
                            if (n <= 0) {
                                break
                            }
                            out.write(buf, 0, n)
                        }
                    }
                }
            }
        }
    }

    /**
     * The response is returned whatever its status; callers must check it themselves.
     */
    suspend fun deleteFile(
        source: WebDavSourceEntity,
        relativeFilePath: String,
        password: String?,
    ): HttpResponse =
        withContext(Dispatchers.IO) {
            // This uses the retry's default settings, unlike downloads, because a DELETE has no
            // partial output to duplicate.
            withTransportRetry {
                val url = absoluteUrl(source, relativeFilePath)
                val auth = basicAuthHeader(source.username, password)
                http().request(url) {
                    method = HttpMethod.Delete
                    if (auth != null) {
                        header(HttpHeaders.Authorization, auth)
                    }
                }
            }
        }
}
