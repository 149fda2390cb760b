/*
 * Creates SMB sockets that are tuned, tagged for traffic accounting and connected with an
 * eight-second timeout after a local network permission check. Each public overload runs inside
 * withSmbTrafficTag, so configure's tagSocket call picks up the SMB thread tag, which is then
 * restored. Connecting paths configure a socket from the default factory before bind and connect,
 * and close it on failure. Host-name paths resolve the name themselves and favour IPv4.
 */
package com.sydedex.elroro.smb

import android.net.TrafficStats
import com.sydedex.elroro.util.LocalNetworkPermission
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import javax.net.SocketFactory

/**
 * SMB 专用 socket factory：开启 keepalive 与 TCP_NODELAY，调大收发缓冲区，
 * 连接超时 8 秒，并给连接打上 SMB 流量标签。
 */
object KeepAliveSocketFactory : SocketFactory() {
    private val defaultFactory: SocketFactory = getDefault()

    // 调大 socket 收发缓冲区。
    const val SO_RCVBUF = 2 * 1024 * 1024
    const val SO_SNDBUF = 512 * 1024

    /**
     * Runs before bind or connect; a failing option is skipped rather than aborting socket
     * creation.
     */
    private fun configure(socket: Socket): Socket = socket.apply {
        try { TrafficStats.tagSocket(this) } catch (_: Throwable) {}
        keepAlive = true
        tcpNoDelay = true
        // Linger on with a zero timeout makes close reset the connection at once instead of
        // waiting to send buffered data.
        try { setSoLinger(true, 0) } catch (_: Throwable) { }
        try { receiveBufferSize = SO_RCVBUF } catch (_: Throwable) { }
        try { sendBufferSize = SO_SNDBUF } catch (_: Throwable) { }
    }

    private const val CONNECT_TIMEOUT_MS = 8_000

    /** Runs [block] on the new socket; a socket whose bind or connect throws is closed. */
    private inline fun Socket.closeOnFailure(block: (Socket) -> Unit): Socket = try {
        // Any Throwable from block closes the socket and is rethrown unchanged; a close failure is
        // swallowed so it cannot hide the original error.
        also(block)
    } catch (e: Throwable) {
        try { close() } catch (_: Throwable) { }
        throw e
    }

    private fun createSocketForAddress(address: InetAddress, port: Int): Socket {
        LocalNetworkPermission.requireGranted()
        return defaultFactory.createSocket().closeOnFailure { s ->
            configure(s)
            s.connect(InetSocketAddress(address, port), CONNECT_TIMEOUT_MS)
        }
    }

    private fun createBoundAddressSocket(
        localAddress: InetAddress,
        localPort: Int,
        address: InetAddress,
        port: Int,
    ): Socket {
        LocalNetworkPermission.requireGranted()
        return defaultFactory.createSocket().closeOnFailure { s ->
            configure(s)
            s.bind(InetSocketAddress(localAddress, localPort))
            s.connect(InetSocketAddress(address, port), CONNECT_TIMEOUT_MS)
        }
    }

    private fun createBoundHostSocket(
        host: String,
        address: InetAddress,
        port: Int,
        connectPort: Int,
    ): Socket {
        LocalNetworkPermission.requireGranted()
        // Only one remote address is tried: the first IPv4 entry, or else the first entry of any
        // kind.
        val resolved = InetAddress.getAllByName(host)
        val remote = resolved.firstOrNull { it is java.net.Inet4Address }
            ?: resolved.firstOrNull()
            ?: throw java.net.UnknownHostException(host)
        return defaultFactory.createSocket().closeOnFailure { s ->
            configure(s)
            // Here address and port are the local endpoint to bind, and connectPort is the remote
            // port.
            s.bind(InetSocketAddress(address, port))
            s.connect(InetSocketAddress(remote, connectPort), CONNECT_TIMEOUT_MS)
        }
    }

    /** 解析 host 的全部地址（IPv4 优先），逐一 connect，第一个连通的便用。 */
    private fun connectPreferIpv4(host: String, port: Int): Socket {
        LocalNetworkPermission.requireGranted()
        val resolved = InetAddress.getAllByName(host)
        if (resolved.isEmpty()) throw java.net.UnknownHostException(host)
        // IPv4 entries come first and the rest keep their order, so [v6a, v4b, v6c] becomes [v4b,
        // v6a, v6c].
        val ordered = resolved.filterIsInstance<java.net.Inet4Address>().toMutableList<InetAddress>().also { ipv4 ->
            ipv4.addAll(resolved.filter { it !is java.net.Inet4Address })
        }
        var lastError: java.io.IOException? = null
        for (addr in ordered) {
            val s = defaultFactory.createSocket()
            try {
                configure(s)
                s.connect(InetSocketAddress(addr, port), CONNECT_TIMEOUT_MS)
                return s
            } catch (e: java.io.IOException) {
                try { s.close() } catch (_: Throwable) { }
                lastError = e
            }
        }
        throw lastError ?: java.io.IOException("SMB connect failed: $host:$port")
    }

    override fun createSocket(): Socket = withSmbTrafficTag {
        // Returned unconnected, but already tagged and configured, so the buffer sizes apply when
        // the caller connects.
        configure(defaultFactory.createSocket())
    }

    override fun createSocket(host: String, port: Int): Socket = withSmbTrafficTag {
        connectPreferIpv4(host, port)
    }

    override fun createSocket(host: InetAddress, port: Int): Socket = withSmbTrafficTag {
        createSocketForAddress(host, port)
    }

    override fun createSocket(
        host: String,
        port: Int,
        localHost: InetAddress,
        localPort: Int,
    ): Socket = withSmbTrafficTag {
        // The argument order differs from the helper's: the local host and port go to bind, and
        // the requested port goes to connect.
        createBoundHostSocket(host, localHost, localPort, port)
    }

    override fun createSocket(
        address: InetAddress,
        port: Int,
        localAddress: InetAddress,
        localPort: Int,
    ): Socket = withSmbTrafficTag {
        createBoundAddressSocket(localAddress, localPort, address, port)
    }

    /**
     * Builds the socket with the calling thread tagged as SMB traffic, then restores
     * the thread's previous tag (or clears it if there was none).
     */
    private fun withSmbTrafficTag(create: () -> Socket): Socket {
        val previous = TrafficStats.getThreadStatsTag()
        TrafficStats.setThreadStatsTag(SMB_TRAFFIC_TAG)
        try {
            return create()
        } finally {
            // A previous tag of -1 is treated as no tag, so the thread's tag is cleared rather
            // than set to -1.
            if (previous == -1) {
                TrafficStats.clearThreadStatsTag()
            } else {
                TrafficStats.setThreadStatsTag(previous)
            }
        }
    }

    // ASCII "SMB"
    const val SMB_TRAFFIC_TAG = 0x534D42
}
