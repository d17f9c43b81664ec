package storage;

import java.util.ArrayList;
import java.util.List;

/** Outcome events kept in memory until they are sent. */
public final class InMemoryStore {
    private final List<Object> events = new ArrayList<>();

    public synchronized void add(Object event) {
        events.add(event);
    }

    public synchronized List<Object> takeAll() {
        List<Object> out = new ArrayList<>(events);
        events.clear();
        return out;
    }
}
