// Stand-in for datatransport's EventInternal: one event to send, as its backend decorates it and the scheduler stores it.
package com.google.android.datatransport.runtime;

public final class EventInternal {
}
