package app.cache;

/**
 * One entry of LruCache: the value and the size it counts for.
 */
public final class ItemClickListener4 {
    public final Object value;
    public final int size;

    public ItemClickListener4(Object value, int size) {
        this.value = value;
        this.size = size;
    }
}
