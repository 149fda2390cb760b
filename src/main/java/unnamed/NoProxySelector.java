/*
 * A ProxySelector shared through INSTANCE that routes every connection directly. select answers
 * any non-null URI with a one-element list holding Proxy.NO_PROXY and rejects null with
 * IllegalArgumentException, while connectFailed ignores failures.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {

    public static final NoProxySelector INSTANCE;

    static {
        INSTANCE = new NoProxySelector();
    }

    @Override public final void connectFailed(URI uri, SocketAddress socketAddress, IOException ioException) {
    }

    @Override public final List select(URI uri) {
        if (uri == null) {
            throw new IllegalArgumentException("uri must not be null");
        }
        return kotlin.collections.CollectionsKt.listOf(Proxy.NO_PROXY);
    }

}
