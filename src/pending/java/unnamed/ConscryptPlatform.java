/*
 * TLS platform hook backed by Conscrypt. A static initializer decides once, when the class loads,
 * whether Conscrypt can be used. The socket methods act only on sockets Conscrypt itself created
 * and leave others untouched.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptPlatform implements PlatformProvider {
    public static final ConscryptSocketAdapterFactory INSTANCE_STATE = new ConscryptSocketAdapterFactory();
    public static final boolean available;

    static {
        boolean z;
        try {
            // Class.forName with initialize false probes for the class without running its
            // initializer. If that class or a linked one is missing, the catch below marks
            // Conscrypt unavailable.
            Class.forName("org.conscrypt.Conscrypt$Version", false, ProviderDetector.class.getClassLoader());
            z = Conscrypt.isAvailable() && ProviderDetector.isSupported();
        } catch (NoClassDefFoundError | ClassNotFoundException unused) {
            z = false;
        }
        available = z;
    }

    @Override
    public final boolean isAvailable() {
        return available;
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sSLSocket) {
        // Non-Conscrypt sockets yield null, so no negotiated protocol is reported.
        if (isSupported(sSLSocket)) {
            return Conscrypt.getApplicationProtocol(sSLSocket);
        }
        return null;
    }

    @Override
    public final boolean isSupported(SSLSocket sSLSocket) {
        return Conscrypt.isConscrypt(sSLSocket);
    }

    @Override
    public final void configureProtocols(SSLSocket sSLSocket, String str, List list) {
        if (isSupported(sSLSocket)) {
            // Enables session tickets, then sets the ALPN list by converting the given protocol
            // objects to name strings.
            Conscrypt.setUseSessionTickets(sSLSocket, true);
            ProtocolLabels protocolLabels = ProtocolLabels.INSTANCE;
            Conscrypt.setApplicationProtocols(sSLSocket, (String[]) ProtocolNames.toNameList(list).toArray(new String[0]));
        }
    }
}
