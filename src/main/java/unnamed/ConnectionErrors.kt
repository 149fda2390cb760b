package unnamed

import kotlinx.coroutines.TimeoutCancellationException

/** What a failed connection test or connect tells the user, by source kind. */
object ConnectionErrors {
    /** What went wrong when an SMB server could not be reached or logged into. */
    @JvmStatic fun smbMessage(error: Throwable): String = smbErrorMessage(error)

    /**
     * A WebDAV failure in the SMB message's words: a timeout, a refused login (HTTP 401 or 403),
     * or else the failure's own message.
     */
    fun webDavMessage(e: Throwable): String = when {
        e is TimeoutCancellationException -> "无法连接服务器：连接超时"
        e.message?.contains(" 401:") == true || e.message?.contains(" 403:") == true -> "认证失败：用户名或密码错误"
        else -> e.message?.take(160).orEmpty().ifEmpty { "无法连接服务器，请检查网络和配置" }
    }
}
