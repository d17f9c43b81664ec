// Stand-in for datatransport's AlarmManagerSchedulerBroadcastReceiver: only its attempt-number field is read.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class AlarmManagerSchedulerBroadcastReceiver {
    /** The attempt number of the last upload alarm; no alarm is scheduled here, so it stays 0. */
    public static int aux;
}
