package com.sydedex.elroro.webdav

import com.elroro.core.database.model.WebDavSourceEntity
import com.elroro.core.util.logcat
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.library.ZipMemberByteSource
import com.sydedex.elroro.library.ZipMemberTooLargeException
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.http.HttpStatusCode
import io.ktor.http.takeFrom
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withPermit

object WebDavClient {
    suspend fun fileSizeOrNull(
        source: WebDavSourceEntity,
        password: String?,
        relativeFilePath: String,
        highPriority: Boolean,
    ): Long? {
        // Virtual member path into a parent archive: report the member's
        // decompressed size, not the size of the parent file.
        ZipAsDirListing.zipMemberPath(relativeFilePath)?.let { (parentPath, memberPath) ->
            return runCatching {
                // use closes the archive source even when reading the size throws.
                WebDavArchiveByteSource(
                    source,
                    password,
                    parentPath,
                    sticky = highPriority,
                ).use { ZipMemberByteSource.uncompressedSize(it, memberPath) }
            }.onFailure {
                // Cancellation is rethrown so a cancelled coroutine stops instead of treating the
                // member's size as unknown.
                if (it is CancellationException) throw it
                // A member too large to open must reach the caller as an error rather than look
                // like an unknown size, so it bypasses getOrNull.
                if (it is ZipMemberTooLargeException) throw it
            }.getOrNull()
        }
        return runCatching {
            // A stat size of zero or less counts as unknown and triggers the ranged GET below.
            fileStatOrNull(source, password, relativeFilePath, highPriority)?.size?.takeIf { it > 0 }
                ?: downloadGate().withPermit {
                    withTransportRetry(highPriority) {
                        // Fall back to a one-byte ranged GET and read the total size from its headers.
                        val fileUrl = absoluteUrl(source, relativeFilePath)
                        val auth = basicAuthHeader(source.username, password)
                        http(highPriority).prepareGet {
                            url.takeFrom(fileUrl)
                            timeout {
                                connectTimeoutMillis = 15000L
                                requestTimeoutMillis = 45000L
                                socketTimeoutMillis = 45000L
                            }
                            if (auth != null) header("Authorization", auth)
                            // Asks for only the first byte, so the body stays one byte long while
                            // the headers still give the size.
                            header("Range", "bytes=0-0")
                        }.execute { response ->
                            when (response.status.value) {
                                // A 206 reply carries a Content-Length of 1, so the total from
                                // Content-Range comes first; a server ignoring Range answers 200
                                // with the full length.
                                HttpStatusCode.PartialContent.value, in 200..299 ->
                                    parseContentRangeTotal(response.headers["Content-Range"])
                                        ?: parseContentRangeTotal(response.headers["Content-Range"])
                                        ?: response.headers["Content-Length"]?.toLongOrNull()
                                        ?: response.headers["Content-Length"]?.toLongOrNull()
                                else -> null
                            }
                        }
                    }
                }?.takeIf { it > 0 }
        }.onFailure {
            // Rethrown so cancellation is never logged and swallowed as a null size.
            if (it is CancellationException) throw it
            logcat("WebDavSize", it)
        }.getOrNull()
    }
}
