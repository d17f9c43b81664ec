// Stand-in for datatransport's TransportScheduleCallback: told whether an event was scheduled (null) or why not.
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}
