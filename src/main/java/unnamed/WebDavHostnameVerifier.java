/*
 * Implements HostnameVerifier for HTTPS connections. The id given at construction picks which
 * check verify applies.
 */
package unnamed;

import com.sydedex.elroro.webdav.WebDavClient;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class WebDavHostnameVerifier implements HostnameVerifier {
   public final byte id;

   /**
    * There is no range check; any byte other than 0 or 1 selects the WebDAV client's check.
    */
   public WebDavHostnameVerifier(byte id) {
      this.id = id;
   }

   @Override
   public final boolean verify(String hostname, SSLSession session) {
      // Modes 0 and 1 use the platform's default hostname check; other modes defer to the WebDAV client.
      switch (this.id) {
         case 0:
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
         case 1:
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
         default:
            return WebDavClient.verifyHostname(hostname, session);
      }
   }
}
