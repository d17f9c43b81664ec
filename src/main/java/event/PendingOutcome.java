package event;

import java.util.LinkedHashMap;
import java.util.Map;

/** An element node: its tag name and attributes. */
public class PendingOutcome extends EventCallback {
    public final String tag;
    public final Map<String, String> attributes = new LinkedHashMap<>();

    public PendingOutcome(String tag) {
        this.tag = tag;
    }

    public String attr(String name) {
        String v = attributes.get(name);
        return v == null ? "" : v;
    }
}
