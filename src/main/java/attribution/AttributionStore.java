package attribution;

import java.util.LinkedHashMap;
import java.util.Map;

/** Attribution values by key (for example the ids that influenced a session), kept in memory. */
public final class AttributionStore {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    public synchronized Map<String, Object> snapshot() {
        return new LinkedHashMap<>(values);
    }
}
