/*
 * Adapter factory that accepts a TLS socket only when the Conscrypt platform is available and the
 * socket belongs to Conscrypt.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapterFactory implements SocketAdapterFactory {
    @Override
    public final boolean isSupported(SSLSocket sslSocket) {
        return ConscryptPlatform.available && Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public final PlatformProvider createAdapter(SSLSocket sslSocket) {
        return new ConscryptPlatform();
    }
}
