package constraints;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Shared network-state reading of the two network trackers. */
public final class NetworkTracking {
    /** True when the active network is connected. */
    public static Boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
