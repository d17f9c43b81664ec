package load;

import java.util.LinkedHashMap;
import java.util.Map;

/** Named decode and encode options, each with a default for when it is not set. */
public final class Options {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public Options set(String name, Object value) {
        values.put(name, value);
        return this;
    }

    public Object get(String name, Object defaultValue) {
        return values.containsKey(name) ? values.get(name) : defaultValue;
    }
}
