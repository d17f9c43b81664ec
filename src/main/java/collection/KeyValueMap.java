package collection;

import java.util.HashMap;

/** A map from keys to values. */
public final class KeyValueMap extends HashMap<Object, Object> {
}
