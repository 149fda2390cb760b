/*
 * Checks whether an SSLSocket is supported and builds a PlatformProvider adapter for it.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {
   PlatformProvider createAdapter(SSLSocket socket) throws NoSuchMethodException;

   boolean matchesSocket(SSLSocket socket);
}
