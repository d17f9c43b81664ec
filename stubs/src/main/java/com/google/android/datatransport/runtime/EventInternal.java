// Stand-in for datatransport's EventInternal: one event to send, with its transport name, time and payload.
package com.google.android.datatransport.runtime;

public final class EventInternal {
    public final String transportName;
    public final long eventMillis;
    public final byte[] payload;

    public EventInternal(String transportName, long eventMillis, byte[] payload) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.payload = payload;
    }
}
