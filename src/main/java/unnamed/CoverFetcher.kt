/*
 * Loads a cover or opens a book for one key, choosing the source by the variant byte: the OPDS
 * cover handler, a Komga thumbnail over HTTP, the OPDS book handler, or raw SMB or WebDAV loads.
 * Several variants come in pairs that differ only in whether the call is wrapped in an extra
 * switch to Dispatchers.IO. The SMB and WebDAV helpers share one pattern: a per-key timestamp map
 * that records failures and turns later calls into null for a while.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoverFetcher(
    private val key: String,
    private val variant: Byte,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any value not matched below, including 7 and negative bytes, takes the WebDAV path
        // without the extra IO hop.
        when (variant.toInt()) {
            0 -> {
                run {
                    try {
                        // Any Exception here is logged and becomes null, so the caller cannot tell
                        // a failure from a missing cover.
                        return OpdsBookHandler.coverHandler.loadCover(key)
                    } catch (exception:Exception) {
                        Log.w("CoverFetch", "opds cover err: " + exception.message)
                        return null
                    }
                }
            }
            1 -> {
                return fetchKomgaCover()
            }
            2 -> {
                run {
                    // The opened book is thrown away and Unit is returned, while variant 3 returns
                    // the handler's result.
                    withContext(Dispatchers.IO) { OpdsBookHandler.bookHandler.openOpdsBook(key, 0) }
                    return Unit
                }
            }
            3 -> {
                return OpdsBookHandler.bookHandler.openOpdsBook(key, 0)
            }
            4 -> {
                run {
                    return withContext(Dispatchers.IO) { fetchSmbCover(key = key) }
                }
            }
            5 -> {
                return fetchSmbCover(key = key)
            }
            6 -> {
                run {
                    return withContext(Dispatchers.IO) { fetchWebDavCover(key = key) }
                }
            }
            else ->{
                return fetchWebDavCover(key = key)
            }
        }
    }

    private suspend fun fetchKomgaCover():Any?{
        try {
            // For example "cv:komga:srv1:book42" gives serverId "srv1" and bookId "book42". Only
            // the first colon splits, so "srv1:a:b" gives bookId "a:b". Without a colon both parts
            // are empty and the method returns null.
            val sub= key.removePrefix("cv:komga:")
            val serverId= sub.substringBefore(':', "")
            val bookId= sub.substringAfter(':', "")
            if (serverId.length==0 || bookId.length==0){
                Log.w("CoverFetch", "komga cover parse failed: serverId=$serverId bookId=$bookId")
                return  null
            }
            // A null context throws here, and the outer catch turns that into null.
            val conn=KomgaConnectionStore(WebDavDbBridge.context!!).findConnection(serverId)
            if (conn==null){
                Log.w("CoverFetch", "komga connection not found: $serverId")
                return  null
            }
            val client=HttpClientProvider.instance.getClient(conn.allowSelfSignedCert)
            val api= BookPageApi(conn,client)
            val url=conn.baseUrl+ "/api/v1/books/"+bookId+"/thumbnail"
            Log.d("CoverFetch", "komga thumb url: $url")
            // A result that is not a ByteArray fails this cast and is also caught as null.
            val bytes=api.fetchBook(url) as ByteArray
            val res = if (bytes.size == 0) null else bytes
            // headHex is used only in the log line below.
            val headHex = if (res != null) {
                "%02X%02X".format(res[0], res[1])
            } else "empty"
            Log.d("CoverFetch", "komga cover OK size=${bytes.size} hex=$headHex path=$key")
            return Pair(bytes,"image/jpeg")
        } catch (exception:Exception) {
            Log.w("CoverFetch", "komga cover err: ${exception::class.java.simpleName}: ${exception.message}")
           return  null
        }
    }

    // A failed fetch blocks new attempts for the same key for ten minutes.
    private suspend fun fetchSmbCover(key: String): Any? {
        val lastAt = SmbCoverLoader.fetchSlots[key]
        // A successful load neither sets nor clears the entry, so only failures start the wait.
        if (lastAt != null && System.currentTimeMillis() - lastAt < 600_000L) return null
        // Cancellation is rethrown without a timestamp, so a cancelled load can be retried at
        // once. Any other error records the time and still propagates to the caller.
        try { return withContext(Dispatchers.IO) { loadCoverRawSmb(key) } } catch (error: CancellationException) { throw error } catch (error: Throwable) { SmbCoverLoader.fetchSlots[key] = System.currentTimeMillis(); throw error }
    }

    private suspend fun fetchWebDavCover(key: String): Any? {
        val lastAt = WebDavCoverLoader.lockMap[key]
        // Same per-key failure wait as the SMB path, but it uses WebDavCoverLoader.lockMap.
        if (lastAt != null && System.currentTimeMillis() - lastAt < 600_000L) return null
        try { return withContext(Dispatchers.IO) { loadCoverRawWebDav(key) } } catch (error: CancellationException) { throw error } catch (error: Throwable) { WebDavCoverLoader.lockMap[key] = System.currentTimeMillis(); throw error }
    }
}
