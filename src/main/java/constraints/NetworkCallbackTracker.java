/*
 * Follows network connectivity through a default-network callback that is registered with
 * ConnectivityManager only while the tracker has listeners. Each available or lost event triggers
 * a fresh read of the active network instead of using the Network argument. setState then drops
 * the reading if nothing changed.
 */
package constraints;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import app.work.model.ExecutorHolder;

/** The network condition through the default-network callback (API 24 and up). */
public final class NetworkCallbackTracker extends ListenersHost {
    /**
     * One callback object is kept for the tracker's lifetime, so stopTracking unregisters the same
     * instance that startTracking registered.
     */
    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            setState(readState());
        }

        @Override
        public void onLost(Network network) {
            setState(readState());
        }
    };

    public NetworkCallbackTracker(Context context, ExecutorHolder executor) {
        super(context, executor);
    }

    @Override
    public Object readState() {
        return NetworkTracking.isConnected(context);
    }

    @Override
    public void startTracking() {
        ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).registerDefaultNetworkCallback(callback);
    }

    @Override
    public void stopTracking() {
        ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(callback);
    }
}
