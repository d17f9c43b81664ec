/*
 * Keeps distinct table ids in insertion order. Once build() has run, add(int) refuses further ids,
 * and the same instance stays readable.
 */
package util;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

/** A set of table ids filled by add(int), then frozen by build(). */
public final class TableIdSet extends AbstractSet<Integer> {
    private final LinkedHashSet<Integer> ids = new LinkedHashSet<>();
    private boolean built;

    public boolean add(int id) {
        // Once built, every add(int) throws. Before that, a duplicate id returns false and leaves
        // the set as it was.
        if (built) throw new UnsupportedOperationException("built");
        return ids.add(id);
    }

    public TableIdSet build() {
        built = true;
        return this;
    }

    @Override
    public Iterator<Integer> iterator() {
        return ids.iterator();
    }

    @Override
    public int size() {
        return ids.size();
    }
}
