/*
 * Registers a callback for the system's default network through the given ConnectivityManager, in
 * one static call.
 */
package unnamed;

import android.net.ConnectivityManager;

public abstract class NetworkCallbackRegistrar {
    public static final void registerDefaultCallback(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }
}
