/*
 * Tracks one of three broadcast-driven conditions, chosen by kind. readState registers a null
 * receiver to fetch the last sticky broadcast that matches the filter, and stateOf turns that
 * intent into a Boolean. While listeners exist, a real receiver with the same filter passes each
 * broadcast through stateOf into setState.
 */
package constraints;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.work.model.ExecutorHolder;

/** A condition read from broadcasts: 0 battery charging, 1 battery not low, 2 storage not low. */
public final class ReceiverTracker extends ListenersHost {
    public final int kind;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            setState(stateOf(intent));
        }
    };

    public ReceiverTracker(Context context, ExecutorHolder executor, int kind) {
        super(context, executor);
        this.kind = kind;
    }

    private IntentFilter filter() {
        IntentFilter filter = new IntentFilter();
        // Kind 2 listens for both the storage-low and storage-OK actions. Every other kind, 0 and
        // 1 included, uses the battery-changed action.
        if (kind == 2) {
            filter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
            filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        } else {
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        }
        return filter;
    }

    /** The state an intent gives; a missing sticky intent means not charging, battery and storage fine. */
    public Boolean stateOf(Intent intent) {
        if (kind == 2) {
            // Storage counts as fine unless the intent carries the low-storage action, so an OK
            // intent or no intent gives true.
            return intent == null || !Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction());
        }
        // With no intent, kind 0 (charging) gives false and kind 1 (battery not low) gives true.
        if (intent == null) return kind != 0;
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        if (kind == 0) return charging;
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Not low when charging, when the scale is zero or missing, or when the integer percentage
        // is above 15. For example, level 32 of scale 200 gives 16 and true, but 31 of 200
        // truncates to 15 and gives false.
        return charging || scale <= 0 || level * 100 / scale > 15;
    }

    @Override
    public Object readState() {
        return stateOf(context.registerReceiver(null, filter()));
    }

    @Override
    public void startTracking() {
        context.registerReceiver(receiver, filter());
    }

    @Override
    public void stopTracking() {
        context.unregisterReceiver(receiver);
    }
}
