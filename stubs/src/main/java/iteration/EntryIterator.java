// Stand-in for arch-core's SafeIterableMap iterator: walks a snapshot of a map's entries, so the map may change meanwhile.
package iteration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class EntryIterator<K, V> implements Iterator<Map.Entry<K, V>> {
    private final Iterator<Map.Entry<K, V>> entries;

    public EntryIterator(Map<K, V> map) {
        entries = new ArrayList<>(map.entrySet()).iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Map.Entry<K, V> next() {
        return entries.next();
    }
}
