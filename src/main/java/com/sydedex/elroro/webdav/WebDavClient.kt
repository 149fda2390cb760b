/*
 * Talks to a WebDAV server through a Ktor client on the OkHttp engine: streaming and ranged GETs
 * for downloads, HEAD, PROPFIND and one-byte GETs for sizes and times, depth-1 PROPFIND for folder
 * listings, and PUT and DELETE. The request methods move to Dispatchers.IO. Most of them build
 * their URL with absoluteUrl and their Basic credentials with basicAuthHeader, and wrap the
 * request in withTransportRetry, which repeats it on IOException. Body transfers share the four
 * permits of downloadGate, stats share the four of listSlots, and sticky calls use a second,
 * separate client. A path naming a member inside a ZIP archive goes to archive byte sources
 * instead of a plain GET.
 */
package com.sydedex.elroro.webdav

import android.net.Uri
import android.util.Base64
import com.elroro.core.database.model.WebDavSourceEntity
import com.elroro.core.util.logcat
import com.sydedex.elroro.library.RemoteChild
import com.sydedex.elroro.library.RemoteFileStat
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.library.ZipMemberByteSource
import com.sydedex.elroro.library.ZipMemberCover
import com.sydedex.elroro.library.ZipMemberTooLargeException
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.client.request.preparePut
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import io.ktor.util.cio.readChannel
import io.ktor.utils.io.readAvailable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream
import java.io.RandomAccessFile
import java.io.StringReader
import java.net.SocketTimeoutException
import java.net.URLEncoder
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.CancellationException
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import org.w3c.dom.Element
import org.xml.sax.InputSource

/**
 * WebDAV client for remote directory listings and per-file metadata.
 * WebDAV HTTP operations shared by listing and downloads.
 */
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
        // The whole method runs on the IO dispatcher because it blocks on the caller's
        // OutputStream and, for archive members, on a local FileInputStream.
        withContext(Dispatchers.IO) {
            // zipMemberPath yields an (outer archive, member) pair only for a path into an
            // archive; null sends the path down the plain HTTP GET below.
            val zipPath = ZipAsDirListing.zipMemberPath(relativeFilePath)
            if (zipPath != null) {
                val (outerRelative, memberPath) = zipPath
                // The cache key joins the source id and the outer archive path. The provider opens
                // a byte source over the remote archive with readahead off, and a null password
                // becomes an empty one. A null result from ensure becomes an
                // IllegalStateException.
                val coverPath = ZipMemberCover.ensure(
                    cacheKey = "webdav:${source.id}:$outerRelative",
                    memberPath = memberPath,
                    playerProvider = {
                        WebDavArchiveByteSource(
                            source = source,
                            password = password.orEmpty(),
                            remoteRelativeFile = outerRelative,
                            readahead = false,
                        )
                    },
                ) ?: error("Cannot extract ZIP member $memberPath from $outerRelative")
                // Only the input stream is closed here; the caller still owns and closes out.
                FileInputStream(coverPath).use { it.copyTo(out) }
                // Returns early, so an archive member never reaches the HTTP GET path.
                return@withContext
            }
            // Context of this download; checked for cancellation between body reads.
            val downloadContext = coroutineContext
            // The permit is held across all retry attempts, so this download counts against the
            // same four transfer slots as prefix, range and size reads until it ends.
            downloadGate().withPermit {
                // A read timeout is thrown at once instead of being retried. Other IOExceptions
                // still get up to three attempts in all.
                withTransportRetry(retryOnReadTimeout = false) {
                    val url = absoluteUrl(source, relativeFilePath)
                    val auth = basicAuthHeader(source.username, password)
                    http().prepareGet(url) {
                        // These per-request values override nothing client-wide. They take effect
                        // because newClient installs the HttpTimeout plugin.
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
                            // error() throws IllegalStateException, which is not an IOException,
                            // so withTransportRetry passes a bad status straight up without
                            // another try.
                            val st = response.status
                            error("WebDAV GET ${st.value} $relativeFilePath")
                        }
                        // The body is read as a channel in chunks of 256 KiB rather than loaded
                        // whole.
                        val ch = response.bodyAsChannel()
                        val buf = ByteArray(256 * 1024)
                        while (true) {
                            // The check uses the caller's context captured above, so cancelling
                            // the caller stops the copy between chunks with a
                            // CancellationException.
                            downloadContext.ensureActive()
                            // readAvailable returns a negative count once the body is exhausted,
                            // which ends the loop.
                            val n = withBodyReadTimeout { ch.readAvailable(buf, 0, buf.size) }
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
     * Sends a DELETE and returns the response as-is. Because newClient sets expectSuccess to
     * false, a 404 or 403 comes back as a response, not an exception, so the caller must check the
     * status. Only IOExceptions are retried. The call takes no downloadGate permit.
     */
    suspend fun deleteFile(
        source: WebDavSourceEntity,
        relativeFilePath: String,
        password: String?,
    ): HttpResponse =
        withContext(Dispatchers.IO) {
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

    /**
     * Writes the first maxBytes bytes of the remote file to destination, replacing its contents,
     * and returns the count written. Because any 2xx is accepted, a server that ignores Range and
     * answers 200 with the whole body is still cut off at maxBytes by the loop.
     */
    suspend fun downloadFilePrefix(
        source: WebDavSourceEntity,
        password: String?,
        relativeFilePath: String,
        destination: File,
        maxBytes: Long,
    ): Long? = withContext(Dispatchers.IO) {
        // A zero or negative budget fails with IllegalArgumentException. It would otherwise make
        // lastByte negative.
        require(maxBytes > 0)
        val downloadContext = coroutineContext
        downloadGate().withPermit {
            withTransportRetry {
                val targetUrl = absoluteUrl(source, relativeFilePath)
                val auth = basicAuthHeader(source.username, password)
                // The Range end is inclusive. For example, maxBytes = 1000 gives "bytes=0-999".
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
                    // outputStream() truncates the file, so a retried attempt starts the local
                    // copy over from byte 0.
                    destination.outputStream().buffered().use { output ->
                        val channel = response.bodyAsChannel()
                        val buffer = ByteArray(262144)
                        var total = 0L
                        // For example, with maxBytes = 300000 the first read asks for 262144 bytes
                        // and the next for at most 37856.
                        while (total < maxBytes) {
                            downloadContext.ensureActive()
                            // Never request more than the remaining prefix budget
                            val request = minOf(buffer.size.toLong(), maxBytes - total).toInt()
                            val read = withBodyReadTimeout { channel.readAvailable(buffer, 0, request) }
                            // The body ended before the budget was used up; total then holds the
                            // whole file size.
                            if (read <= 0) break
                            output.write(buffer, 0, read)
                            total += read
                        }
                        // This count is the value of use, execute, the retry and the permit block,
                        // and so of the method.
                        total
                    }
                }
            }
        }
    }

    /**
     * Fills in the end of a partly downloaded local file from the remote copy, fetching at most
     * the last maxBytes bytes in one ranged read, and returns how many bytes were written.
     */
    suspend fun downloadFileTail(
        source: WebDavSourceEntity,
        password: String?,
        relativeFilePath: String,
        destination: File,
        maxBytes: Long,
    ): Long = withContext(Dispatchers.IO) {
        require(maxBytes > 0)
        // An unknown remote size means nothing is fetched and 0 is returned.
        val remoteSize = fileSizeOrNull(source, password, relativeFilePath) ?: return@withContext 0L
        // A local file longer than the remote one is treated as the remote size, so the method
        // then returns 0 below.
        val localSize = destination.length().coerceAtMost(remoteSize)
        // Start at whichever is later: the local end, or maxBytes before the remote end. For
        // example, remote 10000, local 8000 and maxBytes 4000 give startAt 8000 and 2000 bytes.
        // Local 3000 gives startAt 6000 and 4000 bytes.
        val startAt = maxOf(localSize, remoteSize - maxBytes)
        // The local copy already reaches the remote end.
        if (startAt >= remoteSize) return@withContext 0L
        val length = (remoteSize - startAt).toInt()
        // The whole range is held in memory before it is written.
        val buffer = ByteArray(length)
        // readRange takes a downloadGate permit and retries transport failures itself.
        val read = readRange(source, password, relativeFilePath, startAt, buffer, 0, length)
        if (read > 0) {
            // "rw" creates the file when it is missing. setLength then cuts away anything past
            // startAt + read.
            RandomAccessFile(destination, "rw").use { output ->
                output.setLength(startAt + read)
                output.seek(startAt)
                output.write(buffer, 0, read)
            }
        }
        // Bytes actually written; 0 when the ranged read returned nothing.
        read.toLong()
    }


    /**
     * For an archive member this reports its uncompressed size through ZipMemberByteSource.
     * Otherwise it takes the stat size and, when that is missing or 0, falls back to a one-byte
     * ranged GET. Non-positive results and failures give null.
     */
    suspend fun fileSizeOrNull(
        source: WebDavSourceEntity,
        password: String?,
        relativeFilePath: String,
        highPriority: Boolean = false,
    ): Long? {
        // Virtual member path into a parent archive: report the member's
        // decompressed size, not the size of the parent file.
        ZipAsDirListing.zipMemberPath(relativeFilePath)?.let { (parentPath, memberPath) ->
            return runCatching {
                // highPriority keeps this archive read on a sticky session. use closes the byte
                // source once the size is known.
                WebDavArchiveByteSource(
                    source,
                    password.orEmpty(),
                    parentPath,
                    stickySession = highPriority,
                ).use { ZipMemberByteSource.uncompressedSize(it, memberPath) }
            }.onFailure {
                // runCatching also catches cancellation, so it is rethrown here to keep
                // cancellation working. Too-large members also escape to the caller, while other
                // errors become null.
                if (it is CancellationException) throw it
                if (it is ZipMemberTooLargeException) throw it
            }.getOrNull()
        }
        return runCatching {
            // fileStatOrNull already turns its own failures into null. A size of 0 is treated like
            // a missing size and triggers the GET fallback.
            fileStatOrNull(source, password, relativeFilePath, highPriority)?.size?.takeIf { it > 0 }
                ?: downloadGate().withPermit {
                    // The fallback takes a transfer permit, and highPriority selects the sticky
                    // client and the longer retry delays.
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
                            // For example, a reply of "bytes 0-0/52345" gives 52345. A server that
                            // ignores the range and answers 200 gives its Content-Length instead.
                            header("Range", "bytes=0-0")
                        }.execute { response ->
                            when (response.status.value) {
                                // Any 2xx reply is parsed; any other status yields null rather
                                // than an error.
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
            if (it is CancellationException) throw it
            // Failures other than cancellation are logged and the method returns null.
            logcat("WebDavSize", it)
        }.getOrNull()
    }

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
        // For a member path the stat of the outer archive file is returned, not of the member.
        val nested = ZipAsDirListing.zipMemberPath(relativeFilePath)
        if (nested != null) {
            return@withContext fileStatOrNull(source, password, nested.first, sticky)
        }
        // Any failure except cancellation is logged and becomes null.
        runCatching {
            // Stats share the four listing slots, not the download permits.
            listSlots.withPermit {
                withTransportRetry(sticky) {
                    val url = absoluteUrl(source, relativeFilePath)
                    val auth = basicAuthHeader(source.username, password)
                    // These are set inside the HEAD block and read after it, so the PROPFIND only
                    // fills what HEAD left null.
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
                            // A negative Content-Length is dropped as unknown.
                            size = response.headers[HttpHeaders.ContentLength]?.toLongOrNull()?.takeIf { it >= 0L }
                            mtime = headerLastModifiedMs(response.headers)
                        }
                    }
                    // With both values from HEAD, the PROPFIND round trip is skipped.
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
                        // Depth 0 limits the reply to this object's own properties.
                        header("Depth", "0")
                        if (auth != null) header(HttpHeaders.Authorization, auth)
                        contentType(ContentType.Application.Xml)
                        setBody(PropfindBody)
                    }
                    // 207 is Multi-Status. Any other non-2xx status leaves only the HEAD values.
                    val xml = if (response.status.value == 207 || response.status.value in 200..299) {
                        response.bodyAsText()
                    } else {
                        null
                    }
                    val parsed = xml?.let { parseFirstStat(it) }
                    // HEAD values win field by field. For example, HEAD size 500 with no
                    // Last-Modified gives size 500 and the PROPFIND mtime.
                    val merged = RemoteFileStat(size = size ?: parsed?.size, mtimeMs = mtime ?: parsed?.mtimeMs)
                    // Null only when neither request produced a size or a time.
                    if (merged.size != null || merged.mtimeMs != null) merged else null
                }
            }
        }.getOrElse { t ->
            if (t is CancellationException) throw t
            logcat("WebDavStat", t)
            null
        }
    }

    suspend fun listAllFiles(
        source: WebDavSourceEntity,
        password: String?,
        remoteDir: String,
    ): List<RemoteFileEntry> = withContext(Dispatchers.IO) {
        // Every child is kept, folders included; only name, size and mtime carry over.
        listChildren(source, password, remoteDir).map {
            RemoteFileEntry(it.name, it.size, it.lastModifiedMs)
        }
    }

    /**
     * Succeeds when one depth-1 PROPFIND on the root of the source returns 207 or 2xx. Any other
     * status, an unreadable reply or a transport error becomes a failed Result. There is no retry
     * and no listing slot.
     */
    suspend fun testConnection(source: WebDavSourceEntity, password: String?): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            propfindChildren(source, password, "")
            Unit
        }
    }

    /**
     * check throws IllegalStateException, which withTransportRetry does not retry.
     */
    private suspend fun uploadFileResponseCheck(response: HttpResponse, relativeFilePath: String) {
        check(response.status.value in 200..299) {
            "WebDAV PUT ${response.status.value}: $relativeFilePath"
        }
    }

    /**
     * Streams the local file with one PUT and returns its length. onProgress is called once, with
     * (total, total), only after a 2xx answer. An IOException resends the whole file, up to three
     * attempts.
     */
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
            // File.length() is read again on each attempt and is 0 for a missing file.
            val total = localFile.length()
            http().preparePut(url) {
                // 大文件上传：不限请求总时长，仅在 socket 长时间无数据时中断
                timeout {
                    connectTimeoutMillis = 30_000L
                    // No overall request deadline, so a large file is cut off only by the socket
                    // timeout below, not by total upload time.
                    requestTimeoutMillis = HttpTimeoutConfig.INFINITE_TIMEOUT_MS
                    socketTimeoutMillis = 120_000L
                }
                if (auth != null) header(HttpHeaders.Authorization, auth)
                // The file is streamed from disk; the body declares its own length.
                setBody(object : OutgoingContent.ReadChannelContent() {
                    override val contentLength = total
                    override val contentType = ContentType.Application.OctetStream
                    // Each send opens a fresh channel on the file, so a retried PUT reads it from
                    // the start.
                    override fun readFrom() = localFile.readChannel()
                })
            }.execute { response ->
                uploadFileResponseCheck(response, relativeFilePath)
            }
            onProgress?.invoke(total, total)
            total
        }
    }

    /**
     * Runs block in a child coroutine scope and returns its value. Both download loops send every
     * body read through here.
     */
    internal suspend fun <T> withBodyReadTimeout(block: suspend () -> T): T = coroutineScope { block() }

    /** Concurrent body transfers (downloads, ranged reads) at most. */
    private val downloadPermits = Semaphore(4)

    /** Concurrent listings and stats at most. */
    internal val listSlots = Semaphore(4)

    /**
     * Hands out the single downloadPermits semaphore, so all gated transfers draw from the same
     * four permits.
     */
    internal fun downloadGate(): Semaphore = downloadPermits

    private fun newClient() = HttpClient(OkHttp) {
        // With expectSuccess false, error statuses come back as responses, so every caller checks
        // the status itself.
        expectSuccess = false
        // The plugin must be installed for the per-request timeout blocks to apply.
        install(HttpTimeout)
    }

    /**
     * Built on first use. Every non-sticky call shares this one instance.
     */
    private val client by lazy { newClient() }

    /** Long reads that hold a connection of their own, apart from listings and page fetches. */
    private val stickyClient by lazy { newClient() }

    /**
     * Sticky calls get their own client instance, separate from listings and ordinary fetches.
     */
    internal fun http(sticky: Boolean = false): HttpClient = if (sticky) stickyClient else client

    /** The hostname check for WebDAV's TLS connections: the platform's own, trusting no name the certificate lacks. */
    @JvmStatic
    fun verifyHostname(hostname: String, session: javax.net.ssl.SSLSession): Boolean =
        javax.net.ssl.HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)

    /** WebDAV's PROPFIND method. */
    internal val PropFind = HttpMethod("PROPFIND")

    /** Asks for the properties a listing shows. */
    internal const val PropfindBody = """<?xml version="1.0" encoding="utf-8"?>
<D:propfind xmlns:D="DAV:"><D:prop><D:displayname/><D:resourcetype/><D:getcontentlength/><D:getlastmodified/><D:getcontenttype/></D:prop></D:propfind>"""

    /** The URL of [relativePath] below the source's base URL and path prefix, each segment encoded. */
    internal fun absoluteUrl(source: WebDavSourceEntity, relativePath: String): String {
        // Prefix and relative path are split together, backslashes are treated as slashes, and
        // empty segments are dropped. For example, prefix "/dav/books/" with "a b\c.txt" gives
        // segments [dav, books, a b, c.txt].
        val segments = (source.pathPrefix.split('/') + relativePath.replace('\\', '/').split('/')).filter { it.isNotEmpty() }
        // Trimming the base avoids a double slash before the first segment.
        val base = source.baseUrl.trimEnd('/')
        // With no segments the URL points at the base folder with a trailing slash.
        if (segments.isEmpty()) return "$base/"
        // URLEncoder writes a space as "+", so it is turned into %20; a literal "+" was already
        // encoded as %2B and is untouched. The example gives base + "/dav/books/a%20b/c.txt".
        return base + segments.joinToString("") { "/" + URLEncoder.encode(it, "UTF-8").replace("+", "%20") }
    }

    /** "Basic" credentials, or null when the source has no user name. */
    internal fun basicAuthHeader(username: String?, password: String?): String? {
        // Without a user name no header is sent, and the password is ignored.
        if (username.isNullOrEmpty()) return null
        val raw = "$username:${password.orEmpty()}".toByteArray(Charsets.UTF_8)
        // NO_WRAP keeps the encoded value on one line, as a header requires.
        return "Basic " + Base64.encodeToString(raw, Base64.NO_WRAP)
    }

    /**
     * Runs [block] again, up to three times in all, when the connection fails. A read timeout is
     * retried only with [retryOnReadTimeout]; [sticky] calls wait longer between tries.
     */
    internal suspend fun <T> withTransportRetry(
        sticky: Boolean = false,
        retryOnReadTimeout: Boolean = true,
        block: suspend () -> T,
    ): T {
        // Attempts are counted from 1. With the normal delays, a first failure waits 250 ms, a
        // second 500 ms, and a third is thrown. Sticky calls wait 500 ms, then 1000 ms.
        var attempt = 0
        while (true) {
            try {
                return block()
            } catch (e: IOException) {
                attempt++
                val readTimeout = e is SocketTimeoutException && e !is ConnectTimeoutException
                if (attempt >= 3 || (readTimeout && !retryOnReadTimeout)) throw e
                // Only IOExceptions reach here. Errors such as IllegalStateException and
                // cancellation pass through at once, and delay itself can be cancelled.
                delay((if (sticky) 500L else 250L) * attempt)
            }
        }
    }

    /** The total of a "bytes a-b/total" Content-Range; null when absent or "*". */
    internal fun parseContentRangeTotal(contentRange: String?): Long? =
        contentRange?.substringAfterLast('/', "")?.trim()?.toLongOrNull()

    /** The first byte of a "bytes a-b/total" Content-Range. */
    internal fun parseContentRangeStart(contentRange: String?): Long? =
        contentRange?.trim()?.removePrefix("bytes")?.trim()?.substringBefore('-')?.toLongOrNull()

    /**
     * Only the RFC 1123 form is parsed. Other HTTP date forms, blank values and null give null.
     */
    private fun httpDateMs(value: String?): Long? =
        value?.let { runCatching { ZonedDateTime.parse(it.trim(), DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli() }.getOrNull() }

    internal fun headerLastModifiedMs(headers: Headers): Long? = httpDateMs(headers[HttpHeaders.LastModified])

    /** One <response> of a multistatus reply. */
    private class DavResponse(val href: String, val props: Map<String, String>, val collection: Boolean)

    /**
     * Namespace awareness lets DAV: elements match under any prefix, or under a default namespace.
     */
    private fun parseMultistatus(xml: String): List<DavResponse> {
        val factory = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
        val doc = factory.newDocumentBuilder().parse(InputSource(StringReader(xml)))
        // The lookup searches all descendants, so each <response> is found wherever it sits.
        val responses = doc.getElementsByTagNameNS("DAV:", "response")
        return (0 until responses.length).map { i ->
            val r = responses.item(i) as Element
            // A response without an href gets an empty string.
            val href = r.getElementsByTagNameNS("DAV:", "href").item(0)?.textContent.orEmpty().trim()
            val props = HashMap<String, String>()
            var collection = false
            val propstats = r.getElementsByTagNameNS("DAV:", "propstat")
            for (p in 0 until propstats.length) {
                val ps = propstats.item(p) as Element
                val status = ps.getElementsByTagNameNS("DAV:", "status").item(0)?.textContent.orEmpty()
                // A propstat whose status is not 200, such as one listing 404 properties, is
                // skipped. A propstat with no status is kept.
                if (status.isNotEmpty() && !status.contains(" 200")) continue
                val prop = ps.getElementsByTagNameNS("DAV:", "prop").item(0) as? Element ?: continue
                val children = prop.childNodes
                for (c in 0 until children.length) {
                    // Text nodes between properties are skipped.
                    val n = children.item(c) as? Element ?: continue
                    // Properties are keyed by local name alone, whatever their namespace, so a
                    // server's "ishidden" lands in the same map. A later duplicate overwrites an
                    // earlier one.
                    val local = n.localName ?: n.nodeName.substringAfter(':')
                    if (local == "resourcetype") {
                        // A folder is recognised by a DAV:collection element inside resourcetype.
                        collection = n.getElementsByTagNameNS("DAV:", "collection").length > 0
                    } else {
                        props[local] = n.textContent.orEmpty().trim()
                    }
                }
            }
            DavResponse(href, props, collection)
        }
    }

    /** Size and modification time of the first <response>. */
    internal fun parseFirstStat(xml: String): RemoteFileStat? {
        // With Depth 0 the first response is the object itself. An unparseable length or date
        // leaves that field null, and a stat with both fields null is still returned.
        val first = parseMultistatus(xml).firstOrNull() ?: return null
        return RemoteFileStat(
            size = first.props["getcontentlength"]?.toLongOrNull(),
            mtimeMs = httpDateMs(first.props["getlastmodified"]),
        )
    }

    private fun hrefPath(href: String): String =
        Uri.decode(Uri.parse(href).path ?: href).trimEnd('/')

    /**
     * One PROPFIND of depth 1 on [relativeDir]: its children, the folder itself left out.
     * Fails on any status but 207 and 2xx.
     */
    internal suspend fun propfindChildren(source: WebDavSourceEntity, password: String?, relativeDir: String): List<RemoteChild> {
        // The trailing slash forces the collection form of the folder URL.
        val dirUrl = absoluteUrl(source, relativeDir).trimEnd('/') + "/"
        val auth = basicAuthHeader(source.username, password)
        val response = http().request {
            url(dirUrl)
            method = PropFind
            timeout {
                connectTimeoutMillis = 15000L
                requestTimeoutMillis = 60000L
                socketTimeoutMillis = 60000L
            }
            header("Depth", "1")
            if (auth != null) header(HttpHeaders.Authorization, auth)
            contentType(ContentType.Application.Xml)
            setBody(PropfindBody)
        }
        val status = response.status.value
        // As an IOException, this status failure is retried wherever a caller wraps this call in
        // withTransportRetry.
        if (status != 207 && status !in 200..299) throw IOException("WebDAV PROPFIND $status: $relativeDir")
        // The folder's own path, used to drop its entry from the reply.
        val self = hrefPath(dirUrl)
        return parseMultistatus(response.bodyAsText()).mapNotNull { r ->
            val path = hrefPath(r.href)
            // The folder's own entry and an entry with an empty path are dropped.
            if (path == self || path.isEmpty()) return@mapNotNull null
            // The name is the last decoded path segment.
            val name = path.substringAfterLast('/')
            RemoteChild(
                name = name,
                isDirectory = r.collection,
                size = r.props["getcontentlength"]?.toLongOrNull() ?: 0L,
                lastModifiedMs = httpDateMs(r.props["getlastmodified"]) ?: 0L,
                hidden = r.props["ishidden"] == "1" || r.props["ishidden"] == "true",
                mimeType = r.props["getcontenttype"]?.takeIf { it.isNotEmpty() },
            )
        }
    }

    /** The children of [relativeDir], within the listing slots and with transport retries. */
    suspend fun listChildren(source: WebDavSourceEntity, password: String?, relativeDir: String): List<RemoteChild> =
        withContext(Dispatchers.IO) { listChildrenBody(source, password.orEmpty(), relativeDir) }

    /** Reads up to [len] bytes of [relativeFilePath] at [offset] into [buf] with a ranged GET. */
    suspend fun readRange(
        source: WebDavSourceEntity,
        password: String?,
        relativeFilePath: String,
        offset: Long,
        buf: ByteArray,
        off: Int,
        len: Int,
        sticky: Boolean = false,
    ): Int = withContext(Dispatchers.IO) {
        // Ranged reads take the same transfer permit as downloads, and a null password is passed
        // on as an empty one.
        downloadGate().withPermit {
            withTransportRetry(sticky) { readRangeRequest(source, relativeFilePath, password.orEmpty(), offset, len, sticky, buf, off) }
        }
    }

    /** Creates the folder [relativeDir]; true on a 2xx answer. */
    suspend fun mkcol(source: WebDavSourceEntity, relativeDir: String, password: String?): Boolean =
        withContext(Dispatchers.IO) { mkcolBody(source, relativeDir, password.orEmpty()) }

}
