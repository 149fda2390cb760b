/*
 * Creates a WebDAV collection with an MKCOL request and reports the outcome as a Boolean: true
 * only for a 2xx status, and false for any other status or any exception other than cancellation.
 */
package com.sydedex.elroro.webdav

import com.elroro.core.database.model.WebDavSourceEntity
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import java.util.concurrent.CancellationException

internal suspend fun mkcolBody(source: WebDavSourceEntity, relativeDir: String, password: String): Boolean =
    try {
        WebDavClient.withTransportRetry {
            // The URL and auth header are built inside the retry block, so each attempt rebuilds
            // them.
            val dirUrl = WebDavClient.absoluteUrl(source, relativeDir)
            val auth = WebDavClient.basicAuthHeader(source.username, password)
            WebDavClient.http().request {
                url(dirUrl)
                method = HttpMethod("MKCOL")
                auth?.let { header(HttpHeaders.Authorization, it) }
            }.status.value in 200..299
        }
    } catch (ce: CancellationException) {
        // Cancellation is rethrown rather than turned into false, so coroutine cancellation still
        // reaches the caller.
        throw ce
    } catch (_: Exception) {
        false
    }
