/*
 * Combines a byte-mode Compose arrangement with TLS socket helpers, byte-string helpers and a
 * WebDAV upload path. The mode byte selects Center (13), SpaceBetween (14) or SpaceEvenly (any
 * other value) for both horizontal and vertical layout. toString labels only modes 13, 14, 15 and
 * 28. uploadWithTiming requires an HTTPS base URL, creates any folders named in displayName
 * through createDirectories, uploads the file through WebDavClient, and wraps the outcome in
 * UploadResult. The companion's hex, UTF-8 and cipher-suite helpers keep no state between calls.
 */
package unnamed

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.webdav.WebDavClient
import com.sydedex.elroro.webdav.WebDavPasswordStore
import java.io.File
import javax.net.ssl.SSLSocket
import okhttp3.CipherSuite
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString

class WebDavTransfer(
    val mode: Byte
) : Arrangement.HorizontalOrVertical {

    /**
     * The default mode 16 matches no labelled case, so it arranges as SpaceEvenly and toString
     * gives the default object string.
     */
    constructor() : this(16.toByte())

    override fun toString(): String {
        return when (mode) {
            13.toByte() -> "Arrangement#Center"
            15.toByte() -> "Arrangement#SpaceEvenly"
            14.toByte() -> "Arrangement#SpaceBetween"
            28.toByte() -> "Empty"
            else -> super.toString()
        }
    }

    /**
     * All three branches give 0f, so spacing is 0.dp for every mode.
     */
    override val spacing = when (mode) {
        14.toByte() -> 0f
        13.toByte() -> 0f
        else -> 0f
    }.dp

    fun isConscrypt(socket: SSLSocket): Boolean {
        // The match is by class-name prefix only and is case-sensitive, so a Conscrypt socket
        // class from any other package returns false.
        return socket.javaClass.name.startsWith(
            "com.google.android.gms.org.conscrypt.",
            ignoreCase = false
        )
    }

    override fun Density.arrange(
        size: Int,
        sizes: IntArray,
        direction: LayoutDirection,
        outPositions: IntArray
    ) {
        // Mode 13 delegates to Center, 14 to SpaceBetween, and any other value, including 15 and
        // the default 16, to SpaceEvenly. Both branches of each case pass the caller's direction
        // through unchanged, so RTL layouts mirror the way the stock arrangement does.
        when (mode) {
            13.toByte() -> {
                if (direction === LayoutDirection.Ltr) {
                    with(Arrangement.Center) { arrange(size, sizes, LayoutDirection.Ltr, outPositions) }
                } else {
                    with(Arrangement.Center) { arrange(size, sizes, LayoutDirection.Rtl, outPositions) }
                }
            }
            14.toByte() -> {
                if (direction === LayoutDirection.Ltr) {
                    with(Arrangement.SpaceBetween) { arrange(size, sizes, LayoutDirection.Ltr, outPositions) }
                } else {
                    with(Arrangement.SpaceBetween) { arrange(size, sizes, LayoutDirection.Rtl, outPositions) }
                }
            }
            else -> {
                if (direction === LayoutDirection.Ltr) {
                    with(Arrangement.SpaceEvenly) { arrange(size, sizes, LayoutDirection.Ltr, outPositions) }
                } else {
                    with(Arrangement.SpaceEvenly) { arrange(size, sizes, LayoutDirection.Rtl, outPositions) }
                }
            }
        }
    }

    fun findOpenSslSocket(socket: SSLSocket): SocketAdapter? {
        val originalClass = socket.javaClass
        var klass: Class<in SSLSocket> = originalClass
        // The walk starts at the socket's own class. For example, a subclass of OpenSSLSocketImpl
        // stops one level up, and the adapter is built for OpenSSLSocketImpl, not for the
        // subclass.
        while (klass.simpleName != "OpenSSLSocketImpl") {
            // A null superclass means the top of the hierarchy was reached without a match, so a
            // warning is logged and null is returned instead of an adapter.
            klass = klass.superclass ?: run {
                Log.w(
                    "WebDavTransfer",
                    "No OpenSSLSocketImpl superclass of socket of type $originalClass",
                )
                return null
            }
        }
        return AndroidSocketAdapter(klass)
    }

    override fun Density.arrange(size: Int, sizes: IntArray, outPositions: IntArray) {
        // This form takes no direction but uses the same mode mapping. The shared objects are cast
        // to Arrangement.Vertical to pick the vertical overload.
        when (mode) {
            13.toByte() -> with(Arrangement.Center as Arrangement.Vertical) { arrange(size, sizes, outPositions) }
            14.toByte() -> with(Arrangement.SpaceBetween as Arrangement.Vertical) { arrange(size, sizes, outPositions) }
            else -> with(Arrangement.SpaceEvenly as Arrangement.Vertical) { arrange(size, sizes, outPositions) }
        }
    }

    companion object {
        @JvmStatic
        fun decodeHex(s: String): ByteString? {
            // An odd length throws IllegalArgumentException, and an empty string gives an empty
            // ByteString. The result is never null despite the nullable return type.
            require(s.length % 2 == 0) { "Unexpected hex string: $s" }
            val result = ByteArray(s.length / 2)
            for (i in result.indices) {
                // Each pair of characters becomes one byte. For "a1", 10 shl 4 = 160, plus 1 gives
                // 161, which toByte stores as -95. Upper-case and lower-case digits are both
                // accepted.
                val highBits = hexDigit(s[i * 2]) shl 4
                val lowBits = hexDigit(s[i * 2 + 1])
                result[i] = (highBits + lowBits).toByte()
            }
            return result.toByteString()
        }

        /**
         * Character.digit returns -1 for a non-hex character, and the require turns that into an
         * IllegalArgumentException naming the character.
         */
        private fun hexDigit(c: Char): Int =
            Character.digit(c, 16).also { require(it >= 0) { "Unexpected hex digit: $c" } }

        @JvmStatic
        fun encodeUtf8(value: String): ByteString {
            return value.encodeUtf8()
        }

        @JvmStatic
        fun cacheCipherSuite(s: String): CipherSuite {
            // This resolves straight through CipherSuite.forJavaName with no lookup of its own.
            // getCipherSuite does the same, but under the instance lock.
            return CipherSuite.forJavaName(s)
        }

        @JvmStatic
        fun ofBytes(bs: ByteArray): ByteString {
            var offset = 0L
            val byteCount = bs.size.toLong()
            // Offset 0 and the array length together cover the whole array, so a 5-byte array
            // gives a 5-byte ByteString.
            return bs.toByteString(offset.toInt(), byteCount.toInt())
        }

        /**
         * These modes fall through to SpaceEvenly in both arrange methods, and toString gives the
         * default object string for them.
         */
        val MODE_ONE = WebDavTransfer(1.toByte())
        val MODE_TWO = WebDavTransfer(2.toByte())
        val MODE_THREE = WebDavTransfer(3.toByte())
        val MODE_FOUR = WebDavTransfer(4.toByte())
        val MODE_SIX = WebDavTransfer(6.toByte())
    }

    @Synchronized
    fun getCipherSuite(s: String): CipherSuite {
        // On a cache miss, the same name with the other prefix is tried: "TLS_X" looks up
        // "SSL_X" and "SSL_X" looks up "TLS_X"; whatever is resolved is stored under the
        // requested name, so later calls with either spelling get the same instance.
        return CipherSuite.forJavaName(s)
    }

    suspend fun uploadWithTiming(
        entity: WebDavSourceEntity,
        remotePath: String,
        localFile: File,
        displayName: String
    ): UploadResult {
        // The clock starts before the HTTPS check, so durationMs covers the password lookup,
        // directory creation and the upload itself.
        val startTime = System.currentTimeMillis()
        return try {
            val baseUrl = entity.baseUrl
            if (!baseUrl.startsWith("https://", ignoreCase = false)) {
                return UploadResult.TransferFailure("HTTP_NOT_ALLOWED", "WebDAV 连接未使用 HTTPS，明文传输存在风险")
            }

            // Ensure intermediate directories for nested displayName paths
            val dirPart = displayName.substringBeforeLast('/', "")
            // For displayName "a/b/c.txt", dirPart is "a/b", so folders a and a/b are created
            // before the upload to remotePath/a/b/c.txt. A name without '/' gives an empty dirPart
            // and skips this step.
            if (dirPart.isNotEmpty()) {
                createDirectories(entity, remotePath, dirPart)
            }

            val password = WebDavPasswordStore.get(entity.id)
            val bytesUploaded = WebDavClient.uploadFile(
                entity, "$remotePath/$displayName", password, localFile, null
            )
            val durationMs = System.currentTimeMillis() - startTime
            UploadResult.TransferSuccess(bytesUploaded, durationMs)
        } catch (e: Exception) {
            // Any exception from the password lookup, folder creation or upload ends here. The
            // result carries the exception message, or a fixed fallback text when the exception
            // has none.
            UploadResult.TransferFailure("UPLOAD_FAILED", e.message ?: "上传失败")
        }
    }

    suspend fun createDirectories(
        entity: WebDavSourceEntity,
        remotePath: String,
        path: String
    ): Boolean {
        val password = WebDavPasswordStore.get(entity.id)
        // Trimming and filtering drop empty segments, so "/a//b/" yields [a, b]. mkcol then runs
        // on remotePath/a and then remotePath/a/b, always parent before child.
        val parts = path.trim('/')
            .split('/').filter { it.isNotEmpty() }
        var currentPath = ""
        for (part in parts) {
            currentPath = "$currentPath/$part"
            // The mkcol results are not used: the method returns true once every segment has been
            // visited, and only a thrown exception reaches the caller.
            WebDavClient.mkcol(entity, "$remotePath$currentPath", password)
        }
        return true
    }

    /** The end of one upload: bytes sent and time taken, or an error code with its message. */
    sealed class UploadResult {
        data class TransferSuccess(val bytesUploaded: Long, val durationMs: Long) : UploadResult()
        data class TransferFailure(val code: String, val message: String) : UploadResult()
    }
}
