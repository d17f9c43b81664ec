// Stand-in for ExoPlayer 2's ListenerSet: listeners that events are sent to, until released.
package com.google.android.exoplayer2.util;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerSet<T> {
    public interface Event<T> {
        void invoke(T listener);
    }

    private final CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<>();
    private boolean released;

    public void add(T listener) {
        if (!released) listeners.addIfAbsent(listener);
    }

    public void sendEvent(int eventFlag, Event<T> event) {
        if (released) return;
        for (T listener : listeners) event.invoke(listener);
    }

    /** release: no more events are sent. */
    public void release() {
        listeners.clear();
        released = true;
    }
}
