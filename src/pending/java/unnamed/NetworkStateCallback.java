/*
 * Reacts to system connectivity callbacks by logging the event and having the monitor recompute
 * its state. Both handlers rebuild the state with NetworkState.fromFlags from the monitor's own
 * flags, not from the network details passed in.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
   public final NetworkMonitor monitor;

   public NetworkStateCallback(NetworkMonitor monitor) {
      super();
      this.monitor = monitor;
   }

   @Override
   public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
      // Throws NullPointerException early if the system passes null.
      network.getClass();
      networkCapabilities.getClass();
      LogFactory.getLogger().debug(NetworkState.tag, "Network capabilities changed: " + networkCapabilities);
      NetworkMonitor monitor = this.monitor;
      monitor.update(NetworkState.fromFlags(monitor.flags));
   }

   @Override
   public final void onLost(Network network) {
      network.getClass();
      LogFactory.getLogger().debug(NetworkState.tag, "Network connection lost");
      NetworkMonitor monitor = this.monitor;
      monitor.update(NetworkState.fromFlags(monitor.flags));
   }
}
