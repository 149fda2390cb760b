/*
 * A socket verifier that reports no SSL socket as supported and opens a new DefaultPlatform for
 * any socket it is asked about.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public final class SocketFactoryVerifier implements SocketVerifierBase {
    @Override // unnamed.SocketVerifierBase
    public final boolean isSupported(SSLSocket socket) {
        boolean enabled = DefaultPlatform.enabled;
        return false;
    }

    @Override // unnamed.SocketVerifierBase
    public final PlatformProvider openPlatform(SSLSocket socket) {
        return new DefaultPlatform();
    }
}
