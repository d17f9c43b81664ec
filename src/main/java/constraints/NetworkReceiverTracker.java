/*
 * Follows connectivity by listening for the CONNECTIVITY_ACTION broadcast while the tracker has
 * listeners. A broadcast only triggers a new reading of the active network; the intent's contents
 * are not read, and setState drops readings that have not changed.
 */
package constraints;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.work.model.ExecutorHolder;

/** The network condition through the connectivity broadcast (below API 24). */
public final class NetworkReceiverTracker extends ListenersHost {
    /**
     * A single receiver instance lets unregisterReceiver remove exactly the receiver that
     * registerReceiver added.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            setState(readState());
        }
    };

    public NetworkReceiverTracker(Context context, ExecutorHolder executor) {
        super(context, executor);
    }

    @Override
    public Object readState() {
        return NetworkTracking.isConnected(context);
    }

    @Override
    public void startTracking() {
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void stopTracking() {
        context.unregisterReceiver(receiver);
    }
}
