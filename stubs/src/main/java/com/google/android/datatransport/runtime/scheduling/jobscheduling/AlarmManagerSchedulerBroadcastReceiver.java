// Stand-in for datatransport's AlarmManagerSchedulerBroadcastReceiver: an upload alarm; keeps the attempt number it was given.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {
    /** The attempt number of the last alarm received. */
    public static int aux;

    @Override
    public void onReceive(Context context, Intent intent) {
        aux = intent.getIntExtra("attemptNumber", 0);
    }
}
