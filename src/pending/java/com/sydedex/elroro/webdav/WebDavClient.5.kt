package com.sydedex.elroro.webdav

import com.elroro.core.database.model.WebDavSourceEntity
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.preparePut
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

object WebDavClient {
    suspend fun testConnection(source: WebDavSourceEntity, password: String?): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            // An empty relative path lists the root, and any failure there becomes a failed Result
            // rather than a thrown exception.
            propfindChildren(source, password, "")
            Unit
        }
    }

    private suspend fun uploadFileResponseCheck(response: HttpResponse, relativeFilePath: String) {
        // Any status outside 200..299 throws, so the caller gets an exception instead of a byte
        // count.
        check(response.status.value in 200..299) {
            "WebDAV PUT ${response.status.value}: $relativeFilePath"
        }
    }

    suspend fun uploadFile(
        source: WebDavSourceEntity,
        relativeFilePath: String,
        password: String?,
        localFile: File,
        onProgress: ((Long, Long) -> Unit)? = null,
    ): Long = withContext(Dispatchers.IO) {
        withTransportRetry {
            val url = absoluteUrl(source, relativeFilePath)
            val auth = basicAuthHeader(source.username, password)
            val total = localFile.length()
            http().preparePut(url) {
                // 大文件上传：不限请求总时长，仅在 socket 长时间无数据时中断
                timeout {
                    connectTimeoutMillis = 30_000L
                    // Zero removes the overall request deadline, so a large file is cut off only
                    // by the socket timeout below, not by total upload time.
                    requestTimeoutMillis = 0L
                    socketTimeoutMillis = 120_000L
                }
                if (auth != null) header(HttpHeaders.Authorization, auth)
                header(HttpHeaders.ContentLength, total.toString())
                // The whole file is read into memory before sending, so memory use grows with file
                // size.
                setBody(localFile.readBytes())
            }.execute { response ->
                uploadFileResponseCheck(response, relativeFilePath)
            }
            // Progress is reported once, as total of total, only after the PUT gets a 2xx status;
            // nothing is reported while bytes are sent.
            onProgress?.invoke(total, total)
            total
        }
    }

    private suspend fun <T> withBodyReadTimeout(block: suspend () -> T): T = coroutineScope { block() }
}
