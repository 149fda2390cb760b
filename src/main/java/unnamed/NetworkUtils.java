/*
 * Returns the ConnectivityManager's active network, and getClass throws NullPointerException when
 * the manager is null.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public abstract class NetworkUtils {
    public static final Network findActiveNetwork(ConnectivityManager cm) {
        cm.getClass();
        return cm.getActiveNetwork();
    }
}
