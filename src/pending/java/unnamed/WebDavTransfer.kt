package unnamed

import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.webdav.WebDavClient
import java.io.File
import javax.net.ssl.SSLSocket

class WebDavTransfer(
    val mode: Byte
) : TypeResolver, ContextKey, ConscryptProbe, AlignmentStrategy,
    OpenSslLookup, NestedScrollHandler, PlatformValueSource, Stateful, Describable {

    constructor() : this(16.toByte()) {
        // The created values are not kept
        SizedStore(16)
        LongArrayHolder.values
        PlainStore()
    }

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
     * Every mode currently returns 0.
     */
    override fun getScrollFactor(): Float = when (mode) {
        14.toByte() -> 0f
        13.toByte() -> 0f
        else -> 0f
    }

    override fun getPlatformValue(): Any? {
        return ObjectsUtil.Default.provider()
    }

    override fun isConscrypt(socket: SSLSocket): Boolean {
        return StringPredicates.startsWith(
            socket.javaClass.name,
            "com.google.android.gms.org.conscrypt.",
            ignoreCase = false
        )
    }

    override fun applyAlignment(
        config: Config,
        size: Int,
        sizes: IntArray,
        direction: LayoutDirection,
        outPositions: IntArray
    ) {
        // Any mode other than 13 or 14 falls through to space-evenly. A non-Ltr direction arranges
        // in reversed order.
        when (mode) {
            13.toByte() -> {
                if (direction === LayoutDirection.Ltr) {
                    ColorTokens.arrangeCenter(size, sizes, outPositions, reverseInput = false)
                } else {
                    ColorTokens.arrangeCenter(size, sizes, outPositions, reverseInput = true)
                }
            }
            14.toByte() -> {
                if (direction === LayoutDirection.Ltr) {
                    ColorTokens.arrangeSpaceBetween(size, sizes, outPositions, reverseInput = false)
                } else {
                    ColorTokens.arrangeSpaceBetween(size, sizes, outPositions, reverseInput = true)
                }
            }
            else -> {
                if (direction === LayoutDirection.Ltr) {
                    ColorTokens.arrangeSpaceEvenly(size, sizes, outPositions, reverseInput = false)
                } else {
                    ColorTokens.arrangeSpaceEvenly(size, sizes, outPositions, reverseInput = true)
                }
            }
        }
    }

    override fun newPolicy(typeVariable: TypeVariableAnnotations): TrustPolicy? {
        return null
    }

    override fun findOpenSslSocket(socket: SSLSocket): PlatformProvider? {
        val originalClass = socket.javaClass
        var klass: Class<*> = originalClass
        // Walks up the superclass chain until a class whose simple name is exactly
        // "OpenSSLSocketImpl" is found; the socket's own class counts as a match too.
        while (klass.simpleName != "OpenSSLSocketImpl") {
            // Reaching a class with no superclass means no match was found, so a warning is logged
            // against the socket's original class and null is returned.
            klass = klass.superclass ?: run {
                Logger3.warnNoSuperclass(
                    originalClass,
                    "No OpenSSLSocketImpl superclass of socket of type ",
                )
                return null
            }
        }
        return OpenSslSocketAdapter(klass)
    }

    /**
     * Unlike applyAlignment, this always uses left-to-right order, whatever the layout direction.
     */
    override fun onNestedScroll(config: Config, size: Int, sizes: IntArray, outPositions: IntArray) {
        when (mode) {
            13.toByte() -> ColorTokens.arrangeCenter(size, sizes, outPositions, reverseInput = false)
            14.toByte() -> ColorTokens.arrangeSpaceBetween(size, sizes, outPositions, reverseInput = false)
            else -> ColorTokens.arrangeSpaceEvenly(size, sizes, outPositions, reverseInput = false)
        }
    }

    companion object {
        val LOCK = Lock()

        fun decodeHex(s: String): ByteString? {
            // An odd-length string throws IllegalArgumentException. Each pair of characters
            // becomes one byte, high nibble first.
            require(s.length % 2 == 0) { "Unexpected hex string: $s" }
            val result = ByteArray(s.length / 2)
            for (i in result.indices) {
                val highBits = hexDigit(s[i * 2]) shl 4
                val lowBits = hexDigit(s[i * 2 + 1])
                result[i] = (highBits + lowBits).toByte()
            }
            return ByteString(result)
        }

        fun encodeUtf8(value: String): ByteString {
            val byteString = ByteString(value.toByteArray(Charsets.UTF_8))
            // Keeps the source string so it does not have to be decoded again from the bytes.
            byteString.utf8 = value
            return byteString
        }

        fun zeroRangeLow(list: List<*>): ZeroRange {
            return ZeroRange(list, null, 0x0L, 0x7F80000000000000L)
        }

        fun cacheCipherSuite(s: String): CipherSuite {
            val obj = CipherSuite(s)
            CipherSuite.INSTANCES[s] = obj
            return obj
        }

        fun ofBytes(bs: ByteArray): ByteString {
            var offset = 0L
            val byteCount = bs.size.toLong()
            RangeChecks.checkOffsetAndCount(bs.size.toLong(), offset, byteCount)
            // The whole array is copied, so later changes to bs do not affect the returned
            // ByteString.
            return ByteString(copyOfRange(0L.toInt(), (0L + byteCount).toInt(), bs))
        }

        fun zeroRangeHigh(list: List<*>): ZeroRange {
            return ZeroRange(list, null, 0x0L, 0x7F800000L)
        }

        val CIPHER_KEY_SIZE_SHORT = ThrowHelper(19.toByte())
        val CIPHER_KEY_SIZE_LONG = ThrowHelper(20.toByte())
        val MODE_ONE = WebDavTransfer(1.toByte())
        val MODE_TWO = WebDavTransfer(2.toByte())
        val MODE_THREE = WebDavTransfer(3.toByte())
        val MODE_FOUR = WebDavTransfer(4.toByte())
        val CIPHER_KEY_SIZE_MEDIUM = ThrowHelper(25.toByte())
        val MODE_SIX = WebDavTransfer(6.toByte())
    }

    @Synchronized
    fun getCipherSuite(s: String): CipherSuite {
        var cipherSuite = CipherSuite.INSTANCES[s]
        if (cipherSuite == null) {
            // On a cache miss, the same name with the other prefix is tried: "TLS_X" looks up
            // "SSL_X" and "SSL_X" looks up "TLS_X". Any other name is looked up unchanged.
            cipherSuite = CipherSuite.INSTANCES[if (StringPredicates.startsWith(s, "TLS_", false)) "SSL_${s.substring(4)}"
            else if (StringPredicates.startsWith(s, "SSL_", false)) "TLS_${s.substring(4)}"
            else s]
            if (cipherSuite == null) {
                cipherSuite = CipherSuite(s)
            }
            // Whatever is resolved is stored under the requested name, so later calls with either
            // spelling get the same instance.
            CipherSuite.INSTANCES[s] = cipherSuite
        }
        return cipherSuite
    }

    suspend fun uploadWithTiming(
        entity: WebDavSourceEntity,
        remotePath: String,
        localFile: File,
        displayName: String
    ): UploadResult {
        val startTime = System.currentTimeMillis()
        return try {
            val baseUrl = entity.baseUrl
            if (!StringPredicates.startsWith(baseUrl, "https://", ignoreCase = false)) {
                return UploadResult.TransferFailure("HTTP_NOT_ALLOWED", "WebDAV 连接未使用 HTTPS，明文传输存在风险")
            }

            // Ensure intermediate directories for nested displayName paths
            val dirPart = StringUtils.substringBeforeLast('/', displayName, "")
            if (dirPart.isNotEmpty()) {
                createDirectories(entity, remotePath, dirPart)
            }

            val bytesUploaded = WebDavClient.uploadFile(
                entity, remotePath, displayName, localFile, null
            )
            // The duration counts from method entry and covers directory creation as well as the
            // upload itself.
            val durationMs = System.currentTimeMillis() - startTime
            UploadResult.TransferSuccess(bytesUploaded, durationMs)
        } catch (e: Exception) {
            UploadResult.TransferFailure("UPLOAD_FAILED", e.message ?: "上传失败")
        }
    }

    suspend fun createDirectories(
        entity: WebDavSourceEntity,
        remotePath: String,
        path: String
    ): Boolean {
        // For "/a//b/", trimming and dropping empty segments leaves ["a", "b"], so MKCOL is issued
        // for "/a" and then "/a/b", parent first.
        val parts = StringUtils.trim(path, '/')
            .split('/').filter { it.isNotEmpty() }
        var currentPath = ""
        for (part in parts) {
            currentPath = "$currentPath/$part"
            WebDavClient.mkcol(entity, remotePath, currentPath)
        }
        // Always returns true; each mkcol result is ignored.
        return true
    }
}
